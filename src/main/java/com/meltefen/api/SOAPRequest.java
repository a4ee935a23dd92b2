/*
 * Sends one SOAP request per AsyncTask run and turns the reply into a success or failure callback
 * on a TaskCompleted listener. doInBackground picks a transport from static flags in Common, the
 * base URL in Utils and the target URL. The transport is either a direct POST of the caller's
 * envelope, over plain HTTP or over HTTPS checked against a certificate in the app assets, or a
 * POST to a gateway whose envelope wraps the encrypted target URL, the encrypted caller envelope
 * and a stored token. Every transport leaves the raw reply text in the result field, which
 * onPostExecute hands to parseXml. parseXml copies codes and messages into static fields of
 * Common. For gateway replies it parses the decrypted inner message again with parseSAPXml or
 * parseTopazXml before calling the listener. Transport and parse errors go through alertShow,
 * which reports one generic failure per instance.
 */
package com.meltefen.api;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Base64;
import android.util.Log;

import com.meltefen.R;
import com.meltefen.utils.Common;
import com.meltefen.utils.CryptoHelper;
import com.meltefen.utils.ProgressManager;
import com.meltefen.utils.Utils;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Each instance serves a single execute. result, the response fields and failureReported are
 * filled during the run and never reset, and AsyncTask itself rejects a second execute on the same
 * instance.
 */
public class SOAPRequest extends AsyncTask<String, String, String> {
    /**
     * SOAPAction header for direct requests only; the gateway methods send a header value taken
     * from Utils instead.
     */
    private String soapAction;
    private String soapRequest;
    private String webUrl;
    /**
     * These defaults stand until the reply sets them. A reply with none of the code tags leaves
     * "99", so parseXml ends in onTaskFailure with this code and the default message.
     */
    private String responseCode = "99";
    private String responseMessage = "Unable to connect to the remote server";
    /**
     * Raw reply body. It stays null when a request throws or gets a non-200 status, and
     * onPostExecute treats null as failure.
     */
    private String result;
    /**
     * Copy of Common.isFromCupola taken when doInBackground starts. When it is set, parseXml hands
     * the raw reply to the listener whatever codes it holds.
     */
    private boolean cupola;

    private TaskCompleted mCallback;
    /**
     * Set by the first alertShow call. A request error is followed by a null result in
     * onPostExecute, so the same failure can reach alertShow twice; this flag keeps onTaskFailure
     * to one call.
     */
    private boolean failureReported;

    /**
     * Used for preferences, string resources and assets, and for posting work from the background
     * thread to the UI thread.
     */
    Activity context;

    /**
     * Only stores the arguments and logs the envelope; nothing is sent until execute is called.
     */
    public SOAPRequest(TaskCompleted callback, String soapAction, String soapReq, String url,
                       Activity con) {
        this.soapAction = soapAction;
        this.soapRequest = soapReq;
        this.webUrl = url;
        this.context = con;
        this.mCallback = callback;
        Log.d("SOAP Request:->", soapReq);
    }

    @Override
    protected void onPreExecute() {
    }

    /**
     * Runs on the background thread. The varargs parameter is ignored, and all inputs come from
     * the constructor fields and Common. The chosen request method fills result as a side effect,
     * and that field is returned.
     */
    @Override
    protected String doInBackground(String... url) {
        // Both flags are read once here. isFromSAP only selects the routing, while cupola is kept
        // for parseXml, which runs later on the UI thread.
        boolean sap = Common.isFromSAP;
        cupola = Common.isFromCupola;
        // When the gateway base URL equals either fixed address plus Common.folderPathName, the
        // plain-HTTP gateway methods are used. This branch has no https check, so an https target
        // that is not routed to the gateway falls through to getData with the default TLS
        // settings.
        if (Utils.COLD_FUSION_BaseURL_ENCRYPTION.equals("http://192.168.4.66:80/" + Common.folderPathName) ||
                Utils.COLD_FUSION_BaseURL_ENCRYPTION.equals("http://192.168.4.68:80/" + Common.folderPathName)) {
            // The host check comes first, so a target on that host always goes through the gateway
            // even when isFromSAP is set.
            if (webUrl.contains("172.16.17.47")) {
                getDEVTopazFromCFData();
            } else if (sap) {
                getDEVSAPFromCFData();
            } else {
                getData();
            }
        } else {
            // The checks run in this order: the fixed host, then any URL containing "https", then
            // the isFromSAP flag, then a plain direct POST. For example, an https target with
            // isFromSAP set goes to getHTTPSData, not to the gateway.
            if (webUrl.contains("172.16.17.47")) {
                getTopazFromCFData();
            }else if (webUrl.contains("https")) {
                    getHTTPSData();
            } else if (sap) {
                getSAPFromCFData();
            } else {
                getData();
            }
        }
        return result;
    }

    /**
     * Runs on the UI thread with the value returned by doInBackground.
     */
    @Override
    protected void onPostExecute(String result) {
        // A null result means no 200 body was read. The alert is posted even though this code
        // already runs on the UI thread. When the request method has already reported, alertShow
        // returns at once.
        if (result == null) {
            context.runOnUiThread(new Runnable() {
                public void run() {
                    alertShow(context.getString(R.string.GENERAL_ERROR),
                            context.getString(R.string.GENERAL_ERROR_MESSAGE));
                }
            });
        } else {
            // parseXml runs here on the UI thread, so listener callbacks from a successful
            // transport also arrive on the UI thread.
            parseXml(result);
        }
    }

