package com.meltefen.payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.Gravity;
import android.widget.EditText;

import androidx.core.app.NotificationCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.meltefen.App;
import com.meltefen.R;
import com.meltefen.Seed;
import com.meltefen.utils.PaymentReminderBackgroungService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Locale;

/** Paying bills (own accounts, quick pay), the payment reminder, broken transactions, payment history, duplicate bills; the drawer's menu button on its menus. */
@RunWith(RobolectricTestRunner.class)
public class PaymentsTest {

    /** From each menu of the drawer, and the home's settings and locations, the menu button opens the drawer, and the about icon the survey sheet; in Arabic here, where the menus name themselves. */
    @Test
    public void theMenuButtonOpensTheDrawerFromEachMenu() {
        App.guestHome(R.id.bt_arabic);
        Pay.menu("المدفوعات");
        assertTrue(App.screen(), App.screen().contains("MainActivity:\n  المدفوعات\n  دفع الفواتير\n"));
        assertTrue(menuButtonOpensTheDrawer());
        Pay.tap("ركن الأصدقاء");
        assertTrue(App.screen(), App.screen().contains("MainActivity:\n  ركن الأصدقاء\n  إضافة صديق\n"));
        assertTrue(menuButtonOpensTheDrawer());
        Pay.tap("الخدمات");
        assertTrue(App.screen(), App.screen().contains("MainActivity:\n  الخدمات\n  إخلاء العقار\n"));
        // The menus' about icon opens the survey sheet, as the home's does.
        assertTrue(App.aboutOpensTheSurvey());
        Pay.tap("إغلاق");
        for (String menu : new String[]{"الحسابات", "صوتك", "تواصل معنا", "من نحن", "الرئيسية"}) {
            assertTrue(menu, menuButtonOpensTheDrawer());
            Pay.tap(menu);
        }
        App.click(R.id.item_settings);
        assertTrue(menuButtonOpensTheDrawer());
        Pay.tap("الرئيسية");
        App.click(R.id.item_location);
        assertTrue(menuButtonOpensTheDrawer());
    }

    /** Once the drawer has slid shut, taps the menu button and lets the drawer slide: whether it is open. */
    private static boolean menuButtonOpensTheDrawer() {
        DrawerLayout drawer = App.current.findViewById(R.id.drawer_layout);
        Pay.frames();
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        App.click(R.id.left_button);
        Pay.frames();
        return drawer.isDrawerOpen(Gravity.START);
    }

    /** Pay bills: the accounts that owe, an amount, the bank's fee, the order; the card stand-in pays nothing, and the receipt says so. */
    @Test
    public void payingOwnBillsWithTheUnpaidCardShowsTheDeclinedReceipt() {
        Pay.menu("Payments");
        assertTrue(App.screen(), App.screen().contains("MainActivity:\n  Payments\n  Pay bills\n"));
        Pay.tap("Pay bills");
        App.follow();
        App.settle(2000);
        double owed = Pay.balance("100000000001");
        Pay.inStep("100000000001", R.id.sw_act_selecter).performClick();
        Pay.press(R.id.btn_continue);
        ((EditText) Pay.inStep("100000000001", R.id.et_amountToPay)).setText("200");
        Pay.press(R.id.btn_continue);
        assertTrue(App.screen().contains("Total\n  AED 200.00"));
        Pay.press(R.id.btn_continue);
        Pay.press(R.id.pay1);
        assertTrue(App.screen().contains("A bank fee of AED 2.00 applies to this payment."));
        Pay.tap("I agree");
        Pay.cardStandInAnswers();
        String receipt = App.screen();
        assertTrue(receipt.contains("Your payment of AED 202.00 was not completed"));
        assertTrue(receipt.contains("Authorization failure"));
        assertTrue(receipt, receipt.contains("  Amount\n"));
        assertEquals(owed, Pay.balance("100000000001"), 0.001);
    }

