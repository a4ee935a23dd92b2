/*
 * Backend stand-in: complaints, enquiries, emergencies and suggestions (the Cupola ticket vendor's JSON, the
 * CupolaSuggCompEF.cfc operations, the Topaz status calls) and the account's region and office (the SAP channel
 * GetRegionOfficeSubArea) that the request forms start from.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class YourVoice {

    /** The app's ticket letters (TypeofReq) and the vendor's request types (RequestType). */
    private static final Map<String, String> TYPES = Map.of("C", "20401", "I", "20402", "S", "20403", "E", "20404");

    static void register() {
        Backend.on("cupola:getServiceTypes", c -> list(c, "cupolaServices", "", "", "ServiceTypeId", "ServiceTypeName"));
        Backend.on("cupola:getRegions", c -> list(c, "cupolaRegions", "", "", "RegionId", "RegionName"));
        Backend.on("cupola:getAreas", c -> list(c, "cupolaAreas", "region", c.get("RegionId"), "AreaId", "AreaName"));
        Backend.on("cupola:getCategories", c -> list(c, "cupolaCategories", "type", c.get("RequestTypeId"), "CategoryId", "CategoryName"));
        Backend.on("cupola:getSubCategories", c -> list(c, "cupolaSubCategories", "category", c.get("CategoryId"), "SubCategoryId", "SubCategoryName"));
        Backend.on("cupola:getStatus", YourVoice::status);
        Backend.on("SubmitSuggCompEF", YourVoice::submit);
        Backend.on("GetCompEFRefNumber", YourVoice::refNumbers);
        Backend.on("sap:GetRegionOfficeSubAreaRequest", YourVoice::regionOffice);
        Backend.on("topaz:GetComplaintStatus", c -> ticketStatus(c, "C"));
        Backend.on("topaz:GetEmergencyFaultStatus", c -> ticketStatus(c, "E"));
    }

    private static boolean vendorUser(Map<String, String> f) {
        Store db = Store.db;
        return db.settings.get("cupolaUser").equals(f.get("UserName")) && db.settings.get("cupolaPassword").equals(f.get("Password"));
    }

    /** A vendor lookup: the items of a list (those whose field matches, when one is given, and of the service asked, where an item names one) in the asked language. */
    static String list(Call c, String lookup, String field, String value, String idKey, String nameKey) {
        if (!vendorUser(c.f)) return c.fail("0", "Invalid credentials");
        String lang = "1".equals(c.get("LangId")) ? "ar" : "en";
        List<Map<String, String>> data = new ArrayList<>();
        for (Map<String, String> item : c.db().lookup(lookup)) {
            if (!field.isEmpty() && !value.equals(item.get(field))) continue;
            if (item.containsKey("service") && !c.get("ServiceTypeId").isEmpty() && !c.get("ServiceTypeId").equals(item.get("service"))) continue;
            data.add(Map.of(idKey, item.get("id"), nameKey, item.get(lang)));
        }
        return new Gson().toJson(Map.of("Status", "1", "Result", "Success", "Data", data));
    }

    private static Map<String, String> item(String lookup, String id) {
        for (Map<String, String> item : Store.db.lookup(lookup)) {
            if (item.get("id").equals(id)) return item;
        }
        return null;
    }

    /** One ticket's date and status (in the asked language), by ticket number. */
    static String status(Call c) {
        if (!vendorUser(c.f)) return c.fail("0", "Invalid credentials");
        Store.Request r = c.db().request(c.get("TicketNo"));
        if (r == null || r.ticket == null) return c.fail("0", "No ticket " + c.get("TicketNo"));
        String result = statusName(r.status, "1".equals(c.get("LangId")) ? "ar" : "en");
        return new Gson().toJson(Map.of("Status", "1", "TicketNo", r.ref, "TicketDate", r.date, "Result", result));
    }

    /** A ticket's status in a language ("en" or "ar"), from the status lookup where it has the status. */
    private static String statusName(String status, String lang) {
        Map<String, String> item = item("cupolaStatuses", status);
        return item == null ? status : item.get(lang);
    }

    private static String statusInfo(Call c, String status, String result) {
        return c.cf("00", "Success", Call.tag("StatusInfo", new Gson().toJson(Map.of("Status", status, "Result", result))));
    }

    /** Opens a ticket (complaint C, enquiry I, emergency E, suggestion S) from the vendor JSON the app sends in ReqJSON. */
    static String submit(Call c) {
        Store db = c.db();
        if (!db.validToken(c.get("valSecToken"))) return c.cf("02", "Session expired");
        Map<String, String> t = new Gson().fromJson(c.get("ReqJSON"), new TypeToken<LinkedHashMap<String, String>>() { }.getType());
        String type = c.get("TypeofReq");
        if (!vendorUser(t)) return statusInfo(c, "0", "Invalid credentials");
        if (!t.getOrDefault("RequestType", "").equals(TYPES.get(type))) return statusInfo(c, "0", "Unknown request type");
        if (item("cupolaServices", t.get("ServiceType")) == null) return statusInfo(c, "0", "Please select the service");
        Map<String, String> category = item("cupolaCategories", t.get("Category"));
        if (category == null || !category.get("type").equals(t.get("RequestType"))) return statusInfo(c, "0", "Please select the category");
        String account = c.get("AccountNo");
        if (!account.isEmpty() && db.account(account) == null) return statusInfo(c, "0", "Account " + account + " not found");
        Store.Request r = new Store.Request();
        r.ref = db.newRef();
        r.type = type;
        r.status = "Open";
        r.customer = c.get("CustId");
        r.account = account;
        r.date = LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS).toString();
        r.comment = t.get("CaseSubject");
        r.ticket = t;
        db.requests.add(r);
        return statusInfo(c, "1", r.ref);
    }

    /** The ticket numbers of one kind opened for an account, comma-separated. */
    static String refNumbers(Call c) {
        Store db = c.db();
        if (!db.validToken(c.get("valSecToken"))) return c.cf("02", "Session expired");
        List<String> refs = new ArrayList<>();
        for (Store.Request r : db.requests) {
            if (r.ticket != null && r.type.equals(c.get("TypeofReq")) && r.account.equals(c.get("AccountNo"))) refs.add(r.ref);
        }
        return statusInfo(c, refs.isEmpty() ? "0" : "1", String.join(",", refs));
    }

    /** The account's region, office (a vendor area) and sub-area (a vendor sub-category, the emergency form's sub areas), which the request forms take as their location. */
    static String regionOffice(Call c) {
        Store.Account a = c.db().account(c.get("ContractAccountNumber"));
        if (a == null) return c.soap(Call.tag("ResponseCode", "01") + Call.tag("ResponseMessage", "Invalid contract account"));
        Map<String, String> region = item("cupolaRegions", a.region);
        Map<String, String> office = null;
        for (Map<String, String> area : c.db().lookup("cupolaAreas")) {
            if (area.get("en").equals(a.office)) office = area;
        }
        Map<String, String> subArea = item("cupolaSubCategories", a.subArea);
        return c.soap(Call.tag("ResponseCode", "00") + Call.tag("Region", a.region) + Call.tag("Des_Region", region == null ? "" : region.get("en"))
                + Call.tag("Office", office == null ? "" : office.get("id")) + Call.tag("Des_Office", office == null ? "" : office.get("en"))
                + Call.tag("SubArea", a.subArea) + Call.tag("Des_SubArea", subArea.get("en")));
    }

    /** A complaint's or an emergency's state by reference number (the Topaz status calls of the track screen). */
    static String ticketStatus(Call c, String type) {
        Store.Request r = c.db().request(c.get("referenceno"));
        if (r == null || r.ticket == null || !r.type.equals(type)) {
            return c.soap(Call.tag("ResponseCode", "01") + Call.tag("ResponseMessage", "No record found"));
        }
        String lang = "2".equals(c.get("language")) ? "ar" : "en";
        Map<String, String> category = item("cupolaCategories", r.ticket.get("Category"));
        Map<String, String> sub = item("cupolaSubCategories", r.ticket.get("SubCategory"));
        String details = type.equals("E")
                ? Call.tag("FaultType", category.get(lang))
                : Call.tag("Category", category.get(lang)) + Call.tag("SubCategory", sub == null ? "" : sub.get(lang));
        return c.soap(Call.tag("ResponseCode", "00") + Call.tag("ReferenceNo", r.ref) + Call.tag("DateCreated", r.date)
                + details + Call.tag("Status", statusName(r.status, lang)));
    }
}
