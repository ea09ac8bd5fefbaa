// Stand-in for the wedding platform's backend server: the home page's merchant activities (identity tabs,
// cover lists, a merchant's activity list) and the merchant pages. See StubServer.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import static stubserver.StubServer.*;

public class AdRoutes {
    public static void register(StubServer s) {
        // the identities that have an activity tab, with their names and top images
        s.route("HQOAApi/GetFacilitatorActivityIdentityList", (b, c) -> {
            JsonArray a = new JsonArray();
            for (JsonObject t : s.table("adIdentities")) {
                JsonObject ident = s.first("identities", "OccupationID", str(t, "IdentityId"));
                JsonObject o = pick(t, "IdentityId", "TopImg");
                o.addProperty("Name", ident == null ? "" : str(ident, "OccupationName"));
                a.add(o);
            }
            JsonObject r = ok("获取成功");
            r.add("Data", a);
            return r;
        });
        // the activity covers of one identity's merchants, newest first, paged
        s.route("HQOAApi/GetFacilitatorActivityCoverMapList", (b, c) -> {
            require(b, "Id");
            if (s.first("adIdentities", "IdentityId", str(b, "Id")) == null) return fail("300", "没有这个商家类别");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : s.find("merchants", "IdentityId", str(b, "Id")))
                for (JsonObject act : s.find("activities", "FacilitatorId", str(m, "FacilitatorId"))) {
                    JsonObject o = pick(act, "Id", "CreateTime", "CoverMap", "FacilitatorId");
                    o.add("UserId", m.get("UserId"));
                    o.add("HeadImg", m.get("HeadImg"));
                    o.add("FacilitatorName", m.get("Name"));
                    rows.add(o);
                }
            return paged(rows, b, "Id", "CreateTime", "HeadImg", "UserId", "FacilitatorId", "FacilitatorName", "CoverMap");
        });
        // one merchant's activities, newest first, paged
        s.route("HQOAApi/GetFacilitatorActivityList", (b, c) -> {
            require(b, "Id");
            if (s.first("merchants", "FacilitatorId", str(b, "Id")) == null) return fail("300", "商家不存在");
            return paged(s.find("activities", "FacilitatorId", str(b, "Id")), b, "Title", "CoverMap", "CreateTime");
        });
        // the merchant pages: hotel, wedding car, other merchants; each names the id its own way
        s.route("HQOAApi/GetHotelInfo", merchant(s, "Id"));
        s.route("HQOAApi/GetCarInfo", merchant(s, "FacilitatorId"));
        s.route("HQOAApi/GetCorpInfo", merchant(s, "FacilitatorID"));
    }

    private static JsonObject paged(List<JsonObject> rows, JsonObject b, String... fields) {
        rows = new ArrayList<>(rows);
        rows.sort((x, y) -> str(y, "CreateTime").compareTo(str(x, "CreateTime")));
        Page p = page(rows, b);
        JsonObject r = ok("获取成功");
        r.add("Data", picks(p.rows(), fields));
        r.addProperty("TotalCount", p.total());
        return r;
    }

    private static Route merchant(StubServer s, String field) {
        return (b, c) -> {
            require(b, field);
            JsonObject m = s.first("merchants", "FacilitatorId", str(b, field));
            if (m == null) return fail("300", "商家不存在");
            JsonObject r = pick(m, "Name", "HeadImg", "Address", "Phone");
            r.add("Message", ok("获取成功").get("Message"));
            return r;
        };
    }
}
