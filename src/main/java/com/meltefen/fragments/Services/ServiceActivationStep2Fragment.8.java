package com.meltefen.fragments.Services;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;
import androidx.fragment.app.Fragment;

import com.crowdfire.cfalertdialog.CFAlertDialog;
import com.meltefen.R;
import com.meltefen.api.SOAPRequest;
import com.meltefen.api.TaskCompleted;
import com.meltefen.api.model.SACategoryList;
import com.meltefen.api.model.SACityList;
import com.meltefen.api.model.SAFileList;
import com.meltefen.api.model.SASubCategoryList;
import com.meltefen.api.model.ServiceDropDown;
import com.meltefen.interfaces.EventlistenerServiceActivation;
import com.meltefen.utils.Common;
import com.meltefen.utils.ProgressManager;
import com.meltefen.utils.Utils;
import java.io.IOException;
import java.io.StringReader;
import java.net.URLDecoder;
import java.util.List;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Second step of service activation. It loads the dropdown lists one request at a time, because
 * each response in onTaskComplete starts the next request, and it also handles the submit
 * response. Every name array is parallel to its ID array, so index i in one matches index i in the
 * other.
 */
public class ServiceActivationStep2Fragment extends Fragment implements TaskCompleted, DatePickerDialog.OnDateSetListener {

    Activity activity;
    Context contexts;

    private EventlistenerServiceActivation listener;
    String customerTypeID,categoryID,titleID,emiratesID,nationalityID;
    Boolean isNationality,isTitle;
    String[] customerTypeIDList,customerTypeNameList,categoryTypeNameList,categoryTypeIDList,subCategoryTypeNameList,subCategoryTypeIDList,
            titleNameList,titleIDList,emiratesNameList,emiratesIDList,nationalityNameList,nationalityIDList,cityNameList,cityIDList,
            poBoxCityNameList,poBoxCityIDList,fileIDList,fileSizeList,fileNameList;

    /* Api Call - Current Function Name */
    String apiCall;
    TextView tv_step2_title,tv_step2_nationality;

    /**
     * The dialog cannot be cancelled, so the only way out is OK. OK dismisses the dialog and tells
     * the listener to finish the flow.
     */
    public void goToMainMenu() {
        CFAlertDialog.Builder builder = new CFAlertDialog.Builder(activity);
        builder.setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT);
        builder.setCornerRadius(50);
        builder.setCancelable(false);
        builder.setTextGravity(Gravity.CENTER_HORIZONTAL);
        builder.setHeaderView(R.layout.dialog_logout_layout);
        builder.setTitle(getString(R.string.REG2_02));
        builder.setMessage(getString(R.string.GENERAL_ERROR_MESSAGE));

