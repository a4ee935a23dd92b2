/*
 * Backend stand-in: payments (bill, quick and friends' payments through the N-Genius order and setPaymentData, fees, broken
 * transactions, direct debit instalments, promise to pay), and the friends corner.
 *
 * The card gateway's part (N-Genius) is a billing service: an order is created unpaid ("STARTED") and only the gateway's
 * card capture marks it "PURCHASED". No run does that capture (the app's card-payment stand-in pays nothing); a test may
 * set an order paid in the store. setPaymentData then posts a paid order: a bill payment's balances fall and the payments
 * are recorded; a service fee marks its request paid. A paid order that was never posted is a broken transaction, which
 * the app can post again.
 * Adding a friend's account mails an activation code to the account's owner (Outbox).
 */
package backend;

import com.google.gson.Gson;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Maps the app's payment, friends-corner and direct-debit calls to handlers through Backend.on.
 * Each handler reads the call's fields and reads from or writes to the shared Store that c.db()
 * returns, and many of them first turn away a call whose security token the store did not issue.
 * An order is found by either its UUID reference or its merchant reference number. post applies an
 * order at most once, through its posted flag, so setPaymentData and repost can both reach the
 * same order without lowering the balances twice. The friend-payment list and the payment PDF read
 * back only posted orders, and the friend-payment ones only when flagged as friend payments.
 * pdfLink builds a file name whose underscore-separated parts pdfFile splits again. register reads
 * the PDF path from Store.db when it runs, so the store's token reply must be loaded before
 * register is called.
 */
final class Payments {

    private static final String NI = "https://api.utility.example/ngenius/";
    private static final Random RANDOM = new Random();

    static void register() {
        Backend.on("getNITransactFee", Payments::fee);
        Backend.on("getNGeniusOrder", Payments::order);
        Backend.on("getNGeniusOrderOS", Payments::order);
        Backend.on("path:/ngenius/identity/auth/access-token", Payments::accessToken);
        Backend.on("path:/ngenius/orders/", Payments::orderStatus);
        Backend.on("setPaymentData", Payments::setPaymentData);
        Backend.on("TransacBokenRequest", Payments::broken);
        Backend.on("RePostBokenRequest", Payments::repost);
        Backend.on("sap:GetBillPaymentRequest", Payments::billPayment);
        Backend.on("sap:PaymentHistoryRequest", Payments::history);
        Backend.on("sap:DuplicateBillRequest", Payments::duplicateBill);
        Backend.on("PayHistPDFRequest", c -> pdfLink(c, "payments", c.get("valAccNo"), c.get("valFrmDate"), c.get("valToDate")));
        Backend.on("FrndPayHistPDFRequest", c -> pdfLink(c, "friend", c.get("valAccNo"), c.get("valFrmDate"), c.get("valToDate"), c.get("valCustID")));
        Backend.on("path:/" + Store.db.tokenReply.get("DynPath") + "/PaymentPDF/", Payments::pdfFile);
        Backend.on("FriendsListRequest", Payments::friends);
        Backend.on("AddFriendRequest", Payments::addFriend);
        Backend.on("ResendFriendActivationCodeRequest", Payments::addFriend);
        Backend.on("VerifyFriendRequest", Payments::verifyFriend);
        Backend.on("FriendDeleteRequest", Payments::deleteFriend);
        Backend.on("FriendsPaymentList", Payments::friendPayments);
        Backend.on("IPValidRequest", Payments::instalment);
        Backend.on("IBANToBankRequest", Payments::iban);
        Backend.on("PostDDADataRequest", Payments::postDDA);
    }

    static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static String today() {
        return LocalDate.now().toString();
    }

    /** A ColdFusion call whose security token the token request did not issue: the app logs out on "02". */
    private static boolean expired(Call c) {
        return !c.db().validToken(c.get("valSecToken"));
    }

    private static String loggedOut(Call c) {
        return c.cf("02", "Your session has expired");
    }

