/*
 * Loads the address passed in the "fileURL" extra into an AdvancedWebView and shows a progress
 * indicator until the page finishes, fails or asks for a download. The activity registers itself
 * as the web view's listener, so page and download events come back to the callbacks below. Each
 * download is handed to DownloadFileActivity, and an address containing ".pdf" also sets
 * isPDFOpen, so the next onResume closes this screen when the user returns. Pause, destroy and
 * activity results are forwarded to the web view only when it was created. A missing address shows
 * an error alert instead of loading.
 */
package com.meltefen.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.meltefen.R;
import com.meltefen.application.Application;
import com.meltefen.utils.Common;
import com.meltefen.utils.LocaleHelper;
import com.meltefen.utils.ProgressManager;
import com.meltefen.utils.Utils;

import im.delight.android.webview.AdvancedWebView;

public class PDFViewerActivity extends AppCompatActivity implements AdvancedWebView.Listener {

    /**
     * iv_close leaves the screen; iv_happiness opens the survey link through goToHappinessMetre.
     */
    ImageView iv_close, iv_happiness;
    String fileURL;
    String fileName;
    /**
     * Set only in onDownloadRequested and read only in onResume; once true, every later resume
     * closes the activity.
     */
    Boolean isPDFOpen = false;
    /**
     * Stays null when no address was supplied, which is why each forwarding method checks it
     * first.
     */
    private AdvancedWebView webview;

    @Override
    protected void attachBaseContext(Context newBase) {
        // The activity's resources are read through the context that LocaleHelper returns rather
        // than the raw base context.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView so that the inflated
        // layout uses it.
        Utils.setTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_viewer);
        setActionBar();
        // Each path that ends loading dismisses this indicator: the missing-address branch,
        // onPageFinished, onPageError and onDownloadRequested.
        ProgressManager.showProgress(this);
        Bundle e = this.getIntent().getExtras();
        if (e != null && e.containsKey("fileURL")) {
            fileURL = e.getString("fileURL");
        }
        // fileURL is still null here when there are no extras or no "fileURL" key, and then
        // nothing is loaded.
        if (fileURL != null) {
            webview = (AdvancedWebView) findViewById(R.id.webview);
            // Passing this activity as the listener is what routes page and download events to the
            // callbacks below.
            webview.setListener(this, this);
            webview.loadUrl(fileURL);
        } else {
            ProgressManager.dismissProgress();
            Utils.alertShow(getString(R.string.FOR1_98), getString(R.string.GENERAL_ERROR_MESSAGE), this);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Close the viewer when returning from the opened PDF
        if (isPDFOpen)
            onBackPressed();
    }

    @Override
    protected void onPause() {
        if (webview != null) {
            webview.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (webview != null) {
            webview.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (webview != null) {
            // Forwarded so that the web view can receive the results of activities it started.
            webview.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public void onPageStarted(String url, Bitmap favicon) {
    }

    @Override
    public void onPageFinished(String url) {
        ProgressManager.dismissProgress();
    }

    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {
        ProgressManager.dismissProgress();
        // The web view's own error description is shown unchanged as the alert message.
        Utils.alertShow(getString(R.string.ERROR), description, this);
    }

    @Override
    public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent) {
        ProgressManager.dismissProgress();
        if (url.contains(".pdf")) {
            isPDFOpen = true;
            Intent intent = new Intent(PDFViewerActivity.this, DownloadFileActivity.class);
            intent.putExtra("url", url);
            startActivity(intent);
        } else {
            Intent i = new Intent(PDFViewerActivity.this, DownloadFileActivity.class);
            i.putExtra("url", url);
            startActivity(i);
        }
    }

    @Override
    public void onExternalPageRequest(String url) {
    }

    private void goToHappinessMetre() {
        // Passes this activity and the shared survey link from Common to the application's
        // handler.
        Application.getInstance().lanriDorToken(this, Common.lanriDorSurveyGeneralLink);
    }

    private void setActionBar() {
        TextView toolbar_title = (TextView) findViewById(R.id.title_text);
        toolbar_title.setText(R.string.PDF_VIEWER);
        iv_close = (ImageView) findViewById(R.id.left_button);
        iv_happiness = (ImageView) findViewById(R.id.right_button);
        iv_close.setImageResource(R.drawable.ic_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        iv_happiness.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToHappinessMetre();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super.onBackPressed so that the exit animation replaces the default one as
        // the activity closes.
        this.overridePendingTransition(-1, R.anim.top_bottom_out);
    }
}
