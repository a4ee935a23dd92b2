/*
 * Turns encrypted XML service responses into AccountListOtherServices objects, with one
 * XmlPullParser event loop per response shape. Each method that returns a list walks the events in
 * order. It creates a fresh object at a record's start tag, fills fields from the known child tags
 * through Utils.decryptFromAESString, and appends the object when the record's end tag closes. The
 * two methods that return a String pull a single decrypted value and also store it on the instance
 * they are called on. On XmlPullParserException or IOException every method calls
 * ProgressManager.dismissProgress and returns null.
 */
package com.meltefen.api.model;

import com.meltefen.utils.ProgressManager;
import com.meltefen.utils.Utils;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * One class is both the parser and the record it yields. Each parse method builds new instances
 * and fills only the public fields its response shape carries, leaving the rest null. The list
 * parsers never touch the instance they are called on; only parseToResponseXml3 and
 * parseToResponseXmlCreditBalance write to it.
 */
public class AccountListOtherServices {
    /**
     * Filled from an AccountNumber child tag by parseToResponseXml, parseToResponseXmlMT,
     * parseToResponseXmlAT and parseToResponseActiveAccountMT.
     */
    public String AccountNumber;
    /**
     * Written from either an AccountClassEn or an AccountClass tag in parseToResponseXml, and from
     * AccountClass in parseToResponseXmlAT and parseToResponseActiveAccountMT.
     */
    public String AccountClassEn;
    /**
     * Only parseToResponseXml fills this, from the AccountClassAr tag.
     */
    public String AccountClassAr;
    /**
     * Set on the receiver itself, not on a new record, by parseToResponseXml3.
     */
    public String tempRefNumber;
    /**
     * In parseToResponseXmlAT this holds each record's CreditBalance tag. On the receiver,
     * parseToResponseXmlCreditBalance writes the decrypted OutstandingBalanceFlag text here.
     */
    public String creditBalance;
    /**
     * CurrentAcctClass, AcctClassDesc and tenantOwnerFlag come only from parseToResponseXml4, read
     * from the CurrectAccClass, AccClassDesc and tenantOwnerFlag tags.
     */
    public String CurrentAcctClass;
    public String AcctClassDesc;
    public String tenantOwnerFlag;
    /**
     * Written by parseToResponseXml4 and parseToResponseXmlMT, both from a Region tag.
     */
    public String Region;
    /**
     * Read from a PremiseId tag in parseToResponseXml4, but from a PremiseNumber tag in
     * parseToResponseXmlMT.
     */
    public String PremiseId;
    /**
     * InstallmentPerMon, IP_PLAN and QMGRP are filled only by parseDDAXmlResponse;
     * InstallmentPerMon takes the AMOUNT tag's value.
     */
    public String InstallmentPerMon;
    public String IP_PLAN;
    public String QMGRP;

    public String OutstandingBalanceFlag;

    /**
     * ClassCode and ClassName are filled only by parseToResponseXml2, from ClassInfo records.
     */
    public String ClassCode;
    public String ClassName;

    /**
     * These three come only from parseToResponseXmlMT, read from the BusinessPartner, Mobile and
     * ConnectionObject tags.
     */
    public String businessParner;
    public String mobile;
    public String connectionObject;

    /**
     * The Customer fields are filled only by parseToResponseXmlGetAccountDetailsAT, each from the
     * tag of the same name.
     */
    public String CustomerName;
    public String CustomerBP;
    public String CustomerAddress;
    public String CustomerArea;
    public String CustomerAccClass;


    /**
     * Six numbered triples (AreaCodeN, AreaEnN, AreaArN), shared by parseAreaInfoTC and
     * parseEmiratesTC. One record holds at most six entries, and numbered tags past 6 are dropped.
     */
    public String AreaCode1;
    public String AreaEn1;
    public String AreaAr1;
    public String AreaCode2;
    public String AreaEn2;
    public String AreaAr2;
    public String AreaCode3;
    public String AreaEn3;
    public String AreaAr3;
    public String AreaCode4;
    public String AreaEn4;
    public String AreaAr4;
    public String AreaCode5;
    public String AreaEn5;
    public String AreaAr5;
    public String AreaCode6;
    public String AreaEn6;
    public String AreaAr6;


