/*
 * Hosts a home screen for users whose profile shows as not linked. A side drawer lists the
 * sections, and picking one replaces the fragment in tab_container. The list opens on its first
 * row by simulating a click at start-up. The header buttons toggle the drawer or open the survey,
 * and logout passes through a confirmation dialog to the guest screen. Back presses are ignored,
 * so the screen is left only through logout or links from its fragments.
 */
package com.meltefen.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.cicadalabs.sidebardrawernav.SidebarDrawerLayout;
import com.crowdfire.cfalertdialog.CFAlertDialog;
import com.meltefen.R;
import com.meltefen.adapters.NavigationMenuAdapter;
import com.meltefen.application.Application;
import com.meltefen.fragments.AboutFewaFragment;
import com.meltefen.fragments.AccountsMainFragment;
import com.meltefen.fragments.Bill.FriendsCornerMainFragment;
import com.meltefen.fragments.Bill.PaymentsMainFragment;
import com.meltefen.fragments.ContactPageFragment;
import com.meltefen.fragments.DashboardNewUserFragment;
import com.meltefen.fragments.Services.ServiceMainFragment;
import com.meltefen.fragments.YourVoiceMainFragment;
import com.meltefen.utils.Common;
import com.meltefen.utils.LocaleHelper;
import com.meltefen.utils.Utils;

public class NewUserActivity extends AppCompatActivity implements AdapterView.OnItemClickListener, View.OnClickListener {
    ListView lv_drawer;
    NavigationMenuAdapter navigationMenuAdapter;
    DrawerLayout drawer;
    SidebarDrawerLayout drawerLayout;


    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Utils.setTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_user);
        drawerLayout = findViewById(R.id.drawer_layout);
        lv_drawer = (ListView) findViewById(R.id.lv_drawer);

        navigationMenuAdapter = new NavigationMenuAdapter(this, 2);
        lv_drawer.setAdapter(navigationMenuAdapter);
        lv_drawer.setOnItemClickListener(this);
        // Simulates a tap on row 0, passing that row's item id, so onItemClick shows a fragment
        // before the user touches the list; getView builds a throwaway row view only to satisfy
        // the call.
        lv_drawer.performItemClick(lv_drawer.getAdapter().getView(0, null, null), 0, lv_drawer.getAdapter().getItemId(0));


        int gravity = Gravity.START;
        // Switches the SidebarDrawerLayout to its custom behaviour on the start edge, then sets
        // scale 0.75, radius 50 and elevation 100 for that same edge.
        drawerLayout.useCustomBehavior(gravity);
        drawerLayout.setViewScale(gravity, 0.75f);
        drawerLayout.setRadius(gravity, 50);
        drawerLayout.setElevation(gravity, 100);

        ((TextView) findViewById(R.id.tv_profile_busines_no)).setText(R.string.not_linked);

        // The avatar follows the saved theme: "green" and "gray" each have their own image, and
        // any other value falls back to the default avatar.
        ImageView userImage = (ImageView) findViewById(R.id.userImage);
        String activeTheme = Common.getDataFromPref(Common.themeIdentifier, this);
        switch (activeTheme) {
            case "green":
                userImage.setImageDrawable(NewUserActivity.this.getDrawable(R.drawable.userimage_green));
                break;
            case "gray":
                userImage.setImageDrawable(NewUserActivity.this.getDrawable(R.drawable.userimage_grey));
                break;
            default:
                userImage.setImageDrawable(NewUserActivity.this.getDrawable(R.drawable.ic_profile_avatar));
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back is ignored, so the back key never leaves this screen.
        return;
    }

    private void goToHappinessMetre() {
        // Opens the general survey link through the application's token call.
        Application.getInstance().lanriDorToken(this, Common.lanriDorSurveyGeneralLink);
    }

    public void showFragments(Fragment fragment, String TAG) {
        // replace leaves only the new fragment in tab_container, and nothing is added to the back
        // stack.
        getSupportFragmentManager().beginTransaction().replace(R.id.tab_container, fragment, TAG).commit();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
        navigationMenuAdapter.notifyDataSetChanged();
        // Dispatches on the item id, not the position; an id outside 0 to 7 changes no fragment,
        // though the drawer still closes below.
        switch ((int) id) {
            case 0:
                showFragments(new DashboardNewUserFragment(), "dashboard");
                break;
            case 1:
                showFragments(new AboutFewaFragment(), "about");
                break;
            case 2:
                showFragments(new AccountsMainFragment(), "accounts");
                break;
            case 3:
                showFragments(new PaymentsMainFragment(), "payments");
                break;
            case 4:
                showFragments(ServiceMainFragment.newInstance(true), "services");
                break;
            case 5:
                showFragments(new FriendsCornerMainFragment(), "friends corner");
                break;
            case 6:
                showFragments(new YourVoiceMainFragment(), "your voice");
                break;
            case 7:
                showFragments(new ContactPageFragment(), "Contact Page");
                break;
        }
        drawerLayout.closeDrawer(Gravity.START);
    }

    @Override
    public void onClick(View v) {
        // Both ids share one toggle that opens or closes the start-edge drawer depending on its
        // current state.
        if (v.getId() == R.id.left_button || v.getId() == R.id.iv_close) {
            if (drawerLayout.isDrawerOpen(Gravity.START)) {
                drawerLayout.closeDrawer(Gravity.START);
            } else {
                drawerLayout.openDrawer(Gravity.START);
            }
        } else if (v.getId() == R.id.right_button) {
            goToHappinessMetre();
        } else if (v.getId() == R.id.ll_logout) {

            // Logout confirmation; it is not cancelable, so it closes only through one of its two
            // buttons.
            CFAlertDialog.Builder builder = new CFAlertDialog.Builder(this);
            builder.setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT);
            builder.setCancelable(false);
            builder.setCornerRadius(50f);
            builder.setTextGravity(Gravity.CENTER_HORIZONTAL);
            builder.setHeaderView(R.layout.dialog_logout_layout);
            builder.setTitle(getString(R.string.LOGOUT_TITLE));

            builder.setMessage(getString(R.string.LOGOUT_MESSAGE));
            builder.addButton(getString(R.string.logout), Color.parseColor("#FFFFFF"), Color.parseColor("#EA4762"), CFAlertDialog.CFAlertActionStyle.NEGATIVE, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Logout only moves to GuestActivity and finishes this screen; nothing
                            // stored is cleared here.
                            Intent intent = new Intent(NewUserActivity.this, GuestActivity.class);
                            NewUserActivity.this.startActivity(intent);
                            NewUserActivity.this.finish();

                        }
                    });
            builder.addButton(getString(R.string.CANCEL), -1, -1,
                    CFAlertDialog.CFAlertActionStyle.DEFAULT, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Cancel only dismisses the dialog, leaving the drawer as it was.
                            dialog.dismiss();

                        }
                    });
            builder.show();
        }
    }
}
