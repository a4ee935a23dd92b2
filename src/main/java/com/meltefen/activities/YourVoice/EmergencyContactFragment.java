/*
 * Builds a call-us screen with two tabs, customer service centres and emergency contacts, shown in
 * one RecyclerView. Both tabs refill the same serviceCentreList, give the adapter a type (1 or 2)
 * and record the chosen tab under the "isEmergencyTypeChanged" preference. The toolbar's call
 * button opens a confirmation dialog that starts a phone call once the call permission is held.
 * The service-centre tab is the default each time the view is created.
 */
package com.meltefen.activities.YourVoice;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meltefen.R;
import com.meltefen.adapters.EmergencyContactListAdapter;
import com.meltefen.api.model.ServiceCentreList;
import com.meltefen.utils.Common;

import java.util.ArrayList;
import java.util.List;

public class EmergencyContactFragment extends Fragment implements View.OnClickListener {
    /**
     * Backing data for mAdapter, created with the fragment and cleared and refilled on every tab
     * switch; notifyDataSetChanged follows each refill.
     */
    private List<ServiceCentreList> serviceCentreList = new ArrayList<>();
    private RecyclerView recyclerView;
    private EmergencyContactListAdapter mAdapter;
    TextView customer_btn, emergency_btn;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_emergency_contact, container, false);
        ImageView leftButton = view.findViewById(R.id.left_button);

        // Logged out, left_button gets logo styling with a white tint and is then made invisible;
        // logged in, it shows the menu icon and left_logo is made invisible instead. Because
        // INVISIBLE rather than GONE is used, the hidden view keeps its space in the layout.
        if(!Common.isLogin){
            leftButton.setImageResource(R.drawable.ic_logo);
            leftButton.setPadding(0,0,0,0);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) leftButton.getLayoutParams();
            params.setMargins(getResources().getDimensionPixelOffset(R.dimen.margin_large),0,0,0);
            leftButton.setLayoutParams(params);
            ImageViewCompat.setImageTintList(leftButton, ColorStateList.valueOf(Color.WHITE));
            ((ImageView) view.findViewById(R.id.left_button)).setVisibility(View.INVISIBLE);
        }else {
            leftButton.setImageResource(R.drawable.ic_menu);
            ((ImageView) view.findViewById(R.id.left_logo)).setVisibility(View.INVISIBLE);
        }

        TextView title = view.findViewById(R.id.title_text);
        title.setText(R.string.call_us);

        ImageView callbutton = view.findViewById(R.id.right_button2);
        callbutton.setImageResource(R.drawable.ic_call_customer_care);
        callbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // With setCancelable(false), only the two buttons close the dialog.
                AlertDialog alertDialog = new AlertDialog.Builder(getContext()).create();
                alertDialog.setTitle(getString(R.string.CALL_TITLE));
                alertDialog.setCancelable(false);
                alertDialog.setMessage(getString(R.string.CALL_MESSAGE));
                alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.CALL),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(Intent.ACTION_CALL);
                                intent.setData(Uri.parse("tel:8000000"));

                                // Without CALL_PHONE, the permission is requested with request
                                // code 1 and this tap ends without dialling.
                                if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 1);
                                    return;
                                }
                                startActivity(intent);
                            }
                        });
                alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.CANCEL),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                alertDialog.show();
            }
        });
        // Both buttons must be bound before prepareServiceCentresData runs, because it sets their
        // selected state.
        customer_btn = view.findViewById(R.id.customer_btn);
        emergency_btn = view.findViewById(R.id.emergency_btn);
        customer_btn.setOnClickListener(this);
        emergency_btn.setOnClickListener(this);

        recyclerView = view.findViewById(R.id.rv_emergency_list);
        mAdapter = new EmergencyContactListAdapter(serviceCentreList);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(mAdapter);
        // Fills the default tab; the adapter is already attached, so the notifyDataSetChanged at
        // the end of the method redraws it.
        prepareServiceCentresData();
        return view;
    }

    private void prepareServiceCentresData(){
        // The selected state marks the active tab; after either prepare method exactly one of the
        // two buttons is selected.
        customer_btn.setSelected(true);
        emergency_btn.setSelected(false);
        // Records the tab under this preference key; prepareEmergencyContactData writes
        // "emergency" to the same key.
        Common.saveDataToPref("isEmergencyTypeChanged","serviceCentre",getContext());
        // Clearing first stops the list from growing when the same tab is tapped again, so each
        // call leaves exactly the rows added below.
        serviceCentreList.clear();
        // Each row takes a label and two number strings; this tab builds eight rows.
        ServiceCentreList data = new ServiceCentreList(getString(R.string.CUS_MENU1), "060000001", "060000002");
        serviceCentreList.add(data);

        data = new ServiceCentreList(getString(R.string.CUS_MENU2), "060000003", "060000004");
        serviceCentreList.add(data);

        data = new ServiceCentreList(getString(R.string.CUS_MENU3), "060000001", "060000005");
        serviceCentreList.add(data);

        data = new ServiceCentreList(getString(R.string.CUS_MENU4), "060000006", "060000007");
        serviceCentreList.add(data);

        data = new ServiceCentreList(getString(R.string.CUS_MENU5), "060000008", "060000009");
        serviceCentreList.add(data);

        data = new ServiceCentreList(getString(R.string.CUS_MENU6), "060000010", "060000011");
        serviceCentreList.add(data);

        data = new ServiceCentreList(getString(R.string.CUS_MENU7), "060000012", "060000013");
        serviceCentreList.add(data);

        data = new ServiceCentreList(getString(R.string.CUS_MENU8), "060000014", "060000015");
        serviceCentreList.add(data);

        // Type 1 goes with this tab's rows and type 2 with the emergency tab; the adapter gets the
        // type before it redraws.
        mAdapter.setType(1);
        mAdapter.notifyDataSetChanged();
    }

    private void prepareEmergencyContactData(){
        customer_btn.setSelected(false);
        emergency_btn.setSelected(true);
        Common.saveDataToPref("isEmergencyTypeChanged","emergency",getContext());
        serviceCentreList.clear();
        // The emergency tab builds seven rows, starting with the general emergency entry, and
        // reuses several CUS_MENU labels of the other tab in a different order.
        ServiceCentreList data = new ServiceCentreList(getString(R.string.EMERGENCY), "991", "992");
        serviceCentreList.add(data);

        data = new ServiceCentreList(getString(R.string.CUS_MENU3), "060000016", "060000017");
        serviceCentreList.add(data);

        data = new ServiceCentreList(getString(R.string.CUS_MENU4), "060000018", "060000019");
        serviceCentreList.add(data);

        data = new ServiceCentreList(getString(R.string.CUS_MENU7), "060000020", "060000021");
        serviceCentreList.add(data);

        data = new ServiceCentreList(getString(R.string.CUS_MENU6), "060000022", "060000022");
        serviceCentreList.add(data);

        data = new ServiceCentreList(getString(R.string.CUS_MENU5), "060000023", "060000023");
        serviceCentreList.add(data);

        data = new ServiceCentreList(getString(R.string.CUS_MENU8), "060000024", "060000024");
        serviceCentreList.add(data);

        mAdapter.setType(2);
        mAdapter.notifyDataSetChanged();
    }


    @Override
    public void onClick(View view) {
        // Only the two tab buttons are routed here; the call button has its own listener.
        switch (view.getId()){
            case R.id.customer_btn:
                prepareServiceCentresData();
                break;
            case R.id.emergency_btn:
                prepareEmergencyContactData();
                break;
        }
    }
}
