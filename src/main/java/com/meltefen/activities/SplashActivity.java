/*
 * Waits SPLASH_TIME on a main-thread Handler, then picks the next screen from the stored language
 * and finishes itself, so back does not return to the splash.
 */
package com.meltefen.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.meltefen.databinding.ActivitySplashBinding;
import com.meltefen.utils.Common;
import com.meltefen.utils.LocaleHelper;
import com.meltefen.utils.Utils;

/**
 * Launcher. After a short splash it opens LanguageActivity on a first launch (no language chosen
 * yet), else the guest home.
 */
public class SplashActivity extends AppCompatActivity {

    /**
     * Delay in milliseconds: 1.5 seconds.
     */
    private static final long SPLASH_TIME = 1500;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate so the window is created with it.
        Utils.setTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(ActivitySplashBinding.inflate(getLayoutInflater()).getRoot());
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // "nil" is the stored language value tested here; any other value, including a real
            // language code, goes to the guest home.
            boolean firstLaunch = Common.getDataFromPref(Common.languageIdentifier, this).equals("nil");
            startActivity(new Intent(this, firstLaunch ? LanguageActivity.class : GuestActivity.class));
            finish();
        }, SPLASH_TIME);
    }
}
