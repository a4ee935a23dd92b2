// Stand-in for the card-payment SDK's settings (payment.sdk.android), a billing service that no
// registry serves: it holds whether the order amount is to be shown.
package payment.sdk.android;

public class SDKConfig {

    public static final SDKConfig INSTANCE = new SDKConfig();

    private boolean showOrderAmount;

    private SDKConfig() {
    }

    public void setShowOrderAmount(boolean showOrderAmount) {
        this.showOrderAmount = showOrderAmount;
    }

    public SDKConfig shouldShowOrderAmount(boolean showOrderAmount) {
        this.showOrderAmount = showOrderAmount;
        return this;
    }
}
