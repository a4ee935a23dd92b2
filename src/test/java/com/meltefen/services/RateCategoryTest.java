package com.meltefen.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.view.View;

import com.meltefen.App;
import com.meltefen.R;
import com.meltefen.Seed;
import com.meltefen.activities.Services.RateCategoryChangeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class RateCategoryTest {

    @Test
    @Config(shadows = Steps.Pdf.class)
    public void rateCategoryChangeIsSubmittedWithItsReferenceNumber() {
        Steps.services();
        Activity a = Steps.open(R.id.rateCatChange);
        Steps.choose(R.id.tv_account_number, 0);
        Steps.choose(R.id.tv_request_cat_type, 1);
        // The date dialog's calendar can't be built under Robolectric (its legacy CalendarView
        // rejects the minimum date); the person's choice reaches the screen as the dialog hands it on.
        ((DatePickerDialog.OnDateSetListener) a).onDateSet(null, 2027, 0, 15);
        App.click(R.id.iv_req_doc1_first_page_uploader); // the ID's two pages photographed
        Steps.photo(a);
        App.click(R.id.iv_req_doc1_last_page_uploader);
        Steps.photo(a);
        // their PDF is saved under Downloads, and the storage permission is asked for
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
        App.click(R.id.required_doc2_pdf);
        App.click(R.id.iv_req_doc2_first_page_uploader);
        Steps.pick(a, "use.pdf");
        App.click(R.id.reqdoc2_delete_first); // the picked PDF deleted: Submit asks for it again
        App.click(R.id.tv_step1_proceed);
        assertTrue(App.screen(), App.screen().contains("Please upload an image"));
        App.tap("Close");
        App.click(R.id.iv_req_doc2_first_page_uploader);
        Steps.pick(a, "use.pdf");
        App.click(R.id.reqdoc1_delete_second); // the ID's back deleted: Submit asks for the ID again
        App.click(R.id.tv_step1_proceed);
        assertTrue(App.screen(), App.screen().contains("Please upload an image"));
        App.tap("Close");
        App.click(R.id.iv_req_doc1_last_page_uploader); // the ID photographed again, back first
        Steps.photo(a);
        App.click(R.id.iv_req_doc1_first_page_uploader);
        Steps.photo(a);
        App.click(R.id.iv_req_doc1_last_page_uploader); // the back taken once more: the front is asked for again
        Steps.photo(a);
        App.click(R.id.tv_step1_proceed);
        assertTrue(App.screen(), App.screen().contains("Please upload an image"));
        App.tap("Close");
        App.click(R.id.iv_req_doc1_first_page_uploader);
        Steps.photo(a);
        App.click(R.id.save_button);
        App.click(R.id.tv_step1_proceed);
        App.settle(2000);
        assertTrue(App.screen(), App.screen().matches("(?s).*Your rate category change request has been submitted. Reference number: 5\\d{5}\n.*"));
        assertTrue(Steps.document("11").contains("pages: 2")); // the stand-in has them as one PDF
        App.signIn("ali@mail.example", "Ali@2024"); // the sent form's draft is offered no more
        assertFalse(App.screen(), App.screen().contains("unfinished request for Rate category change"));
    }

    @Test
    @Config(shadows = Steps.Pdf.class)
    public void aChangeThatAsksOneDocumentSendsItsPhotographedPages() {
        Steps.services();
        Steps.withoutDocument("31", () -> { // the server asks for the ID alone
            Activity a = Steps.open(R.id.rateCatChange);
            Steps.choose(R.id.tv_account_number, "100000000004");
            Steps.choose(R.id.tv_request_cat_type, 1);
            ((DatePickerDialog.OnDateSetListener) a).onDateSet(null, 2027, 0, 15);
            App.click(R.id.iv_req_doc1_first_page_uploader);
            Steps.photo(a);
            App.click(R.id.iv_req_doc1_last_page_uploader);
            Steps.photo(a);
            App.click(R.id.tv_step1_proceed);
            App.settle(2000);
            assertTrue(App.screen(), App.screen().contains("Your rate category change request has been submitted."));
            assertTrue(Steps.document("11").contains("pages: 2"));
        });
    }

    @Test
    @Config(shadows = Steps.Pdf.class)
    public void aSavedChangeIsOfferedOnTheHomeAndReopensFilled() {
        Steps.services();
        Activity a = Steps.open(R.id.rateCatChange);
        Steps.choose(R.id.tv_account_number, 0);
        ((DatePickerDialog.OnDateSetListener) a).onDateSet(null, 2027, 0, 15);
        App.click(R.id.iv_req_doc1_first_page_uploader); // the ID photographed, then deleted
        Steps.photo(a);
        App.click(R.id.iv_req_doc1_last_page_uploader);
        Steps.photo(a);
        App.click(R.id.reqdoc1_delete_first);
        App.click(R.id.save_button);
        Steps.draft("Rate category change");
        assertTrue(App.screen(), App.current instanceof RateCategoryChangeActivity && App.screen().contains("15-01-2027"));
        assertTrue(App.screen(), App.screen().contains("Account number\n  100000000001") && App.screen().contains("Effective date\n  15-01-2027")
                && !App.screen().contains("Upload PDF")); // the deleted ID's pages aren't kept
        App.click(R.id.required_doc1_pdf); // saved without documents, a document takes a PDF
        assertTrue(App.screen(), App.screen().contains("Upload PDF"));
    }

    @Test
    public void rejectedChangeIsResubmittedWithTheRejectedDocumentAgain() {
        Steps.services();
        Activity a = Steps.open(R.id.followup);
        Steps.choose(R.id.tv_service_type, "Rate category change");
        Steps.choose(R.id.tv_application_Number, "480033");
        App.click(R.id.btn_resubmit);
        a = App.follow();
        App.settle(1500);
        assertTrue(App.screen(), App.screen().contains("4000000002") && App.screen().contains(Seed.date("2027-01-01", "dd-MM-yyyy")));
        // Its bar: no tick (nothing to save), the star marks it, the about icon opens the survey sheet; the back arrow leaves (at the end).
        assertEquals(View.GONE, a.findViewById(R.id.save_button).getVisibility());
        App.click(R.id.right_button2);
        assertTrue(a.findViewById(R.id.right_button2).isSelected());
        assertTrue(App.aboutOpensTheSurvey());
        App.tap("Close");
        App.click(R.id.reqdoc2_delete_first);
        App.click(R.id.required_doc2_pdf);
        App.click(R.id.iv_req_doc2_first_page_uploader);
        Steps.pick(a, "use-2027.pdf");
        App.click(R.id.tv_step1_proceed);
        App.settle(2000);
        assertTrue(App.screen(), App.screen().contains("Your request has been resubmitted. Reference number:   480033"));
        assertFalse(a.isFinishing());
        App.click(R.id.left_button);
        assertTrue(a.isFinishing());
    }
}
