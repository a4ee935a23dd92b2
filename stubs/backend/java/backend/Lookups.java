/*
 * Backend stand-in: lookups and content: the news web service (news, news item, home banners,
 * contact list), drop-down values and service-centre locations.
 */
package backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class Lookups {

    static void register() {
        Backend.on("GetNews", Lookups::news);
        Backend.on("GetNewsItem", Lookups::newsItem);
        Backend.on("GetHomeBanners", Lookups::banners);
        Backend.on("GetContactList", Lookups::contacts);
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
