// Stand-in for the wedding platform's backend server: the discover page's articles (categories, the paged
// article list, each article's web page) and the fixed web pages (the agreement). See StubServer.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import static stubserver.StubServer.*;

public class MessageRoutes {
    public static void register(StubServer s) {
        // the article categories
        s.route("HQOAApi/GetWeddingInformationList", (b, c) -> {
            JsonObject r = ok("获取成功");
            r.add("Data", picks(s.table("informationTypes"), "WeddingInformationID", "Title"));
            return r;
        });
        // the articles, newest first, paged; WeddingInformationID keeps one category's (empty: all)
        s.route("HQOAApi/GetInformationArticleList", (b, c) -> {
            String type = str(b, "WeddingInformationID");
            if (!type.isEmpty() && s.first("informationTypes", "WeddingInformationID", type) == null)
                return fail("300", "没有这个资讯分类");
            List<JsonObject> rows = new ArrayList<>(type.isEmpty() ? s.table("articles") : s.find("articles", "WeddingInformationID", type));
            rows.sort((x, y) -> str(y, "CreateTime").compareTo(str(x, "CreateTime")));
            Page p = page(rows, b);
            JsonArray data = new JsonArray();
            for (JsonObject a : p.rows()) {
                JsonObject o = pick(a, "InformationArticleID", "Title", "ShowImg");
                o.addProperty("WeddingInformationTitle", str(s.first("informationTypes", "WeddingInformationID", str(a, "WeddingInformationID")), "Title"));
                data.add(o);
            }
            JsonObject r = ok("获取成功");
            r.addProperty("TotalCount", p.total());
            r.add("Data", data);
            return r;
        });
        // an article's page
        s.route("Information/Index", (b, c) -> {
            require(b, "InformationArticleID");
            JsonObject a = s.first("articles", "InformationArticleID", str(b, "InformationArticleID"));
            if (a == null) return fail("300", "没有这篇文章");
            return html(str(a, "Title"), str(a, "Content"));
        });
        // the fixed pages, each at its Path
        for (JsonObject p : s.table("webPages")) s.route(str(p, "Path"), (b, c) -> html(str(p, "Title"), str(p, "Content")));
    }

    static Html html(String title, String content) {
        return new Html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3><p>" + content + "</p></body></html>");
    }
}
