/*
 * Runs a four-page reactivation flow in a pager: a reactivation fragment comes first, followed by
 * the password-reset step fragments, and a StepView indicator is moved to match the page. It
 * reuses the registration tab titles, so the pages follow that array's order through the same
 * title-to-fragment matching in its adapter. Fragments drive it through EventListenerForgotPwd
 * callbacks, and both forward callbacks in this class move to index 1. System back is ignored, so
 * the flow is left only through the close button or the finish callback.
 */
package com.meltefen.activities.LoginRegister;

import android.content.Context;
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
import com.meltefen.fragments.LoginRegister.ForgotPwdStep2Fragment;
import com.meltefen.fragments.LoginRegister.ForgotPwdStep3Fragment;
import com.meltefen.fragments.LoginRegister.ForgotPwdStep4Fragment;
import com.meltefen.fragments.LoginRegister.ReactivationLinkFragment1;
import com.meltefen.interfaces.EventListenerForgotPwd;
import com.meltefen.utils.Common;
import com.meltefen.utils.LocaleHelper;
import com.meltefen.utils.Utils;
import com.meltefen.views.CustomViewPager;
import com.google.android.material.tabs.TabLayout;
import com.shuhart.stepview.StepView;

public class ServiceReactivationLinkActivity extends AppCompatActivity implements EventListenerForgotPwd {
    private ForgotPasswordPagerAdapter pagerAdapter;
    private CustomViewPager viewPager;

    TabLayout tabLayout;
    /**
     * Filled from R.array.registration_tabs by the adapter's constructor, the same array the
     * registration screen uses; the adapter and updateTabTextColors both index into it.
     */
    String[] titles;

    // Step View
    public StepView stepView;
    /**
     * Created once in onCreate and returned by getItem for the matching title.
     */
    ReactivationLinkFragment1 step1Fragment;
    ForgotPwdStep2Fragment step2Fragment;
    ForgotPwdStep3Fragment step3Fragment;
    ForgotPwdStep4Fragment step4Fragment;

    @Override
    protected void attachBaseContext(Context base) {
        // Locale-wrapped context, so the titles and the step strings compared in getItem come from
        // one locale.
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Utils.setTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acitivty_reactivation_link);

        setActionBar();
        Common.isFromSAP = false;

        step1Fragment = ReactivationLinkFragment1.newInstance();
        step2Fragment = ForgotPwdStep2Fragment.newInstance();
        step3Fragment = ForgotPwdStep3Fragment.newInstance();
        step4Fragment = ForgotPwdStep4Fragment.newInstance();

        // Building the adapter fills titles, so it has to come before setAdapter and before the
        // tab setup, both of which read it.
        pagerAdapter = new ForgotPasswordPagerAdapter(getSupportFragmentManager());
        viewPager = (CustomViewPager) findViewById(R.id.viewPager_fp);
        viewPager.setPagingEnabled(false);
        viewPager.setAdapter(pagerAdapter);

        stepView = findViewById(R.id.step_view);
        stepView.setStepsNumber(4);

        tabLayout = findViewById(R.id.tabs_fp);

        // Runs after onCreate returns; setupWithViewPager first builds one tab per page title, and
        // updateTabTextColors then swaps in custom views for those tabs.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                tabLayout.setupWithViewPager(viewPager);
                updateTabTextColors();
            }
        });

    }

    private void setActionBar() {
        TextView txtTitle = (TextView) findViewById(R.id.title_text);
        ImageView imgQuestion = (ImageView) findViewById(R.id.right_Button);
        imgQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToHappinessMetre();
            }
        });
        ImageView imgClose = (ImageView) findViewById(R.id.left_button);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCloseClick(v);
            }
        });
    }

    private void goToHappinessMetre() {
        Application.getInstance().lanriDorToken(this, Common.lanriDorSurveyGeneralLink);
    }

    @Override
    public void forgotPwdSubmitButtonClicked(String msg) {
        // The indicator and the pager both go to index 1; here the indicator is moved first.
        stepView.go(1, true);
        viewPager.setCurrentItem(1);
    }

    @Override
    public void forgotPwdActivateButtonClicked(String msg) {

    }

    @Override
    public void forgotPwdFinishButtonClicked(String msg) {
        // Uses the superclass back handling, since this class's onBackPressed does nothing; by
        // default this finishes the activity.
        super.onBackPressed();
    }

    @Override
    public void reacticationStep2Proceed() {
        stepView.go(1, true);
        viewPager.setCurrentItem(1);
    }

    /**
     * System back is ignored; back() and the close button call the superclass handling instead.
     */
    @Override
    public void onBackPressed() {
        // Do nothing
    }

    /**
     * Inflates a tab_item view for each tab with its title and selector background, then makes
     * every child of the tab strip consume touches so a tapped tab cannot switch pages.
     */
    private void updateTabTextColors() {
        int tabsCount = tabLayout.getTabCount();
        for (int j = 0; j < tabsCount; j++) {
            final View view = LayoutInflater.from(this).inflate(R.layout.tab_item, null, false);
            final LinearLayout ll = (LinearLayout) view.findViewById(R.id.ll_tab);
            final TextView tv = (TextView) view.findViewById(R.id.tv_tab);
            tv.setText(titles[j]);
            ll.setBackgroundResource(R.drawable.tab_selector);
            // Cleared before setting so the new view replaces any earlier one.
            tabLayout.getTabAt(j).setCustomView(null);
            tabLayout.getTabAt(j).setCustomView(view);
        }
        tabLayout.invalidate();
        tabLayout.requestLayout();
        LinearLayout tabLayout_1 = (LinearLayout) tabLayout.getChildAt(0);
        for (int i = 0; i < tabLayout_1.getChildCount(); i++) {
            tabLayout_1.getChildAt(i).setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Returning true marks the touch as handled, so the tab ignores it.
                    return true;
                }
            });
        }
    }

    public void back() {
        super.onBackPressed();
    }

    public void onCloseClick(View v) {
        back();
    }

    /**
     * Uses the same mapping as the registration adapter: a title equal to step1, step2 or step3
     * selects that fragment, anything else yields step4Fragment, and the page count is the length
     * of titles.
     */
    public class ForgotPasswordPagerAdapter extends FragmentStatePagerAdapter {
        public ForgotPasswordPagerAdapter(FragmentManager fm) {
            super(fm);
            titles = getResources().getStringArray(R.array.registration_tabs);
        }

        @Override
        public Fragment getItem(int position) {
            if (titles[position].equals(getString(R.string.step1)))
                return step1Fragment;
            else if (titles[position].equals(getString(R.string.step2)))
                return step2Fragment;
            else if (titles[position].equals(getString(R.string.step3)))
                return step3Fragment;
            else
                return step4Fragment;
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
}
