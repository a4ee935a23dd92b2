/*
 * Robolectric tests of the signed-in home and its neighbours: the first account's bill split,
 * switching business partners, favourites chosen in the editor and opened from the home, and the
 * results of the search screen. A new user linking a business partner, or taking over an earlier
 * one, is covered as well. Each test signs in at its start and drives the UI by visible text and
 * view ids through App and Ui. started polls the application's queue of started activities. search
 * replays a result from the search screen into the home by hand, and FriendsTest reuses it.
 */
package com.meltefen.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.meltefen.App;
import com.meltefen.R;
import com.meltefen.activities.AddFriendActivity;
import com.meltefen.activities.AddLinkActivity;
import com.meltefen.activities.Bill.DuplicateBillReqActivity;
import com.meltefen.activities.Bill.GreenBillActivity;
import com.meltefen.activities.Bill.MainBillPaymentActivity;
import com.meltefen.activities.FavoriteActivity;
import com.meltefen.activities.FilterActivity;
import com.meltefen.activities.LoginRegister.ProfileActivity;
import com.meltefen.activities.Services.ActivityFollowupOtherServices;
import com.meltefen.activities.Services.ClearenceCertificateReqActivity;
import com.meltefen.activities.Services.MeterShiftingMainActivity;
import com.meltefen.activities.Services.MeterTestingActivity;
import com.meltefen.activities.Services.NoLiabilityCertificateActivity;
import com.meltefen.activities.Services.OwnershipChangeMainActivity;
import com.meltefen.activities.Services.PermDisconnectionMainActivity;
import com.meltefen.activities.Services.RateCategoryChangeActivity;
import com.meltefen.activities.Services.RefundRequestActivity;
import com.meltefen.activities.Services.ServiceActivationFollowupActivity;
import com.meltefen.activities.Services.ServiceActivationReqActivity;
import com.meltefen.activities.Services.ServiceShiftingMainActivity;
import com.meltefen.activities.Services.TemporaryConnectionMainActivity;
import com.meltefen.activities.Services.TransferringAmountActivity;
import com.meltefen.activities.Dashboard.MainActivity;
import com.meltefen.activities.NewUserActivity;
import com.meltefen.activities.SearchHomeViewActivity;
import com.meltefen.activities.YourVoice.ComplaintsHistoryActivity;
import com.meltefen.activities.YourVoice.ComplaintsReqActivity;
import com.meltefen.fragments.EmergencyFaultHistoryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The signed-in and the new user's homes: accounts, business partners, favourites, search. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void homeShowsTheFirstAccountWithItsBillSplit() {
        // App.signIn returns the activity the sign-in lands on; the new users further down land on
        // NewUserActivity instead.
        assertTrue(App.signIn("ali@mail.example", "Ali@2024") instanceof MainActivity);
        String home = App.screen();
        assertTrue(home.contains("2000001 - Ali Hassan"));
        assertEquals("100000000001", text(R.id.tv_accountNumber));
        // This is the same amount due that the bill summary shows for this account.
        assertEquals("412.75", text(R.id.tv_amountDue));
        // the latest bill: electricity 228.00, water 131.80, sewage 15.80 of 375.60
        assertTrue(home.contains("61%\n  AED 228.0\n  760 kWh"));
        assertTrue(home.contains("35%\n  AED 131.8"));
        assertTrue(home.contains("4%\n  AED 15.8")); // its waste-water part
        assertTrue(((TextView) App.current.findViewById(R.id.tv_sewage)).getCompoundDrawablesRelative()[0] != null); // named by its icon
        assertTrue(home.contains("Pay now"));
        // a partner with no accounts
        App.signIn("khalid@mail.example", "Khalid@2024");
        assertTrue(Ui.shows("2000004 - Khalid Ahmed"));
        // Passing App.screen() as the message puts the whole screen dump into the failure report.
        assertFalse(App.screen(), App.screen().contains("Pay now"));
        assertFalse(App.screen(), App.screen().contains("Something went wrong"));
    }

    @Test
    public void switchingTheBusinessPartnerShowsItsAccounts() {
        App.signIn("ali@mail.example", "Ali@2024");
        // ll_select_bp opens the partner chooser, and Ui.tap finds the partner row and Confirm
        // inside that showing dialog.
        App.click(R.id.ll_select_bp);
        Ui.tap("2000003");
        Ui.tap("Confirm");
        // The partner label has two spaces on each side of the dash, unlike the single spaces in
        // the home header.
        assertEquals("2000003  -  Hassan Trading", text(R.id.tv_partnerNumber));
        assertEquals("100000000004", text(R.id.tv_accountNumber));
        assertTrue(Ui.shows("AED 1456.0")); // its own page, not the first partner's
        // the moved-out account comes last; with money owed on the partner's accounts its certificate waits
        ((ViewPager) App.current.findViewById(R.id.accountPager)).setCurrentItem(1);
        // Settles after the page change so the card fields reflect the new page before they are
        // read.
        App.settle(500);
        assertEquals("100000000005", text(R.id.tv_accountNumber));
        // The certificate button opens a dialog whose amount is asserted as shown, then closed
        // before the next switch.
        App.click(R.id.iv_mov_certificate_btn);
        assertTrue(App.screen().contains("AED 1530.00"));
        Ui.tap("Close");
        // a partner with no accounts: the card keeps nothing of the one before
        App.click(R.id.ll_select_bp);
        ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view)).scrollToPosition(2); // the third partner, below the fold
        // Ui.tap scrolls only the activity's lists, never the dialog's, so the dialog's list is
        // scrolled into place here by hand.
        App.settle(300);
        Ui.tap("2000012");
        Ui.tap("Confirm");
        assertEquals("2000012  -  Hassan Properties", text(R.id.tv_partnerNumber));
        assertFalse(App.screen(), App.screen().contains("100000000005") || App.screen().contains("Pay now"));
        // The amount field must read as an empty string instead of keeping the previous partner's
        // figure.
        assertEquals("", text(R.id.tv_amountDue));
        App.click(R.id.ll_select_bp);
        // Switching back to the first partner must restore its account and electricity amount, so
        // the emptied card does not stick.
        Ui.tap("2000001");
        Ui.tap("Confirm");
        assertEquals("100000000001", text(R.id.tv_accountNumber));
        assertTrue(Ui.shows("AED 228.0"));
    }

    @Test
    public void aFavouriteChosenInTheEditorOpensFromTheHomeAndTurnsTheGreenBillOn() {
        App.signIn("ali@mail.example", "Ali@2024");
        Ui.tap("Edit favourites");
        // In the editor, tapping a tile name selects it and tv_done saves the choice. The home is
        // then reopened before the new tile is tapped.
        Ui.next();
        Ui.tap("Green bill");
        App.click(R.id.tv_done);
        App.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Ui.tap("Green bill");
        assertTrue(Ui.next() instanceof GreenBillActivity);
        assertTrue(App.screen(), App.screen().contains("GreenBillActivity:\n  Business partner number: 2000001\n")); // named once
        // the bar shows only its close and star buttons, and the star toggles the favourite
        ViewGroup bar = (ViewGroup) App.current.findViewById(R.id.title_text).getParent();
        // Collects, in child order, the resource names of the bar's children that isShown reports,
        // each followed by a space. Any other visible button would change the string.
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i).isShown()) shown.append(App.current.getResources().getResourceEntryName(bar.getChildAt(i).getId())).append(' ');
        }
        assertEquals("left_button title_text right_Button ", shown.toString());
        // The selected state is read before the click, so the check holds whether or not the tile
        // was already starred.
        boolean starred = App.current.findViewById(R.id.right_Button).isSelected();
        App.click(R.id.right_Button);
        assertEquals(!starred, App.current.findViewById(R.id.right_Button).isSelected());
        assertTrue(Ui.shows("100000000001\n   : Inactive"));
        // tapIn climbs from the row's text to the first ancestor that contains iv_tick, so this
        // account's tick is the one clicked.
        Ui.tapIn("100000000001", R.id.iv_tick);
        Ui.tap("Update");
        assertTrue(Ui.shows("Green bill is now active for this account"));
        Ui.tap("OK");
        assertTrue(Ui.shows("100000000001\n   : Active"));
    }

    @Test
    public void paymentAndServiceTilesOpenTheirScreensWhenTheServerSaysTheyAreOpen() {
        Activity main = App.signIn("ali@mail.example", "Ali@2024");
        Ui.tap("Edit favourites");
        Ui.next();
        Ui.tap("Pay bills");
        // Both tiles are selected in one editor session before it is saved.
        Ui.tap("Move in");
        App.click(R.id.tv_done);
        main = App.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Ui.tap("Pay bills");
        assertTrue(started(MainBillPaymentActivity.class));
        Ui.tap("Move in");
        assertTrue(started(ServiceActivationReqActivity.class));
    }

    @Test
    public void afterAServiceCheckAnotherPartnersAccountsShow() {
        App.signIn("ali@mail.example", "Ali@2024");
        Ui.tap("Edit favourites");
        Ui.next();
        Ui.tap("Move in");
        App.click(R.id.tv_done);
        App.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Ui.tap("Move in");
        assertTrue(started(ServiceActivationReqActivity.class));
        // Right after the service tile's check, a partner switch must still refresh the card to
        // 2000003's first account.
        App.click(R.id.ll_select_bp);
        Ui.tap("2000003");
        Ui.tap("Confirm");
        assertEquals("100000000004", text(R.id.tv_accountNumber));
        App.click(R.id.ll_select_bp);
        Ui.tap("2000001");
        Ui.tap("Confirm");
    }

    @Test
    public void accountInfoShowsTheShownAccountAfterAPartnerSwitch() {
        App.signIn("ali@mail.example", "Ali@2024");
        App.click(R.id.ll_select_bp);
        Ui.tap("2000003");
        Ui.tap("Confirm");
        assertTrue(Ui.shows("AED 1456.0"));
        ((ViewPager) App.current.findViewById(R.id.accountPager)).setCurrentItem(1);
        // The partner's second page is left showing before the switch back, so the info dialog
        // must follow the account now shown.
        App.settle(500);
        App.click(R.id.ll_select_bp);
        Ui.tap("2000001");
        Ui.tap("Confirm");
        App.click(R.id.iv_account_info);
        // The dialog's own tv_accountNumber is read through the latest dialog, because the
        // activity holds a view with the same id.
        assertEquals("100000000001", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_accountNumber)).getText().toString());
    }

    /** Whether the app starts the activity within a while (its screen belongs to another job). */
    private static boolean started(Class<?> activity) {
        // Polls up to 100 times, settling 100 between tries. The first intent found decides the
        // result even when it names another activity; false comes only when none arrives.
        for (int i = 0; i < 100; i++) {
            // getNextStartedActivity removes the intent from the queue, so each call sees the next
            // one.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) return next.getComponent().getClassName().equals(activity.getName());
            App.settle(100);
        }
        return false;
    }

    @Test
    public void eachResultOfTheSearchScreenOpensItsScreen() {
        Activity main = App.signIn("ali@mail.example", "Ali@2024");
        // results the home shows in place of its dashboard, each by a text of its screen
        String[][] shown = {{"Bill summary", "My accounts"}, {"Contact us", "Head Office"}, {"App settings", "Reset display settings"},
                {"Report a fault", "Your fault reports"}, {"Report emergency fault", "Your fault reports"},
                {"Service type", "Connect for an event"}, {"Friends list", "Pay a friend's bill"}};
        // Each pair is a result label and a text of the dashboard page it opens. The home is
        // reopened after each result so the next search starts from a fresh MainActivity.
        for (String[] result : shown) {
            search(main, result[0]);
            assertTrue(result[0], Ui.shows(result[1]));
            main = App.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        }
        // results that start their own screen
        Object[][] opened = {{"Edit profile", ProfileActivity.class}, {"Current bill", MainBillPaymentActivity.class},
                {"Pay bills", MainBillPaymentActivity.class}, {"Other services follow-up", ActivityFollowupOtherServices.class},
                {"Duplicate bill", DuplicateBillReqActivity.class}, {"Add friend", AddFriendActivity.class},
                {"Friends payment history", FilterActivity.class}, {"Move out", ClearenceCertificateReqActivity.class},
                {"Move in follow-up", ServiceActivationFollowupActivity.class}, {"Emergency fault history", EmergencyFaultHistoryActivity.class},
                {"Complaint", ComplaintsReqActivity.class}, {"Complaint history", ComplaintsHistoryActivity.class},
                {"Edit favourites", FavoriteActivity.class}, {"Refund request", RefundRequestActivity.class},
                {"No liability certificate", NoLiabilityCertificateActivity.class}, {"Transfer amount", TransferringAmountActivity.class},
                {"Rate category change", RateCategoryChangeActivity.class}, {"Ownership change", OwnershipChangeMainActivity.class},
                {"Meter testing", MeterTestingActivity.class}, {"Meter shifting", MeterShiftingMainActivity.class},
                {"Service shifting", ServiceShiftingMainActivity.class}, {"Permanent disconnection", PermDisconnectionMainActivity.class},
                {"Temporary connection", TemporaryConnectionMainActivity.class}, {"Service request follow-up", ActivityFollowupOtherServices.class}};
        // Only the started intent's class is checked here, and the home is not reopened, so main
        // stays the same activity throughout.
        for (Object[] result : opened) {
            search(main, (String) result[0]);
            assertTrue((String) result[0], started((Class<?>) result[1]));
        }
    }

    /** From the home's search button: finds a result, taps it, and the search screen hands it back to the home. */
    public static void search(Activity main, String result) {
        // The search screen is started for a result. Its request is taken from the home's shadow
        // so its intent can be opened and answered by hand.
        App.click(R.id.search_button);
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        // Drains the plain started-activity queue so a later started check does not see the search
        // screen's intent.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the search screen, opened here
        }
        App.open(started.intent);
        // The last character is left off, so "Move out" is typed as "Move ou". The field is itself
        // a TextView, and with the full text Ui.find could match the field instead of the result
        // row.
        App.type(R.id.et_search, result.substring(0, result.length() - 1));
        App.settle(500);
        Ui.tap(result);
        Activity search = App.current;
        // The tap must finish the search screen. Its result code and intent are then delivered to
        // the home through receiveResult, as the framework would on return.
        assertTrue(search instanceof SearchHomeViewActivity && search.isFinishing());
        shadowOf(main).receiveResult(started.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        // Points App.current back at the home; otherwise the finished search screen would stay
        // current for the next taps.
        App.current = main;
    }

    @Test
    public void eachResultOfTheHomesSearchOpensInTheDashboard() {
        App.signIn("ali@mail.example", "Ali@2024");
        String[][] results = {{"Report a fault", "Your fault reports"}, {"Report emergency fault", "Your fault reports"},
                {"Track your request", "Your fault reports"}, {"Service type", "Connect for an event"},
                {"Other services follow-up", "Connect for an event"}, {"Contact us", "Head Office"},
                {"Settings", "Reset display settings"}, {"Call customer care", "Payment kiosks"}, {"Our offices", "Payment kiosks"}};
        for (String[] result : results) {
            // Each result starts from item_home and types the same shortened prefix as in search.
            App.click(R.id.item_home);
            App.type(R.id.et_search, result[0].substring(0, result[0].length() - 1));
            App.settle(500);
            Ui.tap(result[0]);
            // Several results share a page; for example, both fault entries and "Track your
            // request" expect the fault-report list.
            assertTrue(result[0], Ui.shows(result[1]));
        }
    }

    @Test
    public void aNewUserLinksABusinessPartnerAfterTheChecks() {
        // This user's sign-in is expected to land on NewUserActivity rather than the home.
        assertTrue(App.signIn("zayed@mail.example", "Zayed@2024") instanceof NewUserActivity);
        Ui.tap("Link account");
        assertTrue(Ui.next() instanceof AddLinkActivity);
        assertTrue(App.screen(), App.screen().contains("account.\n  Business partner number\n  ID type\n"));
        // Submitting with nothing entered puts the error on the partner-number field before any
        // other check.
        App.click(R.id.tv_submit);
        assertEquals("Please enter the business partner number", ((TextView) App.current.findViewById(R.id.et_business_number)).getError().toString());
        App.type(R.id.et_business_number, "0002000002");
        App.click(R.id.tv_id_type);
        Ui.tap("Emirates ID");
        // This ID differs in its last digit from the accepted one below and is refused with a
        // mismatch dialog.
        App.type(R.id.et_id_number, "784-1978-1112223-4");
        App.click(R.id.tv_submit);
        assertTrue(Ui.shows("The ID does not match the business partner's records"));
        Ui.tap("Close");
        App.type(R.id.et_id_number, "784-1978-1112223-3");
        App.click(R.id.tv_submit);
        Ui.tap("OK");
        assertTrue(Ui.next() instanceof MainActivity);
        assertTrue(Ui.shows("2000002 - Omar Saleh"));
        // The partner number was typed with leading zeros, yet it shows as 2000002, followed by
        // its first account.
        assertEquals("100000000003", text(R.id.tv_accountNumber));
    }

    @Test
    public void aNewUserTakesOverTheBusinessPartnerOfTheirEarlierSignIn() {
        App.signIn("reem@mail.example", "Reem@2024");
        // The screen first shows the mail address of the earlier sign-in, which differs from the
        // address signed in with.
        assertTrue(Ui.shows("reem.a@mail.example"));
        Ui.tap("Transfer to UAE PASS");
        Ui.tap("Yes");
        assertTrue(Ui.next() instanceof MainActivity);
        assertTrue(Ui.shows("2000008 - Reem Nasser"));
        assertEquals("100000000006", text(R.id.tv_accountNumber));
    }

    /**
     * Reads a TextView on App.current by id. It throws ClassCastException for another view type
     * and NullPointerException when the id is absent.
     */
    private static String text(int id) {
        return ((TextView) App.current.findViewById(id)).getText().toString();
    }
}
