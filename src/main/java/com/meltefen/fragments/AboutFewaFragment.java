/*
 * Shows one of three web pages in a WebView, chosen by the shared Common.urlForSideBarItems value:
 * "" selects the about page, "video" the tutorial page and "faq" the FAQ page. Each page is the
 * English version when the stored language is "en" and the Arabic version otherwise, and the title
 * text is set to match. onAttach stores the context that onCreateView uses to read the language
 * preference, so attachment has to happen first. The page loads only when a network is available,
 * and a progress indicator stays up until the page finishes or reports an error.
 */
package com.meltefen.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.meltefen.R;
import com.meltefen.utils.Common;
import com.meltefen.utils.ProgressManager;

public class AboutFewaFragment extends Fragment {

    WebView webView;
    /**
     * Keeps its earlier value, or null on the first view, when urlForSideBarItems matches none of
     * the three cases.
     */
    String html;
    Context contexts;

    public AboutFewaFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        contexts = context;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_about_fewa, container, false);

        TextView titleTxt = v.findViewById(R.id.title_text);

        String language_code =  Common.getDataFromPref(Common.languageIdentifier, contexts);

        if (Common.urlForSideBarItems.equals("")) {

            if ("en".equals(language_code)) {
                html = "https://app.utility.example/"+Common.folderPathName+"/About-html/index1.html";
            } else {
                html = "https://app.utility.example/"+Common.folderPathName+"/About-html/index1-ar.html";
            }

            titleTxt.setText(R.string.about_fewa);

        } else if (Common.urlForSideBarItems.equals("video")) {

            if ("en".equals(language_code)) {
                html = "https://utility.example/en/Services/eServices/Pages/video-tutorial.aspx";
            } else {
                html = "https://utility.example/ar/Services/eServices/Pages/video-tutorial.aspx";
            }

            titleTxt.setText(R.string.video_tutorial);

        } else if (Common.urlForSideBarItems.equals("faq")) {

            if ("en".equals(language_code)) {
                html = "https://utility.example/en/Pages/FAQ.aspx";
            } else {
                html = "https://utility.example/ar/Pages/FAQ.aspx";
            }

            titleTxt.setText(R.string.faq);

        }

        webView = v.findViewById(R.id.about_webview);
        // Passing true also clears the disk cache, so each opening fetches the page again.
        webView.clearCache(true);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());

        // Scale 1 together with overview mode and a wide viewport fits the full page width onto
        // the screen, and the user can then zoom in.
        webView.setInitialScale(1);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);

        boolean isNetworkAvailable = Common.isNetworkAvailable(getActivity());
        // With no network nothing is loaded and no progress indicator is shown.
        if (isNetworkAvailable) {
            ProgressManager.showProgress(getActivity());
            webView.loadUrl(html);
        }

        // Page callbacks arrive asynchronously after loadUrl returns, so this client, set after
        // loading starts, still receives them.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.i("loading", ""+url);
                // Returning true cancels every navigation from inside the page, so tapping a link
                // leaves the current page in place.
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Log.i("started", ""+url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Log.i("finished", ""+url);
                ProgressManager.dismissProgress();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                ProgressManager.dismissProgress();
            }
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Routes the newer error callback to the older one so both API levels dismiss the
                // progress indicator.
                onReceivedError(view,error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
                ProgressManager.dismissProgress();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

                // Newer-API counterpart of the override above; it also blocks all in-page
                // navigation.
                return true;
            }
        });

        return v;
    }

}
