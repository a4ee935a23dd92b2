/*
 * Binds the fragment_friends_corner_main layout, a LinearLayout holding four ListRow views, to
 * final fields. inflate creates the tree and bind finds the four rows by ID in a fixed order,
 * returning a binding only when all exist and otherwise throwing for the first one not found.
 */
package com.meltefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.meltefen.R;
import com.meltefen.views.ListRow;

public final class FragmentFriendsCornerMainBinding implements ViewBinding {
    public final ListRow addFriend;
    public final ListRow friendsList;
    public final ListRow friendsPaymentHistory;
    public final ListRow payForFriend;
    /**
     * Kept private and exposed through getRoot, which returns it as a LinearLayout.
     */
    private final LinearLayout rootView;

    private FragmentFriendsCornerMainBinding(LinearLayout rootView, ListRow addFriend, ListRow friendsList, ListRow friendsPaymentHistory, ListRow payForFriend) {
        this.rootView = rootView;
        this.addFriend = addFriend;
        this.friendsList = friendsList;
        this.friendsPaymentHistory = friendsPaymentHistory;
        this.payForFriend = payForFriend;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static FragmentFriendsCornerMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentFriendsCornerMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false here means inflate returns the new root; when attachToParent is true it is
        // added to parent, which must then be non-null.
        View root = inflater.inflate(R.layout.fragment_friends_corner_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentFriendsCornerMainBinding bind(View rootView) {
        // These IDs are camelCase as named in the layout; the lookups check addFriend,
        // friendsList, friendsPaymentHistory, then payForFriend.
        int id = R.id.addFriend;
        // Each ListRow cast assumes the view with that ID is a ListRow in the layout; a different
        // view type throws ClassCastException at the lookup itself, before the null check.
        ListRow addFriend = (ListRow) rootView.findViewById(R.id.addFriend);
        if (addFriend != null) {
            id = R.id.friendsList;
            ListRow friendsList = (ListRow) rootView.findViewById(R.id.friendsList);
            if (friendsList != null) {
                id = R.id.friendsPaymentHistory;
                ListRow friendsPaymentHistory = (ListRow) rootView.findViewById(R.id.friendsPaymentHistory);
                if (friendsPaymentHistory != null) {
                    id = R.id.payForFriend;
                    ListRow payForFriend = (ListRow) rootView.findViewById(R.id.payForFriend);
                    if (payForFriend != null) {
                        return new FragmentFriendsCornerMainBinding((LinearLayout) rootView, addFriend, friendsList, friendsPaymentHistory, payForFriend);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
