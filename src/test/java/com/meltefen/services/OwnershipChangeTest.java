/*
 * Robolectric tests for the ownership change form. The shared owner helper signs in, fills step
 * one for account 100000000001 and checks the premise address and current owner. It then fills the
 * new owner's details and returns the form. submit attaches files to the document slots in order,
 * ticks the terms and sends. One test pays the AED 100 fee by card and sees a declined receipt
 * whose reference is the card order's number. Another succeeds with three listed documents. The
 * last reopens rejected request OC-480040 from follow-up, replaces its third document and
 * resubmits with the same reference.
 */
package com.meltefen.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.meltefen.App;
import com.meltefen.R;
import com.meltefen.payments.Pay;
import com.meltefen.utils.Common;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OwnershipChangeTest {

    /** Signed in, the form's premise and the new owner's details, up to the documents; returns the form's activity. */
    static Activity owner() {
        Steps.services();
        Activity a = Steps.open(R.id.ownerShipChange);
        Steps.choose(R.id.tv_prop_type, 0);
        App.type(R.id.et_oc_acc_number, "100000000001");
        assertTrue(App.screen(), App.screen().contains("Property type\n  Residential\n  Premise or account number\n  100000000001\n"));
        App.click(R.id.tv_oc_step1_proceed);
        App.settle(2000);
        // Step two must show the premise's address and the current owner before the new owner is
        // typed in.
        assertTrue(App.screen(), App.screen().contains("Villa 12, Al Nahda, Sharjah\n") && App.screen().contains("Ali Hassan\n"));
        Steps.choose(R.id.et_idType, 0);
        App.type(R.id.et_step2_eID, "784199011122233");
        Steps.choose(R.id.tv_step2_nationality, 1);
        App.type(R.id.et_step2_first_name_english, "Omar");
        App.type(R.id.et_step2_last_name_english, "Saleh");
        App.type(R.id.et_step2_first_name_arabic, "عمر");
        App.type(R.id.et_step2_last_name_arabic, "صالح");
        App.type(R.id.et_step2_mobile, "0524445556");
        App.type(R.id.et_step2_email, "omar@mail.example");
        // The change option is picked last, so the returned form stops just before the documents.
        Steps.choose(R.id.tv_step2_change_option, 0);
        return a;
    }

    /** Picks each file as the next document slot's PDF, agrees to the terms and submits. */
    static void submit(Activity a, String... files) {
        // Each row pairs a document's PDF switch with its first-page uploader, in slot order 1 to
        // 4. More than four files would index past the table; fewer leave the later slots empty.
        int[][] slots = {{R.id.required_doc1_pdf, R.id.iv_req_doc1_first_page_uploader}, {R.id.required_doc2_pdf, R.id.iv_req_doc2_first_page_uploader},
                {R.id.required_doc3_pdf, R.id.iv_req_doc3_first_page_uploader}, {R.id.required_doc4_pdf, R.id.iv_req_doc4_first_page_uploader}};
        for (int i = 0; i < files.length; i++) {
            // The PDF switch is clicked before the uploader, so the picked file is taken as that
            // slot's PDF.
            App.click(slots[i][0]);
            App.click(slots[i][1]);
            Steps.pick(a, files[i]);
        }
        // The terms box is ticked before submit, which runs after every file is attached.
        App.click(R.id.cb_terms);
        App.click(R.id.tv_step2_submit);
        App.settle(2000);
    }

    @Test
    public void newOwnerWithDocumentsPaysTheFeeAtTheCardPage() {
        Activity a = owner();
        submit(a, "deed.pdf", "eid.pdf", "contract.pdf", "letter.pdf");
        // After submit, the fee page is expected to show AED 100.00 before the card payment
        // starts.
        assertTrue(App.screen(), App.screen().contains("AED 100.00"));
        App.click(R.id.pay1);
        App.settle(1500);
        Steps.cardPayment(a);
        assertTrue(App.screen(), App.screen().contains("Your payment of AED 100 was not completed"));
        assertTrue(App.screen(), App.screen().contains("Reference number\n  : " + Pay.get(Pay.lastOrder(), "txn") + "\n")); // a declined receipt shows its card order's number
        // The first comma-separated field after index 0 is the amount, e.g. "x,100" gives "100".
        assertEquals("100", Common.paymentGTResult.split(",")[1]); // the amount reported to setPaymentData: the fee charged
    }

    @Test
    public void threeListedDocumentsAreEnoughToGoOn() {
        Steps.withoutDocument("23", () -> { // the stand-in lists three documents: no no-objection letter this time
            // Three files fill slots 1 to 3 only, so slot 4 stays empty.
            submit(owner(), "deed.pdf", "contract.pdf", "eid.pdf");
            assertTrue(App.screen(), App.screen().contains("AED 100.00"));
        });
    }

    @Test
    public void rejectedChangeIsResubmittedWithTheRejectedDocumentAgain() {
        Steps.services();
        Steps.open(R.id.followup);
        Steps.choose(R.id.tv_service_type, "Ownership change");
        // The application is chosen by its displayed number, OC-480040.
        Steps.choose(R.id.tv_application_Number, "OC-480040");
        App.click(R.id.btn_resubmit);
        Activity a = App.follow();
        App.settle(2000);
        assertTrue(App.screen(), App.screen().contains("Nationality\n  Indian\n  First name (English)\n  Omar\n") && App.screen().contains("Sale contract\n"));
        // The rejected sale contract is deleted first, so its slot can take the new PDF below.
        App.click(R.id.reqdoc3_delete_first);
        App.click(R.id.required_doc3_pdf);
        App.click(R.id.iv_req_doc3_first_page_uploader);
        Steps.pick(a, "contract-signed.pdf");
        App.click(R.id.tv_step2_submit);
        App.settle(2000);
        // The expected text keeps the spaces exactly as the screen shows them after "Reference
        // number:".
        assertTrue(App.screen(), App.screen().contains("Your request has been resubmitted. Reference number:   OC-480040"));
    }
}
