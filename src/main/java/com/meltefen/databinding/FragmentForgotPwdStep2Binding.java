/*
 * Binds the fragment_forgot_pwd_step2 layout, whose root is a RelativeLayout, to its TextView and
 * ImageView through bind, reached directly or via inflate.
 */
package com.meltefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.meltefen.R;

public final class FragmentForgotPwdStep2Binding implements ViewBinding {
    public final TextView desc;
    private final RelativeLayout rootView;
    public final ImageView tickImageview;

    private FragmentForgotPwdStep2Binding(RelativeLayout rootView, TextView desc, ImageView tickImageview) {
        this.rootView = rootView;
        this.desc = desc;
        this.tickImageview = tickImageview;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static FragmentForgotPwdStep2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentForgotPwdStep2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_forgot_pwd_step2, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentForgotPwdStep2Binding bind(View rootView) {
        // Only two lookups: if desc is missing the message names desc, otherwise a missing
        // tick_imageview is named.
        int id = R.id.desc;
        TextView desc = (TextView) rootView.findViewById(R.id.desc);
        if (desc != null) {
            id = R.id.tick_imageview;
            ImageView tickImageview = (ImageView) rootView.findViewById(R.id.tick_imageview);
            if (tickImageview != null) {
                // bind expects a RelativeLayout root; passing any other view type throws
                // ClassCastException even when both IDs are found.
                return new FragmentForgotPwdStep2Binding((RelativeLayout) rootView, desc, tickImageview);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
