/*
 * Robolectric tests that walk the move-out screens through the shared Steps and App helpers,
 * reading results from the text App.screen() returns. Each test first signs in with
 * Steps.services, then opens a screen by its menu id. One test refunds the deposit to an IBAN and
 * confirms it with the code from the SMS written to disk. Another pays an outstanding balance by
 * card and is declined. A third saves a draft and reopens it from the home screen. The last lists
 * follow-up records for two partners.
 */
package com.meltefen.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;

import com.meltefen.App;
import com.meltefen.R;
import com.meltefen.Seed;
import com.meltefen.activities.Services.ClearenceCertificateReqActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class ClearanceTest {

    @Test
    public void moveOutWithTheDepositToAnIbanGetsAReferenceNumber() throws Exception {
        Steps.services();
        Activity a = Steps.open(R.id.applyClearanceCertificate);
        // "About moving out": its page is in the app; when the page has loaded (Robolectric's WebView
        // loads none, so the test says it has), its close icon shows and closes it.
        Dialog about = ShadowDialog.getLatestDialog();
        WebView page = about.findViewById(R.id.info_webview);
        a.getAssets().open(shadowOf(page).getLastLoadedUrl().replace("file:///android_asset/", "")).close();
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        View close = about.findViewById(R.id.iv_close);
        assertEquals(View.VISIBLE, close.getVisibility());
        close.performClick();
        assertFalse(about.isShowing());
        Steps.choose(R.id.tv_account_number, 1);
        Steps.choose(R.id.tv_securityDeposit, 0);
        // The screen text is the assertion message, so a failure prints what was shown. Account
        // row 1 is expected to be 100000000002, and deposit row 0 "Bank transfer".
        assertTrue(App.screen(), App.screen().contains("Account number\n  100000000002\n  Security deposit\n  Bank transfer\n"));
        App.type(R.id.et_IBAN, "AE070331234567890123456");
        App.type(R.id.et_NAME, "Ali Hassan");
        App.click(R.id.tv_submit);
        App.settle(1500);
        Steps.tap("Confirm");
        App.settle(1500);
        Steps.tap("OK");
        // The verification SMS is read from a file under target/outbox, named by the mobile
        // number. The path is relative to the directory the tests run in.
        String sms = new String(Files.readAllBytes(Paths.get("target/outbox/0501234567")));
        // Only the digits are kept as the code, e.g. "Code: 4821." becomes "4821".
        App.type(R.id.et_verification_code, sms.replaceAll("\\D", ""));
        App.click(R.id.btn_verify);
        App.settle(1500);
        // (?s) lets .* cross line breaks. The reference is a 5 followed by five more digits.
        assertTrue(App.screen(), App.screen().matches("(?s).*Your move-out request 5\\d{5} is registered.*"));
    }

    @Test
    public void moveOutWithABalancePaysItByCardWithTheBankFeeInTheTotal() {
        Steps.services();
        Activity a = Steps.open(R.id.applyClearanceCertificate);
        Steps.choose(R.id.tv_account_number, 0);
        Steps.tap("I agree");
        Steps.tap("Pay now");
        // The total must already hold the bank fee before the card page opens.
        assertTrue(App.screen(), App.screen().contains("Total\n  AED 416.88\n"));
        App.click(R.id.pay1);
        Steps.cardPayment(a);
        assertTrue(App.screen(), App.screen().contains("Your payment of AED 416.88 was not completed"));
    }

    @Test
    public void aSavedMoveOutIsOfferedOnTheHomeAndReopensFilled() {
        Steps.services();
        Steps.open(R.id.applyClearanceCertificate);
        Steps.choose(R.id.tv_account_number, 1);
        App.click(R.id.save_button);
        Steps.draft("Move out");
        // The draft must reopen the move-out form itself, with the account chosen before saving.
        assertTrue(App.screen(), App.current instanceof ClearenceCertificateReqActivity && App.screen().contains("100000000002"));
    }

    @Test
    public void followUpListsThePartnersMoveOutsWithTheirStatus() {
        // a partner without move-outs
        Steps.services("mona@mail.example", "Mona@2024");
        Steps.open(R.id.followUpClearanceCertificate);
        assertTrue(App.screen(), App.screen().contains("No records were found"));
        // Without arguments, Steps.services signs in the default partner, whose list holds 480021.
        Steps.services();
        Steps.open(R.id.followUpClearanceCertificate);
        // Seed.date formats the date the same way the list does, e.g. 10/Dec/2026 in an English
        // locale.
        assertTrue(App.screen(), App.screen().contains("480021\n") && App.screen().contains(Seed.date("2026-12-10", "dd/MMM/yyyy")));
    }
}
