/*
 * Binds the fragment_forgot_pwd_step1 layout, exposing a Button, a TextView and an EditText.
 * Callers obtain an instance either from inflate or from bind on an already inflated view; both
 * paths end in bind's nested null checks, which either build the binding or throw.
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

public final class FragmentForgotPwdStep1Binding implements ViewBinding {
    public final Button btnSubmit;
    public final TextView desc;
    public final EditText etFpEmailId;
    private final LinearLayout rootView;

    private FragmentForgotPwdStep1Binding(LinearLayout rootView, Button btnSubmit, TextView desc, EditText etFpEmailId) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.desc = desc;
        this.etFpEmailId = etFpEmailId;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static FragmentForgotPwdStep1Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentForgotPwdStep1Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params; with attachToRoot false the call returns
        // the new root, and addView below attaches it when asked.
        View root = inflater.inflate(R.layout.fragment_forgot_pwd_step1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentForgotPwdStep1Binding bind(View rootView) {
        // The nested checks run in the order btn_submit, desc, et_fp_email_id; the first null
        // stops the chain with id still naming that view.
        int id = R.id.btn_submit;
        Button btnSubmit = (Button) rootView.findViewById(R.id.btn_submit);
        if (btnSubmit != null) {
            id = R.id.desc;
            TextView desc = (TextView) rootView.findViewById(R.id.desc);
            if (desc != null) {
                id = R.id.et_fp_email_id;
                EditText etFpEmailId = (EditText) rootView.findViewById(R.id.et_fp_email_id);
                if (etFpEmailId != null) {
                    return new FragmentForgotPwdStep1Binding((LinearLayout) rootView, btnSubmit, desc, etFpEmailId);
                }
            }
        }
        // getResourceName turns the integer ID into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
