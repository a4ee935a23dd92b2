/*
 * Shows a read-only preview of a service application record that arrives in the launching intent
 * under the key "SARequestData". onCreate binds the header views and form views, disables every
 * edit field, then copies the record's values into them. When the record's premise type is "2",
 * the personal-details section is changed: its header text is swapped, the nationality and gender
 * rows are hidden, and the date-of-birth field shows the fax number instead. The action bar gets a
 * title, and onClick sends the left button to back navigation, which plays a slide animation, and
 * the right button to a survey link through the Application singleton.
 */
package com.meltefen.activities.Services;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.meltefen.R;
import com.meltefen.api.model.SARejectionReqData;
import com.meltefen.application.Application;
import com.meltefen.utils.Common;
import com.meltefen.utils.LocaleHelper;
import com.meltefen.utils.Utils;
import com.google.android.material.textfield.TextInputLayout;

public class MoveInPreviewActivity extends AppCompatActivity implements View.OnClickListener {

    ScrollView mScrollView;
    ImageView iv_star;
    ImageView iv_close;
    TextView tv_personal_details_head;
    EditText et_step2_id_no;
    TextView tv_step2_nationality;
    TextView tv_step2_id_type;
    TextView tv_step2_customer_type;
    TextView tv_step2_category_type;
    TextView tv_step2_sub_category_type;
    TextView tv_step2_title;
    TextView tv_step2_gender;
    TextView tv_step2_perfared_lng;
    TextView tv_step2_Emirates;
    TextView tv_step2_City;
    TextView tv_step2_pobox_City;
    EditText et_step2_first_name_english;
    EditText et_step2_last_name_english;
    EditText et_step2_first_name_arabic;
    EditText et_step2_last_name_arabic;
    EditText et_step2_street_name;
    EditText et_step2_building_name;
    EditText et_step2_flat_name;
    EditText et_step2_po_box_no;
    EditText et_step2_premise_number;
    EditText etDateOfBirth;
    TextInputLayout layoutUser;
    /**
     * Record being previewed. It starts as a new empty instance and is replaced only when the
     * intent extras carry the "SARequestData" key.
     */
    SARejectionReqData currentSAList;

