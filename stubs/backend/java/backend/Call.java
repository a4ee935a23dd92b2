/*
 * Backend stand-in: one call to the stand-in as the dispatcher parsed it (its key, its fields) and
 * the reply shapes that the app's parsers read.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

final class Call {

    /** The handler key: "TOKENRequest", "sap:GetAccountListRequest", "topaz:GetComplaintStatus",
     *  "rest:GetOmniDataReq", "cupola:getRegions", "upload:FileUpload.cfm", "path:/RESTAdapter/GetAccSum". */
    final String key;
    /** The operation: the key without its transport prefix. */
    final String op;
    /** The request's fields by (local) name, decrypted where they were sent encrypted. */
    final Map<String, String> f = new LinkedHashMap<>();
    /** Multipart file parts by part name (their file names are in f). */
    final Map<String, byte[]> files = new LinkedHashMap<>();
    final String body;
    final HttpExchange ex;
    /** For wrapped SAP / Topaz calls: the target URL the app named (valSAPUrl, decrypted). */
    String url = "";
    /** The reply's content type. */
    String type;

    Call(HttpExchange ex, String key, String body, String type) {
        this.ex = ex;
        this.key = key;
        this.op = key.substring(key.indexOf(':') + 1);
        this.body = body;
        this.type = type;
    }

    String get(String name) {
        String v = f.get(name);
        return v == null ? "" : v;
    }

    String header(String name) {
        String v = ex.getRequestHeaders().getFirst(name);
        return v == null ? "" : v;
    }

    Store db() {
        return Store.db;
    }

    /** Parses the HTTP request into a call, by transport. */
    static Call of(HttpExchange ex, byte[] raw) throws Exception {
        String path = ex.getRequestURI().getPath();
        String last = path.substring(path.lastIndexOf('/') + 1);
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String text = new String(raw, StandardCharsets.UTF_8);
        if (path.startsWith("/rest/CUSTMOB/")) return json(ex, "rest:" + last, text, "application/json");
        if (path.startsWith("/emservice/tickets/")) return json(ex, "cupola:" + last, text, "application/json");
        if (ct.startsWith("multipart/form-data")) return multipart(ex, "upload:" + last, raw, ct);
        if (ct.contains("xml") && !text.isEmpty()) return soap(ex, "", text);
        if (ct.contains("json")) return json(ex, "path:" + path, text, "application/json");
        return new Call(ex, "path:" + path, text, "application/json");
    }

    /** A SOAP call: the key is the body's first element's local name; every leaf element is a field. */
    static Call soap(HttpExchange ex, String prefix, String xml) throws Exception {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        dbf.setNamespaceAware(true);
        Element root = dbf.newDocumentBuilder()
                .parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))).getDocumentElement();
        Element op = root;
        NodeList bodies = root.getElementsByTagNameNS("*", "Body");
        if (bodies.getLength() > 0) op = firstChild((Element) bodies.item(0));
        Call c = new Call(ex, prefix + op.getLocalName(), xml, "text/xml");
        NodeList all = op.getElementsByTagName("*");
        for (int i = 0; i < all.getLength(); i++) {
            Element e = (Element) all.item(i);
            if (firstChild(e) == null && !c.f.containsKey(e.getLocalName())) {
                c.f.put(e.getLocalName(), Crypto.dec(e.getTextContent()));
            }
        }
        return c;
    }

    private static Element firstChild(Element e) {
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) return (Element) n;
        }
        return null;
    }

    /** A JSON call: top-level values become fields (decrypted where they were sent encrypted). */
    static Call json(HttpExchange ex, String key, String text, String type) {
        Call c = new Call(ex, key, text, type);
        JsonElement j = text.trim().isEmpty() ? null : new JsonParser().parse(text);
        if (j != null && j.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : j.getAsJsonObject().entrySet()) {
                JsonElement v = e.getValue();
                c.f.put(e.getKey(), v.isJsonPrimitive() ? Crypto.dec(v.getAsString()) : v.toString());
            }
        }
        return c;
    }

    /** A multipart upload: text parts become fields, file parts go to files (their file names to f). */
    static Call multipart(HttpExchange ex, String key, byte[] raw, String ct) {
        Call c = new Call(ex, key, "", "text/plain");
        String boundary = "--" + ct.substring(ct.indexOf("boundary=") + 9).replace("\"", "");
        Pattern name = Pattern.compile("name=\"([^\"]*)\"(; filename=\"([^\"]*)\")?");
        for (String part : new String(raw, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
            int sep = part.indexOf("\r\n\r\n");
            Matcher m = name.matcher(sep < 0 ? "" : part.substring(0, sep));
            if (!m.find()) continue;
            byte[] data = part.substring(sep + 4, Math.max(sep + 4, part.length() - 2)).getBytes(StandardCharsets.ISO_8859_1);
            if (m.group(3) != null) {
                c.files.put(m.group(1), data);
                c.f.put(m.group(1), m.group(3));
            } else {
                c.f.put(m.group(1), Crypto.dec(new String(data, StandardCharsets.UTF_8)));
            }
        }
        return c;
    }

    // ---- replies ----

    /** The reply element's name: XRequest -> XResponse, else X + "Response". */
    String responseName() {
        return op.endsWith("Request") ? op.substring(0, op.length() - 7) + "Response" : op + "Response";
    }

    /** A ColdFusion reply: SuccessCode and SuccessMessage encrypted, then the given tags. */
    String cf(String code, String message, String... tags) {
        return soap(enc("SuccessCode", code) + enc("SuccessMessage", message) + String.join("", tags));
    }

    /** A SOAP envelope with the reply element (GetNewsResponse, GetAccountListResponse, ...) around the content. */
    String soap(String content) {
        String r = responseName();
        return "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\"><soapenv:Body>"
                + "<" + r + ">" + content + "</" + r + "></soapenv:Body></soapenv:Envelope>";
    }

    /** A REST reply: every string value is encrypted (RetrofitRequest decrypts them all). */
    String json(Object reply) {
        return encrypt(new Gson().toJsonTree(reply)).toString();
    }

    private static JsonElement encrypt(JsonElement e) {
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) return new Gson().toJsonTree(Crypto.enc(e.getAsString()));
        if (e.isJsonArray()) {
            for (int i = 0; i < e.getAsJsonArray().size(); i++) e.getAsJsonArray().set(i, encrypt(e.getAsJsonArray().get(i)));
        }
        if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            for (String k : o.keySet().toArray(new String[0])) o.add(k, encrypt(o.get(k)));
        }
        return e;
    }

    /** The failure reply in this call's transport (for SOAP: a plain ResponseCode / ResponseMessage,
     *  which SOAPRequest reads for direct, SAP and Topaz calls alike). */
    String fail(String code, String message) {
        if (key.startsWith("rest:")) return json(Map.of("RESCODE", code, "RESMSG", message));
        if (key.startsWith("cupola:")) return new Gson().toJson(Map.of("Status", code, "Result", message, "Data", List.of()));
        if (key.startsWith("upload:") || key.startsWith("path:")) return message;
        return soap(tag("ResponseCode", code) + tag("ResponseMessage", message));
    }

    /** A plain element; the value is escaped. */
    static String tag(String name, Object value) {
        return "<" + name + ">" + escape(String.valueOf(value == null ? "" : value)) + "</" + name + ">";
    }

    /** An element whose value is encrypted as the app's decryptFromAESString expects. */
    static String enc(String name, Object value) {
        return "<" + name + ">" + Crypto.enc(String.valueOf(value == null ? "" : value)) + "</" + name + ">";
    }

    /** An element around content that is already XML. */
    static String wrap(String name, String... content) {
        return "<" + name + ">" + String.join("", content) + "</" + name + ">";
    }

    static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
