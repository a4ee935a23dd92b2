package com.meltefen.requests;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;
import android.widget.TextView;

import com.meltefen.App;
import com.meltefen.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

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
