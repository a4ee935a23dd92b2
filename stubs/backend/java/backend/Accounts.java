/*
 * Backend stand-in: accounts and bills (the SAP PI channels that the gateway wraps: account list,
 * summaries, bills, statements, consumption, green bill, duplicate bill, follow-ups) and the
 * home-screen widget's account summary.
 */
package backend;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;

final class Accounts {

    static void register() {
        Backend.on("path:/RESTAdapter/GetAccSum", Accounts::widgetSummary);
    }

    /** The widget's balance of one account; Basic auth with the widget's user. */
    static String widgetSummary(Call c) {
        Store db = c.db();
        String user = db.settings.get("widgetUser") + ":" + db.settings.get("widgetPassword");
        String auth = "Basic " + Base64.getEncoder().encodeToString(user.getBytes(StandardCharsets.UTF_8));
        Store.Account a = db.account(c.get("ContractAccountNumber"));
        if (!auth.equals(c.header("Authorization")) || a == null) return c.fail("01", "No such account");
        return new com.google.gson.Gson().toJson(Map.of("CMBalanceAmt", String.format(java.util.Locale.US, "%.2f", a.balance)));
    }
}