    // Topaz request through the ColdFusion gateway over plain HTTP
    private void getDEVTopazFromCFData() {
        // Session token from preferences; it goes into the envelope as stored, without encryption.
        String token = Common.getDataFromPref(Common.tokenIdentifier, context);


        // The target URL and the caller's envelope are both encrypted with
        // Utils.encryptToAESString before embedding. parseXml later decrypts the matching reply
        // fields with decryptFromAES.
        String apiUrlEncrypt = Utils.encryptToAESString(webUrl);
        String apiRRequestEncrypt = Utils.encryptToAESString(soapRequest);
        final String SOAP_ACTION = Utils.commonTopazRequestSoapAction;
        final String OPERATION_NAME = Utils.sapCFReqMethod;
        // The request goes to the gateway endpoint, which is the base URL with the operation name
        // appended; webUrl is only sent as a value inside the envelope.
        String REQUEST_URL = Utils.COLD_FUSION_BaseURL_ENCRYPTION + OPERATION_NAME;
        // Values are concatenated without XML escaping, so each must be text that is valid inside
        // an element.
        final String REQUEST = Utils.commonSoapHeaderForColdFusionSecure +
                "<mob:UserTOPAZRequest>" +
                "<mob:valSAPUrl>" + apiUrlEncrypt + "</mob:valSAPUrl>" +
                "<mob:valSAPXMLRequest>" + apiRRequestEncrypt + "</mob:valSAPXMLRequest>" +
                "<mob:valSecToken>" + token + "</mob:valSecToken>" +
                "</mob:UserTOPAZRequest>" +
                Utils.commonSoapEndForColdFusion;
        try {
            //build URL connection
            URL url = new URL(REQUEST_URL);
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();

            // Method and headers must be set before getOutputStream, which opens the connection.
            urlConnection.setRequestMethod("POST");
            urlConnection.setRequestProperty("Content-Type", "text/xml; charset=UTF-8");
            urlConnection.setRequestProperty("SOAPAction", SOAP_ACTION);

            urlConnection.setDoInput(true);
            urlConnection.setDoOutput(true);

            //Write out SOAP request
            OutputStream outputStream = urlConnection.getOutputStream();
            // The writer is flushed and closed before getResponseCode, so the whole body is sent
            // before the response is awaited.
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(outputStream, StandardCharsets.UTF_8));
            writer.write(REQUEST);
            writer.flush();
            writer.close();
            outputStream.close();

            //read response
            int responseCode = urlConnection.getResponseCode();

            //valid response (200 == OK)
            if (responseCode == HttpURLConnection.HTTP_OK) {
                // readLine drops line terminators, so result holds the body joined into one line;
                // the XML parser does not need the breaks.
                InputStream inputStream = urlConnection.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
                // result starts empty so that a 200 reply with no body gives an empty string
                // rather than null.
                result = "";

                String line;
                while ((line = reader.readLine()) != null) {
                    result += line;
                }
                reader.close();
                inputStream.close();
            } else {
                //error
                context.runOnUiThread(new Runnable() {
                    public void run() {
                    }
                });

            }
            // Disconnect runs on both the success and the status-error paths, but not when an
            // IOException skips here to the catch.
            urlConnection.disconnect();
        } catch (IOException e) {
            e.printStackTrace();
            // Connection, write and read errors all end in the generic failure. result stays null,
            // so the later alertShow call from onPostExecute does nothing.
            context.runOnUiThread(new Runnable() {
                public void run() {
                    alertShow(context.getString(R.string.GENERAL_ERROR),
                            context.getString(R.string.GENERAL_ERROR_MESSAGE));
                }
            });
        }

    }

    // SAP request through the ColdFusion gateway over plain HTTP
    private void getDEVSAPFromCFData() {
        String token = Common.getDataFromPref(Common.tokenIdentifier, context);


        String apiUrlEncrypt = Utils.encryptToAESString(webUrl);
        String apiRRequestEncrypt = Utils.encryptToAESString(soapRequest);
        // This method differs from getDEVTopazFromCFData only in the SOAP action from Utils and
        // the UserSAPPIRequest wrapper element.
        final String SOAP_ACTION = Utils.commonSAPRequestSoapAction;
        final String OPERATION_NAME = Utils.sapCFReqMethod;
        String REQUEST_URL = Utils.COLD_FUSION_BaseURL_ENCRYPTION + OPERATION_NAME;
        final String REQUEST = Utils.commonSoapHeaderForColdFusionSecure +
                "<mob:UserSAPPIRequest>" +
                "<mob:valSAPUrl>" + apiUrlEncrypt + "</mob:valSAPUrl>" +
                "<mob:valSAPXMLRequest>" + apiRRequestEncrypt + "</mob:valSAPXMLRequest>" +
                "<mob:valSecToken>" + token + "</mob:valSecToken>" +
                "</mob:UserSAPPIRequest>" +
                Utils.commonSoapEndForColdFusion;
        try {
            //build URL connection
            URL url = new URL(REQUEST_URL);
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();

            urlConnection.setRequestMethod("POST");
            urlConnection.setRequestProperty("Content-Type", "text/xml; charset=UTF-8");
            urlConnection.setRequestProperty("SOAPAction", SOAP_ACTION);

            urlConnection.setDoInput(true);
            urlConnection.setDoOutput(true);

            //Write out SOAP request
            OutputStream outputStream = urlConnection.getOutputStream();
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(outputStream, StandardCharsets.UTF_8));
            writer.write(REQUEST);
            writer.flush();
            writer.close();
            outputStream.close();

            //read response
            int responseCode = urlConnection.getResponseCode();

            //valid response (200 == OK)
            if (responseCode == HttpURLConnection.HTTP_OK) {
                InputStream inputStream = urlConnection.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
                // Same empty start as the other readers, so an empty 200 body is not mistaken for
                // failure.
                result = "";

                String line;
                while ((line = reader.readLine()) != null) {
                    result += line;
                }
                reader.close();
                inputStream.close();
            } else {
                //error
                context.runOnUiThread(new Runnable() {
                    public void run() {
                    }
                });

            }
            urlConnection.disconnect();
        } catch (IOException e) {
            // I/O failures are reported once through alertShow, as in the other gateway methods.
            e.printStackTrace();
            context.runOnUiThread(new Runnable() {
                public void run() {
                    alertShow(context.getString(R.string.GENERAL_ERROR),
                            context.getString(R.string.GENERAL_ERROR_MESSAGE));
                }
            });
        }

    }

    // Topaz request through the ColdFusion gateway over HTTPS with the bundled certificate
    private void getTopazFromCFData() {
        // This method builds the same envelope as getDEVTopazFromCFData but sends it over HTTPS.
        String token = Common.getDataFromPref(Common.tokenIdentifier, context);

        String apiUrlEncrypt = Utils.encryptToAESString(webUrl);
        String apiRRequestEncrypt = Utils.encryptToAESString(soapRequest);
        final String SOAP_ACTION = Utils.commonTopazRequestSoapAction;
        final String OPERATION_NAME = Utils.sapCFReqMethod;
        String REQUEST_URL = Utils.COLD_FUSION_BaseURL_ENCRYPTION + OPERATION_NAME;
        final String REQUEST = Utils.commonSoapHeaderForColdFusionSecure +
                "<mob:UserTOPAZRequest>" +
                "<mob:valSAPUrl>" + apiUrlEncrypt + "</mob:valSAPUrl>" +
                "<mob:valSAPXMLRequest>" + apiRRequestEncrypt + "</mob:valSAPXMLRequest>" +
                "<mob:valSecToken>" + token + "</mob:valSecToken>" +
                "</mob:UserTOPAZRequest>" +
                Utils.commonSoapEndForColdFusion;
        try {
            // connectSelfSignedHttps can also throw the certificate and key store exceptions
            // caught below; each one is reported like an I/O error.
            HttpsURLConnection urlConnection = connectSelfSignedHttps(REQUEST_URL);

            urlConnection.setRequestMethod("POST");
            urlConnection.setRequestProperty("Content-Type", "text/xml; charset=UTF-8");
            urlConnection.setRequestProperty("SOAPAction", SOAP_ACTION);

            urlConnection.setDoInput(true);
            urlConnection.setDoOutput(true);

            //Write out SOAP request
            OutputStream outputStream = urlConnection.getOutputStream();
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(outputStream, StandardCharsets.UTF_8));
            writer.write(REQUEST);
            writer.flush();
            writer.close();
            outputStream.close();

            //read response
            int responseCode = urlConnection.getResponseCode();
            // Read before the status check so that the error branch can pass the server's reason
            // phrase to alertShow.
            final String statusMsg = urlConnection.getResponseMessage();

            //valid response (200 == OK)
            if (responseCode == HttpURLConnection.HTTP_OK) {
                InputStream inputStream = urlConnection.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
                // An empty 200 body still gives a non-null result and so reaches parseXml.
                result = "";

                String line;
                while ((line = reader.readLine()) != null) {
                    result += line;
                }
                reader.close();
                inputStream.close();
            } else {
                //error
                context.runOnUiThread(new Runnable() {
                    public void run() {
                        alertShow(context.getString(R.string.ERROR), statusMsg);
                    }
                });

            }
            // The connection is released after the body is read or after the error alert is
            // queued.
            urlConnection.disconnect();
        } catch (IOException e) {
            e.printStackTrace();
            context.runOnUiThread(new Runnable() {
                public void run() {
                    alertShow(context.getString(R.string.GENERAL_ERROR),
                            context.getString(R.string.GENERAL_ERROR_MESSAGE));
                }
            });
        } catch (CertificateException e) {
            // A certificate that cannot be parsed from the asset ends in the same generic failure.
            e.printStackTrace();
            context.runOnUiThread(new Runnable() {
                public void run() {
                    alertShow(context.getString(R.string.GENERAL_ERROR),
                            context.getString(R.string.GENERAL_ERROR_MESSAGE));
                }
            });
        } catch (NoSuchAlgorithmException e) {
            // Missing TLS or trust algorithms on the device end here.
            e.printStackTrace();
            context.runOnUiThread(new Runnable() {
                public void run() {
                    alertShow(context.getString(R.string.GENERAL_ERROR),
                            context.getString(R.string.GENERAL_ERROR_MESSAGE));
                }
            });
        } catch (KeyStoreException e) {
            // A key store that cannot be created or loaded ends here.
            e.printStackTrace();
            context.runOnUiThread(new Runnable() {
                public void run() {
                    alertShow(context.getString(R.string.GENERAL_ERROR),
                            context.getString(R.string.GENERAL_ERROR_MESSAGE));
                }
            });
        } catch (KeyManagementException e) {
            // SSLContext.init failures end here.
            e.printStackTrace();
            context.runOnUiThread(new Runnable() {
                public void run() {
                    alertShow(context.getString(R.string.GENERAL_ERROR),
                            context.getString(R.string.GENERAL_ERROR_MESSAGE));
                }
            });
        }

    }

    // SAP request through the ColdFusion gateway over HTTPS with the bundled certificate
    private void getSAPFromCFData() {
        // This method builds the same envelope as getDEVSAPFromCFData but sends it over HTTPS with
        // the asset certificate.
        String token = Common.getDataFromPref(Common.tokenIdentifier, context);


        String apiUrlEncrypt = Utils.encryptToAESString(webUrl);
        String apiRRequestEncrypt = Utils.encryptToAESString(soapRequest);
        final String SOAP_ACTION = Utils.commonSAPRequestSoapAction;
        final String OPERATION_NAME = Utils.sapCFReqMethod;
        String REQUEST_URL = Utils.COLD_FUSION_BaseURL_ENCRYPTION + OPERATION_NAME;
        final String REQUEST = Utils.commonSoapHeaderForColdFusionSecure +
                "<mob:UserSAPPIRequest>" +
                "<mob:valSAPUrl>" + apiUrlEncrypt + "</mob:valSAPUrl>" +
                "<mob:valSAPXMLRequest>" + apiRRequestEncrypt + "</mob:valSAPXMLRequest>" +
                "<mob:valSecToken>" + token + "</mob:valSecToken>" +
                "</mob:UserSAPPIRequest>" +
                Utils.commonSoapEndForColdFusion;
        try {
            // Certificate setup happens before any bytes are sent, so a setup failure means the
            // server was never contacted.
            HttpsURLConnection urlConnection = connectSelfSignedHttps(REQUEST_URL);

            urlConnection.setRequestMethod("POST");
            urlConnection.setRequestProperty("Content-Type", "text/xml; charset=UTF-8");
            urlConnection.setRequestProperty("SOAPAction", SOAP_ACTION);

            urlConnection.setDoInput(true);
            urlConnection.setDoOutput(true);

            //Write out SOAP request
            OutputStream outputStream = urlConnection.getOutputStream();
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(outputStream, StandardCharsets.UTF_8));
            writer.write(REQUEST);
            writer.flush();
            writer.close();
            outputStream.close();

            //read response
            int responseCode = urlConnection.getResponseCode();

            //valid response (200 == OK)
            if (responseCode == HttpURLConnection.HTTP_OK) {
                InputStream inputStream = urlConnection.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
                result = "";

                String line;
                while ((line = reader.readLine()) != null) {
                    result += line;
                }
                reader.close();
                inputStream.close();
            } else {
                //error
                context.runOnUiThread(new Runnable() {
                    public void run() {
                    }
                });

            }
            // Disconnect is skipped when an exception jumps to the catch below.
            urlConnection.disconnect();
        } catch (IOException | CertificateException | NoSuchAlgorithmException | KeyStoreException | KeyManagementException e) {
            // A single multi-catch gives I/O and certificate setup failures the same generic
            // report.
            e.printStackTrace();
            context.runOnUiThread(new Runnable() {
                public void run() {
                    alertShow(context.getString(R.string.GENERAL_ERROR),
                            context.getString(R.string.GENERAL_ERROR_MESSAGE));
                }
            });
        }

    }

    /**
     * Direct POST of the caller's envelope to webUrl with HTTP Basic credentials read from
     * preferences. doInBackground does not route to this method.
     */
    private void getDataWithAuthentication() {
        String USER_NAME = Common.getDataFromPref(Common.sapuserNameIdentifier, context);
        String PASSWORD = Common.getDataFromPref(Common.sapuserPasswordIdentifier, context);
        try {
            // Example: user "u" and password "p" give "u:p", whose bytes encode to "dTpw", so the
            // header is "Basic dTpw".
            String userpassword = USER_NAME + ":" + PASSWORD;
            String encodedauthorization = new String(userpassword.getBytes());
            // NO_WRAP keeps the encoded value on one line; a line break inside a header value
            // would split the header.
            String enCode = Base64.encodeToString(encodedauthorization.getBytes(),
                    Base64.NO_WRAP);

            HttpURLConnection httpConnection = (HttpURLConnection) new URL(webUrl).openConnection();
            httpConnection.setDoOutput(true);
            httpConnection.setRequestProperty("Authorization", "Basic " + enCode);
            httpConnection.setRequestProperty("Content-Type", "text/xml; charset=UTF-8");
            httpConnection.setRequestProperty("SOAPAction", soapAction);
            httpConnection.setRequestMethod("POST");
            // connect comes after all request properties are set, because properties cannot be
            // changed once the connection is open.
            httpConnection.connect();

            OutputStream os = httpConnection.getOutputStream();
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, StandardCharsets.UTF_8));
            writer.write(soapRequest);
            writer.close();
            os.close();
            int responseCode = httpConnection.getResponseCode();
            // A non-200 status leaves result null, so onPostExecute also reaches alertShow; the
            // flag keeps that to one report.
            if (responseCode != HttpURLConnection.HTTP_OK) {
                context.runOnUiThread(new Runnable() {
                    public void run() {
                        alertShow(context.getString(R.string.GENERAL_ERROR),
                                context.getString(R.string.GENERAL_ERROR_MESSAGE));
                    }
                });
            } else {
                //read response
                BufferedReader reader = new BufferedReader(new InputStreamReader(httpConnection.getInputStream(), StandardCharsets.UTF_8));
                StringBuilder out = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    out.append(line);
                }
                reader.close();
                // A StringBuilder collects the lines here, and the joined text is assigned only
                // after the whole body has been read.
                result = out.toString();
            }
            httpConnection.disconnect();
        } catch (IOException e) {
            e.printStackTrace();
            context.runOnUiThread(new Runnable() {
                public void run() {
                    alertShow(context.getString(R.string.GENERAL_ERROR),
                            context.getString(R.string.GENERAL_ERROR_MESSAGE));
                }
            });
        }
    }

    /**
     * Direct POST of the caller's envelope and SOAP action to webUrl. After a 301, 302 or 303
     * status it re-sends the same body once to the Location target.
     */
    private void getData() {
        try {
            //build URL connection
            URL url = new URL(webUrl);
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();

            urlConnection.setRequestMethod("POST");
            urlConnection.setRequestProperty("Content-Type", "text/xml; charset=UTF-8");
            urlConnection.setRequestProperty("SOAPAction", soapAction);

            urlConnection.setDoInput(true);
            urlConnection.setDoOutput(true);

            //Write out SOAP request
            OutputStream outputStream = urlConnection.getOutputStream();
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(outputStream, StandardCharsets.UTF_8));
            writer.write(soapRequest);
            writer.flush();
            writer.close();
            // The body is fully written before the first status is requested.
            outputStream.close();

            //read response
            int responseCode = urlConnection.getResponseCode();
            // redirects are followed manually
            boolean isRedirect = false;
            // Only 301, 302 and 303 count as redirects; any other non-200 status falls through to
            // the error branch.
            if (responseCode != HttpURLConnection.HTTP_OK) {
                if (responseCode == HttpURLConnection.HTTP_MOVED_TEMP
                        || responseCode == HttpURLConnection.HTTP_MOVED_PERM
                        || responseCode == HttpURLConnection.HTTP_SEE_OTHER)
                    isRedirect = true;
            }
            // Prints the first status, before any redirect is followed.
            System.out.println("Response Code ... " + responseCode);
            if (isRedirect) {

                // get redirect url from "location" header field
                String newUrl = urlConnection.getHeaderField("Location");

                urlConnection.getHeaderField("Set-Cookie");

                // open the new connection again
                urlConnection = (HttpURLConnection) new URL(newUrl).openConnection();
                // The new connection repeats the method, headers and body. Only one hop is
                // followed, so a second redirect status lands in the error branch below.
                urlConnection.setRequestMethod("POST");
                urlConnection.setRequestProperty("Content-Type", "text/xml; charset=UTF-8");
                urlConnection.setRequestProperty("SOAPAction", soapAction);
                //Write out SOAP request
                OutputStream os = urlConnection.getOutputStream();
                BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(os, StandardCharsets.UTF_8));
                bufferedWriter.write(soapRequest);
                bufferedWriter.flush();
                bufferedWriter.close();
                os.close();

            }
            // Reads the status of whichever connection is now current, either the original or the
            // redirected one.
            final String statusMsg = urlConnection.getResponseMessage();
            responseCode = urlConnection.getResponseCode();

            //valid response (200 == OK)
            if (responseCode == HttpURLConnection.HTTP_OK) {
                InputStream inputStream = urlConnection.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
                // finally closes the streams and disconnects even if reading fails midway; the
                // IOException still reaches the outer catch.
                try {
                    result = "";

                    String line;
                    while ((line = reader.readLine()) != null) {
                        result += line;
                    }
                    System.out.println("SOAP-Result --> " + result);
                } finally {
                    reader.close();
                    inputStream.close();
                    urlConnection.disconnect();
                }
            } else {
                //error
                urlConnection.disconnect();
                // The server's reason phrase is passed to alertShow, which replaces it with the
                // generic failure.
                context.runOnUiThread(new Runnable() {
                    public void run() {
                        alertShow(context.getString(R.string.ERROR), statusMsg);
                    }
                });
            }
        } catch (IOException e) {
            // This also covers an invalid or missing Location value, since new URL then throws a
            // MalformedURLException, which is an IOException.
            e.printStackTrace();
            context.runOnUiThread(new Runnable() {
                public void run() {
                    alertShow(context.getString(R.string.GENERAL_ERROR),
                            context.getString(R.string.GENERAL_ERROR_MESSAGE));
                }
            });
        }

    }

    /**
     * Direct POST of the caller's envelope to an https webUrl. The connection comes from
     * connectSelfSignedHttps, so the server chain is checked against the asset certificate.
     */
    private void getHTTPSData() {
        try {
            HttpsURLConnection urlConnection = connectSelfSignedHttps(webUrl);

            urlConnection.setRequestMethod("POST");
            urlConnection.setRequestProperty("Content-Type", "text/xml; charset=UTF-8");
            urlConnection.setRequestProperty("SOAPAction", soapAction);

            urlConnection.setDoInput(true);
            urlConnection.setDoOutput(true);

            //Write out SOAP request
            OutputStream outputStream = urlConnection.getOutputStream();
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(outputStream, StandardCharsets.UTF_8));
            writer.write(soapRequest);
            writer.flush();
            writer.close();
            outputStream.close();
            //read response
            int responseCode = urlConnection.getResponseCode();

            final String statusMsg = urlConnection.getResponseMessage();
            // Logs the reason phrase and status before the result is known.
            Log.d(" API statusMsg:->", statusMsg);
            Log.d(" API status:->", String.valueOf(responseCode));
            //valid response (200 == OK)
            if (responseCode == HttpURLConnection.HTTP_OK) {
                InputStream inputStream = urlConnection.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
                // result is set to empty and then replaced by the builder contents, so a 200 with
                // no body ends as an empty string.
                result = "";

                StringBuilder out = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    out.append(line);
                }
                result = out.toString();
                reader.close();
                inputStream.close();
            } else {
                //error
                context.runOnUiThread(new Runnable() {
                    public void run() {
                        alertShow(context.getString(R.string.ERROR), statusMsg);
                    }
                });

            }
            // The connection is released after either branch, unless an exception is thrown first.
            urlConnection.disconnect();
        } catch (IOException | CertificateException | NoSuchAlgorithmException |
                KeyStoreException | KeyManagementException e) {
            e.printStackTrace();
            context.runOnUiThread(new Runnable() {
                public void run() {
                    alertShow(context.getString(R.string.GENERAL_ERROR),
                            context.getString(R.string.GENERAL_ERROR_MESSAGE));
                }
            });
        }
    }

        /**
         * Builds a TLS socket factory whose only accepted root is the X.509 certificate read from
         * the app assets. It attaches that factory to a new, unconnected HttpsURLConnection for
         * surl. The asset is read and the key store rebuilt on every call. Callers set the method
         * and headers on the returned connection. Hostname checking stays with the connection's
         * default verifier, since only the socket factory is replaced.
         */
        private HttpsURLConnection connectSelfSignedHttps(String surl)
            throws CertificateException, IOException, KeyStoreException, NoSuchAlgorithmException, KeyManagementException {

            // add the self-signed CA certificate to the keystore.
            CertificateFactory certFactory = CertificateFactory.getInstance("X.509");
            Certificate ca;
            // The stream is closed in finally even if the certificate cannot be parsed; the
            // CertificateException then propagates to the caller.
            InputStream caInput = new BufferedInputStream(context.getApplicationContext().getAssets().open("server_ca_2024.crt"));
            try {
                ca = certFactory.generateCertificate(caInput);
            } finally {
                caInput.close();
            }
            String keyStoreType = KeyStore.getDefaultType();
            KeyStore keyStore = KeyStore.getInstance(keyStoreType);
            // Loading with null arguments creates an empty in-memory key store, so the asset
            // certificate under alias "ca" is its only entry.
            keyStore.load(null, null);
            keyStore.setCertificateEntry("ca", ca);

            // create a TrustManager with the keystore to trust only the self-signed certificate.
            String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
            // The trust managers built from this key store accept only server chains that lead to
            // that single entry.
            tmf.init(keyStore);

        // create the SSL context with TrustManager. do not use custom KeyManager.
            SSLContext sslcontext = SSLContext.getInstance("TLS");
            // Null key managers mean no client certificate is offered, and the null third argument
            // selects the default random source.
            sslcontext.init(null, tmf.getTrustManagers(), null);

        // Open the SSL connection.
            URL url = new URL(surl);
            HttpsURLConnection urlConnection = (HttpsURLConnection) url.openConnection();
            // The factory is set only on this connection, so other connections in the app keep the
            // system defaults.
            urlConnection.setSSLSocketFactory(sslcontext.getSocketFactory());

            return urlConnection;
    }

    /**
     * Walks the reply with a pull parser and maps each recognised end tag to an action number. It
     * applies the latest text to the matching field, then chooses between the listener's success
     * and failure callbacks.
     */
    private void parseXml(String xmlString) {
        try {
            // -1 means no tracked tag. It is reassigned at every end tag, so an unknown tag never
            // reuses the previous action.
            int action = -1;
            // Holds the latest TEXT event, and values are taken from it at the closing tag. Each
            // tracked element is therefore expected to contain its own text.
            String xmlText = "";
            Log.d("SOAP Response:->", xmlString);
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            // With namespace awareness on, getName returns the local name, so prefixed elements
            // still match the case labels.
            factory.setNamespaceAware(true);
            XmlPullParser parser = factory.newPullParser();
            parser.setInput(new StringReader(xmlString));
            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                // getName is null for TEXT events, but the name is only switched on for END_TAG,
                // where it is set.
                String name = parser.getName();
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        break;
                    case XmlPullParser.TEXT:
                        xmlText = parser.getText();
                        break;
                    case XmlPullParser.END_TAG:
                        // The numbers only link tags to the handlers below; several tags share one
                        // handler.
                        switch (name) {
                            case "ResponseCode":
                                action = 4;
                                break;
                            case "ResponseMessage":
                                action = 8;
                                break;
                            case "RespMsg":
                                action = 6;
                                break;
                            case "RespCode":
                                action = 2;
                                break;
                            case "ErrorMessage":
                                action = 7;
                                break;
                            case "ErrorCode":
                                action = 3;
                                break;
                            case "StatusCode":
                                action = 5;
                                break;
                            case "StatusMessage":
                                action = 9;
                                break;
                            case "ErrorDetail":
                                action = 13;
                                break;
                            case "Result":
                                action = 10;
                                break;
                            case "SecurityCode":
                                action = 11;
                                break;
                            case "ReferenceNumber":
                                action = 12;
                                break;
                            case "SuccessCode":
                                action = 0;
                                break;
                            case "SuccessMessage":
                                action = 1;
                                break;
                            default:
                                action = -1;
                                break;
                        }

                        switch (action) {
                            case 0:
                                // SuccessCode and SuccessMessage arrive encrypted and pass through
                                // decryptFromAES before they are stored.
                                Common.responseCode = responseCode = decryptFromAES(xmlText);
                                break;
                            case 1:
                                Common.responseMsg = responseMessage = decryptFromAES(xmlText);
                                break;
                            case 4:
                            case 2:
                            case 5:
                            case 3:
                                // A plain code of "0" becomes "00", so a reply with ErrorCode 0
                                // counts as success below; any other value is kept as sent.
                                responseCode = xmlText.equals("0") ? "00" : xmlText;
                                Common.responseCode = responseCode;
                                break;
                            case 8:
                            case 6:
                            case 7:
                            case 9:
                                // Also copied to cclResponceMsg. These static fields keep their
                                // values after this task ends.
                                responseMessage = xmlText;
                                Common.responseMsg = responseMessage;
                                Common.cclResponceMsg = responseMessage;
                                break;
                            case 10:
                                // Result "1" means success and becomes "00"; any other value
                                // becomes the code. The message is set to "Success" in both cases.
                                responseCode = xmlText.equals("1") ? "00" : xmlText;
                                responseMessage = "Success";
                                break;
                            case 11:
                                Common.resendCodeReg = xmlText;
                                // The security code is kept both in memory and in preferences.
                                Common.saveDataToPref(Common.urlSchemaActivationCode, xmlText, context);
                                break;
                            case 12:
                                Common.setSubmissionRefferenceNumber(xmlText);
                                break;
                            case 13:
                                // ErrorDetail is decrypted like SuccessMessage and replaces the
                                // current message.
                                Common.responseMsg = responseMessage = decryptFromAES(xmlText);
                                break;
                        }
                        break;
                    default:
                        break;
                }
                //Generate next eventType
                eventType = parser.next();
            }
            // Log.d is given the final code and message after the whole document has been read.
            Log.d(" SOAP ResponseCode:->", responseCode);
            Log.d("SOAP ResponseMess:->", responseMessage);

            // When the cupola copy is set, the raw reply goes to the listener without any code
            // check.
            if (cupola) {
                mCallback.onTaskComplete(xmlString);
            } else if (responseCode.equals("00") || responseCode.equals("115")) {
                // Topaz api?
                if (webUrl.contains("172.16.17.47")) {
                    // For gateway replies, the inner reply is the decrypted message in
                    // Common.responseMsg, which is parsed again for its own codes. Example: a
                    // SuccessCode decrypting to "00" with an inner RespCode of 0 ends in
                    // onTaskComplete. In that case the listener receives the inner XML, not the
                    // outer envelope.
                    parseTopazXml(Common.responseMsg);
                } else {
                    // isFromSAP is read from Common again here rather than from a copy taken when
                    // the task started.
                    if (Common.isFromSAP) {
                        // sap api?
                        parseSAPXml(Common.responseMsg);
                    } else {
                        // A direct reply whose code is "00" or "115" goes to the listener whole.
                        mCallback.onTaskComplete(xmlString);
                    }
                }
            } else {
                // Progress is dismissed before onTaskFailure receives the last code and message
                // seen in the reply.
                ProgressManager.dismissProgress();
                mCallback.onTaskFailure(responseCode, responseMessage);
            }
            // The cupola flag is cleared only after a parse that did not throw.
            Common.isFromCupola = false;
        } catch (XmlPullParserException | IOException e) {
            // A malformed reply, or an empty result, is reported as the generic failure.
            context.runOnUiThread(new Runnable() {
                public void run() {
                    alertShow(context.getString(R.string.GENERAL_ERROR),
                            context.getString(R.string.GENERAL_ERROR_MESSAGE));
                }
            });
        }
    }

    // parsing sap xml
    private void parseSAPXml(String xmlString) {
        // Parses the decrypted inner reply. Tags are matched with a chain of ifs, and no value is
        // decrypted here. The responseCode and responseMessage fields set by parseXml are
        // overwritten only by tags found here. For example, an outer "115" with no inner code tag
        // stays "115" and ends in onTaskFailure.
        try {
            String xmlText = "";
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser parser = factory.newPullParser();
            parser.setInput(new StringReader(xmlString));
            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String name = parser.getName();
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        break;
                    case XmlPullParser.TEXT:
                        xmlText = parser.getText();
                        break;
                    case XmlPullParser.END_TAG:
                        //responseCode
                        if (name.equals("RespCode") || name.equals("ErrorCode") || name.equals("ResponseCode") || name.equals("StatusCode")) {
                            responseCode = xmlText.equals("0") ? "00" : xmlText;
                            // While isFromSAStep1 is set, both "00" and "01" count as success and
                            // the flag is cleared. Example: RespCode "01" with the flag set gives
                            // "00"; without the flag it stays "01" and the call fails. A raw "0"
                            // is normalised above but does not clear the flag.
                            if (Common.isFromSAStep1 && (xmlText.equals("00") || xmlText.equals("01"))) {
                                responseCode = "00";
                                Common.isFromSAStep1 = false;
                            }
                            Common.responseCode = responseCode;
                        }
                        //respMessage
                        if (name.equals("RespMsg") || name.equals("ErrorMessage") || name.equals("ResponseMessage") || name.equals("StatusMessage")) {
                            responseMessage = xmlText;
                            Common.responseMsg = responseMessage;
                            Common.cclResponceMsg = responseMessage;
                            // A message made only of digits, such as "12345", is also stored as
                            // commonMoveOutRefferenceNumber.
                            if (xmlText != null && (xmlText.matches("[0-9]+"))){
                                Common.commonMoveOutRefferenceNumber = xmlText;
                            }
                        }
                        if (name.equals("Result")) {
                            responseCode = xmlText.equals("1") ? "00" : xmlText;
                            responseMessage = "Success";
                        }

                        //resendCodeReg
                        if (name.equals("SecurityCode")) {
                            Common.resendCodeReg = xmlText;
                            Common.saveDataToPref(Common.urlSchemaActivationCode, xmlText, context);
                        }

                        //Reference number
                        if (name.equals("ReferenceNumber")) {
                            Common.setSubmissionRefferenceNumber(xmlText);
                        }
                        break;
                }
                //Generate next eventType
                eventType = parser.next();
            }
            // Only "00" counts as success at this level; "115" is not accepted here.
            if (responseCode.equals("00")) {
                mCallback.onTaskComplete(xmlString);
            } else {
                ProgressManager.dismissProgress();
                mCallback.onTaskFailure(responseCode, responseMessage);
            }
        } catch (XmlPullParserException | IOException e) {
            context.runOnUiThread(new Runnable() {
                public void run() {
                    alertShow(context.getString(R.string.GENERAL_ERROR),
                            context.getString(R.string.GENERAL_ERROR_MESSAGE));
                }
            });
        }
    }

    // parsing topaz xml
    private void parseTopazXml(String xmlString) {
        // Same walk as parseSAPXml, without the isFromSAStep1 rule, the cclResponceMsg copy or the
        // digit-only capture.
        try {
            String xmlText = "";
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser parser = factory.newPullParser();
            parser.setInput(new StringReader(xmlString));
            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String name = parser.getName();
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        break;
                    case XmlPullParser.TEXT:
                        xmlText = parser.getText();
                        break;
                    case XmlPullParser.END_TAG:
                        //responseCode
                        if (name.equals("RespCode") || name.equals("ErrorCode") || name.equals("ResponseCode") || name.equals("StatusCode")) {
                            responseCode = xmlText.equals("0") ? "00" : xmlText;
                            Common.responseCode = responseCode;
                        }
                        //respMessage
                        if (name.equals("RespMsg") || name.equals("ErrorMessage") || name.equals("ResponseMessage") || name.equals("StatusMessage")) {
                            responseMessage = xmlText;
                            Common.responseMsg = responseMessage;
                        }
                        if (name.equals("Result")) {
                            responseCode = xmlText.equals("1") ? "00" : xmlText;
                            responseMessage = "Success";
                        }

                        //resendCodeReg
                        if (name.equals("SecurityCode")) {
                            Common.resendCodeReg = xmlText;
                            Common.saveDataToPref(Common.urlSchemaActivationCode, xmlText, context);
                        }

                        //Reference number
                        if (name.equals("ReferenceNumber")) {
                            Common.setSubmissionRefferenceNumber(xmlText);
                        }
                        break;
                }
                //Generate next eventType
                eventType = parser.next();
            }
            // On success the listener receives this inner XML; otherwise progress is dismissed and
            // the last code and message are reported.
            if (responseCode.equals("00")) {
                mCallback.onTaskComplete(xmlString);
            } else {
                ProgressManager.dismissProgress();
                mCallback.onTaskFailure(responseCode, responseMessage);
            }
        } catch (XmlPullParserException | IOException e) {
            // Inner parse errors end in the same generic failure as outer ones.
            context.runOnUiThread(new Runnable() {
                public void run() {
                    alertShow(context.getString(R.string.GENERAL_ERROR),
                            context.getString(R.string.GENERAL_ERROR_MESSAGE));
                }
            });
        }
    }

    /**
     * Both arguments are ignored: the listener always gets code "99" with "Server Failure". Only
     * the first call per instance reports. Every caller posts it through runOnUiThread, so the
     * flag is read and set on the UI thread.
     */
    private void alertShow(String title, String message) {
        if (failureReported) {
            return;
        }
        failureReported = true;
        ProgressManager.dismissProgress();
        mCallback.onTaskFailure("99", "Server Failure");

    }

    /**
     * Decrypts with CryptoHelper, then Base64-decodes the plain text through
     * Common.decodeBase64String. If decryption throws, the exception is logged and the empty
     * starting value is decoded instead, so no exception reaches parseXml.
     */
    private String decryptFromAES(String str) {
        String decryptStr = "";
        try {
            decryptStr = CryptoHelper.decrypt(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Common.decodeBase64String(decryptStr);
    }

}
