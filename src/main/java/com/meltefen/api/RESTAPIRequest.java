/*
 * Sends an HTTPS POST on a background thread and hands the raw response to a RESTAPICompleted
 * listener on the UI thread. doInBackground reads the target URL and the Basic credential from
 * stored preferences by key, sends a fixed client-credentials JSON body, and returns the joined
 * body or null. onPostExecute turns null into a failure call carrying "error".
 */
package com.meltefen.api;

import android.app.Activity;
import android.os.AsyncTask;

import com.meltefen.utils.Common;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

public class RESTAPIRequest  extends AsyncTask<String, String, String> {


    Activity contexts;
    private RESTAPICompleted pCallback;

    public RESTAPIRequest(Activity con, RESTAPICompleted listener){
        contexts = con;
        pCallback = listener;

    }

    protected void onPreExecute() {
    }


    @Override
    protected String doInBackground(String... IO) {
        // Create Request to server and get response

        String nitokenURL = Common.getDataFromPref("nGeniusTokenURLIdentifier", contexts);
        String nApiKey = Common.getDataFromPref("nGeniusAPIKeyIdentifier", contexts);
        // The stored value is appended unchanged after "Basic "; nothing here encodes it.
        String header = "Basic " + nApiKey;
        JSONObject payData = new JSONObject();
        // As in the GET task, execute needs at least one non-null string; it is read before the
        // try block and only seeds the line variable.
        String line =  new String(IO[0]);


        HttpsURLConnection conn = null;
        try
        {
            // The body becomes {"grant_type":"client_credentials"}, written below as UTF-8 text
            // with the vendor JSON content type.
            payData.put("grant_type", "client_credentials");

            URL myUrl = new URL(nitokenURL);

            conn = (HttpsURLConnection)myUrl.openConnection();
            conn.setReadTimeout(20000);
            conn.setConnectTimeout(20000);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/vnd.ni-identity.v1+json");
            conn.setRequestProperty("Authorization", header);
            conn.setDoInput(true);
            conn.setDoOutput(true);


            // The body must be fully written and the stream closed before getResponseCode, which
            // sends the request and waits for the status.
            OutputStream os = conn.getOutputStream();
            BufferedWriter writer = new BufferedWriter(
                    new OutputStreamWriter(os, StandardCharsets.UTF_8));
            writer.write(payData.toString());
            writer.flush();
            writer.close();
            os.close();

            int responseCode=conn.getResponseCode();
            // Only HTTP 200 counts as success; the lines of the body are joined without breaks.
            if (responseCode == HttpsURLConnection.HTTP_OK) {
                BufferedReader br=new BufferedReader(new InputStreamReader(conn.getInputStream()));
                StringBuffer responseMessage = new StringBuffer("");

                while ((line = br.readLine()) != null) {
                    responseMessage.append(line);

                }
                br.close();
                return responseMessage.toString();
            }

            // A status other than 200, and any exception from the URL, the connection or the I/O,
            // both give null, which onPostExecute reports as a failure.
            return null;
        }
        catch(Exception e){
            e.printStackTrace();
            return null;
        }
        finally {
            if (conn != null) {
                conn.disconnect();
            }
        }

    }

    @Override
    protected void onPostExecute(String result) {
        if (result == null){
            pCallback.onPOSTAPIRequestComplete(false, "error");

        }
        else{
            pCallback.onPOSTAPIRequestComplete(true, result);
        }
    }

    /**
     * Joins a JSON object's pairs into a form-encoded string, URL-encoding keys and values as
     * UTF-8 with "&" between pairs: {"a":"b c","n":1} gives "a=b+c&n=1", and an empty object gives
     * an empty string. Pair order follows the object's key iteration.
     */
    private static String encodeParams(JSONObject params) throws Exception {
        StringBuilder result = new StringBuilder();
        boolean first = true;
        Iterator<String> keys = params.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = params.get(key);

            if (first)
                first = false;
            else
                result.append("&");

            result.append(URLEncoder.encode(key, "UTF-8"));
            result.append("=");
            result.append(URLEncoder.encode(value.toString(), "UTF-8"));
        }

        return result.toString();
    }

}