    /** Offline, "Pay bills" says there is no connection, and once that is closed no spinner is left over the menu. */
    @Test
    public void payBillsOfflineSaysSoAndLeavesNoSpinner() {
        Pay.menu("Payments");
        shadowOf((ConnectivityManager) App.current.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Pay.tap("Pay bills");
        assertTrue(App.screen(), App.screen().contains("No connection\n  Please check your internet connection"));
        Pay.tap("Close");
        for (Dialog dialog : ShadowDialog.getShownDialogs()) assertFalse(dialog.isShowing() && dialog.findViewById(R.id.loader_view) != null);
    }

    @Test
    public void moreThanAnAccountOwesIsRefused() {
        Pay.menu("Payments");
        Pay.tap("Pay bills");
        App.follow();
        App.settle(2000);
        Pay.inStep("100000000001", R.id.sw_act_selecter).performClick();
        Pay.press(R.id.btn_continue);
        EditText amount = (EditText) Pay.inStep("100000000001", R.id.et_amountToPay);
        amount.setText("5"); // typed, then deleted: nothing to pay
        amount.setText("");
        assertFalse(Pay.page().findViewById(R.id.btn_continue).isEnabled());
        amount.setText("99999");
        assertEquals("The amount is not allowed", amount.getError().toString());
        assertEquals("", amount.getText().toString());
        assertFalse(Pay.page().findViewById(R.id.btn_continue).isEnabled());
    }

    /** Quick pay from the guest's account summary; paid at the gateway, the payment is posted and its receipt number shown. */
    @Test
    public void quickPayPaidAtTheGatewayLowersTheBalanceAndShowsTheReceipt() {
        App.guestHome();
        quickPay("100000000001", "100");
        double owed = Pay.balance("100000000001");
        Pay.tap("I agree");
        Pay.cardPaid("635500012345");
        String receipt = App.screen();
        assertTrue(receipt.contains("Your payment was successful"));
        assertTrue(receipt.contains(": 635500012345"));
        assertEquals(owed - 100, Pay.balance("100000000001"), 0.001);
    }

    /** Quick pay paid at the gateway as the connection drops, before the app reports it: the receipt says paid, not declined. */
    @Test
    public void quickPayPaidAsTheConnectionDropsShowsItPaid() {
        App.guestHome();
        quickPay("100000000001", "100");
        Pay.tap("I agree");
        shadowOf((ConnectivityManager) App.current.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Pay.cardPaid("635500012348");
        String receipt = App.screen();
        assertTrue(receipt, receipt.contains("Your payment was successful"));
        assertTrue(receipt.contains(": 635500012348"));
    }

    @Test
    public void quickPayRefusesMoreThanIsDueABadEmailAndUncheckedTerms() {
        App.guestHome();
        quickPay("100000000001", "99999");
        assertTrue(App.screen().contains("The amount is not allowed"));
        Pay.tap("Close");
        App.type(R.id.et_amountToPay, "10");
        App.type(R.id.et_email_id, "ali@mail");
        App.click(R.id.btn_pay);
        assertTrue(App.screen().contains("Please enter a valid e-mail address"));
        Pay.tap("Close");
        App.type(R.id.et_email_id, "ali@mail.example");
        App.click(R.id.cb_terms);
        App.click(R.id.btn_pay);
        assertTrue(App.screen().contains("Please accept the terms and conditions"));
    }

    /** From the guest home's "View bill": the summary of the account, then its pay button and the quick pay form. */
    private static void quickPay(String account, String amount) {
        Pay.tap("View bill");
        App.follow();
        App.type(R.id.et_account, account);
        App.click(R.id.btn_search);
        App.settle(2000);
        App.click(R.id.btn_paynow);
        App.follow();
        App.type(R.id.et_amountToPay, amount);
        assertTrue(App.screen().contains("Amount to pay\n  " + amount));
        App.type(R.id.et_email_id, "ali@mail.example");
        App.click(R.id.cb_terms);
        App.click(R.id.btn_pay);
        App.settle(1500);
    }

    /** The alarm that the guest home sets starts the reminder every 5 minutes; it notifies what the loaded bills still owe. */
    @Test
    public void theGuestHomesAlarmRemindsOfWhatTheBillsOwe() {
        ShadowAlarmManager.setAutoSchedule(true);
        Pay.menu("Payments");
        Pay.tap("Pay bills");
        App.follow();
        App.settle(2000);
        Application app = RuntimeEnvironment.getApplication();
        while (shadowOf(app).getNextStartedService() != null) {
            // the reminders started before the bills were loaded
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        Robolectric.buildService(PaymentReminderBackgroungService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        Notification reminder = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals("Amount due", reminder.extras.getString(NotificationCompat.EXTRA_TITLE));
        assertEquals(String.format(Locale.US, "AED %.2f", Pay.balance("100000000001")), reminder.extras.getString(NotificationCompat.EXTRA_TEXT));
    }

    /** After a declined payment of 50 the reminder still comes; after a paid one it stops. */
    @Test
    public void theReminderComesAgainAfterADeclinedPaymentAndStopsAfterAPaidOne() {
        Pay.menu("Payments");
        Activity payments = App.current;
        payFifty();
        Pay.cardStandInAnswers();
        assertTrue(App.screen().contains("Your payment of AED 50.50 was not completed"));
        assertEquals(1, reminders());
        App.current = payments;
        payFifty();
        Pay.cardPaid("635500012347");
        assertTrue(App.screen().contains("Your payment was successful"));
        assertEquals(0, reminders());
    }

    private static void payFifty() {
        Pay.tap("Pay bills");
        App.follow();
        App.settle(2000);
        Pay.inStep("100000000001", R.id.sw_act_selecter).performClick();
        Pay.press(R.id.btn_continue);
        ((EditText) Pay.inStep("100000000001", R.id.et_amountToPay)).setText("50");
        Pay.press(R.id.btn_continue);
        Pay.press(R.id.btn_continue);
        Pay.press(R.id.pay1);
        Pay.tap("I agree");
    }

    /** The notifications that the reminder posts when the alarm starts it now. */
    private static int reminders() {
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        notifications.cancelAll();
        Robolectric.buildService(PaymentReminderBackgroungService.class).create().startCommand(0, 1);
        return shadowOf(notifications).size();
    }

    /** A payment paid at the gateway but never posted is listed; retried, it is posted to its account. */
    @Test
    public void aBrokenTransactionRetriedIsPostedToItsAccount() {
        Pay.menu("Payments");
        Pay.tap("Broken transactions");
        App.follow();
        App.settle(2000);
        double owed = Pay.balance("100000000001");
        Pay.tapIn("710002", R.id.tv_retry);
        assertTrue(App.screen(), App.screen().contains("Amount\n  AED 151.50\n  Date\n  ") && App.screen().contains("Transaction number\n  710002"));
        Pay.tap("Retry");
        App.settle(2000);
        assertTrue(App.current.findViewById(R.id.ll_error_layout).isShown());
        assertFalse(App.screen().contains("710002"));
        assertEquals(owed - 150, Pay.balance("100000000001"), 0.001);
    }

    /** Payment history over the last twelve months: the account's payments with their channel, and as a PDF. */
    @Test
    public void paymentHistoryListsTheAccountsPayments() {
        paymentHistory();
        String history = App.screen();
        assertTrue(history.contains("700001"));
        assertTrue(history.contains("AED 405.0"));
        assertTrue(history.contains("Customer Service Centre"));
        assertTrue(history.contains("Amount paid\n  AED 405.0") && history.contains("Transaction number\n  700001\n  Payment channel\n  Mobile App"));
        App.click(R.id.iv_pdf);
        App.settle(1500);
        assertTrue(Pay.pdfShown().contains("700001  AED 405.00  Mobile App"));
    }

    /** A quick pay of 20.03, once paid, reads to the cent in the account's payment history. */
    @Test
    public void aQuickPayReadsToTheCentInThePaymentHistory() {
        App.guestHome();
        quickPay("100000000001", "20.03");
        Pay.tap("I agree");
        Pay.cardPaid("635500012346");
        paymentHistory();
        // the payment of today comes last
        RecyclerView list = App.current.findViewById(R.id.rv_payment);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        App.settle(500);
        assertTrue(App.screen(), App.screen().contains("Amount paid\n  AED 20.03\n"));
    }

    /** Payments, Payment history, over the filter's twelve months. */
    static void paymentHistory() {
        Pay.menu("Payments");
        Pay.tap("Payment history");
        App.follow();
        pickMonths();
        App.click(R.id.btn_search);
        App.follow();
        App.settle(2000);
    }

    /** The filter's months: the first and the last of the twelve it offers. */
    static void pickMonths() {
        App.settle(500);
        SimpleDateFormat month = new SimpleDateFormat("MMM'\n'yyyy", Locale.getDefault());
        Calendar cal = Calendar.getInstance();
        String last = month.format(cal.getTime());
        cal.add(Calendar.MONTH, -11);
        Pay.tapIn(month.format(cal.getTime()), R.id.iv_image);
        Pay.tapIn(last, R.id.iv_image);
    }

    /** A copy of a month's bill is requested; a month with no bill has none. */
    @Test
    public void aDuplicateBillIsRequestedForAMonthThatWasBilled() {
        Pay.menu("Payments");
        Pay.tap("Duplicate bill");
        App.follow();
        App.click(R.id.tv_account_number);
        Pay.tap("100000000001");
        App.click(R.id.tv_month_year);
        Pay.tap(Seed.date("2026-12-01", "MMM,yyyy"));
        App.click(R.id.btn_dup_submit);
        App.settle(2000);
        assertTrue(App.screen().contains("No records"));
        Pay.tap("Close");
        App.click(R.id.tv_account_number);
        Pay.tap("100000000001");
        App.click(R.id.tv_month_year);
        Pay.tap(Seed.date("2026-11-01", "MMM,yyyy"));
        App.click(R.id.btn_dup_submit);
        App.settle(2000);
        assertTrue(App.screen().contains("Your request was successful"));
        assertFalse(App.screen().contains("No records"));
    }
}
