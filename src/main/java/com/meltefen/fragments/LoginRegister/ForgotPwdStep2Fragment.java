/*
 * Shows the second forgot-password step as a plain layout with no input handling, requests or
 * callbacks.
 */
package com.meltefen.fragments.LoginRegister;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.meltefen.R;

public class ForgotPwdStep2Fragment extends Fragment {

    /**
     * Takes no arguments, so the instance carries no state to restore.
     */
    public static ForgotPwdStep2Fragment newInstance() {
        ForgotPwdStep2Fragment fragment = new ForgotPwdStep2Fragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_forgot_pwd_step2, container, false);
        return view;
    }
}
