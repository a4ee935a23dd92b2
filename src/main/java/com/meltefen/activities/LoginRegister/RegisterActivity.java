/*
 * Runs a four-step sign-up flow in which a pager holds one fragment per step, and a StepView
 * indicator is moved to the same index whenever the page changes. The fragments report progress
 * through the EventListenerRegister callbacks, which pick the next page. The tabs mirror the pages
 * but swallow touches, and system back is ignored. When the activity is opened with link data,
 * onCreate reads an activation code and customer id from a reg/ path, stores them in preferences
 * and opens step index 2, or index 3 when the code segment is the text fail.
 */
package com.meltefen.activities.LoginRegister;

import android.content.Context;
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
import com.meltefen.fragments.LoginRegister.RegisterStep1Fragment;
import com.meltefen.fragments.LoginRegister.RegisterStep2Fragment;
import com.meltefen.fragments.LoginRegister.RegisterStep3Fragment;
import com.meltefen.fragments.LoginRegister.RegisterStep4Fragment;
import com.meltefen.interfaces.EventListenerRegister;
import com.meltefen.utils.Common;
import com.meltefen.utils.LocaleHelper;
import com.meltefen.utils.Utils;
import com.meltefen.views.CustomViewPager;
import com.google.android.material.tabs.TabLayout;
import com.shuhart.stepview.StepView;

public class RegisterActivity extends AppCompatActivity implements EventListenerRegister {
    private RegistrationPagerAdapter pagerAdapter;
    private CustomViewPager viewPager;
    /**
     * Each step fragment is created once in onCreate and handed back by getItem, so the pager
     * always shows these same instances.
     */
    RegisterStep1Fragment step1Fragment;
    RegisterStep2Fragment step2Fragment;
    RegisterStep3Fragment step3Fragment;
    RegisterStep4Fragment step4Fragment;

    TabLayout tabLayout;
    /**
     * Tab titles from R.array.registration_tabs, filled in the adapter's constructor; getItem,
     * getCount, getPageTitle and updateTabTextColors all index into it, so it must be set before
     * any of them run.
     */
    String[] titles;

    // Step View
    public StepView stepView;

