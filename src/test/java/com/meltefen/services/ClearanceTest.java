package com.meltefen.services;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.meltefen.App;
import com.meltefen.R;
import com.meltefen.Seed;
import com.meltefen.activities.Services.ClearenceCertificateReqActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class ClearanceTest {

    @Test
    public void moveOutWithTheDepositToAnIbanGetsAReferenceNumber() throws Exception {
        Steps.services();
        Activity a = Steps.open(R.id.applyClearanceCertificate);
        Steps.choose(R.id.tv_account_number, 1);
        Steps.choose(R.id.tv_securityDeposit, 0);
        App.type(R.id.et_IBAN, "AE070331234567890123456");
        App.type(R.id.et_NAME, "Ali Hassan");
        App.click(R.id.tv_submit);
        App.settle(1500);
        Steps.tap("Confirm");
        App.settle(1500);
        Steps.tap("OK");
        String sms = new String(Files.readAllBytes(Paths.get("target/outbox/0501234567")));
        App.type(R.id.et_verification_code, sms.replaceAll("\\D", ""));
        App.click(R.id.btn_verify);
        App.settle(1500);
        assertTrue(App.screen(), App.screen().matches("(?s).*Your move-out request 5\\d{5} is registered.*"));
    }

    @Test
    public void moveOutWithABalancePaysItByCardWithTheBankFeeInTheTotal() {
        Steps.services();
        Activity a = Steps.open(R.id.applyClearanceCertificate);
        Steps.choose(R.id.tv_account_number, 0);
        Steps.tap("I agree");
        Steps.tap("Pay now");
        App.click(R.id.pay1);
        Steps.cardPayment(a);
        assertTrue(App.screen(), App.screen().contains("Your payment of AED 416.88 was not completed"));
    }

    @Test
    public void aSavedMoveOutIsOfferedOnTheHomeAndReopensFilled() {
        Steps.services();
        Steps.open(R.id.applyClearanceCertificate);
        Steps.choose(R.id.tv_account_number, 1);
        App.click(R.id.save_button);
        Steps.draft("Move out");
        assertTrue(App.screen(), App.current instanceof ClearenceCertificateReqActivity && App.screen().contains("100000000002"));
    }

    @Test
    public void followUpListsThePartnersMoveOutsWithTheirStatus() {
        // a partner without move-outs
        Steps.services("mona@mail.example", "Mona@2024");
        Steps.open(R.id.followUpClearanceCertificate);
        assertTrue(App.screen(), App.screen().contains("No records were found"));
        Steps.services();
        Steps.open(R.id.followUpClearanceCertificate);
        assertTrue(App.screen(), App.screen().contains("480021\n") && App.screen().contains(Seed.date("2026-12-10", "dd/MMM/yyyy")));
    }
}
