/*
 * Robolectric tests of the bill summary screen. A signed-in user reaches it from the Payments
 * menu, switches to another account, and reaches it again from the home. A guest looks an account
 * up, opens the bill in the PDF viewer, and the test follows the download to the file written
 * under public Downloads. Each step goes through the App and Ui helpers, which tap by visible text
 * and poll for screens and started activities, so each assertion runs only after those waits.
 */
package com.meltefen.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.meltefen.App;
import com.meltefen.R;
import com.meltefen.Seed;
import com.meltefen.activities.Bill.BillSummaryActivity;
import com.meltefen.activities.Dashboard.MainActivity;
import com.meltefen.activities.DownloadFileActivity;
import com.meltefen.activities.PDFViewerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.charset.StandardCharsets;

import im.delight.android.webview.AdvancedWebView;

/** Bill summary (signed in, starred onto the home, and as a guest) and the bill as a PDF. */
@RunWith(RobolectricTestRunner.class)
public class BillsTest {

    @Test
    public void theBillSummarySplitsTheLatestBillAndItsStarPutsItOnTheHome() {
        AccountsTest.menu("Payments");
        Ui.tap("Bill summary");
        // Ui.next polls up to 100 times, settling 100 between tries, so a summary that never
        // starts gives null and fails the instanceof check.
        assertTrue(Ui.next() instanceof BillSummaryActivity);
        // brought forward 37.15 + charges 375.60 - payments 0 = due 412.75
        assertTrue(Ui.shows("Ali Hassan\n  Residential\n  Bill summary as on " + Seed.date("2026-12-03", "dd/MM/yyyy") + "\n  Amount due\n  AED 412.75"));
        assertTrue(App.screen().contains("Electricity\n  Water\n  Waste water\n  Previous reading"));
        // The breakdown repeats the header figure: 37.15 + 375.60 + 0.0 - 0.0 = 412.75. Other
        // charges and payments render with one decimal, AED 0.0, while the other figures have two.
        assertTrue(App.screen().contains("Balance brought forward\n  AED 37.15\n  Current charges\n  AED 375.60\n  Other charges\n  AED 0.0\n  Payments\n  AED 0.0\n  Amount due\n  AED 412.75"));
        // another account: its rows alone
        App.click(R.id.ll_accountContainer);
        // Ui.tap searches a showing dialog first, so the account number is tapped in the chooser
        // opened by the container click.
        Ui.tap("100000000002");
        assertTrue(Ui.shows("Charges\n  722.00"));
        // 228.00 is the first account's electricity charge, so its absence shows that the first
        // account's rows were not kept.
        assertFalse(App.screen().contains("228.00"));
        App.click(R.id.right_button2);
        // The home is opened afresh with an explicit intent so the summary can be reached a second
        // time from its home tile.
        App.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Ui.tap("Bill summary");
        assertTrue(Ui.next() instanceof BillSummaryActivity);
    }

    @Test
    public void aGuestSeesTheBillAndDownloadsItAsAPdf() throws Exception {
        // as on a device, the public folders lie in the external storage (Robolectric keeps them apart)
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(null).toPath());
        App.guestHome();
        // the news come after the token reply that opens the guest modules
        assertTrue(Ui.shows("Winter water-saving campaign"));
        Ui.tap("Bill summary for guests");
        assertTrue(Ui.next() instanceof BillSummaryActivity);
        // The guest types the account number and searches; the owner's name confirms the lookup.
        App.type(R.id.et_account, "100000000003");
        App.click(R.id.btn_search);
        assertTrue(Ui.shows("Omar Saleh"));
        App.click(R.id.iv_pdf);
        Activity viewer = Ui.next();
        assertTrue(viewer instanceof PDFViewerActivity);
        // the web view finds a PDF at the link and hands it on as a download
        AdvancedWebView web = viewer.findViewById(R.id.webview);
        // The URL the viewer last loaded is fed to the web view's own download listener, as a real
        // web view would do when the link serves a PDF.
        String url = shadowOf(web).getLastLoadedUrl();
        // Granted before the download starts, because the download screen writes into the public
        // Downloads folder read below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(web).getDownloadListener().onDownloadStart(url, "", "", "application/pdf", 0);
        assertTrue(Ui.next() instanceof DownloadFileActivity);
        Intent chooser = null;
        // Polls for the chooser that the download screen starts. If it never arrives, chooser
        // stays null and the cast below throws.
        for (int i = 0; i < 100 && chooser == null; i++) {
            App.settle(100);
            chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        // The chooser wraps the view intent in EXTRA_INTENT, and its data URI carries the app's
        // file provider authority.
        Uri pdf = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getData();
        assertEquals("com.meltefen.provider", pdf.getAuthority());
        // The file sits in a fewa subfolder of public Downloads, named by the URI's last segment.
        // The redirect at the start of the test places it under the shadowed external storage.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "fewa/" + pdf.getLastPathSegment());
        // ISO-8859-1 maps each byte to exactly one char, so binary PDF content decodes without
        // loss and the plain-text markers can be searched.
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(text.startsWith("%PDF") && text.contains("BILL - account 100000000003"));
        assertTrue(text.contains(" kWh, 3.1 gallons"));
    }
}
