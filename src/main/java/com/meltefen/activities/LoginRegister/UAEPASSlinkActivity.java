/*
 * Asks a UAE PASS user whether they already have an account. Yes opens UAEPASSLoginActivity; No
 * opens UAEPASSRegisterActivity, unless the EmailIdExists value is "Yes", in which case an alert
 * quotes the profile email instead. That value comes from the intent extras on first creation and
 * from saved state after recreation, and onSaveInstanceState writes it back.
 */
package com.meltefen.activities.LoginRegister;

import ae.sdg.libraryuaepass.business.profile.model.ProfileModel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.meltefen.R;
import com.meltefen.application.Application;
import com.meltefen.utils.Common;
import com.meltefen.utils.LocaleHelper;
import com.meltefen.utils.Utils;

@SuppressWarnings("ALL")
public class UAEPASSlinkActivity extends AppCompatActivity implements View.OnClickListener {
    boolean isClose;
    ProfileModel profileModel;
    Button btn_no, btn_yes;
    ImageView iv_close, iv_info;
    TextView tv_forgotPassword;
    /**
     * Compared with "Yes" in noClicked; it is set to null when the intent has no extras.
     */
    String emailExists = "";

    @Override
    protected void attachBaseContext(Context newBase) {
        // Applies the app's chosen locale to the base context before resources are used.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedinstancestate) {
        Utils.setTheme(this);
        super.onCreate(savedinstancestate);
        setContentView(R.layout.activity_uaepass_linkingpage);
        setActionBar();

        if (Common.getUAEPassProfile() != null) {
            profileModel = Common.getUAEPassProfile();
        }

        btn_no = (Button) findViewById(R.id.btn_no);
        btn_yes = (Button) findViewById(R.id.btn_yes);
        tv_forgotPassword = (TextView) findViewById(R.id.tv_forgotPassword);

        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noClicked();
            }
        });

        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yesClicked();
            }
        });

        // The button labels get " **" and " *" suffixes appended to their localized text.
        btn_no.setText((getResources().getString(R.string.NO)) + " **");
        btn_yes.setText(getResources().getString(R.string.YES) + " *");

        if (savedinstancestate == null) {
            Bundle extras = getIntent().getExtras();
            if (extras == null) {
                emailExists = null;
            } else {
                emailExists = extras.getString("EmailIdExists");
            }
        } else {
            // Reads back the String stored by onSaveInstanceState; getSerializable returns it as
            // an Object, hence the cast.
            emailExists = (String) savedinstancestate.getSerializable("EmailIdExists");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("EmailIdExists", emailExists);
    }

    /**
     * Moves the first d characters to the end, for example "abcde" with d = 2 gives "cdeab". d
     * must be between 0 and the string length, or substring throws.
     */
    String leftrotate(String str, int d) {
        return str.substring(d) + str.substring(0, d);
    }

    public void noClicked() {
        // The constant is compared first, so a null flag takes the register branch.
        if ("Yes".equals(emailExists)) {
            String lang = Common.getDataFromPref(Common.languageIdentifier, this);
            // Arabic puts ALREADY_EXIST before the quoted email and SIMILAR_ACCOUNT after it;
            // every other language uses the reverse order. Both branches read profileModel, so it
            // must have been loaded in onCreate.
            if (lang.equals("ar")) {
                Utils.alertShow(getString(R.string.ERROR), getString(R.string.ALREADY_EXIST) + " (" + profileModel.getEmail() + ") " + getString(R.string.SIMILAR_ACCOUNT), this);
            } else {
                Utils.alertShow(getString(R.string.ERROR), getString(R.string.SIMILAR_ACCOUNT) + " (" + profileModel.getEmail() + ") " + getString(R.string.ALREADY_EXIST), this);
            }
        } else {
            Intent intent = new Intent(this, UAEPASSRegisterActivity.class);
            startActivity(intent);
        }
    }

    public void yesClicked() {
        Intent intent = new Intent(this, UAEPASSLoginActivity.class);
        startActivity(intent);
    }

    /**
     * Its View parameter fits the android:onClick layout attribute.
     */
    public void onForgotPasswordClick(View v) {
        Intent intent = new Intent(this, ForgotPasswordActivity.class);
        startActivity(intent);
    }

    /**
     * Clears the title and prepares the left button, which is then hidden.
     */
    private void setActionBar() {
        TextView title_tv = (TextView) findViewById(R.id.title_text);
        iv_info = (ImageView) findViewById(R.id.right_button);
        iv_close = (ImageView) findViewById(R.id.left_button);
        title_tv.setText("");
        iv_close.setOnClickListener(this);
        if (isClose) {
            iv_close.setImageResource(R.drawable.ic_close);
        } else {
            iv_close.setImageResource(R.drawable.ic_arrow_left);
        }
        iv_close.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        switch (i) {
            case R.id.left_button:
                goBack();
                break;
            case R.id.right_button:
                goToHappinessMetre();
                break;
            // Clicks from any other view are ignored.
            default:

        }
    }

    /**
     * Performs the default back action, then chooses the close or back transition from isClose.
     */
    public void goBack() {
        super.onBackPressed();
        if (isClose) {
            overridePendingTransition(-1, R.anim.top_bottom_out); // for  close from top to bottom
        } else {
            overridePendingTransition(R.anim.left_right_in, R.anim.left_right_out); // for back from left to right
        }
    }

    private void goToHappinessMetre() {
        Application.getInstance().lanriDorToken(this, Common.lanriDorSurveyGeneralLink);
    }
}
