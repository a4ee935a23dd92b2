/*
 * Binds the views of the fragment_emergency_contact layout to typed fields: inflate builds the
 * view tree and hands its root to bind, which finds the two TextViews and the RecyclerView by ID
 * and stores them with the root. The fields are final and set only through the private
 * constructor, so a binding exists only when every required view was found.
 */
package com.meltefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.meltefen.R;

public final class FragmentEmergencyContactBinding implements ViewBinding {
    public final TextView customerBtn;
    public final TextView emergencyBtn;
    private final LinearLayout rootView;
    public final RecyclerView rvEmergencyList;

    private FragmentEmergencyContactBinding(LinearLayout rootView, TextView customerBtn, TextView emergencyBtn, RecyclerView rvEmergencyList) {
        this.rootView = rootView;
        this.customerBtn = customerBtn;
        this.emergencyBtn = emergencyBtn;
        this.rvEmergencyList = rvEmergencyList;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static FragmentEmergencyContactBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentEmergencyContactBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the returned view is the layout's own root and not
        // the parent, which is what bind expects; the parent still supplies layout params, and
        // attaching is done by hand below.
        View root = inflater.inflate(R.layout.fragment_emergency_contact, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentEmergencyContactBinding bind(View rootView) {
        // id tracks the lookup in progress, so if customer_btn is found but emergency_btn is not,
        // the exception names emergency_btn.
        int id = R.id.customer_btn;
        TextView customerBtn = (TextView) rootView.findViewById(R.id.customer_btn);
        if (customerBtn != null) {
            id = R.id.emergency_btn;
            TextView emergencyBtn = (TextView) rootView.findViewById(R.id.emergency_btn);
            if (emergencyBtn != null) {
                id = R.id.rv_emergency_list;
                RecyclerView rvEmergencyList = (RecyclerView) rootView.findViewById(R.id.rv_emergency_list);
                if (rvEmergencyList != null) {
                    return new FragmentEmergencyContactBinding((LinearLayout) rootView, customerBtn, emergencyBtn, rvEmergencyList);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
