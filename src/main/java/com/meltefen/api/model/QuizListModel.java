/*
 * Turns an XML string of quiz questions into a list of QuizListModel objects, one per QuestionInfo
 * element. parseToResponseXml walks the document with an XmlPullParser. A QuestionInfo start tag
 * opens a fresh object, and known child tags fill its public string fields after their text passes
 * through Utils.decryptFromAESString. The matching end tag appends the object to the list. A parse
 * or read error dismisses the progress indicator through ProgressManager and yields null, so
 * callers must tell null (failure) apart from an empty list (no questions).
 */
package com.meltefen.api.model;

import com.meltefen.utils.ProgressManager;
import com.meltefen.utils.Utils;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * One question with English and Arabic text for the question and four options; NumberOfOption and
 * CorrectAnswer are kept as strings and are not converted to numbers here.
 */
public class QuizListModel {
    public String QstID;
    public String QuestionEN;
    public String QuestionAR;
    public String OptionEN_1;
    public String OptionAR_1;
    public String OptionEN_2;
    public String OptionAR_2;
    public String OptionEN_3;
    public String OptionAR_3;
    public String OptionEN_4;
    public String OptionAR_4;
    public String NumberOfOption;
    public String CorrectAnswer;

    /**
     * Builds its result from new instances rather than from this object's fields, so any instance
     * can call it. Example: <QuestionInfo><QstID>a</QstID></QuestionInfo> creates one object on
     * the QuestionInfo start tag, sets QstID from the processed text of a, and adds the object on
     * the QuestionInfo end tag, giving a list of size one.
     */
    public ArrayList<QuizListModel> parseToResponseXml(String xmlStr) {
        QuizListModel itemData = null;
        ArrayList<QuizListModel> itemDatas = null;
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
                        // START_DOCUMENT is the first event reported after setInput, so the list
                        // exists before any end tag can add to it; input with no QuestionInfo
                        // element returns an empty list.
                        itemDatas = new ArrayList<QuizListModel>();
                        break;
                    case XmlPullParser.START_TAG:
                        name = parser.getName();

                        if (name.equals("QuestionInfo")) {
                            itemData = new QuizListModel();
                        } else if (itemData != null) {
                            switch (name) {
                                case "QstID":
                                    // nextText reads the element's text and leaves the parser on
                                    // that element's end tag, which the following next call steps
                                    // past; it throws XmlPullParserException if the element
                                    // contains child elements.
                                    itemData.QstID = Utils.decryptFromAESString(parser.nextText());
                                    break;
                                case "QuestionEN":
                                    itemData.QuestionEN = Utils.decryptFromAESString(parser.nextText());
                                    break;
                                case "QuestionAR":
                                    itemData.QuestionAR = Utils.decryptFromAESString(parser.nextText());
                                    break;
                                case "OptionEN_1":
                                    itemData.OptionEN_1 = Utils.decryptFromAESString(parser.nextText());
                                    break;
                                case "OptionAR_1":
                                    itemData.OptionAR_1 = Utils.decryptFromAESString(parser.nextText());
                                    break;
                                case "OptionEN_2":
                                    itemData.OptionEN_2 = Utils.decryptFromAESString(parser.nextText());
                                    break;
                                case "OptionAR_2":
                                    itemData.OptionAR_2 = Utils.decryptFromAESString(parser.nextText());
                                    break;
                                case "OptionEN_3":
                                    itemData.OptionEN_3 = Utils.decryptFromAESString(parser.nextText());
                                    break;
                                case "OptionAR_3":
                                    itemData.OptionAR_3 = Utils.decryptFromAESString(parser.nextText());
                                    break;
                                case "OptionEN_4":
                                    itemData.OptionEN_4 = Utils.decryptFromAESString(parser.nextText());
                                    break;
                                case "OptionAR_4":
                                    itemData.OptionAR_4 = Utils.decryptFromAESString(parser.nextText());
                                    break;
                                case "NumberOfOption":
                                    itemData.NumberOfOption = Utils.decryptFromAESString(parser.nextText());
                                    break;
                                case "CorrectAnswer":
                                    itemData.CorrectAnswer = Utils.decryptFromAESString(parser.nextText());
                                    break;
                            }
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        name = parser.getName();
                        // Only the QuestionInfo end tag matters here, and unlike the
                        // case-sensitive start match it compares ignoring case.
                        if (name.equalsIgnoreCase("QuestionInfo") && itemData != null) {
                            itemDatas.add(itemData);
                        }
                }
                eventType = parser.next();
            }
        } catch (XmlPullParserException e) {
            // Both failure paths dismiss the progress indicator and discard items already
            // collected, returning null rather than a partial list.
            ProgressManager.dismissProgress();
            return null;
        } catch (IOException e) {
            ProgressManager.dismissProgress();
            return null;
        }
        return itemDatas;
    }
}
