package com.meltefen.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.meltefen.App;
import com.meltefen.R;
import com.meltefen.activities.Services.ServiceActivationReqActivity;
import com.meltefen.payments.Pay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ServiceActivationTest {

    @Test
    @Config(shadows = Steps.Pdf.class)
    public void moveInIsSubmittedWithItsDocumentsGetsAReferenceNumberAndPreviewsItsIdType() {
        Steps.services();
        Activity a = Steps.open(R.id.applyServiceActivation);
        assertTrue(a instanceof ServiceActivationReqActivity);
        // the partner number shown; the ID number hidden with its label
        assertTrue(App.screen(), App.screen().contains("Business partner number\n  2000001\n  Premise identification\n  Please select\n  Premise number\n  Submit\n"));
        Steps.choose(R.id.tv_premise_identification, 0);
        App.type(R.id.et_premise_number, "4100000001");
        App.click(R.id.tv_submit);
        App.settle(1500);
        Steps.tap("OK");
        Steps.choose(R.id.tv_step2_customer_type, 1);
        Steps.choose(R.id.tv_step2_category_type, 0);
        assertEquals("Please select Sub-category", titled(R.id.tv_step2_sub_category_type, "Flat"));
        Steps.choose(R.id.tv_step2_title, 0);
        Steps.choose(R.id.tv_step2_nationality, 0);
        Steps.choose(R.id.tv_step2_perfared_lng, 0);
        Steps.choose(R.id.tv_step2_Emirates, 0);
        Steps.choose(R.id.tv_step2_City, 0);
        assertTrue(App.screen(), App.screen().contains("Premise number\n  4100000001"));
        App.type(R.id.et_step2_dob, "12-05-1985");
        App.click(R.id.iv_req_doc1_first_page_uploader); // the ID's two pages photographed
        Steps.photo(a);
        App.click(R.id.iv_req_doc1_last_page_uploader);
        Steps.photo(a);
        App.click(R.id.required_doc2_pdf);
        App.click(R.id.iv_req_doc2_first_page_uploader);
        Steps.pick(a, "tenancy.pdf");
        App.click(R.id.iv_req_doc1_last_page_uploader); // the ID's back taken again starts it anew
        Steps.photo(a);
        App.click(R.id.tv_step2_submit);
        assertTrue(App.screen(), App.screen().contains("Please upload an image")); // the front is asked for again
        App.tap("Close");
        App.click(R.id.iv_req_doc1_first_page_uploader);
        Steps.photo(a);
        App.click(R.id.tv_step2_submit);
        assertTrue(App.screen(), App.screen().contains("Please accept the terms")); // not "Please upload an image"
        App.click(R.id.save_button); // saved, and reopened from the home's offer with its full name and PDFs
        App.settle(1500);
        assertTrue(App.screen(), App.screen().contains("Your data saved."));
        Steps.draft("Move in");
        assertTrue(App.screen(), App.screen().contains("Full name (Arabic)\n  علي حسن") && App.screen().matches("(?s).*_11_P.pdf.*_12_P.pdf.*"));
        App.click(R.id.tv_step2_submit); // the reopened form marks the choices it wants picked again, from nationality on
        assertTrue(App.screen(), App.screen().contains("Please fill in all required fields"));
        assertEquals("Please select", String.valueOf(((TextView) App.current.findViewById(R.id.tv_step2_nationality)).getError()));
        assertEquals("Please select Nationality", titled(R.id.tv_step2_nationality, "Emirati")); // each list titled by its own field
        assertEquals("Please select Title", titled(R.id.tv_step2_title, "Mr."));
        assertEquals("Please select Preferred language", titled(R.id.tv_step2_perfared_lng, "English"));
        assertEquals("Please select Gender", titled(R.id.tv_step2_gender, "Female"));
        assertEquals("Please select Emirate or city", titled(R.id.tv_step2_Emirates, "Sharjah"));
        assertEquals("Please select Emirate or city", titled(R.id.tv_step2_City, "Al Dhaid"));
        assertTrue(App.screen(), App.screen().contains("Nationality\n  Emirati\n  Title\n  Mr.") && App.screen().contains("Gender\n  Female\n  Address\n  Emirate\n  Sharjah\n  City\n  Al Dhaid"));
        App.click(R.id.cb_terms);
        App.click(R.id.tv_step2_submit);
        App.settle(1500);
        assertTrue(App.screen(), App.screen().matches("(?s).*Your request has been submitted. Reference number: 5\\d{5}\n.*"));
        assertTrue(Steps.document("11").contains("pages: 2")); // the stand-in has them as one PDF
        assertEquals("علي حسن", Steps.received("ARFullName"));
        assertEquals("", Steps.received("POBox")); // the draft's empty P.O. box is not sent as "Not available"
        String ref = App.screen().replaceAll("(?s).*Reference number: (5\\d{5})\n.*", "$1");
        for (Object r : (List<?>) Pay.get(Pay.store(), "requests")) {
            if (ref.equals(Pay.get(r, "ref"))) ReflectionHelpers.setField(r, "status", "Rejected"); // the back office rejects it
        }
        Steps.followup(ref); // its follow-up opens the rejected move-in, and its preview names the ID type sent (ZEID)
        Steps.edit();
        App.click(R.id.ll_application_layout);
        App.follow();
        assertTrue(App.screen(), App.screen().contains("ID type\n  Emirates ID\n"));
    }

    /** Opens a field's list and picks a row; gives the list's title line. */
    private static String titled(int field, String row) {
        App.click(field);
        String title = App.screen().replaceAll("(?s).*dialog:\n  ([^\n]*)\n.*", "$1");
        App.pick(row);
        App.settle(1500);
        return title;
    }

    @Test
    public void aShortOrConnectedPremiseIsRefused() {
        Steps.services();
        Steps.open(R.id.applyServiceActivation);
        Steps.choose(R.id.tv_premise_identification, 0);
        App.type(R.id.et_premise_number, "41000");
        App.click(R.id.tv_submit);
        assertTrue(App.screen(), App.screen().contains("Please enter a valid premise number"));
        App.type(R.id.et_premise_number, "4100000002");
        App.click(R.id.tv_submit);
        App.settle(1500);
        assertTrue(App.screen(), App.screen().contains("The premise is already connected"));
    }

    @Test
    public void anEmiratesIdDigitTypedAgainKeepsOneDash() {
        Steps.services("sara@mail.example", "Sara@2024");
        Steps.open(R.id.applyServiceActivation);
        Steps.choose(R.id.tv_purpose_of_use, 0);
        Steps.choose(R.id.tv_id_type, 0);
        EditText id = App.current.findViewById(R.id.et_id_number);
        for (String digit : new String[]{"1", "2", "3", "4"}) id.getText().append(digit);
        id.getText().delete(7, 8); // the last digit taken back and typed again
        id.getText().insert(7, "4");
        assertEquals("784-1234-", id.getText().toString());
    }
}
