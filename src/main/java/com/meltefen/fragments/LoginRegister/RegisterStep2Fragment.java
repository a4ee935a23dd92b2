package com.meltefen.fragments.LoginRegister;

import androidx.fragment.app.Fragment;

public class RegisterStep2Fragment extends Fragment {

    public static RegisterStep2Fragment newInstance() {
        return new RegisterStep2Fragment();
    }
}
