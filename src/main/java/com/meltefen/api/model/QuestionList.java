/*
 * Parses a response into a list of question records, each with an id and two text values, using a
 * pull parser. A question opening tag starts a record, and the qstid, qst1 and qst2 children are
 * decrypted with Utils.decryptFromAESString into its fields. The question closing tag then adds
 * the record to the list, which is returned.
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

public class QuestionList {

    /**
     * All three fields start null, so a question block missing a child leaves that field null.
     */
    public String qstid, qst1, qst2;

    public List<QuestionList> parseToResponseXml(String responseResult) {
        QuestionList tempList = null;
        List<QuestionList> list = null;
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser pullParser = factory.newPullParser();
            pullParser.setInput(new StringReader(responseResult));
            int eventType = pullParser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        list = new ArrayList<>();
                        break;
                    case XmlPullParser.START_TAG:
                        String name = pullParser.getName();
                        // The opening match is exact while the closing match ignores case. Tags
                        // before the first question are skipped because tempList is still null.
                        if (name.equals("question")) {
                            tempList = new QuestionList();
                        } else if (tempList != null) {
                            switch (name) {
                                case "qstid":
                                    tempList.qstid = Utils.decryptFromAESString(pullParser.nextText());
                                    break;
                                case "qst1":
                                    tempList.qst1 = Utils.decryptFromAESString(pullParser.nextText());
                                    break;
                                case "qst2":
                                    tempList.qst2 = Utils.decryptFromAESString(pullParser.nextText());
                                    break;
                            }
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        String endName = pullParser.getName();
                        if (endName.equalsIgnoreCase("question") && tempList != null) {
                            list.add(tempList);
                        }
                }
                eventType = pullParser.next();
            }
            // A response with no question blocks gives an empty list, while a parser or read error
            // dismisses the progress indicator and returns null instead.
            return list;
        } catch (XmlPullParserException | IOException ex) {
            ProgressManager.dismissProgress();
        }
        return null;
    }
}
