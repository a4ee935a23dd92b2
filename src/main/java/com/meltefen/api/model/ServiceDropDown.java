/*
 * Turns an XML reply into a list of ServiceDropDown items with a pull parser. Each Entity element
 * starts a new item, and its DDVALUE, VALUE_EN, VALUE_AR, CountryCode and CountryName children are
 * decrypted with Utils.decryptFromAESString into the matching public fields. The closing Entity
 * tag appends the item to the list. A parse or read error dismisses the progress indicator and
 * yields null instead of a list.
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

public class ServiceDropDown {

    /**
     * The parser fills these public fields directly; a child tag missing from an Entity leaves its
     * field null.
     */
    public String DDVALUE;
    public String VALUE_EN;
    public String VALUE_AR;
    public String CountryCode;
    public String CountryName;


    /**
     * Can be called on any instance: the receiver's own fields are untouched, and every item is a
     * new object. Well-formed input with no Entity elements returns an empty list.
     */
    public List<ServiceDropDown> parseToResponseXml(String result) {

        XmlPullParserFactory pullParserFactory;

        List<ServiceDropDown> serviceslist = null;
        ServiceDropDown mServiceRequest = null;

        try {
            pullParserFactory = XmlPullParserFactory.newInstance();
            pullParserFactory.setNamespaceAware(true);
            XmlPullParser parser = pullParserFactory.newPullParser();


            parser.setInput(new StringReader(result));


            int eventType = parser.getEventType();
            while (eventType != org.xmlpull.v1.XmlPullParser.END_DOCUMENT) {
                String name = null;
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        // getEventType() reports START_DOCUMENT before the first next(), so the
                        // list exists before any Entity is seen.
                        serviceslist = new ArrayList<>();
                        break;
                    case XmlPullParser.START_TAG:
                        name = parser.getName();
                        if (name.equals("Entity")) {
                            mServiceRequest = new ServiceDropDown();
                        } else if (mServiceRequest != null) {
                            switch (name) {
                                case "DDVALUE":
                                    // nextText() reads the element's text and leaves the parser on
                                    // its end tag, so the END_TAG case never sees these field
                                    // names, only Entity.
                                    mServiceRequest.DDVALUE = Utils.decryptFromAESString(parser.nextText());
                                    break;
                                case "VALUE_EN":
                                    mServiceRequest.VALUE_EN = Utils.decryptFromAESString(parser.nextText());
                                    break;
                                case "VALUE_AR":
                                    mServiceRequest.VALUE_AR = Utils.decryptFromAESString(parser.nextText());
                                    break;
                                case "CountryCode":
                                    mServiceRequest.CountryCode = Utils.decryptFromAESString(parser.nextText());
                                    break;
                                case "CountryName":
                                    mServiceRequest.CountryName = Utils.decryptFromAESString(parser.nextText());
                                    break;
                            }
                        }
                        break;

                    case XmlPullParser.END_TAG:
                        name = parser.getName();
                        // The closing match ignores case while the opening match is exact; an item
                        // is added only after an Entity start has created it.
                        if (name.equalsIgnoreCase("Entity") && mServiceRequest != null) {
                            serviceslist.add(mServiceRequest);
                        }

                }
                eventType = parser.next();
            }

        } catch (XmlPullParserException | IOException e) {
            // Dismisses the progress indicator and returns null, which callers must tell apart
            // from an empty list meaning no entries.
            ProgressManager.dismissProgress();
            return null;
        }
        return serviceslist;
    }

}
