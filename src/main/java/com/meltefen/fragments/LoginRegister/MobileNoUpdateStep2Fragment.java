/*
 * Runs the second step of a mobile-number update: it collects a business partner number, email, ID
 * type and number, new mobile number and OTP, checks them, then sends AES-encrypted SOAP requests.
 * The Get OTP tap calls callGetOTPMethod, whose reply reaches onTaskComplete, then
 * parsesendOTPxml, which stores OTPValidatorString and starts a two-minute countdown in
 * otpManageMethod. The submit tap asks for confirmation, then submitMobileUpdate sends the
 * validator and OTP back; on success the parsed result goes to the host activity and the flow
 * moves to activity.step3. Both request methods set apiReqType before executing, and the callbacks
 * branch on it to choose a handler.
 */
package com.meltefen.fragments.LoginRegister;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.crowdfire.cfalertdialog.CFAlertDialog;
import com.meltefen.R;
import com.meltefen.activities.LoginRegister.LoginOldActivity;
import com.meltefen.activities.LoginRegister.MobileNoUpdateActivity;
import com.meltefen.api.SOAPRequest;
import com.meltefen.api.TaskCompleted;
import com.meltefen.api.model.PromiseToPayModel;
import com.meltefen.utils.Common;
import com.meltefen.utils.ProgressManager;
import com.meltefen.utils.Utils;
import com.google.android.material.textfield.TextInputLayout;

import java.io.IOException;
import java.io.StringReader;

