/*
 * Binds the fragment_forgot_pwd_step3 layout, holding a Button, three EditTexts and a TextView
 * under a LinearLayout. inflate creates the tree and bind resolves the five views by ID; the
 * object is returned only if all are present, so every public field is non-null for the binding's
 * lifetime.
 */
package com.meltefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.meltefen.R;

public final class FragmentForgotPwdStep3Binding implements ViewBinding {
    public final Button btnFpActivate;
    public final EditText etFpActivationCode;
    public final EditText etFpConfirmPassword;
    public final EditText etFpPassword;
    private final LinearLayout rootView;
    public final TextView tvPay;

    private FragmentForgotPwdStep3Binding(LinearLayout rootView, Button btnFpActivate, EditText etFpActivationCode, EditText etFpConfirmPassword, EditText etFpPassword, TextView tvPay) {
        this.rootView = rootView;
        this.btnFpActivate = btnFpActivate;
        this.etFpActivationCode = etFpActivationCode;
        this.etFpConfirmPassword = etFpConfirmPassword;
        this.etFpPassword = etFpPassword;
        this.tvPay = tvPay;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static FragmentForgotPwdStep3Binding inflate(LayoutInflater inflater) {
        // Shortcut for inflate with a null parent and attachToParent false, leaving the root
        // unattached.
        return inflate(inflater, null, false);
    }

    public static FragmentForgotPwdStep3Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the return value as the layout root; passing
        // true would make inflate return the parent instead.
        View root = inflater.inflate(R.layout.fragment_forgot_pwd_step3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentForgotPwdStep3Binding bind(View rootView) {
        // id is updated before each findViewById, so the exception reports exactly the view that
        // failed; for example, with the button and activation code present but
        // et_fp_confirmPassword absent, the message names et_fp_confirmPassword and et_fp_password
        // is never looked up.
        int id = R.id.btn_fp_activate;
        Button btnFpActivate = (Button) rootView.findViewById(R.id.btn_fp_activate);
        if (btnFpActivate != null) {
            id = R.id.et_fp_activation_code;
            EditText etFpActivationCode = (EditText) rootView.findViewById(R.id.et_fp_activation_code);
            if (etFpActivationCode != null) {
                id = R.id.et_fp_confirmPassword;
                EditText etFpConfirmPassword = (EditText) rootView.findViewById(R.id.et_fp_confirmPassword);
                if (etFpConfirmPassword != null) {
                    id = R.id.et_fp_password;
                    EditText etFpPassword = (EditText) rootView.findViewById(R.id.et_fp_password);
                    if (etFpPassword != null) {
                        id = R.id.tv_pay;
                        TextView tvPay = (TextView) rootView.findViewById(R.id.tv_pay);
                        if (tvPay != null) {
                            // The argument order must match the private constructor's parameter
                            // order, since three of them share the EditText type and a swap would
                            // still compile.
                            return new FragmentForgotPwdStep3Binding((LinearLayout) rootView, btnFpActivate, etFpActivationCode, etFpConfirmPassword, etFpPassword, tvPay);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
