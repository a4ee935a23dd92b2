/*
 * Parses an XML string into SACategoryList objects, one per Entity element, each holding a
 * category id and two category names. The single method streams through the document with an
 * XmlPullParser. It opens a new object at each Entity start tag and fills CONNCATID, CATNAME1 and
 * CATNAME2 from the text of matching child tags after Utils.decryptFromAESString. It adds the
 * object when Entity closes. A parse or I/O failure dismisses the progress indicator through
 * ProgressManager and returns null.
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

public class SACategoryList {

    public String CONNCATID;
    public String CATNAME1;
    public String CATNAME2;

    public List<SACategoryList> parseToResponseXml(String xmlStr) {
        SACategoryList itemData = null;
        List<SACategoryList> itemDatas = null;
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
                        itemDatas = new ArrayList<SACategoryList>();
                        break;
                    case XmlPullParser.START_TAG:
                        name = parser.getName();
                        // The Entity match is case-sensitive here while the end-tag check ignores
                        // case; child tags outside any Entity are skipped because itemData is
                        // still null.
                        if (name.equals("Entity")) {
                            itemData = new SACategoryList();
                        } else if (itemData != null) {
                            switch (name) {
                                case "CONNCATID":
                                    // nextText consumes the element's text and stops on its end
                                    // tag, so that end tag never reaches the END_TAG case.
                                    itemData.CONNCATID = Utils.decryptFromAESString(parser.nextText());
                                    break;
                                case "CATNAME1":
                                    itemData.CATNAME1 = Utils.decryptFromAESString(parser.nextText());
                                    break;
                                case "CATNAME2":
                                    itemData.CATNAME2 = Utils.decryptFromAESString(parser.nextText());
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
            // Items collected before the error are dropped, and the caller gets null, not a
            // partial list; a document without Entity elements gives an empty list instead.
            ProgressManager.dismissProgress();
            return null;
        } catch (IOException e) {
            ProgressManager.dismissProgress();
            return null;
        }
        return itemDatas;
    }
}
