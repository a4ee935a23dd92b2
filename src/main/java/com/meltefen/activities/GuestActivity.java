/*
 * Guest home screen with a bottom bar of four tabs that swap fragments into one container, a
 * floating button that toggles an overlay of call shortcuts, and a chat button shown only when the
 * module status lacks chat_MCH. onCreate first writes shared static state in Utils and Common that
 * marks the session as guest and sets the SOAP header, then schedules a repeating payment-reminder
 * service. It then wires the views and performs a click on the settings or home tab to show the
 * first fragment. isSOSClicked records whether the next floating-button tap opens or closes the
 * overlay, and hideSOSView resets it whenever a tab or the chat button is used. Each call shortcut
 * shows a confirmation dialog and then checks the call permission before dialing.
 */
package com.meltefen.activities;

import android.Manifest;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.crowdfire.cfalertdialog.CFAlertDialog;
import com.meltefen.R;
import com.meltefen.adapters.BannerAdapter;
import com.meltefen.adapters.GuestAdapter;
import com.meltefen.adapters.NewsAdapter;
import com.meltefen.application.Application;
import com.meltefen.database.Favorite;
import com.meltefen.fragments.ContactPageFragment;
import com.meltefen.fragments.FindLocationFragment;
import com.meltefen.fragments.GuestHomeFragment;
import com.meltefen.fragments.SettingsFragment;
import com.meltefen.utils.Common;
import com.meltefen.utils.LocaleHelper;
import com.meltefen.utils.PaymentReminderBackgroungService;
import com.meltefen.utils.ProgressManager;
import com.meltefen.utils.Utils;
import com.rd.PageIndicatorView;

import java.util.List;

public class GuestActivity extends AppCompatActivity implements View.OnClickListener, View.OnTouchListener {
    ImageView chatButton, qmsButton;
    ImageView item_home, item_callus, item_location, item_settings, item_fab;
    View homeLine, callusLine, locationLine, settingsLine;

    LinearLayout ll_fab_fault, ll_fab_support, ll_fab_water, ll_fab_elec, blur_layout, sos_layout_main;
    RelativeLayout guest_layout;
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    RecyclerView rv_guestServices, rv_news;
    GuestAdapter adapter;
    NewsAdapter newsAdapter;

