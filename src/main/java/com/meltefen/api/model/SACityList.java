/*
 * Reads an XML string into a list of SACityList objects, each a city code and city name taken from
 * the children of one Entity element. Field text is passed through Utils.decryptFromAESString
 * before it is stored. The list is created on START_DOCUMENT, and an object is started at each
 * Entity start tag and appended at its end tag. Parse or read failures dismiss the ProgressManager
 * indicator and return null.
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

public class SACityList {

    public String CITYCODE;
    public String CITY_NAME;

    /**
     * Returns an empty list when no Entity element is present; tags other than CITYCODE and
     * CITY_NAME inside an Entity are ignored, and a repeated child tag overwrites the earlier
     * value.
     */
    public List<SACityList> parseToResponseXml(String xmlStr) {
        SACityList itemData = null;
        List<SACityList> itemDatas = null;
        XmlPullParserFactory factory;
        XmlPullParser parser;
        try {
            factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            parser = factory.newPullParser();
            parser.setInput(new StringReader(xmlStr));
            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String name = null;
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        itemDatas = new ArrayList<SACityList>();
                        break;
                    case XmlPullParser.START_TAG:
                        name = parser.getName();
                        if (name.equals("Entity")) {
                            itemData = new SACityList();
                        } else if (itemData != null) {
                            switch (name) {
                                case "CITYCODE":
                                    itemData.CITYCODE = Utils.decryptFromAESString(parser.nextText());
                                    break;
                                case "CITY_NAME":
                                    itemData.CITY_NAME = Utils.decryptFromAESString(parser.nextText());
                                    break;
                            }
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        name = parser.getName();
                        if (name.equalsIgnoreCase("Entity") && itemData != null) {
                            itemDatas.add(itemData);
                        }
                }
                eventType = parser.next();
            }
        } catch (XmlPullParserException e) {
            // Returning null here drops anything already parsed.
            ProgressManager.dismissProgress();
            return null;
        } catch (IOException e) {
            ProgressManager.dismissProgress();
            return null;
        }
        return itemDatas;
    }
}