    /** The bank's card fee per account: a percentage of the amount, rounded to fils. */
    static String fee(Call c) {
        if (expired(c)) return loggedOut(c);
        String[] accounts = c.get("valAccNo").split(",");
        String[] amounts = c.get("valAccAmt").split(",");
        double percent = Double.parseDouble(c.db().settings.get("niFeePercent"));
        StringBuilder xml = new StringBuilder();
        for (int i = 0; i < accounts.length; i++) {
            if (c.db().account(accounts[i]) == null || i >= amounts.length) return c.cf("01", "Unknown account " + accounts[i]);
            double fee = round(Double.parseDouble(amounts[i]) * percent / 100);
            xml.append(Call.wrap("Accounts", Call.enc("ContractAccNo", accounts[i]), Call.enc("NIFees", money(fee))));
        }
        return c.cf("00", "Success", xml.toString());
    }

    /** A new unpaid order for the accounts' amounts (or a service request's fee, getNGeniusOrderOS), with its links. */
    static String order(Call c) {
        if (expired(c)) return loggedOut(c);
        Store db = c.db();
        Store.Order o = new Store.Order();
        String[] accounts = c.get("valAccNo").split(",");
        String[] amounts = c.get("valAccAmt").split(",");
        double sum = 0;
        for (int i = 0; i < amounts.length; i++) {
            double amount = Double.parseDouble(amounts[i]);
            String account = i < accounts.length ? accounts[i] : "";
            if (amount <= 0 || (!account.isEmpty() && db.account(account) == null)) return c.cf("01", "Invalid account or amount");
            o.amounts.merge(account, amount, Double::sum);
            sum += amount;
        }
        for (String f : c.get("valAccFee").split(",")) {
            if (!f.isEmpty()) o.fee += Double.parseDouble(f);
        }
        o.total = Double.parseDouble(c.get("valTotAmt"));
        if (Math.abs(sum + o.fee - o.total) > 0.05) return c.cf("03", "The total does not match the amounts");
        o.ref = UUID.randomUUID().toString();
        o.txn = db.newRef();
        o.customer = c.get("valCustID");
        o.email = c.get("custemail");
        o.bank = c.get("bankId");
        o.friend = "1".equals(c.get("valPayFrnd"));
        o.service = c.f.containsKey("referenceNumber") ? c.get("referenceNumber") : null;
        o.date = today();
        o.state = "STARTED";
        db.orders.add(o);
        Map<String, Object> links = new LinkedHashMap<>();
        links.put("self", Map.of("href", NI + "orders/" + o.ref));
        links.put("payment", Map.of("href", NI + "pay?code=" + o.ref.replace("-", "")));
        links.put("payment-authorization", Map.of("href", NI + "orders/" + o.ref + "/payments/card"));
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("_links", links);
        json.put("reference", o.ref);
        json.put("merchantOrderReference", o.txn);
        json.put("amount", Map.of("currencyCode", "AED", "value", Math.round(o.total * 100)));
        json.put("merchantAttributes", Map.of("skipConfirmationPage", "true"));
        return c.cf("00", "Success", Call.enc("OrderDetails", new Gson().toJson(json)));
    }

    /** The gateway's access token, for its API key. */
    static String accessToken(Call c) {
        if (!c.header("Authorization").equals("Basic " + c.db().tokenReply.get("NGeniusAPIKey"))) return c.fail("401", "Unauthorized");
        return new Gson().toJson(Map.of("access_token", c.db().newToken(), "expires_in", 300));
    }

