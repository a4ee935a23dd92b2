/*
 * Backend stand-in: lookups and content: the news web service (news, news item, home banners,
 * contact list) and its images, drop-down values and service-centre locations, the customer survey (quiz), the
 * customer pulse survey's token and the language the settings store for a customer.
 */
package backend;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

final class Lookups {

    static void register() {
        Backend.on("GetNews", Lookups::news);
        Backend.on("GetNewsItem", Lookups::newsItem);
        Backend.on("GetHomeBanners", Lookups::banners);
        Backend.on("path:/AppWebservices/img/", Lookups::image);
        Backend.on("GetContactList", Lookups::contacts);
        Backend.on("MobileCordinateRequest", Lookups::locations);
        Backend.on("CustSurveyRequest", Lookups::surveyQuestions);
        Backend.on("CustSurveyAdd", Lookups::surveyAnswers);
        Backend.on("pulseTokenReq", Lookups::pulseToken);
        Backend.on("UpdateLanguageRequest", Lookups::language);
    }

    private static String expired(Call c) {
        return c.db().validToken(c.get("valSecToken")) ? null : c.cf("02", "Session expired");
    }

    /** Offices (TPayType 1) or payment points (2, 3) of one region, or of all when TFromRegion is "0" (LocationList). */
    static String locations(Call c) {
        if (expired(c) != null) return expired(c);
        StringBuilder xml = new StringBuilder();
        for (Map<String, String> p : c.db().lookup("centres")) {
            if (!p.get("type").equals(c.get("TPayType")) || !(c.get("TFromRegion").equals("0") || p.get("region").equals(c.get("TFromRegion")))) continue;
            StringBuilder fields = new StringBuilder();
            for (String k : new String[]{"MainArea1", "MainArea2", "SubArea1", "SubArea2", "EmailAdd", "PhoneNumber", "Latitude", "Longitude"}) {
                fields.append(p.get(k).isEmpty() ? Call.tag(k, "") : Call.enc(k, p.get(k)));
            }
            xml.append(Call.wrap("Entity", fields.toString()));
        }
        return c.cf("00", "Success", xml.toString());
    }

    /** The survey's questions with their options and right answers, encrypted (QuizListModel). */
    static String surveyQuestions(Call c) {
        if (expired(c) != null) return expired(c);
        StringBuilder xml = new StringBuilder();
        for (Map<String, String> q : c.db().lookup("surveyQuestions")) {
            StringBuilder fields = new StringBuilder();
            for (Map.Entry<String, String> e : q.entrySet()) fields.append(Call.enc(e.getKey(), e.getValue()));
            xml.append(Call.wrap("QuestionInfo", fields.toString()));
        }
        return c.cf("00", "Success", xml.toString());
    }

    /** Records a customer's answers (question ids and answers joined by "|") as a survey request; the survey that waited for them is done. */
    static String surveyAnswers(Call c) {
        if (expired(c) != null) return expired(c);
        Store db = c.db();
        if (db.customer(c.get("valUserID")) == null) return c.cf("01", "Unknown customer");
        String[] ids = c.get("valQSTID").split("\\|"), answers = c.get("valAnswer").split("\\|");
        if (ids.length != answers.length) return c.cf("01", "Please answer all questions");
        for (Store.Request o : db.requests) {
            if ("Survey".equals(o.type) && "Open".equals(o.status) && o.customer.equals(c.get("valUserID"))) o.status = "Completed";
        }
        Store.Request r = new Store.Request();
        r.ref = db.newRef();
        r.type = "Survey";
        r.status = "Completed";
        r.customer = c.get("valUserID");
        r.account = "";
        r.date = java.time.LocalDate.now().toString();
        r.comment = c.get("valQSTID") + "=" + c.get("valAnswer");
        db.requests.add(r);
        return c.cf("00", "Success");
    }

    /** The settings' language: the customer's preferred language, 1 English, 2 Arabic. */
    static String language(Call c) {
        if (expired(c) != null) return expired(c);
        Store.Customer u = c.db().customer(c.get("valCustID"));
        if (u == null) return c.cf("01", "Unknown customer");
        u.lang = "2".equals(c.get("valCustESPLang")) ? "ar" : "en";
        return c.cf("00", "Success");
    }

