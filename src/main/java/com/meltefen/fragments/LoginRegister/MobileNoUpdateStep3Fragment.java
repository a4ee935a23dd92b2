/*
 * Shows the last step of a flow and closes the hosting activity when the finish button is tapped.
 */
package com.meltefen.fragments.LoginRegister;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.meltefen.R;

public class MobileNoUpdateStep3Fragment extends Fragment {

    /**
     * This field is public and is looked up in onCreateView, but no text is set here, so any
     * reference number has to be set from outside once the view exists.
     */
    public TextView tv_ref_no;

    public static MobileNoUpdateStep3Fragment newInstance() {
        return new MobileNoUpdateStep3Fragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.fragment_promise_to_pay_step3, container, false);

        tv_ref_no = view.findViewById(R.id.tv_ref_no);

        TextView btn_finish = view.findViewById(R.id.tv_fp_finish);
        btn_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This finishes the whole activity instead of only popping this fragment, so the
                // flow ends here.
                getActivity().finish();
            }
        });

        return view;
    }
}
