/*
 * Downloads the file named by the "url" extra into a "fewa" folder under the public Downloads
 * directory, showing a percentage progress dialog, then offers to open it as a PDF through a
 * chooser and finishes. The download starts in onCreate when write permission is already held, or
 * otherwise in onRequestPermissionsResult once it is granted. fileName is set on the background
 * thread in doInBackground and read back in onPostExecute to locate the saved file.
 */
package com.meltefen.activities;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.meltefen.R;
import com.meltefen.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadFileActivity extends Activity {

    // Progress dialog type (0 - for Horizontal progress bar)
    public static final int DIALOG_DOWNLOAD_PROGRESS = 0;
    /**
     * Created in onCreateDialog when showDialog runs, and updated from onProgressUpdate.
     */
    private ProgressDialog mProgressDialog;
    String fileName, filePath;

    /**
     * Request code sent with the storage permission request.
     */
    private static final int PERMISSION_STORAGE = 101;
    /**
     * Downloader will be tagged with following keyword on logs.
     */
    public static final String LOG_TAG = "Downloader";
    File rootDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
    String fileURL;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Utils.setTheme(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_download_file);
        TextView tv = new TextView(this);
        tv.setText(R.string.DOWNLOADING);
        // The folder is created before any download so the output file can be opened inside it.
        checkAndCreateDirectory("/fewa");
        Bundle bundle = getIntent().getExtras();
        // Without a "url" extra no download starts and the activity stays open.
        if (bundle != null && bundle.containsKey("url")) {
            this.fileURL = bundle.getString("url");
            if(checkStoragePermission()) {
                new DownloadFileAsync().execute(this.fileURL);
            }
        }
    }

    /**
     * Returns true only when write permission is held. Otherwise it requests the permission on API
     * 23 and above and returns false, so the caller waits for the result callback; below API 23 it
     * returns false without requesting.
     */
    public boolean checkStoragePermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // ask for permission
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_STORAGE);
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 //We have request for only one permission, so 0th index
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            checkAndCreateDirectory("/fewa");
            new DownloadFileAsync().execute(fileURL);
        } else {
            Toast.makeText(this, "Storage permission needed to download pdf.", Toast.LENGTH_LONG).show();
        }
    }

    public void checkAndCreateDirectory(String dirName) {
        File new_dir = new File(rootDir + dirName);
        if (!new_dir.exists()) {
            new_dir.mkdirs();
        }
    }


    @SuppressWarnings("deprecation")
    /**
     * Showing Dialog
     * */
    @Override
    @Deprecated
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case DIALOG_DOWNLOAD_PROGRESS: // we set this to 0
                mProgressDialog = new ProgressDialog(this);
                mProgressDialog.setMessage("Downloading file…");
                mProgressDialog.setIndeterminate(false);
                mProgressDialog.setMax(100);
                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                mProgressDialog.setCancelable(true);
                mProgressDialog.show();
                return mProgressDialog;
            default:
                return null;
        }
    }

    /**
     * Background Async Task to download file
     * */
    class DownloadFileAsync extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before doInBackground, so the dialog exists before any
            // progress update arrives.
            showDialog(DIALOG_DOWNLOAD_PROGRESS);
        }

        @Override
        protected String doInBackground(String... aurl) {
            try {
                URL url = new URL(aurl[0]);

                HttpURLConnection conection = (HttpURLConnection)url.openConnection();
                conection.setRequestMethod("GET");
                conection.connect();

                // Example: for a 512000-byte file, after 256000 bytes the published value is
                // 256000*100/512000 = 50.
                int lenghtOfFile = conection.getContentLength();
                // The name is Utils.nDigitRandomNo(6), an underscore and the last segment of the
                // URL path.
                fileName = Utils.nDigitRandomNo(6) + "_" + getFileNameFromUrl(url);

                filePath = rootDir + "/fewa/" + fileName;

                // try-with-resources closes both streams, and the finally block disconnects after
                // they close.
                try (FileOutputStream output = new FileOutputStream(new File(rootDir + "/fewa/", fileName));
                     InputStream is = conection.getInputStream()) {
                    byte data[] = new byte[1024];
                    long total = 0;
                    int count;
                    while ((count = is.read(data)) > 0) {
                        total += count;
                        // total is a long, so total*100 is computed without int overflow before
                        // the result is cast to int.
                        publishProgress(""+(int)((total*100)/lenghtOfFile));
                        output.write(data, 0, count);
                    }
                } finally {
                    conection.disconnect();
                }
            } catch (Exception e) {
                Log.d(LOG_TAG, String.valueOf(e));
                return String.valueOf(e);
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(String... progress) {
            Log.d(LOG_TAG,progress[0]);
            mProgressDialog.setProgress(Integer.parseInt(progress[0]));
        }

        @Override
        protected void onPostExecute(String error) {
            // Closed before either outcome is handled.
            dismissDialog(DIALOG_DOWNLOAD_PROGRESS);
            if (error != null) {
                Toast.makeText(DownloadFileActivity.this, R.string.GENERAL_ERROR_MESSAGE, Toast.LENGTH_SHORT).show();
                finish();
                return;
            }

            File newFile = new File(rootDir + "/fewa/" + fileName);
            Uri path;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                path = FileProvider.getUriForFile(DownloadFileActivity.this, "com.meltefen.provider",newFile);
            } else {
                path = Uri.fromFile(newFile);
            }
            Intent objIntent = new Intent(Intent.ACTION_VIEW);
            // The intent is typed as a PDF whatever the downloaded content is, and read access is
            // granted to the chosen viewer.
            objIntent.setDataAndType(path, "application/pdf");
            objIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Intent intent = Intent.createChooser(objIntent, "Open File");
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(DownloadFileActivity.this, "Can't read pdf file", Toast.LENGTH_SHORT).show();
            }
            // The activity finishes after the chooser is launched and also when no app can handle
            // it.
            finish();
        }
    }

    /**
     * Returns the text after the last '/' of the URL path, e.g. "/docs/bill.pdf" gives "bill.pdf";
     * a path ending in '/' gives an empty string.
     */
    private String getFileNameFromUrl(URL url) {
        String urlString = url.getPath();
        return urlString.substring(urlString.lastIndexOf('/') +1 );
    }
}
