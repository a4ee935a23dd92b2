/*
 * Hosts a bottom tab bar that swaps child fragments into tab_container, plus a floating button
 * that opens an emergency-call panel and a chat button. onCreateView binds the views, tints the
 * floating and chat icons from the saved theme, and fires a click on the home tab so a
 * HomeFragment shows at once. Tab taps go through onClick, which closes the panel, shows the
 * matching underline, replaces the child fragment and marks the tapped view selected. Panel rows
 * open a confirm dialog in call_btn, and confirming hands the number to call, which either asks
 * for CALL_PHONE or dials. isSOSClicked is the panel's open/closed flag, shared by the floating
 * button's listener and hideSOSView.
 */
package com.meltefen.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.crowdfire.cfalertdialog.CFAlertDialog;
import com.meltefen.R;
import com.meltefen.utils.Common;
import com.meltefen.utils.ProgressManager;
import com.meltefen.utils.Utils;

public class DashboardFragment extends Fragment implements View.OnClickListener {
    ImageView item_home, item_settings, item_callus, item_location;
    Activity activity;
    Context contexts;
    View layer;
    RelativeLayout guest_layout;
    LinearLayout blur_layout, sos_layout_main, ll_fab_fault, ll_fab_support, ll_fab_water, ll_fab_elec;
    ImageView speak_button, item_fab, chat_Button;
    View homeLine, callusLine, locationLine, settingsLine;
    boolean isOpened;
    /**
     * True while the SOS panel is closed, so the next floating button tap opens it; that listener
     * flips it after each tap and hideSOSView sets it back to true.
     */
    Boolean isSOSClicked = true;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dashboard, container, false);
        guest_layout = view.findViewById(R.id.guest_layout);
        item_home = view.findViewById(R.id.item_home);
        item_settings = view.findViewById(R.id.item_settings);
        item_callus = view.findViewById(R.id.item_callus);
        item_location = view.findViewById(R.id.item_location);
        item_fab = view.findViewById(R.id.item_fab);
        chat_Button=view.findViewById(R.id.ic_chat);

        homeLine = view.findViewById(R.id.item_home_line);
        callusLine = view.findViewById(R.id.item_callus_line);
        locationLine = view.findViewById(R.id.item_location_line);
        settingsLine = view.findViewById(R.id.item_settings_line);

        // A new ColorMatrix is the identity, so setSaturation(1) keeps the icon colors unchanged
        // and setSaturation(0) turns the filter into grayscale; "black" and "gray" both get
        // grayscale, and any other saved theme keeps full color.
        ColorMatrix matrix = new ColorMatrix();
        String getCurrentTheme = Common.getDataFromPref(Common.themeIdentifier, getActivity());
        switch (getCurrentTheme) {
            case "black":
                matrix.setSaturation(0);
                ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
                item_fab.setColorFilter(filter);
                chat_Button.setColorFilter(filter);
                break;
            case "gray":
                matrix.setSaturation(0);
                ColorMatrixColorFilter filterGray = new ColorMatrixColorFilter(matrix);
                item_fab.setColorFilter(filterGray);
                chat_Button.setColorFilter(filterGray);
                break;
            default:
                matrix.setSaturation(1);
                ColorMatrixColorFilter filterDefault = new ColorMatrixColorFilter(matrix);
                item_fab.setColorFilter(filterDefault);
                chat_Button.setColorFilter(filterDefault);
                break;
        }


        // These taps route to onClick below, but item_fab and the four panel rows get their own
        // listeners further down, which replace these because a view keeps only its last click
        // listener.
        item_home.setOnClickListener(this);
        item_settings.setOnClickListener(this);
        item_callus.setOnClickListener(this);
        item_location.setOnClickListener(this);
        item_fab.setOnClickListener(this);
        item_fab.setBackgroundResource(R.drawable.ic_fab_menu);

        layer = view.findViewById(R.id.view);

        chat_Button.setOnClickListener(this);

        // The home branch of onClick touches only the tab icons, underlines and chat button, all
        // bound above; blur_layout and the panel views are bound after this click, so that branch
        // must not call hideSOSView.
        item_home.performClick();

        //THis initial click will show HomeFragment.

        blur_layout = view.findViewById(R.id.blur_layout);
        sos_layout_main = view.findViewById(R.id.sos_layout_main);
        ll_fab_fault = view.findViewById(R.id.ll_fab_fault);
        ll_fab_support = view.findViewById(R.id.ll_fab_support);
        ll_fab_water = view.findViewById(R.id.ll_fab_water);
        ll_fab_elec = view.findViewById(R.id.ll_fab_elec);

        ll_fab_fault.setOnClickListener(this);
        ll_fab_support.setOnClickListener(this);
        ll_fab_water.setOnClickListener(this);
        ll_fab_elec.setOnClickListener(this);

        // When the module status contains chat_MCH the chat button is hidden; otherwise it is
        // shown and made clickable, and onClick repeats this check on each tab switch.
        if(Common.getModuleServiceStat(getActivity()).contains(Common.chat_MCH)){
            chat_Button.setVisibility(View.GONE);
        }else {
            chat_Button.setVisibility(View.VISIBLE);
            chat_Button.setOnClickListener(this);
            chat_Button.setClickable(true);
        }




        // When closed, shows the overlay and panel, switches the icon, then fades the panel in
        // from fully transparent while sliding it down by the button's height minus 60 px, so a
        // 168 px button moves it 108 px; when open, hides both. The flag flips either way.
        item_fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSOSClicked) {
                    blur_layout.setVisibility(View.VISIBLE);
                    sos_layout_main.setVisibility(View.VISIBLE);
                    item_fab.setBackgroundResource(R.drawable.ic_fab_menu_close);

                    sos_layout_main.setVisibility(View.VISIBLE);
                    sos_layout_main.setAlpha(0.0f);
                    sos_layout_main.animate()
                            .translationY(v.getHeight() - 60)
                            .alpha(1.0f)
                            .setListener(null);

                } else {
                    blur_layout.setVisibility(View.GONE);
                    sos_layout_main.setVisibility(View.GONE);
                    item_fab.setBackgroundResource(R.drawable.ic_fab_menu);
                }
                isSOSClicked = !isSOSClicked;
            }
        });

        // Tapping the panel area itself closes it and resets the flag.
        sos_layout_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSOSView();
            }
        });

        // Each row asks to confirm a call to its fixed number under its own title; the water and
        // electricity rows use their own title strings.
        ll_fab_fault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                call_btn("8003392", getString(R.string.CALL_TITLE));
            }
        });

        ll_fab_support.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                call_btn("067111111", getString(R.string.CALL_TITLE));
            }
        });

        ll_fab_water.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                call_btn("992", getString(R.string.water));
            }
        });

        ll_fab_elec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                call_btn("991", getString(R.string.electricity));
            }
        });


        return view;

    }

    /**
     * Closes the panel from any state and sets isSOSClicked to true so the next floating button
     * tap opens it; calling it while already closed leaves the same state.
     */
    public void hideSOSView() {
        blur_layout.setVisibility(View.GONE);
        sos_layout_main.setVisibility(View.GONE);
        item_fab.setBackgroundResource(R.drawable.ic_fab_menu);
        isSOSClicked = true;
    }

    /**
     * Keeps the context, and the Activity only when the context is one; goToChatBot passes that
     * activity on, so it stays null if the fragment is attached to a context that is not an
     * Activity.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        contexts = context;
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
    }

    /**
     * Builds an alert whose message appends the number in brackets, so "992" ends the text with "
     * (992) ?"; only the Call button goes on to call(phone), while Cancel just dismisses.
     */
    public void call_btn(final String phone, String title) {
        String message = getString(R.string.DO_YOU_WANT_CALL) + " (" + phone + ") ?";

        CFAlertDialog.Builder builder = new CFAlertDialog.Builder(getActivity());
        builder.setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT);
        builder.setCornerRadius(50);
        // Not cancelable, so the user must close it with one of the two buttons rather than by
        // back press or an outside tap.
        builder.setCancelable(false);
        builder.setTextGravity(Gravity.CENTER_HORIZONTAL);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.addButton(getString(R.string.CALL), Color.parseColor("#FFFFFF"), Color.parseColor("#EA4762"),
                CFAlertDialog.CFAlertActionStyle.POSITIVE, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        call(phone);
                    }
                });
        builder.addButton(getString(R.string.CANCEL), -1, -1,
                CFAlertDialog.CFAlertActionStyle.DEFAULT, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.show();
    }



    /**
     * Dials directly with ACTION_CALL and a tel: URI. If CALL_PHONE is not granted it only
     * requests it with request code 1 and returns without calling, so the user has to confirm the
     * call again after granting.
     */
    public void call(final String phone) {

        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + phone));

        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE},
                    1);

        } else {

            startActivity(intent);
        }

    }

    /**
     * Every tab except home closes the SOS panel first; each tab then resets chat visibility,
     * shows only its own underline and replaces the child fragment with a new instance, even when
     * the same tab is tapped again.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // With chat_MCH listed, a tap only closes the panel and opens no chat.
            case R.id.ic_chat:
                hideSOSView();
                if(Common.getModuleServiceStat(getActivity()).contains(Common.chat_MCH)){

                }else {
                    goToChatBot();
                }
                break;
            case R.id.item_home:
                if(Common.getModuleServiceStat(getActivity()).contains(Common.chat_MCH)){
                    chat_Button.setVisibility(View.GONE);
                }else {
                    chat_Button.setVisibility(View.VISIBLE);
                }

                homeLine.setVisibility(View.VISIBLE);
                callusLine.setVisibility(View.GONE);
                locationLine.setVisibility(View.GONE);
                settingsLine.setVisibility(View.GONE);

                showFragment(new HomeFragment());
                break;
            case R.id.item_settings:
                hideSOSView();
                if(Common.getModuleServiceStat(getActivity()).contains(Common.chat_MCH)){
                    chat_Button.setVisibility(View.GONE);
                }else {
                    chat_Button.setVisibility(View.VISIBLE);
                }
                homeLine.setVisibility(View.GONE);
                callusLine.setVisibility(View.GONE);
                locationLine.setVisibility(View.GONE);
                settingsLine.setVisibility(View.VISIBLE);

                showFragment(new SettingsFragment());
                break;
            case R.id.item_callus:
                hideSOSView();
                if(Common.getModuleServiceStat(getActivity()).contains(Common.chat_MCH)){
                    chat_Button.setVisibility(View.GONE);
                }else {
                    chat_Button.setVisibility(View.VISIBLE);
                }
                homeLine.setVisibility(View.GONE);
                callusLine.setVisibility(View.VISIBLE);
                locationLine.setVisibility(View.GONE);
                settingsLine.setVisibility(View.GONE);
                showFragment(new ContactPageFragment());
                break;
            case R.id.item_location:
                hideSOSView();
                if(Common.getModuleServiceStat(getActivity()).contains(Common.chat_MCH)){
                    chat_Button.setVisibility(View.GONE);
                }else {
                    chat_Button.setVisibility(View.VISIBLE);
                }
                homeLine.setVisibility(View.GONE);
                callusLine.setVisibility(View.GONE);
                locationLine.setVisibility(View.VISIBLE);
                settingsLine.setVisibility(View.GONE);
                showFragment(new FindLocationFragment());
                break;
            // The floating button has its own listener, so this case and any other view do nothing
            // here.
            case R.id.item_fab:
                break;
            default:
                break;
        }
        // Runs for the chat button too, so all four tabs lose their selected state and the chat
        // icon gains it.
        setSelected(v);
    }

    /**
     * Shows a progress indicator, then hands guest_layout and the host activity to
     * Common.showLiveChat with the chat bot URL.
     */
    private void goToChatBot() {
        ProgressManager.showProgress(activity);
        Common.showLiveChat(guest_layout, activity, Utils.chatBotURL);
    }

    /**
     * Uses the child fragment manager so tab content lives inside this fragment's tab_container;
     * replace removes the previous tab fragment before adding the new one.
     */
    private void showFragment(Fragment fragment) {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.tab_container, fragment);
        fragmentTransaction.commit();
    }

    /**
     * Clears all four tab icons, then selects the given view, so at most one tab shows as
     * selected.
     */
    private void setSelected(View view) {
        item_home.setSelected(false);
        item_settings.setSelected(false);
        item_callus.setSelected(false);
        item_location.setSelected(false);

        view.setSelected(true);

    }

}
