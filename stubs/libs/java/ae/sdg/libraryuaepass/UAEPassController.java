// Stand-in for the UAE PASS SDK (ae.sdg.libraryuaepass), a sign-in service that no registry serves:
// it signs in one stand-in user, whose profile it reads from uaepass-user.properties on the class path
// (stubs/libs/resources). Answers come on the main thread; a request without a client id is refused.
package ae.sdg.libraryuaepass;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;
import java.util.UUID;

import ae.sdg.libraryuaepass.business.authentication.model.UAEPassAccessTokenRequestModel;
import ae.sdg.libraryuaepass.business.profile.model.ProfileModel;
import ae.sdg.libraryuaepass.business.profile.model.UAEPassProfileRequestModel;

public class UAEPassController {

    public static final UAEPassController INSTANCE = new UAEPassController();

    private UAEPassController() {
    }

    public void getAccessToken(Context context, UAEPassAccessTokenRequestModel request, final UAEPassAccessTokenCallback callback) {
        final String error = refusal(request.clientId);
        final String token = error == null ? UUID.randomUUID().toString() : null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.getToken(token, null, error);
            }
        });
    }

    public void getUserProfile(Context context, UAEPassProfileRequestModel request, final UAEPassProfileCallback callback) {
        String refused = refusal(request.clientId);
        final Properties user = refused == null ? readUser() : null;
        final String error = refused != null ? refused : user == null ? "access_denied" : null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.getProfile(user == null ? null : new ProfileModel(user), null, error);
            }
        });
    }

    // Requests are answered at once, so no sign-in waits for the browser's redirect.
    public void resume(String url) {
    }

    private String refusal(String clientId) {
        return clientId == null || clientId.isEmpty() ? "invalid_client" : null;
    }

    private Properties readUser() {
        try (InputStream in = UAEPassController.class.getClassLoader().getResourceAsStream("uaepass-user.properties")) {
            if (in == null) {
                return null;
            }
            Properties user = new Properties();
            user.load(new InputStreamReader(in, StandardCharsets.UTF_8));
            return user;
        } catch (java.io.IOException e) {
            return null;
        }
    }
}
