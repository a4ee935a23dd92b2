/*
 * Robolectric tests for the meter testing request. Each test goes through the validate helper:
 * sign in, open the form, type a premise, pick the first meter type and validate it. After that
 * they either submit with a document and expect a reference number, or check that submit refuses a
 * page deleted after upload. The third test checks that a premise with an open test gets no
 * account number and an unavailable message.
 */
package com.meltefen.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.meltefen.App;
import com.meltefen.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MeterTestingTest {

    /**
     * The form's activity is returned so tests can read its views directly once the validation
     * response has been shown.
     */
    private static Activity validate(String premise) {
        Steps.services();
        Activity a = Steps.open(R.id.meterTesting);
        App.type(R.id.premise_tv, premise);
        Steps.choose(R.id.tv_service_meter_type, 0);
        App.click(R.id.tv_validatePremiseNum);
        App.settle(1500);
        return a;
    }

    @Test
    public void meterTestOfAPremiseIsSubmittedWithItsReferenceNumber() {
        Activity a = validate("4000000002");
        // A valid premise fills in its account number; premise 4000000002 gives account
        // 100000000002.
        assertEquals("100000000002", ((TextView) a.findViewById(R.id.tv_account_number)).getText().toString());
        Steps.choose(R.id.et_reason, 1);
        App.type(R.id.tv_comments, "The meter runs when everything is off");
        App.click(R.id.required_doc1_pdf);
        App.click(R.id.iv_req_doc1_first_page_uploader);
        Steps.pick(a, "eid.pdf");
        App.click(R.id.tv_submit);
        App.settle(2000);
        assertTrue(App.screen(), App.screen().matches("(?s).*Your meter testing request has been submitted. Reference number: 5\\d{5}\n.*"));
    }

    @Test
    public void aPageDeletedAfterItsUploadIsAskedForAgain() {
        Activity a = validate("4000000002");
        Steps.choose(R.id.et_reason, 1);
        App.type(R.id.tv_comments, "The meter runs when everything is off");
        App.click(R.id.iv_req_doc1_first_page_uploader);
        Steps.photo(a);
        App.click(R.id.iv_req_doc1_last_page_uploader);
        Steps.photo(a);
        // Deleting the second page after both were uploaded leaves the document incomplete, so the
        // submit below must ask for an image.
        App.click(R.id.reqdoc1_delete_second);
        App.settle(1500);
        App.click(R.id.tv_submit);
        App.settle(2000);
        assertTrue(App.screen(), App.screen().contains("Please upload an image"));
    }

    @Test
    public void aPremiseWithAnOpenMeterTestIsRefused() {
        Activity a = validate("4000000001");
        // A refused premise leaves the account field empty, unlike the accepted one above.
        assertEquals("", ((TextView) a.findViewById(R.id.tv_account_number)).getText().toString());
        assertTrue(App.screen(), App.screen().contains("The service is not available at the moment"));
    }
}
