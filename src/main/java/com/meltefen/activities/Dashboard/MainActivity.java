/*
 * Main screen that hosts a side drawer menu and one content area, R.id.tab_container. Choices from
 * the drawer, the toolbar and the search screen either replace the fragment in that area or start
 * another activity. onCreate stores the partner number and attaches the menu adapter. It then
 * fakes a click on item 0 so the dashboard appears, styles the drawer and registers the launcher
 * whose callback handles search results. onResume refreshes the partner number label, back presses
 * are ignored, and logout through a dialog is the exit path shown here.
 */
package com.meltefen.activities.Dashboard;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.cicadalabs.sidebardrawernav.SidebarDrawerLayout;
import com.crowdfire.cfalertdialog.CFAlertDialog;
import com.meltefen.R;
import com.meltefen.activities.AddFriendActivity;
import com.meltefen.activities.Bill.DuplicateBillReqActivity;
import com.meltefen.activities.Bill.MainBillPaymentActivity;
import com.meltefen.activities.FavoriteActivity;
import com.meltefen.activities.FilterActivity;
import com.meltefen.activities.FriendListActivity;
import com.meltefen.activities.GuestActivity;
import com.meltefen.activities.LoginRegister.ProfileActivity;
import com.meltefen.activities.SearchHomeViewActivity;
import com.meltefen.activities.Services.ActivityFollowupOtherServices;
import com.meltefen.activities.Services.ClearenceCertificateReqActivity;
import com.meltefen.activities.Services.MeterShiftingMainActivity;
import com.meltefen.activities.Services.MeterTestingActivity;
import com.meltefen.activities.Services.NoLiabilityCertificateActivity;
import com.meltefen.activities.Services.OwnershipChangeMainActivity;
import com.meltefen.activities.Services.PermDisconnectionMainActivity;
import com.meltefen.activities.Services.RateCategoryChangeActivity;
import com.meltefen.activities.Services.RefundRequestActivity;
import com.meltefen.activities.Services.ServiceActivationFollowupActivity;
import com.meltefen.activities.Services.ServiceShiftingMainActivity;
import com.meltefen.activities.Services.TemporaryConnectionMainActivity;
import com.meltefen.activities.Services.TransferringAmountActivity;
import com.meltefen.activities.YourVoice.ComplaintsHistoryActivity;
import com.meltefen.activities.YourVoice.ComplaintsReqActivity;
import com.meltefen.activities.YourVoice.EmergencyRequestActivity;
import com.meltefen.adapters.NavigationMenuAdapter;
import com.meltefen.application.Application;
import com.meltefen.fragments.AboutFewaFragment;
import com.meltefen.fragments.AccountsMainFragment;
import com.meltefen.fragments.Bill.FriendsCornerMainFragment;
import com.meltefen.fragments.Bill.PaymentsMainFragment;
import com.meltefen.fragments.ContactPageFragment;
import com.meltefen.fragments.DashboardFragment;
import com.meltefen.fragments.EmergencyFaultHistoryActivity;
import com.meltefen.fragments.Services.ServiceMainFragment;
import com.meltefen.fragments.SettingsFragment;
import com.meltefen.fragments.YourVoiceMainFragment;
import com.meltefen.utils.Common;
import com.meltefen.utils.LocaleHelper;
import com.meltefen.utils.Utils;

public class MainActivity extends AppCompatActivity implements AdapterView.OnItemClickListener, View.OnClickListener {

    SidebarDrawerLayout drawerLayout;
    DrawerLayout drawer;
    ListView lv_drawer;
    FrameLayout frame;
    NavigationMenuAdapter navigationMenuAdapter;
    /**
     * Public and assigned in onCreate. onResume rewrites its text each time the screen returns.
     */
    public TextView tv_bpno;

    final int request_Code = 1;

    /**
     * Registered in onCreate because AndroidX requires registration before the activity is
     * started. goToSearchView uses it to launch the search screen.
     */
    ActivityResultLauncher<Intent> someActivityResultLauncher;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the label so that a partner number changed in Common while another screen was
        // open is shown on return.
        tv_bpno.setText(Common.getPartnerNumber());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        Utils.setTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The preference value is copied into Common before tv_bpno reads it a few lines below.
        Common.setPartnerNumber(Common.getDataFromPref(Common.customerBPIdentifier, this));

