/*
 * Shows service centre contacts, each with an area, a phone number and a second number, and offers
 * to call them through a confirmation dialog. The type set by setType chooses the labels, color
 * and icons: 1 shows phone and fax, and any other value, including the default 0, shows
 * electricity and water. The context is taken from the parent in onCreateViewHolder and is then
 * used by the row colors and by makePhoneCall. Tapping the phone number offers a call; tapping the
 * second number does so only when the stored preference isEmergencyTypeChanged equals "emergency".
 */
package com.meltefen.adapters;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.meltefen.R;
import com.meltefen.api.model.ServiceCentreList;
import com.meltefen.utils.Common;

import java.util.List;

public class EmergencyContactListAdapter extends RecyclerView.Adapter<EmergencyContactListAdapter.EmergencyViewHolder> {

    private List<ServiceCentreList> dataList;
    private Context context;
    /**
     * Read on every bind, so setType should be called before rows are bound, or be followed by a
     * notify for rows already shown.
     */
    private int type;

    public void setType(int type) {
        this.type = type;
    }

    public EmergencyContactListAdapter(List<ServiceCentreList> dataList) {
        this.dataList = dataList;
    }

    @Override
    public EmergencyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_emergency_contact_list, parent, false);
        // Rows bind only after their holder is created, so context is set before any color lookup
        // or click handler uses it.
        context = parent.getContext();
        return new EmergencyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(EmergencyViewHolder holder, int position) {
        final ServiceCentreList list = dataList.get(position);
        holder.area.setText(list.getArea());
        holder.phone.setText(list.getPhone());
        holder.fax.setText(list.getFax());

        if (type == 1) {
            holder.phoneLabel.setText(R.string.PHONE);
            holder.faxLabel.setText(R.string.FAX);

            holder.fax.setTextColor(context.getResources().getColor(R.color.blue_bayoux));
            holder.icon2.setImageResource(R.drawable.ic_small_phone);
            holder.icon3.setImageResource(R.drawable.ic_small_fax);
        } else {
            holder.phoneLabel.setText(R.string.electricity);
            holder.faxLabel.setText(R.string.water);

            holder.fax.setTextColor(context.getResources().getColor(R.color.atlantis));
            holder.icon2.setImageResource(R.drawable.ic_account_electricity);
            holder.icon3.setImageResource(R.drawable.ic_account_water);
        }

        // The listeners capture the ServiceCentreList entry of this bind, so a tap uses the entry
        // most recently bound to the holder.
        holder.phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                makePhoneCall(context, list.getPhone(), list.getArea());
            }
        });
        holder.fax.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("emergency".equals(Common.getDataFromPref("isEmergencyTypeChanged", context)))
                    makePhoneCall(context, list.getFax(), list.getArea());
            }
        });
    }

    /**
     * Builds a non-cancelable dialog asking whether to call the area; only its positive button can
     * start the call. The dialog is built on the adapter's context field, while strings and the
     * intent launch use con.
     */
    void makePhoneCall(final Context con, final String phone_num, String area) {
        String finalmsg = con.getString(R.string.DO_YOU_WANT_CALL) + " @ " + area + "?";
        AlertDialog.Builder ab = new AlertDialog.Builder(context);
        ab.setTitle(R.string.CALL_TITLE);
        ab.setCancelable(false);

        ab.setMessage(finalmsg);
        ab.setPositiveButton(con.getString(R.string.CALL), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + phone_num));

                // Without CALL_PHONE granted, the permission is requested with request code 1 from
                // the context, which must then be an Activity, and no call is placed. The user has
                // to confirm the call again after granting.
                if (ActivityCompat.checkSelfPermission(con, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.CALL_PHONE}, 1);
                } else {
                    con.startActivity(intent);
                }
            }
        });

        ab.setNegativeButton(con.getString(R.string.CANCEL), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.cancel();
            }
        });

        AlertDialog alertDialog = ab.create();
        alertDialog.show();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class EmergencyViewHolder extends RecyclerView.ViewHolder {
        public TextView area, phone, fax, phoneLabel, faxLabel;
        ImageView icon1, icon2, icon3;

        public EmergencyViewHolder(View view) {
            super(view);
            area = (TextView) view.findViewById(R.id.tv_item_area);
            phone = (TextView) view.findViewById(R.id.tv_item_phone);
            fax = (TextView) view.findViewById(R.id.tv_item_fax);

            phoneLabel = view.findViewById(R.id.phoneLabel);
            faxLabel = view.findViewById(R.id.faxLabel);

            icon1 = view.findViewById(R.id.icon1);
            icon2 = view.findViewById(R.id.icon2);
            icon3 = view.findViewById(R.id.icon3);

        }
    }
}
