/*
 * Parses a promise-to-pay reply into the fields of the instance it is called on and returns that
 * same instance. Unlike the list parsers, it collects text as events arrive and commits it on each
 * closing tag. An opening tag clears the buffer and text fills it. A closing tag whose name
 * matches a known field then passes the buffer through Utils.decryptFromAESString into that
 * field's setter. The progress indicator is dismissed before parsing starts.
 */
package com.meltefen.api.model;

import android.util.Log;

import com.meltefen.utils.ProgressManager;
import com.meltefen.utils.Utils;

import java.io.IOException;
import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class PromiseToPayModel {

    /**
     * These fields are package-private and null until parsePromiseToPay sets them. Parsing again
     * on the same instance overwrites only the tags present, so earlier values stay for any tag
     * the new reply lacks.
     */
    String SuccessCode, SuccessMessage, ContractAccount, RefNumber, AmountDue, Region, AccountClass;

    public String getRefNumber() {
        return RefNumber;
    }

    public void setRefNumber(String refNumber) {
        RefNumber = refNumber;
    }

    public String getSuccessCode() {
        return SuccessCode;
    }

    public void setSuccessCode(String successCode) {
        SuccessCode = successCode;
    }

    public String getSuccessMessage() {
        return SuccessMessage;
    }

    public void setSuccessMessage(String successMessage) {
        SuccessMessage = successMessage;
    }

    public String getAccountClass() {
        return AccountClass;
    }

    public void setAccountClass(String accountClass) {
        AccountClass = accountClass;
    }

    public String getAmountDue() {
        return AmountDue;
    }

    public void setAmountDue(String amountDue) {
        AmountDue = amountDue;
    }

    public String getRegion() {
        return Region;
    }

    public void setRegion(String region) {
        Region = region;
    }

    public String getContractAccount() {
        return ContractAccount;
    }

    public void setContractAccount(String contractAccount) {
        ContractAccount = contractAccount;
    }

    /**
     * For example, <AmountDue>x</AmountDue> gives START_TAG, which clears temp, then TEXT, which
     * sets temp to x, then END_TAG named AmountDue, which calls setAmountDue with the decrypted x.
     * The instance is returned even after an error, holding whatever fields were set before it.
     */
    public PromiseToPayModel parsePromiseToPay(String resultXML) {
        Log.d(" error API:->", resultXML);
        // The indicator is dismissed up front, so it closes whether or not the parse succeeds; the
        // catch dismisses it again.
        ProgressManager.dismissProgress();
        try {
            String temp = "";
            //Initialize PullParser Instance
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser pullParser = factory.newPullParser();
            //Pass String to the parser
            pullParser.setInput(new StringReader(resultXML));
            int event = pullParser.getEventType();

            while (event != XmlPullParser.END_DOCUMENT) {
                //get the name tag
                String name = pullParser.getName();
                switch (event) {
                    case XmlPullParser.START_TAG:
                        temp = "";
                        break;

                    //On Text.. .assign to temp String
                    case XmlPullParser.TEXT:
                        // temp keeps the latest text event since the last opening tag, so at each
                        // closing tag the field takes that text, or "" if there was none.
                        temp = pullParser.getText();
                        break;

                    case XmlPullParser.END_TAG:
                        // These are separate exact-name tests. A closing tag that matches none of
                        // them, such as a wrapping element, leaves every field untouched.
                        if (name.equals("SuccessCode")) {
                            setSuccessCode(Utils.decryptFromAESString(temp));
                        }
                        if (name.equals("SuccessMessage")) {
                            setSuccessMessage(Utils.decryptFromAESString(temp));
                        }
                        if (name.equals("AccountClass")) {
                            setAccountClass(Utils.decryptFromAESString(temp));
                        }
                        if (name.equals("AmountDue")) {
                            setAmountDue(Utils.decryptFromAESString(temp));
                        }
                        if (name.equals("Region")) {
                            setRegion(Utils.decryptFromAESString(temp));
                        }
                        if (name.equals("ContractAccount")) {
                            setContractAccount(Utils.decryptFromAESString(temp));
                        }
                        if (name.equals("RefNumber")) {
                            setRefNumber(Utils.decryptFromAESString(temp));
                        }
                        break;
                }
                event = pullParser.next();
            }
        } catch (XmlPullParserException | IOException ex) {
            ProgressManager.dismissProgress();
        }
        return this;
    }
}