import org.simpleframework.xml.core.Persister;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class MobileNoUpdateStep2Fragment extends Fragment implements View.OnClickListener, TaskCompleted {
    /**
     * Holds which request is in flight ("submit" or "SendOTP"); it stays null until a request
     * method runs, and the callbacks call equals on it.
     */
    String apiReqType;
    public TextInputLayout  inputLayout_bp, inputLayout_id_number, inputLayout_email, inputLayout_mobile, inputLayout_otp;
    public RelativeLayout rl_id_type, rl_otp;
    public TextInputLayout inputLayout_User_Type, inputLayout_Link_Type;
    public TextView otp_timer;
    Button btn_submit, btn_search;
    public TextView tvIdType, acc_no;
    public ScrollView mScrollView;

    MobileNoUpdateActivity activity;
    /**
     * Codes sit in the same order as the labels built in showPopup, so indexIdType indexes both
     * arrays.
     */
    String[] idTYpeListArray = {"ZE0001", "ZP0001", "ZT0001"}; //ZE0001 - Emirates; ZP0001 - Passport; ZT0001 - Trade #
    public EditText et_request_amount;
    public TextView et_get_otp;
    /**
     * indexIdType stays -1 until a type is picked in the popup; submitMobileUpdate then sends an
     * empty ID type.
     */
    public int indexIdType = -1,  counter;
    public TextView amount_due;
    Boolean isOTPTimerStarted=false;
    CountDownTimer otpCountDownTimer;
    EditText etIdNumber;
    /**
     * Text length after the previous edit; the watcher compares against it so that a hyphen is
     * appended only while the text grows, not while the user deletes.
     */
    int lastTextLength = 0;
    /**
     * Filled from the OTPValidator tag of the SendOTP reply and echoed in the submit request; it
     * is empty if no OTP was requested.
     */
    String OTPValidatorString = "";
    /**
     * Set during validation and submission, and also shown inside the countdown text.
     */
    String strEmail;

    /**
     * Formats the ID number only when the first ID type (index 0) is selected; any other type just
     * switches the field to plain text input.
     */
    TextWatcher textWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count, int after){}
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if(indexIdType == 0){
                etIdNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
                // An edit that starts inside the first four characters and removes or replaces at
                // most one character rewrites the field to the fixed four-character prefix, with
                // the cursor after it, so the prefix cannot be changed.
                if ((start < 4 && before == 1) || ((start < 4 && before == 0))) {
                    etIdNumber.setText("784-");
                    etIdNumber.setSelection(4);
                }
                // Read after the possible prefix reset, so any hyphen is added to the current
                // field text, not to the stale CharSequence s.
                String finalText = etIdNumber.getText().toString();
                // While typing forward, reaching length 3, 8 or 16 appends a hyphen; for example
                // "784-1234" (8) becomes "784-1234-" with the cursor at 9.
                if ((s.length() == 3 || s.length() == 8|| s.length() == 16)) {
                    if (s.length() > lastTextLength) {
                        int cursorPosition = s.length() + 1;
                        etIdNumber.setText(String.format("%s-", finalText));
                        etIdNumber.setSelection(cursorPosition);
                    }
                }

                else if ((s.length() == 9 && before == 0)) {
                    if (finalText.indexOf("-", 4) < 0){
                        StringBuilder builder = new StringBuilder(finalText);
                        builder.insert(8, "-");
                        int cursorPosition = s.length() + 1;
                        etIdNumber.setText(builder);
                        etIdNumber.setSelection(cursorPosition);
                    }
                }
                else if ((s.length() == 17 && before == 0)) {
                    // Same repair for the last group: "784-1234-12345678" (17) has no hyphen from
                    // index 9 on, so a hyphen goes in at index 16, giving "784-1234-1234567-8"
                    // with the cursor at 18.
                    if (finalText.indexOf("-", 9) < 0){
                        StringBuilder builder = new StringBuilder(finalText);
                        builder.insert(16, "-");
                        int cursorPosition = s.length() + 1;
                        etIdNumber.setText(builder);
                        etIdNumber.setSelection(cursorPosition);
                    }
                }
                // Uses the text read before this call added any hyphen, so the next call still
                // sees growth correctly.
                lastTextLength = finalText.length();
            }
            else {
                etIdNumber.setInputType(InputType.TYPE_CLASS_TEXT);
            }
        }
        public void afterTextChanged(Editable s){}
    };

    /**
     * Plain factory; the fragment takes no arguments.
     */
    public static MobileNoUpdateStep2Fragment newInstance() {
        return new MobileNoUpdateStep2Fragment();
    }
    LinearLayout vg;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.fragment_mobile_no_update_step2, container, false);
        // The host must be a MobileNoUpdateActivity; the cast fails otherwise, and later code
        // reads its indexUsertype, indexLinkType and step methods.
        activity = (MobileNoUpdateActivity) getActivity();
        etIdNumber = view.findViewById(R.id.etIdNumber);
        btn_submit = view.findViewById(R.id.btn_submit);
        btn_search = view.findViewById(R.id.btn_search);
        et_get_otp = view.findViewById(R.id.et_get_otp);

        btn_submit.setOnClickListener(this);
        btn_search.setOnClickListener(this);
        et_get_otp.setOnClickListener(this);



        tvIdType = view.findViewById(R.id.tvIdType);
        tvIdType.setOnClickListener(this);
        otp_timer = view.findViewById(R.id.otp_timer);
        mScrollView = view.findViewById(R.id.mScrollView);
        //TextInputLayout Initialize
        inputLayout_User_Type = view.findViewById(R.id.inputLayout_User_Type);
        inputLayout_Link_Type = view.findViewById(R.id.inputLayout_Link_Type);
        inputLayout_bp = view.findViewById(R.id.inputLayout_bp);
        inputLayout_id_number = view.findViewById(R.id.inputLayout_id_number);
        inputLayout_email = view.findViewById(R.id.inputLayout_email);
        rl_id_type = view.findViewById(R.id.rl_id_type);
        inputLayout_mobile = view.findViewById(R.id.inputLayout_mobile);
        rl_otp = view.findViewById(R.id.rl_otp);
        inputLayout_otp = view.findViewById(R.id.inputLayout_otp);
        // The watcher is attached once here; it consults indexIdType on every change, so
        // formatting starts only after the first type is chosen in the popup.
        etIdNumber.addTextChangedListener(textWatcher);
        vg =  view.findViewById(R.id.mainLayout);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // The ID type label opens the picker; submit and Get OTP share the validation chain below;
        // search goes back to step one.
        if (v.getId() == R.id.tvIdType){
            showPopup();
        }
        else if (v.getId() == R.id.btn_submit || v.getId() == R.id.et_get_otp) {

            String bpNumber = inputLayout_bp.getEditText().getText().toString();
            strEmail = inputLayout_email.getEditText().getText().toString();
            String strMobileNumber = inputLayout_mobile.getEditText().getText().toString();

            // The business partner number must be exactly 10 characters; anything shorter or
            // longer stops here.
            if (bpNumber.length() != 10) {
                Utils.alertShow(getString(R.string.ERROR), getString(R.string.BUSINESS_NUM_VALIDATION), activity);
                return;
            }

            // The email checks run only while the email field is visible; a hidden field skips
            // both the empty check and the format check further down.
            if (inputLayout_email.getVisibility() != View.GONE && strEmail.length() == 0) {
                Utils.alertShow(getString(R.string.ERROR), getString(R.string.EMAIL_VALIDATION), activity);
                return;
            }



            // No type chosen is detected by the label still showing the placeholder text.
            if (rl_id_type.getVisibility() != View.GONE && tvIdType.getText().toString().equals(getString(R.string.PLEASE_SELECT))) {
                Utils.alertShow(getString(R.string.ERROR), getString(R.string.PLEASE_SELECT) + " " + getString(R.string.ID_TYPE), activity);
                return;
            }

            // A length of 4 or less means nothing was typed beyond the four-character prefix the
            // Emirates option pre-fills; the same bound also rejects other types shorter than five
            // characters.
            if (rl_id_type.getVisibility() != View.GONE && (etIdNumber.getText().toString().length() <= 4)) {
                Utils.alertShow(getString(R.string.ERROR), getString(R.string.PLEASE_ENTER) + " " + getString(R.string.ID_NUMBER), activity);
                return;
            }

            if (inputLayout_email.getVisibility() != View.GONE && !Utils.isEmailValid(strEmail)) {
                Utils.alertShow(getString(R.string.ERROR), getString(R.string.EMAIL_VALIDATION), activity);
                return;
            }

            // Only a minimum length is enforced for the mobile number, so 10 or more characters
            // pass.
            if (strMobileNumber.length() < 10) {
                Utils.alertShow(getString(R.string.ERROR), getString(R.string.MOBILE_10_DIGIT), activity);
                return;
            }

            if (v.getId() == R.id.btn_submit) {

                // The six-character OTP check applies only to submit with the OTP row visible; Get
                // OTP skips it because no code exists yet.
                if(rl_otp.getVisibility() != View.GONE && inputLayout_otp.getEditText().getText().toString().length()<6){
                    Utils.alertShow(getString(R.string.ERROR), getString(R.string.ENTER_OTP), activity);
                    return;
                }
                // The update is sent only from the OK button of this non-cancelable confirmation
                // dialog; Cancel just closes it.
                CFAlertDialog.Builder builder = new CFAlertDialog.Builder(getActivity());
                builder.setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT);
                builder.setCornerRadius(50);
                builder.setCancelable(false);
                builder.setTextGravity(Gravity.CENTER_HORIZONTAL);

                builder.setHeaderView(R.layout.dialog_header_layout);
                builder.setTitle(getString(R.string.PLEASE_CONFIRM));

                builder.addButton(getString(R.string.OK), Color.parseColor("#FFFFFF"),
                        Color.parseColor("#EA4762"), CFAlertDialog.CFAlertActionStyle.NEGATIVE, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED, (dialog, which) -> {
                            dialog.dismiss();
                           submitMobileUpdate();
                        });

                builder.addButton(getString(R.string.CANCEL), -1, -1,
                        CFAlertDialog.CFAlertActionStyle.DEFAULT, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED, (dialog, which) -> dialog.dismiss());

                builder.show();
            } else if (v.getId() == R.id.et_get_otp) {
                callGetOTPMethod();
            }

        }
        else if (v.getId() == R.id.btn_search) {
            // The layout is refreshed before handing control back to the activity's first step.
            vg.invalidate();
            vg.requestLayout();
            activity.step1();
        }

    }

    /**
     * Shows a non-cancelable list of three ID types; the position picked becomes indexIdType and
     * must line up with idTYpeListArray.
     */
    public void showPopup(){
        @SuppressLint("ResourceType") String[] list = new String[]{
                getString(R.string.EMIRATES_ID),
                getString(R.string.PASSPORT),
                getString(R.string.TRADE_LICENSE)
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setCancelable(false);

        @SuppressLint("InflateParams") View popup_list = getLayoutInflater().inflate(R.layout.popup_list, null);
        builder.setView(popup_list);

        final AlertDialog alert = builder.create();

        ListView lv_list = popup_list.findViewById(R.id.lv_list);
        ArrayAdapter arrayAdapter = new ArrayAdapter(requireActivity(), android.R.layout.simple_list_item_1, list);
        lv_list.setAdapter(arrayAdapter);
        lv_list.setDividerHeight(1);
        // The dialog is shown before the title and listeners are set; the views already exist
        // because they were inflated above.
        alert.show();

        TextView tv_title = popup_list.findViewById(R.id.tv_title);
        tv_title.setText(getResources().getString(R.string.please_select));
        ImageView iv_close = popup_list.findViewById(R.id.iv_close);

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Common.dismissKeyboard(getActivity());
                alert.cancel();
            }
        });

        lv_list.setOnItemClickListener((parent, view, position, id) -> {
            // Picking an item resets the field: errors are cleared, the input is emptied, and for
            // the first type it is pre-filled with the prefix and capped at 18 characters,
            // otherwise capped at 30.
            indexIdType = position;
            etIdNumber.setError(null);
            etIdNumber.setEnabled(true);
            tvIdType.setText(list[position]);
            tvIdType.setError(null);
            // Switching to text input and clearing the field both fire the watcher, which now sees
            // the new indexIdType.
            etIdNumber.setInputType(InputType.TYPE_CLASS_TEXT);
            etIdNumber.setText("");
            Common.dismissKeyboard(getActivity());
            int length;
            if (position == 0) {
                etIdNumber.setText("784-");
                etIdNumber.setSelection(4);
                length = 18;
            }else{
                length = 30;
            }
            // setFilters replaces any earlier filter, so switching types also changes the limit.
            etIdNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});

            alert.cancel();
        });
    }

    /**
     * Builds and sends the encrypted UpdateMobNumber request; with no connection it shows an alert
     * and sends nothing.
     */
    private void submitMobileUpdate() {

        apiReqType = "submit";

        boolean is_internet = true;
        if (!Utils.checkConnection(activity)) {
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), activity);
            is_internet = false;
        }

        if (is_internet) {
            ProgressManager.showProgress(activity);

            Common.isFromSAP = false;

            // Maps the activity's choices: user type 1 gives "Unregistered", user type 0 with link
            // type 0 gives "Linked", user type 0 with link type 1 gives "Unlinked", and any other
            // combination sends an empty string.
            String strLinkedType = "";
            if (activity.indexUsertype == 1)
                strLinkedType = "Unregistered";
            else if (activity.indexUsertype == 0 && activity.indexLinkType == 0)
                strLinkedType = "Linked";
            else if (activity.indexUsertype == 0 && activity.indexLinkType == 1)
                strLinkedType = "Unlinked";


            String bpNumber = inputLayout_bp.getEditText().getText().toString();
            String strIdType = indexIdType < 0 ? "" : idTYpeListArray[indexIdType]; // no ID type for a linked registered user
            String strId = etIdNumber.getText().toString();
            strEmail = inputLayout_email.getEditText().getText().toString();
            String strMobileNumber = inputLayout_mobile.getEditText().getText().toString();
            // The stored language identifier is sent upper-cased here, whereas the OTP request
            // sends a numeric code instead.
            String language = Common.getDataFromPref(Common.languageIdentifier, activity).toUpperCase();
            String tokenValue = Common.getDataFromPref(Common.tokenIdentifier, activity);
            // Every value is AES-encrypted before it goes into the envelope except the security
            // token, which is inserted as stored.
            String soapEnv = Utils.commonSoapHeaderForColdFusionSecure +
                    "<mob:UpdateMobNumber>" +

                    "<mob:valRequestType>" + Utils.encryptToAESString(strLinkedType) + "</mob:valRequestType>" +
                    "<mob:valBusinessPartner>" + Utils.encryptToAESString(bpNumber) + "</mob:valBusinessPartner>" +
                    "<mob:valIDType>" + Utils.encryptToAESString(strIdType) + "</mob:valIDType>" +
                    "<mob:valID>" + Utils.encryptToAESString(strId) + "</mob:valID>" +
                    "<mob:valRegisteredEmail>" + Utils.encryptToAESString(strEmail) + "</mob:valRegisteredEmail>" +
                    "<mob:valNewMobNumber>" + Utils.encryptToAESString(strMobileNumber) + "</mob:valNewMobNumber>" +

                    "<mob:valLang>" + Utils.encryptToAESString(language) + "</mob:valLang>" +
                            "<mob:OTPValidator>" + Utils.encryptToAESString(OTPValidatorString) + "</mob:OTPValidator>" +
                            "<mob:OTP>" +
                            Utils.encryptToAESString(inputLayout_otp.getEditText().getText().toString())
                             + "</mob:OTP>" +
                    "<mob:valSecToken>" + tokenValue + "</mob:valSecToken>" +
                            "</mob:UpdateMobNumber>" + Utils.commonSAPSoapEnd;

            // Passing this as the callback routes the reply to onTaskComplete or onTaskFailure,
            // where apiReqType "submit" picks the handler.
            SOAPRequest soapRequest = new SOAPRequest(this, Utils.submitMobUpdateMethod, soapEnv, Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.loginReqMethod, activity);
            soapRequest.execute();
        }


    }

    @Override
    public void onTaskComplete(String response) throws IOException, XmlPullParserException {
        // The progress indicator is dismissed first for every successful reply, whatever the
        // request type.
        ProgressManager.dismissProgress();
        if (apiReqType.equals("submit")) {
            Persister serializer = new Persister();
            // A parse failure shows an error, and the user stays on this step.
            try {
                PromiseToPayModel promiseToPayModel = new PromiseToPayModel();
                // The parsed summary is stored on the activity before step3 runs, so the next step
                // can read it; any exception leaves the user on this step.
                activity.accountSummary = promiseToPayModel.parsePromiseToPay(response);
                activity.step3();

            } catch (Exception e) {
                e.printStackTrace();
                Utils.alertShow(getString(R.string.ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), activity);
            }

        } else if (apiReqType.equals("SendOTP")) {
            // The progress indicator is already gone at this point, and the OTP reply decides
            // whether the countdown starts.
            parsesendOTPxml(response);

        }
    }

    @Override
    public void onTaskFailure(String errorCode, String response) {
        // For both submit and OTP failures, the progress indicator is dismissed and the server's
        // response text is shown as the error message.
        if (apiReqType.equals("submit")) {
            ProgressManager.dismissProgress();
            Utils.alertShow(getResources().getString(R.string.ERROR), response, activity);

        } else if (apiReqType.equals("SendOTP")) {
            ProgressManager.dismissProgress();
            Utils.alertShow(getResources().getString(R.string.ERROR), response, activity);
        }  else if (apiReqType.equals("submitRequest")) {

            switch (errorCode) {
                case "02":
                    logoutAlertShow();
                    break;
                case "99":
                case "98":
                    Utils.alertShow(getResources().getString(R.string.ERROR), getResources().getString(R.string.REG_99), activity);
                    break;
                case "03":
                    Utils.alertShow(getResources().getString(R.string.ERROR), getResources().getString(R.string.REG3_03), activity);
                    break;
                case "01":
                    Utils.alertShow(getResources().getString(R.string.ERROR), getResources().getString(R.string.REG3_01), activity);
                    break;
                default:
                    Utils.alertShow(getResources().getString(R.string.GENERAL_ERROR), getResources().getString(R.string.GENERAL_ERROR_MESSAGE), activity);
                    break;
            }
        } else {
            // Other request types fall back to a generic error, posted to the UI thread so the
            // dialog and progress calls run there.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ProgressManager.dismissProgress();
                    Utils.alertShow(getResources().getString(R.string.GENERAL_ERROR), getResources().getString(R.string.GENERAL_ERROR_MESSAGE), getActivity());
                }
            });
        }
    }
    public void onTokenRequestComplete(Boolean response) {

    }

    /**
     * Non-cancelable dialog whose single button opens LoginOldActivity and finishes the host
     * activity, ending this flow.
     */
    public void logoutAlertShow(){
        CFAlertDialog.Builder builder = new CFAlertDialog.Builder(activity);

        builder.setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT);
        builder.setCornerRadius(50);
        builder.setCancelable(false);
        builder.setTextGravity(Gravity.CENTER_HORIZONTAL);
        builder.setHeaderView(R.layout.dialog_logout_layout);

        builder.setTitle(getString(R.string.FOR1_02));
        builder.setMessage(getString(R.string.SUCCESS_FULL_LINKED));

        builder.addButton(activity.getString(R.string.logout), Color.parseColor("#FFFFFF"),
                Color.parseColor("#EA4762"), CFAlertDialog.CFAlertActionStyle.NEGATIVE, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED, (dialog, which) -> {
                    dialog.dismiss();
                    Intent newIntent = new Intent(activity, LoginOldActivity.class);
                    startActivity(newIntent);
                    activity.finish();
                });
        builder.show();
    }

    /**
     * Sends the encrypted SendOTP request with apiReqType "SendOTP"; with no connection it shows
     * an alert and sends nothing.
     */
    public void callGetOTPMethod() {

        boolean is_internet = true;
        if (!Utils.checkConnection(activity)) {
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), activity);
            is_internet = false;
        }
        if (is_internet) {
            ProgressManager.showProgress(activity);
            Common.isFromSAP = false;

            apiReqType = "SendOTP";
            String bpNumber = inputLayout_bp.getEditText().getText().toString();
            String tokenValue = Common.getDataFromPref(Common.tokenIdentifier, activity);
            String mobileNumber = inputLayout_email.getEditText().getText().toString();
            // Language is sent as a code: "1" when the stored language is "en", otherwise "2".
            String language="2";
            if (Common.getDataFromPref(Common.languageIdentifier, activity).equals("en"))
                language = "1";


            try {
                mobileNumber = Utils.encryptToAESString(mobileNumber);
                language = Utils.encryptToAESString(language);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Unlike submit, this envelope ends with the ColdFusion footer and targets the
            // other-services method.
            String soapEnv = Utils.commonSoapHeaderForColdFusionSecure +
                    "<mob:SendOTP>" +
                    "<mob:fromAccountNumber>" + Utils.encryptToAESString(bpNumber) + "</mob:fromAccountNumber>" +
                    "<mob:mobileNumber>" + mobileNumber + "</mob:mobileNumber>" +
                    "<mob:serviceId>" + Utils.encryptToAESString("26") + "</mob:serviceId>" +
                    "<mob:language>" + language + "</mob:language>" +

                    "<mob:valSecToken>" + tokenValue + "</mob:valSecToken>" +
                    "</mob:SendOTP>" +
                    Utils.commonSoapEndForColdFusion;

            // The reply comes back through onTaskComplete, which hands it to parsesendOTPxml.
            SOAPRequest soapRequest = new SOAPRequest(this, Utils.GetOtherServicesSendOTP, soapEnv, Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.otherServiceMethod, activity);
            soapRequest.execute();
        }
    }

    /**
     * Walks the reply with a namespace-aware pull parser; TEXT events keep the latest text, and
     * each END_TAG checks that text against the tag name, so a value is decrypted when its element
     * closes.
     */
    public void parsesendOTPxml(String result) {
        String successCode = "";
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();
            xpp.setInput(new StringReader(result));
            String tag;
            String parsedText = "";
            int eventType = xpp.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                // With namespace awareness, getName returns the local name, so prefixed response
                // tags still match the plain names below.
                tag = xpp.getName();
                switch (eventType) {
                    case XmlPullParser.TEXT:
                        parsedText = xpp.getText();
                        break;
                    case XmlPullParser.END_TAG:
                        if (tag.equals("SuccessCode")) {
                            successCode = Utils.decryptFromAESString(parsedText);
                        }
                        if (tag.equals("SuccessMessage")) {
                            Utils.decryptFromAESString(parsedText);
                        }
                        if (tag.equals("OTPValidator")) {
                            OTPValidatorString = Utils.decryptFromAESString(parsedText);
                        }
                        break;
                }
                eventType = xpp.next();
            }
            // Only a success code of "0" or "00" starts the countdown; any other code, including
            // none found, shows a generic error.
            if (successCode.equals("0") || successCode.equals("00"))
                otpManageMethod();
            else
                Utils.alertShow(getString(R.string.ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), activity);

        } catch (XmlPullParserException | IOException e) {
            // A malformed reply only dismisses the progress indicator; no alert is shown and the
            // countdown does not start.
            ProgressManager.dismissProgress();
        }
    }

    /**
     * Runs a two-minute countdown that updates the timer text each second and keeps Get OTP
     * disabled until it finishes.
     */
    public void otpManageMethod()
    {
        otp_timer.setVisibility(View.VISIBLE);
        otpCountDownTimer = new CountDownTimer(120000, 1000) {

            public void onTick(long millisUntilFinished) {
                // Whole seconds left, truncated: 119500 ms shows as 119.
                int seconds = (int) (millisUntilFinished / 1000);
                isOTPTimerStarted = true;

                otp_timer.setText(getResources().getString(R.string.OTP_TIMER,strEmail,seconds));
                et_get_otp.setEnabled(false);
                et_get_otp.setText(getResources().getString(R.string.GET_OTP));
                counter++;
            }

            public void onFinish() {
                isOTPTimerStarted = false;
                otp_timer.setText(getResources().getString(R.string.OTP_TIMER_FINISHED));
                // When the countdown ends, the button is re-enabled and relabelled for a resend.
                et_get_otp.setEnabled(true);
                et_get_otp.setText(getResources().getString(R.string.RESEND_OTP_BTN));
                inputLayout_bp.getEditText().setText("");
            }
        }.start();
    }
}
