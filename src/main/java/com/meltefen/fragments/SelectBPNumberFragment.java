/*
 * Dialog that lists the account entries from a BpListDataModel passed as the serializable "list"
 * argument. It reports the confirmed entry to the listener set through setDialogFragmentEvents.
 * Tapping a row calls onItemClickListener, which enables the confirm button. Confirm passes the
 * entry at adapter.selectedPostion to onItemSelected and dismisses the dialog. The host must be a
 * MainActivity, and the arguments and events listener must be set before the dialog is used.
 */
package com.meltefen.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meltefen.R;
import com.meltefen.RESTProject.DataModels.BpListDataModel;
import com.meltefen.RESTProject.DataModels.BpListModel;
import com.meltefen.RESTProject.addBP.BPSelectionAdapter;
import com.meltefen.activities.Dashboard.MainActivity;

public class SelectBPNumberFragment extends DialogFragment implements BPSelectionAdapter.BPItemClickListener {

    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private BPSelectionAdapter adapter;
    MainActivity activity;
    BpListFragmentEvents fragmentEvents;
    public BPSelectionAdapter.BPItemClickListener mItemClickListener;
    BpListDataModel bpListDataModel;
    Button confirm_button;
    String listDropDown;

    /**
     * Must be called before confirm is pressed, because the confirm handler calls fragmentEvents
     * without checking it.
     */
    public void setDialogFragmentEvents(BpListFragmentEvents fragmentEvents) {
        this.fragmentEvents = fragmentEvents;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Stretch the dialog to the full screen width
        final WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(params);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removes the dialog's title bar and applies the transparent dialog theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogTheme_transparent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bp_selection, container, false);
        // The cast throws ClassCastException if the host activity is not a MainActivity.
        activity = (MainActivity) getActivity();

        recyclerView = view.findViewById(R.id.recycler_view);
        Bundle bundle = getArguments();
        mItemClickListener = this;
        bpListDataModel = (BpListDataModel) bundle.getSerializable("list");

        layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // The adapter is created only when the data list is non-null. Otherwise the list stays
        // empty.
        if(bpListDataModel.getDATA() != null){
            adapter = new BPSelectionAdapter(bpListDataModel.getDATA(), mItemClickListener, activity);
            recyclerView.setAdapter(adapter);
        }

        ImageView iv_close = view.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        confirm_button = view.findViewById(R.id.confirm_button);
        confirm_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the selected row from the adapter and passes that entry to the listener
                // before dismissing the dialog.
                fragmentEvents.onItemSelected(bpListDataModel.getDATA().get(adapter.selectedPostion));
                dismiss();
            }
        });

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onItemClickListener(int position) {
        // A row tap enables the confirm button and sets its alpha to 1, which is full opacity.
        confirm_button.setEnabled(true);
        confirm_button.setAlpha(1);

    }

    public interface BpListFragmentEvents {
        void onItemSelected(BpListModel model);
    }
}