    /** An order's state at the gateway: its payment, with the card's authorisation once it is paid. */
    static String orderStatus(Call c) {
        if (!c.db().validToken(c.header("Authorization").replace("Bearer ", ""))) return c.fail("401", "Unauthorized");
        Store.Order o = order(c.db(), c.ex.getRequestURI().getPath().replace("/ngenius/orders/", ""));
        if (o == null) return c.fail("404", "No such order");
        Map<String, Object> payment = new LinkedHashMap<>();
        payment.put("_id", "urn:payment:" + o.txn);
        payment.put("state", o.state);
        if (o.rrn != null) {
            payment.put("authResponse", Map.of("resultCode", "00", "resultMessage", "Successful approval/completion", "rrn", o.rrn));
        }
        return new Gson().toJson(Map.of("_id", "urn:order:" + o.ref, "reference", o.ref,
                "_embedded", Map.of("payment", List.of(payment))));
    }

    static Store.Order order(Store db, String ref) {
        for (Store.Order o : db.orders) {
            if (o.ref.equals(ref) || o.txn.equals(ref)) return o;
        }
        return null;
    }

    /** The app reports the card result: an order the gateway holds as paid is posted; any other result is only noted. */
    static String setPaymentData(Call c) {
        if (expired(c)) return loggedOut(c);
        Store.Order o = order(c.db(), c.get("referenceNum"));
        if (o == null) return c.cf("01", "No such order");
        if (!"PURCHASED".equals(o.state)) {
            o.state = "FAILED";
            return c.cf("00", "Payment not completed: " + c.get("respStatMsg"), Call.enc("ReferenceNumber", o.txn));
        }
        return c.cf("00", "Payment received", Call.enc("ReferenceNumber", post(c, o)));
    }

    /** Posts a paid order once: a bill payment lowers its accounts' balances and is recorded; a fee marks its request paid. */
    static String post(Call c, Store.Order o) {
        Store db = c.db();
        Store.Request r = o.service == null ? null : Services.find(c, o.service);
        if (!o.posted) {
            o.posted = true;
            for (Map.Entry<String, Double> e : o.amounts.entrySet()) {
                Store.Account a = db.account(e.getKey());
                if (a == null || o.service != null) continue;
                a.balance = round(a.balance - e.getValue());
                Store.Payment p = new Store.Payment();
                p.ref = o.txn;
                p.account = a.no;
                p.date = today();
                p.channel = "Mobile App";
                p.amount = e.getValue();
                db.payments.add(p);
            }
            if (r != null) r.status = "Paid";
        }
        return r != null ? o.service : o.txn;
    }

    /** The customer's paid orders that were never posted to their accounts. */
    static String broken(Call c) {
        if (expired(c)) return loggedOut(c);
        StringBuilder xml = new StringBuilder();
        for (Store.Order o : c.db().orders) {
            if (!o.customer.equals(c.get("valCustID")) || !"PURCHASED".equals(o.state) || o.posted) continue;
            xml.append(Call.wrap("Transact", Call.enc("TBankID", o.bank), Call.enc("TDate", o.date), Call.enc("TVPCID", o.rrn),
                    Call.enc("TCANo", String.join(",", o.amounts.keySet())), Call.enc("TRefNo", o.txn), Call.enc("TAmount", money(o.total))));
        }
        if (xml.length() == 0) return c.cf("04", "No broken transactions");
        return c.cf("00", "Success", xml.toString());
    }

    /** Posts one of the customer's broken transactions again. */
    static String repost(Call c) {
        if (expired(c)) return loggedOut(c);
        Store.Order o = order(c.db(), c.get("valTRefNo"));
        if (o == null || !o.customer.equals(c.get("valCustID")) || !"PURCHASED".equals(o.state) || o.posted) {
            return c.cf("01", "No such broken transaction");
        }
        return c.cf("00", "Transaction posted", Call.enc("ReferenceNumber", post(c, o)));
    }

    /** The values of every element of that name in a call's XML (Call.f keeps only the first). */
    static List<String> all(Call c, String name) {
        List<String> list = new ArrayList<>();
        Matcher m = Pattern.compile("<(?:\\w+:)?" + name + ">([^<]*)</").matcher(c.body);
        while (m.find()) list.add(m.group(1));
        return list;
    }

