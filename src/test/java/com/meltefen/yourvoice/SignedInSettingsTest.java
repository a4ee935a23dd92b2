package com.meltefen.yourvoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;

import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.meltefen.App;
import com.meltefen.R;
import com.meltefen.activities.Dashboard.MainActivity;
import com.meltefen.activities.LoginRegister.NewQuizActivity;
import com.meltefen.activities.NewUserActivity;
import com.meltefen.utils.Common;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The signed-in customer's settings (secret-question prompt, language) and the survey quiz. */
@RunWith(RobolectricTestRunner.class)
public class SignedInSettingsTest {

    @Before
    public void start() {
        Screens.freshProcess();
    }

    @Test
    public void promptAndLanguageAreSavedForTheCustomer() {
        App.signIn("ali@mail.example", "Ali@2024");
        App.click(R.id.item_settings);
        // Each change is sent to the stand-in, which keeps it for the next sign-in: the test turns
        // both back.
        for (boolean on : new boolean[]{true, false}) {
            ((Switch) App.current.findViewById(R.id.sw_question)).setChecked(on);
            Screens.press("Yes");
            assertEquals(on ? "1" : "2", Common.getDataFromPref(Common.customerSecretQuestStatusIdentifier, App.current));
        }
        for (String language : new String[]{"ar", "en"}) {
            App.click(R.id.item_settings);
            App.click(language.equals("ar") ? R.id.arabic_btn : R.id.english_btn);
            Screens.press(language.equals("ar") ? "Yes" : "نعم"); // the dialog speaks the language in use
            assertTrue(App.follow() instanceof MainActivity);
            assertEquals(language, Common.getDataFromPref(Common.languageIdentifier, App.current));
            assertTrue(App.screen(), App.screen().contains(language.equals("ar") ? "مرحباً" : "Welcome")); // every change takes effect
            assertFalse(App.screen(), App.screen().contains("Utility Services")); // the system bar shows no title
        }
    }

    @Test
    public void promptSwitchedOfflineStaysAsSaved() {
        App.signIn("ali@mail.example", "Ali@2024");
        App.click(R.id.item_settings);
        Switch prompt = App.current.findViewById(R.id.sw_question);
        boolean saved = prompt.isChecked();
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        prompt.setChecked(!saved);
        Screens.press("Yes");
        assertTrue(App.screen(), App.screen().contains(App.current.getString(R.string.NO_INTERNET_MESSAGE)));
        assertEquals(saved, prompt.isChecked()); // nothing was sent, so the switch shows what is saved
    }

    @Test
    public void quizAnswersAreSentAndTheHomeReturns() {
        // A survey waits for Latifa: the login reply's survey flag (CustSurv) asks for the quiz, and the home opens it.
        App.signIn("latifa@mail.example", "Latifa@2024");
        assertTrue(App.follow() instanceof NewQuizActivity);
        App.settle(1500);
        RecyclerView questions = App.current.findViewById(R.id.my_recycler_view);
        assertEquals(3, questions.getAdapter().getItemCount());
        // A person taps an answer's text; the answer's row takes the tap.
        String[] answers = {"Air conditioning", "200 litres", "24 °C"};
        for (int i = 0; i < 3; i++) {
            questions.scrollToPosition(i);
            App.settle(300);
            App.tap(answers[i]);
            App.settle(1500);
        }
        // The last card thanks only when every question has an answer.
        assertTrue(App.screen(), App.screen().contains("Thank you for answering."));
        App.tap("Submit");
        App.settle(1500);
        assertTrue(App.follow() instanceof NewUserActivity);
        assertEquals("0", Common.getDataFromPref(Common.innovationIdentifier, App.current));
    }
}
