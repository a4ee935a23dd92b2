package com.meltefen.payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.EditText;

import com.meltefen.App;
import com.meltefen.R;
import com.meltefen.accounts.HomeTest;
import com.meltefen.activities.Dashboard.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/** The friends corner: adding a friend's account, the list, paying a friend's bill, the friends' payment history. */
@RunWith(RobolectricTestRunner.class)
public class FriendsTest {

    /** Add friend: the account is looked up, the code mailed to its owner is entered, and the friend is added. */
    @Test
    public void aFriendIsAddedWithTheCodeMailedToTheAccountsOwner() throws Exception {
        Pay.menu("Friends corner");
        assertTrue(App.screen(), App.screen().contains("MainActivity:\n  Friends corner\n  Add friend\n"));
        Pay.tap("Add friend");
        App.follow();
        App.settle(1500);
        App.click(R.id.left_button);
        assertTrue(App.screen(), App.screen().contains("Leave this screen?"));
        Pay.tap("Cancel");
        ((EditText) Pay.page().findViewById(R.id.et_friend_name)).setText("Hassan");
        ((EditText) Pay.page().findViewById(R.id.et_friend_account_number)).setText("100000000004");
        Pay.press(R.id.btn_submit1);
        assertTrue(App.screen().contains(": Hassan Trading"));
        Pay.press(R.id.btn_submit2);
        Pay.tap("OK");
        assertEquals(App.screen(), "Activation code", ((EditText) Pay.page().findViewById(R.id.et_activation_code)).getHint().toString()); // the empty field's name
        ((EditText) Pay.page().findViewById(R.id.et_activation_code)).setText("0000");
        Pay.press(R.id.btn_activate);
        assertTrue(App.screen().contains("Please enter the correct activation code"));
        Pay.tap("Close");
        String mail = new String(Files.readAllBytes(Paths.get("target/outbox", "ali@mail.example")), StandardCharsets.UTF_8);
        ((EditText) Pay.page().findViewById(R.id.et_activation_code)).setText(mail.substring(mail.lastIndexOf(' ') + 1));
        Pay.press(R.id.btn_activate);
        assertTrue(App.screen().contains("Hassan(100000000004) has been added to your friends list"));
    }

