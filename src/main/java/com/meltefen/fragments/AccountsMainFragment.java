/*
 * Shows a menu of four rows (account list, summary, statement and consumption history) and opens
 * the matching screen when a row is tapped. Each row refreshes its favorite state every time the
 * fragment resumes. A tap only shows an alert when Common.getAccounts() is null or empty. The
 * statement and consumption history rows both open FilterActivity and are told apart by the
 * "comingFrom" extra.
 */
package com.meltefen.fragments;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.meltefen.R;
import com.meltefen.activities.Dashboard.AccountSummaryActivity;
import com.meltefen.activities.Dashboard.AccountsListActivity;
import com.meltefen.activities.FilterActivity;
import com.meltefen.utils.Common;
import com.meltefen.utils.Utils;
import com.meltefen.views.ListRow;

/**
 * {@link Fragment} subclass.
 */
public class AccountsMainFragment extends Fragment implements View.OnClickListener {

    ListRow accountList, accountSummary, accountStatement, consumptionHistory;


    public AccountsMainFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_accounts_main, container, false);

        accountList = v.findViewById(R.id.accountList);
        accountSummary = v.findViewById(R.id.accountSummary);
        accountStatement = v.findViewById(R.id.accountStatement);
        consumptionHistory = v.findViewById(R.id.consumptionHistory);

        accountList.setOnClickListener(this);
        accountSummary.setOnClickListener(this);
        accountStatement.setOnClickListener(this);
        consumptionHistory.setOnClickListener(this);

        TextView titleTxt = v.findViewById(R.id.title_text);

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to this screen, not only when the view is built.
        accountList.updateFavorite(getContext());
        accountSummary.updateFavorite(getContext());
        accountStatement.updateFavorite(getContext());
        consumptionHistory.updateFavorite(getContext());
    }

    @Override
    public void onClick(View v) {


        // Checked before the switch, so no screen opens unless at least one account exists.
        if (Common.getAccounts() == null || Common.getAccounts().length == 0) {
            Utils.alertShow(getString(R.string.NO_ACTIVE_ACCOUNTS_FOUND_TITLE), getString(R.string.NO_ACTIVE_ACCOUNTS_FOUND_MESSAGE), getActivity());
            return;
        }

        Intent intent = null;
        // Each of the four rows registered in onCreateView has its own case here.
        switch (v.getId()) {
            case R.id.accountList:
                intent = new Intent(getActivity(), AccountsListActivity.class);
                break;

            case R.id.accountSummary:
                intent = new Intent(getActivity(), AccountSummaryActivity.class);
                intent.putExtra("isGuest",false);
                break;

            case R.id.accountStatement:
                intent = new Intent(getActivity(), FilterActivity.class);
                intent.putExtra("comingFrom","account_statement");
                // isClose is false here, while the bill-summary page opens bill payment with it
                // set to true.
                intent.putExtra("isClose", false);
                break;

            case R.id.consumptionHistory:
                intent = new Intent(getActivity(), FilterActivity.class);
                intent.putExtra("comingFrom","consumption_history");
                intent.putExtra("isClose", false);
                break;
        }
        ActivityOptions activityOptions = null;
        // The new screen slides in from the right as this one slides out.
        activityOptions = ActivityOptions.makeCustomAnimation(getActivity(), R.anim.right_left_in, R.anim.right_left_out);
        startActivity(intent, activityOptions.toBundle());
    }
}
