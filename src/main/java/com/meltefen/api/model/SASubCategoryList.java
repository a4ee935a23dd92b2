/*
 * Converts an XML string into a list of SASubCategoryList objects, each built from one Entity
 * element and holding DDVALUE, PREMISENAME1 and PREMISENAME2. The method steps through parser
 * events: START_DOCUMENT creates the list and an Entity start tag begins a new object. Recognised
 * child tags set fields from their text after Utils.decryptFromAESString, and the Entity end tag
 * appends the object. Failures dismiss the progress indicator through ProgressManager and return
 * null.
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

public class SASubCategoryList {

    public String DDVALUE;
    public String PREMISENAME1;
    public String PREMISENAME2;

    /**
     * The parser is namespace aware, so getName returns local names and a prefixed tag such as
     * p:Entity still matches. Example: two Entity blocks each holding only a DDVALUE give a list
     * of two objects whose PREMISENAME fields stay null.
     */
    public List<SASubCategoryList> parseToResponseXml(String xmlStr) {
        SASubCategoryList itemData = null;
        List<SASubCategoryList> itemDatas = null;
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
                        itemDatas = new ArrayList<SASubCategoryList>();
                        break;
                    case XmlPullParser.START_TAG:
                        name = parser.getName();
                        if (name.equals("Entity")) {
                            itemData = new SASubCategoryList();
                        } else if (itemData != null) {
                            switch (name) {
                                case "DDVALUE":
                                    itemData.DDVALUE = Utils.decryptFromAESString(parser.nextText());
                                    break;
                                case "PREMISENAME1":
                                    itemData.PREMISENAME1 = Utils.decryptFromAESString(parser.nextText());
                                    break;
                                case "PREMISENAME2":
                                    itemData.PREMISENAME2 = Utils.decryptFromAESString(parser.nextText());
                                    break;
                            }
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        name = parser.getName();
                        // itemData is not cleared after it is added, so only a new Entity start
                        // tag replaces it.
                        if (name.equalsIgnoreCase("Entity") && itemData != null) {
                            itemDatas.add(itemData);
                        }
                }
                eventType = parser.next();
            }
        } catch (XmlPullParserException e) {
            ProgressManager.dismissProgress();
            return null;
        } catch (IOException e) {
            ProgressManager.dismissProgress();
            return null;
        }
        return itemDatas;
    }
}