    /** Mona adds Reem's account, activates it from the friends list, then the search's Add friend starts a new friend at step 1. */
    @Test
    public void afterAnActivationFromTheListTheSearchsAddFriendStartsAtStepOne() throws Exception {
        Activity main = App.signIn("mona@mail.example", "Mona@2024");
        search(main, "Add friend");
        ((EditText) Pay.page().findViewById(R.id.et_friend_name)).setText("Reem");
        ((EditText) Pay.page().findViewById(R.id.et_friend_account_number)).setText("100000000006");
        Pay.press(R.id.btn_submit1);
        Pay.press(R.id.btn_submit2);
        Pay.tap("OK");
        search(main, "Friends list");
        Pay.tap("Friends list");
        App.follow();
        App.settle(1500);
        Pay.tapIn("Reem", R.id.tv_activate);
        App.follow();
        App.settle(1500);
        String mail = new String(Files.readAllBytes(Paths.get("target/outbox", "reem.a@mail.example")), StandardCharsets.UTF_8);
        ((EditText) Pay.page().findViewById(R.id.et_activation_code)).setText(mail.substring(mail.lastIndexOf(' ') + 1));
        Pay.press(R.id.btn_activate);
        assertTrue(App.screen().contains("Reem(100000000006) has been added to your friends list"));
        main = App.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)); // home again
        search(main, "Add friend");
        // step 1's buttons, not the previous friend's code step
        assertTrue(App.screen(), App.screen().startsWith("AddFriendActivity:\n  Add friend\n  Step 1\n  Step 2\n  Step 3\n  Step 4\n  Cancel\n  Submit\n"));
        assertFalse(App.screen(), App.screen().contains("100000000006"));
        ((EditText) Pay.page().findViewById(R.id.et_friend_name)).setText("Reem");
        EditText account = Pay.page().findViewById(R.id.et_friend_account_number);
        account.setText("100000000006"); // in the list now
        Pay.press(R.id.btn_submit1);
        assertEquals("This account is already in your friends list", account.getError().toString());
    }

    /** From the home's search button, then the screen that the home opens for the result. */
    private static void search(Activity main, String result) {
        App.current = main;
        HomeTest.search(main, result);
        App.settle(1500);
        App.follow();
    }

    /** The friends list shows each friend's account; a deleted friend is gone from it. */
    @Test
    public void aFriendDeletedFromTheListIsGone() {
        Pay.menu("Friends corner");
        Pay.tap("Friends list");
        App.follow();
        App.settle(1500);
        assertTrue(App.screen().contains("Omar\n"));
        assertTrue(App.screen().contains("Account number\n  100000000003\n  Date added\n"));
        Pay.tapIn("Shop", R.id.tv_delete);
        Pay.tap("Delete");
        App.settle(1500);
        assertFalse(App.screen().contains("Shop"));
        assertTrue(App.screen().contains("100000000003"));
        Pay.tapIn("Omar", R.id.tv_delete); // the last one
        Pay.tap("Delete");
        App.settle(1500);
        assertTrue(App.current.findViewById(R.id.ll_error_layout).isShown());
        assertFalse(App.screen().contains("100000000003"));
    }

    /** Pay for a friend: the friends' accounts with what they owe, an amount, the fee; the card stand-in pays nothing. */
    @Test
    public void payingAFriendsBillWithTheUnpaidCardShowsTheDeclinedReceipt() {
        Pay.menu("Friends corner");
        Pay.tap("Pay for a friend");
        App.follow();
        App.settle(3000);
        double owed = Pay.balance("100000000003");
        assertTrue(App.screen().contains(String.format("AED %.2f", owed)));
        Pay.inStep("Omar", R.id.sw_act_selecter).performClick();
        Pay.press(R.id.btn_continue);
        assertTrue(Pay.inStep("Omar", R.id.et_amountToPay).isShown());
        ((EditText) Pay.inStep("Omar", R.id.et_amountToPay)).setText("5"); // typed, then deleted
        ((EditText) Pay.inStep("Omar", R.id.et_amountToPay)).setText("");
        assertFalse(Pay.page().findViewById(R.id.btn_continue).isEnabled());
        ((EditText) Pay.inStep("Omar", R.id.et_amountToPay)).setText("50");
        Pay.press(R.id.btn_continue);
        assertTrue(App.screen(), App.screen().contains("Total\n  AED 50.00\n")); // named once
        Pay.press(R.id.btn_continue);
        Pay.press(R.id.pay11);
        Pay.tap("I agree");
        Pay.cardStandInAnswers();
        assertTrue(App.screen().contains("Your payment of AED 50.50 was not completed"));
        assertEquals(owed, Pay.balance("100000000003"), 0.001);
    }

    /** Offline, the friends payment history's filter says so, and choosing an account opens the list of none instead of crashing. */
    @Test
    public void offlineTheFriendsHistoryFilterOpensAnEmptyAccountList() {
        Pay.menu("Friends corner");
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Pay.tap("Friends payment history");
        App.follow();
        App.settle(1500);
        assertTrue(App.screen(), App.screen().contains("No connection"));
        Pay.tap("Close");
        App.click(R.id.ll_choose_account);
        App.settle(1500);
        assertTrue(App.screen(), App.screen().contains("dialog:\n  Choose account\n"));
    }

    /** Friends payment history: what was paid for the friend's account in the months chosen, and as a PDF. */
    @Test
    public void friendsPaymentHistoryListsWhatWasPaidForTheFriend() {
        Pay.menu("Friends corner");
        Pay.tap("Friends payment history");
        App.follow();
        App.settle(1500);
        PaymentsTest.pickMonths();
        App.click(R.id.btn_search);
        App.follow();
        App.settle(2000);
        String history = App.screen();
        assertTrue(history.contains("710001"));
        assertTrue(history.contains("AED 100.00"));
        assertTrue(history.contains("633201457810"));
        assertTrue(history.contains("Amount paid\n  AED 100.00") && history.contains("Transaction number\n  710001\n  Receipt number\n  633201457810"));
        App.click(R.id.iv_pdf);
        App.settle(1500);
        assertTrue(Pay.pdfShown().contains("710001  AED 100.00  receipt 633201457810"));
    }
}
