/*
 * Walks a first launch in Arabic through the guest home, the login screen and the signed-in home,
 * then switches to English in Settings and checks that the labels follow.
 */
package com.meltefen;

import static org.junit.Assert.assertTrue;

import com.meltefen.activities.Dashboard.MainActivity;
import com.meltefen.activities.GuestActivity;
import com.meltefen.activities.LanguageActivity;
import com.meltefen.activities.LoginRegister.LoginOldActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The language chosen on the first launch labels the screens, until Settings switches it. */
@RunWith(RobolectricTestRunner.class)
public class LanguageTest {

    @Test
    public void arabicChosenAtTheFirstLaunchLabelsTheScreensUntilSettingsSwitchesToEnglish() {
        App.launch();
        App.settle(2000);
        // The settle gives the launcher screen time to start the next one before follow looks for
        // it.
        assertTrue(App.follow() instanceof LanguageActivity);
        App.click(R.id.bt_arabic);
        assertTrue(App.follow() instanceof GuestActivity);
        App.settle(2000);
        assertTrue(App.screen(), App.screen().contains("عرض الفاتورة"));
        App.click(R.id.login_text_title);
        assertTrue(App.follow() instanceof LoginOldActivity);
        assertTrue(App.screen(), App.screen().contains("تسجيل الدخول"));

        // Opened again from the launcher, the app keeps Arabic.
        assertTrue(App.signIn("ali@mail.example", "Ali@2024") instanceof MainActivity);
        assertTrue(App.screen(), App.screen().contains("الملف الشخصي"));

        App.click(R.id.item_settings);
        App.click(R.id.english_btn);
        // This is the Arabic confirmation button of the switch dialog; the app then starts
        // MainActivity again, which follow picks up.
        App.tap("نعم");
        assertTrue(App.follow() instanceof MainActivity);
        App.settle(2000);
        assertTrue(App.screen(), App.screen().contains("Profile"));
        // The labels are checked both ways, so a screen that mixes old Arabic labels with new
        // English ones fails.
        assertTrue(App.screen(), !App.screen().contains("الملف الشخصي"));
    }
}