        drawerLayout = findViewById(R.id.drawer_layout);

        lv_drawer = findViewById(R.id.lv_drawer);
        navigationMenuAdapter = new NavigationMenuAdapter(this, 1);

        frame = findViewById(R.id.tab_container);

        lv_drawer.setAdapter(navigationMenuAdapter);
        lv_drawer.setOnItemClickListener(this);

        // This goes through onItemClick with position 0, so startup shows DashboardFragment and
        // calls closeDrawer. The row view is built fresh with getView only to satisfy the call.
        lv_drawer.performItemClick(
                lv_drawer.getAdapter().getView(0, null, null),
                0,
                lv_drawer.getAdapter().getItemId(0));

        drawerLayout.useCustomBehavior(Gravity.START); //assign custom behavior for "Left" drawer
        drawerLayout.setViewScale(Gravity.START, 0.75f); //set height scale for main view (0f to 1f)
        drawerLayout.setRadius(Gravity.START, 50f); //set end container's corner radius (dp)
        drawerLayout.setElevation(Gravity.START, 100f);


        tv_bpno = findViewById(R.id.tv_profile_busines_no); // bp number display
        tv_bpno.setText(Common.getPartnerNumber());

        ImageView userImage = findViewById(R.id.userImage);

        // "black" and "gray" share the grey avatar, "green" uses the green one, and any other
        // stored theme falls back to the default profile avatar.
        switch (Common.getDataFromPref(Common.themeIdentifier, this)) {

            case "black":
                userImage.setImageDrawable(getDrawable(R.drawable.userimage_grey));
                break;
            case "gray":
                userImage.setImageDrawable(getDrawable(R.drawable.userimage_grey));
                break;
            case "green":
                userImage.setImageDrawable(getDrawable(R.drawable.userimage_green));
                break;
            default:
                userImage.setImageDrawable(getDrawable(R.drawable.ic_profile_avatar));
                break;

        }

