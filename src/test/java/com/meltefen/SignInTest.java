/*
 * Robolectric tests of signing in and out on the login screen: email and password, the fingerprint
 * offer after a first login, and UAE PASS. Tests start from the guest home through loginScreen or
 * App.signIn, then check the class of the next activity, the shown messages or the values saved
 * through Common.getDataFromPref. App.current is set by hand when a test goes back to an earlier
 * screen.
 */
package com.meltefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.hardware.fingerprint.FingerprintManager;
import android.net.Uri;
import android.view.Gravity;

import androidx.drawerlayout.widget.DrawerLayout;

import com.meltefen.activities.Dashboard.MainActivity;
import com.meltefen.activities.GuestActivity;
import com.meltefen.activities.LoginRegister.LoginOldActivity;
import com.meltefen.activities.LoginRegister.UAEPASSRegisterActivity;
import com.meltefen.activities.LoginRegister.UAEPASSlinkActivity;
import com.meltefen.activities.NewUserActivity;
import com.meltefen.utils.Common;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

/** Logging in and out: e-mail and password, the fingerprint offer, UAE PASS. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static void loginScreen() {
        App.guestHome();
        App.click(R.id.login_text_title);
        App.follow();
    }

    /**
     * Submits the login form and waits for the reply. The caller then reads the message or follows
     * the next screen.
     */
    private static void login(String email, String password) {
        App.type(R.id.et_email, email);
        App.type(R.id.et_password, password);
        App.click(R.id.tv_login_old);
        App.settle(1500);
    }

    @Test
    public void signInOpensTheHomeOfTheBusinessPartner() {
        assertTrue(App.signIn("ali@mail.example", "Ali@2024") instanceof MainActivity);
        // The signed-in partner's customer ID and partner number are saved for later screens.
        assertEquals("1001", Common.getDataFromPref(Common.customerIDIdentifier, App.current));
        assertEquals("2000001", Common.getPartnerNumber());
    }

    @Test
    public void withoutBusinessPartnerTheNewUserHomeOpensAndLogsOut() {
        assertTrue(App.signIn("sara@mail.example", "Sara@2024") instanceof NewUserActivity);
        ((DrawerLayout) App.current.findViewById(R.id.drawer_layout)).openDrawer(Gravity.START, false);
        App.settle(500);
        App.tap(text(R.string.logout));
        // The second tap on the same label answers what the first one opened.
        App.tap(text(R.string.logout));
        assertTrue(App.follow() instanceof GuestActivity);
    }

    @Test
    public void loginRefusesEmptyFieldsBadAddressesWrongPasswordsAndInactiveAccounts() {
        loginScreen();
        // Submitting empty fields shows the ENTER_PASSWORD message.
        App.click(R.id.tv_login_old);
        assertTrue(App.screen().contains(text(R.string.ENTER_PASSWORD)));
        login("ali.mail.example", "Ali@2024");
        assertTrue(App.screen().contains(text(R.string.EMAIL_VALIDATION)));
        login("ali@mail.example", "Ali@2025");
        assertTrue(App.screen().contains(text(R.string.LOG_01)));
        login("omar@mail.example", "Omar@2024");
        assertTrue(App.screen().contains(text(R.string.LOG_02)));
        // After the refused logins, no new screen has been started.
        assertEquals(null, App.follow());
    }

    @Test
    public void fingerprintLoginIsOfferedAtTheFirstLogin() {
        FingerprintManager fingerprints = RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class);
        ShadowFingerprintManager shadow = Shadow.extract(fingerprints);
        // Hardware, an enrolled fingerprint, a secure keyguard and the permission are all set up
        // before the login, so the offer appears after it.
        shadow.setIsHardwareDetected(true);
        shadow.setHasEnrolledFingerprints(true);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.USE_FINGERPRINT);
        loginScreen();
        login("ali@mail.example", "Ali@2024");
        assertTrue(App.screen().contains(text(R.string.touch_message)));
        App.tap(text(R.string.YES));
        App.settle(1500);
        // Accepting the offer saves "yes" and the password in preferences, and then the home
        // screen opens.
        assertEquals("yes", Common.getDataFromPref(Common.touchIdIdentifier, App.current));
        assertEquals("Ali@2024", Common.getDataFromPref(Common.passwordIdentifier, App.current));
        assertTrue(App.follow() instanceof MainActivity);
    }

    @Test
    public void uaePassLinksTheAccountOnceAndThenSignsInWithIt() {
        loginScreen();
        // Kept so the test can return to this login screen at the end.
        Activity login = App.current;
        App.click(R.id.tv_onPass);
        App.settle(1500);
        assertTrue(App.follow() instanceof UAEPASSlinkActivity);
        App.click(R.id.btn_no);
        // Answering "no" shows the UAE PASS address. "Yes" then opens a password login for
        // linking, kept in uaePassLogin.
        assertTrue(App.screen().contains("uaepass.user@example.com"));
        App.click(R.id.btn_yes);
        Activity uaePassLogin = App.follow();
        App.click(R.id.tv_register_now);
        assertTrue(App.follow() instanceof UAEPASSRegisterActivity);
        assertTrue(App.screen(), App.screen().contains("Full name in English\n  Mariam Saeed\n  Full name in Arabic\n  مريم سعيد\n"));
        App.click(R.id.tv_register);
        App.settle(1500);
        // Registering the UAE PASS profile fails here with LOG_01, so the test goes back to the
        // linking login.
        assertTrue(App.screen().contains(text(R.string.LOG_01)));
        App.current.onBackPressed();
        App.current = uaePassLogin;
        App.type(R.id.et_emailaddress, "uaepass.user@example.com");
        App.type(R.id.et_password, "Mariam@2024");
        App.click(R.id.tv_register);
        App.settle(1500);
        assertTrue(App.follow() instanceof NewUserActivity);
        // After the link, UAE PASS on a fresh login screen signs in directly as customer 1003.
        App.open(new Intent(RuntimeEnvironment.getApplication(), LoginOldActivity.class));
        App.click(R.id.tv_onPass);
        App.settle(1500);
        assertTrue(App.follow() instanceof NewUserActivity);
        assertEquals("1003", Common.getDataFromPref(Common.customerIDIdentifier, App.current));
        // the first login page, where UAE PASS found no account, still signs in with a password
        App.current = login;
        login("ali@mail.example", "Ali@2024");
        assertTrue(App.follow() instanceof MainActivity);
    }

    @Test
    public void uaePassReturnLinkOpensTheLoginPageThatStartedTheSignIn() {
        App.guestHome();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("fewa://success"));
        // one screen takes the link, so a phone opens it without asking which app
        assertEquals(1, RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(link, 0).size());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
        link.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        assertTrue(App.open(link) instanceof LoginOldActivity);
    }
}
