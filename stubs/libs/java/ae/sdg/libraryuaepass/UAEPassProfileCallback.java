// Stand-in for the UAE PASS SDK (ae.sdg.libraryuaepass), a sign-in service that no registry serves:
// the answer to a profile request; error is null on success.
package ae.sdg.libraryuaepass;

import ae.sdg.libraryuaepass.business.profile.model.ProfileModel;

public interface UAEPassProfileCallback {

    void getProfile(ProfileModel profileModel, String state, String error);
}
