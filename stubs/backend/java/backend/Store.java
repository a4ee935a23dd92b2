/*
 * Backend stand-in: the company's data, a small store loaded from stubs/backend/data.json (Gson).
 * Handlers read and change it in memory, one call at a time (Backend runs them under one lock);
 * a fresh start reloads the file.
 */
package backend;

import com.google.gson.Gson;

import java.io.File;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class Store {

    /** The loaded data; Backend.start() fills it. */
    static Store db;

    /** Server-side settings: the credentials the app's clients send, module codes, known folders. */
    Map<String, String> settings = new LinkedHashMap<>();
    /** The values the token reply hands the app (each goes out encrypted under its own tag). */
    Map<String, String> tokenReply = new LinkedHashMap<>();
    List<Customer> customers = new ArrayList<>();
    List<Partner> partners = new ArrayList<>();
    List<Account> accounts = new ArrayList<>();
    List<Payment> payments = new ArrayList<>();
    List<Friend> friends = new ArrayList<>();
    List<Request> requests = new ArrayList<>();
    /** Lookup lists by name (cities, nationalities, emirates, questions, centres, news, banners, contacts). */
    Map<String, List<Map<String, String>>> lookups = new LinkedHashMap<>();
    /** The last reference number handed out; newRef() counts on from it. */
    long lastRef;
    /** Card-payment orders (N-Genius): created with the order, paid at the gateway, posted by setPaymentData. */
    List<Order> orders = new ArrayList<>();
    /** Security tokens issued by the token request. */
    transient Set<String> tokens = new HashSet<>();

    static class Customer {
        String id, email, password, bp, mobile, firstName, lastName, nameAr, lang, idType, idNo;
        String questionId, answer, status, blockedModules, blockMessage;
        boolean questionSet;
        /** The linked UAE PASS user, the pending activation or reset code, and whether the question is asked at each login. */
        String uuid, activationCode, nationality;
        boolean prompt;
    }

    static class Partner {
        String bp, customer, nameEn, nameAr, idType, idNo, email, mobile;
        String poBox, city;
    }

    static class Account {
        String no, bp, premise, cls, classEn, classAr, region, office, address, status, activated, moveOut;
        boolean green;
        double balance;
        List<Bill> bills = new ArrayList<>();
    }

    /** One monthly bill: consumption (kWh, m3) and amounts (electricity, water, waste water). */
    static class Bill {
        String period, date, due;
        double kwh, elec, m3, water, ww;
    }

    static class Payment {
        String ref, account, date, channel;
        double amount;
    }

    static class Friend {
        String customer, account, name, status;
        /** The day it was added, and the activation code sent to the account's owner while it is pending. */
        String date, code;
    }

    static class Request {
        String ref, type, status, customer, account, date, comment;
        /** A service request's form as the app sent it, and what the office set (documents, fees, ...). */
        Map<String, String> fields = new LinkedHashMap<>();
        /** A your-voice ticket: the vendor JSON the app sent (service, category, region, area, ...). */
        Map<String, String> ticket;
    }

    /** An order: amounts per account (or a service request's fee), its gateway state and receipt. */
    static class Order {
        String ref, txn, customer, email, bank, date, state, rrn, service;
        boolean friend, posted;
        Map<String, Double> amounts = new LinkedHashMap<>();
        double fee, total;
    }

    static Store load(File file) {
        try (Reader r = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            Store s = new Gson().fromJson(r, Store.class);
            s.tokens = new HashSet<>();
            return s;
        } catch (Exception e) {
            throw new IllegalStateException("backend: cannot read " + file.getAbsolutePath(), e);
        }
    }

    Customer customer(String idOrEmail) {
        for (Customer c : customers) {
            if (c.id.equals(idOrEmail) || c.email.equalsIgnoreCase(idOrEmail)) return c;
        }
        return null;
    }

    Account account(String no) {
        for (Account a : accounts) {
            if (a.no.equals(no)) return a;
        }
        return null;
    }

    List<Account> accountsOf(String bp) {
        List<Account> list = new ArrayList<>();
        for (Account a : accounts) {
            if (a.bp.equals(bp)) list.add(a);
        }
        return list;
    }

    List<Partner> partnersOf(String customerId) {
        List<Partner> list = new ArrayList<>();
        for (Partner p : partners) {
            if (p.customer.equals(customerId)) list.add(p);
        }
        return list;
    }

    Request request(String ref) {
        for (Request r : requests) {
            if (r.ref.equals(ref)) return r;
        }
        return null;
    }

    List<Map<String, String>> lookup(String name) {
        List<Map<String, String>> list = lookups.get(name);
        return list == null ? new ArrayList<>() : list;
    }

    /** A new reference number, unique in this run. */
    String newRef() {
        return String.valueOf(++lastRef);
    }

    String newToken() {
        String t = UUID.randomUUID().toString();
        tokens.add(t);
        return t;
    }

    boolean validToken(String t) {
        return tokens.contains(t);
    }
}
