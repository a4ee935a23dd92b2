/*
 * Runs a three-step promise-to-pay flow in a pager whose swiping and tab touches are both
 * disabled, so step1, step2 and step3 are the only way to change pages. onCreate resets two shared
 * Common fields, builds the three step fragments and attaches the adapter, whose constructor fills
 * the activity's titles array before the tabs are built from it. step2 copies values from
 * accountSummary into the second fragment's views, and step3 reads accountSummary's reference
 * number directly, so accountSummary must be set before step3 runs. The action bar has a close
 * button guarded by a confirmation dialog and a star that stores a favorite flag under a fixed id.
 */
package com.meltefen.activities.Services;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.crowdfire.cfalertdialog.CFAlertDialog;
import com.meltefen.R;
import com.meltefen.api.model.PromiseToPayModel;
import com.meltefen.application.Application;
import com.meltefen.database.AppDatabase;
import com.meltefen.database.Favorite;
import com.meltefen.fragments.Services.PromiseToPayStep1Fragment;
import com.meltefen.fragments.Services.PromiseToPayStep2Fragment;
import com.meltefen.fragments.Services.PromiseToPayStep3Fragment;
import com.meltefen.utils.Common;
import com.meltefen.utils.LocaleHelper;
import com.meltefen.utils.Utils;
import com.meltefen.views.CustomViewPager;
import com.google.android.material.tabs.TabLayout;

