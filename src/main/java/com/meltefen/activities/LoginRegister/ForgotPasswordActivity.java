/*
 * Runs a four-step password-recovery flow in a pager whose pages are the four step fragments. The
 * fragments are created once in onCreate and handed out by the inner adapter. A step indicator
 * follows the pager: each fragment callback moves both to the same index. Tab headers are replaced
 * with custom views that ignore touches, and hardware back does nothing. The flow therefore
 * advances only through the callbacks or through an opening link, which stores the customer id and
 * activation code it carries and jumps to index 2.
 */
package com.meltefen.activities.LoginRegister;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.meltefen.R;
import com.meltefen.application.Application;
import com.meltefen.fragments.LoginRegister.ForgotPwdStep1Fragment;
import com.meltefen.fragments.LoginRegister.ForgotPwdStep2Fragment;
import com.meltefen.fragments.LoginRegister.ForgotPwdStep3Fragment;
import com.meltefen.fragments.LoginRegister.ForgotPwdStep4Fragment;
import com.meltefen.interfaces.EventListenerForgotPwd;
import com.meltefen.utils.Common;
import com.meltefen.utils.LocaleHelper;
import com.meltefen.utils.Utils;
import com.meltefen.views.CustomViewPager;
import com.google.android.material.tabs.TabLayout;
import com.shuhart.stepview.StepView;

public class ForgotPasswordActivity extends AppCompatActivity implements EventListenerForgotPwd {


