/*
 * Drives the service-shifting screen. The premise helper signs in, picks Electricity and validates
 * a premise number. The fee helper continues for premise 100000000001 with the Meter item and two
 * PDFs, up to an AED 400 fee. One test pays by card, checks the receipt and the amount in
 * Common.paymentGTResult, then finds the application Paid in the follow-up with the premise
 * balance unchanged. Another gets a declined result and the receipt's reference number, and the
 * last checks that premise 4000000005 is refused.
 */
package com.meltefen.requests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.meltefen.App;
import com.meltefen.R;
import com.meltefen.activities.Services.ServiceShiftingMainActivity;
import com.meltefen.payments.Pay;
import com.meltefen.utils.Common;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A customer has a service moved on his premise: premise and service, what to move, documents, the fee by card. */
@RunWith(RobolectricTestRunner.class)
public class ServiceShiftingTest {

    static void premise(String no) {
        Ui.services("ali@mail.example", "Ali@2024");
        Ui.open("Service shifting");
        assertTrue(App.current instanceof ServiceShiftingMainActivity);
        App.click(R.id.tv_service_meter_type);
        App.pick("Electricity");
        App.type(R.id.et_premise_acc_no, no);
        Ui.shows("Premise or account number\n  " + no + "\n");
        App.click(R.id.tv_validatePremiseNum);
        App.settle(1500);
    }

    /** Premise 100000000001's meter to move, with its documents, up to the fee. */
    static void fee() {
        premise("100000000001");
        Ui.shows("Ali Hassan");
        Ui.shows("Name\n  Ali Hassan\n  Business partner number\n");
        App.click(R.id.tv_shifting_item);
        App.pick("Meter");
        App.click(R.id.required_doc1_pdf);
        App.click(R.id.iv_req_doc1_first_page_uploader);
        Ui.pickPdf("eid.pdf");
        App.click(R.id.required_doc2_pdf);
        App.click(R.id.iv_req_doc2_first_page_uploader);
        Ui.pickPdf("plan.pdf");
        App.click(R.id.tv_ss_step1_proceed);
        App.settle(2000);
        Ui.shows("AED 400.00");
        Ui.shows("Total\n  AED 400.00");
    }

    @Test
    public void customerHasAServiceMovedAndPaysTheFee() {
        fee();
        // The balance is read before paying and compared at the end: paying the shifting fee must
        // leave what the premise owes unchanged.
        double owed = Pay.balance("100000000001");
        App.click(R.id.pay1);
        App.settle(1500);
        Pay.cardPaid("635500012346");
        Ui.shows(": AED400\n"); // the fee paid
        assertEquals("400", Common.paymentGTResult.split(",")[1]); // and the amount reported to setPaymentData
        // Keeps only the digits after the receipt's ": 21-" marker as the application number. For
        // example, a line reading ": 21-7788" gives 7788. If the marker is absent, replaceAll
        // returns the whole screen text and the pick below fails.
        String ref = App.screen().replaceAll("(?s).*: 21-(\\d+).*", "$1");
        FollowupTest.followup("ali@mail.example", "Ali@2024", "Service shifting");
        App.click(R.id.tv_application_Number);
        App.pick(ref);
        App.settle(1500);
        Ui.shows("Paid");
        // The delta of 0.001 absorbs rounding in the double comparison of the two balances.
        assertEquals(owed, Pay.balance("100000000001"), 0.001);
    }

    @Test
    public void aDeclinedCardLeavesTheReferenceNumberOnTheReceipt() {
        fee();
        App.click(R.id.pay1);
        App.settle(1500);
        Ui.cardStandInAnswers();
        Ui.shows("Your payment of AED 400 was not completed");
        Ui.shows("Reference number\n  : " + Pay.get(Pay.lastOrder(), "txn") + "\n"); // a declined receipt shows its card order's number
    }

    @Test
    public void aMovedOutPremiseIsRefused() {
        premise("4000000005");
        Ui.shows("The request is not allowed for this premise");
    }
}