    static Store.Bill latestBill(Store.Account a, String onOrBefore) {
        Store.Bill last = a.bills.isEmpty() ? null : a.bills.get(0);
        for (Store.Bill b : a.bills) {
            if (b.date.compareTo(onOrBefore) <= 0) last = b;
        }
        return last;
    }

    /** SAP: what each account owes now, for the payment screens (BillPayment). */
    static String billPayment(Call c) {
        StringBuilder xml = new StringBuilder();
        for (String no : all(c, "ContractAccountNumber")) {
            Store.Account a = c.db().account(no);
            if (a == null) continue;
            Store.Bill b = latestBill(a, today());
            boolean active = a.moveOut == null || a.moveOut.isEmpty();
            xml.append(Call.wrap("BillDetails", Call.tag("AccountNumber", a.no), Call.tag("Address", a.address),
                    Call.tag("BillingMonth", b == null ? "" : b.period), Call.tag("CurrentOutstandingAmount", money(a.balance)),
                    Call.tag("DueAmount", b == null ? "0.00" : money(b.elec + b.water + b.ww)), Call.tag("MoveOutDate", a.moveOut),
                    Call.tag("Security_Amount", "0.00"), Call.tag("PremiseID", a.premise), Call.tag("StatusCode", active ? "1" : "2"),
                    Call.tag("StatusMessage", a.status)));
        }
        if (xml.length() == 0) return c.soap(Call.tag("ResponseCode", "01") + Call.tag("ResponseMessage", "No accounts found"));
        return c.soap(xml + Call.tag("ResponseCode", "00") + Call.tag("ResponseMessage", "Success"));
    }

    /** SAP: an account's payments between two dates, each split into electricity and water as its bill was. */
    static String history(Call c) {
        Store.Account a = c.db().account(c.get("ContractAccountNumber"));
        if (a == null) return c.soap(Call.tag("ResponseCode", "01") + Call.tag("ResponseMessage", "No such account"));
        String from = c.get("FromDate"), to = c.get("ToDate");
        if (from.compareTo(to) > 0) return c.soap(Call.tag("ResponseCode", "02") + Call.tag("ResponseMessage", "Invalid dates"));
        StringBuilder xml = new StringBuilder();
        for (Store.Payment p : c.db().payments) {
            if (!p.account.equals(a.no) || p.date.compareTo(from) < 0 || p.date.compareTo(to) > 0) continue;
            Store.Bill b = latestBill(a, p.date);
            double water = b == null ? 0 : b.water + b.ww;
            double share = b == null || b.elec + water == 0 ? 1 : b.elec / (b.elec + water);
            double elec = round(p.amount * share);
            xml.append(Call.wrap("PaymentHistory", Call.tag("TransactionNo", p.ref), Call.tag("ElectricityEarnDate", p.date),
                    Call.tag("ElectricityInvoice", money(b == null ? 0 : b.elec)), Call.tag("WaterInvoiceAmt", money(water)),
                    Call.tag("ElectricityPaymentReceived", money(elec)), Call.tag("WaterPaymentReceived", money(p.amount - elec)),
                    Call.tag("PaymentChannel", p.channel)));
        }
        if (xml.length() == 0) return c.soap(Call.tag("ResponseCode", "01") + Call.tag("ResponseMessage", "No payments found"));
        return c.soap(xml + Call.tag("ResponseCode", "00") + Call.tag("ResponseMessage", "Success"));
    }

