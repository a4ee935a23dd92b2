/*
 * Shows the final registration screen, which either confirms success or, when the activation-code
 * preference holds "fail", swaps in an already-registered message and icon. The finish control
 * reports back to the host activity through EventListenerRegister.
 */
package com.meltefen.fragments.LoginRegister;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.meltefen.R;
import com.meltefen.interfaces.EventListenerRegister;
import com.meltefen.utils.Common;

public class RegisterStep4Fragment extends Fragment {

    private EventListenerRegister listener;
    /**
     * Assigned only when the host implements EventListenerRegister, so the preference read below
     * depends on that condition.
     */
    Context context;

    public RegisterStep4Fragment() {
    }

    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity){
            Activity activity = (Activity) context;
            if (activity instanceof EventListenerRegister) {
                listener = (EventListenerRegister) activity;
                this.context = context;

            }
        }
    }

    public static RegisterStep4Fragment newInstance() {
        RegisterStep4Fragment fragment = new RegisterStep4Fragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register_step4, container, false);

        ImageView imageView = (ImageView) view.findViewById(R.id.tick_imageview);
        TextView descText = (TextView) view.findViewById(R.id.desc);

        String alreadyReg = getString(R.string.already_reg_title) + "\n" + getString(R.string.already_reg_message);

        // The activation-code preference doubles as a status flag: only the exact value "fail"
        // switches the text and image; any other value keeps the layout's default success content.
        String msgAcFailed = Common.getDataFromPref(Common.urlSchemaActivationCode,context);
        if (msgAcFailed.equals("fail")){
            descText.setText(alreadyReg);
            imageView.setImageResource(R.drawable.ic_already_reg);
        }

        TextView finishbtb = (TextView) view.findViewById(R.id.tv_finishbtn);
        finishbtb.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                listener.registerFinishButtonClicked("Register Clicked");
            }
        });
        return view;
    }
}
