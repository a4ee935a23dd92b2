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

public class BankFeeRestriction {


    public String ACCNO;
    public String NIFEE;


    /**
     * Parses every Accounts element into a new instance and leaves the receiver's own fields
     * untouched. Returns null on a parse or read error, and an empty list when no Accounts element
     * occurs.
     */
    public List<BankFeeRestriction> parseToResponseXml(String strParseXML) {
        List<BankFeeRestriction> list = null;
        try {
            XmlPullParserFactory doctorsFactory = XmlPullParserFactory.newInstance();
            // With namespace awareness, getName returns the local name, so prefixed tags still
            // match.
            doctorsFactory.setNamespaceAware(true);
            XmlPullParser doctorsParser = doctorsFactory.newPullParser();
            doctorsParser.setInput(new StringReader(strParseXML));
            int eventType = doctorsParser.getEventType();
            BankFeeRestriction doctor = null;
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        list = new ArrayList<BankFeeRestriction>();
                        break;
                    case XmlPullParser.START_TAG:
                        String name = doctorsParser.getName();
                        // Child tags seen before the first Accounts are skipped, because doctor is
                        // still null.
                        if (name.equals("Accounts")) {
                            doctor = new BankFeeRestriction();
                        } else if (doctor != null) {
                            switch (name) {
                                case "ContractAccNo":
                                    // nextText leaves the parser on this element's end tag, and
                                    // the loop's next() moves past it.
                                    doctor.ACCNO = Utils.decryptFromAESString(doctorsParser.nextText());
                                    break;

                                case "NIFees":
                                    doctor.NIFEE = Utils.decryptFromAESString(doctorsParser.nextText());
                                    break;

                            }

                        }
                        break;
                    case XmlPullParser.END_TAG:
                        if (doctorsParser.getName().equalsIgnoreCase("Accounts") && doctor != null) {
                            list.add(doctor);
                        }
                }
                eventType = doctorsParser.next();
            }
        } catch (XmlPullParserException | IOException e) {
            ProgressManager.dismissProgress();
            return null;
        }
        return list;

    }



}
