/*
 * Collects an account number plus either an Emirates ID or a passport number, checks them, and
 * sends an encrypted SOAP validation request. When the reply carries a success code, it opens
 * DDATwoActivity with the raw response, the account number and the identification. The ID-type
 * popup sets isIdType and reveals the matching input and the proceed button; submitRequest reads
 * isIdType to decide which field to check. apiCall tags the outstanding request so onTaskComplete
 * routes the reply to parseDDAOneResponse, and AccNum and CustIdentificationNum carry values from
 * submission to the success handler. A TextWatcher keeps a fixed "784-" prefix on the Emirates ID
 * field and inserts dashes while digits are typed.
 */
package com.meltefen.activities;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.crowdfire.cfalertdialog.CFAlertDialog;
import com.meltefen.R;
import com.meltefen.api.SOAPRequest;
import com.meltefen.api.TaskCompleted;
import com.meltefen.application.Application;
import com.meltefen.database.AppDatabase;
import com.meltefen.database.Favorite;
import com.meltefen.utils.Common;
import com.meltefen.utils.LocaleHelper;
import com.meltefen.utils.ProgressManager;
import com.meltefen.utils.Utils;
import com.google.android.material.textfield.TextInputLayout;

import java.io.IOException;
import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class DirectDebitActivity extends AppCompatActivity implements View.OnClickListener, TaskCompleted {

    Activity activity;
    Context contexts;
    ImageView iv_info, iv_happiness, iv_close, iv_star;
    EditText accountNumber;
    /**
     * Key under which this screen's favorite flag is loaded from and written to the favorites
     * table.
     */
    private static final int FAVORITE_ID = 41;

    /**
     * Chooses between the close and back-arrow icons in setActionBar and between the two exit
     * animations in goBack.
     */
    boolean isClose;
    TextView tv_step1_proceed, tv_id_type;
    /**
     * Parallel arrays: the label at index i in the name list belongs to the code at index i in the
     * ID list.
     */
    String[] purposeOfUseIDList, purposeOfUseNameList;
    String idType;
    EditText etIdNumber, et_passport;
    /**
     * Length of the ID text after the previous change; comparing against it tells forward typing
     * from deletion, so a dash is appended only while the text grows.
     */
    int lastTextLength = 0;
    /**
     * apiCall names the request in flight so onTaskComplete can route its reply; AccNum holds the
     * account number in encrypted form.
     */
    String idNumber = "", apiCall = "", AccNum = "";
    boolean isCancelled;
    TextInputLayout ti_id_number, ti_passport;
    String CustIdentificationNum;
    LinearLayout acct_num_ll, passport_ll, eid_ll;
    /**
     * isIdType is true when the passport option is chosen and false for the Emirates ID, which is
     * the starting state.
     */
    Boolean isIdType, isPremiseIdentificationId;
    RelativeLayout rl_idType;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Utils.setTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dda_one);

        activity = this;
        contexts = this;

        // Layout direction follows the stored language preference: right-to-left for "ar",
        // left-to-right otherwise.
        if (Common.getDataFromPref(Common.languageIdentifier, this).equals("ar")) {
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else {
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        purposeOfUseNameList = new String[] {  getString(R.string.EMIRATES_ID), getString(R.string.PASSPORT)};
        purposeOfUseIDList = new String[] { "ZE0001", "ZP0001"};
        isIdType = false;

        etIdNumber = findViewById(R.id.et_id_number);
        accountNumber = findViewById(R.id.et_acc_number);
        tv_id_type = findViewById(R.id.tv_id_type);
        acct_num_ll = findViewById(R.id.acct_num_ll);
        et_passport = findViewById(R.id.et_passport);
        passport_ll = findViewById(R.id.passport_ll);
        eid_ll = findViewById(R.id.eid_ll);
        tv_step1_proceed = findViewById(R.id.tv_step1_proceed);
        rl_idType = findViewById(R.id.rl_idType);

        // Both ID inputs and the proceed button stay hidden until an ID type is picked in
        // showPopupIDSelection.
        passport_ll.setVisibility(View.GONE);
        eid_ll.setVisibility(View.GONE);
        tv_step1_proceed.setVisibility(View.GONE);

        // Pre-fills the fixed prefix and puts the cursor after it, so typing starts at index 4.
        etIdNumber.setText("784-");
        etIdNumber.setSelection(4);

        etIdNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
        // With dashes at indices 3, 8 and 16, the full pattern 784-dddd-ddddddd-d is 15 digits
        // plus 3 dashes, which is 18 characters.
        etIdNumber.setFilters(new InputFilter[] { new InputFilter.LengthFilter(18) });

        tv_id_type.setText(getString(R.string.PLEASE_SELECT));
        tv_id_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopupIDSelection(getString(R.string.PLEASE_SELECT) + " " + getString(R.string.PURPOSE_USE));
            }
        });

        etIdNumber.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Keep the fixed "784-" prefix of the Emirates ID
                if((start<4&&before==1)||(start<4&&before==0)){
                    // What followed the prefix before this edit is kept.
                    int from = 4 - before + count;
                    String rest = s.length() > from ? s.subSequence(from, s.length()).toString() : "";
                    etIdNumber.setText("784-" + rest);
                    etIdNumber.setSelection(4);
                }
                // Reads the field again rather than using s, because the prefix reset above may
                // have replaced the text.
                String idNumber  = etIdNumber.getText().toString();

                // Appends a dash once a group is full. Example: typing the fourth digit of the
                // second group makes "784-1234", length 8, which is longer than the previous 7, so
                // it becomes "784-1234-" with the cursor at 9.
                if (((s.length() == 3) || (s.length() == 8) || (s.length() == 16))){
                    if(s.length()>lastTextLength){
                        int cursorePosition = s.length()+1;
                        etIdNumber.setText(idNumber + "-");
                        etIdNumber.setSelection(cursorePosition);
                    }
                }else if(s.length() == 9 && before == 0){
                    if(idNumber.charAt(8) != '-'){
                        StringBuilder str = new StringBuilder(idNumber);
                        str.insert(8,"-");
                        int cursorePosition = s.length()+1;
                        etIdNumber.setText(str);
                        etIdNumber.setSelection(cursorePosition);
                    }
                } else if(s.length() == 17 && before == 0){
                    if(idNumber.charAt(16) != '-'){
                        StringBuilder str = new StringBuilder(idNumber);
                        str.insert(16,"-");
                        int cursorePosition = s.length()+1;
                        etIdNumber.setText(str);
                        etIdNumber.setSelection(cursorePosition);
                    }
                }

                // Recorded after any rewrite, so the next call compares against the length the
                // user actually sees.
                lastTextLength = idNumber.length();

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Each input hides the keyboard on any editor action and returns true to consume it.
        accountNumber.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                hideKeyboard();
                return true;
            }
        });
        etIdNumber.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                hideKeyboard();
                return true;
            }
        });
        et_passport.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                hideKeyboard();
                return true;
            }
        });

        // The proceed button is only made visible after an ID type is chosen, so submitRequest
        // never runs before isIdType has been set by the popup.
        tv_step1_proceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitRequest();
            }
        });

        setActionBar();
    }

    private void setActionBar() {

        TextView tv_title = findViewById(R.id.title_text);
        iv_happiness = findViewById(R.id.right_button);
        iv_close = findViewById(R.id.left_button);
        iv_star = findViewById(R.id.right_button2);
        // loadFavorites can yield null when no row exists for this key; the star keeps its default
        // state in that case.
        Favorite favorites = AppDatabase.getInstance(this).favoriteDao().loadFavorites(FAVORITE_ID);

        if(favorites!=null)
            iv_star.setSelected(favorites.isFavorite());

        iv_close.setOnClickListener(this);
        if (isClose) {
            iv_close.setImageResource(R.drawable.ic_close);
        } else {
            iv_close.setImageResource(R.drawable.ic_arrow_left);
        }
        iv_star.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onClick(View v) {
        // The star branch toggles the selection and persists the new state under FAVORITE_ID.
        switch (v.getId()) {
            case R.id.left_button:
                goBack();
                break;
            case R.id.right_button:
                goToHappinessMetre();
                break;
            case R.id.right_button2:
                iv_star.setSelected(!iv_star.isSelected());
                AppDatabase.getInstance(this).favoriteDao().updateFavorite(FAVORITE_ID, iv_star.isSelected());
                break;
        }
    }

    private void goToHappinessMetre() {
        Application.getInstance().lanriDorToken(this, Common.lanriDorSurveyGeneralLink);
    }

    /**
     * Pops the activity first, then overrides the exit animation to match the icon that isClose
     * selected.
     */
    public void goBack() {
        super.onBackPressed();
        if (isClose) {
            overridePendingTransition(-1, R.anim.top_bottom_out);
        } else {
            overridePendingTransition(R.anim.left_right_in, R.anim.left_right_out);
        }
    }

    /**
     * Confirmation dialog that cannot be cancelled, so the user must choose: "Go Back" dismisses
     * it and then leaves through goBack, while "Cancel" only dismisses it.
     */
    public void onCloseClick() {
        CFAlertDialog.Builder builder = new CFAlertDialog.Builder(this);
        builder.setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT);
        builder.setCornerRadius(50);
        builder.setCancelable(false);
        builder.setTextGravity(Gravity.CENTER_HORIZONTAL);
        builder.setHeaderView(R.layout.dialog_header_layout);
        builder.setTitle(getString(R.string.FORGOT_PWD_BACK_TITLE));
        builder.setMessage(getString(R.string.REG_BACK_MESSAGE));
        builder.addButton(getString(R.string.GO_BACK), Color.parseColor("#FFFFFF"),
                Color.parseColor("#EA4762"), CFAlertDialog.CFAlertActionStyle.NEGATIVE, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        goBack();
                    }
                });
        builder.addButton(getString(R.string.CANCEL), -1, -1, CFAlertDialog.CFAlertActionStyle.DEFAULT, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Checks in order: the account number, then the field for the chosen ID type, then
     * connectivity. Each failed field check sets an error on that field and returns before any
     * network work starts.
     */
    public void submitRequest() {

        boolean mConnected = false;
        mConnected = Utils.checkConnection(contexts);

        if (accountNumber.getText().toString().length() == 0 || accountNumber.getText().toString() == "") {
            accountNumber.setError(getString(R.string.ENTER_ACCOUNT_NUMBER));
            return;
        }

        if(isIdType) {
            if (et_passport.getText().toString().length() == 0 || et_passport.getText().toString() == "") {
                et_passport.setError(getString(R.string.PLEASE_ENTER) + getString(R.string.PASSPORT));
                return;
            } else {
                CustIdentificationNum = et_passport.getText().toString();
            }
        }else{
                // A length of 4 means only the "784-" prefix is present, so no digits were
                // entered.
                if (etIdNumber.getText().toString().length() == 4 || etIdNumber.getText().toString() == "784-") {
                    etIdNumber.setError(getString(R.string.PLEASE_ENTER) + getString(R.string.EMIRATES_ID));
                    return;
                } else {
                    CustIdentificationNum = etIdNumber.getText().toString();
                }
            }

        // When offline, an alert is shown and no request is sent.
        if (!mConnected) {
            mConnected = false;
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), this);
        } else {
            mConnected = true;
        }

        if (mConnected) {

            // apiCall is set before the request starts, so the reply is recognized in
            // onTaskComplete.
            ProgressManager.showProgress(this);
            Common.isFromSAP = false;
            apiCall = "IPValidRequest";

            // Dashes are stripped before encryption, e.g. "784-1234-1234567-1" becomes
            // "784123412345671". The field keeps this form and it is passed on to the next screen.
            CustIdentificationNum = CustIdentificationNum.replaceAll("-","");

            String sToken = Common.getDataFromPref(Common.tokenIdentifier, this);
            // The encrypted value is kept in AccNum and decrypted again when the success intent is
            // built.
            AccNum = Utils.encryptToAESString(accountNumber.getText().toString());
            // The SOAP body is the token, the encrypted account number and the encrypted ID,
            // placed between the shared header and footer strings.
            String requestTXT = Utils.commonSoapHeaderForColdFusionSecure
                    + "<mob:IPValidRequest>"
                    + "<mob:valSecToken>" + sToken + "</mob:valSecToken>"
                    + "<mob:valCustAccNo>" + AccNum + "</mob:valCustAccNo>"
                    + "<mob:valIDNO>" + Utils.encryptToAESString(CustIdentificationNum) + "</mob:valIDNO>"
                    + "</mob:IPValidRequest>"
                    + Utils.commonSoapEndForColdFusion;

            // This activity is passed as the callback, so the reply arrives in onTaskComplete, or
            // in onTaskFailure if the request fails.
            new SOAPRequest(this, Utils.GetDDAValidRequest, requestTXT, Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.ddaInstallmentMethod, this).execute();
        }
    }

    /**
     * Any reply is ignored unless apiCall shows it belongs to the IP validation request.
     */
    @Override
    public void onTaskComplete(String result) throws IOException, XmlPullParserException {
        ProgressManager.dismissProgress();
        if (apiCall.equals("IPValidRequest")) {
            parseDDAOneResponse(result);
        }
    }

    /**
     * Walks the XML, keeping the most recent text event in value. At the end tag of SuccessCode or
     * SuccessMessage, that text is the element's content and is decrypted into resCode or
     * devErrorMsg.
     */
    public void parseDDAOneResponse(String result) {
        Log.d(" error API:->", result);
        String resCode = "", devErrorMsg = "";
        String value = "";
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();
            xpp.setInput(new StringReader(result));
            int eventType = xpp.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                // getName is null for text events, but name is only used in the END_TAG branch,
                // where it is set.
                String name = xpp.getName();
                switch (eventType) {
                    case XmlPullParser.TEXT:
                        value = xpp.getText();
                        break;
                    case XmlPullParser.END_TAG:
                        if (name.equals("SuccessCode")) {
                            resCode = Utils.decryptFromAESString(value);
                        }
                        if (name.equals("SuccessMessage")) {
                            devErrorMsg = Utils.decryptFromAESString(value);
                        }
                }
                eventType = xpp.next();
            }

            ProgressManager.dismissProgress();
            // Codes "0" and "00" both count as success; any other code, including an empty one
            // when the tag is absent, shows devErrorMsg instead.
            if (resCode.equals("0") || resCode.equals("00")) {
                Intent intent = new Intent(this, DDATwoActivity.class);
                intent.putExtra("DDAOneResponse", result);
                intent.putExtra("AccountNumber",Utils.decryptFromAESString(AccNum));
                // This is the dash-free form produced in submitRequest.
                intent.putExtra("Identification",CustIdentificationNum);
                intent.putExtra("DDAOneResponse",result);
                startActivity(intent);

            } else {
                Utils.alertShow(getString(R.string.ERROR), devErrorMsg, this);
            }

        } catch (XmlPullParserException | IOException ignored) {
            ProgressManager.dismissProgress();
        }
    }

    @Override
    public void onTokenRequestComplete(Boolean bool) {
        ProgressManager.dismissProgress();
    }

    /**
     * Closes the progress indicator and shows the failure message from the request layer.
     */
    @Override
    public void onTaskFailure(String errorCode, String ErrorMessage) {
        ProgressManager.dismissProgress();
        Utils.alertShow(getString(R.string.ERROR), ErrorMessage, this);
    }

    /**
     * Shows a non-cancellable list dialog of the ID-type labels; it closes through its close icon
     * or when an item is picked.
     */
    public void showPopupIDSelection(String title) {
        AlertDialog.Builder builder;
        final String[] finalItems = purposeOfUseNameList;

        if (finalItems == null) {
            return;
        }

        builder = new AlertDialog.Builder(this);
        final AlertDialog alert;
        builder.setCancelable(false); //This blocks the 'BACK' button

        LayoutInflater factory = getLayoutInflater();
        final View textEntryView = factory.inflate(R.layout.popup_list, null);
        builder.setView(textEntryView);
        alert = builder.create();

        ListView listView = (ListView) textEntryView.findViewById(R.id.lv_list);
        listView.setAdapter(new ArrayAdapter(DirectDebitActivity.this, android.R.layout.simple_list_item_1, finalItems));
        listView.setDividerHeight(1);
        alert.show();
        TextView tvTitle = (TextView) textEntryView.findViewById(R.id.tv_title);
        tvTitle.setText(getString(R.string.PLEASE_SELECT));

        ImageView ivClose = (ImageView) textEntryView.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert.cancel();
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The clicked position indexes both parallel arrays, so the code and the label
                // stay matched.
                idType = purposeOfUseIDList[position];
                tv_id_type.setText(finalItems[position]);

                // Passport mode is detected by comparing the shown label with the passport string;
                // any other label selects the Emirates ID input.
                if(tv_id_type.getText().toString().equals(getString(R.string.PASSPORT))){
                    passport_ll.setVisibility(View.VISIBLE);
                    eid_ll.setVisibility(View.GONE);
                    isIdType = true;

                }else{
                    eid_ll.setVisibility(View.VISIBLE);
                    passport_ll.setVisibility(View.GONE);
                    isIdType = false;
                }

                // Revealing the proceed button here is what enables submission.
                tv_step1_proceed.setVisibility(View.VISIBLE);

                alert.cancel();
            }
        });

    }

    public void hideKeyboard() {
        // Check if no view has focus:
        View view = this.getCurrentFocus();
        // With no focused view there is no window token to close the keyboard from, so nothing is
        // done.
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);
        }
    }

}