    RelativeLayout relativeLayoutNationality, relativeLayoutGender;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context through LocaleHelper.onAttach before the activity uses it, so
        // later getString and getResources calls go through the wrapped context.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView so the inflated layout
        // picks it up.
        Utils.setTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movein_preview);
        setActionBar();
        // Keeps the soft keyboard hidden on open, even though the date-of-birth field requests
        // focus further down.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        currentSAList = new SARejectionReqData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("SARequestData")) {
                // The cast needs the stored extra to be a SARejectionReqData, otherwise a
                // ClassCastException is thrown here.
                currentSAList = (SARejectionReqData) bundle.get("SARequestData");
            }
        }
        mScrollView = findViewById(R.id.sa2_scrollview);
        // Posted rather than called directly so the scroll to the top runs after layout, when the
        // ScrollView knows its content height.
        mScrollView.post(new Runnable() {
            public void run() {
                mScrollView.fullScroll(ScrollView.FOCUS_UP);
            }
        });


        layoutUser = findViewById(R.id.dob_textInputLayout);
        tv_personal_details_head = findViewById(R.id.tv_personal_details_head);
        relativeLayoutNationality = findViewById(R.id.relativeLayoutNationality);
        relativeLayoutGender = findViewById(R.id.relativeLayoutGender);
        et_step2_first_name_english = findViewById(R.id.et_step2_first_name_english);
        et_step2_last_name_english = findViewById(R.id.et_step2_last_name_english);
        et_step2_first_name_arabic = findViewById(R.id.et_step2_first_name_arabic);
        et_step2_last_name_arabic = findViewById(R.id.et_step2_last_name_arabic);
        et_step2_street_name = findViewById(R.id.et_step2_street_name);
        et_step2_building_name = findViewById(R.id.et_step2_building_name);
        et_step2_flat_name = findViewById(R.id.et_step2_flat_name);
        et_step2_po_box_no = findViewById(R.id.et_step2_po_box_no);
        et_step2_premise_number = findViewById(R.id.et_step2_premise_number);
        tv_step2_customer_type = findViewById(R.id.tv_step2_customer_type);
        tv_step2_category_type = findViewById(R.id.tv_step2_category_type);
        tv_step2_sub_category_type = findViewById(R.id.tv_step2_sub_category_type);
        tv_step2_title = findViewById(R.id.tv_step2_title);
        tv_step2_nationality = findViewById(R.id.tv_step2_nationality);

        mScrollView = findViewById(R.id.sa2_scrollview);
        mScrollView.post(new Runnable() {
            public void run() {
                mScrollView.fullScroll(ScrollView.FOCUS_UP);
            }
        });


        layoutUser = findViewById(R.id.dob_textInputLayout);
        tv_personal_details_head = findViewById(R.id.tv_personal_details_head);
        relativeLayoutNationality = findViewById(R.id.relativeLayoutNationality);
        relativeLayoutGender = findViewById(R.id.relativeLayoutGender);
        et_step2_first_name_english = findViewById(R.id.et_step2_first_name_english);
        et_step2_last_name_english = findViewById(R.id.et_step2_last_name_english);
        et_step2_first_name_arabic = findViewById(R.id.et_step2_first_name_arabic);
        et_step2_last_name_arabic = findViewById(R.id.et_step2_last_name_arabic);
        et_step2_street_name = findViewById(R.id.et_step2_street_name);
        et_step2_building_name = findViewById(R.id.et_step2_building_name);
        et_step2_flat_name = findViewById(R.id.et_step2_flat_name);
        et_step2_po_box_no = findViewById(R.id.et_step2_po_box_no);
        et_step2_premise_number = findViewById(R.id.et_step2_premise_number);
        tv_step2_customer_type = findViewById(R.id.tv_step2_customer_type);
        tv_step2_category_type = findViewById(R.id.tv_step2_category_type);
        tv_step2_sub_category_type = findViewById(R.id.tv_step2_sub_category_type);
        tv_step2_title = findViewById(R.id.tv_step2_title);
        tv_step2_nationality = findViewById(R.id.tv_step2_nationality);
        // Gender, language, emirate, city, PO box city, ID number and ID type views are looked up
        // only from here on, so all of the views used below are bound by this point.
        tv_step2_gender = findViewById(R.id.tv_step2_gender);
        tv_step2_perfared_lng = findViewById(R.id.tv_step2_perfared_lng);
        tv_step2_Emirates = findViewById(R.id.tv_step2_Emirates);
        tv_step2_City = findViewById(R.id.tv_step2_City);
        tv_step2_pobox_City = findViewById(R.id.tv_step2_pobox_City);

        et_step2_id_no = findViewById(R.id.et_step2_id_no);
        tv_step2_id_type = findViewById(R.id.tv_step2_id_type);

        etDateOfBirth = findViewById(R.id.et_step2_dob);
        // TYPE_NULL stops a keyboard from opening for this field, and the placeholder empty text
        // is overwritten once the record is copied in.
        etDateOfBirth.setInputType(InputType.TYPE_NULL);
        etDateOfBirth.requestFocus();
        etDateOfBirth.setText("");

        // Every edit field is disabled, so the screen only displays values and never lets the user
        // change the record.
        et_step2_street_name.setEnabled(false);
        et_step2_building_name.setEnabled(false);
        et_step2_flat_name.setEnabled(false);
        et_step2_po_box_no.setEnabled(false);
        et_step2_first_name_english.setEnabled(false);
        et_step2_last_name_english.setEnabled(false);
        et_step2_first_name_arabic.setEnabled(false);
        et_step2_last_name_arabic.setEnabled(false);
        etDateOfBirth.setEnabled(false);
        et_step2_premise_number.setEnabled(false);
        et_step2_id_no.setEnabled(false);

        // Only GenderId "2" maps to MALE; any other value, such as "1", shows FEMALE. Language
        // works the same way: only the exact, case-sensitive "EN" shows ENGLISH, so "en" shows
        // ARABIC. Both calls dereference the fields, so a record without GenderId or LanguageId
        // throws here.
        String strGender = currentSAList.GenderId.equals("2") ? getString(R.string.MALE) : getString(R.string.FEMALE);
        String strLanguage = currentSAList.LanguageId.equals("EN") ? getString(R.string.ENGLISH) : getString(R.string.ARABIC);

        // Description fields are copied as they are, with no lookup or formatting, so the preview
        // shows whatever text the record carries.
        tv_step2_customer_type.setText(currentSAList.AccountClassDesc);
        tv_step2_id_type.setText(currentSAList.IdTypeDesc);
        tv_step2_category_type.setText(currentSAList.CategoryDesc);
        tv_step2_sub_category_type.setText(currentSAList.SubCategoryDesc);
        tv_step2_nationality.setText(currentSAList.NationalityDesc);
        tv_step2_title.setText(currentSAList.TitleDesc);
        tv_step2_gender.setText(strGender);
        tv_step2_perfared_lng.setText(strLanguage);
        tv_step2_Emirates.setText(currentSAList.EmiratesDesc);
        tv_step2_City.setText(currentSAList.CityDesc);
        tv_step2_pobox_City.setText(currentSAList.PoBoxCityDesc);
        et_step2_street_name.setText(currentSAList.StreetName);
        et_step2_building_name.setText(currentSAList.BuildingName);
        et_step2_flat_name.setText(currentSAList.FlatNumber);
        et_step2_po_box_no.setText(currentSAList.POBox);
        et_step2_first_name_english.setText(currentSAList.FirstNameEn);
        et_step2_last_name_english.setText(currentSAList.LastNameEn);
        et_step2_first_name_arabic.setText(currentSAList.FirstNameAr);
        et_step2_last_name_arabic.setText(currentSAList.LastNameAr);
        etDateOfBirth.setText(currentSAList.DOB);
        et_step2_premise_number.setText(currentSAList.PremiseNo);
        et_step2_id_no.setText(currentSAList.IdNumber);


        // For premise type "2" the date of birth field is reused to show the fax number
        if (currentSAList.PremiseType.equals("2")) {
            // This block must run after the general copy so the fax value overwrites the date of
            // birth that was already placed in etDateOfBirth. The hint change on layoutUser
            // relabels the same field.
            tv_personal_details_head.setText(getString(R.string.SECTION_HEADER4));
            relativeLayoutNationality.setVisibility(View.GONE);
            relativeLayoutGender.setVisibility(View.GONE);
            // The phone input type only affects how the text is treated, because the field was
            // disabled earlier and stays read-only.
            etDateOfBirth.setInputType(InputType.TYPE_CLASS_PHONE);
            layoutUser.setHint(getResources().getString(R.string.FAX));
            etDateOfBirth.setText(currentSAList.Fax);
        }
    }

    /**
     * Configures the shared title bar: it sets the preview title and hides the right-hand icon
     * with INVISIBLE, which keeps the icon's space in the layout, unlike GONE.
     */
    private void setActionBar() {
        TextView tv_title = findViewById(R.id.title_text);
        iv_star = findViewById(R.id.right_button2);
        iv_close = findViewById(R.id.left_button);
        tv_title.setText(R.string.APPLICATION_PREVIEW);
        iv_star.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id. Clicks from views with any other id are ignored.
        switch (v.getId()) {
            case R.id.left_button:
                onBackPressed();
                break;
            case R.id.right_button:
                goToHappinessMetre();
                break;
        }
    }

    /**
     * Hands this activity and Common.lanriDorSurveyGeneralLink to the Application singleton's
     * lanriDorToken, which does the rest of the survey handling.
     */
    private void goToHappinessMetre() {
        Application.getInstance().lanriDorToken(this, Common.lanriDorSurveyGeneralLink);
    }

    @Override
    public void onBackPressed() {
        // The transition is overridden after super.onBackPressed has finished the activity, so the
        // left-to-right animations apply to that closing transition.
        super.onBackPressed();
        overridePendingTransition(R.anim.left_right_in, R.anim.left_right_out);
    }
}
