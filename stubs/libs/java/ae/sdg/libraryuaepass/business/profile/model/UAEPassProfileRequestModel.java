// Stand-in for the UAE PASS SDK (ae.sdg.libraryuaepass), a sign-in service that no registry serves:
// a profile request, by the app's client id.
package ae.sdg.libraryuaepass.business.profile.model;

public class UAEPassProfileRequestModel {

    public final String clientId;

    public UAEPassProfileRequestModel(String clientId) {
        this.clientId = clientId;
    }
}
