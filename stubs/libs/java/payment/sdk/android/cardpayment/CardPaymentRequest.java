// Stand-in for the card-payment SDK's request (payment.sdk.android), a billing service that no
// registry serves: the order's payment page link and its code.
package payment.sdk.android.cardpayment;

public class CardPaymentRequest {

    private final String gatewayUrl;
    private final String code;

    private CardPaymentRequest(String gatewayUrl, String code) {
        this.gatewayUrl = gatewayUrl;
        this.code = code;
    }

    public String getGatewayUrl() {
        return gatewayUrl;
    }

    public String getCode() {
        return code;
    }

    public static class Builder {

        private String gatewayUrl;
        private String code;

        public Builder gatewayUrl(String gatewayUrl) {
            this.gatewayUrl = gatewayUrl;
            return this;
        }

        public Builder code(String code) {
            this.code = code;
            return this;
        }

        public CardPaymentRequest build() {
            return new CardPaymentRequest(gatewayUrl, code);
        }
    }
}