    ViewPager bannerPager;
    PageIndicatorView pageIndicatorView;
    BannerAdapter bannerAdapter;
    List<Favorite> favorites;
    boolean isOpened;
    View layer;
    /**
     * True while the call-shortcut overlay is closed, so the next floating-button tap opens it; it
     * flips after every tap and hideSOSView forces it back to true.
     */
    Boolean isSOSClicked= true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Utils.setTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guest);
        // These global URL and header strings are rewritten here, so any later SOAP request built
        // from them in this process uses this service path and namespace.
        Utils.COLD_FUSION_BaseURL_ENCRYPTION = Utils.COLD_FUSION_BaseURL + "ITCSSAP/MOBSERVSEC/";
        Common.atributePathName = "http://service.example";
        Utils.commonSoapHeaderForColdFusionSecure = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:mob=\"" + Common.atributePathName + "\"><soapenv:Header/><soapenv:Body>";
        // The guest flags are set before any tab fragment is created, so code that reads
        // Common.isFromGuestPage or Common.isLogin sees the guest state.
        Common.isFromGuestPage = true;
        Common.isLogin = false;
        setAlarm();
        guest_layout = findViewById(R.id.guest_layout);
        item_home = findViewById(R.id.item_home);
        item_settings = findViewById(R.id.item_settings);
        item_callus = findViewById(R.id.item_callus);
        item_location = findViewById(R.id.item_location);

        homeLine = findViewById(R.id.item_home_line);
        callusLine = findViewById(R.id.item_callus_line);
        locationLine = findViewById(R.id.item_location_line);
        settingsLine = findViewById(R.id.item_settings_line);
        item_fab = findViewById(R.id.item_fab);

        // A view holds only one click listener, so the anonymous listeners registered further down
        // replace this activity as the handler for item_fab and the four ll_fab_ rows.
        item_home.setOnClickListener(this);
        item_settings.setOnClickListener(this);
        item_callus.setOnClickListener(this);
        item_location.setOnClickListener(this);
        item_fab.setOnClickListener(this);
        item_fab.setBackgroundResource(R.drawable.ic_fab_menu);
        layer = findViewById(R.id.view);
        chatButton = findViewById(R.id.ic_chat);

        blur_layout = findViewById(R.id.blur_layout);
        sos_layout_main = findViewById(R.id.sos_layout_main);
        ll_fab_fault = findViewById(R.id.ll_fab_fault);
        ll_fab_support = findViewById(R.id.ll_fab_support);
        ll_fab_water = findViewById(R.id.ll_fab_water);
        ll_fab_elec = findViewById(R.id.ll_fab_elec);
        ll_fab_fault.setOnClickListener(this);
        ll_fab_support.setOnClickListener(this);
        ll_fab_water.setOnClickListener(this);
        ll_fab_elec.setOnClickListener(this);


        Log.d("moduleStat:", Common.getModuleServiceStat(this));
        // Hides the chat button when the module status string contains chat_MCH, and otherwise
        // shows it and makes it clickable; every tab case in onClick repeats the same check.
        if (Common.getModuleServiceStat(this).contains(Common.chat_MCH)) {
            chatButton.setVisibility(View.GONE);
        } else {
            chatButton.setVisibility(View.VISIBLE);
            chatButton.setOnClickListener(this);
            chatButton.setClickable(true);
        }

        Bundle extras = getIntent().getExtras();
        // A true goto_settings extra starts on the settings tab and anything else starts on home.
        // performClick runs onClick synchronously, so the tab selection, underline and first
        // fragment are all set up here.
        if (extras != null && extras.containsKey("goto_settings") && extras.getBoolean("goto_settings")) {
            item_settings.performClick();
        } else {
            item_home.performClick();
        }

        // Gray and black themes show the floating icons desaturated
        ColorMatrix matrix = new ColorMatrix();
        String colorSchema = Common.getDataFromPref(Common.themeIdentifier, this);

        switch (colorSchema){
            case "gray":
                // Saturation 0 strips all color. The default case uses 1, which leaves colors
                // unchanged, so its filter has no visible effect.
                matrix.setSaturation(0f);
                ColorMatrixColorFilter filterGray = new ColorMatrixColorFilter(matrix);
                chatButton.setColorFilter(filterGray);
                item_fab.setColorFilter(filterGray);
                break;
            case "black":
                // The black theme gets the same desaturation as gray.
                matrix.setSaturation(0f);
                ColorMatrixColorFilter filterBlack = new ColorMatrixColorFilter(matrix);
                chatButton.setColorFilter(filterBlack);
                item_fab.setColorFilter(filterBlack);
                break;
            default:
                matrix.setSaturation(1f);
                ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
                chatButton.setColorFilter(filter);
                item_fab.setColorFilter(filter);
                break;
        }

        item_fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Opening shows the dim layer and the overlay, switches to the close icon, and
                // fades the overlay in from alpha 0 while moving it down by the button height
                // minus 60 px; a 150 px tall button moves it 90 px.
                if (isSOSClicked) {
                    blur_layout.setVisibility(View.VISIBLE);
                    sos_layout_main.setVisibility(View.VISIBLE);
                    item_fab.setBackgroundResource(R.drawable.ic_fab_menu_close);
                    sos_layout_main.setVisibility(View.VISIBLE);
                    sos_layout_main.setAlpha(0.0f);
                    sos_layout_main.animate()
                            .translationY(view.getHeight() -60)
                            .alpha(1.0f)
                            .setListener(null);
                } else {
                    // Closing hides both views at once, without animation, and restores the menu
                    // icon.
                    blur_layout.setVisibility(View.GONE);
                    sos_layout_main.setVisibility(View.GONE);
                    item_fab.setBackgroundResource(R.drawable.ic_fab_menu);
                }
                // Flipped after either branch: true opens the overlay and becomes false, false
                // closes it and becomes true.
                isSOSClicked =!isSOSClicked;
            }
        });

        sos_layout_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap on the overlay background closes it the same way a tab switch does.
                hideSOSView();
            }
        });

        ll_fab_fault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each shortcut row passes its number and a dialog title to call_btn, which asks
                // for confirmation before dialing.
                call_btn("8003392", getString(R.string.CALL_TITLE));
            }
        });

        ll_fab_support.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                call_btn("067111111", getString(R.string.CALL_TITLE));
            }
        });
        ll_fab_water.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                call_btn("992", getString(R.string.water));
            }
        });
        ll_fab_elec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                call_btn("991", getString(R.string.electricity));
            }
        });
    }

    /**
     * Closes the overlay without animation and sets isSOSClicked to true, so the next
     * floating-button tap always opens it; calling it while already closed leaves the same state.
     */
    public void hideSOSView(){
        blur_layout.setVisibility(View.GONE);
        sos_layout_main.setVisibility(View.GONE);
        item_fab.setBackgroundResource(R.drawable.ic_fab_menu);
        isSOSClicked =true;
    }

    private PendingIntent pendingIntent;
    /**
     * Schedules PaymentReminderBackgroungService to start about every five minutes (5 × 60 × 1000
     * = 300000 ms), first firing right away, on the elapsed-time clock with wakeup. Because the
     * interval is inexact, the system may batch deliveries. Request code 0 with
     * FLAG_UPDATE_CURRENT gives back the same PendingIntent on every onCreate, so AlarmManager
     * replaces the existing alarm instead of adding a second one.
     */
    private void setAlarm() {
        Intent alarmIntent = new Intent(this, PaymentReminderBackgroungService.class);
        pendingIntent = PendingIntent.getService(this, 0, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager manager = (AlarmManager) this.getSystemService(Context.ALARM_SERVICE);
        manager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime(), 5 * 60 * 1000L, pendingIntent);
    }


    /**
     * Builds a non-cancelable confirmation dialog whose message is the localized question, then
     * the number in parentheses, then a question mark. Only the Call and Cancel buttons close it,
     * and Call dismisses the dialog before passing the number to call.
     */
    public void call_btn(final String number, final  String title) {
        String alertMessage = getString(R.string.DO_YOU_WANT_CALL) + " (" + number + ")" + getString(R.string.question_mark_symbol);
        final CFAlertDialog.Builder builder = new CFAlertDialog.Builder(this);
        builder.setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT);
        builder.setCornerRadius(50);
        builder.setCancelable(false);
        builder.setTextGravity(Gravity.CENTER_HORIZONTAL);
        builder.setTitle(title);
        builder.setMessage(alertMessage);

        builder.addButton(getString(R.string.CALL), Color.parseColor("#FFFFFF"),
                Color.parseColor("#EA4762"), CFAlertDialog.CFAlertActionStyle.POSITIVE,
                CFAlertDialog.CFAlertActionAlignment.JUSTIFIED, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        call(number);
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
     * Places a direct call only when CALL_PHONE is already granted. Otherwise it only requests the
     * permission, with request code 1, and this tap dials nothing.
     */
    public void call(final String number) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + number));
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);
        } else {
            startActivity(intent);
        }
    }


    @Override
    public void onClick(View v) {
        // Each tab case clears all four selections and marks the tapped tab, closes the overlay,
        // re-applies the chat visibility rule, shows only that tab's underline, and puts a new
        // fragment instance into the container.
        switch (v.getId()) {
            case R.id.item_home:
                setSelected(v);
                hideSOSView();
                if (Common.getModuleServiceStat(this).contains(Common.chat_MCH)) {
                    chatButton.setVisibility(View.GONE);
                } else {
                    chatButton.setVisibility(View.VISIBLE);
                }
                homeLine.setVisibility(View.VISIBLE);
                callusLine.setVisibility(View.GONE);
                locationLine.setVisibility(View.GONE);
                settingsLine.setVisibility(View.GONE);

                showFragment(new GuestHomeFragment());
                break;

            case R.id.item_callus:
                setSelected(v);
                hideSOSView();
                if (Common.getModuleServiceStat(this).contains(Common.chat_MCH)) {
                    chatButton.setVisibility(View.GONE);
                } else {
                    chatButton.setVisibility(View.VISIBLE);
                }
                homeLine.setVisibility(View.GONE);
                callusLine.setVisibility(View.VISIBLE);
                locationLine.setVisibility(View.GONE);
                settingsLine.setVisibility(View.GONE);

                showFragment(new ContactPageFragment());
                break;

            case R.id.item_location:
                setSelected(v);
                hideSOSView();
                if (Common.getModuleServiceStat(this).contains(Common.chat_MCH)) {
                    chatButton.setVisibility(View.GONE);
                } else {
                    chatButton.setVisibility(View.VISIBLE);
                }
                homeLine.setVisibility(View.GONE);
                callusLine.setVisibility(View.GONE);
                locationLine.setVisibility(View.VISIBLE);
                settingsLine.setVisibility(View.GONE);

                showFragment(new FindLocationFragment());
                break;

            case R.id.item_settings:

                setSelected(v);
                hideSOSView();
                if (Common.getModuleServiceStat(this).contains(Common.chat_MCH)) {
                    chatButton.setVisibility(View.GONE);
                } else {
                    chatButton.setVisibility(View.VISIBLE);
                }
                homeLine.setVisibility(View.GONE);
                callusLine.setVisibility(View.GONE);
                locationLine.setVisibility(View.GONE);
                settingsLine.setVisibility(View.VISIBLE);

                showFragment(new SettingsFragment());
                break;

            // right_button skips the tab steps; it only re-applies the chat rule and opens the
            // language-specific page from goToQMSwebsite.
            case R.id.right_button:
                if (Common.getModuleServiceStat(this).contains(Common.chat_MCH)) {
                    chatButton.setVisibility(View.GONE);
                } else {
                    chatButton.setVisibility(View.VISIBLE);
                }
                goToQMSwebsite();
                break;

            case R.id.ic_chat:
                // The chat button always closes the overlay, but it starts the chat bot only when
                // chat_MCH is absent from the module status.
                hideSOSView();
                if (Common.getModuleServiceStat(this).contains(Common.chat_MCH)) {
                } else {
                    goToChatBot();
                }
                break;

        }

    }

    private void goToChatBot() {
        // Shows the progress indicator first, then hands the root layout and the chat bot URL to
        // Common.showLiveChat.
        ProgressManager.showProgress(this);
        Common.showLiveChat(guest_layout, this, Utils.chatBotURL);
    }

    private void goToQMSwebsite() {
        // Only a stored "ar" picks the Arabic URL; every other language value uses Utils.qmWebURL,
        // and the page opens in whatever app handles ACTION_VIEW.
        String qamURL = Common.getDataFromPref(Common.languageIdentifier, this).equals("ar") ? Utils.qmWebURLAr : Utils.qmWebURL;
        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        browserIntent.setData(Uri.parse(qamURL));
        startActivity(browserIntent);
    }

    private void goToHappinessMetre() {
        Application.getInstance().lanriDorToken(this, Common.lanriDorSurveyGeneralLink);
    }

    /**
     * Replaces whatever is in tab_container without adding to the back stack, so back leaves the
     * activity instead of returning to an earlier tab. commit schedules the change rather than
     * running it immediately.
     */
    private void showFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.tab_container, fragment);
        fragmentTransaction.commit();
    }

    /**
     * Clearing all four tabs first leaves only the passed view in the selected state.
     */
    private void setSelected(View view) {
        item_home.setSelected(false);
        item_settings.setSelected(false);
        item_callus.setSelected(false);
        item_location.setSelected(false);
        view.setSelected(true);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
