/*
 * Turns XML responses into lists of document, service type or application number records, and each
 * method scans one response string with an XmlPullParser. All four methods share one flow: the
 * list is made on the start-of-document event and a fresh record is made when a block's opening
 * tag appears. Each known child tag's text then passes through Utils.decryptFromAESString into a
 * field, and the record joins the list when the block's closing tag is seen. Each call builds its
 * own parser and returns new records, so nothing is kept on the instance it is called on. A parse
 * or read error dismisses the progress indicator through ProgressManager, and the method then
 * returns null instead of a list.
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

public class OtherSrvFileList {

    /**
     * One shape serves every parser, and each parser fills only its own subset. DOCID through
     * OtDocType start null, while DocRejection, FilePath, ServiceTypeName, ServiceTypeCode and
     * ApplicationNumber start as empty strings. A record whose block lacks a tag keeps that
     * default, so a ServiceType record, for example, has DOCID null.
     */
    public String DOCID, DOCLABLE, DOCLABLEAR, DOCSIZE, DISPORD, IssMandatory, OtDocType, DocRejection = "", FilePath = "", ServiceTypeName = "", ServiceTypeCode = "", ApplicationNumber = "";

    /**
     * Reads FileInfo blocks with DocId, DocLabelEn, DocLabelAr, DocSize, DispOrder, IssMandatory
     * and OtDocType children. For example,
     * <FileInfo><DocId>a</DocId><DocSize>b</DocSize></FileInfo> yields one record with DOCID and
     * DOCSIZE set to the decrypted a and b, and the other five of those fields null.
     */
    public List<OtherSrvFileList> parseToResponseXml(String responseResult) {
        OtherSrvFileList tempList = null;
        // The list stays null until the first event is handled; right after setInput the parser
        // reports START_DOCUMENT, so the list exists before any tag is reached.
        List<OtherSrvFileList> list = null;
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            // With namespaces on, getName gives the local name, so a prefixed tag such as
            // ns:FileInfo still matches "FileInfo".
            factory.setNamespaceAware(true);
            XmlPullParser pullParser = factory.newPullParser();
            pullParser.setInput(new StringReader(responseResult));
            int eventType = pullParser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        list = new ArrayList<>();
                        break;
                    case XmlPullParser.START_TAG:
                        String name = pullParser.getName();
                        // The opening tag must match exactly, while the closing-tag match below
                        // ignores case. Child tags met before the first FileInfo are dropped
                        // because tempList is still null.
                        if (name.equals("FileInfo")) {
                            tempList = new OtherSrvFileList();
                        } else if (tempList != null) {
                            switch (name) {
                                case "DocId":
                                    // nextText returns the element's text and leaves the parser on
                                    // that child's END_TAG, and the next() at the end of the loop
                                    // steps past it, so child closing tags never reach the END_TAG
                                    // case. A child holding nested elements makes nextText throw,
                                    // which ends in the catch.
                                    tempList.DOCID = Utils.decryptFromAESString(pullParser.nextText());
                                    break;
                                case "DocLabelEn":
                                    tempList.DOCLABLE = Utils.decryptFromAESString(pullParser.nextText());
                                    break;
                                case "DocLabelAr":
                                    tempList.DOCLABLEAR = Utils.decryptFromAESString(pullParser.nextText());
                                    break;
                                case "DocSize":
                                    tempList.DOCSIZE = Utils.decryptFromAESString(pullParser.nextText());

                                    break;
                                case "DispOrder":
                                    tempList.DISPORD = Utils.decryptFromAESString(pullParser.nextText());
                                    break;
                                case "IssMandatory":
                                    tempList.IssMandatory = Utils.decryptFromAESString(pullParser.nextText());

                                    break;
                                case "OtDocType":
                                    tempList.OtDocType = Utils.decryptFromAESString(pullParser.nextText());
                                    break;
                            }
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        String endName = pullParser.getName();
                        if (endName.equalsIgnoreCase("FileInfo") && tempList != null) {
                            list.add(tempList);
                        }
                }
                eventType = pullParser.next();
            }
            // A response with no FileInfo blocks returns an empty list, not null, so callers can
            // tell "no entries" apart from a failed parse.
            return list;
        } catch (XmlPullParserException | IOException ex) {
            // Only parser and read errors are caught here; after the indicator is dismissed,
            // control falls through to return null.
            ProgressManager.dismissProgress();
        }
        return null;
    }

    /**
     * Follows the same flow as parseToResponseXml but for FileInformation blocks, and it also
     * reads DocRejection and FilePath. A block without those two tags keeps them as empty strings
     * rather than null.
     */
    public List<OtherSrvFileList> parseToRejectResponseXml(String responseResult) {
        OtherSrvFileList tempList = null;
        List<OtherSrvFileList> list = null;
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser pullParser = factory.newPullParser();
            pullParser.setInput(new StringReader(responseResult));
            int eventType = pullParser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        list = new ArrayList<>();
                        break;
                    case XmlPullParser.START_TAG:
                        String name = pullParser.getName();
                        if (name.equals("FileInformation")) {
                            tempList = new OtherSrvFileList();
                        } else if (tempList != null) {
                            switch (name) {
                                case "DocId":
                                    tempList.DOCID = Utils.decryptFromAESString(pullParser.nextText());
                                    break;
                                case "DocLabelEn":
                                    tempList.DOCLABLE = Utils.decryptFromAESString(pullParser.nextText());
                                    break;
                                case "DocLabelAr":
                                    tempList.DOCLABLEAR = Utils.decryptFromAESString(pullParser.nextText());
                                    break;
                                case "DocSize":
                                    tempList.DOCSIZE = Utils.decryptFromAESString(pullParser.nextText());

                                    break;
                                case "DispOrder":
                                    tempList.DISPORD = Utils.decryptFromAESString(pullParser.nextText());
                                    break;
                                case "IssMandatory":
                                    tempList.IssMandatory = Utils.decryptFromAESString(pullParser.nextText());

                                    break;
                                case "OtDocType":
                                    tempList.OtDocType = Utils.decryptFromAESString(pullParser.nextText());
                                    break;
                                case "DocRejection":
                                    tempList.DocRejection = Utils.decryptFromAESString(pullParser.nextText());
                                    break;
                                case "FilePath":
                                    tempList.FilePath = Utils.decryptFromAESString(pullParser.nextText());
                                    break;
                            }
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        String endName = pullParser.getName();
                        if (endName.equalsIgnoreCase("FileInformation") && tempList != null) {
                            list.add(tempList);
                        }
                }
                eventType = pullParser.next();
            }
            return list;
        } catch (XmlPullParserException | IOException ex) {
            ProgressManager.dismissProgress();
        }
        return null;
    }

    /**
     * Collects ServiceType blocks and sets only ServiceTypeName and ServiceTypeCode, so the
     * document fields of each record stay at their defaults.
     */
    public List<OtherSrvFileList> parseToGetServiceTypeResponseXml(String responseResult) {
        OtherSrvFileList tempList = null;
        List<OtherSrvFileList> list = null;
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser pullParser = factory.newPullParser();
            pullParser.setInput(new StringReader(responseResult));
            int eventType = pullParser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        list = new ArrayList<>();
                        break;
                    case XmlPullParser.START_TAG:
                        String name = pullParser.getName();
                        if (name.equals("ServiceType")) {
                            tempList = new OtherSrvFileList();
                        } else if (tempList != null) {
                            switch (name) {
                                case "ServiceTypeName":
                                    tempList.ServiceTypeName = Utils.decryptFromAESString(pullParser.nextText());
                                    break;
                                case "ServiceTypeCode":
                                    tempList.ServiceTypeCode = Utils.decryptFromAESString(pullParser.nextText());
                                    break;
                            }
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        String endName = pullParser.getName();
                        // The closing-tag match ignores case, and the tempList check means a
                        // closing tag that comes before any opening one adds nothing.
                        if (endName.equalsIgnoreCase("ServiceType") && tempList != null) {
                            list.add(tempList);
                        }
                }
                eventType = pullParser.next();
            }
            return list;
        } catch (XmlPullParserException | IOException ex) {
            ProgressManager.dismissProgress();
        }
        return null;
    }
    /**
     * Collects ApplicationNumbers blocks into one record each. If a block holds several
     * ApplicationNumber children, each one overwrites the field. For example,
     * <ApplicationNumbers><ApplicationNumber>a</ApplicationNumber><ApplicationNumber>b</ApplicationNumber></ApplicationNumbers>
     * gives a single record holding the decrypted b.
     */
    public List<OtherSrvFileList> parseToGetServiceTypeFolloupListResponseXml(String responseResult) {
        OtherSrvFileList tempList = null;
        List<OtherSrvFileList> list = null;
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser pullParser = factory.newPullParser();
            pullParser.setInput(new StringReader(responseResult));
            int eventType = pullParser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        list = new ArrayList<>();
                        break;
                    case XmlPullParser.START_TAG:
                        String name = pullParser.getName();
                        // The block tag is the plural ApplicationNumbers; because equals is exact,
                        // the singular child name never starts a new record.
                        if (name.equals("ApplicationNumbers")) {
                            tempList = new OtherSrvFileList();
                        } else if (tempList != null) {
                            switch (name) {
                                case "ApplicationNumber":
                                    tempList.ApplicationNumber = Utils.decryptFromAESString(pullParser.nextText());
                                    break;

                            }
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        String endName = pullParser.getName();
                        if (endName.equalsIgnoreCase("ApplicationNumbers") && tempList != null) {
                            list.add(tempList);
                        }
                }
                eventType = pullParser.next();
            }
            return list;
        } catch (XmlPullParserException | IOException ex) {
            ProgressManager.dismissProgress();
        }
        return null;
    }
}
