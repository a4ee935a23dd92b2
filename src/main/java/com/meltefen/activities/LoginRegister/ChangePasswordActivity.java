/*
 * Lets a signed-in user change their password and then pushes them to log in again. onCreate wires
 * the form, the close button and the right header button, and picks the header icon from the
 * stored theme. updatePassword checks the three fields and connectivity; only if every check
 * passes does it send a SOAP body through SOAPRequest. That body holds the encrypted old and new
 * passwords, the encrypted customer ID and the stored token, and this activity is the callback.
 * The answer arrives in onTaskComplete, which shows a dialog whose button logs out, or in
 * onTaskFailure, which turns the error code into a message or a login redirect.
 */
package com.meltefen.activities.LoginRegister;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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
import com.meltefen.application.Application;
import com.meltefen.utils.Common;
import com.meltefen.utils.LocaleHelper;
import com.meltefen.utils.ProgressManager;
import com.meltefen.utils.Utils;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

/**
 * Implements TaskCompleted so the SOAPRequest started in updatePassword can report back here;
 * onTokenRequestComplete is part of that contract but left empty.
 */
public class ChangePasswordActivity extends AppCompatActivity implements TaskCompleted{


    /**
     * These views are assigned in onCreate and read by updatePassword, so the update handler can
     * only work after onCreate has run.
     */
    Button btnUpdate;
    EditText etCurrentPwd,etNewPwd,etConfirmPwd;
    ImageView edit_pwd_icon;

