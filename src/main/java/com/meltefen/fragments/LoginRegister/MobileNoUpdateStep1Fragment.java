/*
 * A screen that collects two choices and then hands control to its host, which must be a
 * MobileNoUpdateActivity. onCreateView inflates the layout, stores the views in fields and wires
 * the click handlers. Each choice opens a list popup, and the picked index is written to the
 * host's indexUsertype or indexLinkType. Picking the first user type reveals a second yes/no
 * question and keeps submit disabled until that question is answered. Submit only hides the
 * keyboard and calls the host's step2. A separate dialog sends the user to LoginOldActivity and
 * finishes the host.
 */
package com.meltefen.fragments.LoginRegister;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.crowdfire.cfalertdialog.CFAlertDialog;
import com.meltefen.R;
import com.meltefen.activities.LoginRegister.LoginOldActivity;
import com.meltefen.activities.LoginRegister.MobileNoUpdateActivity;
import com.meltefen.utils.Common;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

public class MobileNoUpdateStep1Fragment extends Fragment implements View.OnClickListener {
    /**
     * Host activity captured in onCreateView; the popups write selection indices onto it and the
     * submit and dialog buttons call into it, so none of them can run before onCreateView.
     */
    MobileNoUpdateActivity activity;
    TextView tv_fins_btn;
    TextView tvUserType;
    TextView tvLinkType;
    TextView et_To_Account_Number;
    TextInputLayout inputLayoutlinkuser;
    TextInputLayout inputLayoutRegorUnreg;
    LinearLayout ll_link_type_box;
    String apiReqType;
    /**
     * Set to true by any pick in the user-type or link-type popup.
     */
    Boolean isAccountNumber;
    /**
     * Starts empty; it is the source for the account popup and is copied over the labels in the
     * two other popups.
     */
    ArrayList<String> activeAccountList = new ArrayList<>();

    /**
     * Creates the fragment with no arguments bundle, so all state comes from the host and the
     * views.
     */
    public static MobileNoUpdateStep1Fragment newInstance() {
        MobileNoUpdateStep1Fragment fragment = new MobileNoUpdateStep1Fragment();
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mobile_no_update_step1, container, false);
        // The cast throws ClassCastException if this fragment is attached to any other activity
        // type.
        activity = (MobileNoUpdateActivity) getActivity();
        et_To_Account_Number = view.findViewById(R.id.et_To_Account_Number);
        tvUserType = view.findViewById(R.id.tv_user_type);
        tvUserType.setOnClickListener(this);
        tvLinkType = view.findViewById(R.id.tv_link_type);
        tvLinkType.setOnClickListener(this);

