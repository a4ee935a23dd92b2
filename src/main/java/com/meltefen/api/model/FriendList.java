/*
 * Turns an XML reply into a list of friend records, and stores each of the five fields after
 * passing it through Utils.decryptFromAESString. parseToResponseXml walks the document with a pull
 * parser. An Entity start tag opens a new record, known child elements fill it, and the Entity end
 * tag appends it to the list. On a parse or read error the method calls
 * ProgressManager.dismissProgress and returns null, never a partial list.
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

public  class FriendList {

    /**
     * Public fields that only parseToResponseXml fills; each holds decrypted text, or null if its
     * element never appeared inside the entity.
     */
    public  String FSTATUS,FID,FACCOUNTNO,FNAME,FDOR;

    /**
     * Acts as a factory: it builds fresh FriendList objects and never touches the fields of the
     * instance it is called on. A document with no Entity element gives an empty list, not null.
     */
    public List<FriendList> parseToResponseXml(String response)  {
        XmlPullParserFactory pullParserFactory;
        XmlPullParser parser;

        int eventType;
        List<FriendList> list = null;
        FriendList details = null;
        try {
            pullParserFactory = XmlPullParserFactory.newInstance();
            // With namespaces on, getName returns the local name, so a prefixed tag such as
            // x:Entity still matches Entity.
            pullParserFactory.setNamespaceAware(true);
            parser = pullParserFactory.newPullParser();
            parser.setInput(new StringReader(response));

            eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String name;
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        // START_DOCUMENT is the parser's first event, so the list exists before
                        // any Entity can be added.
                        list = new ArrayList<>();
                        break;
                    case XmlPullParser.START_TAG:
                        name = parser.getName();
                        if (name.equals("Entity")) {
                            details = new FriendList();
                        } else if (details != null) {
                            switch (name) {
                                case "FSTATUS":
                                    // nextText reads the element's text and leaves the parser on
                                    // its end tag. An element with child elements makes it throw,
                                    // which ends the whole parse with null. A repeated tag
                                    // overwrites the earlier value.
                                    details.FSTATUS = Utils.decryptFromAESString(parser.nextText());
                                    break;
                                case "FID":
                                    details.FID = Utils.decryptFromAESString(parser.nextText());
                                    break;
                                case "FACCOUNTNO":
                                    details.FACCOUNTNO = Utils.decryptFromAESString(parser.nextText());
                                    break;
                                case "FDOR":
                                    details.FDOR = Utils.decryptFromAESString(parser.nextText());
                                    break;
                                case "FNAME":
                                    details.FNAME = Utils.decryptFromAESString(parser.nextText());
                                    break;
                            }
                        }
                        break;

                    case XmlPullParser.END_TAG:
                        name = parser.getName();
                        // The opening tag is matched exactly, but the closing tag is matched
                        // ignoring case, so both Entity and ENTITY close a record here.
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