    /** SAP: a copy of one month's bill, sent to the account's owner; recorded as a request. */
    static String duplicateBill(Call c) {
        Store db = c.db();
        Store.Account a = db.account(c.get("ContractAccountNumber"));
        if (a == null) return c.soap(Call.tag("ResponseCode", "01") + Call.tag("ResponseMessage", "No such account"));
        String period = c.get("BillingYear") + "-" + c.get("BillingMonth");
        boolean billed = false;
        for (Store.Bill b : a.bills) billed |= b.period.equals(period);
        if (!billed) return c.soap(Call.tag("ResponseCode", "05") + Call.tag("ResponseMessage", "No bill for " + period));
        Store.Request r = new Store.Request();
        r.ref = db.newRef();
        r.type = "DuplicateBill";
        r.status = "Submitted";
        r.account = a.no;
        r.customer = a.bp;
        r.date = today();
        r.comment = period;
        db.requests.add(r);
        return c.soap(Call.tag("ReferenceNumber", r.ref) + Call.tag("ResponseCode", "00") + Call.tag("ResponseMessage", "Request submitted"));
    }

    /** A link to the PDF of an account's payments (or what a customer paid for a friend's account) in a range of months (MM-yyyy). */
    static String pdfLink(Call c, String kind, String... parts) {
        if (expired(c)) return loggedOut(c);
        if (c.db().account(parts[0]) == null) return c.cf("03", "No document for account " + parts[0]);
        return c.cf("00", "Success", Call.enc("FileUrl", "https://app.utility.example/" + c.db().tokenReply.get("DynPath")
                + "/PaymentPDF/" + kind + "_" + String.join("_", parts) + ".pdf"));
    }

    /** The PDF a link names, written from the store when it is fetched. */
    static String pdfFile(Call c) {
        String[] p = c.key.substring(c.key.lastIndexOf('/') + 1).replace(".pdf", "").split("_");
        DateTimeFormatter monthYear = DateTimeFormatter.ofPattern("dd-MM-yyyy");
        String from = LocalDate.parse("01-" + p[2], monthYear).toString();
        String to = LocalDate.parse("01-" + p[3], monthYear).plusMonths(1).minusDays(1).toString();
        List<String> lines = new ArrayList<>(List.of("Payments - account " + p[1], "From " + from + " to " + to));
        for (Store.Order o : c.db().orders) {
            if (p[0].equals("friend") && o.friend && o.posted && o.customer.equals(p[4]) && o.amounts.containsKey(p[1])
                    && o.date.compareTo(from) >= 0 && o.date.compareTo(to) <= 0) {
                lines.add(o.date + "  " + o.txn + "  AED " + money(o.amounts.get(p[1])) + "  receipt " + o.rrn);
            }
        }
        for (Store.Payment x : c.db().payments) {
            if (p[0].equals("payments") && x.account.equals(p[1]) && x.date.compareTo(from) >= 0 && x.date.compareTo(to) <= 0) {
                lines.add(x.date + "  " + x.ref + "  AED " + money(x.amount) + "  " + x.channel);
            }
        }
        c.type = "application/pdf";
        return Accounts.pdf(lines);
    }

    // ---- friends corner ----

    static String friends(Call c) {
        if (expired(c)) return loggedOut(c);
        StringBuilder xml = new StringBuilder();
        for (Store.Friend f : c.db().friends) {
            if (!f.customer.equals(c.get("valCustID"))) continue;
            xml.append(Call.wrap("Entity", Call.enc("FSTATUS", "verified".equals(f.status) ? "1" : "0"), Call.enc("FID", f.account),
                    Call.enc("FACCOUNTNO", f.account), Call.enc("FNAME", f.name), Call.enc("FDOR", f.date)));
        }
        if (xml.length() == 0) return c.cf("04", "No friends added");
        return c.cf("00", "Success", xml.toString());
    }

    static Store.Friend friend(Store db, String customer, String account) {
        for (Store.Friend f : db.friends) {
            if (f.customer.equals(customer) && f.account.equals(account)) return f;
        }
        return null;
    }

