/*
 * Runs the complaint, suggestion, emergency-fault, enquiry and track-request flows end to end
 * against the backend. Some tests sign in and use the drawer's "your voice" menu; others go
 * through the guest home's tiles. Each test starts from a fresh process, drives the screens
 * through the App and Screens helpers, and reads the outcome from the screen text, from field
 * errors, and from the backend's stored requests, reached either by reflection or through Pay. The
 * private helpers fill the guest enquiry form, reach the signed-in menu, open one of its rows, and
 * set up a guest emergency report with Ajman picked.
 */
package com.meltefen.yourvoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;
import com.google.android.material.textfield.TextInputLayout;

import com.lanridor.customerpulsesurvey.view.RoundedWebView;
import com.meltefen.App;
import com.meltefen.R;
import com.meltefen.accounts.Ui;
import com.meltefen.activities.YourVoice.EmergencyRequestActivity;
import com.meltefen.activities.YourVoice.EnquiryRequestActivity;
import com.meltefen.payments.Pay;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Complaints, enquiries, emergencies and suggestions, with the vendor's lookups and tickets. */
@RunWith(RobolectricTestRunner.class)
public class YourVoiceTest {

    @Before
    public void start() {
        // Runs before every test, so no session, account choice or screen from an earlier test
        // carries over. Lists can still hold reports from other tests, which is why the history
        // tests scroll to their row.
        Screens.freshProcess();
    }

    /** The guest home's enquiry form, filled as a guest would. */
    private static void fillEnquiry(String account) {
        // Fails at once if the tile opened some other screen, rather than failing later on a
        // missing field.
        assertTrue(App.current instanceof EnquiryRequestActivity);
        Screens.pick(R.id.tv_services, "Electricity");
        Screens.pick(R.id.tv_regions, "Sharjah");
        Screens.pick(R.id.tv_service_centre, "Sharjah Office");
        Screens.pick(R.id.tv_complaints, "Billing");
        Screens.pick(R.id.tv_category, "Bill dates");
        App.type(R.id.et_customer_name, "Omar Saleh");
        App.type(R.id.et_email_address, "omar@mail.example");
        App.type(R.id.et_mobile_number, "0551234567");
        // The account is typed last and may be "", which leaves the optional account field empty;
        // the refusal test passes an unknown twelve-digit number instead.
        App.type(R.id.et_account_number, account);
        App.type(R.id.et_details_text, "When is my bill issued?");
    }

    /** A field as a person reads it: the name its TextInputLayout floats above it, then its value. */
    private static String named(int id) {
        TextView field = App.current.findViewById(id);
        // Two levels up, because TextInputLayout puts its EditText inside an inner frame, not
        // directly inside itself.
        View box = (View) field.getParent().getParent();
        // A field that is not inside a TextInputLayout gives an empty name, for example ":
        // 0551234567".
        return (box instanceof TextInputLayout ? ((TextInputLayout) box).getHint() : "") + ": " + field.getText();
    }

    /** Signs in and opens the drawer's "your voice" menu; returns the signed-in home. */
    private static Activity yourVoice() {
        App.signIn("ali@mail.example", "Ali@2024");
        ((ListView) App.current.findViewById(R.id.lv_drawer)).performItemClick(null, 6, 6);
        // Gives the drawer's click time to open the menu before the current activity is returned
        // as the home.
        App.settle(1000);
        return App.current;
    }

    /** Opens a row of the "your voice" menu. */
    private static void open(Activity home, int row) {
        // Makes the home current again, because an earlier open may have left another screen
        // current; the row id is then clicked on the home's menu.
        App.current = home;
        App.click(row);
        // follow and settle make the opened screen current and give its requests time to answer
        // before the test reads it.
        App.follow();
        App.settle(2500);
    }

