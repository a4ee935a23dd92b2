package com.meltefen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start (see README): the app from its launcher activity, each screen it opens printed. */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() {
        App.launch();
        for (int i = 0; i < 5; i++) {
            App.settle(Long.getLong("start.settle", 3000));
            System.out.println(App.screen());
            if (App.follow() == null) break;
        }
    }
}
