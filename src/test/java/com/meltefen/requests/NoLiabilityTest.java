package com.meltefen.requests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.meltefen.App;
import com.meltefen.R;
import com.meltefen.activities.DownloadFileActivity;
import com.meltefen.activities.Services.NoLiabilityCertificateActivity;
import com.meltefen.payments.Pay;
import com.meltefen.services.Steps;
import com.meltefen.utils.Common;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;

/** A customer asks for a certificate that an account owes nothing, and pays its fee by card. */
@RunWith(RobolectricTestRunner.class)
public class NoLiabilityTest {

    /**
     * The services menu's row opens the certificate's card, whose Start service opens the form;
     * answers the fee that the card tells, as "AED 50".
     */
    static String form() {
        Ui.open("No liability certificate");
        Ui.shows("Services\n  No liability certificate\n  Service code\n  SRV-017\n"); // the card's title under the bar's, and its code
        String fee = App.screen().split("\n  Fee\n  ")[1].split("\n")[0];
        Ui.open("Start service");
        return fee;
    }

    /** Signed in, through the card, the form's first step for this account; answers the card's fee. */
    static String account(String no) {
        Ui.services("ali@mail.example", "Ali@2024");
        String fee = form();
        assertTrue(App.current instanceof NoLiabilityCertificateActivity);
        App.click(R.id.tv_existing_customer);
        App.pick("Yes");
        App.type(R.id.et_id_number, "784-1985-1234567-1");
        App.type(R.id.et_acc_number, no);
        App.click(R.id.tv_step1_proceed);
        App.settle(2000);
        return fee;
    }

    @Test
    @Config(shadows = Steps.Pdf.class)
    public void customerAsksForTheCertificateAndPaysItsFee() {
        String fee = account("100000000002");
        Ui.shows("Hassan");
        App.click(R.id.tv_step2_Emirates);
        App.pick("Ajman");
        App.click(R.id.iv_req_doc1_first_page_uploader); // the ID's two pages photographed
        Steps.photo(App.current);
        App.click(R.id.iv_req_doc1_last_page_uploader);
        Steps.photo(App.current);
        App.click(R.id.iv_req_doc1_last_page_uploader); // the back taken again starts the document anew
        Steps.photo(App.current);
        App.click(R.id.tv_step2_submit);
        Ui.shows("Please upload an image"); // the front is asked for again
        App.tap("Close");
        App.click(R.id.iv_req_doc1_first_page_uploader);
        Steps.photo(App.current);
        App.click(R.id.tv_step2_submit);
        App.settle(2000);
        Ui.shows("AED 50.00");
        assertEquals(fee + ".00", App.screen().split("\n  Total\n  ")[1].split("\n")[0]); // the form's total is the fee the card told
        assertTrue(Steps.document("11").contains("pages: 2")); // the stand-in has them as one PDF
        App.click(R.id.pay1);
        App.settle(1500);
        Ui.cardStandInAnswers();
        Ui.shows("Your payment of AED 50 was not completed");
        Ui.shows("Reference number\n  : " + Pay.get(Pay.lastOrder(), "txn") + "\n"); // a declined receipt shows its card order's number
        assertEquals("50", Common.paymentGTResult.split(",")[1]); // the amount reported to setPaymentData: the fee charged
    }

    @Test
    public void aSavedRequestIsOfferedOnTheHomeAndReopensUpToItsDocument() throws Exception {
        // as on a device, the public folders lie in the external storage (Robolectric keeps them apart)
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(null).toPath());
        // Mona's, so that Ali's other walks meet no saved certificate
        Ui.services("mona@mail.example", "Mona@2024");
        form();
        App.click(R.id.tv_existing_customer);
        App.pick("Yes");
        App.type(R.id.et_id_number, "784-1990-1234567-8");
        App.type(R.id.et_acc_number, "100000000011");
        App.click(R.id.tv_step1_proceed);
        App.settle(2000);
        App.click(R.id.required_doc1_pdf);
        App.click(R.id.iv_req_doc1_first_page_uploader);
        Ui.pickPdf("eid.pdf");
        App.click(R.id.save_button);
        App.signIn("mona@mail.example", "Mona@2024");
        Ui.shows("You have an unfinished request for No-liability certificate.");
        App.click(R.id.omni_yes);
        App.tap("Yes"); // and yes to the certificate's own question
        Activity nlc = App.follow();
        App.settle(1500);
        Ui.shows("Mona");
        // the document opens as the PDF uploaded
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        App.click(R.id.tv_req_doc1_pdf_name);
        assertTrue(App.follow() instanceof DownloadFileActivity);
        App.settle(3000);
        Uri pdf = ((Intent) shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT)).getData();
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "fewa/" + pdf.getLastPathSegment());
        assertTrue(new String(Files.readAllBytes(file.toPath())).startsWith("%PDF-1.4\n1 0 obj"));
        // and the reopened request goes on to its fee
        App.current = nlc;
        App.click(R.id.tv_step2_submit);
        App.settle(2000);
        Ui.shows("AED 50.00");
    }

    @Test
    public void theExistingCustomerAnswerGivenAgainAsksTheEmiratesIdItShows() {
        Ui.services("ali@mail.example", "Ali@2024");
        form();
        App.click(R.id.tv_existing_customer);
        App.pick("Yes");
        App.click(R.id.tv_id_type);
        App.pick("Passport");
        App.click(R.id.tv_existing_customer); // the answer given again shows "Emirates ID" and its field
        App.pick("Yes");
        App.type(R.id.et_id_number, "784-1985-1234567-1");
        App.type(R.id.et_acc_number, "100000000002");
        App.click(R.id.tv_step1_proceed);
        App.settle(2000);
        Ui.shows("Hassan");
    }

    @Test
    public void cameraOpensOnceItsPermissionIsGranted() {
        account("100000000002");
        App.click(R.id.iv_req_doc1_first_page_uploader);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        App.allow(Manifest.permission.CAMERA);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(App.current).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void theIdNumberMustBeTheAccountOwners() {
        account("100000000003");
        Ui.shows("The ID number does not match the account");
    }
}