    /**
     * Built in onCreate; its constructor also fills titles, which the tab code reads later.
     */
    private ForgotPasswordPagerAdapter pagerAdapter;
    private CustomViewPager viewPager;
    /**
     * Page titles from the registration_tabs array; their count sets both the page count and the
     * number of custom tab views.
     */
    String[] titles;
    TabLayout tabLayout;
    ForgotPwdStep1Fragment step1Fragment;
    ForgotPwdStep2Fragment step2Fragment;
    ForgotPwdStep3Fragment step3Fragment;
    ForgotPwdStep4Fragment step4Fragment;
    /**
     * Everywhere in this class its index is set together with the pager's current item, and to the
     * same value.
     */
    public StepView stepView;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Resources for this activity are then resolved through the context that LocaleHelper
        // returns.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so that it applies to the layout inflated next.
        Utils.setTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);  // Set Activity Layout
        setActionBar();
        Common.isFromSAP = false;
        // All four fragments are created up front, and the adapter returns these same instances
        // every time it is asked.
        step1Fragment = ForgotPwdStep1Fragment.newInstance();
        step2Fragment = ForgotPwdStep2Fragment.newInstance();
        step3Fragment = ForgotPwdStep3Fragment.newInstance();
        step4Fragment = ForgotPwdStep4Fragment.newInstance();

        pagerAdapter = new ForgotPasswordPagerAdapter(getSupportFragmentManager());  // Create the adapter
        stepView = findViewById(R.id.step_view);
        // Four steps, one per fragment; go(n) below uses the same zero-based index as the pager.
        stepView.setStepsNumber(4);
        viewPager = findViewById(R.id.viewPager_fp);  // Define and bind the ViewPager
        viewPager.setPagingEnabled(false);
        viewPager.setAdapter(pagerAdapter);

        /*************** TabLayout-> Binding ViewPager *******************/

        tabLayout = findViewById(R.id.tabs_fp);
        // Posted to the view's queue so it runs after onCreate. setupWithViewPager rebuilds the
        // tabs from the adapter's titles, so updateTabTextColors has to run after it or its custom
        // views would be discarded.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                tabLayout.setupWithViewPager(viewPager);
                updateTabTextColors();
            }
        });
        Intent intent = getIntent();
        Uri data = intent.getData();
        // Any data URI jumps to index 2, but only a URI containing ForgotPwd/ has its values
        // parsed and saved to preferences.
        if (data != null) {
            String urlString = data.toString();
            if(urlString.contains("ForgotPwd/")){
                // Takes the text after the ForgotPwd/ marker and splits it on slashes: tokens[0]
                // is the Base64 activation code and tokens[1] the Base64 customer number. Fewer
                // than two segments throws ArrayIndexOutOfBoundsException, and a decoded value
                // that is not numeric throws NumberFormatException; neither is caught here.
                String[] tokens = (urlString.split("ForgotPwd/"))[1].split("/");
                String activationCode = Common.decodeBase64String(tokens[0]);
                // Integer division by 786, so a decoded 78600 stores 100, and 78605 also stores
                // 100.
                int customerId = Integer.valueOf(Common.decodeBase64String(tokens[1]))/786;
                Common.saveDataToPref(Common.urlSchemaCustomeID, String.valueOf(customerId), ForgotPasswordActivity.this);
                Common.saveDataToPref(Common.urlSchemaActivationCode, activationCode, ForgotPasswordActivity.this);
            }
            viewPager.setCurrentItem(2);
            stepView.go(2,true);
        }
    }

    /**
     * The right icon opens the survey link and the left icon leaves the screen through back().
     */
    private void setActionBar() {
        final TextView tv_title = (TextView) findViewById(R.id.title_text);
        ImageView iv_right = (ImageView) findViewById(R.id.right_Button);

        iv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToHappinessMetre();
            }
        });

        ImageView iv_close = (ImageView) findViewById(R.id.left_button);

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCloseClick(view);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Hardware back is ignored; the screen is left through back() or the finish callback,
        // which both call the superclass directly.
        return;
    }

    private void goToHappinessMetre() {

        Application.getInstance().lanriDorToken(ForgotPasswordActivity.this, Common.lanriDorSurveyGeneralLink);

    }

    @Override
    public void forgotPwdSubmitButtonClicked(String toastMsg) {
        viewPager.setCurrentItem(1);
        stepView.go(1,true);
    }

    @Override
    public void forgotPwdActivateButtonClicked(String toastMsg) {
        // Activation jumps to index 3, the last step; in this class index 2 is reached only
        // through the opening link.
        viewPager.setCurrentItem(3);
        stepView.go(3,true);
    }

    @Override
    public void forgotPwdFinishButtonClicked(String toastMsg) {
        // Calls the superclass because this class's own onBackPressed does nothing, which gives
        // the default back handling.
        super.onBackPressed();
    }

    /**
     * Non-static so it can read the activity's titles and fragment fields.
     */
    public class ForgotPasswordPagerAdapter extends FragmentStatePagerAdapter {

        public ForgotPasswordPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
            // Fills the activity's titles field, so the adapter must exist before anything reads
            // titles.
            titles = getResources().getStringArray(R.array.registration_tabs);
        }

        @Override
        public Fragment getItem(int pos) {
            // Chooses the fragment by title text, not by position; a title matching none of step1
            // to step3 falls through to step4Fragment.
            if (titles[pos].equals(getString(R.string.step1))) {
                return step1Fragment;
            }
            if (titles[pos].equals(getString(R.string.step2))) {
                return step2Fragment;
            }
            if (titles[pos].equals(getString(R.string.step3))) {
                return step3Fragment;
            } else {
                return step4Fragment;
            }
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

    private void updateTabTextColors() {

        //Number of Tabs
        int tabCount = tabLayout.getTabCount();
        //Inflate Custom Layout
        for (int item = 0; item < tabCount; item++) {
            // Indexing titles by tab assumes one tab per title, which holds because
            // setupWithViewPager creates one tab per adapter page.
            View rel_tab = LayoutInflater.from(this).inflate(R.layout.tab_item, null, false);
            LinearLayout ll_tab = rel_tab.findViewById(R.id.ll_tab);
            final TextView tv_details = (TextView) rel_tab.findViewById(R.id.tv_tab);
            tv_details.setText(titles[item]);
            ll_tab.setBackgroundResource(R.drawable.tab_selector);
            tabLayout.getTabAt(item).setCustomView(null);
            tabLayout.getTabAt(item).setCustomView(rel_tab);
        }
        tabLayout.invalidate();
        tabLayout.requestLayout();

        // Assumes the TabLayout's first child is the LinearLayout holding one view per tab.
        LinearLayout ll = (LinearLayout) tabLayout.getChildAt(0);
        for (int i = 0; i < ll.getChildCount(); i++) {
            ll.getChildAt(i).setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    // Returning true consumes every touch, so tapping a tab cannot change the
                    // page.
                    return true;
                }
            });
        }
    }

    public void back() {
        // Skips the no-op override so the default back handling runs.
        super.onBackPressed();
    }

    /***************************************************************
     * Listener for Setting the Action Bar Button
     *******************************************************/

    public void onCloseClick(View v) {
        back();
    }

    @Override
    public void reacticationStep2Proceed() {

    }
}
