package com.lanridor.customerpulsesurvey.utils;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lanridor.customerpulsesurvey.view.RoundedWebView;

public class Utils {

    /**
     * Shows the survey page in the sheet's web view; links stay inside it. A page that cannot be
     * loaded closes the sheet.
     */
    public static void loadUrl(RoundedWebView webView, String url, Context context, final BottomSheetDialog dialog, int index) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                dialog.dismiss();
            }
        });
        webView.loadUrl(url);
    }
}
