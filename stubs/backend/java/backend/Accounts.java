/*
 * Backend stand-in: accounts and bills (the SAP PI channels that the gateway wraps: account list,
 * summaries, bills, statements, consumption, green bill), the home's service checks, the bill and
 * statement PDFs (GetPDFURL.cfc, ViewBillRequest, served as small generated PDF files), the
 * business-partner list, switch, link and transfer (REST), and the home-screen widget's account summary.
 */
package backend;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Accounts {

    /** The app's ID types (1 Emirates ID, 2 passport, 3 trade licence) and the store's codes for them. */
    static final Map<String, String> ID_TYPES = Map.of("1", "ZEID", "2", "ZPAS", "3", "ZTRL");

    static void register() {
        Backend.on("path:/RESTAdapter/GetAccSum", Accounts::widgetSummary);
        Backend.on("sap:GetAccountListRequest", Accounts::accountList);
        Backend.on("sap:GetAccountSummaryRequest", Accounts::accountSummary);
        Backend.on("sap:GetBillSummaryRequest", Accounts::billSummary);
        Backend.on("sap:StatOfAccountRequest", Accounts::statement);
        Backend.on("sap:BillConsumptionHistoryRequest", Accounts::consumption);
        Backend.on("sap:UpdGreenBillRequest", Accounts::greenBill);
        Backend.on("ServiceReqValid", Accounts::paymentStatus);
        Backend.on("ServiceStatReq", Accounts::serviceStatus);
        Backend.on("CreateMoveOutCertificate", Accounts::certificate);
        Backend.on("ViewBillRequest", c -> pdfLink(c, "FileURL", "bill", c.get("valContractAccount")));
        Backend.on("AccSummPDFRequest", c -> pdfLink(c, "FileUrl", "summary", c.get("valAccNo")));
        Backend.on("AccStatementPDFRequest", c -> pdfLink(c, "FileUrl", "statement", c.get("valAccNo"), c.get("valFrmDate"), c.get("valToDate")));
        Backend.on("ConsumpHistPDFRequest", c -> pdfLink(c, "FileUrl", "consumption", c.get("valAccNo"), c.get("valFrmDate"), c.get("valToDate")));
        Backend.on("path:/" + Store.db.tokenReply.get("DynPath") + "/PDF/", Accounts::pdfFile);
        Backend.on("rest:setBPListDetails", Accounts::partnerList);
        Backend.on("rest:changeBPRequest", Accounts::changePartner);
        Backend.on("rest:LnkBPReq", Accounts::linkPartner);
        Backend.on("rest:setTrnsfrBpToUaePass", Accounts::transferPartner);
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

    // ---- SAP channels (wrapped by the gateway; ResponseCode 00 or an error code) ----

    /** The business partner's accounts with their contracts: electricity 01, water 03, sewage 06 (AccountList; a partner with none gets a list without AccountInfo). */
    static String accountList(Call c) {
        List<Store.Account> list = c.db().accountsOf(c.get("BusinessPartner"));
        String[] name = names(c, c.get("BusinessPartner"), "EN");
        StringBuilder xml = new StringBuilder(Call.tag("BusinessPartner", c.get("BusinessPartner"))
                + Call.tag("CustFirstName", name[0]) + Call.tag("CustLastName", name[1]));
        for (Store.Account a : list) {
            String status = a.moveOut.isEmpty() ? "1" : "2";
            StringBuilder contracts = new StringBuilder(contract(status, "Electricity", "01", a) + contract(status, "Water", "03", a));
            if (a.bills.stream().anyMatch(b -> b.ww > 0)) contracts.append(contract(status, "Sewage", "06", a));
            xml.append(Call.wrap("AccountInfo", Call.tag("ContractAccount", a.no), Call.tag("AccountClassCode", a.cls),
                    Call.tag("AccountClassEN", a.classEn), Call.tag("AccountClassAR", a.classAr),
                    Call.tag("GreenBillStatus", a.green ? "1" : "2"), Call.tag("CurrentOutstandingAmount", money(a.balance)),
                    Call.tag("DueAmount", money(a.balance)), Call.tag("RefundStatus", Requests.refundStatus(c.db(), a.no)), Call.tag("MoveOutDate", a.moveOut),
                    Call.tag("PremiseID", a.premise), Call.tag("Address", a.address), Call.tag("OwnershipCode", "O"),
                    Call.tag("OwnershipDesc", "Owner"), contracts.toString()));
        }
        return c.soap(xml + ok());
    }

    private static String contract(String status, String desc, String code, Store.Account a) {
        return Call.wrap("ContractInfo", Call.tag("AccountStatus", status), Call.tag("ServiceDesc", desc),
                Call.tag("ServiceCode", code), Call.tag("ActivationDate", a.activated));
    }

    /** One account's owner, class, office, last payment ("-" when none, which the app shows as it comes) and balance (AccountSummary). */
    static String accountSummary(Call c) {
        Store.Account a = c.db().account(c.get("ContractAccountNumber"));
        if (a == null) return c.fail("01", "Invalid account number");
        String[] name = names(c, a.bp, c.get("Language"));
        Store.Payment last = lastPayment(c, a);
        return c.soap(Call.tag("CustFirstName", name[0]) + Call.tag("CustLastName", name[1])
                + Call.tag("AccountClass", ar(c) ? a.classAr : a.classEn) + Call.tag("AccountClassCode", a.cls)
                + Call.tag("OfficeDesc", office(c, a)) + Call.tag("LastPayDate", last == null ? "-" : date(last.date, "dd-MM-yyyy") + " 00:00:00")
                + Call.tag("CMBalanceAmt", money(a.balance)) + Call.tag("CurrentOutstandingAmount", money(a.balance))
                + Call.tag("AdministrativeCharges", "0.00") + Call.tag("MoveOutDate", a.moveOut) + Call.tag("PremiseID", a.premise)
                + Call.tag("Address", a.address) + Call.tag("AccountStatus", a.moveOut.isEmpty() ? "1" : "2") + ok());
    }

    /**
     * The latest bill: meter readings (running totals of the consumption), charges per service,
     * payments since the bill and the balance brought forward, so that
     * brought forward + current charges - payments = amount due (BillSummary).
     */
    static String billSummary(Call c) {
        Store.Account a = c.db().account(c.get("Contract_Account_Number"));
        if (a == null) return c.fail("01", "Invalid account number");
        if (a.bills.isEmpty()) return c.fail("03", "No bill for account " + a.no);
        Store.Bill b = a.bills.get(a.bills.size() - 1);
        double kwh = 0, m3 = 0, paid = 0;
        for (Store.Bill x : a.bills) {
            kwh += x.kwh;
            m3 += x.m3;
        }
        for (Store.Payment p : c.db().payments) {
            if (p.account.equals(a.no) && p.date.compareTo(b.date) >= 0) paid += p.amount;
        }
        double charges = b.elec + b.water + b.ww;
        double wwM3 = b.ww > 0 ? b.m3 : 0;
        String[] name = names(c, a.bp, c.get("Language"));
        Store.Payment last = lastPayment(c, a);
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("OWNER_FIRST_NAME", name[0]);
        t.put("OWNER_LAST_NAME", name[1]);
        t.put("ACCOUNT_CLASS", ar(c) ? a.classAr : a.classEn);
        t.put("OFFICE", office(c, a));
        t.put("BillingPeriod", b.period);
        t.put("Posting_Date", date(b.date, "dd/MM/yyyy"));
        t.put("BL_PREVIOUS_READ_E", num(kwh - b.kwh));
        t.put("BL_CURR_READ_E", num(kwh));
        t.put("BL_CONSUMPTION_E", num(b.kwh));
        t.put("BL_PREVIOUS_READ_W", num(m3 - b.m3));
        t.put("BL_CURR_READ_W", num(m3));
        t.put("BL_CONSUMPTION_W", num(b.m3));
        t.put("BL_PREVIOUS_READ_WW", wwM3 > 0 ? num(m3 - b.m3) : "0");
        t.put("BL_CURR_READ_WW", wwM3 > 0 ? num(m3) : "0");
        t.put("BL_CONSUMPTION_WW", num(wwM3));
        for (String s : new String[]{"_E", "_W", "_WW"}) {
            t.put("ADJUSTMENTS" + s, "0.00");
            t.put("BL_EXEMPTED" + s, "0.00");
        }
        t.put("BL_METER_RENT_E", "0.00");
        t.put("BL_METER_RENT_W", "0.00");
        t.put("CHARGE_E", "0.00");
        t.put("CHARGE_W", "0.00");
        t.put("BL_CON_AMT_E", money(b.elec));
        t.put("BL_CON_AMT_W", money(b.water));
        t.put("BL_CON_AMT_WW", money(b.ww));
        t.put("TOTAL_ELECTRICITY", money(b.elec));
        t.put("TOTAL_WATER", money(b.water));
        t.put("TOTAL_WW", money(b.ww));
        t.put("CURRENT_MONTH_CHARGES", money(charges));
        t.put("OTHER_CHARGES", "0.00");
        t.put("PAYMENTS", money(paid));
        t.put("BL_LAST_BALANCE", money(a.balance + paid - charges));
        t.put("TOTAL_AMOUNT_DUE", money(a.balance));
        t.put("DueAmt", money(a.balance));
        t.put("LastPayAmt", last == null ? "0.00" : money(last.amount));
        t.put("LastPayDate", last == null ? "-" : date(last.date, "dd/MM/yyyy") + " 00:00:00");
        StringBuilder xml = new StringBuilder();
        t.forEach((k, v) -> xml.append(Call.tag(k, v)));
        return c.soap(xml + ok());
    }

    /** Bills (debits) and payments (credits) between the dates, with the running balance (AccountStatement). */
    static String statement(Call c) {
        Store.Account a = c.db().account(c.get("ContractAccountNumber"));
        if (a == null) return c.fail("01", "Invalid account number");
        LocalDate from = day(c.get("FromDate")), to = day(c.get("ToDate"));
        if (from.isAfter(to)) return c.fail("03", "Invalid date range");
        StringBuilder xml = new StringBuilder();
        for (String[] t : transactions(c, a, from, to)) {
            xml.append(Call.wrap("AccountStmt", Call.tag("TransDate", date(t[0], "dd-MM-yyyy") + " 00:00:00"), Call.tag("Description", date(t[1], "dd-MM-yyyy") + " 00:00:00"),
                    Call.tag("DebitAcount", t[2]), Call.tag("CreditAmount", t[3]), Call.tag("BalanceAmount", t[4])));
        }
        if (xml.length() == 0) return c.fail("02", "No transactions in this period");
        String[] name = names(c, a.bp, c.get("Language"));
        return c.soap(Call.tag("CustFIrstName", name[0]) + Call.tag("CustLastName", name[1]) + xml + ok());
    }

    /** Date, description (the bill's due date or the payment's date), debit, credit and balance after it, of each transaction in the period. */
    private static List<String[]> transactions(Call c, Store.Account a, LocalDate from, LocalDate to) {
        List<String[]> all = new ArrayList<>();
        for (Store.Bill b : a.bills) all.add(new String[]{b.date, b.due, money(b.elec + b.water + b.ww), "0.00"});
        for (Store.Payment p : c.db().payments) {
            if (p.account.equals(a.no)) all.add(new String[]{p.date, p.date, "0.00", money(p.amount)});
        }
        all.sort((x, y) -> x[0].compareTo(y[0]));
        double balance = a.balance;
        for (String[] t : all) balance -= Double.parseDouble(t[2]) - Double.parseDouble(t[3]);
        List<String[]> list = new ArrayList<>();
        for (String[] t : all) {
            balance += Double.parseDouble(t[2]) - Double.parseDouble(t[3]);
            LocalDate d = LocalDate.parse(t[0]);
            if (!d.isBefore(from) && !d.isAfter(to)) list.add(new String[]{t[0], t[1], t[2], t[3], money(balance)});
        }
        return list;
    }

    /** Consumption and amounts of each bill dated in the period (ConsumptionHistory; ErrorCode as SAP sends it here). */
    static String consumption(Call c) {
        Store.Account a = c.db().account(c.get("ContractAccountNumber"));
        if (a == null) return c.soap(Call.tag("ErrorCode", "01") + Call.tag("ErrorMessage", "Invalid account number"));
        StringBuilder xml = new StringBuilder();
        for (Store.Bill b : bills(a, day(c.get("FromDate")), day(c.get("ToDate")))) {
            xml.append(Call.wrap("BillConsumptionHistory", Call.tag("ELEC_BL_DATE", date(b.date, "dd/MM/yyyy")),
                    Call.tag("BL_CONSUMPTION_E", num(b.kwh)), Call.tag("BL_CONSUMPTION_W", num(b.m3)),
                    Call.tag("BillConsumptionWasteWater", num(b.ww > 0 ? b.m3 : 0)), Call.tag("BL_AMOUNT_E", money(b.elec)),
                    Call.tag("BL_AMOUNT_W", money(b.water)), Call.tag("BL_AMOUNT_WW", money(b.ww))));
        }
        if (xml.length() == 0) return c.soap(Call.tag("ErrorCode", "02") + Call.tag("ErrorMessage", "No bills in this period"));
        return c.soap(xml + Call.tag("ErrorCode", "00") + Call.tag("ErrorMessage", "Success"));
    }

    private static List<Store.Bill> bills(Store.Account a, LocalDate from, LocalDate to) {
        List<Store.Bill> list = new ArrayList<>();
        for (Store.Bill b : a.bills) {
            LocalDate d = LocalDate.parse(b.date);
            if (!d.isBefore(from) && !d.isAfter(to)) list.add(b);
        }
        return list;
    }

    /** Turns the paperless bill on (GreenInvoice 1) or off (2). */
    static String greenBill(Call c) {
        Store.Account a = c.db().account(c.get("ContractAccountNumber"));
        if (a == null) return c.fail("01", "Invalid account number");
        a.green = c.get("GreenInvoice").equals("1");
        return c.soap(ok());
    }

    // ---- gateway operations (SuccessCode, encrypted values; 02 = the session's token is not known) ----

    /** The payment modules that are open (Common.getPaymentServiceStat). */
    static String paymentStatus(Call c) {
        if (!c.db().validToken(c.get("valSecToken"))) return c.cf("02", "Session expired");
        return c.cf("00", "Success", Call.enc("PaymentModStatus", c.db().settings.get("PaymentModStat")));
    }

    /** Whether a service (MOT, FMO, SAV, FSA, ...) takes requests: 1 unless the settings list it as closed. */
    static String serviceStatus(Call c) {
        if (!c.db().validToken(c.get("valSecToken"))) return c.cf("02", "Session expired");
        boolean closed = ("," + c.db().settings.getOrDefault("closedServices", "") + ",").contains("," + c.get("valServCode") + ",");
        return c.cf("00", "Success", Call.enc("SrvStatus", closed ? "0" : "1"));
    }

    /** The clearance certificate of a moved-out account with nothing left to pay. */
    static String certificate(Call c) {
        if (!c.db().validToken(c.get("valSecToken"))) return c.cf("02", "Session expired");
        Store.Account a = c.db().account(c.get("AccountNumber"));
        if (a == null || a.moveOut.isEmpty()) return c.cf("13", "The account has not been moved out");
        if (a.balance > 0) return c.cf("13", "Please pay the outstanding amount of AED " + money(a.balance) + " first");
        return c.cf("00", "Success", Call.enc("DownloadPath", pdfUrl("certificate", a.no)));
    }

    /** A link to the PDF of a bill, summary, statement or consumption history of an account. */
    static String pdfLink(Call c, String tag, String kind, String... parts) {
        if (!c.db().validToken(c.get("valSecToken"))) return c.cf("02", "Session expired");
        if (c.db().account(parts[0]) == null) return c.cf("03", "No document for account " + parts[0]);
        return c.cf("00", "Success", Call.enc(tag, pdfUrl(kind, parts)));
    }

    private static String pdfUrl(String kind, String... parts) {
        return "https://app.utility.example/" + Store.db.tokenReply.get("DynPath") + "/PDF/" + kind + "_" + String.join("_", parts) + ".pdf";
    }

    /** The PDF a link names, written from the store when it is fetched. */
    static String pdfFile(Call c) {
        String name = c.key.substring(c.key.lastIndexOf('/') + 1).replace(".pdf", "");
        String[] p = name.split("_");
        Store.Account a = c.db().account(p.length > 1 ? p[1] : "");
        if (a == null) return c.fail("04", "Not found");
        List<String> lines = new ArrayList<>(List.of(p[0].toUpperCase(Locale.US) + " - account " + a.no, a.address));
        if (p[0].equals("statement") || p[0].equals("consumption")) {
            LocalDate from = day("01-" + p[2]), to = day("01-" + p[3]).plusMonths(1).minusDays(1);
            if (p[0].equals("statement")) {
                for (String[] t : transactions(c, a, from, to)) lines.add(t[0] + "  debit " + t[2] + "  credit " + t[3] + "  balance " + t[4]);
            } else {
                for (Store.Bill b : bills(a, from, to)) lines.add(date(b.date, "MMM,yyyy") + "  " + num(b.kwh) + " kWh  " + num(b.m3) + " gallons");
            }
        } else if (p[0].equals("bill") && !a.bills.isEmpty()) {
            Store.Bill b = a.bills.get(a.bills.size() - 1);
            lines.add("Period " + b.period + ", due " + b.due + ": " + num(b.kwh) + " kWh, " + num(b.m3) + " gallons");
        } else if (p[0].equals("certificate")) {
            lines.add("Moved out on " + a.moveOut + "; nothing is due.");
        }
        lines.add("Amount due: AED " + money(a.balance));
        c.type = "application/pdf";
        return pdf(lines);
    }

    /** A one-page PDF with the lines in Helvetica (plain ASCII, so that it travels as text). */
    static String pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 11 Tf 50 790 Td 14 TL");
        for (String l : lines) text.append(" (").append(l.replaceAll("[^ -~]", "?").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") '");
        text.append(" ET");
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 5 0 R >> >> /Contents 4 0 R >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format(Locale.US, "%010d 00000 n \n", out.length()));
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = out.length();
        return out.append(xref).append("trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n").toString();
    }

    // ---- business partners (REST JSON; every value encrypted) ----

    /** The business partners of a customer (BpListDataModel). */
    static String partnerList(Call c) {
        List<Map<String, String>> data = new ArrayList<>();
        for (Store.Partner p : c.db().partnersOf(c.get("CUSTID"))) data.add(partner(p));
        if (data.isEmpty()) return c.fail("01", "No business partners");
        return c.json(Map.of("RESCODE", "00", "RESMSG", "Success", "DATA", data));
    }

    private static Map<String, String> partner(Store.Partner p) {
        return Map.of("CUSTBPNO", p.bp, "CUSTID", p.customer, "CUSTNAME1", p.nameEn, "CUSTNAME2", p.nameAr, "IDTYPE",
                ID_TYPES.entrySet().stream().filter(e -> e.getValue().equals(p.idType)).map(Map.Entry::getKey).findFirst().orElse(""), "IDNO", p.idNo);
    }

    /** Makes one of the customer's partners the one the next sign-in opens. */
    static String changePartner(Call c) {
        Store.Customer u = c.db().customer(c.get("CUSTID"));
        Store.Partner p = partner(c, c.get("CUSTBPNO"));
        if (u == null || p == null || !p.customer.equals(u.id)) return c.fail("01", "Not your business partner");
        u.bp = p.bp;
        return c.json(Map.of("RESCODE", "00", "RESMSG", "Success"));
    }

    /** Links a partner that no customer holds yet, when the ID type and number match its own (CommonJsonModel). */
    static String linkPartner(Call c) {
        if (!c.db().validToken(c.header("Token"))) return c.fail("02", "Session expired");
        Store.Customer u = c.db().customer(c.get("valCustId"));
        Store.Partner p = partner(c, c.get("valBPNo").replaceFirst("^0+", ""));
        String type = ID_TYPES.getOrDefault(c.get("valIDType"), "");
        if (u == null || p == null || !p.customer.isEmpty()) return c.fail("01", "This business partner number cannot be linked");
        if (!p.idType.equals(type) || !p.idNo.replace("-", "").equals(c.get("valIDNo").replace("-", ""))) {
            return c.fail("03", "The ID does not match the business partner's records");
        }
        p.customer = u.id;
        u.bp = p.bp;
        return c.json(Map.of("RESCODE", "00", "RESMSG", "Success", "CUSTBPNO", p.bp, "CUSTNAME1", p.nameEn, "CUSTNAME2", p.nameAr));
    }

    /** Moves the partner of an earlier sign-in (same Emirates ID, other e-mail) to this customer (CommonJsonModel). */
    static String transferPartner(Call c) {
        if (!c.db().validToken(c.header("Token"))) return c.fail("02", "Session expired");
        Store.Customer u = c.db().customer(c.get("custId"));
        Store.Partner p = partner(c, c.get("existBp"));
        Store.Customer old = p == null ? null : c.db().customer(p.customer);
        if (u == null || old == null || old == u || !old.email.equalsIgnoreCase(c.get("existEmail"))
                || !p.idNo.equals(c.get("existEid").replace("-", "")) || !u.email.equalsIgnoreCase(c.get("newEmail"))) {
            return c.fail("01", "The business partner cannot be transferred");
        }
        p.customer = u.id;
        u.bp = p.bp;
        old.bp = "0";
        Map<String, String> reply = new LinkedHashMap<>(partner(p));
        reply.putAll(Map.of("RESCODE", "00", "RESMSG", "Success", "EIDA", p.idNo, "EIDATYPE", p.idType));
        return c.json(reply);
    }

    private static Store.Partner partner(Call c, String bp) {
        for (Store.Partner p : c.db().partners) {
            if (p.bp.equals(bp)) return p;
        }
        return null;
    }

    // ---- helpers ----

    private static String ok() {
        return Call.tag("ResponseCode", "00") + Call.tag("ResponseMessage", "Success");
    }

    private static boolean ar(Call c) {
        return c.get("Language").equalsIgnoreCase("AR");
    }

    /** The account's office (one of the vendor areas) in the asked language. */
    private static String office(Call c, Store.Account a) {
        Map<String, String> area = Services.item("cupolaAreas", "en", a.office, c);
        return ar(c) && area != null ? area.get("ar") : a.office;
    }

    /** First and last name of the partner, in the asked language. */
    private static String[] names(Call c, String bp, String language) {
        Store.Partner p = partner(c, bp);
        String full = p == null ? "" : language.equalsIgnoreCase("AR") ? p.nameAr : p.nameEn;
        int i = full.indexOf(' ');
        return i < 0 ? new String[]{full, ""} : new String[]{full.substring(0, i), full.substring(i + 1)};
    }

    private static Store.Payment lastPayment(Call c, Store.Account a) {
        Store.Payment last = null;
        for (Store.Payment p : c.db().payments) {
            if (p.account.equals(a.no) && (last == null || p.date.compareTo(last.date) >= 0)) last = p;
        }
        return last;
    }

    /** A date the app sends: dd-MM-yyyy, yyyy-MM-dd or MM-yyyy. */
    private static LocalDate day(String s) {
        if (s.matches("\\d{4}-\\d{2}-\\d{2}")) return LocalDate.parse(s);
        if (s.matches("\\d{2}-\\d{4}")) s = "01-" + s;
        return LocalDate.parse(s, DateTimeFormatter.ofPattern("dd-MM-yyyy"));
    }

    /** A stored yyyy-MM-dd date in the given pattern. */
    private static String date(String iso, String pattern) {
        return LocalDate.parse(iso).format(DateTimeFormatter.ofPattern(pattern, Locale.US));
    }

    static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    private static String num(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.format(Locale.US, "%.1f", v);
    }
}
