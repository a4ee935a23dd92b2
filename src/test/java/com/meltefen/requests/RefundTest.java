/*
 * Exercises the refund request screen. The form helper signs in, opens the screen from the
 * services menu, chooses bank transfer and submits an IBAN to the check, and each test goes on
 * from there. The main test fills a name, a 600 amount, the terms and an Emirates ID PDF, submits,
 * and then finds the account Pending in the refund follow-up. The other tests check the IBAN
 * refusal, the AED 500 minimum for both 400 and a lone decimal point, and the dashes of the
 * Emirates ID field as digits are typed and retyped.
 */
package com.meltefen.requests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.meltefen.App;
import com.meltefen.R;
import com.meltefen.activities.Dashboard.MainActivity;
import com.meltefen.activities.Services.RefundRequestActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A customer with a credit balance asks for it to be refunded to a bank account, then follows it up. */
@RunWith(RobolectricTestRunner.class)
public class RefundTest {

    /**
     * This IBAN is used on every passing path, and the form's IBAN check accepts it. The IBAN in
     * the second test is refused instead.
     */
    static final String IBAN = "AE070331234567890123456";

    /** The refund form, from the services menu, with bank transfer to an IBAN that the bank check accepted. */
    static void form(String iban) {
        Ui.services("mona@mail.example", "Mona@2024");
        Ui.open("Refund request");
        assertTrue(App.current instanceof RefundRequestActivity);
        App.click(R.id.ll_paymentMode);
        App.pick("Bank transfer");
        App.type(R.id.iban_number, iban);
        App.click(R.id.tv_validateIBAN);
        App.settle(1500);
    }

    @Test
    public void customerAsksForARefundAndFollowsItUp() {
        form(IBAN);
        // Closes the dialog that the IBAN check left open, before the form is filled.
        App.tap("Close");
        // The account number is read from the screen rather than fixed. The submit message and the
        // follow-up row are then matched against whichever account the screen shows.
        String account = Ui.text(R.id.tv_accountNumber);
        Ui.shows("Account number\n  " + account + "\n  Category\n");
        App.type(R.id.et_cus_name, "Mona Rashid");
        App.type(R.id.et_credit_Amount, "600");
        Ui.shows("Refund amount (AED)\n  600");
        App.click(R.id.cb_terms);
        App.click(R.id.eid_segment_pdf);
        App.click(R.id.btn_eid_fp_gallery);
        Ui.pickPdf("eid.pdf");
        App.click(R.id.tv_submit);
        App.settle(1500);
        Ui.shows("Your refund request for account \"" + account + "\" has been submitted");
        App.tap("OK");
        // OK on the confirmation returns to the dashboard. From there the services menu is opened
        // again without a second sign-in.
        assertTrue(App.follow() instanceof MainActivity);
        App.settle(2000);
        Ui.services();
        Ui.open("Refund follow-up");
        Ui.shows(account);
        Ui.shows("Pending");
    }

    @Test
    public void aRefundNeedsAKnownBankAndAtLeastAed500() {
        form("AE109991234567890123456");
        Ui.shows("Please enter a valid IBAN");
        App.tap("Close");
        App.type(R.id.iban_number, IBAN);
        App.click(R.id.tv_validateIBAN);
        App.settle(1500);
        App.tap("Close");
        // 400 is below the minimum, so submitting shows the range message.
        App.type(R.id.et_credit_Amount, "400");
        App.click(R.id.tv_submit);
        Ui.shows("The refund amount must be at least AED 500 and no more than the credit balance");
    }

    @Test
    public void anAmountBegunWithADecimalPointIsNoAmountYet() {
        form(IBAN);
        App.tap("Close");
        // A lone point is shown exactly as typed, yet it fails the same range check that 400 does.
        App.type(R.id.et_credit_Amount, ".");
        Ui.shows("Refund amount (AED)\n  .");
        App.click(R.id.tv_submit);
        Ui.shows("The refund amount must be at least AED 500 and no more than the credit balance");
    }

    @Test
    public void anEmiratesIdDigitTypedAgainKeepsOneDash() {
        Ui.services("mona@mail.example", "Mona@2024");
        Ui.open("Refund request");
        EditText id = App.current.findViewById(R.id.et_id_number);
        // The digits are appended through the Editable so that the field's formatting runs on each
        // one. After 1, 2, 3 and 4 the field holds 784-1234-, which puts the final 4 at index 7.
        for (String digit : new String[]{"1", "2", "3", "4"}) id.getText().append(digit);
        id.getText().delete(7, 8); // the last digit taken back and typed again
        id.getText().insert(7, "4");
        // Retyping the digit at index 7 must leave a single trailing dash, not add a second one.
        assertEquals("784-1234-", id.getText().toString());
    }
}
