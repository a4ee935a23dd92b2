/*
 * Lets a user ask for their secret question to be reset by confirming their email address. The
 * proceed button checks the address, and only when it equals the email stored in preferences does
 * submitForgotRequest send a SOAP request carrying the stored token and the encrypted address. The
 * reply comes back to this activity through TaskCompleted. On success, a dialog leads to
 * LoginOldActivity and closes this screen; on failure, the server's error code is mapped to an
 * alert.
 */
package com.meltefen.activities.LoginRegister;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.crowdfire.cfalertdialog.CFAlertDialog;
import com.meltefen.R;
import com.meltefen.api.SOAPRequest;
import com.meltefen.api.TaskCompleted;
import com.meltefen.api.model.QuestionList;
import com.meltefen.application.Application;
import com.meltefen.utils.Common;
import com.meltefen.utils.LocaleHelper;
import com.meltefen.utils.ProgressManager;
import com.meltefen.utils.Utils;

import java.io.IOException;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

public class ForgotQuestionActivity extends AppCompatActivity implements View.OnClickListener, TaskCompleted {

    /**
     * iv_star starts invisible; iv_close is the only icon given this activity as its click
     * listener.
     */
    ImageView iv_star, iv_close;
    List<QuestionList> questionList;
    EditText et_email;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Resources are resolved through the context LocaleHelper returns, so strings such as the
        // error texts follow it.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so it applies to the layout inflated next.
        Utils.setTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_question);
        setActionBar();
        Button btn_proceed = (Button) findViewById(R.id.btn_proceed);

        btn_proceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String email = ((EditText) findViewById(R.id.et_email)).getText().toString();

                String emptyEmail = getString(R.string.ENTER_EMAIL);
                String invalidEmail = getString(R.string.EMAIL_VALIDATION);
                String emailNotMatch = getString(R.string.EMAIL_ADDRESS_NOT_MATCH);
                // Checks stop at the first failure, which is shown as the field's error: empty,
                // then bad format, then a mismatch with the stored customer email. The match uses
                // String.equals, so it is exact and case-sensitive; an address that differs only
                // in letter case is rejected.
                if (TextUtils.isEmpty(email)) {
                    ((EditText) findViewById(R.id.et_email)).setError(emptyEmail);
                }
                else if(!Utils.isEmailValid(email)){
                    ((EditText) findViewById(R.id.et_email)).setError(invalidEmail);
                }
                else if(!Common.getDataFromPref(Common.customerEmailIdentifier,ForgotQuestionActivity.this).equals(email)){
                    ((EditText) findViewById(R.id.et_email)).setError(emailNotMatch);
                }
                else {
                    submitForgotRequest();
                }
            }
        });
        // Sets the window's soft-input mode so the system hides the keyboard whenever this window
        // gains focus.
        hideSoftKeyboard();


    }

    private void goToHappinessMetre() {

        Application.getInstance().lanriDorToken(ForgotQuestionActivity.this, Common.lanriDorSurveyGeneralLink);

    }


    /**
     * Reads the email field itself rather than taking a parameter, so it sends whatever the field
     * holds when called.
     */
    public void submitForgotRequest() {
        String email =  ((EditText) findViewById(R.id.et_email)).getText().toString();
        // Without a connection, an alert is shown and nothing is sent, so no progress dialog
        // appears.
        boolean isConnected = true;
//checking the net work connection
        if (!Utils.checkConnection(this)) {
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), this);
            isConnected = false;
        }
        if (isConnected) {
            // The progress dialog is dismissed in onTaskComplete once a result arrives.
            ProgressManager.showProgress(this);

            // Resets the shared Common.isFromSAP flag before the request, as
            // ForgotPasswordActivity also does in its onCreate.
            Common.isFromSAP = false;
            String tokenId = Common.getDataFromPref(Common.tokenIdentifier,ForgotQuestionActivity.this);
            // The stored token goes into the envelope as it is, while the email first passes
            // through Utils.encryptToAESString. Both are concatenated between the shared
            // ColdFusion header and end strings.
            String envelope = Utils.commonSoapHeaderForColdFusionSecure
                    + "<mob:SecQSTResetRequest>"
                    + "<mob:valSecToken>" + tokenId + "</mob:valSecToken>"
                    + "<mob:valCustEmail>" + Utils.encryptToAESString(email) + "</mob:valCustEmail>"
                    + "</mob:SecQSTResetRequest>"
                    + Utils.commonSoapEndForColdFusion;
            // Posts to the encrypted ColdFusion base URL plus loginReqMethod, using
            // forgotQuestionSoapAction. This activity is the TaskCompleted listener, so the answer
            // arrives in onTaskComplete or onTaskFailure.
            SOAPRequest request = new SOAPRequest(
                    this,
                    Utils.forgotQuestionSoapAction,
                    envelope,
                    Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.loginReqMethod,
                    this);
            request.execute();
        }
    }

    /**
     * Sets the screen title and the close icon; the star icon is hidden and gets no listener here.
     */
    private void setActionBar() {

        final TextView tv_title = (TextView) findViewById(R.id.title_text);
        iv_close = (ImageView) findViewById(R.id.left_button);//set the cross icon on action bar
        iv_star = (ImageView) findViewById(R.id.right_button);// set the star icon on action bar
        iv_star.setVisibility(View.INVISIBLE);//set invisible at first
        tv_title.setText(R.string.FORGOT_SECRET_QUESTION_HEAD);//setting the title text of the screen
        iv_close.setOnClickListener(this);//sets the cross icon on the action bar clickable
        iv_close.setImageResource(R.drawable.ic_close);//set the cross icon on action bar
    }


    public void hideSoftKeyboard() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public void onClick(View v) {

        // Close returns through onBackPressed; right_Button opens the survey link through the
        // Application singleton.
        switch (v.getId()) {

            case R.id.left_button:

                onBackPressed();

                break;

            case R.id.right_Button:
                goToHappinessMetre();
                break;
        }
    }

    /***************************************************************
     * Listener for Hardware BackButton Press
     *******************************************************/
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /***************************************************************
     * Listener for Data from Server
     *******************************************************/
    @Override
    public void onTaskComplete(String result) throws IOException, XmlPullParserException {

        // Reaching this method counts as success: the dialog shown does not depend on the content
        // of result.
        ProgressManager.dismissProgress();
        CFAlertDialog.Builder builder = new CFAlertDialog.Builder(this);
        // Not cancelable, so the only way out is OK. OK opens LoginOldActivity and finishes this
        // activity, so back does not return here.
        builder
                .setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT)
                .setCornerRadius(50)
                .setTextGravity(Gravity.CENTER_HORIZONTAL)
                .setHeaderView(R.layout.dialog_success_alert)
                .setTitle(getString(R.string.ACT_CODE_ALERT_TITLE))
                .setMessage(getString(R.string.RESET_SECRET_MESSAGE))
                .setCancelable(false)
                .addButton(getString(R.string.OK), Color.parseColor("#FFFFFF"), Color.parseColor("#EA4762"), CFAlertDialog.CFAlertActionStyle.POSITIVE, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent in = new Intent(ForgotQuestionActivity.this, LoginOldActivity.class);
                        startActivity(in);
                        finish();
                    }
                });
        builder.show();


    }

    @Override
    public void onTaskFailure(String errorCode, String errorMsg) {

        // Each known code picks its own message. For example, "03" shows the NO_RECORDS_TITLE text
        // under the ERROR title, while "02" shows the logout dialog instead of a plain alert. Any
        // other code gets the general error.
        switch (errorCode) {
            case "01":
                Utils.alertShow(getString(R.string.ERROR), getString(R.string.FOR1_01), this);
                break;
            case "98":
                Utils.alertShow(getString(R.string.ERROR), getString(R.string.FOR1_98), this);
                break;
            case "99":
                Utils.alertShow(getString(R.string.ERROR), getString(R.string.FOR1_99), this);
                break;
            case "02":
                logoutAlertShow(this);
                break;
            case "03":
                Utils.alertShow(getString(R.string.ERROR), getString(R.string.NO_RECORDS_TITLE), this);
                break;
            default:
                Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), this);
                break;
        }
    }

    public void logoutAlertShow(Activity activity) {
        // The builder and button text use the given activity, while the intent and finish() act on
        // this activity. Its single logout button leads to LoginOldActivity, the same exit as the
        // success dialog.
        CFAlertDialog.Builder builder = new CFAlertDialog.Builder(activity);

        builder
                .setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT).setCornerRadius(50)
                .setCancelable(false)
                .setTextGravity(Gravity.CENTER_HORIZONTAL).setHeaderView(R.layout.dialog_logout_layout).setTitle(getString(R.string.FOR1_02))
                .setMessage(getString(R.string.SUCCESS_FULL_LINKED))
                .addButton(activity.getString(R.string.logout), Color.parseColor("#FFFFFF"), Color.parseColor("#EA4762"), CFAlertDialog.CFAlertActionStyle.NEGATIVE, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();
                        Intent in = new Intent(ForgotQuestionActivity.this, LoginOldActivity.class);
                        startActivity(in);
                        finish();
                    }
                });
        builder.show();
    }

    @Override
    public void onTokenRequestComplete(Boolean value) {

    }




}
