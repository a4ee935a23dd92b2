/*
 * Shows the final step of the clearance-certificate flow. It displays the reference text that step
 * 2 stored in Common.commonMoveOutRefferenceNumber and passes the finish tap to the host activity.
 * getClearenceCertificateStep3 writes to tv_desc, so it must run after onCreateView.
 */
package com.meltefen.fragments.Services;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.meltefen.R;
import com.meltefen.interfaces.EventListenerClearenceCertificateReq;
import com.meltefen.utils.Common;

public class ClearenceCertificateStep3Fragment extends Fragment {
    private EventListenerClearenceCertificateReq listener;
    Context contexts;
    Activity activity;
    TextView tv_desc;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        contexts = context;
        if (context instanceof Activity) {
            activity = (Activity) context;
            if (activity instanceof EventListenerClearenceCertificateReq) {
                listener = (EventListenerClearenceCertificateReq) activity;
            }
        }
    }

    public static ClearenceCertificateStep3Fragment newInstance() {
        return new ClearenceCertificateStep3Fragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clearence_certificate_step3, container, false);


        tv_desc = view.findViewById(R.id.tv_desc);


        TextView fpFinish = view.findViewById(R.id.tv_fp_finish);
        fpFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is null unless the host activity implements the interface.
                listener.ccrfinishButtonClicked();
            }
        });

        return view;
    }

    /**
     * Removes every "<br>" from the shared reference text and writes the cleaned value back before
     * showing it; for example, "Ref 12<br>" becomes "Ref 12".
     */
    public void getClearenceCertificateStep3() {

        Common.commonMoveOutRefferenceNumber = Common.commonMoveOutRefferenceNumber.replace("<br>", "");
        tv_desc.setText(Common.commonMoveOutRefferenceNumber);


    }
}