    @Override
    protected void attachBaseContext(Context base) {
        // The context returned by LocaleHelper.onAttach becomes the base for every resource lookup
        // in this activity, including all the getString calls below.
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate and setContentView, so any theme it applies is already in
        // place when the layout is inflated.
        Utils.setTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        // Keeps the soft keyboard from opening on its own when the screen gains focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        edit_pwd_icon = findViewById(R.id.iv_pwd_edit);
        etCurrentPwd = findViewById(R.id.et_cp_current_pwd);
        etNewPwd = findViewById(R.id.et_cp_new_password);
        etConfirmPwd = findViewById(R.id.et_cp_confirmPassword);
        btnUpdate = findViewById(R.id.btn_cp_update);

        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updatePassword();
            }
        });

        TextView titleText = (TextView) findViewById(R.id.title_text);
        ImageView rightButton = (ImageView) findViewById(R.id.right_button);
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToHappinessMetre();
            }
        });
        ImageView back = (ImageView) findViewById(R.id.left_button);
        back.setImageResource(R.drawable.ic_close);
        // The close icon routes through onBackPressed, which only defers to the default back
        // handling.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        String ThemeColour = Common.getDataFromPref(Common.themeIdentifier, ChangePasswordActivity.this);
        // Only "green" and "gray" have dedicated icons; any other stored theme value falls through
        // to the default change-password icon.
        switch (ThemeColour) {
            case "green":
                edit_pwd_icon.setImageDrawable(getDrawable(R.drawable.change_pwd_green));
                break;
            case "gray":
                edit_pwd_icon.setImageDrawable(getDrawable(R.drawable.change_pwd_grey));
                break;
            default:
                edit_pwd_icon.setImageDrawable(getDrawable(R.drawable.ic_change_password));
                break;
        }

    }
    private void goToHappinessMetre() {
        // Passes this activity and Common.lanriDorSurveyGeneralLink to the Application singleton;
        // nothing else happens on this screen.
        Application.getInstance().lanriDorToken(ChangePasswordActivity.this, Common.lanriDorSurveyGeneralLink);
    }

    /**
     * Every check runs instead of returning early, so all bad fields are marked in one pass;
     * cancel collects whether any check failed.
     */
    public void updatePassword() {
        //hide the keyboard before validating the input
        Common.dismissKeyboard(ChangePasswordActivity.this);

        String currentPwd = etCurrentPwd.getText().toString();
        String newPwd = etNewPwd.getText().toString();
        String confirmPwd = etConfirmPwd.getText().toString();
        boolean cancel = false;

        if (currentPwd.length() == 0) {
            etCurrentPwd.setError(getString(R.string.ENTER_EXISTING_PWD));
            cancel = true;
        }
        if (newPwd.length() == 0) {
            etNewPwd.setError(getString(R.string.ENTER_PASSWORD));
            cancel = true;
        }
        if (confirmPwd.length() == 0) {
            etConfirmPwd.setError(getString(R.string.PASSWORD_AGAIN));
            cancel = true;
        }
        // A mismatch is reported only when both fields are non-empty, because an empty field
        // already carries its own "enter" error from above.
        if (!newPwd.equals(confirmPwd)) {
            if (!(newPwd.length() == 0) && !(confirmPwd.length() == 0)) {
                etConfirmPwd.setError(getString(R.string.PASSWORD_DOES_NOT_MATCH));
                cancel = true;
            }
        }
        // setError replaces any earlier message on the same field, so the order of checks decides
        // which text shows. For example, new "abcd1234" and confirm "abcd123": the mismatch error
        // lands on confirm, then confirm's length 7 < 8 replaces it with PASSWORD_MUST_8.
        if (newPwd.length() < 8 ) {
            if (!(newPwd.length() == 0)) {
                etNewPwd.setError(getString(R.string.PASSWORD_MUST_8));
                cancel = true;
            }
        }
        if (confirmPwd.length() < 8) {
            if (!(confirmPwd.length() == 0)) {
                etConfirmPwd.setError(getString(R.string.PASSWORD_MUST_8));
                cancel = true;
            }
        }
        // Runs after the length check on the same field, so when Utils.isPwdValidMethod rejects a
        // short password its message replaces the PASSWORD_MUST_8 one.
        if (!Utils.isPwdValidMethod(newPwd)) {
            if (!(newPwd.length() == 0)) {
                etNewPwd.setError(getString(R.string.PASSWORD_MINIMUM_DIGIT));
                cancel = true;
            }
        }
        // Connectivity is checked even when the fields already failed, so the no-internet alert
        // can appear together with field errors.
        if (!Utils.checkConnection(this)) {
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), ChangePasswordActivity.this);
            cancel = true;
        }

        if (!cancel) {
            // Both passwords are encrypted before they go into the request body, so the typed
            // values are never placed in it as they are.
            String newPassword = Utils.encryptToAESString(newPwd);
            String oldPassword = Utils.encryptToAESString(currentPwd);

            // The progress indicator shown here is dismissed at the start of onTaskComplete.
            ProgressManager.showProgress(ChangePasswordActivity.this);

            // Clears the static Common.isFromSAP flag each time a request is about to be sent.
            Common.isFromSAP = false;

            String token = Common.getDataFromPref(Common.tokenIdentifier, ChangePasswordActivity.this);
            String customerID = Common.getDataFromPref(Common.customerIDIdentifier, ChangePasswordActivity.this);

            // The body is built by string concatenation between the shared header and end
            // constants from Utils. The customer ID is encrypted, while the token is inserted
            // exactly as read from preferences.
            String allAuth = Utils.commonSoapHeaderForColdFusionSecure + "<mob:UsrPassordUpdRequest>" +
                    "<mob:valCustID>" + Utils.encryptToAESString(customerID)+ "</mob:valCustID>" +
                    "<mob:valOldPassword>" + oldPassword + "</mob:valOldPassword>" +
                    "<mob:valPassword>" + newPassword + "</mob:valPassword>" +
                    "<mob:valSecToken>" + token + "</mob:valSecToken>" +
                    "</mob:UsrPassordUpdRequest>" + Utils.commonSoapEndForColdFusion;


            // Uses the change-password SOAP action and posts to the encryption base URL plus
            // loginReqMethod. Passing this activity as callback is what routes the answer to
            // onTaskComplete or onTaskFailure.
            SOAPRequest soapRequest = new SOAPRequest(ChangePasswordActivity.this, Utils.changePwdSoapAction, allAuth, Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.loginReqMethod, ChangePasswordActivity.this);
            soapRequest.execute();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    public void onTokenRequestComplete(Boolean result) {
    }

    @Override
    public void onTaskComplete(String result) throws IOException, XmlPullParserException {
        // The result string is not inspected: any completion shows the password-reset dialog, and
        // its logout button dismisses the dialog and then calls Common.logout.
        ProgressManager.dismissProgress();
        final CFAlertDialog.Builder builder = new CFAlertDialog.Builder(this);
        builder.setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT);
        builder.setCornerRadius(50);
        builder.setTextGravity(Gravity.CENTER_HORIZONTAL);
        builder.setHeaderView(R.layout.dialog_logout_layout);
        builder.setTitle(getString(R.string.PASSWORD_RESET));
        builder.setMessage(getString(R.string.PLEASE_LOGIN_AGAIN));
        builder.addButton(getString(R.string.logout),
                Color.parseColor("#FFFFFF"),
                Color.parseColor("#EA4762"),
                CFAlertDialog.CFAlertActionStyle.NEGATIVE,
                CFAlertDialog.CFAlertActionAlignment.JUSTIFIED,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();
                        logout();
                    }
                });
        builder.show();
    }

    @Override
    public void onTaskFailure(String errorCode, String err) {
        // Codes "99", "05", "06" and "01" each show their own string resource under the ERROR
        // title. "02" opens the login-redirect dialog instead, and any other code shows the err
        // text passed in unchanged.
        switch (errorCode) {
            case "02":
                logoutAlertShow(ChangePasswordActivity.this);
                break;
            case "99":
                Utils.alertShow(getString(R.string.ERROR), getString(R.string.REG_99), ChangePasswordActivity.this);
                break;
            case "05":
                Utils.alertShow(getString(R.string.ERROR), getString(R.string.CHAPWD_05), ChangePasswordActivity.this);
                break;
            case "06":
                Utils.alertShow(getString(R.string.ERROR), getString(R.string.CHAPWD_06), ChangePasswordActivity.this);
                break;
            case "01":
                Utils.alertShow(getString(R.string.ERROR), getString(R.string.FOR1_01), ChangePasswordActivity.this);
                break;
            default:
                Utils.alertShow(getString(R.string.ERROR), err, ChangePasswordActivity.this);
        }
    }

    private void logout() {
        Common.logout(ChangePasswordActivity.this);
    }

    /**
     * The dialog is built on the activity passed in, but the button always starts LoginOldActivity
     * from this activity and finishes it. setCancelable(false) means that button is the only way
     * out.
     */
    public void logoutAlertShow(Activity activity) {
        final CFAlertDialog.Builder builder = new CFAlertDialog.Builder(activity);
        builder.setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT);
        builder.setCornerRadius(50);
        builder.setCancelable(false);
        builder.setTextGravity(Gravity.CENTER_HORIZONTAL);
        builder.setHeaderView(R.layout.dialog_logout_layout);
        builder.setTitle(getString(R.string.FOR1_02));
        builder.setMessage(getString(R.string.SUCCESS_FULL_LINKED));
        builder.addButton(activity.getString(R.string.logout),
                android.graphics.Color.parseColor("#FFFFFF"),
                android.graphics.Color.parseColor("#EA4762"),
                CFAlertDialog.CFAlertActionStyle.NEGATIVE,
                CFAlertDialog.CFAlertActionAlignment.JUSTIFIED,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();
                        Intent intent = new Intent(ChangePasswordActivity.this, LoginOldActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
        builder.show();
    }

}
