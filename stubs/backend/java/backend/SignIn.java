/*
 * Backend stand-in: sign-in, registration, profile and secret questions (the ColdFusion
 * UserOperation.cfc and RequestSecToken.cfc operations), with the one-time passwords of
 * OtherService.cfc and the drop-down values of UserServiceActivation.cfc that these screens use.
 * Codes, links and one-time passwords go out through the Outbox.
 */
package backend;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

final class SignIn {

    private static final SecureRandom RANDOM = new SecureRandom();
    /** One-time passwords by their validator: {target, password}. */
    static final Map<String, String[]> OTPS = new HashMap<>();

    static void register() {
        Backend.on("TOKENRequest", SignIn::token);
        Backend.on("UserLoginRequest", SignIn::login);
        Backend.on("UaePassLoginRequest", SignIn::uaePassLogin);
        Backend.on("UaePassUserRegisterRequest", SignIn::uaePassRegister);
        Backend.on("UserRegisterRequest", SignIn::registerUser);
        Backend.on("UserActivationRequest", SignIn::activate);
        Backend.on("ResendActivationCodeRequest", SignIn::resendCode);
        Backend.on("ResendActivationCode", SignIn::reactivationLink);
        Backend.on("UsrFrgtPasswordRequest", SignIn::forgotPassword);
        Backend.on("UsrFrgtPassUpdRequest", SignIn::resetPassword);
        Backend.on("UsrPassordUpdRequest", SignIn::changePassword);
        Backend.on("GetProfileRequest", SignIn::profile);
        Backend.on("EditProfileRequest", SignIn::editProfile);
        Backend.on("UpdateMobNumber", SignIn::updateMobile);
        Backend.on("SendOTP", SignIn::sendOtp);
        Backend.on("GetSecQSTListRequest", SignIn::questions);
        Backend.on("UpdateSecQSTRequest", SignIn::setQuestion);
        Backend.on("UpdPrmptSecQSTRequest", SignIn::setPrompt);
        Backend.on("SecQSTResetRequest", SignIn::resetQuestion);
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

    /** E-mail and password; a UAE PASS user id that comes along is linked to the account. */
    static String login(Call c) {
        Store db = c.db();
        if (!db.validToken(c.get("valSecToken"))) return c.cf("98", "Invalid security token");
        Store.Customer u = db.customer(c.get("valUserName"));
        if (u == null || !c.get("valPassword").equals(u.password)) return c.cf("01", "Invalid e-mail or password");
        if ("P".equals(u.status)) return c.cf("02", "The account is not activated");
        if ("L".equals(u.status)) return c.cf("04", "The account is locked");
        if (!c.get("valUuid").isEmpty()) {
            for (Store.Customer o : db.customers) {
                if (c.get("valUuid").equals(o.uuid)) o.uuid = "";
            }
            u.uuid = c.get("valUuid");
        }
        return c.cf("00", "Success", customerTags(db, u));
    }

    /** A UAE PASS user linked to an account signs in; an unlinked one gets 115 and whether the e-mail has an account. */
    static String uaePassLogin(Call c) {
        Store db = c.db();
        if (!db.validToken(c.get("valSecToken"))) return c.cf("98", "Invalid security token");
        for (Store.Customer u : db.customers) {
            if (!c.get("Uuid").isEmpty() && c.get("Uuid").equals(u.uuid)) return c.cf("00", "Success", customerTags(db, u));
        }
        return c.cf("115", "The UAE PASS account is not linked", Call.enc("EmailIdExists", db.customer(c.get("Email")) == null ? "No" : "Yes"));
    }

    /** A new account for a UAE PASS user, active at once and linked to it. */
    static String uaePassRegister(Call c) {
        Store db = c.db();
        if (!db.validToken(c.get("valSecToken"))) return c.cf("98", "Invalid security token");
        if (db.customer(c.get("valEmail")) != null) return c.cf("01", "The e-mail address is already registered");
        String[] name = c.get("valCustNameEn").split(" ", 2);
        Store.Customer u = newCustomer(db, c.get("valEmail"), c.get("valMobileNo"), c.get("valLangId"));
        u.firstName = name[0];
        u.lastName = name.length > 1 ? name[1] : "";
        u.nameAr = c.get("valCustNameAr");
        u.password = "";
        u.status = "A";
        u.uuid = c.get("Uuid");
        return c.cf("00", "Success", customerTags(db, u));
    }

    /** Registers an account that waits for its activation code (mailed with the activation link). */
    static String registerUser(Call c) {
        Store db = c.db();
        if (!db.validToken(c.get("valSecToken"))) return c.cf("99", "Invalid security token");
        if (db.customer(c.get("valEmail")) != null) return c.cf("01", "The e-mail address is already registered");
        Store.Customer u = newCustomer(db, c.get("valEmail"), c.get("valMobileNo"), c.get("valLangId"));
        u.password = c.get("valPwd");
        u.firstName = u.email.substring(0, u.email.indexOf('@'));
        mailCode(u, "reg", "Your activation code is ");
        return c.cf("00", "Success");
    }

    static String activate(Call c) {
        Store db = c.db();
        if (!db.validToken(c.get("valSecToken"))) return c.cf("99", "Invalid security token");
        Store.Customer u = db.customer(c.get("valCustId"));
        if (u == null) return c.cf("05", "No such account");
        if (!"P".equals(u.status)) return c.cf("04", "The account is already activated");
        if (!c.get("valActivationCode").equals(u.activationCode)) return c.cf("01", "The activation code is incorrect");
        u.status = "A";
        u.activationCode = null;
        return c.cf("00", "Success");
    }

    /** The activation code mailed again (step 3 of registration); the app keeps it as the SecurityCode. */
    static String resendCode(Call c) {
        Store db = c.db();
        Store.Customer u = db.customer(c.get("valCustId"));
        if (u == null) return c.cf("01", "No such account");
        if (!"P".equals(u.status)) return c.cf("02", "The account is already activated");
        return c.cf("00", "Success", Call.tag("SecurityCode", mailCode(u, "reg", "Your activation code is ")));
    }

    /** The activation link again, for an account that was never activated. */
    static String reactivationLink(Call c) {
        Store db = c.db();
        Store.Customer u = db.customer(c.get("email"));
        if (u == null) return c.cf("95", "No account is registered with this e-mail address");
        if (!"P".equals(u.status)) return c.cf("96", "The account is already active");
        mailCode(u, "reg", "Your activation code is ");
        return c.cf("00", "Success");
    }

    /** Mails a reset code with the link that opens the password reset in the app. */
    static String forgotPassword(Call c) {
        Store db = c.db();
        if (!db.validToken(c.get("valSecToken"))) return c.cf("98", "Invalid security token");
        Store.Customer u = db.customer(c.get("valUserName"));
        if (u == null) return c.cf("01", "No account is registered with this e-mail address");
        if ("P".equals(u.status)) return c.cf("04", "The account is not active");
        if ("L".equals(u.status)) return c.cf("05", "The account is locked");
        u.activationCode = null;
        mailCode(u, "ForgotPwd", "Your password reset code is ");
        return c.cf("00", "Success");
    }

    static String resetPassword(Call c) {
        Store db = c.db();
        Store.Customer u = db.customer(c.get("valCustID"));
        if (u == null || u.activationCode == null) return c.cf("04", "The password could not be updated");
        if (!c.get("valMobCode").equals(u.activationCode)) return c.cf("01", "The verification code is incorrect");
        if (c.get("valPassword").length() < 8) return c.cf("03", "The password does not meet the rules");
        u.password = c.get("valPassword");
        u.activationCode = null;
        return c.cf("00", "Success");
    }

    static String changePassword(Call c) {
        Store db = c.db();
        if (!db.validToken(c.get("valSecToken"))) return c.cf("02", "Session expired");
        Store.Customer u = db.customer(c.get("valCustID"));
        if (u == null) return c.cf("01", "No such account");
        if (!c.get("valOldPassword").equals(u.password)) return c.cf("05", "The current password is incorrect");
        if (c.get("valPassword").equals(u.password)) return c.cf("06", "The new password must differ");
        u.password = c.get("valPassword");
        return c.cf("00", "Success");
    }

    /** The app's own profile (ES*) and the business partner's contact data in SAP (SAP*). */
    static String profile(Call c) {
        Store db = c.db();
        if (!db.validToken(c.get("valSecToken"))) return c.cf("02", "Session expired");
        Store.Customer u = db.customer(c.get("valCustID"));
        if (u == null) return c.cf("03", "No such account");
        Store.Partner p = partner(db, u.bp);
        return c.cf("00", "Success", Call.enc("ESFullName", u.firstName + " " + u.lastName), Call.enc("ESEmail", u.email),
                Call.enc("ESMobile", u.mobile), Call.enc("ESPrefLang", "ar".equals(u.lang) ? "2" : "1"),
                Call.enc("ESNationality", nz(u.nationality)), Call.enc("SAPemail", p == null ? "" : p.email),
                Call.enc("SAPMobile", p == null ? "" : p.mobile), Call.enc("SAPPOBox", p == null ? "" : nz(p.poBox)),
                Call.enc("SAPPOCity", p == null ? "" : nz(p.city)));
    }

    static String editProfile(Call c) {
        Store db = c.db();
        if (!db.validToken(c.get("valSecToken"))) return c.cf("02", "Session expired");
        Store.Customer u = db.customer(c.get("valCustID"));
        if (u == null) return c.cf("01", "No such account");
        if (c.get("valCustESMobile").length() < 10) return c.cf("04", "The mobile number is not valid");
        Store.Partner p = partner(db, u.bp);
        if (p != null) {
            if (!c.get("valCustSAPPOBox").matches("[0-9]+")) return c.cf("06", "The P.O. box is not valid");
            if (find(db, "cities", c.get("valCustSAPCity")) == null) return c.cf("07", "The city is not valid");
            p.email = c.get("valCustSAPEmail");
            p.mobile = c.get("valCustSAPMobile");
            p.poBox = c.get("valCustSAPPOBox");
            p.city = c.get("valCustSAPCity");
        }
        u.mobile = c.get("valCustESMobile");
        u.lang = "2".equals(c.get("valCustESPLang")) ? "ar" : "en";
        return c.cf("00", "Success");
    }

    /**
     * A new mobile number for a business partner: a registered user whose partner is linked
     * names the account's e-mail; one whose partner is not linked also proves the partner's ID
     * and a one-time password; an unregistered one proves the ID.
     */
    static String updateMobile(Call c) {
        Store db = c.db();
        if (!db.validToken(c.get("valSecToken"))) return c.cf("02", "Session expired");
        Store.Partner p = partner(db, c.get("valBusinessPartner"));
        if (p == null) return c.cf("01", "No business partner " + c.get("valBusinessPartner"));
        String type = c.get("valRequestType");
        Store.Customer u = db.customer(c.get("valRegisteredEmail"));
        if (!type.equals("Unregistered") && u == null) return c.cf("01", "No account is registered with this e-mail address");
        if (type.equals("Linked") && !u.id.equals(p.customer)) return c.cf("01", "The business partner is not linked to this account");
        if (!type.equals("Linked") && !c.get("valID").replaceAll("[^0-9A-Za-z]", "").equals(p.idNo.replaceAll("[^0-9A-Za-z]", ""))) {
            return c.cf("01", "The ID number does not match the business partner");
        }
        if (type.equals("Unlinked")) {
            String[] otp = OTPS.remove(c.get("OTPValidator"));
            if (otp == null || !otp[0].equals(u.email) || !otp[1].equals(c.get("OTP"))) return c.cf("01", "The one-time password is incorrect");
        }
        p.mobile = c.get("valNewMobNumber");
        if (u != null && u.id.equals(p.customer)) u.mobile = p.mobile;
        Store.Request r = new Store.Request();
        r.ref = db.newRef();
        r.type = "MobileUpdate";
        r.status = "Completed";
        r.customer = u == null ? "" : u.id;
        r.account = p.bp;
        r.date = LocalDate.now().toString();
        r.comment = p.mobile;
        db.requests.add(r);
        return c.cf("00", "Success", Call.enc("RefNumber", r.ref));
    }

    /** Sends a one-time password to the number or address given; the reply's validator names it. */
    static String sendOtp(Call c) {
        Store db = c.db();
        if (!db.validToken(c.get("valSecToken"))) return c.cf("02", "Session expired");
        if (c.get("mobileNumber").isEmpty()) return c.cf("01", "No mobile number or e-mail address");
        String otp = String.format("%06d", RANDOM.nextInt(1000000));
        String validator = db.newToken();
        OTPS.put(validator, new String[]{c.get("mobileNumber"), otp});
        Outbox.send(c.get("mobileNumber"), "Your one-time password is " + otp);
        return c.cf("00", "Success", Call.enc("OTPValidator", validator));
    }

    static String questions(Call c) {
        Store db = c.db();
        if (!db.validToken(c.get("valSecToken"))) return c.cf("02", "Session expired");
        StringBuilder list = new StringBuilder();
        for (Map<String, String> q : db.lookup("questions")) {
            list.append(Call.wrap("question", Call.enc("qstid", q.get("id")), Call.enc("qst1", q.get("en")), Call.enc("qst2", q.get("ar"))));
        }
        return c.cf("00", "Success", list.toString());
    }

    static String setQuestion(Call c) {
        Store db = c.db();
        if (!db.validToken(c.get("valSecToken"))) return c.cf("02", "Session expired");
        Store.Customer u = db.customer(c.get("valCustID"));
        if (u == null) return c.cf("01", "No such account");
        if (find(db, "questions", c.get("valQstID")) == null || c.get("valAns").length() < 4) return c.cf("03", "Invalid question or answer");
        u.questionId = c.get("valQstID");
        u.answer = c.get("valAns");
        u.questionSet = true;
        return c.cf("00", "Success");
    }

    static String setPrompt(Call c) {
        Store db = c.db();
        if (!db.validToken(c.get("valSecToken"))) return c.cf("02", "Session expired");
        Store.Customer u = db.customer(c.get("valCustID"));
        if (u == null) return c.cf("01", "No such account");
        u.prompt = "1".equals(c.get("valPrompt"));
        return c.cf("00", "Success");
    }

    /** Clears the secret question, so that the next login asks for a new one. */
    static String resetQuestion(Call c) {
        Store db = c.db();
        if (!db.validToken(c.get("valSecToken"))) return c.cf("02", "Session expired");
        Store.Customer u = db.customer(c.get("valCustEmail"));
        if (u == null) return c.cf("01", "No account is registered with this e-mail address");
        u.questionSet = false;
        u.questionId = "";
        u.answer = "";
        Outbox.send(u.email, "Your secret question has been reset. You will choose a new one at your next login.");
        return c.cf("00", "Success");
    }

    /** What the login screens store about the signed-in customer. */
    private static String customerTags(Store db, Store.Customer u) {
        Store.Customer old = null;
        boolean uaePass = u.bp.equals("0") && u.uuid != null && !u.uuid.isEmpty() && !u.idNo.isEmpty();
        for (Store.Customer o : db.customers) {
            if (uaePass && !o.bp.equals("0") && o.idNo.equals(u.idNo)) old = o;
        }
        return Call.enc("CustID", u.id) + Call.enc("CustBP", u.bp) + Call.enc("CustEmail", u.email) + Call.enc("CustMobile", u.mobile)
                + Call.enc("CustSQID", nz(u.questionId)) + Call.enc("CustSQ", u.questionSet ? (u.prompt ? "1" : "2") : "0")
                + Call.enc("CustSQANS", nz(u.answer)) + Call.enc("CustIDNO", u.idNo) + Call.enc("CustIDType", u.idType)
                + Call.enc("CustLang", "ar".equals(u.lang) ? "2" : "1") + Call.enc("CustSurv", openSurvey(db, u) ? "1" : "0")
                + Call.enc("BPBlockModule", nz(u.blockedModules)) + Call.enc("BPBLKMSG", nz(u.blockMessage))
                + Call.enc("CUSTNAME1", u.firstName + " " + u.lastName) + Call.enc("CUSTNAME2", u.nameAr)
                + Call.enc("ShowTransferFlag", old == null ? "0" : "1") + Call.enc("ExistEid", old == null ? "" : old.idNo)
                + Call.enc("ExistBp", old == null ? "" : old.bp) + Call.enc("ExistEmail", old == null ? "" : old.email)
                + Services.pendingDraft(db, u)
                + Call.enc("NewEmail", old == null ? "" : u.email);
    }

    private static Store.Customer newCustomer(Store db, String email, String mobile, String langId) {
        long id = 1000;
        for (Store.Customer o : db.customers) id = Math.max(id, Long.parseLong(o.id));
        Store.Customer u = new Store.Customer();
        u.id = String.valueOf(id + 1);
        u.email = email;
        u.mobile = mobile;
        u.bp = "0";
        u.lang = "2".equals(langId) ? "ar" : "en";
        u.firstName = u.lastName = u.nameAr = u.idNo = u.idType = "";
        u.status = "P";
        db.customers.add(u);
        return u;
    }

    /** Mails the account's code (a new one if it has none) with the app link that carries it and the customer id (times 786, as the app reads it). */
    private static String mailCode(Store.Customer u, String page, String text) {
        if (u.activationCode == null) u.activationCode = String.format("%06d", RANDOM.nextInt(1000000));
        Base64.Encoder b64 = Base64.getEncoder();
        String link = "https://app.utility.example/" + page + "/"
                + b64.encodeToString(u.activationCode.getBytes(StandardCharsets.UTF_8)) + "/"
                + b64.encodeToString(String.valueOf(Long.parseLong(u.id) * 786).getBytes(StandardCharsets.UTF_8));
        Outbox.send(u.email, text + u.activationCode + ". Open " + link);
        return u.activationCode;
    }

    /** The business partner of a number, written with or without SAP's leading zeros. */
    private static Store.Partner partner(Store db, String bp) {
        for (Store.Partner p : db.partners) {
            if (!bp.isEmpty() && p.bp.replaceFirst("^0+", "").equals(bp.replaceFirst("^0+", ""))) return p;
        }
        return null;
    }

    private static Map<String, String> find(Store db, String list, String id) {
        for (Map<String, String> v : db.lookup(list)) {
            if (v.get("id").equals(id)) return v;
        }
        return null;
    }

    /** Whether a survey (a Survey request) waits for the customer's answers: the sign-in then asks for the quiz (CustSurv 1). */
    private static boolean openSurvey(Store db, Store.Customer u) {
        for (Store.Request r : db.requests) {
            if ("Survey".equals(r.type) && "Open".equals(r.status) && u.id.equals(r.customer)) return true;
        }
        return false;
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }
}
