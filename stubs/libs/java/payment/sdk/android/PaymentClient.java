// Stand-in for the card-payment SDK's client (payment.sdk.android), a billing service that no
// registry serves: it starts the stand-in card payment screen, whose result (always unpaid) comes
// back to the activity's onActivityResult under the given request code.
package payment.sdk.android;

import android.app.Activity;
import android.content.Intent;

import payment.sdk.android.cardpayment.CardPaymentActivity;
import payment.sdk.android.cardpayment.CardPaymentRequest;

public class PaymentClient {

    private final Activity activity;

    public PaymentClient(Activity activity, String serviceId) {
        this.activity = activity;
    }

    public void launchCardPayment(CardPaymentRequest request, int requestCode) {
        Intent intent = new Intent(activity, CardPaymentActivity.class);
        intent.putExtra("gatewayUrl", request.getGatewayUrl());
        intent.putExtra("code", request.getCode());
        activity.startActivityForResult(intent, requestCode);
    }
}
