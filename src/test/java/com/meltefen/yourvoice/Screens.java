package com.meltefen.yourvoice;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meltefen.App;
import com.meltefen.R;
import com.meltefen.utils.Common;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Taps on the app's lists and dialogs for the tests of this package. */
final class Screens {

    /**
     * Clears the app's static request flags, as a new process would: Robolectric keeps the app's
     * statics from test to test, and a flag a screen left set (Common.isFromSAP after an account
     * lookup) would make the next test's token reply be read as a SAP reply.
     */
    static void freshProcess() {
        Common.isFromSAP = false;
        Common.isFromCupola = false;
    }

    /** Taps the guest home tile with this title. */
    static void tile(String title) {
        RecyclerView tiles = App.current.findViewById(R.id.rv_guestServices);
        click(tiles, title);
        App.follow();
        App.settle(1500);
    }

    /** Opens a form field's list and picks the item with this text. */
    static void pick(int field, String item) {
        App.click(field);
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.lv_list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i).toString().equals(item)) {
                list.performItemClick(null, i, i);
                App.settle(1000);
                return;
            }
        }
        throw new AssertionError("no " + item + " in " + App.screen());
    }

    /** Presses the button with this text in the latest dialog. */
    static void press(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        click((ViewGroup) dialog.getWindow().getDecorView(), text);
        App.settle(1500);
    }

    private static void click(ViewGroup group, String text) {
        View view = find(group, text);
        if (view == null) throw new AssertionError("no " + text + " in " + App.screen());
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        App.settle(300);
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The intent the app started last (an outside app's, which App.follow can't open). */
    static Intent started() {
        Intent last = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the older ones are done with
        }
        return last;
    }

    /** The error a form field shows. */
    static CharSequence error(int field) {
        return ((TextView) App.current.findViewById(field)).getError();
    }
}
