// Stand-in for the UAE PASS request helper (com.etihadwe.consultant.utilities), which comes with the
// UAE PASS SDK and no registry serves: it holds the app's UAE PASS settings and builds the requests.
package com.etihadwe.consultant.utilities;

import android.content.Context;

import ae.sdg.libraryuaepass.business.authentication.model.UAEPassAccessTokenRequestModel;
import ae.sdg.libraryuaepass.business.profile.model.UAEPassProfileRequestModel;

public class UAEPassRequestModels {

    public static final UAEPassRequestModels INSTANCE = new UAEPassRequestModels();

    private String UAE_PASS_CLIENT_ID;
    private String REDIRECT_URL;
    private String UAE_PASS_CLIENT_SECRET;
    private String DOCUMENT_SIGNING_SCOPE;
    private String RESPONSE_TYPE;
    private String SCOPE;
    private String ACR_VALUES_MOBILE;
    private String ACR_VALUES_WEB;
    private String UAE_PASS_PACKAGE_ID;

    private UAEPassRequestModels() {
    }

    public void setUAE_PASS_CLIENT_ID(String value) {
        UAE_PASS_CLIENT_ID = value;
    }

    public void setREDIRECT_URL(String value) {
        REDIRECT_URL = value;
    }

    public void setUAE_PASS_CLIENT_SECRET(String value) {
        UAE_PASS_CLIENT_SECRET = value;
    }

    public void setDOCUMENT_SIGNING_SCOPE(String value) {
        DOCUMENT_SIGNING_SCOPE = value;
    }

    public void setRESPONSE_TYPE(String value) {
        RESPONSE_TYPE = value;
    }

    public void setSCOPE(String value) {
        SCOPE = value;
    }

    public void setACR_VALUES_MOBILE(String value) {
        ACR_VALUES_MOBILE = value;
    }

    public void setACR_VALUES_WEB(String value) {
        ACR_VALUES_WEB = value;
    }

    public void setUAE_PASS_PACKAGE_ID(String value) {
        UAE_PASS_PACKAGE_ID = value;
    }

    /**
     * Only the client id goes into the request here and the context is unused, unlike the SDK's
     * helper, which also builds the redirect URL, scope and acr values into it.
     */
    public UAEPassAccessTokenRequestModel getAuthenticationRequestModel(Context context) {
        return new UAEPassAccessTokenRequestModel(UAE_PASS_CLIENT_ID);
    }

    public UAEPassProfileRequestModel getProfileRequestModel(Context context) {
        return new UAEPassProfileRequestModel(UAE_PASS_CLIENT_ID);
    }
}
