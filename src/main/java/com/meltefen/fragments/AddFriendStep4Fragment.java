/*
 * Final screen of the add-friend flow. It shows the friend's name and account number, read from
 * the static Common.tempFriendName and Common.tempAccountNumber, followed by a success string.
 * Taps on the finish control are passed to the host's EventListenerAddFriend.finishButtonClicked.
 */
package com.meltefen.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.meltefen.R;
import com.meltefen.interfaces.EventListenerAddFriend;
import com.meltefen.utils.Common;

public class AddFriendStep4Fragment extends Fragment {

    TextView tv_desc;


    public AddFriendStep4Fragment() {
        // Required empty public constructor
    }

    // Interface
    private EventListenerAddFriend listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity instanceof EventListenerAddFriend) {
                // Assigned only when the host implements EventListenerAddFriend, which the finish
                // tap relies on.
                listener = (EventListenerAddFriend) activity;
            }
        }
    }

    public static AddFriendStep4Fragment newInstance() {
        return new AddFriendStep4Fragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_friend_step4, container, false);
        // init assigns tv_desc, so it must run before the text is set.
        init(view);
        // The name is followed directly by the account number in parentheses and one space; for
        // example name N and account 123 give "N(123) " plus the success text.
        String msg = Common.tempFriendName + "(" + Common.tempAccountNumber + ") " + getString(R.string.ADD_FRIEND_SUCCESS);
        tv_desc.setText(msg);
        return view;
    }

    private void init(View view) {
        tv_desc = (TextView) view.findViewById(R.id.tv_desc);
        TextView tv_af_finish = (TextView) view.findViewById(R.id.tv_af_finish);
        tv_af_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called, not the fragment itself, so the host activity decides
                // how the flow ends.
                listener.finishButtonClicked();
            }
        });
    }

}
