package com.meltefen.services;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ExpandableListView;

import com.meltefen.App;
import com.meltefen.R;
import com.meltefen.payments.Pay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MeterShiftingTest {

    /** Opens meter shifting for an account (one open request each), picks the meters and where they move, attaches the documents and submits. */
    private static Activity submit(String account, int serviceType, int shiftingTo) {
        Steps.services();
        Activity a = Steps.open(R.id.meterShifting);
        App.type(R.id.et_oc_acc_number, account);
        assertTrue(App.screen(), App.screen().contains("Premise or account number\n  " + account + "\n"));
        App.click(R.id.tv_ms_step1_proceed);
        App.settle(1500);
        assertTrue(App.screen(), App.screen().contains("Business partner number\n  2000001\n  Account number\n  " + account));
        attachAndSubmit(a, serviceType, shiftingTo);
        return a;
    }

    /** On step two: picks the meters and where they move, attaches the documents as PDFs and submits. */
    private static void attachAndSubmit(Activity a, int serviceType, int shiftingTo) {
        Steps.choose(R.id.et_serviceType, serviceType);
        Steps.choose(R.id.et_meterShiftingTo, shiftingTo);
        App.click(R.id.required_doc1_pdf);
        App.click(R.id.iv_req_doc1_first_page_uploader);
        Steps.pick(a, "eid.pdf");
        App.click(R.id.required_doc2_pdf);
        App.click(R.id.iv_req_doc2_first_page_uploader);
        Steps.pick(a, "plan.pdf");
        App.click(R.id.tv_step2_submit);
        App.settle(2000);
    }

    @Test
    public void meterMovedOutsideThePremiseIsSubmittedFreeWithAReferenceNumber() {
        submit("100000000002", 0, 0);
        // The screen's title, then the reference number.
        assertTrue(App.screen(), App.screen().matches("(?s)MeterShiftingMainActivity:\n  Meter shifting\n.*Your meter shifting request has been submitted. Reference number: MS-5\\d{5}\n.*"));
    }

    @Test
    public void aDocumentLeftOnPdfTakesItsPdfWhenTheListComesAgain() {
        Steps.services();
        Activity a = Steps.open(R.id.meterShifting);
        App.type(R.id.et_oc_acc_number, "100000000004");
        App.click(R.id.tv_ms_step1_proceed);
        App.settle(1500);
        App.click(R.id.required_doc1_pdf);
        App.click(R.id.btn_back); // back to step one and on again: the document list comes again
        App.settle(500);
        App.click(R.id.tv_ms_step1_proceed);
        App.settle(1500);
        attachAndSubmit(a, 0, 0);
        assertTrue(App.screen(), App.screen().contains("Your meter shifting request has been submitted. Reference number: MS-5"));
    }

    @Test
    public void theCardReadsInArabicWhenArabicIsChosen() {
        App.guestHome(R.id.bt_arabic); // chosen at the first launch, kept at the sign-in
        Steps.services();
        App.click(R.id.meterShifting);
        App.settle(1500);
        ExpandableListView lines = App.follow().findViewById(R.id.expanded_menu_ID);
        App.settle(1500);
        lines.performItemClick(lines.getChildAt(0), 0, 0); // the heading's tap shows its lines
        App.settle(300);
        assertTrue(App.screen(), App.screen().contains("  من يمكنه التقديم\n  أصحاب الحسابات\n  مدة الإنجاز\n  10 أيام عمل\n  الرسوم\n  من 300 إلى 800 درهم\n  الفئة\n  العدادات\n")
                && App.screen().contains("  المستندات المطلوبة\n  الهوية الإماراتية\n  مخطط الموقع\n"));
    }

    @Test
    public void aLocationChangeOfBothMetersPaysTheirFeeByCard() {
        Activity a = submit("100000000001", 2, 1);
        assertTrue(App.screen(), App.screen().contains("Total\n  AED 800.00"));
        App.click(R.id.pay1);
        Steps.cardPayment(a);
        assertTrue(App.screen(), App.screen().contains("Your payment of AED 800 was not completed"));
        assertTrue(App.screen(), App.screen().contains("Reference number\n  : " + Pay.get(Pay.lastOrder(), "txn") + "\n")); // a declined receipt shows its card order's number
    }
}