public class PromiseToPayActivity extends AppCompatActivity implements View.OnClickListener {
    PromiseToPayReqAdapter pagerAdapter;
    /**
     * Read by step2 and step3 but never assigned in this class, so another object must set it
     * before those steps run.
     */
    public PromiseToPayModel accountSummary;
    private CustomViewPager viewPager;
    PromiseToPayStep1Fragment step1Fragment;
    PromiseToPayStep2Fragment step2Fragment;
    PromiseToPayStep3Fragment step3Fragment;
    /**
     * Filled by the adapter constructor and indexed by getItem, getCount, getPageTitle and
     * updateTabTextColors, so its length fixes the number of pages and tabs.
     */
    String titles[];
    TabLayout tabLayout;
    /**
     * isClose comes from the "isClose" intent extra and picks both the close icon and the exit
     * animation.
     */
    boolean isClose, isCancelled;
    ImageView iv_info, iv_close, iv_star;
    /**
     * Row key for this screen's entry in the favorites table, used when loading and when toggling
     * the star.
     */
    private static final int FAVORITE_ID = 16;


    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView so the inflated views pick
        // it up.
        Utils.setTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clearence_certificate_request);
        Common.isPaymentGTEdirham = "nil";
        Common.commonMoveOutRefferenceNumber = "";
        step1Fragment = PromiseToPayStep1Fragment.newInstance();
        step2Fragment = PromiseToPayStep2Fragment.newInstance();
        step3Fragment = PromiseToPayStep3Fragment.newInstance();

        pagerAdapter = new PromiseToPayReqAdapter(getSupportFragmentManager());

        viewPager = findViewById(R.id.clearenceCertificatePager);
        viewPager.setPagingEnabled(false);
        viewPager.setAdapter(pagerAdapter);

        tabLayout = findViewById(R.id.tabs);
        // The tab setup is posted so it runs after the tab layout is attached; updateTabTextColors
        // must follow setupWithViewPager because the tabs only exist once the pager is linked.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                tabLayout.setupWithViewPager(viewPager);
                updateTabTextColors();
            }
        });

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("isClose")) {
                isClose = bundle.getBoolean("isClose");
            }
        }

        setActionBar();
    }

    /**
     * Gives each tab an inflated tab_item view showing titles[i] on the selector background, then
     * blocks touches on the tab strip.
     */
    private void updateTabTextColors() {
        int size = tabLayout.getTabCount();

        for (int i = 0; i < size; i++) {
            LayoutInflater inflater = LayoutInflater.from(this);
            View vCustomTab = inflater.inflate(R.layout.tab_item, null, false);
            LinearLayout ll_tab = vCustomTab.findViewById(R.id.ll_tab);
            TextView textView = vCustomTab.findViewById(R.id.tv_tab);
            textView.setText(titles[i]);
            ll_tab.setBackgroundResource(R.drawable.tab_selector);
            // Clearing the custom view first drops any view left by an earlier call before the new
            // one is set.
            tabLayout.getTabAt(i).setCustomView(null);
            tabLayout.getTabAt(i).setCustomView(vCustomTab);
        }
        tabLayout.invalidate();
        tabLayout.requestLayout();

        // Consume touches on the tabs so steps can only be changed from code
        LinearLayout tabStrip = ((LinearLayout) tabLayout.getChildAt(0));
        // Assumes the tab strip is the TabLayout's first child; each tab view returns true from
        // onTouch, so taps never reach it.
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            tabStrip.getChildAt(i).setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View arg0, MotionEvent arg1) {
                    return true;
                }
            });
        }
    }

    private void setActionBar() {
        TextView title = findViewById(R.id.titleDesc);
        iv_info = findViewById(R.id.right_button);
        iv_close = findViewById(R.id.left_button);
        iv_star = findViewById(R.id.right_button2);
        findViewById(R.id.save_button).setVisibility(View.GONE);
        // With no stored row the result is null and the star keeps its default unselected state.
        Favorite fav = AppDatabase.getInstance(this).favoriteDao().loadFavorites(FAVORITE_ID);
        if (fav != null)
            iv_star.setSelected(fav.isFavorite());
        title.setText(R.string.MAINMENU36);
        iv_close.setOnClickListener(this);
        if (isClose)
            iv_close.setImageResource(R.drawable.ic_close);
        else iv_close.setImageResource(R.drawable.ic_arrow_left);
        iv_star.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_button:
                onCloseClick();
                break;

            case R.id.right_button:
                goToHappinessMetre();
                break;

            case R.id.right_button2:
                // The star is toggled first and the new state is then written under FAVORITE_ID,
                // so the database matches what is shown.
                iv_star.setSelected(!iv_star.isSelected());
                AppDatabase.getInstance(this).favoriteDao().updateFavorite(FAVORITE_ID, iv_star.isSelected());
                break;
        }
    }

    public void onCloseClick() {
        CFAlertDialog.Builder builder = new CFAlertDialog.Builder(this);
        builder.setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT);
        builder.setCornerRadius(50);
        builder.setTextGravity(Gravity.CENTER_HORIZONTAL);
        builder.setTitle(getString(R.string.FORGOT_PWD_BACK_TITLE));
        builder.setMessage(getString(R.string.REG_BACK_MESSAGE));

        // Only the go-back button leaves the screen; it dismisses the dialog before calling
        // goBack, while the cancel button just dismisses.
        builder.addButton(getString(R.string.GO_BACK), Color.parseColor("#FFFFFF"), Color.parseColor("#EA4762"),
                CFAlertDialog.CFAlertActionStyle.NEGATIVE, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        goBack();
                    }
                });
        builder.addButton(getString(R.string.CANCEL), -1, -1
                , CFAlertDialog.CFAlertActionStyle.DEFAULT, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.show();
    }

    public void goBack() {
        // Finishes through the default back handling, then picks the exit animation that matches
        // the icon chosen in setActionBar from isClose.
        super.onBackPressed();
        if (isClose)
            overridePendingTransition(-1, R.anim.top_bottom_out);
        else overridePendingTransition(R.anim.left_right_in, R.anim.left_right_out);
    }

    private void goToHappinessMetre() {
        Application.getInstance().lanriDorToken(this, Common.lanriDorSurveyGeneralLink);
    }

    private void goToHappinessMeterService() {
        // Needs accountSummary to be non-null, since it reads the reference number from it.
        Application.getInstance().lanriDorToken(this, accountSummary.getRefNumber(), "22", "1");
    }

    public void step1() {
        // Moves the tab indicator and the pager together, because users cannot tap or swipe
        // between steps.
        tabLayout.setScrollPosition(0, 0f, true);
        viewPager.setCurrentItem(0);
    }

    public void step2() {
        tabLayout.setScrollPosition(1, 0f, true);
        viewPager.setCurrentItem(1);
        // When accountSummary is null, page 2 is shown with its fields unchanged; the fragment's
        // views must already exist, since their fields are written directly.
        if (accountSummary != null) {
            step2Fragment.acc_no.setText(accountSummary.getContractAccount());
            // The amount due is shown twice, once as the balance and once as the starting
            // requested amount, each prefixed with the aed string.
            step2Fragment.amount_due.setText(getString(R.string.aed) + " " + Utils.currenyFormat(accountSummary.getAmountDue()));
            step2Fragment.et_request_amount.setText(getString(R.string.aed) + " " + Utils.currenyFormat(accountSummary.getAmountDue()));
        }
    }

    public void step3() {

        // The service survey token is requested before page 3 is shown.
        goToHappinessMeterService();

        tabLayout.setScrollPosition(2, 0f, true);
        viewPager.setCurrentItem(2);
        step3Fragment.tv_ref_no.setText(accountSummary.getRefNumber());
    }

    /**
     * FragmentStatePagerAdapter whose pages come from the three step fields rather than being
     * created per position.
     */
    public class PromiseToPayReqAdapter extends FragmentStatePagerAdapter {
        public PromiseToPayReqAdapter(FragmentManager fm) {
            super(fm);
            titles = getResources().getStringArray(R.array.serviceActivation_tabs);
        }

        @Override
        public Fragment getItem(int position) {
            // A page is chosen by matching its title text to the step strings. Any title that
            // matches neither step1 nor step2 maps to step 3. The step fields are updated in
            // instantiateItem, so they also point at fragments restored after recreation.
            if (titles[position].equals(getString(R.string.step1)))
                return step1Fragment;
            else if (titles[position].equals(getString(R.string.step2)))
                return step2Fragment;
            else
                return step3Fragment;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // super returns either a fragment restored by the manager or the one from getItem, and
            // the matching step field is repointed to it.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            if (fragment instanceof PromiseToPayStep1Fragment)
                step1Fragment = (PromiseToPayStep1Fragment) fragment;
            else if (fragment instanceof PromiseToPayStep2Fragment)
                step2Fragment = (PromiseToPayStep2Fragment) fragment;
            else if (fragment instanceof PromiseToPayStep3Fragment)
                step3Fragment = (PromiseToPayStep3Fragment) fragment;
            return fragment;
        }

        @Override
        public int getCount() {
            // Any title beyond the first two step strings still becomes a page, served by step 3
            // in getItem.
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
