/*
 * Reads a configuration reply with a namespace-aware pull parser. At each closing tag whose local
 * name it recognises, it takes the text gathered since the start tag and decrypts it with
 * Utils.decryptFromAESString. The value is then either saved through Common.saveDataToPref under a
 * fixed key or written straight into static fields of Common and Utils. When the document end is
 * reached, the listener passed in gets onTokenRequestComplete(true). A parse or read error prints
 * the stack trace, and the listener is not called. Nothing is returned: the results live only in
 * preferences and static fields.
 */
package com.meltefen.api.model;

import android.content.Context;
import android.util.Log;

import com.meltefen.api.TaskCompleted;
import com.meltefen.utils.Common;
import com.meltefen.utils.Utils;

import java.io.IOException;
import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class Tokens {


    /**
     * These are element names looked for in the reply, not values; each one maps to exactly one
     * branch in parseTokeXml.
     */
    private static final String sapUsername = "SapPIUser";
    private static final String sapPassword = "SapPIPwrd";
    private static final String sapWebLink = "SapPIURL";
    private static final String token = "SecToken";
    private static final String fileUploadURL = "FileUpldURL";
    private static final String SAFileURL = "SAFileURL";
    private static final String OSFileURL = "OSFileURL";
    private static final String OthFileUpldURL = "OthFileUpldURL";
    private static final String pgURL = "PGReqURL";
    private static final String bankID = "NIBankID";
    private static final String bankChannelID = "NIChannelID";
    private static final String eDirhamID = "EDBankID";
    private static final String eDirhamChannelID = "EDChannelID";
    /**
     * Listener from the latest parseTokeXml call; it is set before parsing starts, so it is in
     * place for the completion callback.
     */
    private TaskCompleted mCallback;

    /**
     * context is needed for every preference write, and result must be a complete XML string
     * because it is wrapped in a StringReader. Tags may arrive in any order. A tag that is absent
     * leaves whatever was stored before, because each branch writes only when its tag is seen.
     */
    public void parseTokeXml(TaskCompleted listener, String result, Context context) {

        XmlPullParserFactory pullParserFactory;
        // text holds the character data since the last start tag: for <A>x</A> it is x at A's end
        // tag, and an empty <A/> gives an empty string because START_TAG resets it.
        String text = "";
        try {

            mCallback = listener;
            pullParserFactory = XmlPullParserFactory.newInstance();
            // Namespace awareness makes getName() return the local name, so a prefixed tag such as
            // p:ModuleStat still matches ModuleStat.
            pullParserFactory.setNamespaceAware(true);
            XmlPullParser parser = pullParserFactory.newPullParser();


            parser.setInput(new StringReader(result));

            // The first event is START_DOCUMENT, which no case handles, so the first next() simply
            // moves on to the root tag.
            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String name;
                name = parser.getName();
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        text = "";
                        break;
                    // For a tag with children, the closing tag sees whatever text came last inside
                    // it, such as whitespace after the last child, so only leaf elements give
                    // usable values.
                    case XmlPullParser.TEXT:
                        text = parser.getText();
                        break;
                    case XmlPullParser.END_TAG:
                        // Each check below is a separate if, not else-if; all the names are
                        // distinct, so at most one branch runs per closing tag.
                        name = parser.getName();
                        if (name.equals(sapUsername)) {
                            String uName = text;
                            uName = Utils.decryptFromAESString(uName);
                            // The credential and base URL tags save under key constants from
                            // Common, while most later tags use string literal keys, so readers
                            // must spell those keys exactly the same way.
                            Common.saveDataToPref(Common.sapuserNameIdentifier, uName,context);
                        }
                        if (name.equals(sapPassword)) {
                            String pass = text;
                            pass = Utils.decryptFromAESString(pass);
                            Common.saveDataToPref(Common.sapuserPasswordIdentifier, pass,context);
                        }

                        if (name.equals(token)) {
                            // The token text is saved exactly as received, with no decryption
                            // step, unlike every other tag handled here.
                            Common.saveDataToPref(Common.tokenIdentifier, text,context);
                        }

                        if (name.equals(sapWebLink)) {
                            String weblink = text;
                            weblink = Utils.decryptFromAESString(weblink);
                            Common.saveDataToPref(Common.sapBaseUrlIdentifier, weblink,context);
                        }

                        if (name.equals(fileUploadURL)) {
                            String filepath = text;
                            filepath = Utils.decryptFromAESString(filepath);
                            Log.d("fileUploadURL Response:", filepath);
                            Common.saveDataToPref("FileUpldURLIdentifier", filepath,context);
                        }

                        if (name.equals(SAFileURL)) {
                            String filepath = text;
                            filepath = Utils.decryptFromAESString(filepath);
                            Log.d("fileUploadURL Response:", filepath);
                            Common.saveDataToPref("SAFileURLIdentifier", filepath,context);
                        }

                        if (name.equals(OSFileURL)) {
                            String filepath = text;
                            filepath = Utils.decryptFromAESString(filepath);
                            Log.d("OSFileURL Response:", filepath);
                            Common.saveDataToPref("OSFileURLIdentifier", filepath,context);
                        }

                        if (name.equals(OthFileUpldURL)) {
                            String filepath = text;
                            filepath = Utils.decryptFromAESString(filepath);
                            Log.d("Oth File Upld URL:", filepath);
                            Common.saveDataToPref("OthFileUpldURLIdentifier", filepath,context);
                        }

                        if (name.equals(pgURL)) {
                            // The local pgURL here, and the bankID locals below, reuse the names
                            // of the tag constants, so inside their blocks those names mean the
                            // decrypted value, not the tag name.
                            String pgURL = text;
                            pgURL = Utils.decryptFromAESString(pgURL);
                            Common.saveDataToPref("PGReqURLIdentifier", pgURL, context);
                        }

                        if (name.equals(bankID)) {
                            String bankID = text;
                            bankID = Utils.decryptFromAESString(bankID);
                            Common.saveDataToPref("NIBankIDIdentifier", bankID, context);
                        }

                        if (name.equals(bankChannelID)) {
                            String channelID = text;
                            channelID = Utils.decryptFromAESString(channelID);
                            Common.saveDataToPref("NIChannelIDIdentifier", channelID, context);
                        }

                        if (name.equals(eDirhamID)) {
                            // bankID and channelID repeat the local names from the NIBankID and
                            // NIChannelID branches, which is legal because each if block has its
                            // own scope; this pair saves under its own keys.
                            String bankID = text;
                            bankID = Utils.decryptFromAESString(bankID);
                            Common.saveDataToPref("EDBankIDIdentifier", bankID, context);
                        }

                        if (name.equals(eDirhamChannelID)) {
                            String channelID = text;
                            channelID = Utils.decryptFromAESString(channelID);
                            Common.saveDataToPref("EDChannelIDIdentifier", channelID, context);
                        }

                        if (name.equals("ModuleStat")) {
                            String moduleStatusCheck = text;
                            moduleStatusCheck = Utils.decryptFromAESString(moduleStatusCheck);
                            // ModuleStat, AndVersion and HMSVersion values are only decrypted and
                            // saved here; nothing in this class compares them or acts on them.
                            Common.saveDataToPref("ModuleStatusCheckIdentifier", moduleStatusCheck, context);
                        }

                        if (name.equals("AndVersion")) {
                            String appVersionCheck = text;
                            appVersionCheck = Utils.decryptFromAESString(appVersionCheck);
                            Common.saveDataToPref("appVersionCheckIdentifier", appVersionCheck, context);
                        }

                        if (name.equals("HMSVersion")) {
                            String hmsVersionCheck = text;
                            hmsVersionCheck = Utils.decryptFromAESString(hmsVersionCheck);
                            Common.saveDataToPref("hmsVersionCheckIdentifier", hmsVersionCheck, context);
                        }

                        if (name.equals("DynPath")) {
                            String dynamicPathName = text;
                            dynamicPathName = Utils.decryptFromAESString(dynamicPathName);
                            // DynPath is not saved to preferences. It sets Common.folderPathName
                            // and rebuilds the encrypted base URL in Utils from Utils' base URL
                            // field plus the path, each with a trailing slash: a decrypted abc
                            // gives abc/ and base + abc/. Because the URL is rebuilt from the base
                            // rather than appended to, a repeated DynPath tag replaces the earlier
                            // one.
                            Common.folderPathName = dynamicPathName + "/";
                            Utils.COLD_FUSION_BaseURL_ENCRYPTION = Utils.COLD_FUSION_BaseURL + dynamicPathName + "/";
                        }

                        if (name.equals("AttributePath")) {
                            String dynamicPathName = text;
                            dynamicPathName = Utils.decryptFromAESString(dynamicPathName);
                            Common.atributePathName = dynamicPathName;
                            // The decrypted AttributePath becomes the namespace bound to the mob
                            // prefix in a SOAP envelope opening, stored in a static Utils field.
                            // The string ends just after the opening Body tag, so whatever uses it
                            // must append the body content and the closing tags.
                            Utils.commonSoapHeaderForColdFusionSecure = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:mob=\"" + Common.atributePathName + "\"><soapenv:Header/><soapenv:Body>";
                        }

                        if (name.equals("OtFileLink")) {
                            String openTextFileLink = text;
                            openTextFileLink = Utils.decryptFromAESString(openTextFileLink);
                            // The link and API-key tags here follow the same decrypt-and-save
                            // pattern, each under a literal key whose capitalisation readers must
                            // match.
                            Common.saveDataToPref("openTextFileLinKIdentifier", openTextFileLink, context);
                        }

                        if (name.equals("NGeniusAPIKey")) {
                            String nGeniusAPIKey = text;
                            nGeniusAPIKey = Utils.decryptFromAESString(nGeniusAPIKey);
                            Common.saveDataToPref("nGeniusAPIKeyIdentifier", nGeniusAPIKey, context);
                        }

                        if (name.equals("NGeniusTokenURL")) {
                            String nGeniusTokenURL = text;
                            nGeniusTokenURL = Utils.decryptFromAESString(nGeniusTokenURL);
                            Common.saveDataToPref("nGeniusTokenURLIdentifier", nGeniusTokenURL, context);
                        }

                        if (name.equals("ChangeOwnerFees")) {
                            String ChangeOwnerFees = text;
                            ChangeOwnerFees = Utils.decryptFromAESString(ChangeOwnerFees);
                            // From here on, the fee and display-flag tags save under keys
                            // identical to their own tag names.
                            Common.saveDataToPref("ChangeOwnerFees", ChangeOwnerFees, context);
                        }

                        if (name.equals("NoLiabilityCertificateFees")) {
                            String noLiabilityCertificateFees = text;
                            noLiabilityCertificateFees = Utils.decryptFromAESString(noLiabilityCertificateFees);
                            Common.saveDataToPref("NoLiabilityCertificateFees", noLiabilityCertificateFees, context);
                        }
                        if (name.equals("MeterShiftingElectricity")) {
                            String MeterShiftingElectricity = text;
                            MeterShiftingElectricity = Utils.decryptFromAESString(MeterShiftingElectricity);
                            Common.saveDataToPref("MeterShiftingElectricity", MeterShiftingElectricity, context);
                        }
                        if (name.equals("MeterShiftingWater")) {
                            String MeterShiftingWater = text;
                            MeterShiftingWater = Utils.decryptFromAESString(MeterShiftingWater);
                            Common.saveDataToPref("MeterShiftingWater", MeterShiftingWater, context);
                        }
                        if (name.equals("MeterShiftingElectricityWater")) {
                            String MeterShiftingElectricityWater = text;
                            MeterShiftingElectricityWater = Utils.decryptFromAESString(MeterShiftingElectricityWater);
                            Common.saveDataToPref("MeterShiftingElectricityWater", MeterShiftingElectricityWater, context);
                        }
                        if (name.equals("ServiceShiftingElectricity")) {
                            String ServiceShiftingElectricity = text;
                            ServiceShiftingElectricity = Utils.decryptFromAESString(ServiceShiftingElectricity);
                            Common.saveDataToPref("ServiceShiftingElectricity", ServiceShiftingElectricity, context);
                        }
                        if (name.equals("ServiceShiftingWater")) {
                            String ServiceShiftingWater = text;
                            ServiceShiftingWater = Utils.decryptFromAESString(ServiceShiftingWater);
                            Common.saveDataToPref("ServiceShiftingWater", ServiceShiftingWater, context);
                        }
                        if (name.equals("PermDicsonnectionElectricity")) {
                            String PermDicsonnectionElectricity = text;
                            PermDicsonnectionElectricity = Utils.decryptFromAESString(PermDicsonnectionElectricity);
                            Common.saveDataToPref("PermDicsonnectionElectricity", PermDicsonnectionElectricity, context);
                        }
                        if (name.equals("PermDicsonnectionWater")) {
                            String PermDicsonnectionWater = text;
                            PermDicsonnectionWater = Utils.decryptFromAESString(PermDicsonnectionWater);
                            Common.saveDataToPref("PermDicsonnectionWater", PermDicsonnectionWater, context);
                        }

                        if (name.equals("UaePassLoginButtonDisplayFlag")) {
                            String UaePassLoginButtonDisplayFlag = text;
                            UaePassLoginButtonDisplayFlag = Utils.decryptFromAESString(UaePassLoginButtonDisplayFlag);
                            Common.saveDataToPref("UaePassLoginButtonDisplayFlag", UaePassLoginButtonDisplayFlag, context);
                        }

                        if (name.equals("UaePassClientId")) {
                            // These tags go only into static Common fields, not into preferences,
                            // so their values are held in memory for the running process and are
                            // not persisted by this method.
                            Common.UaePassClientId=Utils.decryptFromAESString(text);
                        }


                        if (name.equals("UaePassClientSecret")) {
                            Common.UaePassClientSecret=Utils.decryptFromAESString(text);
                        }

                        if (name.equals("UaePassRedirectUrl")) {
                            Common.UaePassRedirectUrl=Utils.decryptFromAESString(text);
                        }

                        if (name.equals("UaePassDocSignScope")) {
                            Common.UaePassDocSignScope=Utils.decryptFromAESString(text);
                        }

                        if (name.equals("UaePassResponseType")) {
                            Common.UaePassResponseType=Utils.decryptFromAESString(text);
                        }

                        if (name.equals("UaePassScope")) {
                            Common.UaePassScope=Utils.decryptFromAESString(text);
                        }

                        if (name.equals("UaePass")) {
                            Common.UaePass=Utils.decryptFromAESString(text);
                        }
                        if (name.equals("UaePassAcrWebVal")) {
                            Common.UaePassAcrWebVal=Utils.decryptFromAESString(text);
                        }
                        if (name.equals("UaePassPackageId")) {
                            Common.UaePassPackageId=Utils.decryptFromAESString(text);
                        }
                        if (name.equals("UaePassQaPackageId")) {
                            Common.UaePassQaPackageId=Utils.decryptFromAESString(text);
                        }

                        if (name.equals("UaePassMaintenenceFlag")) {
                            String UaePassMaintenenceFlag = text;
                            UaePassMaintenenceFlag = Utils.decryptFromAESString(UaePassMaintenenceFlag);
                            // Unlike the neighbouring tags written to static fields, the
                            // maintenance flag is saved to preferences, with
                            // Common.UaePassMaintenenceFlag as its key.
                            Common.saveDataToPref(Common.UaePassMaintenenceFlag, UaePassMaintenenceFlag, context);
                        }
                        break;
                }


                // next() advances to the following event, and END_DOCUMENT ends the loop, so the
                // callback below runs only after the whole reply has been read.
                eventType = parser.next();
            }

            // Reports success with true; no path in this method reports false, so a failed parse
            // produces no callback at all.
            mCallback.onTokenRequestComplete(true);

        } catch (XmlPullParserException | IOException e) {
            // The exception is printed and swallowed. Values saved before the error stay saved,
            // and static fields keep whatever was set up to that point.
            e.printStackTrace();

        }

    }

}