        builder.addButton(activity.getString(R.string.OK), Color.parseColor("#FFFFFF"), Color.parseColor("#EA4762"),
                CFAlertDialog.CFAlertActionStyle.NEGATIVE, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        listener.safinishButtonClicked();
                    }
                });

        builder.show();
    }

    @Override
    public void onTaskFailure(String code, String errorMessage) {

        // This message is used only for a "04" code on the file list or category lookup.
        String message = getString(R.string.PLEASE_SELECT) + " " + getString(R.string.NEXT) + " " + getString(R.string.CATEGORY);

        // A submit failure always ends the flow, whatever the code is.
        if (apiCall.equals("SAPSubmit")) {
            goToMainMenu();
        }
        else if ((code.equals("04") && apiCall.equals("getFIleList")) || (code.equals("04") && apiCall.equals("categoryType"))) {
            Utils.alertShow(getString(R.string.NO_RECORDS_TITLE), message, activity);
        }

        else if (code.equals("04")) {
            Utils.alertShow(getString(R.string.ALERT), getString(R.string.NO_RECORDS_TITLE), activity);
        }
        else {
            Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), activity);
        }
    }

    /**
     * Reads SuccessCode and ReferenceNumber from the submit response. Both are AES-encrypted, so
     * they are decrypted here.
     */
    private void parseSAPResponceXml(String xmlData) {

        try {
            // This defaults to a failure value. A response with no SuccessCode element therefore
            // goes to the main menu instead of the next step.
            String successCode = "99";
            String text = "";
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();

            xpp.setInput( new StringReader( xmlData ) );
            int eventType = xpp.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {

                // This is null for TEXT events. It is read only in the END_TAG branch, where it
                // always names the closing element.
                String tagname = xpp.getName();

                switch (eventType){
                    case XmlPullParser.START_TAG:
                        break;
                    case XmlPullParser.TEXT:
                        // Each END_TAG uses the most recent text event. An element with no text
                        // would pick up whatever text came just before it.
                        text = xpp.getText();
                        break;
                    case XmlPullParser.END_TAG:
                        if(tagname.equals("SuccessCode")){
                            successCode = Utils.decryptFromAESString(text);
                        }
                        if (tagname.equals("ReferenceNumber")) {
                            // The reference number is kept in shared state for later steps.
                            Common.saRefferenceNo = Utils.decryptFromAESString(text);
                        }
                        break;

                    default:
                        break;
                }

                eventType = xpp.next();
            }
            // Only "00" moves on to the next step. Any other decrypted value ends the flow.
            if (successCode.equals("00")) {
                listener.saStep2ButtonClicked();
            }
            else {
                goToMainMenu();
            }
        } catch (XmlPullParserException | IOException e) {
            // Parse errors show the dialog on the UI thread.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    goToMainMenu();
                }
            });
        }
    }

    /**
     * This is the first link in the chain customer type → category → nationality → title →
     * emirates → PO box city. Only this call shows the progress indicator, and the PO box response
     * hides it.
     */
    public void getCustomerTypeList() {

        ProgressManager.showProgress(contexts);
        apiCall = "getCustomerType";
        Common.isFromSAP = false;

        String secToken = Common.getDataFromPref(Common.tokenIdentifier, contexts);

        // The security token is sent as stored, while the dropdown selector is AES-encrypted.
        String soapBody = Utils.commonSoapHeaderForColdFusionSecure + "<mob:CustSADropDownVal><mob:valSecToken>" + secToken + "</mob:valSecToken>" +
                "<mob:valDDType>" + Utils.encryptToAESString("4") + "</mob:valDDType></mob:CustSADropDownVal>" + Utils.commonSoapEndForColdFusion;

        new SOAPRequest(this, Utils.getCitySoapAction, soapBody,
                Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.serviceActivationReqMethod, getActivity()).execute();
    }

    public void getCategoryTypeList() {

        apiCall = "getCategoryType";
        Common.isFromSAP = false;

        String secToken = Common.getDataFromPref(Common.tokenIdentifier, contexts);

        String soapBody =  Utils.commonSoapHeaderForColdFusionSecure + "<mob:CustSADropDownVal><mob:valSecToken>" + secToken + "</mob:valSecToken>" +
                "<mob:valPremType>" + Utils.encryptToAESString(Common.saStep1IdType) + "</mob:valPremType></mob:CustSADropDownVal>" + Utils.commonSoapEndForColdFusion;

        new SOAPRequest(this, Utils.getCitySoapAction, soapBody,
                Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.serviceActivationReqMethod, getActivity()).execute();
    }

    /**
     * This call starts a separate chain: sub-category → file list. It needs categoryID to be set
     * first.
     */
    public void getSubCategoryTypeList() {

        ProgressManager.showProgress(contexts);
        apiCall = "getSubCategoryType";
        Common.isFromSAP = false;

        String secToken = Common.getDataFromPref(Common.tokenIdentifier, contexts);

        String soapBody = Utils.commonSoapHeaderForColdFusionSecure + "<mob:CustSADropDownVal><mob:valSecToken>" + secToken + "</mob:valSecToken>" +
                "<mob:valConCatType>" + Utils.encryptToAESString(Common.saStep1IdType) + "</mob:valConCatType><mob:valConCatID>" + Utils.encryptToAESString(categoryID)
                + "</mob:valConCatID></mob:CustSADropDownVal>" + Utils.commonSoapEndForColdFusion;

        new SOAPRequest(this, Utils.getCitySoapAction, soapBody,
                Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.serviceActivationReqMethod, getActivity()).execute();
    }

    public void getNationalityList() {

        apiCall = "getNationality";
        Common.isFromSAP = false;

        String secToken = Common.getDataFromPref(Common.tokenIdentifier, contexts);

        String soapBody =  Utils.commonSoapHeaderForColdFusionSecure + "<mob:CustSADropDownVal><mob:valSecToken>" + secToken + "</mob:valSecToken>" +
                "<mob:valDDType>" + Utils.encryptToAESString("6") + "</mob:valDDType></mob:CustSADropDownVal>" + Utils.commonSoapEndForColdFusion;

        new SOAPRequest(this, Utils.getCitySoapAction, soapBody,
                Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.serviceActivationReqMethod, getActivity()).execute();
    }

    public void getTitleList() {

        String type;
        // Purpose of use "1" asks for dropdown type "1". Every other value asks for type "7".
        if (Common.saStep1PurposeOfUSeID.equals("1")) {
            type = "1";
        }else {
            type = "7";
        }

        apiCall = "getTitle";
        Common.isFromSAP = false;

        String secToken = Common.getDataFromPref(Common.tokenIdentifier, contexts);

        String soapBody =  Utils.commonSoapHeaderForColdFusionSecure + "<mob:CustSADropDownVal><mob:valSecToken>" + secToken + "</mob:valSecToken>" +
                "<mob:valDDType>" + Utils.encryptToAESString(type) + "</mob:valDDType></mob:CustSADropDownVal>" + Utils.commonSoapEndForColdFusion;

        new SOAPRequest(this, Utils.getCitySoapAction, soapBody,
                Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.serviceActivationReqMethod, getActivity()).execute();
    }

    public void getEmiratesList() {

        apiCall = "getEmirates";
        Common.isFromSAP = false;

        String secToken = Common.getDataFromPref(Common.tokenIdentifier, contexts);

        String soapBody =  Utils.commonSoapHeaderForColdFusionSecure + "<mob:CustSADropDownVal><mob:valSecToken>" + secToken + "</mob:valSecToken>" +
                "<mob:valDDType>" + Utils.encryptToAESString("3") + "</mob:valDDType></mob:CustSADropDownVal>" + Utils.commonSoapEndForColdFusion;

        new SOAPRequest(this, Utils.getCitySoapAction, soapBody,
                Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.serviceActivationReqMethod, getActivity()).execute();
    }

    /**
     * This call is standalone and ends its own progress indicator. It needs emiratesID to be set
     * first.
     */
    public void getCityList() {

        ProgressManager.showProgress(contexts);
        apiCall = "getCityList";
        Common.isFromSAP = false;

        String secToken = Common.getDataFromPref(Common.tokenIdentifier, contexts);

        String soapBody =  Utils.commonSoapHeaderForColdFusionSecure + "<mob:CustSADropDownVal><mob:valSecToken>" + secToken + "</mob:valSecToken>" +
                "<mob:valEmirates>" + Utils.encryptToAESString(emiratesID) + "</mob:valEmirates></mob:CustSADropDownVal>" + Utils.commonSoapEndForColdFusion;

        new SOAPRequest(this, Utils.getCitySoapAction, soapBody,
                Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.serviceActivationReqMethod, getActivity()).execute();
    }

    public void getPOBoxCityList() {

        apiCall = "getPOBoxCityList";
        Common.isFromSAP = false;

        String secToken = Common.getDataFromPref(Common.tokenIdentifier, contexts);

        String soapBody =  Utils.commonSoapHeaderForColdFusionSecure + "<mob:CustSADropDownVal><mob:valSecToken>" + secToken + "</mob:valSecToken>" +
                "<mob:valDDType>" + Utils.encryptToAESString("11") + "</mob:valDDType></mob:CustSADropDownVal>" + Utils.commonSoapEndForColdFusion;

        new SOAPRequest(this, Utils.getCitySoapAction, soapBody,
                Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.serviceActivationReqMethod, getActivity()).execute();
    }

    /**
     * It needs customerTypeID to be set first. The response fills the document arrays and then
     * shows the documents.
     */
    public void getFileList() {

        apiCall = "getFIleList";
        Common.isFromSAP = false;

        String secToken = Common.getDataFromPref(Common.tokenIdentifier, contexts);

        String soapBody = Utils.commonSoapHeaderForColdFusionSecure + "<mob:CustSADropDownVal><mob:valSecToken>" + secToken + "</mob:valSecToken>" +
                "<mob:valAccountClass>" + Utils.encryptToAESString(Common.saStep1IdType) + "</mob:valAccountClass><mob:valOwnerType>" +
                Utils.encryptToAESString(customerTypeID) + "</mob:valOwnerType></mob:CustSADropDownVal>" + Utils.commonSoapEndForColdFusion;

        new SOAPRequest(this, Utils.getCitySoapAction, soapBody,
                Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.serviceActivationReqMethod, getActivity()).execute();
    }

    @Override
    public void onTokenRequestComplete(Boolean aBoolean) {

    }

    @Override
    public void onTaskComplete(String result) throws IOException, XmlPullParserException {

        String locale;

        // The switch reads apiCall before any next request overwrites it. That is why each case
        // can start the next call before parsing its own result.
        switch (apiCall){
            case "getCustomerType":
                // The chain moves on before this result is parsed. A parse exception here
                // therefore does not stop the next request.
                getCategoryTypeList();

                locale = Common.getDataFromPref(Common.languageIdentifier, contexts);

                List<ServiceDropDown> customerType = new ServiceDropDown().parseToResponseXml(result);
                customerTypeNameList = new String[customerType.size()];
                customerTypeIDList = new String[customerType.size()];

                for (int i=0; i<customerType.size(); i++) {
                    // Any locale other than "en" takes the Arabic value.
                    customerTypeNameList[i] = locale.equals("en") ? customerType.get(i).VALUE_EN : customerType.get(i).VALUE_AR;
                    customerTypeIDList[i] = customerType.get(i).DDVALUE;
                }

                break;

            case "getCategoryType":
                getNationalityList();
                locale = Common.getDataFromPref(Common.languageIdentifier, contexts);

                List<SACategoryList> categoryType = new SACategoryList().parseToResponseXml(result);
                categoryTypeNameList = new String[categoryType.size()];
                categoryTypeIDList = new String[categoryType.size()];

                for (int i=0; i<categoryType.size(); i++) {
                    categoryTypeNameList[i] = locale.equals("en") ? categoryType.get(i).CATNAME1 : categoryType.get(i).CATNAME2;
                    categoryTypeIDList[i] = categoryType.get(i).CONNCATID;
                }

                break;

            case "getSubCategoryType":

                getFileList();
                locale = Common.getDataFromPref(Common.languageIdentifier, contexts);

                List<SASubCategoryList> subCategoryType = new SASubCategoryList().parseToResponseXml(result);
                subCategoryTypeNameList = new String[subCategoryType.size()];
                subCategoryTypeIDList = new String[subCategoryType.size()];

                for (int i=0; i<subCategoryType.size(); i++) {
                    subCategoryTypeNameList[i] = locale.equals("en") ? subCategoryType.get(i).PREMISENAME1 : subCategoryType.get(i).PREMISENAME2;
                    subCategoryTypeIDList[i] = subCategoryType.get(i).DDVALUE;
                }

                break;

            case "getNationality":
                getTitleList();
                locale = Common.getDataFromPref(Common.languageIdentifier, contexts);

                List<ServiceDropDown> nationality = new ServiceDropDown().parseToResponseXml(result);
                nationalityNameList = new String[nationality.size()];
                nationalityIDList = new String[nationality.size()];

                for (int i=0; i<nationality.size(); i++) {
                    String name = locale.equals("en") ? nationality.get(i).VALUE_EN : nationality.get(i).VALUE_AR;
                    // In Arabic, a missing Arabic name falls back to the English one.
                    if (nationality.get(i).VALUE_AR == null && locale.equals("ar")) {
                        name = nationality.get(i).VALUE_EN;
                    }
                    nationalityNameList[i] = name;
                    nationalityIDList[i] = nationality.get(i).DDVALUE;

                    // This preselects the saved nationality when its ID is in the list.
                    // nationalityID must be non-null by now, because equals is called on it.
                    if (nationalityID.equals(nationalityIDList[i])) {
                        tv_step2_nationality.setText(nationalityNameList[i]);
                        isNationality = true;
                    }
                }

                break;

            case "getTitle":
                getEmiratesList();
                locale = Common.getDataFromPref(Common.languageIdentifier, contexts);

                List<ServiceDropDown> titleType = new ServiceDropDown().parseToResponseXml(result);
                titleNameList = new String[titleType.size()];
                titleIDList = new String[titleType.size()];

                for (int i=0; i<titleType.size(); i++) {
                    if (locale.equals("en")) {
                        titleNameList[i] = titleType.get(i).VALUE_EN;
                    }
                    else {
                        // In Arabic, a null or empty Arabic title falls back to English.
                        titleNameList[i] = titleType.get(i).VALUE_AR != null && !titleType.get(i).VALUE_AR.isEmpty() ? titleType.get(i).VALUE_AR : titleType.get(i).VALUE_EN;
                    }
                    titleIDList[i] = titleType.get(i).DDVALUE;

                    // This preselects the saved title when its ID matches. titleID must be
                    // non-null by now.
                    if (titleID.equals(titleType.get(i).DDVALUE)) {
                        tv_step2_title.setText(titleNameList[i]);
                        isTitle = true;
                    }
                }

                break;

            case "getEmirates":
                // The PO box city list is the last request in the first chain.
                getPOBoxCityList();
                locale = Common.getDataFromPref(Common.languageIdentifier, contexts);

                List<ServiceDropDown> emirates = new ServiceDropDown().parseToResponseXml(result);
                emiratesNameList = new String[emirates.size()];
                emiratesIDList = new String[emirates.size()];

                for (int i=0; i<emirates.size(); i++) {
                    emiratesNameList[i] = locale.equals("en") ? emirates.get(i).VALUE_EN : emirates.get(i).VALUE_AR;
                    emiratesIDList[i] = emirates.get(i).DDVALUE;
                }

                break;

            case "getPOBoxCityList":
                // This ends the progress indicator that was opened by getCustomerTypeList.
                ProgressManager.dismissProgress();
                locale = Common.getDataFromPref(Common.languageIdentifier, contexts);

                List<ServiceDropDown> poBoxCity = new ServiceDropDown().parseToResponseXml(result);
                poBoxCityNameList = new String[poBoxCity.size()];
                poBoxCityIDList = new String[poBoxCity.size()];

                for (int i=0; i<poBoxCity.size(); i++) {
                    poBoxCityNameList[i] = locale.equals("en") ? poBoxCity.get(i).VALUE_EN : poBoxCity.get(i).VALUE_AR;
                    poBoxCityIDList[i] = poBoxCity.get(i).DDVALUE;
                }

                break;

            case "getCityList":
                ProgressManager.dismissProgress();
                // City names come from one field and do not depend on the locale.
                Common.getDataFromPref(Common.languageIdentifier, contexts);

                List<SACityList> city = new SACityList().parseToResponseXml(result);
                cityNameList = new String[city.size()];
                cityIDList = new String[city.size()];

                for (int i=0; i<city.size(); i++) {
                    cityNameList[i] = city.get(i).CITY_NAME;
                    cityIDList[i] = city.get(i).CITYCODE;
                }

                break;

            case "getFIleList":
                ProgressManager.dismissProgress();
                locale = Common.getDataFromPref(Common.languageIdentifier, contexts);

                List<SAFileList> files = new SAFileList().parseToResponseXml(result);
                fileIDList = new String[files.size()];
                fileNameList = new String[files.size()];
                fileSizeList = new String[files.size()];

                for (int i=0; i<files.size(); i++) {
                    // Only the English label is URL-decoded. For example, "ID%20Copy" and
                    // "ID+Copy" both become "ID Copy". The Arabic label is used exactly as
                    // received. A malformed percent escape makes decode throw
                    // IllegalArgumentException.
                    String decodedName = URLDecoder.decode(files.get(i).DOCLABLE, "UTF-8");
                    fileNameList[i] = locale.equals("en") ? decodedName : files.get(i).DOCLABLEAR;
                    fileIDList[i] = files.get(i).DOCID;
                    fileSizeList[i] = files.get(i).DOCSIZE;
                }

                // This runs only after all three file arrays are filled, so the display reads
                // complete data.
                showDocuments();

                break;

            case "SAPSubmit":
                ProgressManager.dismissProgress();
                // The progress indicator is already hidden before parsing, so the dialogs that
                // follow are not covered by it.
                parseSAPResponceXml(result);

                break;
                default:
                    break;
        }
    }
}