    @Test
    public void complaintIsFiledForAnAccountAndListedInItsHistory() {
        Activity home = yourVoice();
        // App.screen() is also the failure message, so a failed check prints the whole screen. The
        // menu title must be followed directly by the Complaint row.
        assertTrue(App.screen(), App.screen().contains("  Your voice\n  Complaint"));
        open(home, R.id.complaints);
        // One star on the bar, the favourite's (right_button2): right_Button shows no image.
        assertNull(((ImageView) App.current.findViewById(R.id.right_Button)).getDrawable());
        Screens.pick(R.id.tv_account_number, "100000000001");
        // The account's region and office come from its record.
        assertEquals("Sharjah", ((TextView) App.current.findViewById(R.id.tv_regions)).getText().toString());
        Screens.pick(R.id.tv_services, "Water");
        Screens.pick(R.id.tv_service_centre, "Sharjah Office");
        Screens.pick(R.id.tv_complaints, "High bill");
        Screens.pick(R.id.tv_category, "Estimated reading");
        App.type(R.id.et_details_text, "The bill doubled");
        App.type(R.id.et_email_address, "omar@mail.example");
        App.type(R.id.et_mobile_number, "0551234567");
        App.click(R.id.tv_submit);
        App.settle(2500);
        // The reference number is captured from the confirmation so that the same number can be
        // looked for in the history below.
        Matcher ref = Pattern.compile("Reference number : (\\d+)").matcher(App.screen());
        assertTrue(App.screen(), ref.find());
        // The newest stored request must hold the mobile and e-mail typed above.
        assertTyped();

        open(home, R.id.followUpComplaints);
        String history = App.screen();
        // The history shows the number on one line and its status on the next, and a new complaint
        // is Open.
        assertTrue(history, history.contains(ref.group(1) + "\n  Open"));
    }

    @Test
    public void suggestionTakesItsRegionAndCentreFromTheAccount() {
        Activity home = yourVoice();
        open(home, R.id.suggestions);
        // The second account is in Ajman, unlike the first account's Sharjah, so the region shown
        // proves it came from this account's record.
        Screens.pick(R.id.tv_account_number, "100000000002");
        App.settle(1500);
        assertEquals("Ajman", ((TextView) App.current.findViewById(R.id.tv_regions)).getText().toString());
        Screens.pick(R.id.tv_services, "Electricity");
        App.settle(1500);
        Screens.pick(R.id.tv_service_centre, "Ajman Office");
        App.type(R.id.et_details_text, "A night tariff");
        App.click(R.id.tv_submit);
        App.settle(2500);
        // (?s) lets .* match across the newlines of the screen text.
        assertTrue(App.screen(), App.screen().matches("(?s).*Reference number : \\d+.*"));
    }

    /** Back at "My location" the report asks for the account again; fault types follow the service; the account's sub area is one of the list. */
    @Test
    public void emergencyReportAfterMyLocationAsksForTheAccountAndSendsItsSubArea() throws Exception {
        Activity home = yourVoice();
        // The location permission is granted before the screen opens, so the flow is not held at a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        open(home, R.id.emergencyFault);
        ((EmergencyRequestActivity) App.current).getServiceList();
        App.settle(1500);
        Screens.pick(R.id.tv_account_number, "100000000001");
        App.tap("My location");
        Screens.pick(R.id.tv_services, "Water");
        Screens.pick(R.id.tv_service_centre, "Sharjah Office");
        App.click(R.id.tv_complaints);
        // Clicking the complaint field opens its choices; with Water picked, the electricity fault
        // must not be offered.
        assertFalse(App.screen(), App.screen().contains("Power outage"));
        Screens.pick(R.id.tv_complaints, "Water leak");
        App.type(R.id.et_details_text, "A burst pipe");
        App.click(R.id.tv_submit);
        // The account picked before switching to "My location" no longer counts, so the first
        // submit is refused on the account field.
        assertEquals("Please select an account", Screens.error(R.id.tv_account_number).toString());
        Screens.pick(R.id.tv_account_number, "100000000001");
        App.click(R.id.tv_submit);
        App.settle(2500);
        Matcher ref = Pattern.compile("Reference number : (\\d+)").matcher(App.screen());
        assertTrue(App.screen(), ref.find());
        // the stand-in's ticket: the sub area that the account's lookup gave, "Whole building"
        Class<?> store = Class.forName("backend.Store", true, ClassLoader.getSystemClassLoader());
        Field db = store.getDeclaredField("db");
        Method request = store.getDeclaredMethod("request", String.class);
        db.setAccessible(true);
        request.setAccessible(true);
        // request looks up the stored request by the reference number from the confirmation; its
        // ticket map holds the fields the app sent.
        Object r = request.invoke(db.get(null), ref.group(1));
        Field ticket = r.getClass().getDeclaredField("ticket");
        ticket.setAccessible(true);
        // SubCategory must be the code from the account's lookup, not a value picked on the form.
        assertEquals("6311", ((Map<?, ?>) ticket.get(r)).get("SubCategory"));
    }

