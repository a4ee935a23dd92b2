/*
 * Backend stand-in: sign-in, registration, profile and secret questions (the ColdFusion
 * UserOperation.cfc and RequestSecToken.cfc operations).
 */
package backend;

import java.util.Map;

final class SignIn {

    static void register() {
        Backend.on("TOKENRequest", SignIn::token);
    }

    /** Checks the app's token credentials and issues a new security token with the app's settings (Tokens.parseTokeXml). */
    static String token(Call c) {
        Store db = c.db();
        if (!c.get("valUserName").equals(db.settings.get("tokenUser"))
                || !c.get("valPassword").equals(db.settings.get("tokenPassword"))) {
            return c.cf("01", "Invalid credentials");
        }
        StringBuilder tags = new StringBuilder(Call.tag("SecToken", db.newToken()));
        for (Map.Entry<String, String> e : db.tokenReply.entrySet()) {
            tags.append(Call.enc(e.getKey(), e.getValue()));
        }
        return c.cf("00", "Success", tags.toString());
    }
}
