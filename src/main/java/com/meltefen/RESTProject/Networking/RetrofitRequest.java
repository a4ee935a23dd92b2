/*
 * Builds the Retrofit client for one fixed base URL. An OkHttp interceptor adds a token header
 * read from preferences and rewrites each response body by decrypting every string value in its
 * JSON. It can also copy the decrypted body into shared state when a flag in Common is set. Static
 * helpers also build an encrypted token request body, probe connectivity with a plain GET, and
 * produce an offline reply shaped like a server response.
 */
package com.meltefen.RESTProject.Networking;

import android.content.Context;
import android.util.Log;

import com.meltefen.R;
import com.meltefen.utils.Common;
import com.meltefen.utils.Utils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitRequest {

    /**
     * Reassigned on every getRetrofitInstance call, so each call builds a new client. The field
     * only holds the most recently built instance.
     */
    private static Retrofit retrofit;
    private static final String BASE_URL = "https://api.water-electric.example/rest/CUSTMOB/";

    public static Retrofit getRetrofitInstance(final Context context) {

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // set your desired log level
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
        // The custom interceptor is added first, so it adds the Token header before the logging
        // interceptor runs. Redacting the header keeps the token out of the log. At BASIC level,
        // bodies are not logged.
        logging.redactHeader("Token");

        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        // The token is read from preferences on each request, so a token saved
                        // later is used without rebuilding the client.
                        String token = Common.getDataFromPref(Common.tokenIdentifier,context);
                        Response response = chain.proceed(request.newBuilder().addHeader("Token", token).build());
                        // The content type is taken before the body is read. bytes() consumes the
                        // body, so the response must be rebuilt with a new body.
                        final MediaType contentType = response.body().contentType();

                        String body = new String(response.body().bytes());
                        // If the body is not a JSON object, decrypt returns "" and the caller
                        // receives an empty body.
                        final String userJson = decrypt(body);
                        // When Common.fromFileList is "1", the decrypted body is copied to
                        // Common.fileListOmni. The flag is then reset to "0" after every response,
                        // so it must be set just before the one request it is meant for.
                        if (Common.fromFileList.equals("1")) {
                            Common.fileListOmni = userJson;
                        }
                        Common.fromFileList = "0";
                        final ResponseBody wrappedBody = ResponseBody.create(userJson, contentType);
                        // The status and headers from the server are kept and only the body is
                        // replaced with the decrypted JSON.
                        return response.newBuilder()
                                .body(wrappedBody)
                                .build();
                    }
                })
                .addInterceptor(logging)
                .connectTimeout(1000, TimeUnit.SECONDS)

                .readTimeout(1000, TimeUnit.SECONDS).build();

        // Gson parses the body that the interceptor has already decrypted.
        retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();

        return retrofit;
    }

    // Decrypts every string value, recursing into nested objects and the objects in arrays.
    static String decrypt(String encryptResponse) {
        JSONObject jsonObject = null;
        try {
            // Input that is not a JSON object, such as an array, plain text or "", is logged and
            // turned into "".
            jsonObject = new JSONObject(encryptResponse);
        } catch (JSONException e) {
            e.printStackTrace();
            Log.d("Response JSon Error: ", "");
            return "";
        }
        // Values are replaced under their existing keys. Numbers, booleans and JSON null match no
        // branch and stay as they are.
        Iterator<String> iter = jsonObject.keys();

        while (iter.hasNext()) {
            String key = iter.next();
            // A JSONException on one key is swallowed, so that key keeps its value and the loop
            // continues with the rest.
            try {
                Object value = jsonObject.get(key);

                if (value instanceof String) {
                    jsonObject.put(key, Utils.decryptFromAESString(value.toString()));

                } else if (value instanceof JSONObject) {
                    // A nested object is serialized, decrypted recursively and parsed back.
                    jsonObject.put(key, new JSONObject(decrypt(value.toString())));
                } else if (value instanceof JSONArray) {
                    // Object elements are decrypted; strings, numbers and other elements are
                    // kept as they are.
                    JSONArray objList = new JSONArray();
                    // Example: {"a":"X","d":[{"e":"Z"},"W",5]} gives a and e passed through
                    // Utils.decryptFromAESString, while "W" and 5 are copied unchanged.
                    JSONArray jsonArray = new JSONArray(value.toString());
                    for (int i = 0; i < jsonArray.length(); i++) {
                        Object element = jsonArray.get(i);
                        if (element instanceof JSONObject)
                            objList.put(new JSONObject(decrypt(element.toString())));
                        else
                            objList.put(element);

                    }
                    jsonObject.put(key, objList);
                }

            } catch (JSONException e) {
                // Something went wrong!
            }
        }
        return jsonObject.toString();
    }

    /**
     * Returns true only when the JSON has a successCode equal to "04". Unparseable input or a
     * missing key gives false.
     */
    static boolean interceptReponse(String json) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(json);
            if (jsonObject.getString("successCode").equals("04"))
                return true;
        } catch (JSONException e) {
            return false;
        }
        return false;
    }

    /**
     * Builds three fields, each value run through Utils.encryptToAESString. If a put throws, the
     * object built so far is returned.
     */
    static String tokenRequest() {
        JSONObject tknObj = new JSONObject();
        try {
            tknObj.put("valDevName", Utils.encryptToAESString("Android"));
            tknObj.put("valDevUniqID", Utils.encryptToAESString("123"));
            tknObj.put("valDevPushNotif", Utils.encryptToAESString("123"));
        } catch (JSONException ex) {
            return tknObj.toString();
        }
        return tknObj.toString();
    }

    /**
     * Blocks until the server answers or the 10-second connect timeout ends. On Android it must
     * run off the main thread. Any status other than 200, and any IOException, gives false.
     */
    public static boolean isOnline() {
        try {
            URL url = new URL("https://water-electric.example");
            HttpURLConnection urlc = (HttpURLConnection) url.openConnection();
            urlc.setConnectTimeout(10000);
            urlc.connect();
            if (urlc.getResponseCode() == HttpURLConnection.HTTP_OK) {
                return true;
            } else {
                return false;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Builds a reply shaped like a server response, with successCode "101" and the app's localized
     * no-internet message. If a put fails, the object built so far is returned.
     */
    static String noInternetResponse(final Context con) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("successCode", "101");
            jsonObject.put("successMessage", con.getResources().getString(R.string.NO_INTERNET_MESSAGE));
        } catch (JSONException e) {
            // Something went wrong!
        }
        return jsonObject.toString();
    }
}
