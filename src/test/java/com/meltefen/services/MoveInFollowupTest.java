/*
 * One Robolectric test follows rejected move-in 480017 through two languages. In Arabic it checks
 * the document names and the preview's choices. The user then signs in again, switches to English
 * in Settings, and checks the dates, the Rejected status and the rejection reason. Next it
 * previews the English building and language, attaches a new ID document on the rejected form and
 * resubmits. Finally it resumes the earlier follow-up screen to see the status turn to
 * Resubmitted.
 */
package com.meltefen.services;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.meltefen.App;
import com.meltefen.R;
import com.meltefen.Seed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MoveInFollowupTest {

    @Test
    public void rejectedMoveInIsPreviewedInArabicAndInEnglishAndResubmittedWithANewDocument() {
        App.guestHome(R.id.bt_arabic); // Arabic chosen at the first launch names the documents and the preview's choices in Arabic
        // Steps.edit then opens the rejected request's form, whose document list is read next.
        Steps.followup("480017");
        Steps.edit();
        assertTrue(App.screen(), App.screen().contains("  الهوية الإماراتية\n  عرض المستند\n  عقد الإيجار\n"));
        App.click(R.id.ll_application_layout);
        App.follow();
        assertTrue(App.screen(), App.screen().contains("نوع العميل\n  مستأجر\n  نوع الفئة\n  سكني\n  الفئة الفرعية\n  شقة\n")
                && App.screen().contains("نوع الهوية\n  الهوية الإماراتية\n") && App.screen().contains("الإمارة\n  الشارقة\n  المدينة\n  الذيد\n"));
        App.signIn("ali@mail.example", "Ali@2024"); // then English, switched in Settings
        App.click(R.id.item_settings);
        App.click(R.id.english_btn);
        // نعم is the confirm button of the language switch dialog.
        App.tap("نعم");
        App.follow();
        Activity followup = Steps.followup("480017");
        // Both the submitted date and the move-in date must show this same day.
        String day = Seed.date("2026-11-20", "dd-MM-yyyy"); // applied on the day it moves in, both in one form
        assertTrue(App.screen(), App.screen().contains("Date submitted\n  " + day + "\n  Move in date\n  " + day + "\n") && App.screen().contains("Rejected\n")
                && App.screen().contains("The tenancy contract is not readable"));
        Activity reject = Steps.edit();
        App.click(R.id.ll_application_layout);
        App.follow();
        assertTrue(App.screen(), App.screen().contains("Al Noor Tower") && App.screen().contains("English"));
        assertTrue(App.screen(), App.screen().contains("Building\n  Al Noor Tower") && App.screen().contains("Preferred language\n  English"));
        // The preview was followed, so the helpers are pointed back at the rejected form before
        // its buttons are clicked.
        App.current = reject;
        App.click(R.id.btn_tl_fp_gallery);
        App.click(R.id.btn_tl_fp_gallery);
        Steps.pick(reject, "eid-new.pdf");
        App.click(R.id.tv_submit);
        App.settle(1500);
        assertTrue(App.screen(), App.screen().contains("Your request has been submitted. Reference number: 480017"));
        Steps.tap("OK");
        // The follow-up activity kept from earlier is resumed so it reloads and shows the new
        // status.
        Steps.resume(followup);
        assertTrue(App.screen(), App.screen().contains("Resubmitted\n"));
    }
}
