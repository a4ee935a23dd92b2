/*
 * Backend stand-in: the company's data, a small store loaded from stubs/backend/data.json (Gson).
 * Handlers read and change it in memory, one call at a time (Backend runs them under one lock);
 * a fresh start reloads the file. The seed's dates are moved at load by whole months, so that its
 * latest month is the current one (see load).
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoField;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.BiFunction;

final class Store {

    /** The loaded data; Backend.start() fills it. */
    static Store db;
    /** The whole months by which load() moved the seed's dates (the tests expect them moved as much). */
    static long months;
    /** The formats of the seed's dates: bill periods, days, news times, and the days in the forms the app sent. */
    private static final String[] DATES = {"yyyy-MM", "yyyy-MM-dd", "yyyy-MM-dd'T'HH:mm:ss", "dd-MM-yyyy"};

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
        String no, bp, premise, subArea, cls, classEn, classAr, region, office, address, status, activated, moveOut;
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

    /**
     * Reads the file, its dates moved by whole months so that the latest month of its records'
     * dates ("date") is the current month; a birth date (DOB) stays.
     */
    static Store load(File file) {
        try (Reader r = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            JsonElement seed = JsonParser.parseReader(r);
            List<String> dates = new ArrayList<>();
            texts(seed, "", (name, text) -> {
                if (name.equals("date")) dates.add(text.substring(0, 7));
                return text;
            });
            months = YearMonth.parse(Collections.max(dates)).until(YearMonth.now(), ChronoUnit.MONTHS);
            texts(seed, "", (name, text) -> name.equals("DOB") ? text : moved(text, months));
            Store s = new Gson().fromJson(seed, Store.class);
            s.tokens = new HashSet<>();
            return s;
        } catch (Exception e) {
            throw new IllegalStateException("backend: cannot read " + file.getAbsolutePath(), e);
        }
    }

    /** Replaces each text of the JSON tree by what f gives for it and its name (an array's texts go by the array's name). */
    private static void texts(JsonElement e, String name, BiFunction<String, String, String> f) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) {
                if (text(x.getValue())) x.setValue(new JsonPrimitive(f.apply(x.getKey(), x.getValue().getAsString())));
                else texts(x.getValue(), x.getKey(), f);
            }
        } else if (e.isJsonArray()) {
            for (int i = 0; i < e.getAsJsonArray().size(); i++) {
                JsonElement x = e.getAsJsonArray().get(i);
                if (text(x)) e.getAsJsonArray().set(i, new JsonPrimitive(f.apply(name, x.getAsString())));
                else texts(x, name, f);
            }
        }
    }

    private static boolean text(JsonElement e) {
        return e.isJsonPrimitive() && e.getAsJsonPrimitive().isString();
    }

    /** The text moved by whole months if it is a date in one of the seed's formats (a day past the month's end becomes its last day), else the text. */
    static String moved(String text, long months) {
        for (String pattern : DATES) {
            DateTimeFormatter f = new DateTimeFormatterBuilder().appendPattern(pattern)
                    .parseDefaulting(ChronoField.DAY_OF_MONTH, 1).parseDefaulting(ChronoField.HOUR_OF_DAY, 0).toFormatter();
            try {
                return LocalDateTime.parse(text, f).plusMonths(months).format(f);
            } catch (DateTimeParseException e) {
                // not in this format
            }
        }
        return text;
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
