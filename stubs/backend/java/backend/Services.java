/*
 * Backend stand-in: service requests (move-in, move-out and clearance, refunds, no-liability certificate, meter
 * testing and shifting, temporary connection, permanent disconnection, rate category, ownership
 * change, follow-ups), their REST JSON methods and the multipart file uploads.
 *
 * A request (Store.Request) is made with a temporary reference when the app first asks for its
 * documents; uploads file under that reference, and the submission gives it its permanent one.
 * Drafts the app saves (SetOmniDataReq) are requests in status "Draft", one per customer and module;
 * a form's draft goes when its request is sent. Uploaded files are kept and served at the app's file link.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Services {

    /** The forms whose draft the home's banner reopens (HomeFragment: move-in, move-out, no-liability certificate, rate category change). */
    private static final List<String> REOPENED = List.of("28", "24", "17", "13");
    /** The uploaded files by their stored names. */
    private static final Map<String, byte[]> FILES = new HashMap<>();

    static void register() {
        Backend.on("rest:GetOmniDataReq", Services::getDraft);
        Backend.on("rest:SetOmniDataReq", Services::setDraft);
        Backend.on("rest:validateSAPremise", Services::validatePremise);
        Backend.on("rest:dropDownRequest", Services::dropDown);
        Backend.on("rest:dropDownRequestCategory", Services::categories);
        Backend.on("rest:dropDownRequestSubCategory", Services::subCategories);
        Backend.on("rest:otherGetFileList", Services::otherFileList);
        Backend.on("CustSADropDownVal", Services::dropDownSoap);
        Backend.on("upload:FileUpload.cfm", Services::upload);
        Backend.on("rest:doServiceActivation", Services::serviceActivation);
        Backend.on("sap:BackOfficeDashboardRequest", Services::backOffice);
        Backend.on("GetCustData", Services::moveInDetails);
        Backend.on("upload:SAFileReUpload.cfm", Services::reupload);
        Backend.on("ReSubmitSA", Services::resubmitMoveIn);
        Backend.on("upload:OthServFileUpload.cfm", Services::otherUpload);
        Backend.on("rest:otherServicesUploadFiles", Services::uploadsDone);
        Backend.on("UploadFiles", Services::uploadsDone);
        Backend.on("UploadRejectedFiles", Services::uploadsDone);
        Backend.on("rest:GetPremiseDetailsOC", Services::ownershipPremise);
        Backend.on("rest:setCustomerDetailsOC", Services::ownershipSubmit);
        Backend.on("GetRejectedDataOC", Services::ownershipRejected);
        Backend.on("ResubmitRejectedOC", Services::ownershipResubmit);
        Backend.on("GetTempReferenceNumber", Services::meterTestingRequest);
        Backend.on("ValidatePremiseMT", Services::meterTestingPremise);
        Backend.on("SubmitMT", Services::meterTestingSubmit);
        Backend.on("GetFileList", Services::fileListSoap);
        Backend.on("DeleteFile", Services::deleteFile);
        Backend.on("ValidatePremiseMS", Services::meterShiftingPremise);
        Backend.on("SetMeterShiftDataMS", Services::meterShiftingSubmit);
        Backend.on("rest:GetSelectedAccountRCCRest", Services::rateCategoryAccounts);
        Backend.on("rest:GetAccountDataRCCRest", Services::rateCategoryAccount);
        Backend.on("rest:SubmitRCCRest", Services::rateCategorySubmit);
        Backend.on("GetRejectedDataRCC", Services::rateCategoryRejected);
        Backend.on("ResubmitRejectedRCC", Services::rateCategoryResubmit);
        Backend.on("OTPSendRequest", Services::sendCode);
        Backend.on("rest:ValidateIban", Services::validateIban);
        Backend.on("rest:ClearCertRequest", Services::clearance);
        Backend.on("sap:GetReqFollowUpRequest", Services::clearanceFollowup);
        Backend.on("path:/" + Store.db.tokenReply.get("DynPath") + "/files/", Services::file);
    }

    // ---- shared rules ----

    /** The session: the token the app sends (valSecToken, or the REST header), as the token request issued it. */
    static boolean session(Call c) {
        return c.db().validToken(c.get("valSecToken")) || c.db().validToken(c.header("Token"));
    }

    static String today() {
        return LocalDate.now().toString();
    }

    static Map<String, String> item(String lookup, String key, String value, Call c) {
        for (Map<String, String> m : c.db().lookup(lookup)) {
            if (value.equals(m.get(key))) return m;
        }
        return null;
    }

    /** Whether a comma list ("12,13") holds a value; an empty list holds every value. */
    static boolean listed(String list, String value) {
        return list == null || list.isEmpty() || Arrays.asList(list.split(",")).contains(value);
    }

    static Map<String, String> row(String... kv) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }

    static Map<String, Object> reply(String code, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("RESCODE", code);
        m.put("RESMSG", msg);
        return m;
    }

    /** A new request of a service, with a temporary reference that its uploads file under. */
    static Store.Request newRequest(Call c, String type, String customer) {
        Store.Request r = new Store.Request();
        r.ref = c.db().newRef();
        r.type = type;
        r.status = "Temp";
        r.customer = customer;
        r.account = "";
        r.date = today();
        r.comment = "";
        c.db().requests.add(r);
        return r;
    }

    /** A request by its reference, also when the app sends only the number after its prefix ("OC-500010" as "500010"). */
    static Store.Request find(Call c, String ref) {
        for (Store.Request r : c.db().requests) {
            if (!ref.isEmpty() && (r.ref.equals(ref) || r.ref.endsWith("-" + ref) || ref.endsWith("-" + r.ref) || ref.equals(r.fields.get("TempRefNo")))) return r;
        }
        return null;
    }

    /** A new request of another service (Service12, ...) on an account, expecting that service's documents. */
    static Store.Request newService(Call c, String service, String prefix, String customer, String account) {
        Store.Request r = newRequest(c, "Service" + service, customer);
        r.ref = prefix + r.ref;
        r.account = account;
        r.fields.put("serviceId", service);
        List<String> ids = new ArrayList<>();
        for (Map<String, String> d : documents(c, service, "")) ids.add(d.get("id"));
        r.fields.put("docs", String.join(",", ids));
        return r;
    }

    /** Files a request under a new permanent reference; the temporary one stays in its fields. */
    static String submit(Call c, Store.Request r, String status) {
        r.fields.put("TempRefNo", r.ref);
        r.ref = c.db().newRef();
        r.status = status;
        r.date = today();
        return r.ref;
    }

    /** The documents a service asks for (ids, labels, sizes) for an account class. */
    static List<Map<String, String>> documents(Call c, String service, String cls) {
        List<Map<String, String>> list = new ArrayList<>();
        for (Map<String, String> d : c.db().lookup("documents")) {
            if (listed(d.get("service"), service) && ("0".equals(cls) || listed(d.get("cls"), cls))) list.add(d);
        }
        return list;
    }

    /** The required documents that no upload filed under the request yet. */
    static List<String> missing(Store.Request r) {
        List<String> list = new ArrayList<>();
        for (String id : r.fields.getOrDefault("docs", "").split(",")) {
            if (!id.isEmpty() && !r.fields.containsKey("doc" + id)) list.add(id);
        }
        return list;
    }

    // ---- menu, service cards and drafts ----

    static Store.Request draft(Call c, String customer, String module) {
        for (Store.Request r : c.db().requests) {
            if ("Draft".equals(r.status) && r.customer.equals(customer) && module.equals(r.fields.get("MODULEID"))) return r;
        }
        return null;
    }

    /** Drops the customer's draft of a module's form, once its request is sent. */
    static void dropDraft(Call c, String customer, String module) {
        c.db().requests.remove(draft(c, customer, module));
    }

    /** A service's card (code, fee, time, headings with their lines; Arabic for LANG 2) and the customer's saved draft of it. */
    static String getDraft(Call c) {
        if (!session(c)) return c.fail("02", "Session expired");
        String module = c.get("MODULEID");
        Map<String, String> card = item("serviceCards", "id", module, c);
        Store.Request draft = draft(c, c.get("CUSTID"), module);
        if (card == null && draft == null) return c.fail("01", "No data");
        Map<String, Object> m = reply("00", "Success");
        if (card != null) {
            Map<String, String> s = c.db().settings;
            String ar = "2".equals(c.get("LANG")) ? "Ar" : "";
            m.put("SERVICECODE", card.get("code"));
            m.put("SERVICEUSEDBY", card.get("usedBy" + ar));
            m.put("EXPECTEDTIME", card.get("time" + ar));
            m.put("SERVICEFEE", card.get("fee" + ar));
            m.put("SERVICECATEGORY", card.get("category" + ar));
            m.put("SERVICECHANNEL", "Mobile app");
            m.put("HAPPINNESCENTEREMAIL", s.get("happinessEmail"));
            m.put("HAPPINESSCENTERPHONE", s.get("happinessPhone"));
            JsonArray headings = new JsonArray();
            for (String h : card.get("headings" + ar).split("\\|")) {
                JsonObject o = new JsonObject();
                o.addProperty("HEADING", h.substring(0, h.indexOf('=')));
                JsonArray lines = new JsonArray();
                for (String line : h.substring(h.indexOf('=') + 1).split(";")) lines.add(line);
                o.addProperty("SUBHEADING", lines.toString());
                headings.add(o);
            }
            m.put("HEADINGORDERLIST", headings.toString());
            m.put("CONTIMG", "");
        }
        m.put("OMNIDATA", draft == null ? "01" : "00");
        JsonObject form = draft == null ? null : JsonParser.parseString(draft.fields.get("FORMDATA")).getAsJsonObject();
        // a form saved without documents (fileData "") comes back with none, which the app reads as null
        if (form != null && new JsonPrimitive("").equals(form.get("fileData"))) form.remove("fileData");
        m.put("FORMDATA", form == null ? "" : form.toString());
        return c.json(m);
    }

    /** Saves the customer's draft of a module's form (one per module; a new save replaces it). */
    static String setDraft(Call c) {
        if (!session(c)) return c.fail("02", "Session expired");
        String customer = c.get("CUSTID");
        if (c.db().customer(customer) == null) return c.fail("01", "Unknown customer");
        Store.Request r = draft(c, customer, c.get("MODULEID"));
        if (r == null) {
            r = newRequest(c, "Draft", customer);
            r.status = "Draft";
            r.fields.put("MODULEID", c.get("MODULEID"));
        }
        r.fields.put("FORMDATA", c.get("FORMDATA"));
        r.date = today();
        c.db().requests.remove(r); // the latest save last, the one the sign-in offers
        c.db().requests.add(r);
        return c.json(reply("00", "Saved"));
    }

    /** The sign-in reply's pending form: the module of the customer's latest saved draft that the banner reopens, and its service's names. */
    static String pendingDraft(Store db, Store.Customer u) {
        String module = "";
        for (Store.Request r : db.requests) {
            if ("Draft".equals(r.status) && r.customer.equals(u.id) && REOPENED.contains(r.fields.get("MODULEID"))) module = r.fields.get("MODULEID");
        }
        Map<String, String> service = new LinkedHashMap<>();
        for (String list : new String[] {"serviceTypes", "serviceCards"}) {
            for (Map<String, String> m : db.lookup(list)) {
                if (module.equals(m.get("id")) && m.containsKey("en")) service = m;
            }
        }
        return Call.enc("OmniServID", module) + Call.enc("OmniServNameEn", service.get("en")) + Call.enc("OmniServNameAr", service.get("ar"));
    }

    // ---- service activation (move-in) ----

    /** Checks a premise for a move-in and returns the customer the request will be for (SER1_02..05). */
    static String validatePremise(Call c) {
        if (!session(c)) return c.fail("02", "Session expired");
        Map<String, String> premise = item("premises", "no", c.get("PremiseNo"), c);
        if (premise == null) return c.fail("02", "The premise number is not valid");
        if ("connected".equals(premise.get("status"))) return c.fail("03", "The premise is already connected");
        for (Store.Request r : c.db().requests) {
            if ("MoveIn".equals(r.type) && premise.get("no").equals(r.fields.get("PremiseID"))
                    && !"Rejected".equals(r.status) && !"Completed".equals(r.status)) {
                return c.fail("04", "A request for this premise is already open");
            }
        }
        Map<String, Object> m = reply("00", "Success");
        String bp = c.get("BPNO");
        if (bp.isEmpty()) {
            String id = c.get("IDNO");
            if (c.get("IDTYPE").equals("1") && !id.matches("784\\d{12}")) return c.fail("05", "The ID number is not valid");
            m.put("IDType", c.get("IDTYPE"));
            m.put("IDNumber", id);
            for (String k : new String[]{"ENFirstName", "ENLastName", "ARFirstName", "ARLastName", "ARFullName", "DOB", "Gender", "Nationality", "Title", "PrefLang", "POBox"}) m.put(k, "");
            return c.json(m);
        }
        Store.Partner p = null;
        for (Store.Partner x : c.db().partners) {
            if (x.bp.equals(bp)) p = x;
        }
        if (p == null) return c.fail("09", "The request is not allowed for this account");
        Store.Customer cu = c.db().customer(p.customer);
        String[] en = p.nameEn.split(" ", 2), ar = p.nameAr.split(" ", 2);
        m.put("ENFirstName", en[0]);
        m.put("ENLastName", en.length > 1 ? en[1] : "");
        m.put("ARFirstName", ar[0]);
        m.put("ARLastName", ar.length > 1 ? ar[1] : "");
        m.put("ARFullName", p.nameAr);
        m.put("IDType", "ZEID".equals(p.idType) ? "1" : "3");
        m.put("IDNumber", p.idNo);
        m.put("PrefLang", cu != null && "ar".equals(cu.lang) ? "2" : "1");
        for (String k : new String[]{"DOB", "Gender", "Nationality", "Title", "POBox"}) m.put(k, "");
        return c.json(m);
    }

    /** A drop-down list as the DATA rows the app reads (CONODENAMEEN/AR, DDCODE, ID, CITYCODE/CITYNAME). */
    static List<Map<String, String>> dataRows(Call c, String lookup, String key, String value) {
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> m : c.db().lookup(lookup)) {
            if (key != null && !value.equals(m.get(key))) continue;
            rows.add(row("ID", m.get("id"), "DDCODE", m.get("id"), "CONODENAMEEN", m.get("en"), "CONODENAMEAR", m.get("ar"),
                    "CITYCODE", m.get("id"), "CITYNAME", m.get("en")));
        }
        return rows;
    }

    /** dropDownRequest: a list by type (VALDDTYPE), the cities of an emirate (VALEMIRATES), or a move-in's documents. */
    static String dropDown(Call c) {
        if (!session(c)) return c.fail("02", "Session expired");
        Map<String, Object> m = reply("00", "Success");
        if (c.f.containsKey("VALACCOUNTCLASS")) {
            Store.Request r = newRequest(c, "MoveIn", c.get("CUSTID"));
            m.put("TREFNO", r.ref);
            m.put("CUSTTYPE", fileRows(c, r, "28", c.get("VALACCOUNTCLASS")));
        } else if (c.f.containsKey("VALEMIRATES")) {
            m.put("CUSTTYPE", dataRows(c, "cities", "emirate", c.get("VALEMIRATES")));
        } else {
            switch (c.get("VALDDTYPE")) {
                case "3": case "21": m.put("CUSTTYPE", dataRows(c, "emirates", null, null)); break;
                case "4": m.put("CUSTTYPE", dataRows(c, "customerTypes", null, null)); break;
                case "6": m.put("CUSTTYPE", dataRows(c, "nationalities", null, null)); break;
                case "11": m.put("CUSTTYPE", dataRows(c, "cities", null, null)); break;
                case "1": case "7": m.put("CUSTTYPE", dataRows(c, "titles", "type", c.get("VALDDTYPE"))); break;
                default: return c.fail("04", "No records");
            }
        }
        return c.json(m);
    }

    /** The document rows of a service for a request, which then expects exactly these documents. */
    static List<Map<String, String>> fileRows(Call c, Store.Request r, String service, String cls) {
        List<Map<String, String>> rows = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        for (Map<String, String> d : documents(c, service, cls)) {
            ids.add(d.get("id"));
            rows.add(row("DOCID", d.get("id"), "DOCLABLE", d.get("en"), "DOCLABLEAR", d.get("ar"), "DOCSIZE", d.get("size"),
                    "DISPORD", String.valueOf(rows.size() + 1)));
        }
        r.fields.put("docs", String.join(",", ids));
        return rows;
    }

    static String categories(Call c) {
        if (!session(c)) return c.fail("02", "Session expired");
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> m : c.db().lookup("categories")) {
            if (m.get("type").equals(c.get("VALPREMTYPE"))) rows.add(row("CONNCATID", m.get("id"), "CATNAME1", m.get("en"), "CATNAME2", m.get("ar")));
        }
        Map<String, Object> m = reply(rows.isEmpty() ? "04" : "00", rows.isEmpty() ? "No records" : "Success");
        m.put("CATTYPE", rows);
        return c.json(m);
    }

    static String subCategories(Call c) {
        if (!session(c)) return c.fail("02", "Session expired");
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> m : c.db().lookup("subcategories")) {
            if (m.get("cat").equals(c.get("VALCONCATID"))) rows.add(row("DDVALUE", m.get("id"), "PREMISENAME1", m.get("en"), "PREMISENAME2", m.get("ar")));
        }
        Map<String, Object> m = reply(rows.isEmpty() ? "04" : "00", rows.isEmpty() ? "No records" : "Success");
        m.put("SUBCATTYPE", rows);
        return c.json(m);
    }

    /** otherGetFileList: the documents of another service (serviceId), under a new temporary reference. */
    static String otherFileList(Call c) {
        if (!session(c)) return c.fail("02", "Session expired");
        Store.Request r = newRequest(c, "Service" + c.get("serviceId"), c.get("custId").isEmpty() ? c.get("CustId") : c.get("custId"));
        Map<String, Object> m = reply("00", "Success");
        m.put("TREFNO", r.ref);
        m.put("CUSTTYPE", fileRows(c, r, c.get("serviceId"), c.get("accountClass")));
        return c.json(m);
    }

    /** CustSADropDownVal: a list by type (valDDType) or the cities of an emirate (valEmirates, in SACityList's CITYCODE and CITY_NAME), as Entity rows. */
    static String dropDownSoap(Call c) {
        if (!session(c)) return c.cf("02", "Session expired");
        String lookup;
        String key = null;
        String value = null;
        if (c.f.containsKey("valEmirates")) {
            lookup = "cities";
            key = "emirate";
            value = c.get("valEmirates");
        } else {
            switch (c.get("valDDType")) {
                case "3": lookup = "emirates"; break;
                case "4": lookup = "customerTypes"; break;
                case "6": lookup = "nationalities"; break;
                case "11": lookup = "cities"; break;
                case "1": case "7": lookup = "titles"; key = "type"; value = c.get("valDDType"); break;
                default: return c.cf("04", "No records");
            }
        }
        StringBuilder xml = new StringBuilder();
        for (Map<String, String> m : c.db().lookup(lookup)) {
            if (key != null && !value.equals(m.get(key))) continue;
            xml.append(c.f.containsKey("valEmirates") ? Call.wrap("Entity", Call.enc("CITYCODE", m.get("id")), Call.enc("CITY_NAME", m.get("en")))
                    : Call.wrap("Entity", Call.enc("DDVALUE", m.get("id")), Call.enc("VALUE_EN", m.get("en")), Call.enc("VALUE_AR", m.get("ar"))));
        }
        return c.cf("00", "Success", xml.toString());
    }

    /** A document upload (FileUpload.cfm): files it under the request's temporary reference; replies "00|..|docId|stored name". */
    static String upload(Call c) {
        if (!session(c)) return "02|Session expired";
        Store.Request r = c.db().request(c.get("tempReferenceNum"));
        if (r == null || c.files.isEmpty()) return "01|No such request";
        String name = r.ref + "_" + c.get("valDocID") + "_" + c.get("valFileFB") + ".pdf";
        r.fields.put("doc" + c.get("valDocID"), name);
        FILES.put(name, c.files.values().iterator().next());
        return "00|Success|" + c.get("valDocID") + "|" + name;
    }

    /** An uploaded file, at the link the app opens it by (OSFileURL or SAFileURL and its stored name). */
    static String file(Call c) {
        byte[] file = FILES.get(c.key.substring(c.key.lastIndexOf('/') + 1));
        if (file == null) return c.fail("04", "Not found");
        c.type = "application/pdf";
        return new String(file, StandardCharsets.ISO_8859_1);
    }

    /** Submits a move-in: the premise, the customer's details and the uploaded documents; replies the reference (PERMREFNO). */
    static String serviceActivation(Call c) {
        if (!session(c)) return c.fail("02", "Session expired");
        Store.Request r = c.db().request(c.get("TempReferenceNum"));
        if (r == null || !"Temp".equals(r.status)) return c.fail("12", "The request could not be processed");
        if (item("premises", "no", c.get("PremiseID"), c) == null) return c.fail("02", "The premise number is not valid");
        if (!missing(r).isEmpty()) return c.fail("08", "The documents are not valid");
        r.fields.putAll(c.f);
        r.fields.remove("TempReferenceNum");
        r.customer = c.get("valCustID");
        dropDraft(c, r.customer, "28");
        Map<String, Object> m = reply("00", "Success");
        m.put("PERMREFNO", submit(c, r, "Submitted"));
        return c.json(m);
    }

    // ---- move-in follow-up, rejected documents ----

    /** The back office's view of a move-in by its reference (SAP BackOfficeDashboard); the day applied in the move-in date's form. */
    static String backOffice(Call c) {
        Store.Request r = c.db().request(c.get("ReferenceNo").trim());
        if (r == null || !"MoveIn".equals(r.type) || "Temp".equals(r.status)) return c.fail("01", "No records found");
        return c.soap(Call.tag("ResponseCode", "00") + Call.tag("ResponseMessage", "Success") + Call.tag("ReferenceNo", r.ref)
                + Call.tag("ReqAppliedOn", LocalDate.parse(r.date).format(Payments.DMY))
                + Call.tag("MoveInDate", r.fields.get("MoveInDate")) + Call.tag("Status", r.status)
                + Call.tag("Comments", r.comment) + Call.tag("MobileNo", r.fields.get("MobileNo")) + Call.tag("Email", r.fields.get("EmailAddress")));
    }

    static String name(Call c, String lookup, String id) {
        Map<String, String> m = item(lookup, "id", id == null ? "" : id, c);
        return m == null ? "" : m.get("2".equals(c.get("lang")) ? "ar" : "en");
    }

    /** A move-in's form and documents for its owner (reference and e-mail), to re-upload what was rejected. */
    static String moveInDetails(Call c) {
        if (!session(c)) return c.cf("02", "Session expired");
        Store.Request r = c.db().request(c.get("referenceNum"));
        if (r == null || !"MoveIn".equals(r.type) || !c.get("emailId").equalsIgnoreCase(r.fields.get("EmailAddress"))) {
            return c.cf("01", "No records found");
        }
        Map<String, String> f = r.fields;
        Map<String, String> sub = item("subcategories", "id", String.valueOf(f.get("AccountClass")), c);
        String cat = sub == null ? "" : sub.get("cat");
        String type = Accounts.ID_TYPES.entrySet().stream().filter(e -> e.getValue().equals(f.get("IDType"))).map(Map.Entry::getKey).findFirst().orElse(f.get("IDType"));
        StringBuilder xml = new StringBuilder();
        String[][] tags = {{"CategoryId", cat}, {"CategoryDesc", name(c, "categories", cat)}, {"SubCategoryId", f.get("AccountClass")},
                {"SubCategoryDesc", name(c, "subcategories", f.get("AccountClass"))}, {"IdTypeId", f.get("IDType")}, {"IDType", f.get("IDType")},
                {"IdTypeDesc", name(c, "idTypes", type)},
                {"IdNumber", f.get("IDNumber")}, {"NationalityId", f.get("Nationality")}, {"NationalityDesc", name(c, "nationalities", f.get("Nationality"))},
                {"TitleId", f.get("Title")}, {"TitleDesc", name(c, "titles", f.get("Title"))}, {"FirstNameAr", f.get("ARFirstName")},
                {"LastNameAr", f.get("ARLastName")}, {"FirstNameEn", f.get("ENFirstName")}, {"LastNameEn", f.get("ENLastName")}, {"Fax", f.get("FaxNo")},
                {"LanguageId", "2".equals(f.get("PreferredLanguage")) ? "AR" : "EN"}, {"GenderId", f.get("Gender")}, {"DOB", f.get("DOB")}, {"EmiratesId", f.get("Emirates")},
                {"EmiratesDesc", name(c, "emirates", f.get("Emirates"))}, {"CityId", f.get("City")}, {"CityDesc", name(c, "cities", f.get("City"))},
                {"StreetName", f.get("Street")}, {"BuildingName", f.get("BuildingName")}, {"FlatNumber", f.get("FlatNumber")}, {"POBox", f.get("POBox")},
                {"PoBoxCityId", f.get("POBoxCity")}, {"PoBoxCityDesc", name(c, "cities", f.get("POBoxCity"))}, {"PremiseNo", f.get("PremiseID")},
                {"CustType", f.get("AccountCategory")}, {"AccountClassDesc", name(c, "customerTypes", f.get("AccountCategory"))},
                {"PremiseType", f.get("BPType")}, {"ReferenceNumber", r.ref}, {"BPNumber", f.get("BPNumber")}, {"AccountClass", f.get("AccountClass")},
                {"CustId", r.customer}};
        for (String[] t : tags) xml.append(Call.enc(t[0], t[1]));
        String[] docs = f.getOrDefault("docs", "").split(",");
        xml.append(Call.enc("DocumentCount", String.valueOf(docs.length)));
        for (int i = 0; i < docs.length; i++) {
            Map<String, String> d = item("documents", "id", docs[i], c);
            xml.append(Call.wrap("Document" + (i + 1), Call.enc("DocumentLabel", d == null ? docs[i] : name(c, "documents", docs[i])), Call.enc("DocId", docs[i]),
                    Call.enc("DocumentPath", f.get("doc" + docs[i])), Call.enc("DocSize", d == null ? "" : d.get("size"))));
        }
        return c.cf("00", "Success", xml.toString());
    }

    /** A document uploaded again for a rejected move-in of the customer (SAFileReUpload.cfm); kept until it is resubmitted. */
    static String reupload(Call c) {
        if (!session(c)) return "02|Session expired";
        for (Store.Request r : c.db().requests) {
            if ("MoveIn".equals(r.type) && "Rejected".equals(r.status) && r.customer.equals(c.get("valCustID"))
                    && listed(r.fields.get("docs"), c.get("valDocID")) && !c.files.isEmpty()) {
                String name = r.ref + "_" + c.get("valDocID") + "_" + c.get("valFileFB") + "_2.pdf";
                r.fields.put("new" + c.get("valDocID"), name);
                FILES.put(name, c.files.values().iterator().next());
                return "00|Success|" + name;
            }
        }
        return "01|No rejected request";
    }

    /** Resubmits a rejected move-in with the documents uploaded again (valDocID), which replace the rejected ones. */
    static String resubmitMoveIn(Call c) {
        if (!session(c)) return c.cf("02", "Session expired");
        Store.Request r = c.db().request(c.get("valRefNo"));
        if (r == null || !"Rejected".equals(r.status) || !r.customer.equals(c.get("valCustID"))) return c.cf("01", "No rejected request");
        for (String id : c.get("valDocID").split(",")) {
            if (!r.fields.containsKey("new" + id)) return c.cf("03", "Document " + id + " was not uploaded");
        }
        for (String id : c.get("valDocID").split(",")) r.fields.put("doc" + id, r.fields.remove("new" + id));
        r.status = "Resubmitted";
        r.comment = "";
        r.date = today();
        return c.cf("00", "Success");
    }

    // ---- other services: uploads, ownership change ----

    /** An upload of another service (OthServFileUpload.cfm), filed under its request; a rejected document's new copy waits for the resubmission. */
    static String otherUpload(Call c) {
        if (!session(c)) return "02|Session expired";
        Store.Request r = find(c, c.get("tempReferenceNum"));
        if (r == null || c.files.isEmpty() || !listed(r.fields.get("docs"), c.get("valDocID"))) return "01|No such request";
        String name = r.ref + "_" + c.get("valDocID") + "_" + c.get("valFileFB") + ".pdf";
        r.fields.put(("1".equals(c.get("rejectedUpload")) ? "new" : "doc") + c.get("valDocID"), name);
        FILES.put(name, c.files.values().iterator().next());
        return "00|Success|" + c.get("valDocID") + "|" + name;
    }

    /** The app reports its uploads complete (otherServicesUploadFiles, UploadFiles, UploadRejectedFiles): every document must be there. */
    static String uploadsDone(Call c) {
        boolean rest = c.key.startsWith("rest:");
        if (!session(c)) return rest ? c.fail("02", "Session expired") : c.cf("02", "Session expired");
        Store.Request r = find(c, c.get("tempRefNo"));
        boolean rejected = c.key.equals("UploadRejectedFiles");
        List<String> missing = new ArrayList<>();
        if (r != null) {
            for (String id : r.fields.getOrDefault(rejected ? "rejectedDocs" : "docs", "").split(",")) {
                if (!id.isEmpty() && !r.fields.containsKey((rejected ? "new" : "doc") + id)) missing.add(id);
            }
        }
        String code = r == null ? "01" : missing.isEmpty() ? "00" : "03";
        String msg = r == null ? "No such request" : missing.isEmpty() ? "Success" : "Please upload all the documents";
        return rest ? c.json(reply(code, msg)) : c.cf(code, msg);
    }

    /** The premise of an active account whose owner changes; opens the request (TemporaryRefNo "OC-n") and describes the premise. */
    static String ownershipPremise(Call c) {
        if (!session(c)) return c.fail("02", "Session expired");
        Store.Account a = c.db().account(c.get("PremiseNumber"));
        if (a == null || !"Active".equals(a.status) || !a.moveOut.isEmpty()) return c.fail("01", "No active account for this number");
        Store.Request r = newService(c, "12", "OC-", c.get("CustId"), a.no);
        r.fields.put("PropType", c.get("PropType"));
        JsonArray info = new JsonArray();
        JsonObject p = new JsonObject();
        p.addProperty("PremiseNumber", a.premise);
        p.addProperty("Address", a.address);
        p.addProperty("Region", a.region);
        p.addProperty("Name", Requests.partner(c, a.bp).nameEn);
        info.add(p);
        Map<String, Object> m = reply("00", "Success");
        m.put("TemporaryRefNo", r.ref);
        m.put("PremiseInfo", info.toString());
        return c.json(m);
    }

    /** The new owner's details; the request then waits for its fee (getNGeniusOrderOS under the same reference). */
    static String ownershipSubmit(Call c) {
        if (!session(c)) return c.fail("02", "Session expired");
        Store.Request r = find(c, c.get("TempRefNo"));
        if (r == null || !"Temp".equals(r.status)) return c.fail("01", "No such request");
        if (!c.get("CustEmail").contains("@") || c.get("IdNumber").isEmpty()) return c.fail("03", "The owner's details are not complete");
        r.fields.putAll(c.f);
        r.status = "Submitted";
        r.date = today();
        return c.json(reply("00", r.ref));
    }

    /** A rejected ownership change of the customer: the owner's details and its documents, the rejected ones marked. */
    static String ownershipRejected(Call c) {
        if (!session(c)) return c.cf("02", "Session expired");
        Store.Request r = find(c, c.get("AppRefNumber"));
        if (r == null || !"Service12".equals(r.type) || !"Rejected".equals(r.status) || !r.customer.equals(c.get("CustId"))) {
            return c.cf("01", "No rejected request");
        }
        Map<String, String> f = r.fields;
        StringBuilder xml = new StringBuilder(Call.enc("ReferenceNumber", r.ref) + Call.enc("TempReferenceNumber", r.ref)
                + Call.enc("PremiseNumber", r.account) + Call.enc("IDType", f.get("Idtype")) + Call.enc("IdNumber", f.get("IdNumber"))
                + Call.enc("NationalityDesc", name(c, "nationalities", f.get("CountryCode"))) + Call.enc("CustFNameEng", f.get("CustFNameEng"))
                + Call.enc("CustLNameEng", f.get("CustLNameEng")) + Call.enc("CustFNameArb", f.get("CustFNameArb"))
                + Call.enc("CustLNameArb", f.get("CustLNameArb")) + Call.enc("MobileNumber", f.get("CustMobile"))
                + Call.enc("EmailId", f.get("CustEmail")) + Call.enc("ChangeOption", f.get("OptChange")));
        xml.append(rejectedFiles(c, r, "2", "1"));
        return c.cf("00", "Success", xml.toString());
    }

    /** A rejected request's documents as FileInformation rows, DocRejection marking each rejected or accepted in the screen's codes. */
    static String rejectedFiles(Call c, Store.Request r, String rejected, String accepted) {
        StringBuilder xml = new StringBuilder();
        for (String id : r.fields.getOrDefault("docs", "").split(",")) {
            Map<String, String> d = item("documents", "id", id, c);
            if (d == null) continue;
            xml.append(Call.wrap("FileInformation", fileTags(d),
                    Call.enc("DocRejection", listed(r.fields.get("rejectedDocs"), id) ? rejected : accepted), Call.enc("FilePath", r.fields.get("doc" + id))));
        }
        return xml.toString();
    }

    /** Resubmits a rejected request once every rejected document has its new copy. */
    static String resubmitRejected(Call c, Store.Request r) {
        for (String id : r.fields.getOrDefault("rejectedDocs", "").split(",")) {
            if (!id.isEmpty() && !r.fields.containsKey("new" + id)) return c.cf("03", "Please upload all the documents");
        }
        for (String id : r.fields.getOrDefault("rejectedDocs", "").split(",")) {
            if (!id.isEmpty()) r.fields.put("doc" + id, r.fields.remove("new" + id));
        }
        r.fields.remove("rejectedDocs");
        r.status = "Resubmitted";
        r.comment = "";
        r.date = today();
        return c.cf("00", "Success", Call.enc("ReferenceNumber", r.ref));
    }

    static String ownershipResubmit(Call c) {
        if (!session(c)) return c.cf("02", "Session expired");
        Store.Request r = find(c, c.get("permReferenceNum"));
        if (r == null || !"Service12".equals(r.type) || !"Rejected".equals(r.status)) return c.cf("01", "No rejected request");
        return resubmitRejected(c, r);
    }

    // ---- meter testing ----

    /** Opens a meter test (GetTempReferenceNumber): its temporary reference (TempRefNo). */
    static String meterTestingRequest(Call c) {
        if (!session(c)) return c.cf("02", "Session expired");
        if (c.db().customer(c.get("CustId")) == null) return c.cf("01", "Unknown customer");
        return c.cf("00", "Success", Call.enc("TempRefNo", newService(c, "19", "", c.get("CustId"), "").ref));
    }

    /** The partner's account on a premise, as an AccountInfo row (premise, partner, mobile, region, connection object, account). */
    static String accountInfo(Call c, Store.Account a) {
        Store.Partner p = null;
        for (Store.Partner x : c.db().partners) {
            if (x.bp.equals(a.bp)) p = x;
        }
        return Call.wrap("AccountInfo", Call.enc("PremiseNumber", a.premise), Call.enc("BusinessPartner", a.bp),
                Call.enc("Mobile", p == null ? "" : p.mobile), Call.enc("Region", a.region), Call.enc("ConnectionObject", "CO" + a.premise),
                Call.enc("AccountNumber", a.no));
    }

    static Store.Account premiseAccount(Call c, String premise, String bp) {
        for (Store.Account a : c.db().accountsOf(bp)) {
            if (a.premise.equals(premise) && a.moveOut.isEmpty()) return a;
        }
        return null;
    }

    static boolean open(Store.Request r, String... types) {
        return Arrays.asList(types).contains(r.type) && !Arrays.asList("Temp", "Draft", "Rejected", "Completed").contains(r.status);
    }

    /** The partner's account on the premise, unless a meter test is already open on it. */
    static String meterTestingPremise(Call c) {
        if (!session(c)) return c.cf("02", "Session expired");
        Store.Account a = premiseAccount(c, c.get("premiseNumber"), c.get("bPNumber"));
        if (a == null) return c.cf("01", "No account of yours on this premise");
        for (Store.Request r : c.db().requests) {
            if (open(r, "Service19", "MeterTesting") && a.no.equals(r.account)) return c.cf("04", "A meter test is already open for this premise");
        }
        return c.cf("00", "Success", accountInfo(c, a));
    }

    /** Submits a meter test with its documents; replies its reference. */
    static String meterTestingSubmit(Call c) {
        if (!session(c)) return c.cf("02", "Session expired");
        Store.Request r = find(c, c.get("TempRefNo"));
        Store.Account a = premiseAccount(c, c.get("PremiseNumber"), c.get("BusinessPartner"));
        if (r == null || !"Temp".equals(r.status) || a == null) return c.cf("01", "No such request");
        if (!missing(r).isEmpty()) return c.cf("03", "Please upload all the documents");
        r.fields.putAll(c.f);
        r.account = a.no;
        r.comment = c.get("CustComment");
        dropDraft(c, r.customer, "19");
        String ref = submit(c, r, "Submitted");
        return c.cf("00", "Success", Call.enc("ReferenceNumber", ref));
    }

    /** GetFileList: a service's documents as FileInfo rows. */
    static String fileListSoap(Call c) {
        if (!session(c)) return c.cf("02", "Session expired");
        StringBuilder xml = new StringBuilder();
        for (Map<String, String> d : documents(c, c.get("serviceId"), c.get("accountClass"))) {
            xml.append(Call.wrap("FileInfo", fileTags(d)));
        }
        return c.cf("00", "Success", xml.toString());
    }

    /** A document's tags in a FileInfo / FileInformation row. */
    static String fileTags(Map<String, String> d) {
        return Call.enc("DocId", d.get("id")) + Call.enc("DocLabelEn", d.get("en")) + Call.enc("DocLabelAr", d.get("ar"))
                + Call.enc("DocSize", d.get("size")) + Call.enc("DispOrder", "1") + Call.enc("IssMandatory", "1") + Call.enc("OtDocType", "2");
    }

    /** Removes an uploaded document (or its new copy) from a request. */
    static String deleteFile(Call c) {
        if (!session(c)) return c.cf("02", "Session expired");
        Store.Request r = find(c, c.get("tempReferenceNum"));
        if (r == null) return c.cf("01", "No such request");
        boolean gone = r.fields.remove("new" + c.get("docId")) != null || r.fields.remove("doc" + c.get("docId")) != null;
        return gone ? c.cf("00", "Deleted") : c.cf("01", "No such document");
    }

    // ---- meter shifting ----

    /** The customer's account (by account or premise number) whose meter moves; opens the request (tempReferenceNum "MS-n"). */
    static String meterShiftingPremise(Call c) {
        if (!session(c)) return c.cf("02", "Session expired");
        Store.Customer cu = c.db().customer(c.get("CustId"));
        Store.Account a = null;
        for (Store.Partner p : c.db().partnersOf(cu == null ? "" : cu.id)) {
            for (Store.Account x : c.db().accountsOf(p.bp)) {
                if ((x.no.equals(c.get("PremiseNumber")) || x.premise.equals(c.get("PremiseNumber"))) && x.moveOut.isEmpty()) a = x;
            }
        }
        if (a == null) return c.cf("01", "No account of yours with this number");
        for (Store.Request r : c.db().requests) {
            if (open(r, "Service18") && a.no.equals(r.account)) return c.cf("04", "A meter shifting request is already open for this account");
        }
        Store.Request r = newService(c, "18", "MS-", cu.id, a.no);
        return c.cf("00", "Success", Call.enc("ConnectionObject", "CO" + a.premise), Call.enc("CustomerAddress", a.address),
                Call.enc("CustomerRegion", a.region), Call.enc("MeterType", "01"), Call.enc("IdNumber", cu.idNo), Call.enc("Mobile", cu.mobile),
                Call.enc("Email", cu.email), Call.enc("BusinessPartner", a.bp), Call.enc("AccountNumber", a.no),
                Call.enc("CustomerName", cu.firstName + " " + cu.lastName), Call.enc("tempReferenceNum", r.ref));
    }

    /** The meter's move (service, reason) with its documents; a move outside the premise is free, a new location waits for its fee. */
    static String meterShiftingSubmit(Call c) {
        if (!session(c)) return c.cf("02", "Session expired");
        Store.Request r = find(c, c.get("TempRefNo"));
        if (r == null || !"Temp".equals(r.status) || !r.account.equals(c.get("AccountNumber"))) return c.cf("01", "No such request");
        if (!missing(r).isEmpty()) return c.cf("03", "Please upload all the documents");
        r.fields.putAll(c.f);
        r.status = "InsideToOutSide".equals(c.get("Reason")) ? "Submitted" : "Payment pending";
        r.date = today();
        return c.cf("00", "Success", Call.enc("ReferenceNumber", r.ref));
    }

    // ---- rate category change ----

    /** The customer's active accounts, under all their partners. */
    static List<Store.Account> accountsOfCustomer(Call c, String customer) {
        List<Store.Account> list = new ArrayList<>();
        for (Store.Partner p : c.db().partnersOf(customer)) {
            for (Store.Account a : c.db().accountsOf(p.bp)) {
                if (a.moveOut.isEmpty()) list.add(a);
            }
        }
        return list;
    }

    /** Opens a rate category change: the customer's accounts, the categories one can ask for, and the temporary reference. */
    static String rateCategoryAccounts(Call c) {
        if (!session(c)) return c.fail("02", "Session expired");
        List<Map<String, String>> accounts = new ArrayList<>();
        for (Store.Account a : accountsOfCustomer(c, c.get("CustId"))) accounts.add(row("AccountNumber", a.no));
        if (accounts.isEmpty()) return c.fail("01", "No active accounts found");
        List<Map<String, String>> classes = new ArrayList<>();
        boolean ar = "2".equals(c.get("Language"));
        for (Map<String, String> m : c.db().lookup("rateCategories")) classes.add(row("ClassCode", m.get("id"), "ClassName", m.get(ar ? "ar" : "en")));
        Map<String, Object> m = reply("00", "Success");
        m.put("TEMPREFNO", newService(c, "13", "", c.get("CustId"), "").ref);
        m.put("AccountInfo", accounts);
        m.put("ExistingClass", classes);
        return c.json(m);
    }

    /** An account's premise, region and current category for the change. */
    static String rateCategoryAccount(Call c) {
        if (!session(c)) return c.fail("02", "Session expired");
        Store.Request r = find(c, c.get("temporaryRefNo"));
        Store.Account a = c.db().account(c.get("AccountNumber"));
        if (r == null || a == null || !accountsOfCustomer(c, c.get("CustId")).contains(a)) return c.fail("01", "No such account");
        for (Store.Request x : c.db().requests) {
            if (open(x, "Service13") && a.no.equals(x.account)) return c.fail("04", "A rate category change is already open for this account");
        }
        r.account = a.no;
        Map<String, Object> m = reply("00", "Success");
        m.put("ACCOUNTNUMBER", a.no);
        m.put("PREMISEID", a.premise);
        m.put("REGION", a.region);
        m.put("TENANTOWNERFLAG", "0");
        m.put("CURRECTACCCLASS", a.cls);
        m.put("ACCCLASSDESC", "2".equals(c.get("Language")) ? a.classAr : a.classEn);
        return c.json(m);
    }

    /** Submits the change of an account to another category from a date; replies its reference (REFNUM). */
    static String rateCategorySubmit(Call c) {
        if (!session(c)) return c.fail("02", "Session expired");
        Store.Request r = find(c, c.get("TempRefNo"));
        if (r == null || !"Temp".equals(r.status) || !r.account.equals(c.get("AccountNumber"))) return c.fail("01", "No such request");
        if (item("rateCategories", "id", c.get("RequestingCategory"), c) == null
                || c.get("RequestingCategory").equals(c.get("CurrentCategoryId"))) return c.fail("03", "Please choose a category other than the current one");
        if (!missing(r).isEmpty()) return c.fail("03", "Please upload all the documents");
        r.fields.putAll(c.f);
        dropDraft(c, r.customer, "13");
        Map<String, Object> m = reply("00", "Success");
        m.put("REFNUM", submit(c, r, "Submitted"));
        return c.json(m);
    }

    /** A rejected rate category change of the customer, with its documents. */
    static String rateCategoryRejected(Call c) {
        if (!session(c)) return c.cf("02", "Session expired");
        Store.Request r = find(c, c.get("AppRefNumber"));
        if (r == null || !"Service13".equals(r.type) || !"Rejected".equals(r.status) || !r.customer.equals(c.get("CustId"))) {
            return c.cf("01", "No rejected request");
        }
        Map<String, String> f = r.fields;
        Store.Account a = c.db().account(r.account);
        Map<String, String> want = item("rateCategories", "id", String.valueOf(f.get("RequestingCategory")), c);
        return c.cf("00", "Success", Call.enc("ReferenceNumber", r.ref), Call.enc("TempReferenceNumber", f.get("TempRefNo")),
                Call.enc("PremiseNumber", a.premise), Call.enc("AccountNumber", a.no), Call.enc("CurrentCategory", a.cls),
                Call.enc("CurrentCategoryDesc", a.classEn), Call.enc("RequestingCategory", f.get("RequestingCategory")),
                Call.enc("RequestingCategoryDesc", want == null ? "" : want.get("en")), Call.enc("EffectiveDate", effective(f.get("startDate"))),
                Call.enc("CurrectAccClass", a.cls), Call.enc("TenantOwnerFlag", "0"), rejectedFiles(c, r, "2", "1"));
    }

    /** The start date the app sent (dd-MM-yyyy) as the back office gives it (yyyy-MM-dd HH:mm:ss.S). */
    static String effective(String dmy) {
        String[] d = String.valueOf(dmy).split("-");
        return d.length == 3 ? d[2] + "-" + d[1] + "-" + d[0] + " 00:00:00.0" : "";
    }

    static String rateCategoryResubmit(Call c) {
        if (!session(c)) return c.cf("02", "Session expired");
        Store.Request r = find(c, c.get("permReferenceNum"));
        if (r == null || !"Service13".equals(r.type) || !"Rejected".equals(r.status)) return c.cf("01", "No rejected request");
        return resubmitRejected(c, r);
    }

    // ---- move-out: clearance certificate ----

    /** Sends the customer the code the app made (valOTP) by SMS, for a request type (CC: clearance). */
    static String sendCode(Call c) {
        if (!session(c)) return c.cf("02", "Session expired");
        Store.Customer cu = c.db().customer(c.get("valCustID"));
        if (cu == null || cu.mobile.isEmpty()) return c.cf("01", "No mobile number for this customer");
        if (!c.get("valOTP").matches("\\d{4,6}")) return c.cf("03", "Invalid code");
        Outbox.send(cu.mobile, "Your verification code is " + c.get("valOTP"));
        return c.cf("00", "The code was sent to " + cu.mobile);
    }

    /** A UAE IBAN: AE, two check digits and 19 digits, whose ISO 7064 remainder is 1. */
    static boolean iban(String iban) {
        String s = iban.replace(" ", "").toUpperCase();
        if (!s.matches("AE\\d{21}")) return false;
        StringBuilder digits = new StringBuilder();
        for (char ch : (s.substring(4) + s.substring(0, 4)).toCharArray()) digits.append(Character.getNumericValue(ch));
        return new BigInteger(digits.toString()).mod(BigInteger.valueOf(97)).intValue() == 1;
    }

    static String validateIban(Call c) {
        if (!session(c)) return c.fail("02", "Session expired");
        return iban(c.get("IBANNUM")) ? c.json(reply("00", "The IBAN is valid")) : c.fail("01", "The IBAN is not valid");
    }

    /** Moves out of an account: the deposit goes back in cash, to an IBAN or to another account; replies the reference (RESMSG). */
    static String clearance(Call c) {
        if (!session(c)) return c.fail("02", "Session expired");
        Store.Account a = c.db().account(c.get("valCustAccNo"));
        if (a == null || !a.bp.equals(c.get("valBusinessPartner")) || !a.moveOut.isEmpty()) return c.fail("01", "No active account of yours with this number");
        switch (c.get("valCollType")) {
            case "CASH": break;
            case "BANKTRANS":
                if (!iban(c.get("valIBANNO")) || c.get("valCUSTNAME").isEmpty()) return c.fail("03", "The IBAN is not valid");
                break;
            case "ACCNTTRANS":
                Store.Account to = c.db().account(c.get("valToCustAccNo"));
                if (to == null || to == a || !to.bp.equals(a.bp)) return c.fail("03", "Please choose another account of yours");
                break;
            default: return c.fail("03", "Please choose how the deposit is refunded");
        }
        Store.Request r = newRequest(c, "MoveOut", c.get("valCustId"));
        r.account = a.no;
        r.fields.putAll(c.f);
        r.status = "Submitted";
        dropDraft(c, r.customer, "24");
        return c.json(reply("00", "Your move-out request " + r.ref + " is registered. <br>The clearance certificate follows once the final bill is settled."));
    }

    /** The partner's move-out requests (ReqType Z4) with their status: 1 in process, 2 completed, 3 final bill, 4 cancelled (SAP GetReqFollowUp; none: 03). */
    static String clearanceFollowup(Call c) {
        StringBuilder xml = new StringBuilder();
        for (Store.Request r : c.db().requests) {
            Store.Account a = c.db().account(r.account == null ? "" : r.account);
            if ("MoveOut".equals(r.type) && a != null && a.bp.equals(c.get("BusinessPartner")) && !"Temp".equals(r.status)) {
                String[] ymd = r.date.split("-");
                int status = Arrays.asList("Completed", "Final bill", "Cancelled").indexOf(r.status) + 2;
                xml.append(Call.wrap("RequestStatus", Call.tag("CompletedOn", "Completed".equals(r.status) ? r.fields.get("CloseDate") : ""),
                        Call.tag("RequestNo", r.ref), Call.tag("AppliedOn", ymd[2] + "/" + ymd[1] + "/" + ymd[0] + " 00:00:00"),
                        Call.tag("ReqDesc", "Move out"), Call.tag("ReqStatus", String.valueOf(status)), Call.tag("CANo", r.account)));
            }
        }
        if (xml.length() == 0) return c.fail("03", "No records found");
        return c.soap(xml + Call.tag("ResponseCode", "00") + Call.tag("ResponseMessage", "Success"));
    }
}
