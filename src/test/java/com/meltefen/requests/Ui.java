package com.meltefen.requests;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.widget.ListView;
import android.widget.TextView;

import com.meltefen.App;
import com.meltefen.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import payment.sdk.android.cardpayment.CardPaymentActivity;

/** What a person does on these screens: the services menu, picked files and dates, the card payment. */
final class Ui {

    /** Signs in and opens the drawer's Services menu. */
    static void services(String email, String password) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        App.signIn(email, password);
        services();
    }

    static void services() {
        ListView drawer = App.current.findViewById(R.id.lv_drawer);
        drawer.performItemClick(drawer.getAdapter().getView(4, null, drawer), 4, 4);
        App.settle(1500);
    }

    /** Taps a row of the services menu (or any text on the screen) and opens the screen it starts. */
    static void open(String text) {
        App.tap(text);
        App.follow();
        App.settle(2000);
    }

    /** Hands the picker that the screen opened last a small PDF, as a person picks a file. */
    static void pickPdf(String name) {
        ShadowActivity.IntentForResult picker = shadowOf(App.current).getNextStartedActivityForResult();
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("%PDF-1.4\n1 0 obj << >> endobj\ntrailer << >>\n%%EOF\n".getBytes());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(App.current).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        App.settle(1500);
    }

    /** Takes a page's photo: the picture dialog's Camera, and the camera hands its picture back. */
    static void photo() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        ShadowActivity.IntentForResult camera = shadowOf(App.current).getNextStartedActivityForResult();
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Bitmap picture = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        shadowOf(App.current).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("data", picture));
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

    /** The stand-in's copy of a document (by its id) of the latest request that has one. */
    static String document(String id) {
        try {
            Object db = ReflectionHelpers.getStaticField(Class.forName("backend.Store", true, ClassLoader.getSystemClassLoader()), "db");
            String name = null;
            for (Object r : (java.util.List<?>) ReflectionHelpers.getField(db, "requests")) {
                String doc = ((java.util.Map<String, String>) ReflectionHelpers.getField(r, "fields")).get("doc" + id);
                if (doc != null) name = doc;
            }
            java.util.Map<String, byte[]> files = ReflectionHelpers.getStaticField(Class.forName("backend.Services", true, ClassLoader.getSystemClassLoader()), "FILES");
            return new String(files.get(name));
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The card-payment screen that the app opened answers as the card SDK's stand-in does: never paid. */
    static void cardStandInAnswers() {
        Intent card = shadowOf(App.current).getNextStartedActivityForResult().intent;
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity standIn = Robolectric.buildActivity(CardPaymentActivity.class, card).setup().get();
        shadowOf(App.current).receiveResult(card, shadowOf(standIn).getResultCode(), shadowOf(standIn).getResultIntent());
        App.settle(3000);
    }

    /**
     * Picks a date as the screen's date picker hands it on. Robolectric's legacy calendar view
     * refuses the minimum date these pickers set, so the day goes to the picker's listener.
     */
    static void date(int year, int month, int day) {
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) App.current).getSupportFragmentManager().getFragments()) {
            if (f instanceof android.app.DatePickerDialog.OnDateSetListener && f.isVisible()) {
                ((android.app.DatePickerDialog.OnDateSetListener) f).onDateSet(null, year, month, day);
            }
        }
    }

    /** Asserts that the screen or one of the dialogs open on it (the survey sheet may cover the app's alert) shows a text. */
    static void shows(String text) {
        if (!App.screen().contains(text)) throw new AssertionError("no " + text + " on\n" + App.screen());
    }

    static String text(int id) {
        return ((TextView) App.current.findViewById(id)).getText().toString();
    }
}
