/*
 * Drives signed-in accounts of the test backend through the secret-question, profile,
 * mobile-number and password screens via App, asserting on shown texts, field errors and the next
 * started activity. Each test signs in through App.signIn, which starts from the launcher. Changes
 * saved within a test, such as a new answer, address or number, are checked by signing in again or
 * by reopening a screen. Expected texts come either from string resources through text or as
 * literal English values that the backend returns.
 */
package com.meltefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.meltefen.activities.LoginRegister.ChangePasswordActivity;
import com.meltefen.activities.LoginRegister.EditProfileActivity;
import com.meltefen.activities.LoginRegister.ForgotQuestionActivity;
import com.meltefen.activities.LoginRegister.LoginOldActivity;
import com.meltefen.activities.LoginRegister.ProfileActivity;
import com.meltefen.activities.LoginRegister.QuestionActivity;
import com.meltefen.activities.LoginRegister.UpdateProfileActivity;
import com.meltefen.activities.NewUserActivity;
import com.meltefen.activities.SplashActivity;
import com.meltefen.payments.Pay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** After login: the secret question, the profile, the password. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * Reads the app's own string resources, so expected messages track the strings file rather
     * than copies of it.
     */
    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** Signs in and opens the profile from the home's shortcut. */
    private static Activity profile(String email, String password) {
        App.signIn(email, password);
        App.tap("Profile");
        Activity profile = App.follow();
        // The settle gives the profile request time to reply and fill in the fields.
        App.settle(1500);
        return profile;
    }

    private static String shown(int id) {
        return ((TextView) App.current.findViewById(id)).getText().toString();
    }

    @Test
    public void secretQuestionIsSetAfterTheFirstLoginAndAskedWhenPrompted() {
        assertTrue(App.signIn("noor@mail.example", "Noor@2024") instanceof QuestionActivity);
        assertEquals("Secret question", shown(R.id.title_tv));
        // This account's first login routes to the question screen with nothing chosen yet, so
        // submitting at once puts PLEASE_SECRET_QUESTION on the question field.
        App.click(R.id.btn_submit);
        assertEquals(text(R.string.PLEASE_SECRET_QUESTION), ((TextView) App.current.findViewById(R.id.tv_question)).getError().toString());
        App.click(R.id.tv_question);
        App.pick("In which city were you born?");
        App.type(R.id.et_answer, "Kalba");
        // Toggling the switch opens a confirmation dialog, which is answered with YES before
        // submitting.
        App.click(R.id.sw_question);
        App.tap(text(R.string.YES));
        App.settle(1500);
        App.click(R.id.btn_submit);
        App.settle(1500);
        assertTrue(App.follow() instanceof NewUserActivity);
        // Signing in again starts from the launcher; the saved question now shows in tv_question2,
        // and the typed answer is checked against it.
        assertTrue(App.signIn("noor@mail.example", "Noor@2024") instanceof QuestionActivity);
        assertEquals("In which city were you born?", shown(R.id.tv_question2));
        App.type(R.id.et_answer2, "Kalba");
        App.click(R.id.btn_proceed);
        assertTrue(App.follow() instanceof NewUserActivity);
    }

    @Test
    public void forgottenSecretQuestionIsResetAndChosenAgainAtTheNextLogin() {
        assertTrue(App.signIn("huda@mail.example", "Huda@2024") instanceof QuestionActivity);
        // A wrong answer keeps the screen and shows INVALID_ANSWER.
        App.type(R.id.et_answer2, "Yellow");
        App.click(R.id.btn_proceed);
        assertTrue(App.screen().contains(text(R.string.INVALID_ANSWER)));
        App.click(R.id.tv_forgotQuestion);
        assertTrue(App.follow() instanceof ForgotQuestionActivity);
        App.type(R.id.et_email, "huda@mail.example");
        App.click(R.id.btn_proceed);
        App.settle(1500);
        // The OK of the reset's confirmation dialog leads back to the login screen.
        App.tap(text(R.string.OK));
        assertTrue(App.follow() instanceof LoginOldActivity);
        App.type(R.id.et_email, "huda@mail.example");
        App.type(R.id.et_password, "Huda@2024");
        App.click(R.id.tv_login_old);
        App.settle(1500);
        assertTrue(App.follow() instanceof QuestionActivity);
        // After the reset, the login routes to the question screen again with ll_section1 visible,
        // so that a question can be chosen anew, as the test's name says.
        assertEquals(View.VISIBLE, App.current.findViewById(R.id.ll_section1).getVisibility());
    }

    @Test
    public void profileOpenedWithoutANetworkSaysSoAndLeavesNoSpinner() {
        App.signIn("ali@mail.example", "Ali@2024");
        // Cutting the network only after signing in lets the login requests through, so only the
        // profile screen meets the missing network.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        App.tap("Profile");
        assertTrue(App.follow() instanceof ProfileActivity);
        assertTrue(App.screen(), App.screen().contains(text(R.string.NO_INTERNET_MESSAGE)));
        // Fails if any shown dialog still holds loader_view, the loading spinner.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse("the spinner stays", dialog.isShowing() && dialog.findViewById(R.id.loader_view) != null);
        }
    }

    @Test
    public void profileShowsTheAccountAndThePartnersAddressThenAnEndedSession() {
        assertTrue(profile("ali@mail.example", "Ali@2024") instanceof ProfileActivity);
        assertEquals("Ali Hassan", shown(R.id.tv_profile_name));
        assertEquals("0501234567", shown(R.id.tv_mobileNumber));
        assertEquals("2000001", shown(R.id.tv_profile_busines_no));
        // The address joins the city, "P.O. Box-" with the box number, and the country, separated
        // by commas.
        assertEquals("Al Dhaid,P.O. Box-1234,UAE", shown(R.id.tv_location));
        assertTrue(App.screen().contains("E-mail\n  ali@mail.example\n  Business partner number\n  2000001\n  Mobile number\n  0501234567\n  Address\n  Al Dhaid"));
        ((java.util.Set<?>) Pay.get(Pay.store(), "tokens")).clear(); // the stand-in forgets its sessions
        // Clearing the backend's token set ends every session, so the edit screen's first request
        // is refused and the app shows its session-expired dialog.
        App.click(R.id.edit);
        App.follow();
        App.settle(1500);
        assertTrue(App.screen(), App.screen().contains("dialog:\n  Your session has expired\n  Please log in again\n  Logout"));
    }

    @Test
    public void profileUpdateChangesThePartnersAddress() {
        profile("khalid@mail.example", "Khalid@2024");
        // The dialog shown so far is kept, so that the spinner the edit screen opens can be told
        // apart from it.
        Dialog before = ShadowDialog.getLatestDialog();
        App.click(R.id.edit);
        assertTrue(App.follow() instanceof UpdateProfileActivity);
        App.settle(1500);
        Dialog spinner = ShadowDialog.getLatestDialog(); // the nationality lookup's, closed by its reply
        assertTrue(spinner != before && spinner.findViewById(R.id.loader_view) != null && !spinner.isShowing());
        assertTrue(App.screen(), App.screen().contains("  Emirati\n")); // the nationality's name, not its code
        for (int id : new int[]{R.id.et_ESerFullName, R.id.et_ESerEmalAddress, R.id.et_ES_Nationality}) {
            assertFalse(App.current.findViewById(id).requestFocus()); // shown, not typed into: a tap gives it no cursor
        }
        // An empty P.O. box is refused with ENTER_PO_BOX set on the field.
        App.type(R.id.et_SAP_POBoxNo, "");
        App.click(R.id.tv_update_profile_btn);
        assertEquals(text(R.string.ENTER_PO_BOX), ((EditText) App.current.findViewById(R.id.et_SAP_POBoxNo)).getError().toString());
        App.type(R.id.et_SAP_POBoxNo, "7788");
        App.click(R.id.tv_SAP_City);
        assertTrue(App.screen(), App.screen().contains("City\n  Al Dhaid\n  Update\n") && App.screen().contains("dialog:\n  City\n  Al Dhaid\n")); // the city list titled by its field, as its label
        App.pick("Ajman City");
        App.click(R.id.tv_update_profile_btn);
        App.settle(1500);
        assertTrue(App.screen().contains(text(R.string.PROFILE_UPDATED)));
        // Reopening the profile reads the address again: "Ajman City" with box 7788 gives "Ajman
        // City,P.O. Box-7788,UAE".
        App.open(new Intent(App.current, ProfileActivity.class));
        App.settle(1500);
        assertEquals("Ajman City,P.O. Box-7788,UAE", shown(R.id.tv_location));
    }

    @Test
    public void editProfileNamesTheNationalityInArabic() {
        App.guestHome(R.id.bt_arabic); // chosen at the first launch, kept at the sign-in
        // signIn runs guestHome again, which now finds no language screen, so Arabic stays.
        App.signIn("khalid@mail.example", "Khalid@2024");
        // The profile shortcut is found by its Arabic label.
        App.tap("الملف الشخصي");
        App.follow();
        App.settle(1500);
        App.click(R.id.edit);
        assertTrue(App.follow() instanceof UpdateProfileActivity);
        App.settle(1500);
        assertTrue(App.screen(), App.screen().contains("الجنسية\n  إماراتي\n"));
        App.click(R.id.tv_es_PrefferedLang);
        assertTrue(App.screen(), App.screen().contains("dialog:\n  اللغة المفضلة\n")); // the language list titled by its field
    }

    @Test
    public void mobileNumberIsChangedFromTheProfile() {
        profile("khalid@mail.example", "Khalid@2024");
        App.click(R.id.tv_mobileNumber);
        assertTrue(App.follow() instanceof EditProfileActivity);
        assertEquals("050", shown(R.id.tv_mobileCode)); // the code sent when none is picked
        App.click(R.id.ll_mobileCodeBox);
        // The code list shows the codes as texts, so tap finds "055" in the dialog.
        App.tap("055");
        assertEquals("055", shown(R.id.tv_mobileCode));
        App.type(R.id.et_mobileNumber, "7001122");
        App.click(R.id.btn_update);
        App.settle(1500);
        assertTrue(App.screen().contains(text(R.string.MOBILE_UPDATED_MESSAGE)));
        App.open(new Intent(App.current, ProfileActivity.class));
        App.settle(1500);
        // The stored number is the picked code followed by the typed digits: "055" + "7001122" =
        // "0557001122".
        assertEquals("0557001122", shown(R.id.tv_mobileNumber));
    }

    @Test
    public void passwordChangeNeedsTheCurrentPasswordAndEndsTheSession() {
        profile("salem@mail.example", "Salem@2024");
        App.click(R.id.bt_changePassword);
        assertTrue(App.follow() instanceof ChangePasswordActivity);
        assertEquals("Change password", shown(R.id.title_tv));
        // A wrong current password is turned down with CHAPWD_05.
        App.type(R.id.et_cp_current_pwd, "Salem@2023");
        App.type(R.id.et_cp_new_password, "Salem@2025");
        App.type(R.id.et_cp_confirmPassword, "Salem@2025");
        App.click(R.id.btn_cp_update);
        App.settle(1500);
        assertTrue(App.screen().contains(text(R.string.CHAPWD_05)));
        // Only the current password is typed again; the new and confirm fields still hold what was
        // typed before.
        App.type(R.id.et_cp_current_pwd, "Salem@2024");
        App.click(R.id.btn_cp_update);
        App.settle(1500);
        // A successful change ends the session, and the logout button leads back to
        // SplashActivity.
        App.tap(text(R.string.logout));
        assertTrue(App.follow() instanceof SplashActivity);
        // The new password now signs in to the home screen.
        assertTrue(App.signIn("salem@mail.example", "Salem@2025") instanceof com.meltefen.activities.Dashboard.MainActivity);
    }
}
