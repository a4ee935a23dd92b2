package com.meltefen.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.meltefen.App;
import com.meltefen.R;
import com.meltefen.Seed;
import com.meltefen.activities.ConsumptionHistoryActivity;
import com.meltefen.activities.Dashboard.AccountStatementActivity;
import com.meltefen.activities.Dashboard.AccountSummaryActivity;
import com.meltefen.activities.Dashboard.AccountsListActivity;
import com.meltefen.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URL;

/** The accounts menu: list, summary (signed in and as a guest), statement and consumption history. */
@RunWith(RobolectricTestRunner.class)
public class AccountsTest {

    /** Signs in and opens a menu of the drawer; returns the home activity. */
    static Activity menu(String row) {
        Activity main = App.signIn("ali@mail.example", "Ali@2024");
        // a person swipes the drawer open
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(Gravity.START, false);
        Ui.tap(row);
        return main;
    }

    /** Taps the first and the last month that the filter offers (the last twelve) and searches. */
    static Activity search(Activity filter, int first, int last) {
        String[] months = Utils.getDateList(12, filter);
        Ui.tapIn(months[first].replace(' ', '\n'), R.id.iv_image);
        if (last != first) Ui.tapIn(months[last].replace(' ', '\n'), R.id.iv_image);
        Ui.tap("Search");
        return Ui.next();
    }

    @Test
    public void theListShowsTheActiveAccountsAndTheSummaryTheChosenOne() {
        Activity main = menu("Accounts");
        Ui.tap("My accounts");
        assertTrue(Ui.next() instanceof AccountsListActivity);
        assertTrue(Ui.shows("Residential\n  100000000001\n  Business partner number\n  2000001\n  Commercial\n  100000000002"));
        // the title line under the bar names the list
        assertTrue(App.screen(), App.screen().startsWith("AccountsListActivity:\n  My accounts\n"));
        App.current = main;
        Ui.tap("Account summary");
        assertTrue(Ui.next() instanceof AccountSummaryActivity);
        assertTrue(Ui.shows("Ali Hassan\n  Residential\n  Service centre\n  Sharjah Office\n  Last payment date\n  " + Seed.date("2026-11-21", "dd-MM-yyyy") + "\n  Amount due\n  AED 412.75"));
        App.click(R.id.ll_accountContainer);
        Ui.tap("100000000002");
        assertTrue(Ui.shows("Ajman Office\n  Last payment date\n  " + Seed.date("2026-12-10", "dd-MM-yyyy") + "\n  Amount due\n  AED 0.0"));
    }

    @Test
    public void aGuestLooksUpAnAccountByItsNumber() {
        App.guestHome();
        // the news come after the token reply that opens the guest modules
        assertTrue(Ui.shows("Winter water-saving campaign"));
        Ui.tap("View bill");
        assertTrue(Ui.next() instanceof AccountSummaryActivity);
        TextView account = App.current.findViewById(R.id.et_account);
        App.click(R.id.btn_search);
        assertEquals("Please enter the account number", account.getError().toString());
        App.type(R.id.et_account, "10000003");
        App.click(R.id.btn_search);
        assertEquals("Please enter a valid account number", account.getError().toString());
        App.type(R.id.et_account, "100000000099");
        App.click(R.id.btn_search);
        assertTrue(Ui.shows("No account summary is available for this account"));
        Ui.tap("Close");
        App.type(R.id.et_account, "100000000003");
        App.click(R.id.btn_search);
        assertTrue(Ui.shows("Omar Saleh\n  Residential\n  Service centre\n  Fujairah Office\n  Last payment date\n  " + Seed.date("2026-11-12", "dd-MM-yyyy") + "\n  Amount due\n  AED 186.40"));
        assertEquals(View.VISIBLE, App.current.findViewById(R.id.btn_paynow).getVisibility());
        // an account never paid
        App.type(R.id.et_account, "100000000012");
        App.click(R.id.btn_search);
        // (its balance is left out: a transfer to it may come first)
        assertTrue(Ui.shows("Mona Rashid\n  Residential\n  Service centre\n  Ajman Office\n  Last payment date\n  -\n  Amount due\n  AED "));
    }

    @Test
    public void theStatementListsBillsAndPaymentsWithTheRunningBalance() {
        menu("Accounts");
        Ui.tap("Account statement");
        Activity filter = Ui.next();
        Ui.tap("Search");
        assertTrue(App.screen().contains("Please select the from and to dates"));
        Ui.tap("Close");
        // the oldest month alone: nothing happened then
        assertTrue(search(filter, 0, 0) instanceof AccountStatementActivity);
        assertTrue(Ui.shows("No records were found"));
        App.current = filter;
        search(filter, 0, 11);
        assertTrue(App.screen().contains("Account number\n  100000000001\n"));
        // the first bill of the year (592.80, due 24-10-2026) on an opening credit of 309.65
        assertTrue(Ui.shows(Seed.date("2026-10-03", "dd-MM-yyyy") + "\n  Balance\n  AED 283.15\n  Due date\n  " + Seed.date("2026-10-24", "dd-MM-yyyy") + "\n  Debit\n  592.80 AED\n  Credit\n  0.0 AED"));
        Ui.scrollTo(Seed.date("2026-12-03", "dd-MM-yyyy"));
        assertTrue(App.screen().contains("AED 412.75"));
    }

    @Test
    public void consumptionHistoryChartsAndListsEachBill() throws Exception {
        menu("Accounts");
        Ui.tap("Consumption history");
        assertTrue(search(Ui.next(), 0, 11) instanceof ConsumptionHistoryActivity);
        assertTrue(Ui.shows("Electricity"));
        assertEquals(View.VISIBLE, App.current.findViewById(R.id.barChart).getVisibility());
        Ui.tap("List");
        // bill amount, month, kWh, m3 of water and of waste water
        assertTrue(Ui.shows(Seed.date("2026-10-03", "MMM,yyyy") + "\n  Amount\n  592.80\n  Electricity\n  1350\n  Water\n  21.5\n  Waste water\n  21.5"));
        String nov = Seed.date("2026-11-03", "MMM,yyyy");
        Ui.scrollTo(nov);
        assertTrue(App.screen().contains(nov + "\n  Amount\n  453.00\n  Electricity\n  980"));
        // its PDF names each bill by the same month
        App.click(R.id.iv_pdf);
        String pdf = new String(new URL(shadowOf((WebView) Ui.next().findViewById(R.id.webview)).getLastLoadedUrl()).openStream().readAllBytes());
        assertTrue(pdf, pdf.contains("(" + nov + "  980 kWh"));
    }
}
