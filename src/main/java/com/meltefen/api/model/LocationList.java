/*
 * Parses an XML reply into place records and lets those records be sorted by a distance value.
 * Each record holds area names, contact details and coordinates decrypted with
 * Utils.decryptFromAESString. parseToResponseXml uses a pull parser: an Entity start tag opens a
 * record, its child tags fill it, and the Entity end tag adds it to the list. Email and phone
 * elements with empty text are stored as an empty string without decryption. The parser never sets
 * distance, so it stays 0.0 and every record compares equal until distance is assigned.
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

public  class LocationList implements Comparable{
    /**
     * Latitude and Longitude stay decrypted Strings; they are not turned into numbers here.
     */
    public  String MainArea1,MainArea2,SubArea2,SubArea1,EmailAdd,PhoneNumber,Longitude,Latitude;
    /**
     * Defaults to 0.0 and is never assigned in this class; compareTo orders records by it.
     */
    public double distance;



    /**
     * Builds new records and leaves the receiver's fields unused. Returns an empty list when no
     * Entity element appears, or null after a parse or read error.
     */
    public List<LocationList> parseToResponseXml(String response)  {
        XmlPullParserFactory pullParserFactory;
        XmlPullParser parser;

        int eventType;
        List<LocationList> list = null;
        LocationList details = null;
        try {
            pullParserFactory = XmlPullParserFactory.newInstance();
            // With namespaces on, getName gives local names, so prefixed tags still match the
            // plain names below.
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
                        // A new Entity start tag replaces details, so later child tags fill only
                        // the newest record.
                        if (name.equals("Entity")) {
                            details = new LocationList();
                        } else if (details != null) {
                            switch (name) {
                                case "EmailAdd":
                                    // the element text can only be read once
                                    String emailText = parser.nextText();
                                    // An element with no text stores an empty string and skips
                                    // decryption, while the other fields always go through
                                    // decryption.
                                    if (emailText == null || emailText.length()==0){
                                        details.EmailAdd="";
                                    }else{
                                        details.EmailAdd = Utils.decryptFromAESString(emailText);
                                    }

                                    break;
                                case "MainArea1":
                                    details.MainArea1 = Utils.decryptFromAESString(parser.nextText());
                                    break;
                                case "MainArea2":
                                    details.MainArea2 = Utils.decryptFromAESString(parser.nextText());
                                    break;
                                case "Latitude":
                                    details.Latitude = Utils.decryptFromAESString(parser.nextText());
                                    break;
                                case "SubArea1":
                                    details.SubArea1 = Utils.decryptFromAESString(parser.nextText());
                                    break;
                                case "SubArea2":
                                    details.SubArea2 = Utils.decryptFromAESString(parser.nextText());
                                    break;
                                case "Longitude":
                                    details.Longitude = Utils.decryptFromAESString(parser.nextText());
                                    break;
                                case "PhoneNumber":
                                    // Follows the same empty-text rule as EmailAdd; as the last
                                    // case in the switch it needs no break.
                                    String phoneText = parser.nextText();
                                    if (phoneText == null || phoneText.length()==0){
                                        details.PhoneNumber="";
                                    }else{
                                        details.PhoneNumber = Utils.decryptFromAESString(phoneText);
                                    }

                            }
                        }
                        break;

                    case XmlPullParser.END_TAG:
                        name = parser.getName();
                        // The closing tag is matched ignoring case, and the null check stops a
                        // stray closing tag from adding null.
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


    /**
     * The argument must be a LocationList, or the cast throws ClassCastException. The sign follows
     * the distance difference: 2.0 against 5.0 gives a negative value, so the nearer place sorts first.
     */
    @Override
    public int compareTo(Object compareEntity) {
        // Double.compare is used instead of subtraction, so a fractional gap such as 0.3 does not
        // turn into int 0, NaN sorts after every number, and -0.0 sorts before 0.0.
        double comparedistance=((LocationList)compareEntity).distance;

        // Ascending order
        return Double.compare(this.distance, comparedistance);
    }

}
