/*
 * Collects a business partner number, an ID type and an ID number, checks them, and sends a link
 * request whose four values each pass through Utils.encryptToAESString. The picker popup sets
 * idType and isIdType; the ID field's text watcher reads idType to shape Emirates ID input, and
 * submitRequest reads both for validation. The view model's LiveData response picks the next step:
 * on "00" it stores the returned partner data and opens MainActivity on a cleared task, on "02" it
 * offers a button to LoginOldActivity, and otherwise it shows an error. The TaskCompleted
 * callbacks show similar dialogs for results delivered through that interface.
 */
package com.meltefen.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.crowdfire.cfalertdialog.CFAlertDialog;
import com.meltefen.R;
import com.meltefen.RESTProject.Repository.RestResponseCommonViewModel;
import com.meltefen.activities.Dashboard.MainActivity;
import com.meltefen.activities.LoginRegister.LoginOldActivity;
import com.meltefen.api.TaskCompleted;
import com.meltefen.application.Application;
import com.meltefen.utils.Common;
import com.meltefen.utils.LocaleHelper;
import com.meltefen.utils.ProgressManager;
import com.meltefen.utils.Utils;

import java.io.IOException;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Handles its own clicks for the ID type label and the submit button, and implements TaskCompleted
 * so results can also arrive through onTaskComplete and onTaskFailure.
 */
public class AddLinkActivity extends AppCompatActivity implements View.OnClickListener, TaskCompleted {

