// Stand-in for the UAE PASS SDK (ae.sdg.libraryuaepass), a sign-in service that no registry serves:
// the signed-in user's profile, each value under its own key.
package ae.sdg.libraryuaepass.business.profile.model;

import java.util.Properties;

public class ProfileModel {

    private final Properties values;

    public ProfileModel(Properties values) {
        this.values = values;
    }

    public String getUuid() {
        return values.getProperty("uuid");
    }

    public String getSpuuid() {
        return values.getProperty("spuuid");
    }

    public String getUserType() {
        return values.getProperty("userType");
    }

    public String getIdType() {
        return values.getProperty("idType");
    }

    public String getIdn() {
        return values.getProperty("idn");
    }

    public String getEmail() {
        return values.getProperty("email");
    }

    public String getMobile() {
        return values.getProperty("mobile");
    }

    public String getGender() {
        return values.getProperty("gender");
    }

    public String getFirstnameEN() {
        return values.getProperty("firstnameEN");
    }

    public String getLastnameEN() {
        return values.getProperty("lastnameEN");
    }

    public String getFullnameEN() {
        return values.getProperty("fullnameEN");
    }

    public String getFirstnameAR() {
        return values.getProperty("firstnameAR");
    }

    public String getLastnameAR() {
        return values.getProperty("lastnameAR");
    }

    public String getFullnameAR() {
        return values.getProperty("fullnameAR");
    }

    public String getNationalityEN() {
        return values.getProperty("nationalityEN");
    }

    public String getNationalityAR() {
        return values.getProperty("nationalityAR");
    }

    @Override
    public String toString() {
        return "ProfileModel" + values;
    }
}
