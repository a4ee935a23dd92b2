// Stand-in for the card-payment SDK's payment screen (payment.sdk.android), a billing service that
// no registry serves: it takes no card and finishes at once, answering that the payment could not be
// completed (RESULT_OK with code 0), so nothing is ever paid through it.
package payment.sdk.android.cardpayment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CardPaymentActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, new Intent().putExtra(CardPaymentData.INTENT_CODE, CardPaymentData.STATUS_PAYMENT_FAILED));
        finish();
    }
}
