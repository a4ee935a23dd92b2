/*
 * Runs a home-screen widget. Each update fills one RemoteViews with the per-widget title saved by
 * the configure activity and with an account number. It then posts a JSON request with basic
 * authentication through OkHttp and pushes the views at once. It pushes them again when the
 * balance arrives, or with "--" when the request or the parsing fails. Deleting a widget removes
 * its stored title.
 */
package com.meltefen;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.util.Log;
import android.widget.RemoteViews;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Credentials;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementation of App Widget functionality.
 */
public class EtihadWEWidget extends AppWidgetProvider {


    /**
     * Each id is refreshed independently, and an empty array does nothing.
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // There may be multiple widgets active, so update all of them
        for (int appWidgetId : appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId);
        }
    }

    /**
     * Removes each deleted widget's title key so its preference does not outlive the widget.
     */
    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        // When the user deletes the widget, delete the preference associated with it.
        for (int appWidgetId : appWidgetIds) {
            EtihadWEWidgetConfigureActivity.deleteTitlePref(context, appWidgetId);
        }
    }

    @Override
    public void onEnabled(Context context) {
    }

    @Override
    public void onDisabled(Context context) {
    }

    /**
     * Called from onUpdate and by the configure activity after it saves a title. The synchronous
     * push at the end normally lands first, and the network callback overwrites it later.
     */
    static void updateAppWidget(Context context, AppWidgetManager appWidgetManager,
                                int appWidgetId) {

        // Returns the saved text, or the appwidget_text string resource when nothing is stored for
        // this id.
        CharSequence widgetText = EtihadWEWidgetConfigureActivity.loadTitlePref(context, appWidgetId);
        // Construct the RemoteViews object
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.etihad_w_e_widget);
views.setTextViewText(R.id.appwidget_text, widgetText);

        views.setTextViewText(R.id.appwidget_text, widgetText);


        views.setTextViewText(R.id.tv_accountNumber,"100000000001");

        // The same media type labels the body and matches the content-type header added below.
        final MediaType JSON
                = MediaType.parse("application/json; charset=utf-8");

        Map<String, String> params = new HashMap<String, String>();
        params.put("ContractAccountNumber", "100000000001");
        params.put("Language", "EN");

        // Builds an object with two keys; the HashMap source does not fix their order in the
        // output.
        JSONObject parameters = new JSONObject(params);

        // Produces "Basic " followed by the Base64 of user:password, sent as the Authorization
        // header.
        String basicAuth = Credentials.basic("widget_user", "YOUR_WIDGET_PASSWORD");


        // A one-element array lets the anonymous callback assign a value, since captured locals
        // must be effectively final.
        String[] Amount = {""};


        // A new client is created on every update call.
        OkHttpClient client = new OkHttpClient();


        RequestBody body = RequestBody.create(JSON, parameters.toString());
        Request request = new Request.Builder()
                .url("http://service.example:50000/RESTAdapter/GetAccSum")
                .post(body)
                .addHeader("content-type", "application/json; charset=utf-8")
                .addHeader("Authorization", basicAuth)
                .build();

        // Fetch the balance due and show it once it arrives
        client.newCall(request).enqueue(new Callback() {
            // Network errors and timeouts land here; the amount field shows "--" in place of a
            // balance.
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("widgetJson ->", "Balance request failed", e);
                views.setTextViewText(R.id.tv_amountDue, "--");
                appWidgetManager.updateAppWidget(appWidgetId, views);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Any HTTP status reaches this parse. A body that is not a JSON object, or that
                // lacks CMBalanceAmt, throws JSONException and goes to the catch.
                final String json = response.body().string();
                try {
                    JSONObject widgetjson = new JSONObject(json);

                    // getString turns non-string values into text; for example, a numeric 12.5
                    // becomes "12.5".
                    Amount[0] =  widgetjson.getString("CMBalanceAmt");
                    Log.d("widgetJson ->", widgetjson.toString());

                    // The same views object is reused, so the title and account number pushed
                    // earlier stay in place beside the amount.
                    views.setTextViewText(R.id.tv_amountDue,Amount[0]);
                    appWidgetManager.updateAppWidget(appWidgetId, views);


                } catch (JSONException e) {
                    e.printStackTrace();
                    views.setTextViewText(R.id.tv_amountDue, "--");
                    appWidgetManager.updateAppWidget(appWidgetId, views);
                }
            }
        });

        // Instruct the widget manager to update the widget

        appWidgetManager.updateAppWidget(appWidgetId, views);


    }
}
