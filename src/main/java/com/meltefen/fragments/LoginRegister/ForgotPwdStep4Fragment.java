package com.meltefen.fragments.LoginRegister;

import androidx.fragment.app.Fragment;

public class ForgotPwdStep4Fragment extends Fragment {

    public static ForgotPwdStep4Fragment newInstance() {
        return new ForgotPwdStep4Fragment();
    }
}
