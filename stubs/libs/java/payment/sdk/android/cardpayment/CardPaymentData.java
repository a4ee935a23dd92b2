// Stand-in for the card-payment SDK's result (payment.sdk.android), a billing service that no
// registry serves: the result code read from the int extra INTENT_CODE of the result Intent.
// A missing extra reads as 0, the code the app treats as a payment that could not be completed.
package payment.sdk.android.cardpayment;

import android.content.Intent;

public class CardPaymentData {

    public static final String INTENT_CODE = "payment.sdk.android.cardpayment.CODE";
    static final int STATUS_PAYMENT_FAILED = 0;

    private final int code;

    private CardPaymentData(int code) {
        this.code = code;
    }

    public static CardPaymentData getFromIntent(Intent data) {
        return new CardPaymentData(data == null ? STATUS_PAYMENT_FAILED : data.getIntExtra(INTENT_CODE, STATUS_PAYMENT_FAILED));
    }

    public int getCode() {
        return code;
    }
}
