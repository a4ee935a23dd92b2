/*
 * Runs a three-step mobile-number update flow in a pager whose pages change only when step1, step2
 * or step3 is called, since paging is switched off and tab touches are consumed. The activity
 * creates the three step fragments once and keeps them, and the adapter hands back those same
 * instances, so the step methods can reach their views directly. step2 reads the public
 * indexUsertype and indexLinkType to choose which step-2 fields to show, and step3 reads
 * accountSummary. The header gives a confirmed close or back, a survey link, and a favorite star
 * saved under a fixed id.
 */
package com.meltefen.activities.LoginRegister;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.meltefen.fragments.LoginRegister.MobileNoUpdateStep1Fragment;
import com.meltefen.fragments.LoginRegister.MobileNoUpdateStep2Fragment;
import com.meltefen.fragments.LoginRegister.MobileNoUpdateStep3Fragment;
import com.meltefen.utils.Common;
import com.meltefen.utils.LocaleHelper;
import com.meltefen.utils.Utils;
import com.meltefen.views.CustomViewPager;
import com.google.android.material.tabs.TabLayout;
import com.shuhart.stepview.StepView;

public class MobileNoUpdateActivity extends AppCompatActivity implements View.OnClickListener {
    public PromiseToPayModel accountSummary;
    /**
     * -1 means no choice yet; step2 treats 0 as registered and 1 as unregistered, and any other
     * value leaves the step-2 fields as they were.
     */
    public int indexUsertype = -1;
    /**
     * Only 1 is tested, in the registered branch of step2; any other value, including -1, takes
     * the YES branch.
     */
    public int indexLinkType = -1;
    public StepView stepView;
    /**
     * Filled by the adapter constructor and indexed by tab position in both the adapter and
     * updateTabTextColors.
     */
    String[] titles;
    TabLayout tabLayout;
    ImageView iv_close;
    /**
     * isClose comes from the launching intent and picks both the header icon and the exit
     * animation.
     */
    boolean isClose, isCancelled;
    ImageView iv_info;
    MobileNumberUpdateAdapter pagerAdapter;
    MobileNoUpdateStep1Fragment step1Fragment;
    MobileNoUpdateStep2Fragment step2Fragment;
    MobileNoUpdateStep3Fragment step3Fragment;
    ImageView iv_star;
    private CustomViewPager viewPager;
    /**
     * Row key for this screen in the favorites table, used for both loading and saving the star.
     */
    private static final int FAVORITE_ID = 16;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and setContentView so the inflated layout uses
        // it.
        Utils.setTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clearence_certificate_request);
        // Shared static values in Common are reset each time this flow starts.
        Common.isPaymentGTEdirham = "nil";
        Common.commonMoveOutRefferenceNumber = "";
        step1Fragment = MobileNoUpdateStep1Fragment.newInstance();
        step2Fragment = MobileNoUpdateStep2Fragment.newInstance();
        step3Fragment = MobileNoUpdateStep3Fragment.newInstance();
        // The adapter constructor loads titles, so it must run before any tab is skinned.
        pagerAdapter = new MobileNumberUpdateAdapter(getSupportFragmentManager());
        viewPager = findViewById(R.id.clearenceCertificatePager);
        viewPager.setPagingEnabled(false);
        viewPager.setAdapter(pagerAdapter);
        tabLayout = findViewById(R.id.tabs);
        stepView = findViewById(R.id.step_view);
        // Three steps, one for each fragment the adapter returns.
        stepView.setStepsNumber(3);
        // Posted so it runs after the tab layout is attached; setupWithViewPager rebuilds the tabs
        // from the page titles, so the custom tab views can only be applied after it.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                tabLayout.setupWithViewPager(viewPager);
                updateTabTextColors();

            }
        });
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // When the extra is missing, isClose stays false and the back arrow is used.
            if (bundle.containsKey("isClose")) {
                isClose = bundle.getBoolean("isClose");
            }
        }
        setActionBar();

    }

    /**
     * For each tab, inflates a fresh tab_item holding that tab's title and tab_selector
     * background, then blocks touches on the tab strip's children.
     */
    private void updateTabTextColors() {
        int len = tabLayout.getTabCount();
        for (int i = 0; i < len; i++) {
            View inflate = LayoutInflater.from(this).inflate(R.layout.tab_item, null, false);
            LinearLayout ll_tab = inflate.findViewById(R.id.ll_tab);
            TextView tv_tab = inflate.findViewById(R.id.tv_tab);
            tv_tab.setText(titles[i]);
            ll_tab.setBackgroundResource(R.drawable.tab_selector);
            // Clearing the old custom view first detaches it before the new one is set.
            tabLayout.getTabAt(i).setCustomView(null);
            tabLayout.getTabAt(i).setCustomView(inflate);

        }
        tabLayout.invalidate();
        tabLayout.requestLayout();


        // Consume touches on the tabs so steps can only be changed programmatically
        LinearLayout tabStrip = (LinearLayout) tabLayout.getChildAt(0);
        // The listeners go on the children present now, so tabs rebuilt later need this method run
        // again, as step2 does.
        for (int j = 0; j < tabStrip.getChildCount(); j++) {
            tabStrip.getChildAt(j).setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
        }
    }

    private void setActionBar() {

        TextView titleDesc = findViewById(R.id.titleDesc);
        iv_info = findViewById(R.id.right_button);
        iv_close = findViewById(R.id.left_button);
        iv_star = findViewById(R.id.right_button2);
        findViewById(R.id.save_button).setVisibility(View.GONE);
        // If no row exists for FAVORITE_ID, the star keeps its default unselected state.
        Favorite favorite = AppDatabase.getInstance(this).favoriteDao().loadFavorites(FAVORITE_ID);
        if (null != favorite) {
            iv_star.setSelected(favorite.isFavorite());
        }
        titleDesc.setText(R.string.update_mobile);
        iv_close.setOnClickListener(this);
        if (isClose) {
            iv_close.setImageResource(R.drawable.ic_close);
        } else {
            iv_close.setImageResource(R.drawable.ic_arrow_left);
        }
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
                // The star is flipped first so the value stored is the new state.
                iv_star.setSelected(!iv_star.isSelected());
                AppDatabase.getInstance(this).favoriteDao().updateFavorite(FAVORITE_ID, iv_star.isSelected());
                break;
        }
    }

    public void onCloseClick() {


        // GO_BACK dismisses the dialog and leaves through goBack; CANCEL only dismisses it and the
        // flow stays open.
        CFAlertDialog.Builder builder = new CFAlertDialog.Builder(this);
        builder.setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT);
        builder.setCornerRadius(50);
        builder.setTextGravity(Gravity.CENTER_HORIZONTAL);
        builder.setTitle(getString(R.string.FORGOT_PWD_BACK_TITLE));
        builder.setMessage(getString(R.string.REG_BACK_MESSAGE));
        builder.addButton(getString(R.string.GO_BACK), Color.parseColor("#FFFFFF"), Color.parseColor("#EA4762"), CFAlertDialog.CFAlertActionStyle.NEGATIVE,
                CFAlertDialog.CFAlertActionAlignment.JUSTIFIED, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        goBack();
                    }
                });
        builder.addButton(getString(R.string.CANCEL), -1, -1, CFAlertDialog.CFAlertActionStyle.DEFAULT,
                CFAlertDialog.CFAlertActionAlignment.JUSTIFIED, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });


        builder.show();

    }

    /**
     * The exit animation matches the header icon: top_bottom_out after a close icon, the
     * left-right pair after a back arrow.
     */
    public void goBack() {
        super.onBackPressed();
        if (isClose) {
            overridePendingTransition(-1, R.anim.top_bottom_out);
        } else {
            overridePendingTransition(R.anim.left_right_in, R.anim.left_right_out);
        }
    }

    private void goToHappinessMetre() {
        // Opens the survey through the Application helper, using the link held in Common.
        Application.getInstance().lanriDorToken(this, Common.lanriDorSurveyGeneralLink);
    }

    public void step1() {
        viewPager.setCurrentItem(0);
        stepView.go(0, true);

    }

    /**
     * Moves to page 1; notifyDataSetChanged makes the pager rebuild its pages because
     * getItemPosition answers POSITION_NONE, and the tabs are re-skinned because the rebuild drops
     * their custom views. Assumes step2Fragment has already created its views, since its fields
     * are used directly.
     */
    public void step2() {
        stepView.go(1, true);
        viewPager.setCurrentItem(1);
        pagerAdapter.notifyDataSetChanged();
        updateTabTextColors();
        // Clears any earlier ID-type choice so it does not carry into this pass.
        step2Fragment.indexIdType = -1;
        // Example: indexUsertype 0 with indexLinkType 1 shows ID type, ID number and OTP and sets
        // link type to NO; with any other link type, link type reads YES and OTP is hidden, and ID
        // type and ID number stay hidden.
        if (indexUsertype == 0)//Registered
        {
            step2Fragment.rl_id_type.setVisibility(View.GONE);
            step2Fragment.inputLayout_id_number.setVisibility(View.GONE);
            step2Fragment.inputLayout_Link_Type.setVisibility(View.VISIBLE);
            step2Fragment.inputLayout_email.setVisibility(View.VISIBLE);
            step2Fragment.inputLayout_User_Type.getEditText().setText(getResources().getString(R.string.reg_user));
            if (indexLinkType == 1) {
                step2Fragment.rl_id_type.setVisibility(View.VISIBLE);
                step2Fragment.inputLayout_id_number.setVisibility(View.VISIBLE);
                step2Fragment.inputLayout_Link_Type.getEditText().setText(getResources().getString(R.string.NO));
                step2Fragment.rl_otp.setVisibility(View.VISIBLE);

            } else {
                step2Fragment.inputLayout_Link_Type.getEditText().setText(getResources().getString(R.string.YES));
                step2Fragment.rl_otp.setVisibility(View.GONE);
            }
        } else if (indexUsertype == 1)//Un Registered
        {
            // Unregistered users get the ID fields but no link type, email or OTP.
            step2Fragment.rl_id_type.setVisibility(View.VISIBLE);
            step2Fragment.inputLayout_id_number.setVisibility(View.VISIBLE);
            step2Fragment.inputLayout_Link_Type.setVisibility(View.GONE);
            step2Fragment.inputLayout_email.setVisibility(View.GONE);
            step2Fragment.inputLayout_User_Type.getEditText().setText(getResources().getString(R.string.unreg_user));
            step2Fragment.rl_otp.setVisibility(View.GONE);
        }


    }

    public void step3() {
        stepView.go(2, true);
        viewPager.setCurrentItem(2);
        // accountSummary must be set before this runs, or reading the reference number fails.
        step3Fragment.tv_ref_no.setText(accountSummary.getRefNumber());


    }

    public class MobileNumberUpdateAdapter extends FragmentStatePagerAdapter {

        public MobileNumberUpdateAdapter(FragmentManager fm) {
            super(fm);
            // The string array's length sets the page count and supplies the tab titles.
            titles = getResources().getStringArray(R.array.serviceActivation_tabs);
        }

        @Override
        public Fragment getItem(int position) {
            // Pages are matched by comparing title text with the step1 and step2 strings; any
            // other title maps to step3.
            if (titles[position].equals(getString(R.string.step1))) {
                return step1Fragment;
            } else if (titles[position].equals(getString(R.string.step2))) {
                return step2Fragment;
            } else {
                return step3Fragment;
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

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Answering POSITION_NONE for every page makes notifyDataSetChanged recreate all pages
            // instead of keeping their positions.
            return POSITION_NONE;
        }

    }

}
