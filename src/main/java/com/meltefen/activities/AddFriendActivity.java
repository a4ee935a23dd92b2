/*
 * A four-step screen where the steps are fragments in a pager that cannot be swiped and whose tabs
 * ignore touch. The user moves only when a fragment calls back through EventListenerAddFriend, and
 * each callback keeps the tab strip, the StepView and the pager on the same index. The header star
 * reads and writes a favorite flag in the local database. Leaving goes through a confirmation
 * dialog or the finish callback, because the system back press is ignored. The optional isClose
 * extra changes the close icon and the exit animation.
 */
package com.meltefen.activities;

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

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.crowdfire.cfalertdialog.CFAlertDialog;
import com.meltefen.R;
import com.meltefen.application.Application;
import com.meltefen.database.AppDatabase;
import com.meltefen.database.Favorite;
import com.meltefen.fragments.AddFriendStep1Fragment;
import com.meltefen.fragments.AddFriendStep2Fragment;
import com.meltefen.fragments.AddFriendStep3Fragment;
import com.meltefen.fragments.AddFriendStep4Fragment;
import com.meltefen.interfaces.EventListenerAddFriend;
import com.meltefen.utils.Common;
import com.meltefen.utils.LocaleHelper;
import com.meltefen.utils.Utils;
import com.meltefen.views.CustomViewPager;
import com.google.android.material.tabs.TabLayout;
import com.shuhart.stepview.StepView;

public class AddFriendActivity extends AppCompatActivity implements View.OnClickListener, EventListenerAddFriend {

    /**
     * Key of this screen's row in the favorites table, used for both loading and updating the
     * star.
     */
    private static final int FAVORITE_ID = 13;

    public StepView stepView;
    TabLayout tabLayout;
    ImageView iv_star, iv_close;
    String[] titles;
    /**
     * Read from the launching intent; false when the extra is missing.
     */
    boolean isClose;