    /** A new token that opens the customer pulse survey page (for the customer and request the app names). */
    static String pulseToken(Call c) {
        if (expired(c) != null) return expired(c);
        return c.cf("00", "Success", Call.enc("pulseTokenVal", java.util.UUID.randomUUID()));
    }

    /** The news web service answers only the app's key. */
    private static boolean denied(Call c) {
        return !c.get("authKey").equals(c.db().settings.get("newsAuthKey"));
    }

    /** The news list, newest first, in the asked language (NewsList). */
    static String news(Call c) {
        if (denied(c)) return c.fail("01", "Not authorised");
        List<Map<String, String>> items = new ArrayList<>(c.db().lookup("news"));
        items.sort(Comparator.comparing((Map<String, String> n) -> n.get("newsDate")).reversed());
        StringBuilder list = new StringBuilder();
        for (Map<String, String> n : items) {
            list.append(Call.wrap("NewsModel", newsFields(n, c.get("language"), false)));
        }
        return c.soap(Call.wrap("GetNewsResult", Call.wrap("News", list.toString()),
                Call.tag("RespCode", "0"), Call.tag("RespMsg", "Success")));
    }

    /** One news item with its text (NewsDetail). */
    static String newsItem(Call c) {
        if (denied(c)) return c.fail("01", "Not authorised");
        for (Map<String, String> n : c.db().lookup("news")) {
            if (n.get("newsID").equals(c.get("newsID"))) {
                return c.soap(Call.wrap("GetNewsItemResult",
                        Call.wrap("News", Call.wrap("NewsModel", newsFields(n, c.get("language"), true))),
                        Call.tag("RespCode", "0"), Call.tag("RespMsg", "Success")));
            }
        }
        return c.fail("01", "No news item " + c.get("newsID"));
    }

    private static String newsFields(Map<String, String> n, String language, boolean content) {
        String lang = "Ar".equals(language) ? "Ar" : "En";
        return Call.tag("title", n.get("title" + lang)) + Call.tag("newsID", n.get("newsID"))
                + Call.tag("newsDate", n.get("newsDate")) + Call.tag("thumbnailURL", n.get("thumbnailURL"))
                + (content ? Call.tag("newsContent", n.get("content" + lang)) : "");
    }

    /** The home banners, both languages (Banners). */
    static String banners(Call c) {
        if (denied(c)) return c.fail("01", "Not authorised");
        return c.soap(Call.wrap("GetHomeBannersResult", Call.wrap("HomeBanners", items(c, "banners", "HomebannerModel")),
                Call.tag("ResponseCode", "0"), Call.tag("ResponseMessage", "Success")));
    }

    /** A news thumbnail or home banner that the store names (/AppWebservices/img/...): a plain PNG. */
    static String image(Call c) throws IOException {
        String path = c.ex.getRequestURI().getPath();
        boolean named = false;
        for (String list : new String[]{"news", "banners"}) {
            for (Map<String, String> item : c.db().lookup(list)) named |= item.values().stream().anyMatch(v -> v.endsWith(path));
        }
        if (!named) return c.fail("04", "Not found");
        BufferedImage image = new BufferedImage(120, 80, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 120 * 80; i++) image.setRGB(i % 120, i / 120, 0xD8E4C8);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        c.type = "image/png";
        return new String(png.toByteArray(), StandardCharsets.ISO_8859_1);
    }

    /** The offices with their addresses, numbers and coordinates (ContactList). */
    static String contacts(Call c) {
        if (denied(c)) return c.fail("01", "Not authorised");
        return c.soap(Call.wrap("GetContactListResult", Call.tag("ResponseCode", "0"), Call.tag("ResponseMessage", "Success"),
                Call.wrap("ContactLists", items(c, "contacts", "ContactInfo"))));
    }

    /** Each item of a lookup as an element whose children are the item's fields. */
    static String items(Call c, String lookup, String element) {
        StringBuilder xml = new StringBuilder();
        for (Map<String, String> item : c.db().lookup(lookup)) {
            StringBuilder fields = new StringBuilder();
            for (Map.Entry<String, String> e : item.entrySet()) fields.append(Call.tag(e.getKey(), e.getValue()));
            xml.append(Call.wrap(element, fields.toString()));
        }
        return xml.toString();
    }
}
