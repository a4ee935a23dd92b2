package com.meltefen.requests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.meltefen.App;
import com.meltefen.R;
import com.meltefen.activities.Services.PromiseToPayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A customer promises to pay an account's amount due within some days. The services menu hides
 * its row whatever the module status says, so the tests tap the row's own handler.
 */
@RunWith(RobolectricTestRunner.class)
public class PromiseToPayTest {

    static void account(String no) {
        Ui.services("mona@mail.example", "Mona@2024");
        App.current.findViewById(R.id.applyPromiseToPay).performClick();
        assertTrue(App.follow() instanceof PromiseToPayActivity);
        App.settle(2000);
        App.click(R.id.tv_account_number);
        App.pick(no);
        App.settle(1500);
    }

    @Test
    public void customerPromisesToPayTheAmountDue() {
        account("100000000012");
        assertEquals(View.GONE, App.current.findViewById(R.id.save_button).getVisibility()); // no tick: nothing to save
        App.click(R.id.tv_submit);
        Ui.shows("100000000012");
        Ui.shows("Amount due\n  AED ");
        App.click(R.id.tv_no_days);
        App.pick("15");
        Ui.shows("Pay within (days)\n  15");
        App.click(R.id.btn_submit);
        App.tap("OK");
        App.settle(1500);
        assertTrue(Ui.text(R.id.tv_ref_no).matches("[0-9]+"));
    }

    @Test
    public void anAccountWithNothingDueIsRefused() {
        account("100000000011");
        Ui.shows("Nothing is due on this account");
    }
}
