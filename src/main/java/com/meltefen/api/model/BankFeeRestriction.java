/*
 * Reads an XML reply with a pull parser into a list of account and fee pairs, decrypting each
 * value as it is read. A start Accounts tag makes a new holder, ContractAccNo and NIFees children
 * fill its two fields, and the matching end tag appends it, so entries keep document order. On a
 * parse or read error the method dismisses the progress indicator and returns null. A reply with
 * no Accounts yields an empty list.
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

public class BankFeeRestriction {


    public String ACCNO;
    public String NIFEE;


    /**
     * Uses no state of the instance it is called on. A null argument makes the StringReader throw
     * NullPointerException, which is not caught here.
     */
    public List<BankFeeRestriction> parseToResponseXml(String strParseXML) {
        List<BankFeeRestriction> list = null;
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser parser = factory.newPullParser();
            parser.setInput(new StringReader(strParseXML));
            int eventType = parser.getEventType();
            BankFeeRestriction restriction = null;
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        // The parser reports START_DOCUMENT first, so the list exists before any
                        // tag is handled.
                        list = new ArrayList<BankFeeRestriction>();
                        break;
                    case XmlPullParser.START_TAG:
                        String name = parser.getName();
                        // Child tags seen before the first Accounts are skipped, because restriction
                        // is still null.
                        if (name.equals("Accounts")) {
                            restriction = new BankFeeRestriction();
                        } else if (restriction != null) {
                            switch (name) {
                                case "ContractAccNo":
                                    // nextText reads the element's text and stops on its end tag.
                                    // An element holding child tags makes it throw, which fails
                                    // the whole parse.
                                    restriction.ACCNO = Utils.decryptFromAESString(parser.nextText());
                                    break;

                                case "NIFees":
                                    restriction.NIFEE = Utils.decryptFromAESString(parser.nextText());
                                    break;

                            }

                        }
                        break;
                    case XmlPullParser.END_TAG:
                        if (parser.getName().equalsIgnoreCase("Accounts") && restriction != null) {
                            list.add(restriction);
                        }
                }
                eventType = parser.next();
            }
        } catch (XmlPullParserException | IOException e) {
            ProgressManager.dismissProgress();
            return null;
        }
        return list;

    }



}
