/*
 * Backend stand-in: service requests, second group: credit refunds (SecurityRefund.cfc and its
 * file upload), the no-liability certificate, temporary connection, permanent disconnection,
 * service shifting, promise to pay, transfer of a credit between accounts (OtherService.cfc and
 * the REST methods), the other-services follow-up, and the guest's tracking of a move-out and
 * the code to correct a rejected move-in (sendSaRejectOtp).
 *
 * A request (Store.Request) of another service has the type "Service" + its module id (15 transfer,
 * 17 no-liability certificate, 20 temporary connection, 21 service shifting, 22 permanent
 * disconnection); it is opened with a temporary reference ("TC-500010": the app uploads under the
 * number after the dash) and submitted under the same number.
 */
package backend;

import java.time.LocalDate;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class Requests {

    /** The emirates' region codes in the order of the emirates lookup's ids (1 Sharjah ... 5 Fujairah). */
    private static final List<String> REGIONS = List.of("SHJ", "AJM", "UAQ", "RAK", "FUJ");
    private static final Map<String, String> REFUND_STATUS = Map.of("Pending", "1", "Approved", "2", "Rejected", "3");
    /** The refund documents received (CreditRefundFileUpload.cfm), by stored name. */
    private static final Set<String> REFUND_FILES = new HashSet<>();

    static void register() {
        Backend.on("getAccountDetails", Requests::refundAccount);
        Backend.on("validateIban", Requests::validateIban);
        Backend.on("postCreditBalanceRefund", Requests::refund);
        Backend.on("upload:CreditRefundFileUpload.cfm", Requests::refundFile);
        Backend.on("rest:GetAccountDetailsNLC", Requests::nlcAccount);
        Backend.on("rest:InsertInitialStatNLC", Requests::nlcSubmit);
        Backend.on("ValidatePremiseTC", Requests::tcPremise);
        Backend.on("AddPremiseDataTC", Requests::tcSubmit);
        Backend.on("ValidatePremisePD", Requests::pdPremise);
        Backend.on("UpdateReasonPD", Requests::pdSubmit);
        Backend.on("rest:GetTempReferenceNumber", Requests::tempRef);
        Backend.on("rest:validatePremiseSS", Requests::ssPremise);
        Backend.on("rest:setShiftingDataSS", Requests::ssSubmit);
        Backend.on("ValidatePromiseToPay", Requests::ptpAccount);
        Backend.on("addReqPromiseToPay", Requests::ptpSubmit);
        Backend.on("GetAccountNumbersTA", Requests::taAccounts);
        Backend.on("GetAccountDetailsTA", Requests::taAccount);
        Backend.on("ValidateOTP", Requests::taCode);
        Backend.on("SubmitTA", Requests::taSubmit);
        Backend.on("GetServiceTypes", Requests::serviceTypes);
        Backend.on("GetServiceFollowupList", Requests::followupList);
        Backend.on("GetServRequestStatus", Requests::followup);
        Backend.on("MoveOutStatus", Requests::moveOutStatus);
        Backend.on("sendSaRejectOtp", Requests::rejectCode);
    }

    // ---- shared rules ----

    static boolean session(Call c) {
        return c.db().validToken(c.get("valSecToken")) || c.db().validToken(c.header("Token"));
    }

    static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    static Store.Partner partner(Call c, String bp) {
        for (Store.Partner p : c.db().partners) {
            if (p.bp.equals(bp)) return p;
        }
        return null;
    }

    /** An account by its number or its premise number. */
    static Store.Account premise(Call c, String no) {
        for (Store.Account a : c.db().accounts) {
            if (a.no.equals(no) || a.premise.equals(no)) return a;
        }
        return null;
    }

    /** The account if one of the customer's business partners holds it. */
    static Store.Account own(Call c, Store.Account a, String customer) {
        Store.Partner p = a == null ? null : partner(c, a.bp);
        return p != null && p.customer.equals(customer) ? a : null;
    }

    static Store.Request open(Call c, String type, String customer, String account) {
        Store.Request r = new Store.Request();
        r.ref = c.db().newRef();
        r.type = type;
        r.status = "Temp";
        r.customer = customer;
        r.account = account;
        r.date = LocalDate.now().toString();
        r.comment = "";
        c.db().requests.add(r);
        return r;
    }

    /** A request by its reference, or by the number after the dash of a temporary reference. */
    static Store.Request request(Call c, String ref) {
        Store.Request r = c.db().request(ref);
        return r != null ? r : c.db().request(ref.substring(ref.lastIndexOf('-') + 1));
    }

    /** Files what the app sent with a request, and submits it. */
    static Store.Request submit(Call c, Store.Request r, String status) {
        for (Map.Entry<String, String> e : c.f.entrySet()) {
            if (!e.getKey().equals("valSecToken") && !e.getValue().isEmpty()) r.fields.put(e.getKey(), e.getValue());
        }
        r.status = status;
        r.date = LocalDate.now().toString();
        if ("Completed".equals(status)) r.fields.put("CloseDate", LocalDate.now().format(Payments.DMY));
        return r;
    }

    static String[] names(String name) {
        String[] n = name.split(" ", 2);
        return new String[]{n[0], n.length > 1 ? n[1] : ""};
    }

    // ---- refunds of a credit balance ----

    /** An account's refund state for the account list: 0 none, 1 pending, 2 approved, 3 rejected. */
    static String refundStatus(Store db, String account) {
        String status = "0";
        for (Store.Request r : db.requests) {
            if ("Refund".equals(r.type) && account.equals(r.account)) status = REFUND_STATUS.getOrDefault(r.status, "0");
        }
        return status;
    }

    /** The owner's details and the credit balance of one of the customer's accounts. */
    static String refundAccount(Call c) {
        if (!session(c)) return c.cf("02", "Session expired");
        Store.Account a = own(c, c.db().account(c.get("accountNumber")), c.get("valUserID"));
        if (a == null) return c.cf("66", "The account is not linked to your profile");
        if (a.balance >= 0) return c.cf("68", "The account has no credit balance");
        Store.Partner p = partner(c, a.bp);
        boolean ar = "2".equals(c.get("lang"));
        return c.cf("00", "Success", Call.enc("RefundStatus", refundStatus(c.db(), a.no)), Call.enc("AccountClassCode", a.cls),
                Call.enc("AccountClassName", ar ? a.classAr : a.classEn), Call.enc("CustomerName", ar ? p.nameAr : p.nameEn),
                Call.enc("RegionCode", a.region), Call.enc("RegionName", a.office), Call.enc("OfficeCode", a.office),
                Call.enc("BusinessPartner", a.bp), Call.enc("EmiratesId", p.idNo), Call.enc("Mobile", p.mobile),
                Call.enc("Email", p.email), Call.enc("OutstandingBalance", money(a.balance)));
    }

    /** A UAE IBAN of a known bank; "115" (an answer the app reads) when it is not. */
    static String validateIban(Call c) {
        if (!session(c)) return c.cf("02", "Session expired");
        String iban = c.get("IBANNum").replace(" ", "").toUpperCase();
        if (Payments.validIban(iban)) {
            for (Map<String, String> bank : c.db().lookup("banks")) {
                if (iban.substring(4, 7).equals(bank.get("id"))) return c.cf("00", "The IBAN is valid: " + bank.get("en"));
            }
        }
        return c.cf("115", "The IBAN is not valid");
    }

    /** A refund document (image or PDF, 2 MB at most); replies "00|Success|stored name". */
    static String refundFile(Call c) {
        if (!c.db().validToken(c.get("valSecToken"))) return "02|Session expired";
        byte[] file = c.files.get("valFile" + c.get("fileType"));
        if (file == null || c.db().account(c.get("acctNo")) == null) return "01|No file";
        if (file.length > 2 * 1024 * 1024) return "03|The file is too large";
        String name = "REF" + c.get("acctNo") + "-" + c.get("fileType") + "-" + c.db().newRef() + ("2".equals(c.get("valFileType")) ? ".pdf" : ".jpg");
        REFUND_FILES.add(name);
        return "00|Success|" + name;
    }

    /** A refund of (part of) a credit balance to an IBAN; the office then approves or rejects it. */
    static String refund(Call c) {
        if (!session(c)) return c.cf("02", "Session expired");
        Store.Account a = own(c, c.db().account(c.get("AccountNumber")), c.get("custid"));
        if (a == null) return c.cf("04", "No such account");
        double amount;
        try {
            amount = Double.parseDouble(c.get("RequestAmount"));
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if ("1".equals(refundStatus(c.db(), a.no))) return c.cf("05", "A refund of this account is pending");
        if (amount <= 0 || amount > -a.balance) return c.cf("05", "The amount exceeds the credit balance");
        if (!Payments.validIban(c.get("IbanNumber")) || !REFUND_FILES.contains(c.get("EidFileName1"))) return c.cf("05", "The IBAN or the Emirates ID is missing");
        Store.Request r = submit(c, open(c, "Refund", c.get("custid"), a.no), "Pending");
        return c.cf("00", "Your refund request is submitted", Call.enc("ReferenceNumber", r.ref));
    }

    // ---- no-liability certificate (REST) ----

    /** An existing customer's account (owned by the ID given, with nothing due) or a new customer; opens the request. */
    static String nlcAccount(Call c) {
        if (!session(c)) return c.fail("02", "Session expired");
        Map<String, Object> m = new LinkedHashMap<>(Map.of("RESCODE", "00", "RESMSG", "Success"));
        Store.Account a = null;
        if ("1".equals(c.get("ExistingCustomerFlag"))) {
            a = c.db().account(c.get("AccountNumber"));
            Store.Partner p = a == null ? null : partner(c, a.bp);
            if (p == null) return c.fail("01", "No such account");
            if (!p.idNo.equals(c.get("CustIdentificationNum").replace("-", ""))) return c.fail("03", "The ID number does not match the account");
            if (a.balance > 0) return c.fail("06", "The account has AED " + money(a.balance) + " due");
            String[] en = names(p.nameEn), ar = names(p.nameAr);
            m.put("ENGFIRSTNAME", en[0]);
            m.put("ENGLASTNAME", en[1]);
            m.put("ARBFIRSTNAME", ar[0]);
            m.put("ARBLASTNAME", ar[1]);
            m.put("ACCOUNTNUMBER", a.no);
            m.put("CUSTOMERBP", a.bp);
            m.put("EMAIL", p.email);
            m.put("MOBILE", p.mobile);
            m.put("REGION", String.valueOf(REGIONS.indexOf(a.region) + 1));
        }
        Store.Request r = open(c, "Service17", c.get("CustId"), a == null ? "" : a.no);
        r.fields.put("IdNumber", c.get("CustIdentificationNum"));
        m.put("TEMPREFNO", "NLC-" + r.ref);
        return c.json(m);
    }

    /** The applicant's details (a new customer's names, mobile, e-mail, region); the certificate's fee is paid next. */
    static String nlcSubmit(Call c) {
        if (!session(c)) return c.fail("02", "Session expired");
        Store.Request r = request(c, c.get("TempRefNo"));
        if (r == null || !"Service17".equals(r.type)) return c.fail("12", "The request could not be processed");
        submit(c, r, "Submitted");
        Services.dropDraft(c, r.customer, "17");
        return c.json(Map.of("RESCODE", "00", "RESMSG", "Success"));
    }

    // ---- temporary connection ----

    /** A premise (or an account's) for a temporary connection, or the areas and emirates to place one without. */
    static String tcPremise(Call c) {
        if (!session(c)) return c.cf("02", "Session expired");
        if ("1".equals(c.get("WithPremise"))) {
            Store.Account a = premise(c, c.get("PremiseNumber"));
            if (a == null) return c.cf("01", "The premise number is not valid");
            Store.Request r = open(c, "Service20", c.get("CustId"), a.no);
            return c.cf("00", "Success", Call.enc("PremiseNumber", a.premise), Call.enc("ConnectionObject", "CO" + a.premise),
                    Call.enc("Address", a.address), Call.enc("CustomerName", partner(c, a.bp).nameEn), Call.enc("Region", a.region),
                    Call.enc("TempReferenceNum", "TC-" + r.ref));
        }
        Store.Request r = open(c, "Service20", c.get("CustId"), "");
        return c.cf("00", "Success", Call.enc("TempReferenceNum", "TC-" + r.ref), slots("AreaInfo", "AreaCode", "AreaEn", "AreaAr", c.db().lookup("areas")),
                slots("EmiratesInfo", "EmiratesCode", "EmiratesNameEn", "EmiratesNameAr", c.db().lookup("emirates")));
    }

    /** Items as the six numbered slots (AreaCode1, AreaEn1, AreaAr1, ...) that the app reads, empty when fewer. */
    static String slots(String element, String code, String en, String ar, List<Map<String, String>> items) {
        StringBuilder xml = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            Map<String, String> m = i < items.size() ? items.get(i) : Map.of("id", "", "en", "", "ar", "");
            xml.append(Call.enc(code + (i + 1), m.get("id"))).append(Call.enc(en + (i + 1), m.get("en")))
                    .append(Call.enc(ar + (i + 1), m.get("ar")));
        }
        return Call.wrap(element, xml.toString());
    }

    static String tcSubmit(Call c) {
        if (!session(c)) return c.cf("02", "Session expired");
        Store.Request r = request(c, c.get("TempRefNo"));
        if (r == null || !"Service20".equals(r.type)) return c.cf("12", "The request could not be processed");
        if (!c.get("ReqLoadKW").matches("[0-9]+(\\.[0-9]+)?") || c.get("StartDate").isEmpty()) return c.cf("01", "The load or the start date is missing");
        submit(c, r, "Submitted");
        return c.cf("00", "Success", Call.enc("ReferenceNumber", r.ref));
    }

    // ---- permanent disconnection and service shifting ----

    /** One of the customer's active accounts by premise (or account) number, or null. */
    static Store.Account active(Call c, String premise, String customer) {
        Store.Account a = own(c, premise(c, premise), customer);
        return a != null && a.moveOut.isEmpty() ? a : null;
    }

    static String pdPremise(Call c) {
        if (!session(c)) return c.cf("02", "Session expired");
        Store.Account a = active(c, c.get("PremiseNumber"), c.get("CustId"));
        if (a == null) return c.cf("09", "The request is not allowed for this premise");
        Store.Partner p = partner(c, a.bp);
        Store.Request r = open(c, "Service22", c.get("CustId"), a.no);
        r.fields.put("ServiceType", c.get("ServiceType"));
        return c.cf("00", "Success", Call.enc("BusinessPartner", a.bp), Call.enc("Mobile", p.mobile), Call.enc("Email", p.email),
                Call.enc("ConnectionObject", "CO" + a.premise), Call.enc("CustomerRegion", a.region), Call.enc("CustomerName", p.nameEn),
                Call.enc("TempReferenceNum", "PD-" + r.ref), Call.enc("OwnerAccountNumber", a.no));
    }

    static String pdSubmit(Call c) {
        if (!session(c)) return c.cf("02", "Session expired");
        Store.Request r = request(c, c.get("TempRefNo"));
        if (r == null || !"Service22".equals(r.type) || c.get("ReasonCode").isEmpty()) return c.cf("12", "The request could not be processed");
        submit(c, r, "Submitted");
        return c.cf("00", "Success", Call.enc("ReferenceNumber", r.ref));
    }

    /** Opens a request of a service (moduleId) under a temporary reference ("21-500010"). */
    static String tempRef(Call c) {
        if (!session(c)) return c.fail("02", "Session expired");
        if (c.db().customer(c.get("CustId")) == null) return c.fail("01", "Unknown customer");
        Store.Request r = open(c, "Service" + c.get("moduleId"), c.get("CustId"), "");
        return c.json(Map.of("RESCODE", "00", "RESMSG", "Success", "TEMPREFNO", c.get("moduleId") + "-" + r.ref));
    }

    static String ssPremise(Call c) {
        if (!session(c)) return c.fail("02", "Session expired");
        Store.Account a = active(c, c.get("PremiseNumber"), c.get("CustId"));
        if (a == null) return c.fail("09", "The request is not allowed for this premise");
        Store.Partner p = partner(c, a.bp);
        Map<String, Object> m = new LinkedHashMap<>(Map.of("RESCODE", "00", "RESMSG", "Success"));
        m.put("CUSTBP", a.bp);
        m.put("CONNECTIONOBJECT", "CO" + a.premise);
        m.put("REGION", a.region);
        m.put("NAME", p.nameEn);
        m.put("CUSTMOBILE", p.mobile);
        m.put("CUSTEMAIL", p.email);
        m.put("ACCOUNTNUMBER", a.no);
        m.put("PREMISENUMBER", a.premise);
        return c.json(m);
    }

    static String ssSubmit(Call c) {
        if (!session(c)) return c.fail("02", "Session expired");
        Store.Request r = request(c, c.get("TempRefNo"));
        Store.Account a = active(c, c.get("PremiseNumber"), c.get("CustId"));
        if (r == null || !"Service21".equals(r.type) || a == null || c.get("Reason").isEmpty()) return c.fail("12", "The request could not be processed");
        r.account = a.no;
        submit(c, r, "Submitted");
        return c.json(Map.of("RESCODE", "00", "RESMSG", "Success"));
    }

    // ---- promise to pay ----

    static String ptpAccount(Call c) {
        if (!session(c)) return c.cf("02", "Session expired");
        Store.Account a = own(c, c.db().account(c.get("ContractAccount")), c.get("CustId"));
        if (a == null) return c.cf("01", "No such account");
        if (a.balance <= 0) return c.cf("04", "Nothing is due on this account");
        for (Store.Request r : c.db().requests) {
            if ("PromiseToPay".equals(r.type) && a.no.equals(r.account) && "Pending".equals(r.status)) {
                return c.cf("03", "A promise to pay is already open for this account");
            }
        }
        return c.cf("00", "Success", Call.enc("ContractAccount", a.no), Call.enc("AmountDue", money(a.balance)),
                Call.enc("AccountClass", a.cls), Call.enc("Region", a.region));
    }

    static String ptpSubmit(Call c) {
        if (!session(c)) return c.cf("02", "Session expired");
        Store.Account a = own(c, c.db().account(c.get("ContractAccount")), c.get("CustId"));
        if (a == null || !c.get("Code").matches("[0-9]+")) return c.cf("01", "No such account");
        Store.Request r = submit(c, open(c, "PromiseToPay", c.get("CustId"), a.no), "Pending");
        return c.cf("00", "Success", Call.enc("ContractAccount", a.no), Call.enc("AmountDue", money(a.balance)), Call.enc("RefNumber", r.ref));
    }

    // ---- transfer of a credit balance ----

    /**
     * The partner's accounts in credit and its active accounts; opens the request. The app's
     * parsers write every AccountNumber and AccountClass into the last record they opened, so the
     * AccountInfo records come first and the ActiveAccountInfo records end with the accounts in credit.
     */
    static String taAccounts(Call c) {
        if (!session(c)) return c.cf("02", "Session expired");
        StringBuilder xml = new StringBuilder(), active = new StringBuilder(), credit = new StringBuilder();
        boolean due = false;
        for (Store.Account a : c.db().accountsOf(c.get("bPNumber"))) {
            if (!a.moveOut.isEmpty()) continue;
            if (a.balance < 0) xml.append(Call.wrap("AccountInfo", Call.enc("AccountNumber", a.no), Call.enc("CreditBalance", money(-a.balance)), Call.enc("AccountClass", a.cls)));
            (a.balance < 0 ? credit : active).append(Call.wrap("ActiveAccountInfo", Call.enc("AccountNumber", a.no), Call.enc("AccountClass", a.cls)));
            due |= a.balance > 0;
        }
        Store.Request r = open(c, "Service15", c.get("CustId"), "");
        return c.cf("00", "Success", xml.toString(), active.toString(), credit.toString(), Call.enc("TemporaryReference", r.ref), Call.enc("OutstandingBalanceFlag", due ? "1" : "0"));
    }

    /** The owner of an account that a credit goes to: one of the customer's, or (2) the one a payment went to by mistake; its address without the emirate, which the area gives. */
    static String taAccount(Call c) {
        if (!session(c)) return c.cf("02", "Session expired");
        Store.Account a = c.db().account(c.get("AccountNumber"));
        if (a == null || !a.moveOut.isEmpty() || !a.bp.equals(c.get("CustBP")) && !"2".equals(c.get("PaymentOption"))) {
            return c.cf("01", "No active account of yours with this number");
        }
        return c.cf("00", "Success", Call.wrap("AccountInfo", Call.enc("CustomerBP", a.bp), Call.enc("CustomerName", partner(c, a.bp).nameEn),
                Call.enc("CustomerAddress", a.address.substring(0, a.address.lastIndexOf(", "))), Call.enc("CustomerArea", Services.name(c, "emirates", String.valueOf(REGIONS.indexOf(a.region) + 1))),
                Call.enc("CustomerAccClass", a.cls)));
    }

    /** The one-time password that SendOTP sent for the transfer. */
    static String taCode(Call c) {
        if (!session(c)) return c.cf("02", "Session expired");
        String[] otp = SignIn.OTPS.get(c.get("OTPValidator"));
        if (otp == null || !otp[1].equals(c.get("OTP"))) return c.cf("01", "The one-time password is not valid");
        SignIn.OTPS.remove(c.get("OTPValidator"));
        return c.cf("00", "Success");
    }

    /** A normal transfer (1) moves the credit at once; a wrongly paid amount (2) waits for the office. */
    static String taSubmit(Call c) {
        if (!session(c)) return c.cf("02", "Session expired");
        Store.Request r = request(c, c.get("TempRefNo"));
        Store.Account from = c.db().account(c.get("FromtAccNo")), to = c.db().account(c.get("ToAccNo"));
        double amount;
        try {
            amount = Double.parseDouble(c.get("TransAmount"));
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (r == null || from == null || to == null || from == to || amount <= 0) return c.cf("01", "The transfer could not be processed");
        boolean normal = "1".equals(c.get("PaymentOption"));
        if (normal && (own(c, from, c.get("CustId")) == null || amount > -from.balance)) return c.cf("03", "The amount exceeds the credit balance");
        r.account = from.no;
        submit(c, r, normal ? "Completed" : "Pending");
        if (normal) {
            from.balance = Math.round((from.balance + amount) * 100) / 100.0;
            to.balance = Math.round((to.balance - amount) * 100) / 100.0;
        }
        return c.cf("00", "Success", Call.enc("ReferenceNumber", r.ref));
    }

    // ---- follow-up and tracking ----

    static String serviceTypes(Call c) {
        if (!session(c)) return c.cf("02", "Session expired");
        StringBuilder xml = new StringBuilder();
        for (Map<String, String> t : c.db().lookup("serviceTypes")) {
            xml.append(Call.wrap("ServiceType", Call.enc("ServiceTypeName", "2".equals(c.get("Language")) ? t.get("ar") : t.get("en")),
                    Call.enc("ServiceTypeCode", t.get("id"))));
        }
        return c.cf("00", "Success", xml.toString());
    }

    /** The customer's submitted requests of a service, by reference. */
    static String followupList(Call c) {
        if (!session(c)) return c.cf("02", "Session expired");
        StringBuilder xml = new StringBuilder();
        for (Store.Request r : c.db().requests) {
            if (r.type.equals("Service" + c.get("moduleId")) && r.customer.equals(c.get("CustId")) && !"Temp".equals(r.status)) {
                xml.append(Call.wrap("ApplicationNumbers", Call.enc("ApplicationNumber", r.ref)));
            }
        }
        return c.cf("00", "Success", xml.toString());
    }

    static String followup(Call c) {
        if (!session(c)) return c.cf("02", "Session expired");
        Store.Request r = c.db().request(c.get("AppRefNumber"));
        if (r == null || !r.customer.equals(c.get("CustId")) || !r.type.startsWith("Service")) return c.cf("01", "No such request");
        return c.cf("00", "Success", Call.enc("ReferenceNumber", r.ref), Call.enc("ApplicationDate", r.date + " 00:00:00.0"),
                Call.enc("NotificationCloseDate", r.fields.getOrDefault("CloseDate", "")), Call.enc("NotificationNumber", r.fields.getOrDefault("NotificationNo", r.ref)),
                Call.enc("ServiceType", r.type.substring(7)), Call.enc("ApplicationStatus", r.status), Call.enc("Comments", r.comment));
    }

    /** A move-out (clearance certificate) request's state, for anyone who has its reference; the day applied as a move-in's (dd-MM-yyyy). */
    static String moveOutStatus(Call c) {
        if (!session(c)) return c.cf("02", "Session expired");
        Store.Request r = c.db().request(c.get("referenceNumber"));
        if (r == null || !"MoveOut".equals(r.type)) return c.cf("01", "No such request");
        return c.cf("00", "Success", Call.enc("NotificationNo", r.fields.getOrDefault("NotificationNo", r.ref)),
                Call.enc("ApplicationDate", LocalDate.parse(r.date).format(Payments.DMY)), Call.enc("Status", r.status));
    }

    /** Sends the code the app made to the applicant of a rejected move-in, so that they may correct it. */
    static String rejectCode(Call c) {
        if (!session(c)) return c.cf("02", "Session expired");
        Store.Request r = c.db().request(c.get("referenceNumber"));
        if (r == null || !"Rejected".equals(r.status) || !c.get("mobNumber").equals(r.fields.get("MobileNo"))) return c.cf("01", "No such request");
        Outbox.send(c.get("mobNumber"), "Your verification code for request " + r.ref + " is " + c.get("valOTP"));
        return c.cf("00", "Sent");
    }
}
