/*
 * Checks the follow-up of other service requests: each test signs in, opens the follow-up screen
 * through the shared followup helper and picks a service type. It then either opens a rejected
 * application and its resubmission, or finds no applications for that type.
 */
package com.meltefen.requests;

import static org.junit.Assert.assertTrue;

import com.meltefen.App;
import com.meltefen.R;
import com.meltefen.activities.Services.ActivityFollowupOtherServices;
import com.meltefen.activities.Services.RateCategoryRejectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The other-services follow-up: a service type, one of the customer's applications, its state. */
@RunWith(RobolectricTestRunner.class)
public class FollowupTest {

    /**
     * Leaves the follow-up screen with the given type chosen; the closing settle gives the screen
     * time to show that type's applications before callers read it.
     */
    static void followup(String email, String password, String type) {
        Ui.services(email, password);
        Ui.open("Service request follow-up");
        assertTrue(App.current instanceof ActivityFollowupOtherServices);
        App.click(R.id.tv_service_type);
        App.pick(type);
        App.settle(1500);
    }

    @Test
    public void aRejectedRequestOpensItsResubmission() {
        followup("ali@mail.example", "Ali@2024", "Rate category change");
        App.click(R.id.tv_application_Number);
        App.pick("490102");
        App.settle(1500);
        Ui.shows("Rejected");
        Ui.shows("Notification number\n  300045871");
        // For the rejected application, resubmitting must start the rate category rejection
        // screen, which App.follow returns.
        App.click(R.id.btn_resubmit);
        assertTrue(App.follow() instanceof RateCategoryRejectActivity);
    }

    @Test
    public void aServiceWithoutApplicationsSaysSo() {
        followup("mona@mail.example", "Mona@2024", "Temporary connection");
        // Mona has no temporary connection applications, so a no-records dialog shows and must be
        // closed first.
        Ui.shows("No records were found");
        App.tap("Close");
        App.click(R.id.tv_application_Number);
        assertTrue(App.screen(), App.screen().endsWith("dialog:\n  Please select\n")); // no numbers to pick
    }
}
