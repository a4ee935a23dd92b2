/*
 * Lets a user replace the mobile number on their profile. The user picks a prefix from a dropdown
 * and types the rest; updateMobile then validates the number and sends an EditProfileRequest SOAP
 * body through SOAPRequest, with this activity as callback. Alongside the combined number and a
 * language flag, the body repeats four values read unchanged from the launching intent's extras,
 * each encrypted with Utils.encryptToAESString, plus the stored token. A successful answer shows a
 * non-cancelable dialog that closes the screen, and any failure shows the message passed to
 * onTaskFailure.
 */
package com.meltefen.activities.LoginRegister;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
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
import com.shehabic.droppy.DroppyClickCallbackInterface;
import com.shehabic.droppy.DroppyMenuPopup;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

/**
 * Three callbacks meet here: item clicks from the dropdown go to call(View, int), its dismissal
 * goes to call(), and SOAP answers go to onTaskComplete or onTaskFailure.
 */
public class EditProfileActivity extends AppCompatActivity implements DroppyMenuPopup.OnDismissCallback, DroppyClickCallbackInterface, TaskCompleted{

    EditText et_mobileNumber;
    TextView tvMobileCode;
    Button btnUpdate;
    /**
     * Filled from the intent extras in onCreate and sent back in every update; they stay null when
     * the activity is started without extras.
     */
    String sapMobileFrom, sapEmailFrom, cityFrom, poBoxFrom;
    /**
     * The prefix used until the user picks one from the dropdown, and also the value call falls
     * back to for an unknown item id.
     */
    String mobileCode = "050";

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        Utils.setTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        tvMobileCode = findViewById(R.id.tv_mobileCode);
        et_mobileNumber = findViewById(R.id.et_mobileNumber);