    AddFriendStep1Fragment step1Fragment;
    AddFriendStep2Fragment step2Fragment;
    AddFriendStep3Fragment step3Fragment;
    AddFriendStep4Fragment step4Fragment;
    private AddFriendAdapter pagerAdapter;
    private CustomViewPager viewPager;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView, so the inflated views
        // pick it up.
        Utils.setTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_friend);

        // Each step fragment is created once here, and the adapter returns these same instances.
        // Calls such as step2Fragment.displayData therefore reach the fragment being shown.
        step1Fragment = AddFriendStep1Fragment.newInstance();
        step2Fragment = AddFriendStep2Fragment.newInstance();
        step3Fragment = AddFriendStep3Fragment.newInstance();
        step4Fragment = AddFriendStep4Fragment.newInstance();

        // The adapter constructor also fills titles, which updateTabTextColors and getItem rely
        // on.
        pagerAdapter = new AddFriendAdapter(getSupportFragmentManager());

        viewPager = findViewById(R.id.addFriendPager);
        // Turning off paging means only the callback methods below can change the page.
        viewPager.setPagingEnabled(false);
        viewPager.setAdapter(pagerAdapter);

        tabLayout = findViewById(R.id.tabs);
        stepView = findViewById(R.id.step_view);
        stepView.setStepsNumber(4);

        // Posting delays tab setup until the TabLayout has been laid out. The custom tab views are
        // then applied after setupWithViewPager has created the tabs.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                tabLayout.setupWithViewPager(viewPager);
                updateTabTextColors();
            }
        });

        // When the shared flag is set, the screen opens on the third step (index 2), skipping the
        // first two.
        if (Common.isFromFriendListPage) {
            tabLayout.setScrollPosition(2, 0f, true);
            stepView.go(2, true);
            viewPager.setCurrentItem(2);
        }

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("isClose"))
                isClose = extras.getBoolean("isClose");
        }

        setActionBar();
    }

    /**
     * Each tab gets an inflated tab_item view showing titles[i]. Then every touch on the tab strip
     * is consumed, so tapping a tab cannot change the step.
     */
    private void updateTabTextColors() {
        int tabsCount = tabLayout.getTabCount();
        for (int i = 0; i < tabsCount; i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.tab_item, null, false);
            LinearLayout linearLayout = view.findViewById(R.id.ll_tab);

            TextView tabTextView = (TextView) view.findViewById(R.id.tv_tab);
            tabTextView.setText(titles[i]);
            linearLayout.setBackgroundResource(R.drawable.tab_selector);

            // Clearing the custom view before setting the new one replaces any view the tab
            // already holds.
            tabLayout.getTabAt(i).setCustomView(null);
            tabLayout.getTabAt(i).setCustomView(view);
        }
        tabLayout.invalidate();
        tabLayout.requestLayout();
        // The first child of the TabLayout is taken as the strip holding one view per tab;
        // returning true from onTouch stops the tabs from reacting to touch.
        LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            linearLayout.getChildAt(i).setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true; // Consumed
                }
            });
        }
    }

    private void setActionBar() {
        TextView tv = findViewById(R.id.title_text);
        iv_star = findViewById(R.id.right_button2);
        iv_close = findViewById(R.id.left_button);
        tv.setText(R.string.MAINMENU13);

        // If no favorite row exists for this id, the star stays in its default unselected state.
        Favorite fav = AppDatabase.getInstance(this).favoriteDao().loadFavorites(FAVORITE_ID);
        if (fav != null) {
            iv_star.setSelected(fav.isFavorite());
        }

        if (isClose) {
            iv_close.setImageResource(R.drawable.ic_close);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.right_button:
                goToHappinessMetre();
                break;
            case R.id.right_button2:
                // The star is toggled first, and its new state is what gets saved.
                iv_star.setSelected(!iv_star.isSelected());
                AppDatabase.getInstance(this).favoriteDao().updateFavorite(FAVORITE_ID, iv_star.isSelected());
                break;
            case R.id.left_button:
                onCloseClick();
                break;
        }
    }

    private void goToHappinessMetre() {
        Application.getInstance().lanriDorToken(this, Common.lanriDorSurveyGeneralLink);
    }

    /**
     * Always returns to the first step (index 0), whatever step is showing.
     */
    @Override
    public void backButtonClicked() {
        tabLayout.setScrollPosition(0, 0f, true);
        stepView.go(0, true);
        viewPager.setCurrentItem(0);
    }

    @Override
    public void step1ButtonClicked() {
        tabLayout.setScrollPosition(1, 0f, true);
        stepView.go(1, true);
        viewPager.setCurrentItem(1);
        // Moving to step two also asks that fragment to fill in its data.
        step2Fragment.displayData();
    }

    @Override
    public void step2ButtonClicked() {
        tabLayout.setScrollPosition(2, 0f, true);
        stepView.go(2, true);
        viewPager.setCurrentItem(2);
    }

    @Override
    public void step3ButtonClicked() {
        // The close button is hidden on the last step, so from there the user can only leave
        // through finishButtonClicked.
        iv_close.setVisibility(View.GONE);
        tabLayout.setScrollPosition(3, 0f, true);
        stepView.go(3, true);
        viewPager.setCurrentItem(3);
    }

    @Override
    public void finishButtonClicked() {
        goBack();
    }

    /**
     * Calls the superclass back handling directly, because this class's onBackPressed does
     * nothing. isClose picks a top-to-bottom exit animation; otherwise a left-right pair is used.
     */
    public void goBack() {
        super.onBackPressed();
        if (isClose)
            overridePendingTransition(-1, R.anim.top_bottom_out);
        else
            overridePendingTransition(R.anim.left_right_in, R.anim.left_right_out);
    }

    /**
     * GO_BACK dismisses the dialog and leaves the screen; CANCEL only dismisses it.
     */
    public void onCloseClick() {
        CFAlertDialog.Builder builder = new CFAlertDialog.Builder(this)
                .setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT)
                .setCornerRadius(50.0f)
                .setTextGravity(Gravity.CENTER_HORIZONTAL)
                .setTitle(getString(R.string.FORGOT_PWD_BACK_TITLE))
                .setMessage(getString(R.string.REG_BACK_MESSAGE))
                .addButton(getString(R.string.GO_BACK), Color.parseColor("#FFFFFF"), Color.parseColor("#EA4762"),
                        CFAlertDialog.CFAlertActionStyle.NEGATIVE, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                goBack();
                            }
                        })
                .addButton(getString(R.string.CANCEL), -1, -1, CFAlertDialog.CFAlertActionStyle.DEFAULT,
                        CFAlertDialog.CFAlertActionAlignment.JUSTIFIED, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
        builder.show();
    }

    @Override
    public void onBackPressed() {
        return;
    }

    /**
     * Maps pages to the four step fragments by comparing each title with the step string resources
     * rather than by position. Any title that matches none of step1 to step3 falls back to
     * step4Fragment.
     */
    public class AddFriendAdapter extends FragmentStatePagerAdapter {

        public AddFriendAdapter(FragmentManager fm) {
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
            // The page count follows the titles array, while the StepView is fixed at four steps.
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
