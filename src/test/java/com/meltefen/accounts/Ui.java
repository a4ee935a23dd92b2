package com.meltefen.accounts;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meltefen.App;

import org.robolectric.shadows.ShadowDialog;

/** Taps by what a person reads on the screen. */
public final class Ui {

    /** Taps the nearest clickable view around the text, in the open dialog if there is one, else on the screen. */
    static void tap(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View found = dialog != null && dialog.isShowing() ? find(dialog.getWindow().getDecorView(), text) : null;
        if (found == null) found = find(App.current.getWindow().getDecorView(), text);
        for (int i = 0; found == null && i < 30; i++) {
            // not on the screen yet: scroll the lists on it, as a person would
            if (!scroll(App.current.getWindow().getDecorView(), i)) break;
            App.settle(100);
            found = find(App.current.getWindow().getDecorView(), text);
        }
        if (found == null) throw new AssertionError("No \"" + text + "\" on\n" + App.screen());
        for (View v = found; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                break;
            }
            if (v.isClickable()) {
                v.performClick();
                break;
            }
        }
        App.settle(1500);
    }

    /** Whether the screen shows the text within a while (the stand-in answers in its own time). */
    static boolean shows(String text) {
        for (int i = 0; i < 100 && !App.screen().contains(text); i++) App.settle(100);
        return App.screen().contains(text);
    }

    /** Opens the activity the app starts next, waiting for it a while. */
    static Activity next() {
        Activity next = App.follow();
        for (int i = 0; i < 100 && next == null; i++) {
            App.settle(100);
            next = App.follow();
        }
        App.settle(500);
        return next;
    }

    /** Scrolls the lists on the screen until the text shows. */
    public static void scrollTo(String text) {
        for (int i = 0; find(App.current.getWindow().getDecorView(), text) == null; i++) {
            if (!scroll(App.current.getWindow().getDecorView(), i)) throw new AssertionError("No \"" + text + "\" on\n" + App.screen());
            App.settle(100);
        }
    }

    /** Taps the view with the id in the list row that shows the text. */
    static void tapIn(String rowText, int id) {
        View v = find(App.current.getWindow().getDecorView(), rowText);
        while (v.findViewById(id) == null) v = (View) v.getParent();
        v.findViewById(id).performClick();
        App.settle(1500);
    }

    private static boolean scroll(View view, int position) {
        boolean more = false;
        if (view instanceof RecyclerView && position < ((RecyclerView) view).getAdapter().getItemCount()) {
            ((RecyclerView) view).scrollToPosition(position);
            more = true;
        } else if (view instanceof ListView && position < ((ListView) view).getCount()) {
            ((ListView) view).setSelection(position);
            more = true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) more |= scroll(((ViewGroup) view).getChildAt(i), position);
        }
        return more;
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View v = find(((ViewGroup) view).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }
}
