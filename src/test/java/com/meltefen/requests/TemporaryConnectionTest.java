/*
 * Covers the temporary-connection request. The start helper signs in, opens the screen, answers
 * whether there is a premise and proceeds with the typed number; a second activity then holds the
 * details form. With premise 4000000001, the test fills identity, contact, purpose, duration,
 * load, a date and a PDF, reaches an AED 500 fee, and gets a declined card result. The other test
 * sees an unknown premise refused, switches the answer to No, and works through the area, emirate
 * and city pickers of the form for a place without a premise.
 */
package com.meltefen.requests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListAdapter;
import android.widget.ListView;

import com.meltefen.App;
import com.meltefen.R;
import com.meltefen.activities.Services.TemporaryConnectionMainActivity;
import com.meltefen.payments.Pay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A temporary connection (for an event) at a premise, paid by card, or at a place without one. */
@RunWith(RobolectricTestRunner.class)
public class TemporaryConnectionTest {

    static void start(String withPremise, String premise) {
        Ui.services("ali@mail.example", "Ali@2024");
        Ui.open("Temporary connection");
        App.click(R.id.tv_prop_type);
        App.pick(withPremise);
        App.type(R.id.et_oc_acc_number, premise);
        // On this screen the number comes before its label, so the expected text lists the value
        // first.
        Ui.shows(premise + "\n  Premise or account number\n");
        App.click(R.id.tv_oc_step1_proceed);
        App.settle(1500);
    }

    @Test
    public void customerAsksForAConnectionAtHisPremiseAndPays() {
        start("Yes", "4000000001");
        // Proceeding with a valid premise opens the details form as a new activity. The test
        // follows it before reading the premise's address.
        assertTrue(App.follow() instanceof TemporaryConnectionMainActivity);
        App.settle(2000);
        Ui.shows("Villa 12, Al Nahda, Sharjah");
        App.click(R.id.et_idType);
        App.pick("Emirates ID");
        App.type(R.id.et_step2_eID, "784-1985-1234567-1");
        App.type(R.id.et_step1_first_name_english, "Ali");
        App.type(R.id.et_step1_last_name_english, "Hassan");
        Ui.shows("First name (English)\n  Ali\n  Last name (English)\n  Hassan\n  Full name (Arabic)\n");
        App.type(R.id.et_step1_email, "ali@mail.example");
        App.type(R.id.et_step1_mobile, "0501234567");
        App.click(R.id.tv_step1_purpose);
        App.pick("Iftar");
        App.click(R.id.tv_step1_duration);
        App.pick("One week");
        App.type(R.id.et_step1_load, "20");
        Ui.shows("Required load\n  20");
        // Ui.date hands the day straight to the listener of the visible date picker fragment. The
        // month is zero-based, as in DatePickerDialog, so 0 means January.
        Ui.date(2027, 0, 20);
        App.click(R.id.required_doc1_pdf);
        App.click(R.id.iv_req_doc1_first_page_uploader);
        Ui.pickPdf("eid.pdf");
        App.click(R.id.tv_step1_proceed);
        App.settle(2000);
        Ui.shows("AED 500.00");
        Ui.shows("Total\n  AED 500.00");
        App.click(R.id.pay1);
        App.settle(1500);
        Ui.cardStandInAnswers();
        Ui.shows("Your payment of AED 500 was not completed");
        Ui.shows("Reference number\n  : " + Pay.get(Pay.lastOrder(), "txn") + "\n"); // a declined receipt shows its card order's number
    }

    @Test
    public void anUnknownPremiseIsRefusedAndAPlaceWithoutOneOffersItsAreas() {
        start("Yes", "999999999999");
        Ui.shows("The premise number is not valid");
        App.tap("Close");
        App.click(R.id.tv_prop_type);
        App.pick("No");
        // With No chosen, proceeding goes ahead without a premise number and opens the details
        // form.
        App.click(R.id.tv_oc_step1_proceed);
        App.settle(1500);
        assertTrue(App.follow() instanceof TemporaryConnectionMainActivity);
        App.settle(2000);
        App.click(R.id.et_region);
        App.pick("Al Majaz");
        App.click(R.id.tv_step1_emirates);
        // Reads the emirates dialog's adapter before a row is picked. Its last entry must not be
        // an empty string.
        ListAdapter emirates = ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_list)).getAdapter();
        assertNotEquals("", emirates.getItem(emirates.getCount() - 1));
        App.pick("Ras Al Khaimah");
        App.settle(1500);
        App.click(R.id.tv_step1_city);
        App.pick("Ras Al Khaimah City");
        // After the city is picked, the region chosen earlier must still show, followed by the
        // empty address fields. The city field must hold exactly the city picked.
        Ui.shows("Al Majaz");
        Ui.shows("Sub area\n  Parcel number\n  Plot number\n  Street\n");
        assertEquals("Ras Al Khaimah City", Ui.text(R.id.tv_step1_city));
    }
}
