/*
 * Menu screen of five rows that open the suggestion, complaint and emergency fault request screens
 * and two history screens. Every click first clears Common.isFromGuestPage and needs at least one
 * account from Common.getAccounts(); otherwise an alert is shown and nothing opens. The three
 * request screens open only when the module status list from Common.getModuleServiceStat contains
 * Common.mc_Suggestion, and otherwise show the service-disabled popup. The two history screens
 * open without that check. Creating the view also resets Common.isFromSAP to false.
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
import com.meltefen.activities.SuggestionsReqActivity;
import com.meltefen.activities.YourVoice.ComplaintsHistoryActivity;
import com.meltefen.activities.YourVoice.ComplaintsReqActivity;
import com.meltefen.activities.YourVoice.EmergencyRequestActivity;
import com.meltefen.utils.Common;
import com.meltefen.utils.ServiceDisablePopup;
import com.meltefen.utils.Utils;
import com.meltefen.views.ListRow;

public class YourVoiceMainFragment extends Fragment implements View.OnClickListener {

    ListRow suggestions;
    ListRow complaints;
    ListRow complaintsHistory;
    ListRow emergencyHistory;
    ListRow emergencyFaultRequest;

    public YourVoiceMainFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_your_voice_main, container, false);
        Common.isFromSAP = false;
        suggestions  = v.findViewById(R.id.suggestions);
        complaints  = v.findViewById(R.id.complaints);
        emergencyHistory  = v.findViewById(R.id.followUpEmergencyFault);
        complaintsHistory  = v.findViewById(R.id.followUpComplaints);
        emergencyFaultRequest  = v.findViewById(R.id.emergencyFault);

        suggestions.setOnClickListener(this);
        complaints.setOnClickListener(this);
        emergencyHistory.setOnClickListener(this);
        complaintsHistory.setOnClickListener(this);
        emergencyFaultRequest.setOnClickListener(this);

        TextView tvTitle =(TextView) v.findViewById(R.id.title_text);
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, after onCreateView has bound the rows, for four of the five rows.
        complaints.updateFavorite(getContext());
        emergencyHistory.updateFavorite(getContext());
        complaintsHistory.updateFavorite(getContext());
        emergencyFaultRequest.updateFavorite(getContext());
    }

    @Override
    public void onClick(View v) {
        Common.isFromGuestPage = false;
        // One slide-in animation bundle is built up front and passed to whichever activity the
        // click starts.
        ActivityOptions options =
                ActivityOptions.makeCustomAnimation(getActivity(), R.anim.right_left_in, R.anim.right_left_out);

        // A null or empty account array blocks every row, history screens included, before the
        // switch is reached.
        if (Common.getAccounts() == null || Common.getAccounts().length == 0) {
            Utils.alertShow(getString(R.string.NO_ACTIVE_ACCOUNTS_FOUND_TITLE), getString(R.string.NO_ACTIVE_ACCOUNTS_FOUND_MESSAGE), getActivity());
            return;
        }

        switch (v.getId()) {
            case R.id.suggestions:
                // Each request row is gated on the same module code, Common.mc_Suggestion.
                if (Common.getModuleServiceStat(getContext()).contains(Common.mc_Suggestion)) {
                    startActivity(new Intent(getActivity(), SuggestionsReqActivity.class), options.toBundle());
                }else {
                    this.showServiceModulePopup();
                }
                break;
            case R.id.complaints:
                if (Common.getModuleServiceStat(getContext()).contains(Common.mc_Suggestion)) {
                    startActivity(new Intent(getActivity(), ComplaintsReqActivity.class), options.toBundle());
                }else {
                    this.showServiceModulePopup();
                }
                break;
            case R.id.followUpEmergencyFault:
                // The history rows skip the module check and open directly.
                startActivity(new Intent(getActivity(), EmergencyFaultHistoryActivity.class), options.toBundle());
                break;
            case R.id.followUpComplaints:
                startActivity(new Intent(getActivity(), ComplaintsHistoryActivity.class), options.toBundle());
                break;
            case R.id.emergencyFault:
                if (Common.getModuleServiceStat(getContext()).contains(Common.mc_Suggestion)) {
                    startActivity(new Intent(getActivity(), EmergencyRequestActivity.class), options.toBundle());
                }else {
                    this.showServiceModulePopup();
                }


                break;
            default:
                break;
        }
    }

    /**
     * Delegates to ServiceDisablePopup with this fragment's context and inflater.
     */
    public void showServiceModulePopup(){
        LayoutInflater inflater = getLayoutInflater();
        ServiceDisablePopup.showServiceModulePopup(this.getContext(),inflater);

    }


}
