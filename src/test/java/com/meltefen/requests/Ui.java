package com.meltefen.requests;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.meltefen.App;
import com.meltefen.R;

import org.robolectric.shadows.ShadowDialog;

/** Taps in the dialogs these screens open: list pickers and dialog buttons. */
final class Ui {

    /** Picks a row of the latest list dialog (popup_list). */
    static void pick(int position) {
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.lv_list);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        App.settle(300);
    }

    /** Taps the view that shows the text in the latest dialog. */
    static void tap(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        find(d.getWindow().getDecorView(), text).performClick();
        App.settle(300);
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }
}
