/*
 * Shows the final service activation screen. It fills in a finish message with the shared
 * reference number Common.saRefferenceNo and passes the finish tap to the host activity through
 * EventlistenerServiceActivation.
 */
package com.meltefen.fragments.Services;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.meltefen.R;
import com.meltefen.interfaces.EventlistenerServiceActivation;
import com.meltefen.utils.Common;

public class ServiceActivationStep3Fragment extends Fragment {
    private EventlistenerServiceActivation listener;
    TextView info;
    @Override
    public void onAttach(Context context){
        super.onAttach(context);
        // The listener is set only when the host activity implements
        // EventlistenerServiceActivation, and otherwise it stays null.
        if (context instanceof Activity){
            Activity a = (Activity) context;
            if (a instanceof EventlistenerServiceActivation) {
                this.listener = (EventlistenerServiceActivation) a;
            }
        }
    }

        public static ServiceActivationStep3Fragment newInstance() {
        return new ServiceActivationStep3Fragment();
    }
    /**
     * Must be called after onCreateView, since info is assigned there. The shared reference is
     * read at call time and joined with a space; for example, message "Done" and reference "A1"
     * give "Done A1".
     */
    public void showReffStep3Fragment()
    {
        String key = getString(R.string.SERVICE_ACTIVATION_FINISH_MESSAGE);
        String value = Common.saRefferenceNo;
        String text = key + " " + value;
        info.setText(text);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_service_activation_step3,container, false);
        TextView sa_finish = (TextView) view.findViewById(R.id.tv_sa_finish);
        info = (TextView) view.findViewById(R.id.sa_finish_desc);
        sa_finish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    // The finish action is handed to the host activity instead of closing anything
                    // here.
                    listener.safinishButtonClicked();
                }
            });
        return view;
    }
}
