package com.meltefen.api.model;

import android.util.Log;

import com.meltefen.utils.ProgressManager;
import com.meltefen.utils.Utils;

import java.io.IOException;
import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Parses the pulse response inside its constructor. Any field whose tag is missing, or not reached
 * before a parse error, stays null.
 */
public class LanriDorModel {

    String SuccessCode, SuccessMessage, pulseTokenVal;

    public String getSuccessCode() {
        return SuccessCode;
    }

    public void setSuccessCode(String successCode) {
        SuccessCode = successCode;
    }

    public String getSuccessMessage() {
        return SuccessMessage;
    }

    public void setSuccessMessage(String successMessage) {
        SuccessMessage = successMessage;
    }

    public String getPulseTokenVal() {
        return pulseTokenVal;
    }

    public void setPulseTokenVal(String pulseTokenVal) {
        this.pulseTokenVal = pulseTokenVal;
    }

    /**
     * The progress indicator is dismissed before parsing, so it closes even if parsing fails. The
     * whole raw response goes to the debug log.
     */
    public LanriDorModel(String responseResult) {
        Log.d(" error API:->", responseResult);
        ProgressManager.dismissProgress();

        try {
            String text = "";

            //create a parser factory

            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();

            // Namespace awareness makes getName return the local name, so prefixed tags still
            // match the plain names below.
            factory.setNamespaceAware(true);

            //get a new instance of the parser

            XmlPullParser xpp = factory.newPullParser();

            //feed the response as input to the parser

            xpp.setInput(new StringReader(responseResult));

            //get the first event type

            int eventType = xpp.getEventType();

            //loop through the document till reach the end of it

            while (eventType != XmlPullParser.END_DOCUMENT) {

                // get the name of the current tag

                String tagname = xpp.getName();

                //determine which event we are on

                switch (eventType) {

                    case XmlPullParser.START_TAG:

                        break;

                    // text keeps the latest text event, including whitespace between tags. An
                    // empty element raises no text event, so its END_TAG reuses the previous
                    // value.
                    case XmlPullParser.TEXT:

                        //get the value of a particular tag

                        text = xpp.getText();

                        break;

                    case XmlPullParser.END_TAG:

                        //determine which tag we are on; values arrive AES-encrypted

                        if (tagname.equals("SuccessCode")) {

                            this.setSuccessCode(Utils.decryptFromAESString(text));
                        }

                        if (tagname.equals("SuccessMessage")) {

                            this.setSuccessMessage(Utils.decryptFromAESString(text));
                        }


                        if (tagname.equals("pulseTokenVal")) {

                            this.setPulseTokenVal(Utils.decryptFromAESString(text));
                        }

                        break;

                    default:

                        break;

                }

                //get the next event type

                eventType = xpp.next();
            }

        } catch (XmlPullParserException | IOException e) {

            // Parse and I/O errors are swallowed here, and values set before the failure remain.
            ProgressManager.dismissProgress();
        }
    }

}