    @Override
    protected void attachBaseContext(Context base) {
        // Wraps the base context through LocaleHelper so resources, including the tab titles and
        // the step names compared in getItem, load in the same locale.
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Utils.setTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        setActionBar();
        Common.isFromSAP = false;

        step1Fragment = RegisterStep1Fragment.newInstance();
        step2Fragment = RegisterStep2Fragment.newInstance();
        step3Fragment = RegisterStep3Fragment.newInstance();
        step4Fragment = RegisterStep4Fragment.newInstance();

        // Creating the adapter fills titles, which the pager needs for getCount and the tabs need
        // later in updateTabTextColors.
        pagerAdapter = new RegistrationPagerAdapter(getSupportFragmentManager());
        viewPager = (CustomViewPager) findViewById(R.id.accountPager);
        viewPager.setPagingEnabled(false);
        viewPager.setAdapter(pagerAdapter);

        tabLayout = findViewById(R.id.tabs);

        stepView = findViewById(R.id.step_view);
        // Four indicator steps match the four pages; below, the indicator index is moved together
        // with setCurrentItem each time.
        stepView.setStepsNumber(4);

        // Posted so it runs after onCreate finishes; setupWithViewPager creates one tab per page
        // title, and only after that can updateTabTextColors replace their views.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                tabLayout.setupWithViewPager(viewPager);
                updateTabTextColors();
            }
        });

        Uri data = this.getIntent().getData();

        if (data != null) {
            Boolean isFailed = false;
            String url = data.toString();
            // Example: a link ending in reg/X/Y splits into the part before reg/ and the tail X/Y,
            // which splits again into {X, Y}; a link without reg/ or without a second segment
            // leaves prodData empty and skips the parsing.
            String[] urlParts = url.contains("reg/") ? url.split("reg/") : new String[0];
            String[] prodData = urlParts.length > 1 ? urlParts[1].split("/") : new String[0];
            if (prodData.length > 1) {
                try {
                    // The first segment is the activation code and the second is the encoded
                    // customer id.
                    String activationCode = Common.decodeBase64String(prodData[0]);
                    String activation = prodData[0];
                    String customerId = prodData[1];
                    customerId = Common.decodeBase64String(customerId);
                    // The link carries the customer id multiplied by 786
                    int customerIdInt = Integer.valueOf(customerId) / 786;
                    // E.g. a decoded id of 7860 gives 7860 / 786 = 10, and 10 is the value stored;
                    // integer division drops any remainder.
                    customerId = String.valueOf(customerIdInt);
                    // Both values are written before the fail check, so a failed link still stores
                    // the id, and its code is then overwritten with the raw text fail.
                    Common.saveDataToPref(Common.urlSchemaCustomeID, customerId, this);
                    Common.saveDataToPref(Common.urlSchemaActivationCode, activationCode, this);

                    if (activation.equals("fail")) {
                        isFailed = true;
                        Common.saveDataToPref(Common.urlSchemaActivationCode, activation, this);
                    }
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }

            // Any link data opens a later step directly: index 3 for a fail code, otherwise index
            // 2, even when the link could not be parsed.
            if (isFailed) {
                viewPager.setCurrentItem(3);
                stepView.go(3, true);
            } else {
                viewPager.setCurrentItem(2);
                stepView.go(2, true);
            }

        }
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
    public void registerButtonClicked(String msg) {
        // Step 1 is done, so the flow advances to index 1; none of these callbacks use the msg
        // argument.
        viewPager.setCurrentItem(1);
        stepView.go(1, true);
    }

    @Override
    public void registerActivateButtonClicked(String msg) {
        // Jumps from whichever page is showing straight to the last step, index 3.
        viewPager.setCurrentItem(3);
        stepView.go(3, true);
    }

    @Override
    public void registerFinishButtonClicked(String msg) {
        // Calls the superclass back handling, because this class's own onBackPressed does nothing;
        // by default this finishes the activity.
        super.onBackPressed();
    }

    /**
     * System back is ignored, so the flow is left only through back(), the close button or the
     * finish callback.
     */
    @Override
    public void onBackPressed() {
        // Do nothing
    }

    public void back() {
        super.onBackPressed();
    }

    /**
     * Gives each tab an inflated tab_item view with its title and selector background, then makes
     * the tab strip consume every touch so that tapping a tab cannot change the page.
     */
    private void updateTabTextColors() {
        int tabsCount = tabLayout.getTabCount();
        for (int j = 0; j < tabsCount; j++) {
            final View view = LayoutInflater.from(this).inflate(R.layout.tab_item, null, false);
            final LinearLayout ll = (LinearLayout) view.findViewById(R.id.ll_tab);
            final TextView tv = (TextView) view.findViewById(R.id.tv_tab);
            tv.setText(titles[j]);
            ll.setBackgroundResource(R.drawable.tab_selector);
            // Clearing first ensures the new view replaces any custom view the tab already had.
            tabLayout.getTabAt(j).setCustomView(null);
            tabLayout.getTabAt(j).setCustomView(view);
        }
        tabLayout.invalidate();
        tabLayout.requestLayout();
        // The TabLayout's first child is cast to LinearLayout, and its children are treated as the
        // tab views.
        LinearLayout tabLayout_1 = (LinearLayout) tabLayout.getChildAt(0);
        for (int i = 0; i < tabLayout_1.getChildCount(); i++) {
            tabLayout_1.getChildAt(i).setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Returning true consumes the event, so the tab never handles the tap.
                    return true;
                }
            });
        }
    }

    public void onCloseClick(View v) {
        back();
    }

    /**
     * Pages follow the order of the titles array; getItem maps each title to a fragment by
     * comparing it with the step1 to step3 strings, and any other title falls through to
     * step4Fragment.
     */
    public class RegistrationPagerAdapter extends FragmentStatePagerAdapter {
        public RegistrationPagerAdapter(FragmentManager fm) {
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
