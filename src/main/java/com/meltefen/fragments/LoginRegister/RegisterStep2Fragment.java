package com.meltefen.fragments.LoginRegister;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.meltefen.databinding.FragmentRegisterStep2Binding;

/**
 * Second registration step: the activation code is on its way by e-mail. The link in that e-mail
 * opens the next step (RegisterActivity reads it).
 */
public class RegisterStep2Fragment extends Fragment {

    public static RegisterStep2Fragment newInstance() {
        RegisterStep2Fragment fragment = new RegisterStep2Fragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        FragmentRegisterStep2Binding binding = FragmentRegisterStep2Binding.inflate(inflater, container, false);
        return binding.getRoot();
    }
}
