/*
 * Shows one news item whose ID arrives in the intent extra "NewsID". It posts a GetNewsItem SOAP
 * request, maps the reply into NewsDetail with Simple XML, and fills the image, title, date and
 * body. Without that extra no request is made and the views stay empty. A progress indicator
 * covers the request and is dismissed in both the success and the failure callback.
 */
package com.meltefen.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.meltefen.R;
import com.meltefen.api.SOAPRequest;
import com.meltefen.api.TaskCompleted;
import com.meltefen.api.model.NewsDetail;
import com.meltefen.application.Application;
import com.meltefen.utils.Common;
import com.meltefen.utils.LocaleHelper;
import com.meltefen.utils.ProgressManager;
import com.meltefen.utils.Utils;
import com.squareup.picasso.Picasso;

import java.io.IOException;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;
import org.xmlpull.v1.XmlPullParserException;

public class NewsDetailsActivity extends AppCompatActivity implements TaskCompleted {
    ImageView iv_image, iv_close, iv_happiness;
    TextView tv_title, tv_date, tv_detail;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Utils.setTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_details);

        iv_image = findViewById(R.id.iv_image);
        tv_title = findViewById(R.id.tv_title);
        tv_date = findViewById(R.id.tv_date);
        tv_detail = findViewById(R.id.tv_detail_txt);

        // The header is wired before the request starts, so the close button works while loading.
        setActionBar();

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("NewsID")) {
                getNewsDetail(extras.getString("NewsID"));
            }
        }
    }

    private void setActionBar() {
        TextView tv_title = findViewById(R.id.title_text);
        iv_close = findViewById(R.id.left_button);
        iv_happiness = findViewById(R.id.right_button);

        // The left header button becomes a close icon that leaves through onBackPressed, so it
        // gets the same exit animation.
        iv_close.setImageResource(R.drawable.ic_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Only the right header button is handled; other views passed here do nothing.
     */
    public void onClick(View v) {
        if (v.getId() == R.id.right_button) {
            goToHappinessMetre();
        }
    }

    private void goToHappinessMetre() {
        Application.getInstance().lanriDorToken(this, Common.lanriDorSurveyGeneralLink);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the finish that super.onBackPressed starts, so top_bottom_out plays as this
        // screen leaves.
        overridePendingTransition(-1, R.anim.top_bottom_out);
    }

    private void getNewsDetail(String newsId) {

        // With no connection an alert is shown and the method returns before the progress
        // indicator appears, so nothing is left to dismiss.
        boolean isInternetAvailable = Utils.checkConnection(this);
        if (!isInternetAvailable) {
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), this);
            return;
        }
        ProgressManager.showProgress(this);

        Common.isFromSAP = false;
        String url = Utils.newsWebAPIURL + "newsservice.asmx";
        // Only an exact "en" preference selects "En"; any other value, including "EN", requests
        // Arabic.
        String language = Common.getDataFromPref(Common.languageIdentifier, this).equals("en") ? "En" : "Ar";
        String soapBodyXmlRequest = Utils.commonSoapHeaderForYourVoice;
        soapBodyXmlRequest += "<tem:GetNewsItem><tem:language>" + language + "</tem:language>"
                + "<tem:newsID>" + newsId + "</tem:newsID>"
                + "<tem:client>YOUR_CLIENT_ID</tem:client>"
                + "<tem:authKey>YOUR_AUTH_KEY</tem:authKey>"
                + "</tem:GetNewsItem>"
                + Utils.commonSoapEndForYourVoice;
        SOAPRequest soapRequest = new SOAPRequest(this, Utils.getNewsDetailsSoapAction, soapBodyXmlRequest, url, this);
        soapRequest.execute();
    }

    @Override
    public void onTaskComplete(String response) throws IOException, XmlPullParserException {
        // Dismissed first, so the indicator goes away whether the mapping succeeds or throws.
        ProgressManager.dismissProgress();
        Serializer serializer = new Persister();
        try {
            // Maps the whole SOAP envelope. A missing level throws, and the exception is caught
            // below, where an alert is shown.
            NewsDetail source = serializer.read(NewsDetail.class, response);
            NewsDetail.Body.GetNewsItemResponse.GetNewsItemResult.News.NewsModel item = source.getBody().getGetNewsItemResponse().getGetNewsItemResult().getNews().getNewsModel();

            // Picasso loads the thumbnail asynchronously into iv_image, while the text fields are
            // set straight away.
            Picasso.get().load(item.getThumbnailURL()).into(iv_image);
            tv_title.setText(item.getTitle());

            // The raw date passes through Utils.getNewsDate before display.
            tv_date.setText(Utils.getNewsDate(item.getNewsDate()));
            tv_detail.setText(item.getNewsContent());

        } catch (Exception e) {
            e.printStackTrace();
            Utils.alertShow(getString(R.string.NO_RECORDS_TITLE), getString(R.string.NO_RECORDS_MESSAGE), this);
        }
    }

    @Override
    public void onTaskFailure(String opcode, String message) {
        // A failed request shows the same no-records alert as a reply that cannot be mapped.
        Utils.alertShow(getString(R.string.NO_RECORDS_TITLE), getString(R.string.NO_RECORDS_MESSAGE), this);
        ProgressManager.dismissProgress();
    }

    @Override
    public void onTokenRequestComplete(Boolean sapTokenRetrievedOK) {

    }
}
