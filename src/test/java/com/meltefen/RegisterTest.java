/*
 * Robolectric tests that go from the guest home's login screen into four flows: registration,
 * forgotten password, resending the activation link and updating a mobile number. Each test
 * reaches its screen through fromLogin, fills fields through App, and waits after each submit
 * before checking the pager page, the shown text or the class of the opened activity. Activation
 * codes and links come from the mail files that mail reads, so a step that sends mail must come
 * before the step that reads it. Every helper acts on App.current, which is the screen the last
 * follow or open returned.
 */
package com.meltefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.textfield.TextInputLayout;
import com.meltefen.activities.LoginRegister.ForgotPasswordActivity;
import com.meltefen.activities.LoginRegister.MobileNoUpdateActivity;
import com.meltefen.activities.LoginRegister.QuestionActivity;
import com.meltefen.activities.LoginRegister.RegisterActivity;
import com.meltefen.activities.LoginRegister.ServiceReactivationLinkActivity;
import com.meltefen.activities.NewUserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Getting into an account from the login screen: register, forgotten password, activation link again, new mobile number. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    /**
     * Resolves a string resource through the running application, so the checks compare against
     * the same text the screens show.
     */
    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** From the guest home to the login screen, then the link or button with a text. */
    private static Activity fromLogin(String link) {
        App.guestHome();
        App.click(R.id.login_text_title);
        App.follow();
        // The link is found by its visible label, so callers pass either a resource string or a
        // literal label.
        App.tap(link);
        return App.follow();
    }

    /** The latest message that the backend stand-in sent to an address (its outbox). */
    private static String mail(String address) throws Exception {
        // The file is named by the address itself. Files.readAllBytes throws NoSuchFileException
        // if nothing has been mailed to it yet.
        return new String(Files.readAllBytes(Paths.get("target/outbox", address)), StandardCharsets.UTF_8);
    }

    private static String code(String mail) {
        // Takes the first run of exactly six digits that stands alone. In "code 482913." it
        // matches 482913, but a seven-digit run such as 1234567 gives no match, because the
        // boundary between two digits fails.
        Matcher m = Pattern.compile("\\b[0-9]{6}\\b").matcher(mail);
        // The whole mail is the failure message, so a mail without a code can be read in the
        // report.
        assertTrue(mail, m.find());
        return m.group();
    }

    /** Opens the link in a mail as the system does: with the activity whose intent filter takes it. */
    private static Activity openLink(String mail) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mail.substring(mail.indexOf("https://"))));
        // resolveActivity returns null when no intent filter takes the link, and the next line
        // would then fail.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        return App.open(intent);
    }

    private static int page(int pager) {
        // The index of the page that the pager on the current screen shows.
        return ((ViewPager) App.current.findViewById(pager)).getCurrentItem();
    }

    /**
     * These fields are TextInputLayout wrappers, so the text goes into the EditText they hold.
     */
    private static void typeIn(int inputLayout, String text) {
        ((TextInputLayout) App.current.findViewById(inputLayout)).getEditText().setText(text);
    }

    private static void fillRegistration(String email) {
        App.type(R.id.et_email, email);
        App.click(R.id.ll_mobileCodeBox);
        // Picks the dialling prefix from the list that the code box opens.
        App.pick("055");
        App.type(R.id.et_mobileNumber, "7654321");
        App.type(R.id.et_password, "Welcome@2024");
        App.type(R.id.et_confirmPassword, "Welcome@2024");
        App.click(R.id.cb_terms);
        App.click(R.id.tv_register);
        // Waits for the registration reply before the caller checks the pager.
        App.settle(1500);
    }

    @Test
    public void registrationIsActivatedWithTheMailedCodeAndThenSignsIn() throws Exception {
        assertTrue(fromLogin(text(R.string.register)) instanceof RegisterActivity);
        fillRegistration("layla@mail.example");
        // Page 1 is the step that waits for the mailed activation.
        assertEquals(1, page(R.id.accountPager));
        assertTrue(App.screen().contains(text(R.string.ACT_CODE_ALERT_MESSAGE)));
        // The mailed link opens the registration screen again, now on page 2 where the code is
        // entered.
        assertTrue(openLink(mail("layla@mail.example")) instanceof RegisterActivity);
        assertEquals(2, page(R.id.accountPager));
        App.click(R.id.btn_resend);
        App.settle(1500);
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) assertFalse(d.isShowing() && d.findViewById(R.id.loader) != null); // no spinner left
        // Read after the resend, so the code comes from the mail as it stands after the resend.
        App.type(R.id.et_activation_code, code(mail("layla@mail.example")));
        App.click(R.id.btn_activate);
        App.settle(1500);
        // Page 3 follows a correct code. The first sign-in of the new account then lands on
        // QuestionActivity.
        assertEquals(3, page(R.id.accountPager));
        assertTrue(App.signIn("layla@mail.example", "Welcome@2024") instanceof QuestionActivity);
    }

    @Test
    public void registrationNeedsEveryFieldAndANewEmail() {
        fromLogin(text(R.string.register));
        // the bar's survey button shows the about icon, as on the other bars, not a star
        Drawable survey = ((ImageView) App.current.findViewById(R.id.right_Button)).getDrawable();
        assertEquals(App.current.getDrawable(R.drawable.ic_about).getConstantState(), survey.getConstantState());
        // With every field empty, the error appears on the email field.
        App.click(R.id.tv_register);
        assertEquals(text(R.string.ENTER_EMAIL), ((EditText) App.current.findViewById(R.id.et_email)).getError().toString());
        // This address already has an account, so REG_01 is shown and the pager stays on page 0.
        fillRegistration("ali@mail.example");
        assertTrue(App.screen().contains(text(R.string.REG_01)));
        assertEquals(0, page(R.id.accountPager));
    }

    @Test
    public void forgottenPasswordIsReplacedThroughTheMailedLink() throws Exception {
        assertTrue(fromLogin("Forgot password") instanceof ForgotPasswordActivity);
        assertTrue(App.screen().startsWith("ForgotPasswordActivity:\n  Forgot password\n")); // the title
        // An address with no account gives FOR1_01. A known one moves the pager to page 1.
        App.type(R.id.et_fp_email_id, "nobody@mail.example");
        App.click(R.id.btn_submit);
        App.settle(1500);
        assertTrue(App.screen().contains(text(R.string.FOR1_01)));
        App.type(R.id.et_fp_email_id, "fatima@mail.example");
        App.click(R.id.btn_submit);
        App.settle(1500);
        assertEquals(1, page(R.id.viewPager_fp));
        String mail = mail("fatima@mail.example");
        // The link reopens ForgotPasswordActivity, where the code from the same mail and a new
        // password are entered.
        assertTrue(openLink(mail) instanceof ForgotPasswordActivity);
        App.type(R.id.et_fp_activation_code, code(mail));
        App.type(R.id.et_fp_password, "Fatima@2025");
        App.type(R.id.et_fp_confirmPassword, "Fatima@2025");
        App.click(R.id.btn_fp_activate);
        App.settle(1500);
        assertEquals(3, page(R.id.viewPager_fp));
        App.click(R.id.tv_fp_finish);
        // The finish button closes the screen. The new password then signs in, and this account
        // opens NewUserActivity.
        assertTrue(App.current.isFinishing());
        assertTrue(App.signIn("fatima@mail.example", "Fatima@2025") instanceof NewUserActivity);
    }

    @Test
    public void activationLinkIsMailedAgainOnlyForAnAccountNotYetActive() throws Exception {
        assertTrue(fromLogin("Resend activation link") instanceof ServiceReactivationLinkActivity);
        assertTrue(App.screen(), App.screen().startsWith("ServiceReactivationLinkActivity:\n  Resend activation link\n")); // its title
        // This account is already active and gets REACTIVATION_04. The account tried next is not
        // yet active, so it moves to page 1 and a mail with a "/reg/" link is sent.
        App.type(R.id.et_registered_Email, "ali@mail.example");
        App.click(R.id.btn_reactivation);
        App.settle(1500);
        assertTrue(App.screen().contains(text(R.string.REACTIVATION_04)));
        App.type(R.id.et_registered_Email, "omar@mail.example");
        App.click(R.id.btn_reactivation);
        App.settle(1500);
        assertEquals(1, page(R.id.viewPager_fp));
        assertTrue(mail("omar@mail.example").contains("/reg/"));
    }

    @Test
    public void mobileNumberOfAPartnerNotLinkedIsUpdatedWithAOneTimePassword() throws Exception {
        assertTrue(fromLogin(text(R.string.update_mobile)) instanceof MobileNoUpdateActivity);
        // The save button stays hidden on this screen.
        assertEquals(View.GONE, App.current.findViewById(R.id.save_button).getVisibility()); // no tick: nothing to save
        App.click(R.id.tv_user_type);
        App.pick(text(R.string.reg_user));
        App.click(R.id.tv_link_type);
        // Choosing "no" for the link type leads to the step with ID type, ID number and a one-time
        // password sent by mail.
        App.pick(text(R.string.NO));
        App.click(R.id.tv_submit);
        typeIn(R.id.inputLayout_bp, "0002000005");
        typeIn(R.id.inputLayout_email, "rashid@mail.example");
        App.click(R.id.tvIdType);
        App.pick(text(R.string.EMIRATES_ID));
        App.type(R.id.etIdNumber, "784-1988-5555555-5");
        typeIn(R.id.inputLayout_mobile, "0509998877");
        // Asks for the one-time password, and the settle lets its mail be written before it is
        // read.
        App.click(R.id.et_get_otp);
        App.settle(1500);
        typeIn(R.id.inputLayout_otp, code(mail("rashid@mail.example")));
        App.click(R.id.btn_submit);
        // Submitting opens a confirmation, and OK on it sends the request.
        App.tap(text(R.string.OK));
        App.settle(1500);
        assertEquals(2, page(R.id.clearenceCertificatePager));
        // The reference number shown on page 2 is all digits.
        assertTrue(((android.widget.TextView) App.current.findViewById(R.id.tv_ref_no)).getText().toString().matches("[0-9]+"));
    }

    @Test
    public void mobileNumberOfACompanyIsUpdatedWithItsTradeLicence() {
        fromLogin(text(R.string.update_mobile));
        App.click(R.id.tv_user_type);
        // This user type asks for no link type and no one-time password, only the partner number,
        // a trade licence and the new mobile.
        App.pick(text(R.string.unreg_user));
        App.click(R.id.tv_submit);
        typeIn(R.id.inputLayout_bp, "0002000003");
        App.click(R.id.tvIdType);
        App.pick(text(R.string.TRADE_LICENSE));
        App.type(R.id.etIdNumber, "TL-55012");
        typeIn(R.id.inputLayout_mobile, "0501239876");
        App.click(R.id.btn_submit);
        App.tap(text(R.string.OK));
        App.settle(1500);
        assertEquals(2, page(R.id.clearenceCertificatePager));
    }

    @Test
    public void mobileNumberOfALinkedPartnerNeedsOnlyTheAccountsEmail() {
        fromLogin(text(R.string.update_mobile));
        App.click(R.id.tv_user_type);
        App.pick(text(R.string.reg_user));
        App.click(R.id.tv_link_type);
        App.pick(text(R.string.YES));
        assertTrue(App.screen().contains(text(R.string.mobile_update_link_type) + "\n  " + text(R.string.YES)));
        App.click(R.id.tv_submit);
        // A six-digit partner number is refused with BUSINESS_NUM_VALIDATION, and the ten-digit
        // one is accepted.
        typeIn(R.id.inputLayout_bp, "200004");
        App.click(R.id.btn_submit);
        assertTrue(App.screen().contains(text(R.string.BUSINESS_NUM_VALIDATION)));
        typeIn(R.id.inputLayout_bp, "0002000004");
        typeIn(R.id.inputLayout_email, "sara@mail.example");
        typeIn(R.id.inputLayout_mobile, "0561234000");
        App.click(R.id.btn_submit);
        App.tap(text(R.string.OK));
        App.settle(1500);
        // Only the email changes between the two submits. The first address is not linked to the
        // partner, and the second moves the pager to page 2.
        assertTrue(App.screen().contains("The business partner is not linked to this account"));
        typeIn(R.id.inputLayout_email, "khalid@mail.example");
        App.click(R.id.btn_submit);
        App.tap(text(R.string.OK));
        App.settle(1500);
        assertEquals(2, page(R.id.clearenceCertificatePager));
    }
}