    /** Adds a friend's account, pending until the code sent to the account's owner is entered; a resend sends a new code. */
    static String addFriend(Call c) {
        if (expired(c)) return loggedOut(c);
        Store db = c.db();
        Store.Account a = db.account(c.get("valFCustAccNo"));
        if (a == null) return c.cf("06", "No such account");
        Store.Friend f = friend(db, c.get("valCustId"), a.no);
        if (c.op.startsWith("Resend")) {
            if (f == null || "verified".equals(f.status)) return c.cf("03", "No pending friend request");
        } else if (f != null && "verified".equals(f.status)) {
            return c.cf("01", "This account is already in your friends list");
        } else if (f == null) {
            f = new Store.Friend();
            f.customer = c.get("valCustId");
            f.account = a.no;
            db.friends.add(f);
        }
        if (c.f.containsKey("valFName")) f.name = c.get("valFName");
        f.status = "pending";
        f.date = today();
        f.code = String.valueOf(1000 + RANDOM.nextInt(9000));
        for (Store.Partner p : db.partners) {
            if (p.bp.equals(a.bp)) Outbox.send(p.email, "Your activation code to add account " + a.no + " to a friends list is " + f.code);
        }
        return c.cf("00", "An activation code has been sent to the account's owner");
    }

    static String verifyFriend(Call c) {
        if (expired(c)) return loggedOut(c);
        Store.Friend f = friend(c.db(), c.get("valCustId"), c.get("valFCustAccNo"));
        if (f == null || "verified".equals(f.status)) return c.cf("06", "No pending friend request");
        if (!c.get("valActivationCode").equals(f.code)) return c.cf("08", "Wrong activation code");
        f.status = "verified";
        f.code = null;
        return c.cf("00", "Friend added");
    }

    static String deleteFriend(Call c) {
        if (expired(c)) return loggedOut(c);
        for (Iterator<Store.Friend> i = c.db().friends.iterator(); i.hasNext(); ) {
            Store.Friend f = i.next();
            if (f.customer.equals(c.get("valCustID")) && f.account.equals(c.get("valFriendID"))) {
                i.remove();
                return c.cf("00", "Friend deleted");
            }
        }
        return c.cf("01", "No such friend");
    }

    static final DateTimeFormatter DMY = DateTimeFormatter.ofPattern("dd-MM-yyyy");

    /** What the customer paid for a friend's account between two dates (dd-MM-yyyy). */
    static String friendPayments(Call c) {
        if (expired(c)) return loggedOut(c);
        String from = LocalDate.parse(c.get("valFromDate"), DMY).toString(), to = LocalDate.parse(c.get("valToDate"), DMY).toString();
        String account = c.get("valFriendAccNo");
        StringBuilder xml = new StringBuilder();
        for (Store.Order o : c.db().orders) {
            if (!o.friend || !o.posted || !o.customer.equals(c.get("valCustID")) || !o.amounts.containsKey(account)
                    || o.date.compareTo(from) < 0 || o.date.compareTo(to) > 0) continue;
            xml.append(Call.wrap("Entity", Call.enc("FACCOUNTNO", account), Call.enc("AMOUNTPAID", money(o.amounts.get(account))),
                    Call.enc("TRANSACTIONDATE", o.date), Call.enc("BANKID", o.bank), Call.enc("TRANSACTIONNO", o.txn), Call.enc("RECEIPTNO", o.rrn)));
        }
        if (xml.length() == 0) return c.cf("04", "No payments found");
        return c.cf("00", "Success", xml.toString());
    }

    // ---- direct debit: instalment plans (InstallmentPlan.cfc) ----