    TextView tvIdType;
    /**
     * False until an entry is picked in the popup; submitRequest refuses to send while it is
     * false.
     */
    Boolean isIdType;
    /**
     * "0" means nothing chosen yet; after a pick it is one of idTypeIDList. Only "1" turns on the
     * dash formatting and the 18-character length check.
     */
    String idType;
    /**
     * Parallel to idTypeIDList by index, so the popup row position maps a shown name straight to
     * its ID code.
     */
    String[] idTypeNameList;
    String[] idTypeIDList;
    EditText etBusinessNumber, etIdNumber;
    RestResponseCommonViewModel viewModel;
    /**
     * Text length seen at the end of the last watcher pass, used to tell typing from deleting when
     * the length lands on 8 or 16.
     */
    int lastTextLength = 0;

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is replaced by whatever LocaleHelper.onAttach returns, so later
        // resource lookups such as getString go through it.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView, so what it applies is in place before the
        // layout is inflated.
        Utils.setTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_account_link);

        // Factory.create builds a new view model each time onCreate runs, rather than reusing one
        // held for this activity.
        viewModel = new ViewModelProvider.AndroidViewModelFactory(getApplication()).create(RestResponseCommonViewModel.class);
        setActionBar();
        // Start in the no-selection state that submitRequest checks for.
        idType = "0";
        isIdType = false;
        idTypeNameList = new String[]{getString(R.string.EMIRATES_ID), getString(R.string.PASSPORT), getString(R.string.TRADE_LICENSE)};
        // Index 0 maps to "1", the Emirates ID entry, which is the only code given special
        // formatting.
        idTypeIDList = new String[]{"1", "2", "3"};

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        etBusinessNumber = (EditText) findViewById(R.id.et_business_number);
        etIdNumber = (EditText) findViewById(R.id.et_id_number);
        tvIdType = (TextView) findViewById(R.id.tv_id_type);
        tvIdType.setOnClickListener(this);
        // The ID field stays disabled until a type is picked, so the watcher never runs with
        // idType "0" from user typing.
        etIdNumber.setEnabled(false);
        // Formats an Emirates ID as 784-XXXX-XXXXXXX-X while typing
        etIdNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Only Emirates IDs are reshaped; the other types are free text up to 30
                // characters.
                if (idType.equals("1")) {
                    // Any change starting in the first four characters that replaces zero or one
                    // character restores the fixed "784-" prefix and puts the cursor after it, so
                    // the prefix cannot be edited away.
                    if (((start < 4) && (before == 1)) || ((start < 4) && (before == 0))) {
                        etIdNumber.setText("784-");
                        etIdNumber.setSelection(4);
                    }
                    // Read from the field rather than from s, so it reflects the prefix reset just
                    // above if that ran.
                    String value = etIdNumber.getText().toString();
                    // Appends a dash once a group is complete, e.g. typing the fourth digit gives
                    // "784-1234" (8 chars), which becomes "784-1234-" with the cursor at 9. The
                    // lastTextLength check keeps a deletion that lands on 8 or 16 from adding the
                    // dash back.
                    if ((s.length() == 8) || (s.length() == 16)) {
                        if (s.length() > lastTextLength) {
                            int position = s.length() + 1;
                            etIdNumber.setText(String.format("%s-", value));
                            etIdNumber.setSelection(position);
                        }
                    } else if ((s.length() == 9) && (before == 0)) {
                        if (value.indexOf("-", 8) != 8) {
                            StringBuilder sb = new StringBuilder(value);
                            sb.insert(8, "-");
                            int position = s.length() + 1;
                            etIdNumber.setText(sb);
                            etIdNumber.setSelection(position);
                        }
                    } else if ((s.length() == 17) && (before == 0)) {
                        // Same repair for the second group, e.g. "784-1234-12345678" becomes
                        // "784-1234-1234567-8", which is the full 18-character form.
                        if (value.indexOf("-", 16) != 16) {
                            StringBuilder sb = new StringBuilder(value);
                            sb.insert(16, "-");
                            int position = s.length() + 1;
                            etIdNumber.setText(sb);
                            etIdNumber.setSelection(position);
                        }
                    }
                    // Saved after any setText above has returned, so a nested watcher pass cannot
                    // leave a later value behind.
                    lastTextLength = value.length();

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        TextView tvSubmit = (TextView) findViewById(R.id.tv_submit);
        tvSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The ID type label opens the picker and the submit label runs validation and the request.
        switch (v.getId()) {
            case R.id.tv_id_type:
                showPopup(getString(R.string.PLEASE_SELECT) + " " + getString(R.string.ID_TYPE));
                break;
            case R.id.right_Button:
                goToHappinessMetre();
                break;
            case R.id.tv_submit:
                submitRequest();

                break;
        }
    }

    private void goToHappinessMetre() {
        // Hands this activity and the survey link constant from Common to the application
        // singleton; the action bar's right button also routes here.
        Application.getInstance().lanriDorToken(this, Common.lanriDorSurveyGeneralLink);
    }

    /**
     * Wires the title bar: the right button opens the survey and the left one, shown as a close
     * icon, just finishes the activity.
     */
    private void setActionBar() {
        TextView mTitleTextView = (TextView) findViewById(R.id.title_text);
        ImageView right_button = (ImageView) findViewById(R.id.right_button);

        right_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToHappinessMetre();

            }
        });

        ImageView left_button = (ImageView) findViewById(R.id.left_button);
        left_button.setImageResource(R.drawable.ic_close);
        left_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }


    /**
     * The argument becomes the popup title. Back and outside taps are disabled, so the dialog
     * closes only through the close icon or by picking a row.
     */
    public void showPopup(String string) {
        final String[] list = idTypeNameList;
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setCancelable(false);
        View itemView = getLayoutInflater().inflate(R.layout.popup_list, null);
        dialogBuilder.setView(itemView);
        final AlertDialog alert = dialogBuilder.create();
        ListView lv = (ListView) itemView.findViewById(R.id.lv_list);

        // Backed by idTypeNameList, so a row position also indexes idTypeIDList.
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, list);
        lv.setAdapter(arrayAdapter);
        lv.setDividerHeight(1);
        alert.show();


        TextView tvTitle = itemView.findViewById(R.id.tv_title);
        tvTitle.setText(string);
        ImageView ivClose = itemView.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert.cancel();
            }
        });

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking a type clears earlier errors and enables the ID field for input.
                etIdNumber.setError(null);
                etIdNumber.setEnabled(true);
                tvIdType.setText(list[position]);
                tvIdType.setError(null);
                // Set before the field is cleared and prefilled below, so the text watcher already
                // sees the new type when those setText calls reach it.
                idType = idTypeIDList[position];
                isIdType = true;
                // Reset to plain text first, so switching away from Emirates ID drops the numeric
                // keyboard.
                etIdNumber.setInputType(InputType.TYPE_CLASS_TEXT);
                etIdNumber.setText("");
                // Other ID types allow 30 characters; Emirates ID allows 18, which fits
                // "784-XXXX-XXXXXXX-X" exactly.
                int lengthFilter = 30;
                if (idType.equals("1")) {

                    lengthFilter = 18;
                    etIdNumber.setText("784-");
                    etIdNumber.setSelection(4);
                    etIdNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
                }

                // Applied after the text is reset, replacing any filter left from an earlier pick.
                etIdNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(lengthFilter)});
                alert.cancel();
            }
        });


    }

    /**
     * Every check runs and marks its own field, so all problems show at once; status only records
     * whether any check failed.
     */
    public void submitRequest() {
        Common.dismissKeyboard(this);
        String valBPNumber = etBusinessNumber.getText().toString();

        String valIdNumber = etIdNumber.getText().toString();

        String enterBusinessNumber = getString(R.string.ENTER_BUSINESS_NUMBER);
        String chooseIdType = getString(R.string.PLEASE_CHOOSE_ID_TYPE);
        String enterIdNumber = getString(R.string.ENTER_ID_NUMBER);
        String enterIdValidation = getString(R.string.PLEASE_ENTER_EMIRATES_ID);
        String valBPNumberError = getString(R.string.BUSINESS_NUM_VALIDATION);
        Boolean status = true;
        if (TextUtils.isEmpty(valBPNumber)) {
            etBusinessNumber.setError(enterBusinessNumber);
            status = false;

        } else if (valBPNumber.length() < 10) {
            etBusinessNumber.setError(valBPNumberError);

            status = false;
        }

        if (!isIdType) {
            tvIdType.setError(chooseIdType);
            status = false;
        }

        // For Emirates ID the field is prefilled with "784-", so it is not empty and the length
        // check below is what catches a partial entry.
        if (TextUtils.isEmpty(valIdNumber)) {
            etIdNumber.setError(enterIdNumber);
            status = false;
        } else if ((idType.equals("1")) && (valIdNumber.length() != 18)) {
            etIdNumber.setError(enterIdValidation);
            status = false;
        }

        // With no connection a dialog is shown and nothing is sent, even if every field is valid.
        if (!Utils.checkConnection(this)) {
            String title = getString(R.string.NO_INTERNET_TITLE);
            String message = getString(R.string.NO_INTERNET_MESSAGE);
            Utils.alertShow(title, message, this);
            status = false;
        }

        if (status) {

            ProgressManager.showProgress(AddLinkActivity.this);
            Common.isFromSAP = false;
            // The customer ID comes from saved preferences rather than from this screen.
            String valCustID = Common.getDataFromPref(Common.customerIDIdentifier, AddLinkActivity.this);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("valCustId", Utils.encryptToAESString(valCustID));
                jsonObject.put("valBPNo", Utils.encryptToAESString(valBPNumber));
                jsonObject.put("valIDType", Utils.encryptToAESString(idType));
                jsonObject.put("valIDNo", Utils.encryptToAESString(valIdNumber));
            } catch (Exception e) {

            }
            Common.isFromToken = false;
            viewModel.lnkBPReq(jsonObject.toString());
            // The observer is tied to this activity's lifecycle; the progress indicator shown
            // above is dismissed in every branch below.
            viewModel.lnkBPReqLiveData().observe(this, applicationDataModel -> {
                if (applicationDataModel != null) {
                    ProgressManager.dismissProgress();
                    // A null RESCODE is checked before equals; the "02" branch uses "02".equals,
                    // which is already null-safe.
                    if (applicationDataModel.getRESCODE() != null && applicationDataModel.getRESCODE().equals("00")) {
                        // The returned partner number and names are saved before the dialog, so
                        // they are stored even if the user never taps OK.
                        Common.saveDataToPref(Common.customerBPIdentifier, applicationDataModel.getCUSTBPNO(), AddLinkActivity.this);
                        Common.setPartnerNumber(applicationDataModel.getCUSTBPNO());
                        Common.saveDataToPref(Common.CUSTNAME1, applicationDataModel.getCUSTNAME1(), AddLinkActivity.this);
                        Common.saveDataToPref(Common.CUSTNAME2, applicationDataModel.getCUSTNAME2(), AddLinkActivity.this);
                        CFAlertDialog.Builder builder = new CFAlertDialog.Builder(AddLinkActivity.this);
                        builder.setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT);
                        builder.setCornerRadius(50f);
                        builder.setTextGravity(Gravity.CENTER_HORIZONTAL);
                        builder.setHeaderView(R.layout.dialog_logout_layout);
                        builder.setMessage(getString(R.string.SUCCESS_FULL_LINKED_TITLE));
                        builder.setCancelable(false);
                        builder.addButton(getString(R.string.OK), Color.parseColor("#FFFFFF"), Color.parseColor("#EA4762"),

                                CFAlertDialog.CFAlertActionStyle.NEGATIVE, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED, new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        Intent I = new Intent(AddLinkActivity.this, MainActivity.class);
                                        // Clearing the task makes MainActivity the only screen
                                        // left, so back does not return here.
                                        I.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        startActivity(I);
                                        AddLinkActivity.this.finish();
                                    }
                                });

                        builder.show();
                    } else if ("02".equals(applicationDataModel.getRESCODE())) {

                        CFAlertDialog.Builder builder = new CFAlertDialog.Builder(AddLinkActivity.this);
                        builder.setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT);
                        builder.setCornerRadius(50f);
                        builder.setTextGravity(Gravity.CENTER_HORIZONTAL);
                        builder.setHeaderView(R.layout.dialog_logout_layout);
                        builder.setTitle(getString(R.string.FOR1_02));
                        builder.setMessage(getString(R.string.SUCCESS_FULL_LINKED));
                        builder.addButton(getString(R.string.logout), Color.parseColor("#FFFFFF"), Color.parseColor("#EA4762"),

                                CFAlertDialog.CFAlertActionStyle.NEGATIVE, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED, new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        Intent I = new Intent(AddLinkActivity.this, LoginOldActivity.class);
                                        startActivity(I);
                                        AddLinkActivity.this.finish();
                                    }
                                });
                        builder.show();

                    } else {
                        // Any other code shows the server's own message.
                        Utils.alertShow(getString(R.string.ERROR), applicationDataModel.getRESMSG(), this);
                    }
                } else {
                    // A null response gets a generic error from resources.
                    ProgressManager.dismissProgress();
                    String error = getString(R.string.ERROR);
                    String message = getString(R.string.FOR1_98);
                    Utils.alertShow(error, message, this);
                }
            });

        }

    }


    @Override
    public void onTaskComplete(String result) throws IOException, XmlPullParserException {
        ProgressManager.dismissProgress();
        CFAlertDialog.Builder builder = new CFAlertDialog.Builder(AddLinkActivity.this);
        builder.setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT);
        builder.setCornerRadius(50f);
        builder.setTextGravity(Gravity.CENTER_HORIZONTAL);
        builder.setHeaderView(R.layout.dialog_logout_layout);
        builder.setTitle(getString(R.string.SUCCESS_FULL_LINKED_TITLE));
        builder.setMessage(getString(R.string.SUCCESS_FULL_LINKED));
        builder.setCancelable(false);
        builder.addButton(getString(R.string.logout), Color.parseColor("#FFFFFF"), Color.parseColor("#EA4762"),

                CFAlertDialog.CFAlertActionStyle.NEGATIVE, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent I = new Intent(AddLinkActivity.this, GuestActivity.class);
                        I.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(I);
                        AddLinkActivity.this.finish();
                    }
                });
        builder.show();


    }

    @Override
    public void onTaskFailure(String status, String message) {
        // status is dereferenced directly, so it must not be null; "02" shows the same logout
        // dialog as the view model path.
        if (status.equals("02")) {
            CFAlertDialog.Builder builder = new CFAlertDialog.Builder(AddLinkActivity.this);
            builder.setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT);
            builder.setCornerRadius(50f);
            builder.setTextGravity(Gravity.CENTER_HORIZONTAL);
            builder.setHeaderView(R.layout.dialog_logout_layout);
            builder.setTitle(getString(R.string.FOR1_02));
            builder.setMessage(getString(R.string.SUCCESS_FULL_LINKED));
            builder.addButton(getString(R.string.logout), Color.parseColor("#FFFFFF"), Color.parseColor("#EA4762"),

                    CFAlertDialog.CFAlertActionStyle.NEGATIVE, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            Intent I = new Intent(AddLinkActivity.this, LoginOldActivity.class);
                            startActivity(I);
                            AddLinkActivity.this.finish();
                        }
                    });
            builder.show();

        } else {
            // Any other status shows the supplied message under a generic error title.
            String error = getString(R.string.ERROR);
            Utils.alertShow(error, message, this);
        }
    }

    @Override
    public void onTokenRequestComplete(Boolean response) {
    }

}
