/*
 * Runs one HTTPS GET with a bearer token on a background thread and reports the body to a
 * RESTAPICompleted listener on the UI thread. The constructor fixes the token and URL.
 * doInBackground returns the joined body or null, and onPostExecute turns null into a failure call
 * carrying "error".
 */
package com.meltefen.api;

import android.app.Activity;
import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public class GETRestAPIRequest  extends AsyncTask<String, String, String> {


    Activity act;
    private String nToken;
    private RESTAPICompleted rCallback;
    private String niURLValue;


    public GETRestAPIRequest(Activity con, RESTAPICompleted listener, String nIToken, String urlValue){
        act = con;
        rCallback = listener;
        nToken = nIToken;
        niURLValue = urlValue;
    }


    protected void onPreExecute() {
    }


    @Override
    protected String doInBackground(String... IO) {
        // Create Request to server and get response

        String header = "Bearer " + nToken;




        // execute must be given at least one non-null string; it is read here, before the try
        // block, so a missing argument fails outside the error handling. The value is later
        // overwritten by the response lines.
        String line =  new String(IO[0]);


        HttpsURLConnection conn = null;
        try {
            URL myUrl = new URL(niURLValue);

            conn = (HttpsURLConnection)myUrl.openConnection();
            // Both timeouts are 20 seconds; a timeout throws, and the catch turns it into a null
            // result.
            conn.setReadTimeout(20000);
            conn.setConnectTimeout(20000);
            conn.setRequestProperty("Authorization", header);
            conn.setRequestMethod("GET");


            conn.connect();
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

            // Any status other than 200, such as 401 for a rejected token, yields null and so a
            // failure callback.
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
            rCallback.onGETAPIRequestComplete(false, "error");

        }
        else{
            rCallback.onGETAPIRequestComplete(true, result);
        }
    }

}
