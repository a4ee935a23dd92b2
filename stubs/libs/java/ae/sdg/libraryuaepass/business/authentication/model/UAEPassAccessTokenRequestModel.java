// Stand-in for the UAE PASS SDK (ae.sdg.libraryuaepass), a sign-in service that no registry serves:
// an access token request, by the app's client id.
package ae.sdg.libraryuaepass.business.authentication.model;

public class UAEPassAccessTokenRequestModel {

    public final String clientId;

    public UAEPassAccessTokenRequestModel(String clientId) {
        this.clientId = clientId;
    }
}
