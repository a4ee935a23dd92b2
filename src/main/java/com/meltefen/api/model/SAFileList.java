/*
 * Parses an XML string into SAFileList objects, one per Entity element, each describing a document
 * entry by size, two labels, id and display order. Every value is passed through
 * Utils.decryptFromAESString. Alongside the list it writes a side result: the processed text of
 * any TemporaryRefNumber element goes into the static Common.tempColdFusionSAReffno, which is
 * shared with the rest of the program. Errors while parsing or reading dismiss the ProgressManager
 * indicator and return null.
 */
package com.meltefen.api.model;

import com.meltefen.utils.Common;
import com.meltefen.utils.ProgressManager;
import com.meltefen.utils.Utils;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class SAFileList {

    public String DOCSIZE;
    public String DOCLABLE;
    public String DOCLABLEAR;
    public String DOCID;
    /**
     * DISPORD is kept as the string read from the XML; no sorting by it happens here.
     */
    public String DISPORD;

    public List<SAFileList> parseToResponseXml(String xmlStr) {
        SAFileList itemData = null;
        List<SAFileList> itemDatas = null;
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
                        itemDatas = new ArrayList<SAFileList>();
                        break;
                    case XmlPullParser.START_TAG:
                        name = parser.getName();
                        // Checked before the Entity test and regardless of itemData, so the
                        // reference number is captured wherever the element appears. A later
                        // occurrence overwrites an earlier one, and a response without it leaves
                        // the static field's previous value in place.
                        if (name.equals("TemporaryRefNumber")) {
                            Common.tempColdFusionSAReffno = Utils.decryptFromAESString(parser.nextText());
                        }
                        // After a TemporaryRefNumber read, this test and the switch below find no
                        // match, so that tag does not touch the current item.
                        if (name.equals("Entity")) {
                            itemData = new SAFileList();
                        } else if (itemData != null) {
                            switch (name) {
                                case "DOCSIZE":
                                    itemData.DOCSIZE = Utils.decryptFromAESString(parser.nextText());
                                    break;
                                case "DOCLABLE":
                                    itemData.DOCLABLE = Utils.decryptFromAESString(parser.nextText());
                                    break;
                                case "DOCLABLEAR":
                                    itemData.DOCLABLEAR = Utils.decryptFromAESString(parser.nextText());
                                    break;
                                case "DOCID":
                                    itemData.DOCID = Utils.decryptFromAESString(parser.nextText());
                                    break;
                                case "DISPORD":
                                    itemData.DISPORD = Utils.decryptFromAESString(parser.nextText());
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
            // Returns null even if the static reference number was already updated earlier in the
            // same document.
            ProgressManager.dismissProgress();
            return null;
        } catch (IOException e) {
            ProgressManager.dismissProgress();
            return null;
        }
        return itemDatas;
    }
}
