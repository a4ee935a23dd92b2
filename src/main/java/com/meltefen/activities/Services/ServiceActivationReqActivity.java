/*
 * Drives a three-step service activation request through a non-swipeable pager whose pages are the
 * step fragments. Pages change only through callbacks: saSubmitButtonClicked moves to step 2 and
 * saStep2ButtonClicked to step 3. Each one moves the tab strip, the pager and the StepView to the
 * same index, since tab touches and swipes are blocked. Shared static state in Common steers the
 * flow: whichFragment picks which fragment receives save and decides what close does, and together
 * with omniChannelYesNo it decides whether the flow opens on step 2. The system back key is
 * ignored, and leaving goes through goBack.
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
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.crowdfire.cfalertdialog.CFAlertDialog;
import com.meltefen.R;
import com.meltefen.application.Application;
import com.meltefen.database.AppDatabase;
import com.meltefen.database.Favorite;
import com.meltefen.fragments.Services.ServiceActivationStep1Fragment;
import com.meltefen.fragments.Services.ServiceActivationStep2Fragment;
import com.meltefen.fragments.Services.ServiceActivationStep3Fragment;
import com.meltefen.interfaces.EventlistenerServiceActivation;
import com.meltefen.interfaces.ServiceActivationOMNIListner;
import com.meltefen.utils.Common;
import com.meltefen.utils.LocaleHelper;
import com.meltefen.utils.Utils;
import com.meltefen.views.CustomViewPager;
import com.google.android.material.tabs.TabLayout;
import com.shuhart.stepview.StepView;

public class ServiceActivationReqActivity extends AppCompatActivity implements View.OnClickListener, EventlistenerServiceActivation,ServiceActivationOMNIListner {

    /**
     * Key of this screen's row in the favorites table.
     */
    private static final int FAVORITE_ID = 18;
    public StepView stepView;
    private CustomViewPager viewPager;
    private ServiceActivationOMNIListner listenerOmni;
    private ServiceActivationPagerAdapter pagerAdapter;
    /**
     * Tab titles, filled by the pager adapter's constructor; getCount, getItem and the tab views
     * all read them.
     */
    String[] titles;
    TabLayout tabLayout;
    ImageView iv_happiness, iv_star, iv_close, iv_save;
    boolean isClose;
    /**
     * Created in onCreate, but replaced in instantiateItem by the instances the pager actually
     * holds.
     */
    ServiceActivationStep1Fragment step1Fragment;
    ServiceActivationStep2Fragment step2Fragment;
    ServiceActivationStep3Fragment step3Fragment;
    ServiceActivationOMNIListner step1OmniSaveEvent;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        Utils.setTheme(this);
        super.onCreate(savedInstanceState);
        // Resets the shared step 1 ID type to 1 each time the flow starts.
        Common.saStep1IdType="1";

        setContentView(R.layout.activity_service_activation_reuquest);

        Bundle b = getIntent().getExtras();
        if (b != null) {
            if (b.containsKey("isClose")) {
                isClose = b.getBoolean("isClose");
            }
        }

        // Runs after isClose is read, so the matching close icon is chosen.
        setActionBar();

        step1Fragment = ServiceActivationStep1Fragment.newInstance();
        step2Fragment = ServiceActivationStep2Fragment.newInstance();
        step3Fragment = ServiceActivationStep3Fragment.newInstance();


        // Constructing the adapter fills titles, which getCount and updateTabTextColors depend on,
        // so it must happen before the pager gets its adapter.
        pagerAdapter = new ServiceActivationPagerAdapter(getSupportFragmentManager());
        stepView = findViewById(R.id.step_view);
        stepView.setStepsNumber(3);

        viewPager = (CustomViewPager) findViewById(R.id.serviceActivationPager);
        // Swiping is off, so pages change only through the step callbacks.
        viewPager.setPagingEnabled(false);
        viewPager.setAdapter(pagerAdapter);

        tabLayout = findViewById(R.id.tabs);
        // Posted so the tab setup runs after layout; setupWithViewPager builds one tab per adapter
        // page, which matches the titles length.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                tabLayout.setupWithViewPager(viewPager);
                updateTabTextColors();
            }
        });


        // The class implements ServiceActivationOMNIListner, so both listener fields end up
        // referring to this activity.
        if (this instanceof ServiceActivationOMNIListner){
            listenerOmni = (ServiceActivationOMNIListner)this;
        }

        try {
            step1OmniSaveEvent = (ServiceActivationOMNIListner) ServiceActivationReqActivity.this;
        }
        catch (ClassCastException e) {
            throw new ClassCastException(toString() + " must implement onButtonPressed");
        }

        // When both shared flags match, the flow opens directly on step 2.
        if(Common.whichFragment.equals("2")&&Common.omniChannelYesNo.equals("Yes")){
            viewPager.setCurrentItem(1,true);
            stepView.go(1, true);
        }

    }

    @Override
    public void saStep1ButtonClicked() {
        
    }

    /**
     * Gives each tab an inflated tab_item that shows its title from titles. The tab strip is the
     * TabLayout's first child. Each tab view in it gets a touch listener that returns true, which
     * consumes every touch so tabs cannot be tapped.
     */
    private void updateTabTextColors() {
        int childCount = tabLayout.getTabCount();

        for (int i = 0; i < childCount; i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.tab_item, null, false);

            LinearLayout ll = view.findViewById(R.id.ll_tab);
            TextView tv = view.findViewById(R.id.tv_tab);

            tv.setText(titles[i]);
            ll.setBackgroundResource(R.drawable.tab_selector);

            tabLayout.getTabAt(i).setCustomView(null);
            tabLayout.getTabAt(i).setCustomView(view);
        }

        tabLayout.invalidate();
        tabLayout.requestLayout();

        // To disable tab clicks
        LinearLayout tabStrip = ((LinearLayout) tabLayout.getChildAt(0));
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            tabStrip.getChildAt(i).setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
        }
    }

    /**
     * Initialize Action Bar layout
     */
    private void setActionBar() {

        iv_happiness = findViewById(R.id.right_button);
        iv_close = findViewById(R.id.left_button);
        iv_star = findViewById(R.id.right_button2);
        iv_save = findViewById(R.id.save_button);


        Favorite fav = AppDatabase.getInstance(this).favoriteDao().loadFavorites(FAVORITE_ID);
        if (fav != null)
            iv_star.setSelected(fav.isFavorite());

        iv_close.setOnClickListener(this);

        // isClose selects a close icon; otherwise a back arrow is shown.
        if (isClose) {
            iv_close.setImageResource(R.drawable.ic_close);
        } else {
            iv_close.setImageResource(R.drawable.ic_arrow_left);
        }

        if(Common.getPartnerNumber().equals("0")) {
            iv_star.setVisibility(View.INVISIBLE);
        }

        iv_star.setOnClickListener(this);
        iv_save.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {

        // left_button goes through onCloseClick, which may step back a page instead of leaving.
        switch (v.getId()) {
            case R.id.left_button: {
                // Back button
                onCloseClick();
            }
            break;
            case R.id.right_button: {
                // Happiness meter button
                goToHappinessMetre();

            }
            break;
            case R.id.right_button2: {
                // Favorite button

                iv_star.setSelected(!iv_star.isSelected());
                AppDatabase.getInstance(this).favoriteDao().updateFavorite(FAVORITE_ID, iv_star.isSelected());

            }
            break;
            case R.id.save_button: {
                saveButtonClicked();
            }
            break;
            default:
                break;
        }

    }

    /**
     * Sends save to the fragment named by Common.whichFragment: 1 goes to step 1 and 2 goes to
     * step 2. Any other value does nothing.
     */
    private void saveButtonClicked(){
        if(Common.whichFragment.equals("1")){
            step1Fragment.serviceActivtionStep1SaveClicked();
        } else if(Common.whichFragment.equals("2")){
            step2Fragment.serviceActivtionStep1SaveClicked();
        }
    }

    private void goToHappinessMetre(){
        Application.getInstance().lanriDorToken(this,Common.lanriDorSurveyGeneralLink);
    }
    private void goToHappinessMeterSuccess(String referenceNumber){
        // Opens the survey with the submitted request's reference number.
        Application.getInstance().lanriDorToken(this, referenceNumber, "28", "");
    }

    @Override
    public void serviceActivtionSaveClicked() {

    }

    /**
     * Moves the tabs, the pager and the StepView to index 1, and tells step 2 that it is now
     * active.
     */
    @Override
    public void saSubmitButtonClicked(){
        tabLayout.setScrollPosition(1, 0f, true);
        viewPager.setCurrentItem(1);
        step2Fragment.getActiveStep2Fragment();
        stepView.go(1, true);
    }

    @Override
    public void saStep2ButtonClicked() {

        // Hides close. Because the back key is also ignored, from step 3 the only way out is the
        // finish callback. Step 3 then shows the reference number and the survey opens.
        iv_close.setVisibility(View.GONE);
        tabLayout.setScrollPosition(2, 0f, true);
        viewPager.setCurrentItem(2);
        stepView.go(2, true);

        step3Fragment.showReffStep3Fragment();

        goToHappinessMeterSuccess(Common.saRefferenceNo);
    }

    @Override
    public void saStep3ButtonClicked() {

    }

        @Override
        public void safinishButtonClicked() {
                goBack();
        }


    /**
     * Pages come from titles. getItem matches a title against the step1 and step2 strings and
     * returns step 3 for any other title, so with three titles, positions 0, 1 and 2 map to steps
     * 1, 2 and 3.
     */
    public class ServiceActivationPagerAdapter extends FragmentStatePagerAdapter {
        public ServiceActivationPagerAdapter(FragmentManager fm) {
            super(fm);
            // Fills titles on the outer activity during construction, before getCount is first
            // called.
            ServiceActivationReqActivity.this.titles = getResources().getStringArray(R.array.serviceActivation_tabs);
        }

        @Override
        public Fragment getItem(int position) {

            if (ServiceActivationReqActivity.this.titles[position].equals(getString(R.string.step1))) {
                return step1Fragment;
            } else if(ServiceActivationReqActivity.this.titles[position].equals(getString(R.string.step2))){
                return step2Fragment;
            } else {
                return step3Fragment;
            }

        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Keeps the step fields pointing at the fragments the pager actually shows, which
            // after recreation are the restored instances rather than the ones built in onCreate.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            if (fragment instanceof ServiceActivationStep1Fragment) {
                step1Fragment = (ServiceActivationStep1Fragment) fragment;
            } else if (fragment instanceof ServiceActivationStep2Fragment) {
                step2Fragment = (ServiceActivationStep2Fragment) fragment;
            } else if (fragment instanceof ServiceActivationStep3Fragment) {
                step3Fragment = (ServiceActivationStep3Fragment) fragment;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return ServiceActivationReqActivity.this.titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return ServiceActivationReqActivity.this.titles[position];
        }
    }


    /**
     * On step 2 this returns to step 1 and sets whichFragment back to 1. Anywhere else it asks for
     * confirmation in a non-cancelable dialog, where only the go-back button leaves the screen.
     */
    public void onCloseClick(){
        if(Common.whichFragment.equals("2")){
            Common.whichFragment = "1";
            tabLayout.setScrollPosition(0, 0f, true);
            viewPager.setCurrentItem(0);
            stepView.go(0, true);
        }else {
            CFAlertDialog.Builder cfADBuilder = new CFAlertDialog.Builder(this);
            cfADBuilder.setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT);
            cfADBuilder.setCornerRadius(50);

            cfADBuilder.setCancelable(false);
            cfADBuilder.setTextGravity(Gravity.CENTER_HORIZONTAL);

            cfADBuilder.setHeaderView(R.layout.dialog_header_layout);

            cfADBuilder.setTitle(getString(R.string.FORGOT_PWD_BACK_TITLE));
            cfADBuilder.setMessage(getString(R.string.REG_BACK_MESSAGE));

            cfADBuilder.addButton(getString(R.string.GO_BACK), Color.parseColor("#FFFFFF"), Color.parseColor("#EA4762"), CFAlertDialog.CFAlertActionStyle.NEGATIVE, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();

                    goBack();
                }
            });
            cfADBuilder.addButton(getString(R.string.CANCEL), -1, -1, CFAlertDialog.CFAlertActionStyle.DEFAULT, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            cfADBuilder.show();
        }
    }

    /**
     * Calls the superclass back handling directly, because this class's onBackPressed does
     * nothing, then picks the exit animation from isClose.
     */
    public void goBack(){
        super.onBackPressed();

        if (isClose) {
            // Close the activity
            overridePendingTransition(-1, R.anim.top_bottom_out);

        } else {
            // Come back to dashboard
            overridePendingTransition(R.anim.left_right_in, R.anim.left_right_out);

        }
    }

    /**
     * Shows an info page from the app's assets in a dialog: the English page when the stored
     * language is en, the Arabic one otherwise. Links tapped inside load in the same WebView,
     * because the second client replaces the first and overrides URL loading.
     */
    public void serviceActivationInfo(){
        String language = "en";
        final String channel_url;

        String lang = Common.getDataFromPref(Common.languageIdentifier, this);
        if (language.equals(lang)) {
            channel_url = "file:///android_asset/ServiceActEn.html";
        } else {
            channel_url = "file:///android_asset/ServiceActAr.html";
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.MAINMENU18));

        WebView wv = new WebView(this);
        WebSettings settings = wv.getSettings();
        settings.setBuiltInZoomControls(true);
        settings.setJavaScriptEnabled(true);
        wv.setWebViewClient(new WebViewClient());
        wv.loadUrl(channel_url);

        wv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        builder.setView(wv);
        builder.setNegativeButton(getString(R.string.CLOSE), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });

        builder.show();
    }

    /**
     * Left empty so the system back key does nothing; the close button and the finish callback are
     * the ways out.
     */
    @Override
    public void onBackPressed(){
    }
}