        btnUpdate = findViewById(R.id.btn_update);
        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateMobile();
            }
        });

        LinearLayout llMobileCodeBox = findViewById(R.id.ll_mobileCodeBox);
        llMobileCodeBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tapped code box is the anchor, so the dropdown opens next to it.
                mobileCodeDropdown(view);
            }
        });

        ActionBar supportActionBar = getSupportActionBar();
        // Hides the action bar's home icon and title, leaving the layout's title_text, set just
        // below, as the visible heading.
        supportActionBar.setDisplayShowHomeEnabled(false);
        supportActionBar.setDisplayShowTitleEnabled(false);

        TextView titleText = (TextView) findViewById(R.id.title_text);
        titleText.setText(R.string.EDIT_PROFILE);
        ImageView rightButton = (ImageView) findViewById(R.id.right_button);
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToHappinessMetre();
            }
        });
        ImageView back = (ImageView) findViewById(R.id.left_button);
        back.setImageResource(R.drawable.ic_close);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close finishes the activity directly rather than going through onBackPressed.
                finish();
            }
        });

        // The extras keys match the XML element names used for the same values in updateMobile's
        // request body.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            sapEmailFrom = bundle.getString("mob:valCustSAPEmail");
            sapMobileFrom = bundle.getString("mob:valCustSAPMobile");
            cityFrom = bundle.getString("mob:valCustSAPCity");
            poBoxFrom = bundle.getString("mob:valCustSAPPOBox");
        }
        btnUpdate.setText(R.string.update);
    }

    private void goToHappinessMetre(){
        Application.getInstance().lanriDorToken(EditProfileActivity.this, Common.lanriDorSurveyGeneralLink);
    }

    public void updateMobile() {
        Common.dismissKeyboard(EditProfileActivity.this);

        String newMobile = et_mobileNumber.getText().toString();
        String mobileValidMsg = getString(R.string.MOBILE_VALIDATION);
        // The chosen prefix is prepended to the typed digits, e.g. "054" + "1234567" gives
        // "0541234567".
        String updatedMobile = mobileCode + newMobile;

        boolean cancel = false;

        String pleslng;
        // A stored language of "en" sends "1"; any other value sends "2".
        String plang = Common.getDataFromPref(Common.languageIdentifier, EditProfileActivity.this);
        if (plang.equals("en"))
            pleslng = "1";
        else
            pleslng = "2";

        // An empty field and a field of 1 to 6 characters both get the same message. The second
        // check skips empty input so the message is not set twice, and 7 or more characters pass,
        // with no upper limit or digit check here.
        if (TextUtils.isEmpty(newMobile)) {
            et_mobileNumber.setError(mobileValidMsg);
            cancel = true;
        }
        if ((newMobile.length() < 7) && !TextUtils.isEmpty(newMobile)) {
            et_mobileNumber.setError(mobileValidMsg);
            cancel = true;
        }

        // As in the field checks, a failed connection only sets cancel, so the alert can show
        // together with a field error.
        if (!Utils.checkConnection(EditProfileActivity.this)) {
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), EditProfileActivity.this);
            cancel = true;
        }

        if (!cancel) {
            ProgressManager.showProgress(EditProfileActivity.this);
            // Clears the static Common.isFromSAP flag each time a request is about to be sent.
            Common.isFromSAP = false;

            String token = Common.getDataFromPref(Common.tokenIdentifier, EditProfileActivity.this);
            String customerID = Common.getDataFromPref(Common.customerIDIdentifier, EditProfileActivity.this);
            // Every value except the token is encrypted before concatenation, and the four values
            // read in onCreate are sent back exactly as received.
            String allAuth = Utils.commonSoapHeaderForColdFusionSecure + "<mob:EditProfileRequest>" +
                    "<mob:valCustID>" + Utils.encryptToAESString(customerID)+ "</mob:valCustID>" +
                    "<mob:valCustESMobile>" + Utils.encryptToAESString(updatedMobile) + "</mob:valCustESMobile>" +
                    "<mob:valCustESPLang>" + Utils.encryptToAESString(pleslng) + "</mob:valCustESPLang>" +
                    "<mob:valCustSAPEmail>" + Utils.encryptToAESString(sapEmailFrom) + "</mob:valCustSAPEmail>" +
                    "<mob:valCustSAPMobile>" + Utils.encryptToAESString(sapMobileFrom) + "</mob:valCustSAPMobile>" +
                    "<mob:valCustSAPPOBox>" + Utils.encryptToAESString(poBoxFrom) + "</mob:valCustSAPPOBox>" +
                    "<mob:valCustSAPCity>" + Utils.encryptToAESString(cityFrom) + "</mob:valCustSAPCity>" +
                    "<mob:valSecToken>" + token + "</mob:valSecToken>" +
                    "</mob:EditProfileRequest>" + Utils.commonSoapEndForColdFusion;

            // Uses the edit-profile SOAP action against the same encryption base URL and
            // loginReqMethod path as the other requests, with this activity as callback.
            SOAPRequest soapRequest = new SOAPRequest(EditProfileActivity.this, Utils.editProfileSoapAction, allAuth, Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.loginReqMethod, EditProfileActivity.this);
            soapRequest.execute();
        }
    }

    public void mobileCodeDropdown(View anchorView) {

        // triggerOnAnchorClick(false) leaves opening to the explicit show() below, which runs from
        // the code box's click listener.
        DroppyMenuPopup droppyMenu = new DroppyMenuPopup.Builder(EditProfileActivity.this, anchorView)
                .fromMenu(R.menu.droppy)
                .triggerOnAnchorClick(false)
                .setOnClick(this)
                .setOnDismissCallback(this)
                .build();
        droppyMenu.show();
    }

    @Override
    public void call(View v, int id) {

        // Each menu item maps to a fixed prefix, and any other id resets to "050". The label is
        // updated afterwards so it always matches the value updateMobile will send.
        switch (id) {
            case R.id.dropp1:
                mobileCode = "050";
                break;
            case R.id.dropp2:
                mobileCode = "052";
                break;
            case R.id.dropp3:
                mobileCode = "054";
                break;
            case R.id.dropp4:
                mobileCode = "055";
                break;
            case R.id.dropp5:
                mobileCode = "056";
                break;
            case R.id.dropp6:
                mobileCode = "058";
                break;
            default:
                mobileCode = "050";
        }
        tvMobileCode.setText(mobileCode);
    }

    @Override
    public void call() {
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
        // The result string is not inspected: any completion shows the success dialog, and because
        // it cannot be cancelled, its OK button is what finishes the screen.
        ProgressManager.dismissProgress();
        final CFAlertDialog.Builder builder = new CFAlertDialog.Builder(this);
        builder.setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT);
        builder.setCornerRadius(50);
        builder.setTextGravity(Gravity.CENTER_HORIZONTAL);
        builder.setHeaderView(R.layout.dialog_success_alert);
        builder.setTitle(getString(R.string.ACT_CODE_ALERT_TITLE));
        builder.setMessage(getString(R.string.MOBILE_UPDATED_MESSAGE));
        builder.setCancelable(false);
        builder.addButton(getString(R.string.OK),
                Color.parseColor("#FFFFFF"),
                Color.parseColor("#EA4762"),
                CFAlertDialog.CFAlertActionStyle.NEGATIVE,
                CFAlertDialog.CFAlertActionAlignment.JUSTIFIED,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();
                        finish();
                    }
                });
        builder.show();
    }

    @Override
    public void onTaskFailure(String errorCode, String err) {
        // Every failure code is treated the same, showing the err text as passed in under the
        // ERROR title.
        Utils.alertShow(getString(R.string.ERROR), err, EditProfileActivity.this);
    }
}
