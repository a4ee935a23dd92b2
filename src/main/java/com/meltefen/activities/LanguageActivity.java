/*
 * Lets the user choose Arabic or English, applies that locale and then moves on to the guest
 * screen.
 */
package com.meltefen.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.meltefen.R;
import com.meltefen.utils.Common;
import com.meltefen.utils.LocaleHelper;
import com.meltefen.utils.Utils;

public class LanguageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Utils.setTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);
    }

    /**
     * Handles both language buttons; any view other than bt_arabic is treated as English.
     */
    public void onClick(View view) {
        // Select the clicked language button and apply its locale
        view.setSelected(true);
        if (view.getId() == R.id.bt_arabic){
            findViewById(R.id.bt_english).setSelected(false);
            LocaleHelper.setLocale(this, "ar");
        } else {
            findViewById(R.id.bt_arabic).setSelected(false);
            LocaleHelper.setLocale(this, "en");
        }

        // Resets the stored login-button flag to "-1", then finishes so the language screen is not
        // kept behind the guest screen.
        Common.saveDataToPref("UaePassLoginButtonDisplayFlag", "-1", LanguageActivity.this);
        Intent intent = new Intent(LanguageActivity.this, GuestActivity.class);
        startActivity(intent);
        finish();
    }
}
