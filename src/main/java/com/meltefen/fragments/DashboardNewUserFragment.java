/*
 * Gives the same tab bar and emergency-call panel as DashboardFragment, on the same
 * fragment_dashboard layout, but with HomeNewUserFragment as the home tab. onCreateView binds
 * views, clicks the home tab to load its fragment into tab_container, then wires the floating
 * button toggle and the four call rows. No theme tint or tab underlines are applied here, and the
 * chat button's visibility is never set in this class; chat_MCH is checked only when it is tapped.
 * isSOSClicked is the panel's open/closed flag, shared by the floating button's listener and
 * hideSOSView.
 */
package com.meltefen.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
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

public class DashboardNewUserFragment extends Fragment implements View.OnClickListener {
    ImageView item_home, item_settings, item_callus, item_location;
    Activity activity;
    Context contexts;
    View layer;
    RelativeLayout guest_layout;
    LinearLayout blur_layout, sos_layout_main, ll_fab_fault, ll_fab_support, ll_fab_water, ll_fab_elec;
    ImageView item_fab, chat_Button;

    boolean isOpened;
    /**
     * True while the SOS panel is closed; the floating button's listener flips it after each tap
     * and hideSOSView resets it to true.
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

        item_home.setOnClickListener(this);
        item_settings.setOnClickListener(this);
        item_callus.setOnClickListener(this);
        item_location.setOnClickListener(this);
        // The anonymous listeners set below for item_fab and the four panel rows replace these,
        // since a view keeps only its last click listener.
        item_fab.setOnClickListener(this);
        item_fab.setBackgroundResource(R.drawable.ic_fab_menu);

        layer = view.findViewById(R.id.view);
        chat_Button =view.findViewById(R.id.ic_chat);
        chat_Button.setOnClickListener(this);

        // The home branch of onClick only swaps the child fragment and sets selection, so it does
        // not need blur_layout or the panel views that are bound below.
        item_home.performClick();
        //This initial click will show HomeNewUserFragment.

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



        // When closed, shows overlay and panel, switches the icon and fades the panel in while
        // sliding it down by the button's height minus 60 px; when open, hides both. The flag
        // flips after either branch.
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

        sos_layout_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSOSView();
            }
        });

        // Each row confirms a call to its fixed number under its own title through call_btn.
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

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        contexts = context;
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
    }

    /**
     * Closes the panel from any state and resets isSOSClicked so the next floating button tap
     * opens it again.
     */
    public void hideSOSView() {
        blur_layout.setVisibility(View.GONE);
        sos_layout_main.setVisibility(View.GONE);
        item_fab.setBackgroundResource(R.drawable.ic_fab_menu);
        isSOSClicked = true;
    }

    /**
     * Non-cancelable confirm dialog with the number shown in brackets, for example " (991) ?";
     * only the Call button proceeds to call(phone).
     */
    public void call_btn(final String phone, String title) {
        String message = getString(R.string.DO_YOU_WANT_CALL) + " (" + phone + ") ?";

        CFAlertDialog.Builder builder = new CFAlertDialog.Builder(getActivity());
        builder.setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT);
        builder.setCornerRadius(50);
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
     * If CALL_PHONE is missing it only requests it with request code 1 and returns without
     * dialing, so the call needs confirming again once granted; otherwise it starts ACTION_CALL on
     * the tel: URI.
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
     * Every tab except home closes the panel, then replaces the child fragment with a new
     * instance; no chat visibility or underline changes happen here.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // With chat_MCH listed in the module status, the tap only closes the panel.
            case R.id.ic_chat:
                hideSOSView();
                if(Common.getModuleServiceStat(getActivity()).contains(Common.chat_MCH)){

                }else {
                    goToChatBot();
                }
                break;
            // Home does not call hideSOSView, which is what allows the first performClick to run
            // before the panel views are bound.
            case R.id.item_home:

                showFragment(new HomeNewUserFragment());
                break;
            case R.id.item_settings:
                hideSOSView();
                showFragment(new SettingsFragment());
                break;
            case R.id.item_callus:
                hideSOSView();
                showFragment(new ContactPageFragment());
                break;
            case R.id.item_location:
                hideSOSView();
                showFragment(new FindLocationFragment());
                break;
            case R.id.item_fab:
                break;
            default:
                break;
        }
        // Runs for every tapped view, including the chat button, clearing the selected state on
        // all four tabs.
        setSelected(v);
    }
    /**
     * Shows a progress indicator, then opens the chat bot URL through Common.showLiveChat with
     * guest_layout and the activity kept by onAttach.
     */
    private void goToChatBot() {
         ProgressManager.showProgress(activity);
        Common.showLiveChat(guest_layout,activity, Utils.chatBotURL);
    }

    /**
     * Swaps tab content in tab_container through the child fragment manager, so each tab fragment
     * belongs to this fragment.
     */
    private void showFragment(Fragment fragment) {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.tab_container, fragment);
        fragmentTransaction.commit();
    }

    /**
     * Only the given view stays selected after all four tab icons are cleared.
     */
    private void setSelected(View view) {
        item_home.setSelected(false);
        item_settings.setSelected(false);
        item_callus.setSelected(false);
        item_location.setSelected(false);

        view.setSelected(true);

    }

}
