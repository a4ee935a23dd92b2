/*
 * Shows a holo-light date picker dialog that opens on today's date and reports the chosen date
 * back to this fragment as its listener. onCreateDialog must run before onDateSet, because it
 * creates the TextView that the callback writes into; the dialog's title and the TextView's text
 * come from the same string resource.
 */
package com.meltefen.views;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.meltefen.R;

import java.util.Calendar;
import java.util.Objects;

public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
    /**
     * Holds a reference to this same instance, set once in the constructor.
     */
    private final DatePickerFragment self;
    TextView tv;

    public DatePickerFragment() {
        this.self=this;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the current date as the default date in the picker
        final Calendar c = Calendar.getInstance();
        // Calendar.MONTH is zero-based, which is the form the DatePickerDialog constructor
        // expects.
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        // Create a new instance of DatePickerDialog and return it
        DatePickerDialog d = new DatePickerDialog(Objects.requireNonNull(getActivity()), DatePickerDialog.THEME_HOLO_LIGHT, this, year, month, day);


        tv = new TextView(getActivity());
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        tv.setLayoutParams(lp);
        tv.setPadding(10, 10, 10, 10);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20F);
        tv.setText(R.string.SER_STEP2_ROW15);
        tv.setTextColor(Color.parseColor("#293e81"));
        tv.setBackgroundColor(Color.parseColor("#FFD2DAA7"));

        d.setTitle(R.string.SER_STEP2_ROW15);

        return d;
    }

    /**
     * The month arrives zero-based and is printed unchanged, so day 5 of March becomes "5-2-"
     * followed by the year.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // Show the date chosen by the user
        tv.setText(  day + "-" +month + "-"+year);
    }
}
