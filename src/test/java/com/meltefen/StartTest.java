/*
 * Robolectric tests of the first launch, which asks for a language and saves "en" before the guest
 * home shows its service tiles, and of the guest home. There, the base URL for the encrypted calls
 * comes from the token reply, and the news list is filled.
 */
package com.meltefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.meltefen.activities.GuestActivity;
import com.meltefen.activities.LanguageActivity;
import com.meltefen.utils.Common;
import com.meltefen.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstLaunchAsksTheLanguageThenOpensTheGuestHome() {
        App.launch();
        // Gives the launch screen time to move on before the next activity is followed.
        App.settle(2000);
        assertTrue(App.follow() instanceof LanguageActivity);
        App.click(R.id.bt_english);
        Activity guest = App.follow();
        assertTrue(guest instanceof GuestActivity);
        assertEquals("en", Common.getDataFromPref(Common.languageIdentifier, guest));
        RecyclerView tiles = guest.findViewById(R.id.rv_guestServices);
        assertTrue(tiles.getAdapter().getItemCount() > 0);
    }

    @Test
    public void guestHomeTakesTheFolderFromTheTokenReplyAndShowsTheNews() {
        Activity guest = App.guestHome();
        // The guest home sets this static URL from the folder in the token reply.
        assertEquals("https://app.utility.example/ITCSSAP/MOBSRV/", Utils.COLD_FUSION_BaseURL_ENCRYPTION);
        RecyclerView news = guest.findViewById(R.id.rv_news);
        assertTrue(news.getAdapter().getItemCount() > 0);
    }
}
