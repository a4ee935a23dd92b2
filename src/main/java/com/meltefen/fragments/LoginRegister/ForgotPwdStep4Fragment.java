/*
 * Shows the final screen of password recovery and reports the Finish tap to the host activity. The
 * host is captured as the listener in onAttach, before the view exists, and onCreateView wires the
 * button to it.
 */
package com.meltefen.fragments.LoginRegister;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.meltefen.databinding.FragmentForgotPwdStep4Binding;
import com.meltefen.interfaces.EventListenerForgotPwd;

/**
 * Last step of password recovery: the password is set; Finish closes the host activity.
 */
public class ForgotPwdStep4Fragment extends Fragment {

    /**
     * Set only when the host activity implements EventListenerForgotPwd; the host must implement
     * it, or this stays null.
     */
    private EventListenerForgotPwd listener;

    public static ForgotPwdStep4Fragment newInstance() {
        ForgotPwdStep4Fragment fragment = new ForgotPwdStep4Fragment();
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity instanceof EventListenerForgotPwd) {
                listener = (EventListenerForgotPwd) activity;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        FragmentForgotPwdStep4Binding binding = FragmentForgotPwdStep4Binding.inflate(inflater, container, false);
        binding.tvFpFinish.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Relies on onAttach having set the listener; the string argument is a fixed
                // label.
                listener.forgotPwdFinishButtonClicked("Finish Clicked");
            }
        });
        return binding.getRoot();
    }
}
