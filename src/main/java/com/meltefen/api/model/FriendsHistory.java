/*
 * Parses an XML reply into a list of payment history records, one per Entity element, each with
 * six fields decrypted by Utils.decryptFromAESString. It uses the same pull-parser loop as
 * FriendList. START_DOCUMENT creates the list, an Entity start tag begins a record, matching child
 * tags set its fields, and the Entity end tag adds the record. Any XmlPullParserException or
 * IOException calls ProgressManager.dismissProgress and returns null.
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

public class FriendsHistory {
    /**
     * All six values stay as decrypted Strings; amounts and dates are not turned into numbers or
     * date objects here.
     */
    public  String TRANSACTIONDATE,AMOUNTPAID,FACCOUNTNO,BANKID,TRANSACTIONNO,RECEIPTNO;


    /**
     * Each call returns a new list of new objects, and the receiver's own fields stay as they
     * were. A well-formed document with no Entity tag gives an empty list.
     */
    public  List<FriendsHistory> parseToResponseXml(String response)  {
        XmlPullParserFactory pullParserFactory;
        XmlPullParser parser;

        int eventType;
        List<FriendsHistory> list = null;
        FriendsHistory details = null;
        try {
            pullParserFactory = XmlPullParserFactory.newInstance();
            pullParserFactory.setNamespaceAware(true);
            parser = pullParserFactory.newPullParser();
            parser.setInput(new StringReader(response));

            eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String name;
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        list = new ArrayList<>();
                        break;
                    case XmlPullParser.START_TAG:
                        name = parser.getName();
                        // Each Entity start tag replaces details, so fields read after it go only
                        // to the new record.
                        if (name.equals("Entity")) {
                            details = new FriendsHistory();
                        } else if (details != null) {
                            // Tags are matched with exact case. Unknown children are skipped, and
                            // a missing child leaves its field null.
                            switch (name) {
                                case "FACCOUNTNO":
                                    // nextText consumes the field's text up to its end tag, so the
                                    // loop's next call moves past that end tag without treating it
                                    // as the close of an Entity.
                                    details.FACCOUNTNO = Utils.decryptFromAESString(parser.nextText());
                                    break;
                                case "AMOUNTPAID":
                                    details.AMOUNTPAID = Utils.decryptFromAESString(parser.nextText());
                                    break;
                                case "TRANSACTIONDATE":
                                    details.TRANSACTIONDATE = Utils.decryptFromAESString(parser.nextText());
                                    break;
                                case "BANKID":
                                    details.BANKID = Utils.decryptFromAESString(parser.nextText());
                                    break;
                                case "TRANSACTIONNO":
                                    details.TRANSACTIONNO = Utils.decryptFromAESString(parser.nextText());
                                    break;
                                case "RECEIPTNO":
                                    details.RECEIPTNO = Utils.decryptFromAESString(parser.nextText());
                                    break;
                            }
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        name = parser.getName();
                        // The null check on details stops a stray closing Entity tag, seen before
                        // any opening one, from adding null to the list.
                        if (name.equalsIgnoreCase("Entity") && details != null) {
                            list.add(details);
                        }
                }
                eventType = parser.next();
            }
            return list;
        } catch (XmlPullParserException | IOException e) {
            ProgressManager.dismissProgress();
            return null;
        }
    }


}
