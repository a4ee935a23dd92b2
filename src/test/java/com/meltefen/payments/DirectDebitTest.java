/*
 * Robolectric tests of the guest direct debit flow. directDebit fills in the first step with an
 * account number and an Emirates ID. One test then completes the plan form on DDATwoActivity and
 * submits it, and the other checks that a non-matching ID is refused on the first step.
 * App.settle(1500) follows each action that waits for a reply, so the screen is read after the
 * answer has arrived.
 */
package com.meltefen.payments;

import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.meltefen.App;
import com.meltefen.R;
import com.meltefen.activities.DDATwoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Direct debit: an instalment plan for what an account owes, paid from a bank account (guest tile). */
@RunWith(RobolectricTestRunner.class)
public class DirectDebitTest {

    @Test
    public void anInstalmentPlanIsRequestedWithTheBanksIban() {
        // A matching ID moves on to the second step, whose name field shows the account's owner.
        directDebit("784-1985-1234567-1");
        assertTrue(App.follow() instanceof DDATwoActivity);
        App.settle(1500);
        assertTrue(App.screen().contains("Name\n  Ali Hassan"));
        App.click(R.id.tv_area);
        Pay.tap("Sharjah");
        App.click(R.id.tv_req_Type);
        Pay.tap("Consumption Amount");
        App.type(R.id.tv_requested_amount, "300");
        // iv_icon_success opens the instalment choices for the typed amount. Picking 50.00 opens a
        // dialog with the monthly instalment, which is closed before the IBAN is entered.
        App.click(R.id.iv_icon_success);
        Pay.tap("50.00");
        assertTrue(App.screen().contains("Monthly instalment"));
        Pay.tap("Close");
        App.type(R.id.tv_Iban, "AE070331234567890123456");
        ((EditText) App.current.findViewById(R.id.tv_Iban)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        App.settle(1500);
        assertTrue(App.screen().contains("Coast National Bank"));
        Pay.tap("Close");
        App.click(R.id.tv_account_Type);
        Pay.tap("Savings");
        // cb_terms is ticked before tv_submitDDA, and the reference number is asserted as part of
        // the confirmation text.
        App.click(R.id.cb_terms);
        App.click(R.id.tv_submitDDA);
        App.settle(1500);
        assertTrue(App.screen().contains("Your direct debit request has been submitted. Reference number: 5"));
    }

    @Test
    public void anIdThatIsNotTheAccountOwnersIsRefused() {
        // HomeTest accepts this ID for partner 2000002, not for this account's owner, so the flow
        // stays on the first step.
        directDebit("784-1978-1112223-3");
        assertTrue(App.screen().contains("The account number and the ID do not match"));
    }

    /** From the guest home's "Direct debit": the account and the owner's Emirates ID. */
    private static void directDebit(String emiratesId) {
        App.guestHome();
        Pay.tap("Direct debit");
        App.follow();
        App.type(R.id.et_acc_number, "100000000001");
        App.click(R.id.tv_id_type);
        Pay.tap("Emirates ID");
        App.type(R.id.et_id_number, emiratesId);
        // tv_step1_proceed checks the account and ID together, and its answer is given time to
        // arrive before the caller asserts.
        App.click(R.id.tv_step1_proceed);
        App.settle(1500);
    }
}
