/*
 * Exercises the credit transfer screen. The form helper signs in, opens the screen, picks the
 * normal transfer, checks the credit offered by account 100000000011, and then sets up a transfer
 * of the given amount from 100000000013 to 100000000012. It picks a document, asks for a one-time
 * password, and reads that password back from the outbox file for the sender's mobile number. One
 * test submits 100 with the password and finds the request completed in the follow-up. The other
 * sees 5000 refused by the credit check and then a wrong password refused.
 */
package com.meltefen.requests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.meltefen.App;
import com.meltefen.R;
import com.meltefen.activities.Services.TransferringAmountActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** A customer moves a credit balance from one of her accounts to another, confirmed with a one-time password. */
@RunWith(RobolectricTestRunner.class)
public class TransferTest {

    /** The transfer form filled in, its document picked and a one-time password asked for; returns the password sent. */
    static String form(String amount) throws Exception {
        Ui.services("mona@mail.example", "Mona@2024");
        Ui.open("Transfer amount");
        assertTrue(App.current instanceof TransferringAmountActivity);
        App.click(R.id.tv_transferOption);
        App.pick("Normal Balance Transfer");
        App.settle(1500);
        // each account in credit offers its own credit
        App.click(R.id.tv_from_account);
        App.pick("100000000011");
        // Picking an account fills the amount with that account's whole credit. The test then
        // types its own amount after picking the sending account.
        assertEquals("1250.00", Ui.text(R.id.transferAmt));
        App.click(R.id.tv_from_account);
        App.pick("100000000013");
        App.type(R.id.transferAmt, amount);
        App.type(R.id.to_account_number, "100000000012");
        App.settle(1500);
        // The holder's name, address and business partner number come from the lookup on the typed
        // target account. That is why the settle comes before these assertions.
        Ui.shows("Amount to transfer (AED)\n  " + amount + "\n");
        Ui.shows("Name of the account holder\n  Mona Rashid\n  Address\n  Flat 21, Al Nuaimiya,Ajman\n  Business partner number\n  2000011\n");
        App.click(R.id.required_doc1_pdf);
        App.click(R.id.iv_req_doc1_first_page_uploader);
        Ui.pickPdf("letter.pdf");
        App.click(R.id.et_get_otp);
        App.settle(1500);
        String text = new String(Files.readAllBytes(Paths.get("target/outbox/0507654321")));
        // The password is the last space-separated word of the message file.
        return text.substring(text.lastIndexOf(' ') + 1);
    }

    @Test
    public void customerTransfersACreditToAnotherAccount() throws Exception {
        // The form helper runs first and returns the password, so the whole form is already filled
        // when the password field is typed.
        App.type(R.id.et_otp, form("100"));
        App.click(R.id.tv_submit);
        App.settle(3000);
        Ui.shows("Your transfer request has been submitted. Reference number: ");
        // done at once: its follow-up reads it completed and closed today
        Matcher ref = Pattern.compile("Reference number: (\\d+)").matcher(App.screen());
        assertTrue(App.screen(), ref.find());
        FollowupTest.followup("mona@mail.example", "Mona@2024", "Transfer of credit");
        App.click(R.id.tv_application_Number);
        App.pick(ref.group(1));
        App.settle(1500);
        // Uses the same dd-MM-yyyy pattern as the follow-up screen's dates.
        String today = LocalDate.now().format(DateTimeFormatter.ofPattern("dd-MM-yyyy"));
        Ui.shows("Date submitted\n  " + today + "\n  Date closed\n  " + today + "\n");
        Ui.shows("Completed");
        Ui.shows("Notification number\n  " + ref.group(1) + "\n");
    }

    @Test
    public void theAmountStaysWithinTheCreditAndThePasswordMustMatch() throws Exception {
        form("5000");
        // A fixed password is typed instead of the one the form helper returned. The 5000 amount
        // is rejected first, and only after the amount is lowered to 50 does the password check
        // run and refuse it.
        App.type(R.id.et_otp, "000000");
        App.click(R.id.tv_submit);
        Ui.shows("The account has no credit balance to transfer");
        App.tap("Close");
        App.type(R.id.transferAmt, "50");
        App.click(R.id.tv_submit);
        App.settle(1500);
        Ui.shows("The one-time password is not valid");
    }
}