    @Test
    public void emergencyFaultHistoryListsEachAccountsReports() {
        Activity home = yourVoice();
        open(home, R.id.followUpEmergencyFault);
        // Scrolls until this number's row is laid out, because rows from other tests may come
        // before it.
        Ui.scrollTo("490001");
        assertTrue(App.screen(), App.screen().contains("490001\n  In Progress"));
        // While the first account has reports, the empty-state layout stays hidden.
        assertEquals(View.GONE, App.current.findViewById(R.id.ll_error_layout).getVisibility());
        // The second account has no reports.
        ((ViewPager) App.current.findViewById(R.id.accountSwitchPager)).setCurrentItem(1);
        // Gives the second page's history request time to answer before the empty-state layout is
        // checked.
        App.settle(2500);
        assertEquals(View.VISIBLE, App.current.findViewById(R.id.ll_error_layout).getVisibility());
    }

    @Test
    public void arabicTrackScreenAndEmergencyFaultHistoryShowTheStatusInArabic() {
        // Enters the guest home through the Arabic button, so every later screen, including the
        // signed-in history, uses Arabic texts.
        App.guestHome(R.id.bt_arabic);
        Screens.tile("تتبّع طلب"); // the guest's track screen first
        // The Arabic label for the same request type that the English track test picks.
        Screens.pick(R.id.tv_req_type, "الإبلاغ عن عطل طارئ");
        App.type(R.id.et_refference_no, "490001");
        App.click(R.id.btn_track_submit);
        App.settle(2000);
        // Report 490001 is in progress, so its status must show in Arabic, not as the English "In
        // Progress".
        assertEquals("قيد التنفيذ", ((TextView) App.current.findViewById(R.id.tv_status)).getText().toString());
        open(yourVoice(), R.id.followUpEmergencyFault);
        Ui.scrollTo("490001"); // the list shows one row here, and another test's reports may come first
        assertTrue(App.screen(), App.screen().contains("490001\n  قيد التنفيذ"));
    }

    @Test
    public void trackScreenFindsAnEmergencyReportByItsNumber() {
        App.guestHome();
        // Report 490001 is already in the data as a power outage that is in progress.
        Screens.tile("Track request");
        Screens.pick(R.id.tv_req_type, "Report emergency fault");
        App.type(R.id.et_refference_no, "490001");
        App.click(R.id.btn_track_submit);
        App.settle(2000);
        assertEquals("490001", ((TextView) App.current.findViewById(R.id.tv_refference_no)).getText().toString());
        // The track screen shows the fault type in the view whose id is tv_move_in_date.
        assertEquals("Power outage", ((TextView) App.current.findViewById(R.id.tv_move_in_date)).getText().toString());
        assertEquals("In Progress", ((TextView) App.current.findViewById(R.id.tv_status)).getText().toString());
    }

    @Test
    public void guestEnquiryGetsATicketNumberAndThePulseSurvey() {
        App.guestHome();
        Screens.tile("Enquiry");
        // "" leaves the optional account field empty, so the guest files without an account.
        fillEnquiry("");
        App.click(R.id.tv_submit);
        App.settle(2500);
        assertTrue(App.screen(), App.screen().matches("(?s).*Thank you.*Reference number : \\d+.*"));
        // The request's survey: the pulse token for the ticket opens the survey page in the bottom sheet.
        WebView survey = ShadowDialog.getLatestDialog().findViewById(com.lanridor.customerpulsesurvey.R.id.bottom_web_view);
        assertTrue(survey instanceof RoundedWebView);
        // The token is 36 characters of hex digits and dashes, the usual printed length of a UUID.
        assertTrue(shadowOf(survey).getLastLoadedUrl().matches("https://pulse\\.utility\\.example/survey/\\?token=[0-9a-f-]{36}"));
        assertTyped();
    }

