package com.meltefen.payments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.meltefen.App;
import com.meltefen.R;
import com.meltefen.activities.PDFViewerActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import payment.sdk.android.cardpayment.CardPaymentActivity;
import payment.sdk.android.cardpayment.CardPaymentData;

/** Helpers of the payments, friends and requests tests: taps by text, the card payment, the stand-in's store. */
public final class Pay {

    /** Signs Ali in and opens a row of the drawer's menu (Payments, Friends corner). */
    static void menu(String row) {
        App.signIn("ali@mail.example", "Ali@2024");
        App.click(R.id.left_button);
        frames();
        tap(row);
    }

    /** The screen draws its frames for a second: the drawer slides open or shut as they are drawn. */
    static void frames() {
        Canvas canvas = new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 20; i++) {
            App.current.getWindow().getDecorView().draw(canvas);
            App.settle(50);
        }
    }

    /** Taps the text in the open dialog, else on the screen: a list row, or the nearest clickable view around it. */
    static void tap(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View shown = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : App.current.getWindow().getDecorView();
        View found = find(shown, text);
        if (found == null) found = find(App.current.getWindow().getDecorView(), text);
        for (int i = 0; found == null && i < 30 && scroll(shown, i); i++) {
            // not shown yet: scroll the lists of the dialog, else of the screen, as a person would
            App.settle(100);
            found = find(shown, text);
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

    /** The step that a wizard's pager shows now. */
    static View page() {
        for (Fragment f : ((FragmentActivity) App.current).getSupportFragmentManager().getFragments()) {
            if (f.getUserVisibleHint() && f.getView() != null) return f.getView();
        }
        throw new AssertionError("No page on " + App.screen());
    }

    /** Taps a view of the step that the pager shows. */
    static void press(int id) {
        page().findViewById(id).performClick();
        App.settle(1500);
    }

    /** The view with the id in the row of the step's list that shows the text. */
    static View inStep(String rowText, int id) {
        return inRow(page(), rowText, id);
    }

    /** Taps the view with the id in the row of the screen's list that shows the text. */
    static void tapIn(String rowText, int id) {
        inRow(App.current.getWindow().getDecorView(), rowText, id).performClick();
        App.settle(1500);
    }

    private static View inRow(View root, String rowText, int id) {
        View v = find(root, rowText);
        if (v == null) throw new AssertionError("No \"" + rowText + "\" on\n" + App.screen());
        while (v.findViewById(id) == null) v = (View) v.getParent();
        return v.findViewById(id);
    }

    private static boolean scroll(View view, int position) {
        boolean more = false;
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null && position < ((RecyclerView) view).getAdapter().getItemCount()) {
            ((RecyclerView) view).scrollToPosition(position);
            more = true;
        } else if (view instanceof ListView && position < ((ListView) view).getCount()) {
            ((ListView) view).setSelection(position);
            more = true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            more |= scroll(((ViewGroup) view).getChildAt(i), position);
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

    /** The card-payment screen that the app opened answers, as the stand-in of the card SDK does (never paid). */
    static void cardStandInAnswers() {
        Activity app = App.current;
        Intent card = shadowOf(app).getNextStartedActivityForResult().intent;
        Activity standIn = Robolectric.buildActivity(CardPaymentActivity.class, card).setup().get();
        shadowOf(app).receiveResult(card, shadowOf(standIn).getResultCode(), shadowOf(standIn).getResultIntent());
        App.settle(3000);
    }

    /** The card order that the app created last at the gateway. */
    public static Object lastOrder() {
        List<?> orders = (List<?>) get(store(), "orders");
        return orders.get(orders.size() - 1);
    }

    /** The card is paid at the gateway (its latest order captured, with a receipt number) and the card screen says so. */
    public static void cardPaid(String receipt) {
        Activity app = App.current;
        Intent card = shadowOf(app).getNextStartedActivityForResult().intent;
        Object order = lastOrder();
        set(order, "state", "PURCHASED");
        set(order, "rrn", receipt);
        shadowOf(app).receiveResult(card, Activity.RESULT_OK, new Intent().putExtra(CardPaymentData.INTENT_CODE, 1));
        App.settle(3000);
    }

    /** The text of the PDF that the app opened in its viewer (the file it shows, fetched from its link). */
    static String pdfShown() {
        Intent viewer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PDFViewerActivity.class.getName(), viewer.getComponent().getClassName());
        try (InputStream in = new URL(viewer.getStringExtra("fileURL")).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** An account's balance in the stand-in's store. */
    public static double balance(String account) {
        for (Object a : (List<?>) get(store(), "accounts")) {
            if (get(a, "no").equals(account)) return (Double) get(a, "balance");
        }
        throw new IllegalArgumentException(account);
    }

    /** The stand-in's store: the copy in the system class loader, which serves every test (see Backend.start). */
    public static Object store() {
        try {
            return get(Class.forName("backend.Store", true, ClassLoader.getSystemClassLoader()), "db");
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Object get(Object o, String name) {
        try {
            Field f = (o instanceof Class ? (Class<?>) o : o.getClass()).getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o instanceof Class ? null : o);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static void set(Object o, String name, Object value) {
        try {
            Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            f.set(o, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
