/*
 * Drives the permanent-disconnection screen end to end under Robolectric. The shared premise
 * helper signs in, opens the request from the services menu, picks the property and service types,
 * and proceeds with a premise number. The first test then picks a reason and two PDF documents,
 * reaches an AED 100 fee, and gets a declined card result on the receipt. The second checks that
 * the image uploader starts an image-capture activity once the camera permission is granted. The
 * third checks that a premise number the lookup does not allow is refused.
 */
package com.meltefen.requests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.provider.MediaStore;

import com.meltefen.App;
import com.meltefen.R;
import com.meltefen.activities.Services.PermDisconnectionMainActivity;
import com.meltefen.payments.Pay;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A customer ends a connection for good: premise and service, the reason and documents, then the fee by card. */
@RunWith(RobolectricTestRunner.class)
public class PermanentDisconnectionTest {

    /**
     * This is the first step shared by all three tests. The number is asserted on screen before
     * proceeding, so a test fails here, not in a later step, if the typed text never reached the
     * field.
     */
    static void premise(String no) {
        Ui.services("ali@mail.example", "Ali@2024");
        Ui.open("Permanent disconnection");
        assertTrue(App.current instanceof PermDisconnectionMainActivity);
        App.click(R.id.tv_prop_type);
        App.pick("Residential");
        App.click(R.id.et_serviceType);
        App.pick("Electricity");
        App.type(R.id.et_oc_acc_number, no);
        Ui.shows("Premise or account number\n  " + no + "\n");
        App.click(R.id.tv_oc_step1_proceed);
        App.settle(1500);
    }

    @Test
    public void customerDisconnectsHisPremiseAndPaysTheFee() {
        premise("100000000001");
        Ui.shows("Ali Hassan");
        Ui.shows("Name\n  Ali Hassan\n  Business partner number\n");
        App.click(R.id.tv_reason_Disconnection);
        App.pick("Property demolished");
        App.click(R.id.required_doc1_pdf);
        App.click(R.id.iv_req_doc1_first_page_uploader);
        Ui.pickPdf("eid.pdf");
        App.click(R.id.required_doc2_pdf);
        App.click(R.id.iv_req_doc2_first_page_uploader);
        Ui.pickPdf("plan.pdf");
        App.click(R.id.tv_pd_step1_proceed);
        App.settle(2000);
        Ui.shows("AED 100.00");
        Ui.shows("Total\n  AED 100.00");
        App.click(R.id.pay1);
        App.settle(1500);
        Ui.cardStandInAnswers();
        Ui.shows("Your payment of AED 100 was not completed");
        Ui.shows("Reference number\n  : " + Pay.get(Pay.lastOrder(), "txn") + "\n"); // a declined receipt shows its card order's number
    }

    @Test
    public void cameraOpensOnceItsPermissionIsGranted() {
        premise("100000000001");
        App.click(R.id.required_doc1_image);
        App.click(R.id.iv_req_doc1_first_page_uploader);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        App.allow(Manifest.permission.CAMERA);
        // The next activity started for a result must carry the image-capture action, which shows
        // that granting the permission was enough to launch the camera.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(App.current).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void anotherCustomersPremiseIsRefused() {
        premise("100000000003");
        Ui.shows("The request is not allowed for this premise");
    }
}
