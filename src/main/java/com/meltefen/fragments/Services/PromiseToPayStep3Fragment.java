/*
 * Shows the final promise-to-pay screen, with a public tv_ref_no field for callers to set, and
 * finishes the whole host activity when the finish label is tapped.
 */
package com.meltefen.fragments.Services;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.meltefen.R;

public class PromiseToPayStep3Fragment extends Fragment {
    /**
     * Stays null until onCreateView has run, so callers may set it only after the view exists.
     */
    public TextView tv_ref_no;

    public static PromiseToPayStep3Fragment newInstance() {
        return new PromiseToPayStep3Fragment();
    }
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_promise_to_pay_step3,container, false);
        tv_ref_no = view.findViewById(R.id.tv_ref_no);
        TextView tv_fp_finish = (TextView) view.findViewById(R.id.tv_fp_finish);
        tv_fp_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishing the activity ends the entire flow rather than returning to an earlier
                // step fragment.
                getActivity().finish();
            }
        });
        return view;
    }

}
