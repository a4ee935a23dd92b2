/*
 * Runs one HTTPS GET on an AsyncTask background thread, using a URL and bearer token fixed at
 * construction. It then hands the outcome to a RESTAPICompleted callback on the main thread.
 * doInBackground returns the body text only for a 200 response and null for any other status or
 * exception. onPostExecute turns that null into a failure call with the text "error".
 */
package com.meltefen.RESTProject.Networking;

import android.app.Activity;
import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public class GETRestAPIRequest extends AsyncTask<String, String, String> {

    /**
     * nToken starts as "". If the constructor is given an empty token, the header is sent as
     * "Bearer " with nothing after it.
     */
    private String nToken="";
    Activity act;
    private String niURLValue;
    private RESTAPICompleted rCallback;


    @Override
    protected void onPreExecute() {
        super.onPreExecute();

    }

    @Override
    protected String doInBackground(final String... args) {
        String strResponse = "";
        // Builds the header value in the form "Bearer <token>". For example, token abc gives
        // "Bearer abc".
        String nHeaderValue = "Bearer " + nToken;
        new String(args[0]);
        HttpsURLConnection conn = null;
        BufferedReader inputerbuffer = null;
        try {

            URL url = new URL(niURLValue);

            conn = (HttpsURLConnection) url.openConnection();

            // The read and connect timeouts are 20000 ms each, so a stalled server fails the
            // request after about 20 seconds per phase and ends in the null result.
            conn.setReadTimeout(20000);
            conn.setConnectTimeout(20000);
            conn.setRequestProperty("Authorization", nHeaderValue);
            conn.setRequestMethod("GET");
            conn.connect();

            int responseCode = conn.getResponseCode();
            // Only HTTP 200 counts as success. Any other code, including other 2xx and redirect
            // codes, returns null without reading the body.
            if (responseCode == HttpsURLConnection.HTTP_OK) {
                inputerbuffer = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                StringBuffer buffer = new StringBuffer("");
                String output;

                // Lines are joined with '\n' only between them, so line terminators are normalized
                // and the final newline is dropped. For example, "a\r\nb\n" becomes "a\nb". An
                // empty body yields "".
                while ((output = inputerbuffer.readLine()) != null) {
                    if (buffer.length() > 0) {
                        buffer.append('\n');
                    }
                    buffer.append(output);
                }
                strResponse = buffer.toString();

                inputerbuffer.close();
            } else {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // Runs on every exit path, so the reader and connection are released after errors and
            // after the early null return. Closing a reader that is already closed is harmless
            // here.
            if (inputerbuffer != null) {
                try {
                    inputerbuffer.close();
                } catch (IOException ignored) {
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
        return strResponse;
    }

    @Override
    protected void onPostExecute(String strresponse) {
        // This runs on the main thread. A null result, from a non-200 status or an exception, is
        // reported as success false with the fixed text "error" instead of any server body.
        if (strresponse == null) {
            rCallback.onGETAPIRequestComplete(false, "error");
        } else {
            rCallback.onGETAPIRequestComplete(true, strresponse);
        }
    }

    /**
     * Stores everything the request needs. One instance runs only once, as AsyncTask allows a
     * single execute per object.
     */
    public GETRestAPIRequest(Activity con, RESTAPICompleted nCallback, String nIToken, String nIURLValue) {
        act = con;
        rCallback = nCallback;
        nToken=nIToken;
        niURLValue=nIURLValue;


    }
}
