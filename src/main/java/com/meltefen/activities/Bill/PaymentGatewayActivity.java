package com.meltefen.activities.Bill;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.meltefen.databinding.ActivityPaymentGatewayBinding;
import com.meltefen.utils.Common;
import com.meltefen.utils.LocaleHelper;
import com.meltefen.utils.Utils;

import java.nio.charset.StandardCharsets;

/**
 * The bank's web payment page (eDirham). The gateway parameters of the payment step ("Param") are
 * posted to the payment gateway address from the token reply. When the gateway sends the app to its
 * result address (a query with txn, status, msg and receipt), the result is kept in
 * Common.paymentGTResult as "transaction,amount,status,message,receipt" and the screen closes; the
 * payment screen then shows its result step.
 */
public class PaymentGatewayActivity extends AppCompatActivity {

    ActivityPaymentGatewayBinding binding;
    float totalAmount;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Utils.setTheme(this);
        super.onCreate(savedInstanceState);
        binding = ActivityPaymentGatewayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String param = getIntent().getStringExtra("Param");
        totalAmount = getIntent().getFloatExtra("totalAmount", 0);

        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri result = Uri.parse(url);
                if (result.getQueryParameter("status") == null) {
                    return false;
                }
                Common.paymentGTResult = result.getQueryParameter("txn") + "," + totalAmount + "," + result.getQueryParameter("status")
                        + "," + result.getQueryParameter("msg") + "," + result.getQueryParameter("receipt");
                finish();
                return true;
            }
        });
        binding.paymentRelativeLayout.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webView.postUrl(Common.getDataFromPref("PGReqURLIdentifier", this), (param == null ? "" : param).getBytes(StandardCharsets.UTF_8));
    }
}
