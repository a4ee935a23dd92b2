/*
 * Shows an about page in a WebView, loading an English or Arabic HTML file bundled in the app's
 * assets according to the stored language preference. The saved locale is applied in
 * attachBaseContext and the theme is set before super.onCreate. The page is loaded in onResume, so
 * it is reloaded each time the screen returns to the foreground. A left_button click goes through
 * onBackPressed, which adds a slide transition on exit.
 */
package com.meltefen.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.meltefen.R;
import com.meltefen.application.Application;
import com.meltefen.utils.Common;
import com.meltefen.utils.LocaleHelper;
import com.meltefen.utils.Utils;

public class GuestAboutPageActivity extends AppCompatActivity implements View.OnClickListener {

    ImageView iv_close, iv_star;
    WebView webView;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context through LocaleHelper before any resources are read makes
        // string and layout lookups resolve in the saved app language instead of the device
        // default.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate and setContentView so the layout is inflated with the
        // chosen theme.
        Utils.setTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_about_fewa);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the exact stored value "en" selects the English asset; any other value, including
        // an unset preference, keeps the Arabic page.
        String aboutFewaLink = "file:///android_asset/aboutFewaAr.html";
        if ("en".equals(Common.getDataFromPref(Common.languageIdentifier, this))) {
            aboutFewaLink = "file:///android_asset/aboutFewaEn.html";
        }
        // The view is looked up again on every resume and reconfigured before loading.
        webView = (WebView) findViewById(R.id.about_webview);
        webView.getSettings().setBuiltInZoomControls(true);
        // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
        // handing it to an external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(aboutFewaLink);
    }

    private void setActionBar() {
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
        LayoutInflater mInflater = LayoutInflater.from(this);

        View mCustomView = mInflater.inflate(R.layout.toolbar_icons, null);
        TextView mTitleTextView = mCustomView.findViewById(R.id.title_text);

        iv_star = mCustomView.findViewById(R.id.right_button);
        iv_star.setVisibility(View.INVISIBLE);
        iv_close = mCustomView.findViewById(R.id.left_button);

        mTitleTextView.setText(R.string.about_fewa);
        iv_star.setImageResource(R.drawable.star_selector);

        actionBar.setCustomView(mCustomView);
        actionBar.setDisplayShowCustomEnabled(true);

        iv_star.setOnClickListener(this);
        iv_close.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_button:
                // Reuses onBackPressed so the close button gets the same slide transition as the
                // system back key.
                onBackPressed();
                break;

            case R.id.right_Button:
                goToHappinessMetre();
                break;

            default:
                break;
        }
    }


    private void goToHappinessMetre() {
        // Hands the general survey link to the application singleton, with this activity as the
        // context.
        Application.getInstance().lanriDorToken(this, Common.lanriDorSurveyGeneralLink);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Placed after super.onBackPressed, which finishes the activity, so these slide animations
        // replace the default exit transition.
        overridePendingTransition(R.anim.left_right_in, R.anim.left_right_out);
    }
}