    /** Checks the account against the owner's ID and gives what may be paid in instalments; with an amount, the plans. */
    static String instalment(Call c) {
        if (expired(c)) return loggedOut(c);
        Store db = c.db();
        if (!c.f.containsKey("valCustAccNo")) return plans(c);
        Store.Account a = db.account(c.get("valCustAccNo"));
        Store.Partner p = null;
        for (Store.Partner x : db.partners) {
            if (a != null && x.bp.equals(a.bp)) p = x;
        }
        if (p == null || !p.idNo.equalsIgnoreCase(c.get("valIDNO"))) return c.cf("01", "The account number and the ID do not match");
        for (Store.Request r : db.requests) {
            if ("InstallmentPlan".equals(r.type) && a.no.equals(r.account) && "Submitted".equals(r.status)) {
                return c.cf("05", "An instalment plan request " + r.ref + " is already being processed for this account");
            }
        }
        double eligible = round(Math.max(a.balance, 0) * Double.parseDouble(db.settings.get("ddaEligiblePercent")) / 100);
        return c.cf("00", "Success", Call.enc("CustBP", p.bp), Call.enc("CustName", p.nameEn), Call.enc("CustIDNo", p.idNo),
                Call.enc("CustType", "ZEID".equals(p.idType) ? "Individual" : "Company"), Call.enc("CustMobile", p.mobile),
                Call.enc("CustEmail", p.email), Call.enc("CustAccClass", a.classEn), Call.enc("CustAccClassCode", a.cls),
                Call.enc("CustConsAmnt", money(Math.max(a.balance, 0))), Call.enc("CustConsAmntPer", money(eligible)),
                Call.enc("CustNewConAmnt", money(0)), Call.enc("CustNewConPer", money(0)));
    }

    /** The instalment plans for an amount: 3 to 12 months for homes, fewer for other account classes. */
    static String plans(Call c) {
        double amount = Double.parseDouble(c.get("valReqAmnt").isEmpty() ? "0" : c.get("valReqAmnt"));
        if (amount <= 0) return c.cf("01", "Please enter an amount");
        int most = 6;
        for (Store.Account a : c.db().accounts) {
            if (a.cls.equals(c.get("valReqAccClass")) && "Residential".equals(a.classEn)) most = 12;
        }
        StringBuilder xml = new StringBuilder();
        for (int months = 3; months <= most; months += 3) {
            xml.append(Call.wrap("IPPlanInfo", Call.enc("IP_PLAN", months), Call.enc("QMGRP", "IP" + months + c.get("valIPFor")),
                    Call.enc("AMOUNT", money(amount / months))));
        }
        return c.cf("00", "Success", xml.toString());
    }

    /** The bank of a UAE IBAN (its check digits right), from the bank code after them. */
    static String iban(Call c) {
        if (expired(c)) return loggedOut(c);
        String iban = c.get("valIBANNumber").replace(" ", "").toUpperCase();
        if (!validIban(iban)) return c.cf("01", "Invalid IBAN");
        for (Map<String, String> bank : c.db().lookup("banks")) {
            if (iban.substring(4, 7).equals(bank.get("id"))) return c.cf("00", "The IBAN is valid", Call.enc("BankName", bank.get("en")));
        }
        return c.cf("01", "Unknown bank");
    }

    static boolean validIban(String iban) {
        if (!iban.matches("AE[0-9]{21}")) return false;
        return new java.math.BigInteger(iban.substring(4) + "1014" + iban.substring(2, 4)).mod(java.math.BigInteger.valueOf(97)).intValue() == 1;
    }

    /** The direct debit request for an instalment plan: recorded with a new reference number. */
    static String postDDA(Call c) {
        if (expired(c)) return loggedOut(c);
        Store db = c.db();
        Store.Account a = db.account(c.get("valCustAccNo"));
        if (a == null || !a.bp.equals(c.get("valCustBP"))) return c.cf("01", "No such account");
        if (!validIban(c.get("valCIban"))) return c.cf("03", "Invalid IBAN");
        Store.Request r = new Store.Request();
        r.ref = db.newRef();
        r.type = "InstallmentPlan";
        r.status = "Submitted";
        r.customer = a.bp;
        r.account = a.no;
        r.date = today();
        r.comment = c.get("valSelectPlan") + " months of " + c.get("valReqIPAmt") + " from " + c.get("valCIban");
        db.requests.add(r);
        return c.cf("00", "Request submitted", Call.enc("ReferenceNumber", r.ref));
    }
}