    @Test
    public void enquiryWithQuotesInItsTextGetsATicketNumber() {
        App.guestHome();
        Screens.tile("Enquiry");
        fillEnquiry("");
        // Retypes the details with double quotes inside them; the request must still reach the
        // backend and come back with a reference number.
        App.type(R.id.et_details_text, "When is my \"green\" bill issued?");
        App.click(R.id.tv_submit);
        App.settle(2500);
        assertTrue(App.screen(), App.screen().matches("(?s).*Reference number : \\d+.*"));
    }

    @Test
    public void enquiryChecksItsFieldsAndShowsTheVendorsRefusal() {
        App.guestHome();
        Screens.tile("Enquiry");
        // An empty submit shows a general message and also sets errors on each required field.
        App.click(R.id.tv_submit);
        assertTrue(App.screen().contains("Please complete all required fields"));
        assertEquals("Please select the service", Screens.error(R.id.tv_services).toString());
        assertEquals("Please enter the name", Screens.error(R.id.et_customer_name).toString());
        // Ten digits, but a prefix the form refuses: the message asks for a valid number.
        App.type(R.id.et_mobile_number, "0591234567");
        App.click(R.id.tv_submit);
        assertEquals("Please enter a valid 10-digit mobile number", Screens.error(R.id.et_mobile_number).toString());

        // The number passes the form's own checks but names no account, so the refusal that
        // follows comes from the backend, not from the form.
        fillEnquiry("999999999999");
        // Filled, each field keeps its name above the value (its TextInputLayout's floating hint).
        assertEquals("Name: Omar Saleh", named(R.id.et_customer_name));
        assertEquals("E-mail: omar@mail.example", named(R.id.et_email_address));
        assertEquals("Mobile number: 0551234567", named(R.id.et_mobile_number));
        assertEquals("Account number (optional): 999999999999", named(R.id.et_account_number));
        App.click(R.id.tv_submit);
        App.settle(2500);
        // The backend's refusal message is shown on the screen as it came.
        assertTrue(App.screen(), App.screen().contains("Account 999999999999 not found"));
    }

    @Test
    public void guestEmergencyTakesItsLocationFromTheAccountAndSendsTheTypedContact() {
        App.guestHome();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Screens.tile("Report an emergency");
        assertTrue(App.current instanceof EmergencyRequestActivity);
        // Typing the account number starts its lookup; the settle gives that lookup time to fill
        // the region.
        App.type(R.id.et_account_number, "100000000001");
        App.settle(2000);
        assertEquals("Sharjah", ((TextView) App.current.findViewById(R.id.tv_regions)).getText().toString());

        App.type(R.id.et_account_number, "999999999998");
        App.settle(2000);
        // The lookup for an unknown account shows this message and clears the typed number.
        assertTrue(App.screen(), App.screen().contains("No account summary is available for this account"));
        assertEquals("", ((TextView) App.current.findViewById(R.id.et_account_number)).getText().toString());

        // Another location: the region is picked from the list. (Robolectric has no location fix,
        // which would load the services list.)
        ((EmergencyRequestActivity) App.current).getServiceList();
        // Switching to "Another location" makes the region a choice from the list instead of a
        // value from the account.
        App.tap("Another location");
        Screens.pick(R.id.tv_services, "Electricity");
        Screens.pick(R.id.tv_regions, "Ajman");
        assertEquals("Ajman", ((TextView) App.current.findViewById(R.id.tv_regions)).getText().toString());
        Screens.pick(R.id.tv_service_centre, "Ajman Office");
        Screens.pick(R.id.tv_complaints, "Power outage");
        // No account is set at this point, so the sub area is picked by hand.
        Screens.pick(R.id.tv_subarea, "Whole building");
        App.type(R.id.et_customer_name, "Omar Saleh");
        App.type(R.id.et_email_address, "omar@mail.example");
        App.type(R.id.et_mobile_number, "0551234567");
        App.click(R.id.tv_submit);
        App.settle(2500);
        assertTrue(App.screen(), App.screen().contains("Reference number : "));
        // The ticket must carry the contact details typed on the form.
        assertTyped();
    }

