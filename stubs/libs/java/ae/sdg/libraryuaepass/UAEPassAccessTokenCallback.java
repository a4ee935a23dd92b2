// Stand-in for the UAE PASS SDK (ae.sdg.libraryuaepass), a sign-in service that no registry serves:
// the answer to an access token request; error is null on success.
package ae.sdg.libraryuaepass;

public interface UAEPassAccessTokenCallback {

    void getToken(String token, String state, String error);
}
