/*
 * Shows a dialog that loads a language-specific HTML error page into a WebView. Its close label
 * becomes visible once the page finishes loading, or at once when offline. While the page loads,
 * the shared ProgressManager spinner is shown; it is dismissed when the page finishes or an error
 * arrives. The static popupDialog holds the current dialog so dismissServiceModulePopup can close
 * it from elsewhere.
 */
package com.meltefen.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.meltefen.R;

public class ServiceDisablePopup {
    /**
     * Current popup; cleared when its content view detaches from the window.
     */
    private static AlertDialog popupDialog;

    public static void showServiceModulePopup(Context mContext, LayoutInflater mlayoutInflater) {
        AlertDialog.Builder alertDialog;
        alertDialog = new AlertDialog.Builder(mContext);
        View mView = mlayoutInflater.inflate(R.layout.popup_service_module, null);
        alertDialog.setView(mView);
        final AlertDialog dialog = alertDialog.create();
        popupDialog = dialog;
        mView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Clears the field only if it still refers to this dialog, so a newer popup's
                // reference is not wiped by an older one detaching.
                if (popupDialog == dialog) {
                    popupDialog = null;
                }
            }
        });
        //Important: Remove window background
        popupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // A stored value of "en" picks the English page; any other value, null included, picks the
        // Arabic one.
        String url = "en".equals(Common.getDataFromPref(Common.languageIdentifier, mContext)) ?
                "https://app.service-portal.example/ITCSSAP/MOBSRV/About-html/error-en.html" :
                "https://app.service-portal.example/ITCSSAP/MOBSRV/About-html/error-ar.html";
        WebView webView = mView.findViewById(R.id.info_webview);
        webView.clearCache(true);
        WebSettings webSettings = webView.getSettings();
        webSettings.setBuiltInZoomControls(true);
        webSettings.setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        // Offline, no load starts, so onPageFinished never runs and the close label is made
        // visible at once below.
        boolean online = Common.isNetworkAvailable(mContext);
        if (online) {
            // The spinner is shown only when a load actually starts, so callbacks exist to dismiss
            // it.
            ProgressManager.showProgress(mContext);
            webView.loadUrl(url);
        }
        TextView mTvClose = mView.findViewById(R.id.tv_close);
        // Becomes visible when the page has finished loading, or at once when offline.
        mTvClose.setVisibility(online ? View.INVISIBLE : View.VISIBLE);
        mTvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.i("loading", "" + url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Log.i("started", "" + url);


            }


            @Override
            public void onPageFinished(WebView view, String url) {
                Log.i("finished", "" + url);
                // Revealing the close label here lets the user close the popup only after the
                // content is present.
                mTvClose.setVisibility(View.VISIBLE);
                ProgressManager.dismissProgress();
            }


            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                ProgressManager.dismissProgress();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {
                // Forwards to the older overload, so dismissProgress runs twice; its isShowing
                // check makes the second call do nothing.
                onReceivedError(view, rerr.getErrorCode(), rerr.getDescription().toString(), req.getUrl().toString());
                ProgressManager.dismissProgress();
            }

            // Newer-API counterpart of the override above; it also blocks in-page navigation.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return true;
            }

        });

        alertDialog.setView(webView);
        alertDialog.setNegativeButton("", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            }
        });

        popupDialog.show();
    }

    /**
     * Does nothing once the popup's view has detached, because the field is then null.
     */
    public static void dismissServiceModulePopup(){
        if (popupDialog != null) {
            popupDialog.dismiss();
        }
    }
}