        // Only RESULT_OK results are handled. The returned intent's data URI, as a string, works
        // as a command key. The first keys are fixed words, while the later ones are compared with
        // localized string resources, so they match text in the current language. A key that
        // matches nothing is ignored.
        someActivityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getResultCode() == Activity.RESULT_OK) {

                            // For example, a search result carrying the URI "bill" leads to the
                            // branch that shows AccountsMainFragment tagged "accounts".
                            String str = result.getData().getData().toString();
                            Log.d("search_*", str);

                            // "pay" and "profile" start activities, while "bill", "friends",
                            // "enquiry"/"emergency" and "services" replace the hosted fragment.
                            if (str.equals("pay")) {

                                Intent intent = new Intent(MainActivity.this, MainBillPaymentActivity.class);

                                startActivity(intent);
                            } else if (str.equals("bill")) {
                                showFragments(new AccountsMainFragment(), "accounts");
                            } else if (str.equals("friends")) {

                                showFragments(new FriendsCornerMainFragment(), "friends corner");

                            } else if (str.equals("enquiry") || str.equals("emergency")) {
                                showFragments(new YourVoiceMainFragment(), "your voice");

                            } else if (str.equals("services")) {

                                showFragments(new ServiceMainFragment(), "services");

                            } else if (str.equals("profile")) {

                                Intent intent = new Intent(MainActivity.this, ProfileActivity.class);

                                startActivity(intent);
                            } else if (str.equals(getString(R.string.contact_us))) {

                                showFragments(new ContactPageFragment(), "Contact Page");
                            } else if (str.equals(getString(R.string.action_settings))) {

                                showFragments(new SettingsFragment(), "Settings");
                            } else if (str.equals(getString(R.string.MAINMENU12))) {
                                Intent intent = new Intent(MainActivity.this, DuplicateBillReqActivity.class);
                                startActivity(intent);
                            } else if (str.equals(getString(R.string.MAINMENU13))) {
                                // The shared flag is reset on this path before AddFriendActivity
                                // starts, so a value left by an earlier screen does not carry
                                // over.
                                Common.isFromFriendListPage = false;
                                Intent intent = new Intent(MainActivity.this, AddFriendActivity.class);
                                startActivity(intent);
                            } else if (str.equals(getString(R.string.MAINMENU14))) {
                                Intent intent = new Intent(MainActivity.this, FriendListActivity.class);
                                startActivity(intent);
                            } else if (str.equals(getString(R.string.MAINMENU15))) {
                                Intent intent = new Intent(MainActivity.this, FilterActivity.class);
                                // FilterActivity receives the extras comingFrom =
                                // "friends_history" and isClose = false.
                                intent.putExtra("comingFrom", "friends_history");
                                intent.putExtra("isClose", false);
                                startActivity(intent);
                            } else if (str.equals(getString(R.string.MAINMENU16))) {
                                Intent intent = new Intent(MainActivity.this, ClearenceCertificateReqActivity.class);
                                startActivity(intent);
                            } else if (str.equals(getString(R.string.MAINMENU19))) {
                                Intent intent = new Intent(MainActivity.this, ServiceActivationFollowupActivity.class);
                                startActivity(intent);
                            } else if (str.equals(getString(R.string.MAINMENU20))) {
                                Intent intent = new Intent(MainActivity.this, EmergencyRequestActivity.class);
                                startActivity(intent);
                            } else if (str.equals(getString(R.string.MAINMENU21))) {
                                Intent intent = new Intent(MainActivity.this, EmergencyFaultHistoryActivity.class);
                                startActivity(intent);
                            } else if (str.equals(getString(R.string.MAINMENU22))) {
                                Intent intent = new Intent(MainActivity.this, ComplaintsReqActivity.class);
                                startActivity(intent);
                            } else if (str.equals(getString(R.string.MAINMENU23))) {
                                Intent intent = new Intent(MainActivity.this, ComplaintsHistoryActivity.class);
                                startActivity(intent);
                            } else if (str.equals(getString(R.string.MAINMENU24))) {
                                Intent intent = new Intent(MainActivity.this, FavoriteActivity.class);
                                startActivity(intent);
                            } else if (str.equals(getString(R.string.MAINMENU25))) {
                                Intent intent = new Intent(MainActivity.this, RefundRequestActivity.class);
                                startActivity(intent);
                            } else if (str.equals(getString(R.string.MAINMENU27))) {
                                Intent intent = new Intent(MainActivity.this, NoLiabilityCertificateActivity.class);
                                startActivity(intent);
                            } else if (str.equals(getString(R.string.MAINMENU28))) {
                                Intent intent = new Intent(MainActivity.this, TransferringAmountActivity.class);
                                startActivity(intent);
                            } else if (str.equals(getString(R.string.MAINMENU29))) {
                                Intent intent = new Intent(MainActivity.this, RateCategoryChangeActivity.class);
                                startActivity(intent);
                            } else if (str.equals(getString(R.string.MAINMENU30))) {
                                Intent intent = new Intent(MainActivity.this, OwnershipChangeMainActivity.class);
                                startActivity(intent);
                            } else if (str.equals(getString(R.string.MAINMENU31))) {
                                Intent intent = new Intent(MainActivity.this, MeterTestingActivity.class);
                                startActivity(intent);
                            } else if (str.equals(getString(R.string.MAINMENU32))) {
                                Intent intent = new Intent(MainActivity.this, MeterShiftingMainActivity.class);
                                startActivity(intent);
                            } else if (str.equals(getString(R.string.MAINMENU33))) {
                                Intent intent = new Intent(MainActivity.this, ServiceShiftingMainActivity.class);
                                startActivity(intent);
                            } else if (str.equals(getString(R.string.MAINMENU34))) {
                                Intent intent = new Intent(MainActivity.this, PermDisconnectionMainActivity.class);
                                startActivity(intent);
                            } else if (str.equals(getString(R.string.MAINMENU35))) {
                                Intent intent = new Intent(MainActivity.this, TemporaryConnectionMainActivity.class);
                                startActivity(intent);
                            } else if (str.equals(getString(R.string.MAINMENU37))) {
                                Intent intent = new Intent(MainActivity.this, ActivityFollowupOtherServices.class);

                                startActivity(intent);
                            }

                        }
                    }
                });
    }


    /**
     * Hands the activity and Common.lanriDorSurveyGeneralLink to
     * Application.getInstance().lanriDorToken. The same call appears in AccountsListActivity.
     */
    private void goToHappinessMetre() {
        // call customer pulse survey
        Application.getInstance().lanriDorToken(this, Common.lanriDorSurveyGeneralLink);

    }

    /**
     * Public, and used by onClick for the search button. The launcher routes the result back to
     * the callback registered in onCreate.
     */
    public void goToSearchView() {

        Intent intent = new Intent(this, SearchHomeViewActivity.class);

        someActivityResultLauncher.launch(intent);
    }

    /**
     * Empty and without a super call, so the back key neither closes this activity nor pops
     * fragments.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Replaces whatever is in tab_container. The transaction is not added to the back stack, and
     * commit() runs asynchronously.
     */
    public void showFragments(Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction().replace(R.id.tab_container, fragment, tag).commit();
    }

    /**
     * Maps drawer positions to fragments. Positions 1, 8 and 9 all show AboutFewaFragment and
     * differ only in Common.urlForSideBarItems ("", "video", "faq"), which is set before the
     * fragment is created. A position above 9 changes nothing but still closes the drawer.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The menu rows are redrawn before the content changes.
        navigationMenuAdapter.notifyDataSetChanged();
        switch (position) {
            case 0:
                showFragments(new DashboardFragment(), "dashboard");
                break;
            case 1:
                Common.urlForSideBarItems = "";
                showFragments(new AboutFewaFragment(), "about");
                break;
            case 2:
                showFragments(new AccountsMainFragment(), "accounts");
                break;
            case 3:
                showFragments(new PaymentsMainFragment(), "payments");
                break;
            case 4:
                showFragments(new ServiceMainFragment(), "services");
                break;
            case 5:
                showFragments(new FriendsCornerMainFragment(), "friends corner");
                break;
            case 6:
                showFragments(new YourVoiceMainFragment(), "your voice");
                break;
            case 7:

                // The shared flag is set only on this drawer path. The search result route to
                // ContactPageFragment leaves it unchanged.
                Utils.FROM_MENU_DRAWER = "Yes";


                showFragments(new ContactPageFragment(), "Contact Page");
                break;
            case 8:

                Common.urlForSideBarItems = "video";
                showFragments(new AboutFewaFragment(), "about");
                break;
            case 9:

                Common.urlForSideBarItems = "faq";
                showFragments(new AboutFewaFragment(), "about");
                break;
        }

        // Runs for every position, including the startup click made from onCreate.
        drawerLayout.closeDrawer(Gravity.START);
    }


    @Override
    public void onClick(View v) {
        // Both the toolbar menu button and the drawer's close icon toggle the drawer according to
        // its current state.
        if (v.getId() == R.id.left_button || v.getId() == R.id.iv_close) {
            // open/close left side menu
            if (drawerLayout.isDrawerOpen(Gravity.START)) {
                drawerLayout.closeDrawer(Gravity.START);
            } else {
                drawerLayout.openDrawer(Gravity.START);

            }

        } else if (v.getId() == R.id.right_button) {
            goToHappinessMetre();

        } else if (v.getId() == R.id.search_button) {
            goToSearchView();

        } else if (v.getId() == R.id.ll_logout) {

            // The confirmation dialog cannot be cancelled by touching outside it, so only its two
            // buttons close it.
            CFAlertDialog.Builder builder = new CFAlertDialog.Builder(this);

            builder.setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT);
            builder.setCancelable(false);
            builder.setCornerRadius(50f);
            builder.setTextGravity(Gravity.CENTER_HORIZONTAL);
            builder.setHeaderView(R.layout.dialog_logout_layout);
            builder.setTitle(getString(R.string.LOGOUT_TITLE));
            builder.setMessage(getString(R.string.LOGOUT_MESSAGE));
            // The logout button is drawn with white text on a red background and styled NEGATIVE.
            builder
                    .addButton(getString(R.string.logout), Color.parseColor("#FFFFFF"),
                            Color.parseColor("#EA4762"),
                            CFAlertDialog.CFAlertActionStyle.NEGATIVE, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED,
                            (dialog, which) -> {
                                dialog.dismiss();

                                // Logout opens GuestActivity and finishes this activity. Because
                                // back presses are ignored here, this is the route off the main
                                // screen.
                                Intent intent = new Intent(this, GuestActivity.class);
                                startActivity(intent);
                                finish();

                            })
                    .addButton(getString(R.string.CANCEL), -1, -1, CFAlertDialog.CFAlertActionStyle.DEFAULT, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED, (dialog, which) -> {

                        dialog.dismiss();


                    });


            builder.show();


        }


    }

    public void setTransparentToolbar() {

    }


}
