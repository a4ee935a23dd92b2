/*
 * Robolectric tests of the Services menu that sign in, tap through screens and check what each
 * screen shows. The Steps and App helpers share App.current as the screen that taps and
 * App.screen() act on, and App.follow() moves it to the activity a tap started. In the last test,
 * a draft saved in one sign-in must be offered by the home at the next sign-in.
 */
package com.meltefen.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.meltefen.App;
import com.meltefen.R;
import com.meltefen.activities.NewUserActivity;
import com.meltefen.activities.Services.ServiceActivationReqActivity;
import com.meltefen.activities.Services.ServiceCardMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServiceMenuTest {

    @Test
    public void serviceCardListsEachLineOnceAndStartsTheService() {
        // Signs in as Ali and taps drawer row 4, Services; the returned home activity is not
        // needed here.
        Steps.services();
        App.click(R.id.applyServiceActivation);
        App.settle(1500);
        // The card is followed by hand rather than through Steps.open, which would tap its start
        // before the card could be checked.
        Activity card = App.follow();
        App.settle(500);
        assertTrue(card instanceof ServiceCardMainActivity);
        assertTrue(App.screen(), App.screen().startsWith("ServiceCardMainActivity:\n  Services\n")); // the bar's title
        assertFalse(card.findViewById(R.id.right_button2).isShown()); // no favourite's star
        ExpandableListAdapter lines = ((ExpandableListView) card.findViewById(R.id.expanded_menu_ID)).getExpandableListAdapter();
        assertEquals("Required documents", lines.getGroup(0));
        // Child 1 of group 0 is the second row under the first heading.
        assertEquals("Tenancy contract", lines.getChild(0, 1));
        App.click(R.id.tv_startService);
        assertTrue(App.follow() instanceof ServiceActivationReqActivity);
    }

    @Test
    public void aNewUserSeesOnlyTheServicesWithoutAnAccount() {
        Activity a = App.signIn("sara@mail.example", "Sara@2024");
        assertTrue(a instanceof NewUserActivity);
        ((ListView) a.findViewById(R.id.lv_drawer)).performItemClick(null, 4, 4);
        App.settle(500);
        // The trailing newline makes each check match a whole row, not part of a longer title.
        assertTrue(App.screen(), App.screen().contains("Move in\n"));
        assertFalse(App.screen(), App.screen().contains("Meter testing\n"));
        Steps.open(R.id.applyServiceActivation);
        // no partner number field, nor its label; the ID number with its label
        assertTrue(App.screen(), App.screen().contains("Step 3\n  Premise identification\n  Please select\n  Premise number\n  Purpose of use\n  ID type\n  ID number\n"));
    }

    @Test
    public void aStartedMoveInIsSavedAsADraftThatTheHomeOffers() {
        Activity menu = Steps.services();
        Steps.open(R.id.noLiability); // a no-liability request taken to its second step first
        Steps.choose(R.id.tv_existing_customer, "Yes");
        App.type(R.id.et_id_number, "784-1985-1234567-1");
        App.type(R.id.et_acc_number, "100000000002");
        App.click(R.id.tv_step1_proceed);
        App.settle(2000);
        assertTrue(App.screen(), App.screen().contains("Hassan"));
        // Making the home current again lets the next tap reach the Services menu, while the
        // no-liability screen stays open underneath.
        App.current = menu;
        Steps.open(R.id.applyServiceActivation);
        Steps.choose(R.id.tv_premise_identification, 0);
        App.type(R.id.et_premise_number, "4100000003");
        App.click(R.id.save_button);
        App.settle(1500);
        assertTrue(App.screen(), App.screen().contains("Your data saved."));
        // Signs in again and accepts the home's offer; the reopened form must hold the premise
        // number saved above.
        Activity home = Steps.draft("Move in");
        assertTrue(App.screen(), App.current instanceof ServiceActivationReqActivity && App.screen().contains("4100000003"));
        App.current = home; // back on the home, the offer is turned down
        App.click(R.id.omni_no);
        assertFalse(App.screen(), App.screen().contains("unfinished request"));
    }
}
