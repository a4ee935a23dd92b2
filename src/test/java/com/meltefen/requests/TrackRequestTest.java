/*
 * Tests the guest request tracker. The track helper opens the guest home, taps the tile at adapter
 * position 5 to start the tracking activity, picks a request type, types a reference and submits.
 * The tests then read the result card for a completed service activation and an in-progress
 * clearance certificate. They also correct a rejected move-in with the code written to the
 * applicant's outbox file, and search again after cancelling either the code dialog or the form.
 * The last test sees the error panel for an unknown reference.
 */
package com.meltefen.requests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meltefen.App;
import com.meltefen.R;
import com.meltefen.Seed;
import com.meltefen.activities.MoveInRejectRequestActivity;
import com.meltefen.activities.TrackRequestActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Paths;

/** A guest tracks a request from the guest home's tile. */
@RunWith(RobolectricTestRunner.class)
public class TrackRequestTest {

    /** Guest home, the Track tile, a request type and a reference number. */
    static void track(String type, String ref) {
        App.guestHome();
        RecyclerView tiles = App.current.findViewById(R.id.rv_guestServices);
        // Position 5 of the guest tiles opens the tracker. findViewHolderForAdapterPosition
        // returns null if that position has not been laid out, so the test fails on this line in
        // that case.
        tiles.findViewHolderForAdapterPosition(5).itemView.performClick();
        assertTrue(App.follow() instanceof TrackRequestActivity);
        App.click(R.id.tv_req_type);
        App.pick(type);
        App.type(R.id.et_refference_no, ref);
        App.click(R.id.btn_track_submit);
        App.settle(2000);
    }

    @Test
    public void guestTracksAServiceActivation() {
        track("Service activation", "500001");
        assertEquals(View.VISIBLE, App.current.findViewById(R.id.cv_result).getVisibility());
        assertEquals("500001", Ui.text(R.id.tv_refference_no));
        assertEquals("Completed", Ui.text(R.id.tv_status));
        assertTrue(App.aboutOpensTheSurvey());
    }

    @Test
    public void guestTracksAClearanceCertificate() {
        track("Clearance certificate", "490101");
        assertEquals("490101", Ui.text(R.id.tv_refference_no));
        // Seed.date renders the seeded applied date in the dd-MM-yyyy pattern the screen shows.
        assertEquals(Seed.date("2026-12-08", "dd-MM-yyyy"), Ui.text(R.id.tv_applied_date));
        assertEquals("In Progress", Ui.text(R.id.tv_status));
    }

    @Test
    public void aRejectedMoveInIsCorrectedWithTheCodeSentToTheApplicant() throws Exception {
        track("Service activation", "490103");
        Ui.shows("Rejected");
        Ui.shows("The Emirates ID copy is not readable");
        App.click(R.id.btn_edit);
        App.settle(1500);
        // The code is read from the outbox file named after the applicant's mobile number, and it
        // is the message's last space-separated word. For example, a message ending in " 482913"
        // puts 482913 into the dialog.
        String text = new String(Files.readAllBytes(Paths.get("target/outbox/0524445556")));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_otp)).setText(text.substring(text.lastIndexOf(' ') + 1));
        App.tap("Submit");
        assertTrue(App.follow() instanceof MoveInRejectRequestActivity);
    }

    @Test
    public void aSearchAfterTheCodeDialogIsCancelledFindsTheRequestAgain() {
        track("Service activation", "490103");
        App.click(R.id.btn_edit);
        App.settle(1500);
        // Cancelling the code dialog must leave the form as it was. Submitting again without
        // choosing the type once more then finds the same request.
        App.tap("Cancel");
        App.click(R.id.btn_track_submit);
        App.settle(2000);
        assertEquals(View.VISIBLE, App.current.findViewById(R.id.cv_result).getVisibility());
        assertEquals("490103", Ui.text(R.id.tv_refference_no));
    }

    @Test
    public void aSearchAfterCancelAsksForTheRequestType() {
        track("Service activation", "500001");
        // After the form's cancel, submitting with only a reference must flag the request type as
        // missing.
        App.click(R.id.btn_track_cancel);
        App.type(R.id.et_refference_no, "500001");
        App.click(R.id.btn_track_submit);
        assertEquals("Please select Request type", String.valueOf(((TextView) App.current.findViewById(R.id.tv_req_type)).getError()));
    }

    @Test
    public void anUnknownReferenceShowsTheErrorPanel() {
        track("Service activation", "123");
        // An unknown reference shows the error panel.
        assertEquals(View.VISIBLE, App.current.findViewById(R.id.ll_error_layout).getVisibility());
    }
}