    /** At another location the region picked stays on screen when an account is typed, as it is the one sent. */
    @Test
    public void guestEmergencyAtAnotherLocationKeepsThePickedRegion() {
        // Leaves the form at "Another location" with Electricity and Ajman picked.
        guestEmergencyInAjman();
        // This account's own region is Sharjah, so a region shown as Sharjah would mean the lookup
        // had overwritten the picked one.
        App.type(R.id.et_account_number, "100000000001");
        App.settle(2000);
        assertEquals("Ajman", ((TextView) App.current.findViewById(R.id.tv_regions)).getText().toString());
    }

    /** Back at "My location" the account's region, office and sub area, which are sent, show again. */
    @Test
    public void guestEmergencyBackAtMyLocationShowsTheAccountsPlace() {
        App.guestHome();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Screens.tile("Report an emergency");
        App.type(R.id.et_account_number, "100000000001");
        App.settle(2000);
        // The account is looked up first, then the form goes to "Another location" and back; the
        // looked-up values must come back, not stay empty.
        App.tap("Another location");
        App.tap("My location");
        assertEquals("Sharjah Sharjah Office Whole building", ((TextView) App.current.findViewById(R.id.tv_regions)).getText()
                + " " + ((TextView) App.current.findViewById(R.id.tv_service_centre)).getText()
                + " " + ((TextView) App.current.findViewById(R.id.tv_subarea)).getText());
    }

    /** Back at "My location" with no account looked up (11 digits), the report asks for the region instead of sending region "0". */
    @Test
    public void guestEmergencyAtMyLocationWithoutTheAccountsLookupAsksForTheRegion() {
        guestEmergencyInAjman();
        Screens.pick(R.id.tv_service_centre, "Ajman Office");
        Screens.pick(R.id.tv_complaints, "Power outage");
        App.tap("My location");
        App.type(R.id.et_customer_name, "Omar Saleh");
        App.type(R.id.et_email_address, "omar@mail.example");
        App.type(R.id.et_mobile_number, "0551234567");
        // Eleven digits, one fewer than the twelve-digit accounts used elsewhere, so no account
        // region is available to send.
        App.type(R.id.et_account_number, "10000000000");
        App.click(R.id.tv_submit);
        App.settle(2500);
        // String.valueOf turns a missing error into "null", so a field with no error fails the
        // comparison instead of throwing.
        assertEquals("Please select the region", String.valueOf(Screens.error(R.id.tv_regions)));
    }

    /** A guest's emergency report at another location, Electricity in Ajman picked. */
    private static void guestEmergencyInAjman() {
        App.guestHome();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Screens.tile("Report an emergency");
        ((EmergencyRequestActivity) App.current).getServiceList();
        App.tap("Another location");
        Screens.pick(R.id.tv_services, "Electricity");
        Screens.pick(R.id.tv_regions, "Ajman");
    }

    /** The stand-in's latest ticket has the typed mobile and e-mail. */
    private static void assertTyped() {
        // Pay.get with the name "requests" gives the store's list of requests; the last element is
        // the newest one.
        List<?> requests = (List<?>) Pay.get(Pay.store(), "requests");
        Map<?, ?> ticket = (Map<?, ?>) Pay.get(requests.get(requests.size() - 1), "ticket");
        // Both values are compared as one joined string, so a failure shows the mobile and the
        // e-mail together.
        assertEquals("0551234567 omar@mail.example", ticket.get("MobileNo") + " " + ticket.get("EmailId"));
    }
}
