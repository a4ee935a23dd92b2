/*
 * Binds the fragment_forgot_pwd_step4 layout, a RelativeLayout holding two TextViews and an
 * ImageView, through the same inflate-then-bind path the other layouts here use.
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

public final class FragmentForgotPwdStep4Binding implements ViewBinding {
    public final TextView desc;
    private final RelativeLayout rootView;
    public final ImageView tickImageview;
    public final TextView tvFpFinish;

    private FragmentForgotPwdStep4Binding(RelativeLayout rootView, TextView desc, ImageView tickImageview, TextView tvFpFinish) {
        this.rootView = rootView;
        this.desc = desc;
        this.tickImageview = tickImageview;
        this.tvFpFinish = tvFpFinish;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static FragmentForgotPwdStep4Binding inflate(LayoutInflater inflater) {
        // The root comes back detached; the caller adds getRoot() to a container.
        return inflate(inflater, null, false);
    }

    public static FragmentForgotPwdStep4Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_forgot_pwd_step4, parent, false);
        // Attaching happens after inflation, so bind receives the inflated root whatever this flag
        // is.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentForgotPwdStep4Binding bind(View rootView) {
        // desc and tick_imageview are looked up as in the step2 binding, then tv_fp_finish;
        // whichever is missing first is named in the exception.
        int id = R.id.desc;
        TextView desc = (TextView) rootView.findViewById(R.id.desc);
        if (desc != null) {
            id = R.id.tick_imageview;
            ImageView tickImageview = (ImageView) rootView.findViewById(R.id.tick_imageview);
            if (tickImageview != null) {
                id = R.id.tv_fp_finish;
                TextView tvFpFinish = (TextView) rootView.findViewById(R.id.tv_fp_finish);
                if (tvFpFinish != null) {
                    return new FragmentForgotPwdStep4Binding((RelativeLayout) rootView, desc, tickImageview, tvFpFinish);
                }
            }
        }
        // A missing view raises a NullPointerException carrying the resource name rather than
        // yielding a partial binding.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