        tv_fins_btn = view.findViewById(R.id.tv_submit);
        // Submit does no checking of its own; the enabled state set by the popups decides whether
        // it can be pressed.
        tv_fins_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Common.dismissKeyboard(activity);
                activity.step2();
            }
        });

        inputLayoutlinkuser = view.findViewById(R.id.inputLayoutlinkuser);
        inputLayoutRegorUnreg = view.findViewById(R.id.inputLayoutRegorUnreg);
        ll_link_type_box = view.findViewById(R.id.ll_link_type_box);
        return view;
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_user_type) {
            showPopupUserType();
        } else if (v.getId() == R.id.tv_link_type) {
            showPopupLinkType();
        }
        // This check runs after the if/else above, so it is reached only for a view id matching
        // neither of the other two.
        if (v.getId() == R.id.et_To_Account_Number) {
            // With no accounts there is nothing to list, so no popup is shown.
            if (activeAccountList.size() == 0) {
                return;
            }
            showPopupSelectedToAccount();
        }
    }

    @Override
    public void onResume() {
        super.onResume();


    }

    public void showPopupSelectedToAccount() {
        // The list is copied into an array so the adapter and the click handler index the same
        // fixed items by position.
        final String[] finalItems = new String[activeAccountList.size()];
        for (int i = 0; i < activeAccountList.size(); i++) {
            finalItems[i] = activeAccountList.get(i);
        }
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // Non-cancelable, so back or an outside tap does not close it; only the close icon or a
        // pick does.
        builder.setCancelable(false);
        View view = getLayoutInflater().inflate(R.layout.popup_list, null);
        builder.setView(view);
        final AlertDialog alert = builder.create();
        ListView listView = view.findViewById(R.id.lv_list);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(requireActivity(),
                android.R.layout.simple_list_item_1, finalItems);
        listView.setAdapter(adapter);
        listView.setDividerHeight(1);
        alert.show();
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText(getString(R.string.CHOOSE_ACCOUNT));
        ImageView ivClose = view.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert.cancel();
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, final View view,
                                    final int item, long id) {
                // The clicked position maps straight into finalItems, so the field shows exactly
                // the listed text, and any earlier error on it is cleared.
                et_To_Account_Number.setText(finalItems[item]);
                et_To_Account_Number.setError(null);
                alert.cancel();
            }
        });
    }

    public void showPopupUserType() {
        // Two options: position 0 is the reg_user label and position 1 is the unreg_user label.
        final String[] finalItems ={getResources().getString(R.string.reg_user), getResources().getString(R.string.unreg_user)};;
        // While activeAccountList is empty the loop does nothing, so both labels are shown
        // unchanged.
        for (int i = 0; i < activeAccountList.size(); i++) {
            finalItems[i] = activeAccountList.get(i);
        }
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setCancelable(false);
        View view = getLayoutInflater().inflate(R.layout.popup_list, null);
        builder.setView(view);
        final AlertDialog alert = builder.create();
        ListView listView = view.findViewById(R.id.lv_list);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(requireActivity(),
                android.R.layout.simple_list_item_1, finalItems);
        listView.setAdapter(adapter);
        listView.setDividerHeight(1);
        alert.show();
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText(getString(R.string.please_select));
        ImageView ivClose = view.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert.cancel();
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, final View view,
                                    final int item, long id) {
                tvUserType.setText(finalItems[item]);
                isAccountNumber = true;
                tvUserType.setError(null);
                alert.cancel();

                // The index drives the branch below: 0 shows the link-type box and disables
                // submit, and any other value hides it and enables submit at once.
                activity.indexUsertype = item;
                if (activity.indexUsertype == 0){
                    inputLayoutlinkuser.setVisibility(View.VISIBLE);
                    ll_link_type_box.setVisibility(View.VISIBLE);
                    tv_fins_btn.setEnabled(false);
                    // Resetting the label in both branches drops the text of an earlier link-type
                    // pick; activity.indexLinkType is not reset and keeps its previous value.
                    tvLinkType.setText(getResources().getString(R.string.PLEASE_SELECT));
                } else {
                    inputLayoutlinkuser.setVisibility(View.GONE);
                    ll_link_type_box.setVisibility(View.GONE);
                    tv_fins_btn.setEnabled(true);
                    tvLinkType.setText(getResources().getString(R.string.PLEASE_SELECT));
                }
            }
        });
    }

    public void showPopupLinkType() {
        // Position 0 is YES and position 1 is NO, and that position is what reaches
        // activity.indexLinkType.
        final String[] finalItems ={getResources().getString(R.string.YES), getResources().getString(R.string.NO)};
        // As in the user-type popup, an empty activeAccountList leaves both labels in place.
        for (int i = 0; i < activeAccountList.size(); i++) {
            finalItems[i] = activeAccountList.get(i);
        }
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setCancelable(false);
        View view = getLayoutInflater().inflate(R.layout.popup_list, null);
        builder.setView(view);
        final AlertDialog alert = builder.create();
        ListView listView = view.findViewById(R.id.lv_list);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(requireActivity(),
                android.R.layout.simple_list_item_1, finalItems);
        listView.setAdapter(adapter);
        listView.setDividerHeight(1);
        alert.show();
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText(getString(R.string.please_select));
        ImageView ivClose = view.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert.cancel();
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, final View view,
                                    final int item, long id) {
                tvLinkType.setText(finalItems[item]);
                isAccountNumber = true;
                tvLinkType.setError(null);
                alert.cancel();
                // Any link-type pick enables submit, ending the wait that choosing the first user
                // type started.
                tv_fins_btn.setEnabled(true);
                activity.indexLinkType = item;

            }
        });
    }
    /**
     * Shows a non-cancelable dialog whose only button leaves this flow and returns to the login
     * screen.
     */
    public void logoutAlertShow() {

        // Without setCancelable(false) the user could close the dialog and stay here; as built,
        // the button is the only way out.
        CFAlertDialog.Builder builder = new CFAlertDialog.Builder(activity)
                .setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT)
                .setCornerRadius(50)
                .setCancelable(false)
                .setTextGravity(Gravity.CENTER_HORIZONTAL)
                .setHeaderView(R.layout.dialog_logout_layout)
                .setTitle(getString(R.string.FOR1_02))
                .setMessage(getString(R.string.SUCCESS_FULL_LINKED))
                .addButton(activity.getString(R.string.logout), Color.parseColor("#FFFFFF"), Color.parseColor("#EA4762"),
                        CFAlertDialog.CFAlertActionStyle.NEGATIVE, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // The dialog is dismissed before the host finishes, so it is not
                                // left attached to a finishing activity.
                                dialog.dismiss();
                                Intent intent = new Intent(activity, LoginOldActivity.class);
                                startActivity(intent);
                                // Finishing the host removes this flow from the back stack, so
                                // pressing back from the login screen does not come back here.
                                activity.finish();
                            }
                        });
        builder.show();
    }
}