    /**
     * Returns one object per IPPlanInfo element, carrying IP_PLAN, QMGRP and, in
     * InstallmentPerMon, the AMOUNT tag's value. For example,
     * <IPPlanInfo><AMOUNT>c</AMOUNT></IPPlanInfo> yields a one-element list whose
     * InstallmentPerMon is Utils.decryptFromAESString("c") and whose IP_PLAN and QMGRP stay null.
     */
    public List<AccountListOtherServices> parseDDAXmlResponse(String result) {
        try {
            // The list stays null until the START_DOCUMENT event, and accountInfo stays null until
            // the first record start tag. Child tags that come before any record are therefore
            // skipped.
            List<AccountListOtherServices> accountInfoList = null;
            AccountListOtherServices accountInfo = null;

            XmlPullParserFactory xmlFactoryObject = XmlPullParserFactory.newInstance();
            // With namespace awareness on, getName returns the local name without a prefix, so a
            // prefixed tag such as ns:IPPlanInfo still matches the comparisons below.
            xmlFactoryObject.setNamespaceAware(true);
            XmlPullParser myparser = xmlFactoryObject.newPullParser();
            myparser.setInput(new StringReader(result));
            // A parser with fresh input starts on START_DOCUMENT, so the first pass of the loop
            // creates the list before any END_TAG can add to it.
            int event = myparser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                // getName is null for text and document events. It is only compared inside the
                // START_TAG and END_TAG cases, where it is set.
                String name = myparser.getName();
                switch (event) {
                    case XmlPullParser.START_DOCUMENT:
                        accountInfoList = new ArrayList();
                        break;

                    case XmlPullParser.START_TAG:
                        // The record tag is matched case-sensitively here but case-insensitively
                        // at its end tag below.
                        if (name.equals("IPPlanInfo")) {
                            accountInfo = new AccountListOtherServices();
                        } else {
                            // accountInfo is not cleared after a record is added. A known child
                            // tag that appears after one IPPlanInfo closes and before the next
                            // opens writes into the object already in the list.
                            if (accountInfo != null) {
                                switch (name) {
                                    case "IP_PLAN":
                                        // nextText reads the element's text and leaves the parser
                                        // on its end tag; a child element inside it makes nextText
                                        // throw, which fails the whole parse. If a tag repeats
                                        // within one record, the last value wins.
                                        accountInfo.IP_PLAN = Utils.decryptFromAESString(myparser.nextText());
                                        break;
                                    case "QMGRP":
                                        accountInfo.QMGRP = Utils.decryptFromAESString(myparser.nextText());
                                        break;
                                    case "AMOUNT":
                                        accountInfo.InstallmentPerMon = Utils.decryptFromAESString(myparser.nextText());
                                        break;


                                }
                            }

                        }
                        break;
                    case XmlPullParser.END_TAG:
                        // An object is appended only when its end tag is seen. An unclosed record,
                        // or one replaced by a second IPPlanInfo start before its end, is never
                        // added.
                        if (name.equalsIgnoreCase("IPPlanInfo") && accountInfo != null) {
                            accountInfoList.add(accountInfo);
                        }
                        break;
                    default:
                        break;
                }
                // Because nextText already left the parser on a mapped child's end tag, this call
                // steps past it, so the switch never sees that END_TAG.
                event = myparser.next();
            }

            // An input with no IPPlanInfo elements yields an empty list, not null.
            return accountInfoList;
        } catch (XmlPullParserException | IOException e) {
            // After this call control falls through to return null, so null marks a failed read or
            // parse while an empty list marks no records.
            ProgressManager.dismissProgress();

        }
        return null;
    }

    /**
     * Collects AccountInfo records holding AccountNumber and the two account class fields, with
     * the same record, repeat and end-tag rules as parseDDAXmlResponse.
     */
    public List<AccountListOtherServices> parseToResponseXml(String result) {
        try {
            List<AccountListOtherServices> accountInfoList = null;
            AccountListOtherServices accountInfo = null;

            XmlPullParserFactory xmlFactoryObject = XmlPullParserFactory.newInstance();
            xmlFactoryObject.setNamespaceAware(true);
            XmlPullParser myparser = xmlFactoryObject.newPullParser();
            myparser.setInput(new StringReader(result));
            int event = myparser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                String name = myparser.getName();
                switch (event) {
                    case XmlPullParser.START_DOCUMENT:
                        accountInfoList = new ArrayList();
                        break;

                    case XmlPullParser.START_TAG:
                        // Tags other than the four below, inside or outside a record, match no
                        // case and are ignored.
                        if (name.equals("AccountInfo")) {
                            accountInfo = new AccountListOtherServices();
                        } else {
                            if (accountInfo != null) {
                                switch (name) {
                                    case "AccountNumber":
                                        accountInfo.AccountNumber = Utils.decryptFromAESString(myparser.nextText());
                                        break;
                                    case "AccountClassEn":
                                        accountInfo.AccountClassEn = Utils.decryptFromAESString(myparser.nextText());
                                        break;
                                    case "AccountClassAr":
                                        accountInfo.AccountClassAr = Utils.decryptFromAESString(myparser.nextText());
                                        break;
                                    // AccountClass writes the same field as AccountClassEn, so the
                                    // later tag in a record wins.
                                    // <AccountInfo><AccountClassEn>a</AccountClassEn><AccountClass>b</AccountClass></AccountInfo>
                                    // leaves AccountClassEn as the decryption of b.
                                    case "AccountClass":
                                        accountInfo.AccountClassEn = Utils.decryptFromAESString(myparser.nextText());
                                        break;

                                }
                            }

                        }
                        break;
                    case XmlPullParser.END_TAG:
                        // AccountInfo start tags are matched exactly, while this end check ignores
                        // case.
                        if (name.equalsIgnoreCase("AccountInfo") && accountInfo != null) {
                            accountInfoList.add(accountInfo);
                        }
                        break;
                    default:
                        break;
                }
                event = myparser.next();
            }

            return accountInfoList;
        } catch (XmlPullParserException | IOException e) {
            // Same failure convention as the other parsers: dismiss, then return null.
            ProgressManager.dismissProgress();

        }
        return null;
    }

    /**
     * Builds one object per ClassInfo element holding only ClassName and ClassCode; the explicit
     * default branch ignores every other child tag.
     */
    public List<AccountListOtherServices> parseToResponseXml2(String result) {
        try {
            List<AccountListOtherServices> accountInfoList = null;
            AccountListOtherServices accountInfo = null;


            XmlPullParserFactory xmlFactoryObject = XmlPullParserFactory.newInstance();
            xmlFactoryObject.setNamespaceAware(true);
            XmlPullParser myparser = xmlFactoryObject.newPullParser();
            myparser.setInput(new StringReader(result));
            int event = myparser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                String name = myparser.getName();
                switch (event) {
                    case XmlPullParser.START_DOCUMENT:
                        accountInfoList = new ArrayList();
                        break;

                    case XmlPullParser.START_TAG:
                        // A second ClassInfo start before the first one's end replaces the object,
                        // so the first one is lost.
                        if (name.equals("ClassInfo")) {
                            accountInfo = new AccountListOtherServices();
                        } else {
                            if (accountInfo != null) {
                                switch (name) {
                                    case "ClassName":
                                        accountInfo.ClassName = Utils.decryptFromAESString(myparser.nextText());
                                        break;
                                    case "ClassCode":
                                        accountInfo.ClassCode = Utils.decryptFromAESString(myparser.nextText());
                                        break;
                                    default:
                                        break;

                                }
                            }

                        }
                        break;
                    case XmlPullParser.END_TAG:
                        // Each closed ClassInfo adds its object; with no ClassInfo elements the
                        // result is an empty list.
                        if (name.equalsIgnoreCase("ClassInfo") && accountInfo != null) {
                            accountInfoList.add(accountInfo);
                        }
                        break;
                    default:
                        break;
                }
                event = myparser.next();
            }

            return accountInfoList;
        } catch (XmlPullParserException | IOException e) {
            // Null return on failure, as in the other list parsers.
            ProgressManager.dismissProgress();

        }
        return null;
    }

    /**
     * Returns the decrypted text of the TemporaryReference element and also stores it in this
     * instance's tempRefNumber. temp is made non-null at START_DOCUMENT, so the method returns
     * non-null even with no such tag, and tempRefNumber then keeps its previous value.
     */
    public String parseToResponseXml3(String result) {
        try {
            String temp = null;
            XmlPullParserFactory xmlFactoryObject = XmlPullParserFactory.newInstance();
            xmlFactoryObject.setNamespaceAware(true);
            XmlPullParser myparser = xmlFactoryObject.newPullParser();
            myparser.setInput(new StringReader(result));
            int event = myparser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                switch (event) {
                    case XmlPullParser.START_DOCUMENT:
                        // A non-null placeholder; the END_TAG check below relies on temp being
                        // non-null.
                        temp = new String();
                        break;
                    case XmlPullParser.START_TAG:
                        if ((myparser.getName()).equals("TemporaryReference")) {
                            // With several TemporaryReference elements, each one overwrites temp,
                            // so the last one is returned and stored.
                            temp = Utils.decryptFromAESString(myparser.nextText());
                        }
                        // falls through: after nextText the parser sits on the closing tag
                    case XmlPullParser.END_TAG:
                        // temp is always non-null here once START_DOCUMENT has run, so only the
                        // tag name decides. The name test ignores case, unlike the equals check
                        // above.
                        if (myparser.getName().equalsIgnoreCase("TemporaryReference") && temp != null) {
                            tempRefNumber = temp;
                        }
                    // The END_TAG case has no break, but default only breaks, so the effect is the
                    // same.
                    default:
                        break;
                }
                event = myparser.next();
            }
            return temp;
        } catch (XmlPullParserException | IOException e) {
            ProgressManager.dismissProgress();

        }
        return null;
    }

    /**
     * Reads the OutstandingBalanceFlag element, decrypts it, stores it in this instance's
     * creditBalance and returns it. Unlike parseToResponseXml3, the START_TAG case breaks and
     * copies the value at once.
     */
    public String parseToResponseXmlCreditBalance(String result) {
        try {
            String temp = null;
            XmlPullParserFactory xmlFactoryObject = XmlPullParserFactory.newInstance();
            xmlFactoryObject.setNamespaceAware(true);
            XmlPullParser myparser = xmlFactoryObject.newPullParser();
            myparser.setInput(new StringReader(result));
            int event = myparser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                switch (event) {
                    case XmlPullParser.START_DOCUMENT:
                        // Makes the return value non-null whenever parsing gets past the document
                        // start, even if no flag tag appears.
                        temp = new String();
                        break;
                    case XmlPullParser.START_TAG:
                        if ((myparser.getName()).equals("OutstandingBalanceFlag")) {
                            // nextText leaves the parser on the flag's end tag, and the loop's
                            // next call steps past it, so the END_TAG branch does not see this
                            // element's end.
                            temp = Utils.decryptFromAESString(myparser.nextText());
                            creditBalance = temp;
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        // A flag's end tag reaches this branch only when its start tag differed in
                        // letter case and was not read above; creditBalance then takes whatever
                        // temp already holds.
                        if (myparser.getName().equalsIgnoreCase("OutstandingBalanceFlag") && temp != null) {
                            creditBalance = temp;
                        }
                    default:
                        break;
                }
                event = myparser.next();
            }
            // Returns the last decrypted flag, or the placeholder when no flag was read.
            return temp;
        } catch (XmlPullParserException | IOException e) {
            // As elsewhere, failure dismisses progress and yields null.
            ProgressManager.dismissProgress();

        }
        return null;
    }

    /**
     * Collects AccountInfo records with premise, account class, class description, region and
     * tenant/owner fields. Tag names are compared exactly, so CurrectAccClass and the
     * lowercase-initial tenantOwnerFlag must appear exactly as written here to match.
     */
    public List<AccountListOtherServices> parseToResponseXml4(String result) {
        try {
            List<AccountListOtherServices> accountInfoList = null;
            AccountListOtherServices accountInfo = null;

            XmlPullParserFactory xmlFactoryObject = XmlPullParserFactory.newInstance();
            xmlFactoryObject.setNamespaceAware(true);
            XmlPullParser myparser = xmlFactoryObject.newPullParser();
            myparser.setInput(new StringReader(result));
            int event = myparser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                String name = myparser.getName();
                switch (event) {
                    case XmlPullParser.START_DOCUMENT:
                        accountInfoList = new ArrayList();
                        break;

                    case XmlPullParser.START_TAG:
                        if (name.equals("AccountInfo")) {
                            accountInfo = new AccountListOtherServices();
                        } else {
                            if (accountInfo != null) {
                                switch (name) {
                                    case "PremiseId":
                                        accountInfo.PremiseId = Utils.decryptFromAESString(myparser.nextText());
                                        break;
                                    // The CurrectAccClass tag is stored in CurrentAcctClass.
                                    case "CurrectAccClass":
                                        accountInfo.CurrentAcctClass = Utils.decryptFromAESString(myparser.nextText());
                                        break;
                                    case "AccClassDesc":
                                        accountInfo.AcctClassDesc = Utils.decryptFromAESString(myparser.nextText());
                                        break;
                                    case "Region":
                                        accountInfo.Region = Utils.decryptFromAESString(myparser.nextText());
                                        break;
                                    case "tenantOwnerFlag":
                                        accountInfo.tenantOwnerFlag = Utils.decryptFromAESString(myparser.nextText());
                                        break;

                                }
                            }

                        }
                        break;
                    case XmlPullParser.END_TAG:
                        // Only closed AccountInfo elements are appended; the field set differs
                        // from parseToResponseXml though both use the same record tag.
                        if (name.equalsIgnoreCase("AccountInfo") && accountInfo != null) {
                            accountInfoList.add(accountInfo);
                        }
                        break;
                    default:
                        break;
                }
                event = myparser.next();
            }

            return accountInfoList;
        } catch (XmlPullParserException | IOException e) {
            // Failure path: null after dismissing progress.
            ProgressManager.dismissProgress();

        }
        return null;
    }

    /**
     * Collects AccountInfo records with premise, business partner, mobile, region, connection
     * object and account number. PremiseNumber is stored in PremiseId and BusinessPartner in
     * businessParner.
     */
    public List<AccountListOtherServices> parseToResponseXmlMT(String result) {
        try {
            List<AccountListOtherServices> accountInfoList = null;
            AccountListOtherServices accountInfo = null;


            XmlPullParserFactory xmlFactoryObject = XmlPullParserFactory.newInstance();
            xmlFactoryObject.setNamespaceAware(true);
            XmlPullParser myparser = xmlFactoryObject.newPullParser();
            myparser.setInput(new StringReader(result));
            int event = myparser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                String name = myparser.getName();
                switch (event) {
                    case XmlPullParser.START_DOCUMENT:
                        accountInfoList = new ArrayList();
                        break;

                    case XmlPullParser.START_TAG:
                        if (name.equals("AccountInfo")) {
                            accountInfo = new AccountListOtherServices();
                        } else {
                            if (accountInfo != null) {
                                switch (name) {
                                    case "PremiseNumber":
                                        accountInfo.PremiseId = Utils.decryptFromAESString(myparser.nextText());
                                        break;
                                    case "BusinessPartner":
                                        accountInfo.businessParner = Utils.decryptFromAESString(myparser.nextText());
                                        break;
                                    case "Mobile":
                                        accountInfo.mobile = Utils.decryptFromAESString(myparser.nextText());
                                        break;
                                    case "Region":
                                        accountInfo.Region = Utils.decryptFromAESString(myparser.nextText());
                                        break;
                                    case "ConnectionObject":
                                        accountInfo.connectionObject = Utils.decryptFromAESString(myparser.nextText());
                                        break;
                                    case "AccountNumber":
                                        // With no break here, control runs into default, which
                                        // only breaks, so the result is the same as with a break.
                                        accountInfo.AccountNumber = Utils.decryptFromAESString(myparser.nextText());
                                    default:
                                        break;

                                }
                            }

                        }
                        break;
                    case XmlPullParser.END_TAG:
                        // Each closed AccountInfo adds one object, even if none of the six known
                        // tags appeared, leaving all its fields null.
                        if (name.equalsIgnoreCase("AccountInfo") && accountInfo != null) {
                            accountInfoList.add(accountInfo);
                        }
                        break;
                    default:
                        break;
                }
                event = myparser.next();
            }

            return accountInfoList;
        } catch (XmlPullParserException | IOException e) {
            // Null on failure.
            ProgressManager.dismissProgress();

        }
        return null;
    }

    /**
     * Collects AccountInfo records with AccountNumber, CreditBalance and AccountClass, the last
     * stored in AccountClassEn. The inner switch has no default, so unknown tags simply match
     * nothing.
     */
    public List<AccountListOtherServices> parseToResponseXmlAT(String result) {
        try {
            List<AccountListOtherServices> accountInfoList = null;
            AccountListOtherServices accountInfo = null;

            XmlPullParserFactory xmlFactoryObject = XmlPullParserFactory.newInstance();
            xmlFactoryObject.setNamespaceAware(true);
            XmlPullParser myparser = xmlFactoryObject.newPullParser();
            myparser.setInput(new StringReader(result));
            int event = myparser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                String name = myparser.getName();
                switch (event) {
                    case XmlPullParser.START_DOCUMENT:
                        accountInfoList = new ArrayList();
                        break;

                    case XmlPullParser.START_TAG:
                        if (name.equals("AccountInfo")) {
                            accountInfo = new AccountListOtherServices();
                        } else {
                            if (accountInfo != null) {
                                switch (name) {
                                    case "AccountNumber":
                                        accountInfo.AccountNumber = Utils.decryptFromAESString(myparser.nextText());
                                        break;
                                    // Per-record credit balance, kept in the same field that
                                    // parseToResponseXmlCreditBalance sets on the receiver.
                                    case "CreditBalance":
                                        accountInfo.creditBalance = Utils.decryptFromAESString(myparser.nextText());
                                        break;
                                    case "AccountClass":
                                        accountInfo.AccountClassEn = Utils.decryptFromAESString(myparser.nextText());
                                        break;
                                }
                            }

                        }
                        break;
                    case XmlPullParser.END_TAG:
                        // Records are appended only at a matching end tag, compared without regard
                        // to case.
                        if (name.equalsIgnoreCase("AccountInfo") && accountInfo != null) {
                            accountInfoList.add(accountInfo);
                        }
                        break;
                    default:
                        break;
                }
                event = myparser.next();
            }

            return accountInfoList;
        } catch (XmlPullParserException | IOException e) {
            // Null on failure.
            ProgressManager.dismissProgress();

        }
        return null;
    }

    /**
     * Collects AccountInfo records with the customer's BP, name, address, area and account class.
     */
    public List<AccountListOtherServices> parseToResponseXmlGetAccountDetailsAT(String result) {
        try {
            List<AccountListOtherServices> accountInfoList = null;
            AccountListOtherServices accountInfo = null;


            XmlPullParserFactory xmlFactoryObject = XmlPullParserFactory.newInstance();
            xmlFactoryObject.setNamespaceAware(true);
            XmlPullParser myparser = xmlFactoryObject.newPullParser();
            myparser.setInput(new StringReader(result));
            int event = myparser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                String name = myparser.getName();
                switch (event) {
                    case XmlPullParser.START_DOCUMENT:
                        accountInfoList = new ArrayList();
                        break;

                    case XmlPullParser.START_TAG:
                        if (name.equals("AccountInfo")) {
                            accountInfo = new AccountListOtherServices();
                        } else {
                            if (accountInfo != null) {
                                switch (name) {
                                    case "CustomerBP":
                                        accountInfo.CustomerBP = Utils.decryptFromAESString(myparser.nextText());
                                        break;
                                    case "CustomerName":
                                        accountInfo.CustomerName = Utils.decryptFromAESString(myparser.nextText());
                                        break;
                                    case "CustomerAddress":
                                        accountInfo.CustomerAddress = Utils.decryptFromAESString(myparser.nextText());
                                        break;
                                    case "CustomerArea":
                                        accountInfo.CustomerArea = Utils.decryptFromAESString(myparser.nextText());
                                        break;
                                    case "CustomerAccClass":
                                        // This case falls into default, which only breaks, so it
                                        // behaves as if it ended with break.
                                        accountInfo.CustomerAccClass = Utils.decryptFromAESString(myparser.nextText());
                                    default:
                                        break;
                                }
                            }

                        }
                        break;
                    case XmlPullParser.END_TAG:
                        // One object per closed AccountInfo element.
                        if (name.equalsIgnoreCase("AccountInfo") && accountInfo != null) {
                            accountInfoList.add(accountInfo);
                        }
                        break;
                    default:
                        break;
                }
                event = myparser.next();
            }

            return accountInfoList;
        } catch (XmlPullParserException | IOException e) {
            // Null on failure.
            ProgressManager.dismissProgress();

        }
        return null;
    }

    /**
     * Only ActiveAccountInfo opens and closes a record here. Any AccountInfo element is treated as
     * an unknown child tag and ignored.
     */
    public List<AccountListOtherServices> parseToResponseActiveAccountMT(String result) {
        try {
            List<AccountListOtherServices> accountInfoList = null;
            AccountListOtherServices accountInfo = null;

            XmlPullParserFactory xmlFactoryObject = XmlPullParserFactory.newInstance();
            xmlFactoryObject.setNamespaceAware(true);
            XmlPullParser myparser = xmlFactoryObject.newPullParser();
            myparser.setInput(new StringReader(result));
            int event = myparser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                String name = myparser.getName();
                switch (event) {
                    case XmlPullParser.START_DOCUMENT:
                        accountInfoList = new ArrayList();
                        break;

                    case XmlPullParser.START_TAG:
                        if (name.equals("ActiveAccountInfo")) {
                            accountInfo = new AccountListOtherServices();
                        } else {
                            if (accountInfo != null) {
                                switch (name) {
                                    case "AccountNumber":
                                        accountInfo.AccountNumber = Utils.decryptFromAESString(myparser.nextText());
                                        break;
                                    case "AccountClass":
                                        // AccountClass goes into AccountClassEn, as in
                                        // parseToResponseXmlAT.
                                        accountInfo.AccountClassEn = Utils.decryptFromAESString(myparser.nextText());
                                        break;
                                }
                            }

                        }
                        break;
                    case XmlPullParser.END_TAG:
                        // With no ActiveAccountInfo elements the result is an empty list even if
                        // AccountInfo elements are present.
                        if (name.equalsIgnoreCase("ActiveAccountInfo") && accountInfo != null) {
                            accountInfoList.add(accountInfo);
                        }
                        break;
                    default:
                        break;
                }
                event = myparser.next();
            }

            return accountInfoList;
        } catch (XmlPullParserException | IOException e) {
            // Null on failure.
            ProgressManager.dismissProgress();

        }
        return null;
    }

    /**
     * One AreaInfo element yields a single object with up to six numbered areas, not one object
     * per area. <AreaInfo><AreaCode1>x</AreaCode1><AreaCode2>y</AreaCode2></AreaInfo> gives a
     * one-element list with AreaCode1 and AreaCode2 set and AreaCode3 through AreaCode6 null.
     */
    public List<AccountListOtherServices> parseAreaInfoTC(String result) {
        try {
            // The list and current object are the same class as in the other parsers; only the
            // variable names differ.
            List<AccountListOtherServices> areaInfoTCList = null;
            AccountListOtherServices areaInfoTC = null;


            XmlPullParserFactory xmlFactoryObject = XmlPullParserFactory.newInstance();
            xmlFactoryObject.setNamespaceAware(true);
            XmlPullParser myparser = xmlFactoryObject.newPullParser();
            myparser.setInput(new StringReader(result));
            int event = myparser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                String name = myparser.getName();
                switch (event) {
                    case XmlPullParser.START_DOCUMENT:
                        areaInfoTCList = new ArrayList();
                        break;

                    case XmlPullParser.START_TAG:
                        // Several AreaInfo elements produce several objects, each with its own
                        // numbered slots.
                        if (name.equals("AreaInfo")) {
                            areaInfoTC = new AccountListOtherServices();
                        } else {
                            if (areaInfoTC != null) {
                                switch (name) {
                                    case "AreaCode1":
                                        areaInfoTC.AreaCode1 = Utils.decryptFromAESString(myparser.nextText());
                                        break;
                                    case "AreaEn1":
                                        areaInfoTC.AreaEn1 = Utils.decryptFromAESString(myparser.nextText());
                                        break;
                                    case "AreaAr1":
                                        areaInfoTC.AreaAr1 = Utils.decryptFromAESString(myparser.nextText());
                                        break;
                                    case "AreaCode2":
                                        areaInfoTC.AreaCode2 = Utils.decryptFromAESString(myparser.nextText());
                                        break;
                                    case "AreaEn2":
                                        areaInfoTC.AreaEn2 = Utils.decryptFromAESString(myparser.nextText());
                                        break;
                                    case "AreaAr2":
                                        areaInfoTC.AreaAr2 = Utils.decryptFromAESString(myparser.nextText());
                                        break;
                                    case "AreaCode3":
                                        areaInfoTC.AreaCode3 = Utils.decryptFromAESString(myparser.nextText());
                                        break;
                                    case "AreaEn3":
                                        areaInfoTC.AreaEn3 = Utils.decryptFromAESString(myparser.nextText());
                                        break;
                                    case "AreaAr3":
                                        areaInfoTC.AreaAr3 = Utils.decryptFromAESString(myparser.nextText());
                                        break;
                                    case "AreaCode4":
                                        areaInfoTC.AreaCode4 = Utils.decryptFromAESString(myparser.nextText());
                                        break;
                                    case "AreaEn4":
                                        areaInfoTC.AreaEn4 = Utils.decryptFromAESString(myparser.nextText());
                                        break;
                                    case "AreaAr4":
                                        areaInfoTC.AreaAr4 = Utils.decryptFromAESString(myparser.nextText());
                                        break;
                                    case "AreaCode5":
                                        areaInfoTC.AreaCode5 = Utils.decryptFromAESString(myparser.nextText());
                                        break;
                                    case "AreaEn5":
                                        areaInfoTC.AreaEn5 = Utils.decryptFromAESString(myparser.nextText());
                                        break;
                                    case "AreaAr5":
                                        areaInfoTC.AreaAr5 = Utils.decryptFromAESString(myparser.nextText());
                                        break;
                                    case "AreaCode6":
                                        areaInfoTC.AreaCode6 = Utils.decryptFromAESString(myparser.nextText());
                                        break;
                                    case "AreaEn6":
                                        areaInfoTC.AreaEn6 = Utils.decryptFromAESString(myparser.nextText());
                                        break;
                                    case "AreaAr6":
                                        areaInfoTC.AreaAr6 = Utils.decryptFromAESString(myparser.nextText());
                                        break;
                                    // A tag numbered past 6, such as AreaCode7, falls here and is
                                    // dropped.
                                    default:
                                        break;
                                }
                            }

                        }
                        break;
                    case XmlPullParser.END_TAG:
                        // Appended only when the AreaInfo end tag is seen.
                        if (name.equalsIgnoreCase("AreaInfo") && areaInfoTC != null) {
                            areaInfoTCList.add(areaInfoTC);
                        }
                        break;
                    default:
                        break;
                }
                event = myparser.next();
            }

            return areaInfoTCList;
        } catch (XmlPullParserException | IOException e) {
            // Null on failure.
            ProgressManager.dismissProgress();

        }
        return null;
    }

    /**
     * Same shape as parseAreaInfoTC, but reads EmiratesInfo records and writes EmiratesCodeN,
     * EmiratesNameEnN and EmiratesNameArN into the AreaCodeN, AreaEnN and AreaArN fields. Callers
     * therefore read both kinds of result through the same fields.
     */
    public List<AccountListOtherServices> parseEmiratesTC(String result) {
        try {
            List<AccountListOtherServices> areaInfoTCList = null;
            AccountListOtherServices areaInfoTC = null;


            XmlPullParserFactory xmlFactoryObject = XmlPullParserFactory.newInstance();
            xmlFactoryObject.setNamespaceAware(true);
            XmlPullParser myparser = xmlFactoryObject.newPullParser();
            myparser.setInput(new StringReader(result));
            int event = myparser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                String name = myparser.getName();
                switch (event) {
                    case XmlPullParser.START_DOCUMENT:
                        areaInfoTCList = new ArrayList();
                        break;

                    case XmlPullParser.START_TAG:
                        if (name.equals("EmiratesInfo")) {
                            areaInfoTC = new AccountListOtherServices();
                        } else {
                            if (areaInfoTC != null) {
                                switch (name) {
                                    case "EmiratesCode1":
                                        // For example, EmiratesCode1 lands in AreaCode1 and
                                        // EmiratesNameEn1 in AreaEn1; the same numbering holds up
                                        // to 6.
                                        areaInfoTC.AreaCode1 = Utils.decryptFromAESString(myparser.nextText());
                                        break;
                                    case "EmiratesNameEn1":
                                        areaInfoTC.AreaEn1 = Utils.decryptFromAESString(myparser.nextText());
                                        break;
                                    case "EmiratesNameAr1":
                                        areaInfoTC.AreaAr1 = Utils.decryptFromAESString(myparser.nextText());
                                        break;
                                    case "EmiratesCode2":
                                        areaInfoTC.AreaCode2 = Utils.decryptFromAESString(myparser.nextText());
                                        break;
                                    case "EmiratesNameEn2":
                                        areaInfoTC.AreaEn2 = Utils.decryptFromAESString(myparser.nextText());
                                        break;
                                    case "EmiratesNameAr2":
                                        areaInfoTC.AreaAr2 = Utils.decryptFromAESString(myparser.nextText());
                                        break;
                                    case "EmiratesCode3":
                                        areaInfoTC.AreaCode3 = Utils.decryptFromAESString(myparser.nextText());
                                        break;
                                    case "EmiratesNameEn3":
                                        areaInfoTC.AreaEn3 = Utils.decryptFromAESString(myparser.nextText());
                                        break;
                                    case "EmiratesNameAr3":
                                        areaInfoTC.AreaAr3 = Utils.decryptFromAESString(myparser.nextText());
                                        break;
                                    case "EmiratesCode4":
                                        areaInfoTC.AreaCode4 = Utils.decryptFromAESString(myparser.nextText());
                                        break;
                                    case "EmiratesNameEn4":
                                        areaInfoTC.AreaEn4 = Utils.decryptFromAESString(myparser.nextText());
                                        break;
                                    case "EmiratesNameAr4":
                                        areaInfoTC.AreaAr4 = Utils.decryptFromAESString(myparser.nextText());
                                        break;
                                    case "EmiratesCode5":
                                        areaInfoTC.AreaCode5 = Utils.decryptFromAESString(myparser.nextText());
                                        break;
                                    case "EmiratesNameEn5":
                                        areaInfoTC.AreaEn5 = Utils.decryptFromAESString(myparser.nextText());
                                        break;
                                    case "EmiratesNameAr5":
                                        areaInfoTC.AreaAr5 = Utils.decryptFromAESString(myparser.nextText());
                                        break;
                                    case "EmiratesCode6":
                                        areaInfoTC.AreaCode6 = Utils.decryptFromAESString(myparser.nextText());
                                        break;
                                    case "EmiratesNameEn6":
                                        areaInfoTC.AreaEn6 = Utils.decryptFromAESString(myparser.nextText());
                                        break;
                                    case "EmiratesNameAr6":
                                        areaInfoTC.AreaAr6 = Utils.decryptFromAESString(myparser.nextText());
                                        break;
                                    // Tags numbered past 6, and the AreaCodeN tags that
                                    // parseAreaInfoTC reads, are ignored here.
                                    default:
                                        break;
                                }
                            }

                        }
                        break;
                    case XmlPullParser.END_TAG:
                        // One object per closed EmiratesInfo element.
                        if (name.equalsIgnoreCase("EmiratesInfo") && areaInfoTC != null) {
                            areaInfoTCList.add(areaInfoTC);
                        }
                        break;
                    default:
                        break;
                }
                event = myparser.next();
            }

            return areaInfoTCList;
        } catch (XmlPullParserException | IOException e) {
            // Null on failure.
            ProgressManager.dismissProgress();

        }
        return null;
    }
}
