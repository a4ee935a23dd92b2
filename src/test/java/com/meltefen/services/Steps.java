package com.meltefen.services;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.meltefen.App;
import com.meltefen.R;
import com.meltefen.payments.Pay;

import androidx.test.platform.app.InstrumentationRegistry;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import payment.sdk.android.cardpayment.CardPaymentActivity;

/** The taps of the service-request tests: the Services menu, dialogs, list pop-ups and picked files. */
public final class Steps {

    /** Signs in as Ali and opens the drawer's Services row; returns the home activity. */
    static Activity services() {
        return services("ali@mail.example", "Ali@2024");
    }

    /** Signs in and opens the drawer's Services row; returns the home activity. */
    static Activity services(String email, String password) {
        // The person has let the app read the files they pick.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity a = App.signIn(email, password);
        ((ListView) a.findViewById(R.id.lv_drawer)).performItemClick(null, 4, 4);
        App.settle(500);
        return a;
    }

    /** Signs in again: the home offers the service's saved draft, and its Yes reopens the form. Returns the home. */
    static Activity draft(String service) {
        Activity home = App.signIn("ali@mail.example", "Ali@2024");
        assertTrue(App.screen(), App.screen().contains("You have an unfinished request for " + service + "."));
        App.click(R.id.omni_yes);
        App.follow();
        App.settle(1500);
        return home;
    }

    /** Taps a menu row and opens the screen it leads to (through the service card's start when there is one). */
    static Activity open(int row) {
        App.click(row);
        App.settle(1500);
        Activity next = App.follow();
        App.settle(1500);
        if (next != null && next.findViewById(R.id.tv_startService) != null) {
            App.click(R.id.tv_startService);
            next = App.follow();
            App.settle(1500);
        }
        return next;
    }

    /** Signs in as Ali, opens the move-in follow-up and searches a reference; returns the follow-up. */
    static Activity followup(String ref) {
        services();
        Activity a = open(R.id.followUpServiceActivation);
        App.type(R.id.et_refference_no, ref);
        App.click(R.id.btn_search);
        App.settle(1500);
        return a;
    }

    /** The follow-up's Edit: returns the rejected move-in's screen. */
    static Activity edit() {
        App.click(R.id.btn_edit);
        Activity a = App.follow();
        App.settle(1500);
        return a;
    }

    /** Comes back to an activity, as when the one on top of it finishes. */
    static void resume(Activity a) {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(a);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(a);
        App.current = a;
        App.settle(1500);
    }

    /** Taps the view with this text in the open dialogs, the latest first. */
    static void tap(String text) {
        View v = null;
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; v == null && i >= 0; i--) {
            if (shown.get(i).isShowing()) v = find(shown.get(i).getWindow().getDecorView(), text);
        }
        if (v == null) throw new AssertionError("no '" + text + "' in\n" + App.screen());
        v.performClick();
        App.settle(800);
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Opens a list pop-up by tapping a field, then picks the row at a position. */
    static void choose(int field, int position) {
        App.click(field);
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.lv_list);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        App.settle(800);
    }

    /** Opens a list pop-up by tapping a field, then picks the row that reads the text. */
    static void choose(int field, String text) {
        App.click(field);
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.lv_list);
        for (int i = 0; i < list.getCount(); i++) {
            if (text.equals(String.valueOf(list.getItemAtPosition(i)))) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                App.settle(1500);
                return;
            }
        }
        throw new AssertionError("no '" + text + "' in the list");
    }

    /** The card-payment stand-in the app opened answers (not paid), and its answer goes back to the app. */
    static void cardPayment(Activity a) {
        Intent card = shadowOf(a).getNextStartedActivityForResult().intent;
        Activity standIn = Robolectric.buildActivity(CardPaymentActivity.class, card).setup().get();
        shadowOf(a).receiveResult(card, shadowOf(standIn).getResultCode(), shadowOf(standIn).getResultIntent());
        App.settle(3000);
    }

    /** Hands a small PDF back as the file the person picked in the picker the app opened last. */
    static void pick(Activity a, String name) {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write("%PDF-1.4\n%%EOF\n".getBytes());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        App.settle(1500);
    }

    /** Takes a page's photo: the picture dialog's Camera, and the camera hands its picture back. */
    public static void photo(Activity a) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        Intent camera = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888)));
        App.settle(1500);
    }

    /** A device's PDF writer, which Robolectric lacks: the PDF it writes tells how many pages were drawn. */
    @Implements(PdfDocument.class)
    public static class Pdf {
        private int pages;

        @Implementation
        protected long nativeCreateDocument() {
            return 1;
        }

        @Implementation
        protected static long nativeStartPage(long document, int width, int height, int left, int top, int right, int bottom) {
            return ReflectionHelpers.callInstanceMethod(new Canvas(), "getNativeCanvasWrapper");
        }

        @Implementation
        protected void nativeFinishPage(long document) {
            pages++;
        }

        @Implementation
        protected void nativeWriteTo(long document, OutputStream out, byte[] chunk) throws IOException {
            out.write(("%PDF-1.4\n% pages: " + pages + "\n%%EOF\n").getBytes());
        }
    }

    /** Runs the steps while the stand-in's document list leaves out the document of this id. */
    static void withoutDocument(String id, Runnable steps) {
        backend.Backend.start();
        java.util.List<java.util.Map<String, String>> documents = (java.util.List<java.util.Map<String, String>>) ((java.util.Map<?, ?>) Pay.get(Pay.store(), "lookups")).get("documents");
        java.util.Map<String, String> document = documents.stream().filter(d -> d.get("id").equals(id)).findFirst().get();
        int at = documents.indexOf(document);
        documents.remove(at);
        try {
            steps.run();
        } finally {
            documents.add(at, document);
        }
    }

    /** What the stand-in received: a field of the latest request that has it (a document "doc" + id is its stored name). */
    static String received(String field) {
        String value = null;
        for (Object r : (java.util.List<?>) Pay.get(Pay.store(), "requests")) {
            String v = ((java.util.Map<String, String>) Pay.get(r, "fields")).get(field);
            if (v != null) value = v;
        }
        return value;
    }

    /** The stand-in's copy of a document (by its id) of the latest request that has one. */
    public static String document(String id) {
        try {
            java.util.Map<String, byte[]> files = ReflectionHelpers.getStaticField(Class.forName("backend.Services", true, ClassLoader.getSystemClassLoader()), "FILES");
            return new String(files.get(received("doc" + id)));
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
