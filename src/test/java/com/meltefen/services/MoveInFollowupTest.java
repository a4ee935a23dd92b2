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
    public void rejectedMoveInIsPreviewedAndResubmittedWithANewDocument() {
        Steps.services();
        Activity followup = Steps.open(R.id.followUpServiceActivation);
        App.type(R.id.et_refference_no, "480017");
        App.click(R.id.btn_search);
        App.settle(1500);
        String day = Seed.date("2026-11-20", "dd-MM-yyyy"); // applied on the day it moves in, both in one form
        assertTrue(App.screen(), App.screen().contains("Date submitted\n  " + day + "\n  Move in date\n  " + day + "\n") && App.screen().contains("Rejected\n")
                && App.screen().contains("The tenancy contract is not readable"));
        App.click(R.id.btn_edit);
        Activity reject = App.follow();
        App.settle(1500);
        App.click(R.id.ll_application_layout);
        App.follow();
        assertTrue(App.screen(), App.screen().contains("Al Noor Tower") && App.screen().contains("English"));
        assertTrue(App.screen(), App.screen().contains("Building\n  Al Noor Tower") && App.screen().contains("Preferred language\n  English"));
        App.current = reject;
        App.click(R.id.btn_tl_fp_gallery);
        App.click(R.id.btn_tl_fp_gallery);
        Steps.pick(reject, "eid-new.pdf");
        App.click(R.id.tv_submit);
        App.settle(1500);
        assertTrue(App.screen(), App.screen().contains("Your request has been submitted. Reference number: 480017"));
        Steps.tap("OK");
        Steps.resume(followup);
        assertTrue(App.screen(), App.screen().contains("Resubmitted\n"));
    }
}
