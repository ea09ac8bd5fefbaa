// Stand-in for the wedding platform's backend server: the merchant's own pages under "mine": my cases (list, add,
// edit, delete), the photo audit (list, reject), my coupons, the schedule calendar and a wedding plan. See StubServer.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import static stubserver.StubServer.*;

public class MeRoutes {
    public static void register(StubServer s) {
        // a facilitator's cases, newest first, with the cover's URL
        s.route("HQOAApi/GetCaseInfoList", (b, c) -> {
            facilitator(s, b);
            List<JsonObject> rows = new ArrayList<>(s.find("cases", "FacilitatorId", str(b, "FacilitatorId")));
            Collections.reverse(rows);
            JsonArray data = picks(rows, "CaseID", "LogTitle", "LogContent", "VIDeos");
            for (int i = 0; i < rows.size(); i++) data.get(i).getAsJsonObject().addProperty("FaceUrl", c.fileUrl(str(rows.get(i), "Face")));
            JsonObject r = ok("获取成功");
            r.add("Data", data);
            return r;
        });
        // an image case (Pics: comma-joined file ids) or a video case (VIDeos: the video's file id)
        s.route("HQOAApi/AddCaseInfoInfo", (b, c) -> {
            checkCase(s, b);
            s.insert("cases", "CaseID", false, pick(b, "FacilitatorId", "Face", "LogTitle", "LogContent", "Pics", "VIDeos"));
            return ok("添加成功");
        });
        s.route("HQOAApi/UpCaseInfoInfo", (b, c) -> {
            require(b, "CaseID");
            checkCase(s, b);
            JsonObject row = ownCase(s, b);
            for (String f : new String[]{"Face", "LogTitle", "LogContent", "Pics", "VIDeos"}) row.addProperty(f, str(b, f));
            return ok("修改成功");
        });
        s.route("HQOAApi/DelCaseInfo", (b, c) -> {
            require(b, "FacilitatorId", "CaseID");
            s.table("cases").remove(ownCase(s, b));
            return ok("删除成功");
        });
        // photos waiting for the facilitator's audit; Status 0 waiting, 1 passed, 2 rejected
        s.route("HQOAApi/GetPhotoList", (b, c) -> {
            facilitator(s, b);
            List<JsonObject> rows = s.find("photos", "FacilitatorId", str(b, "FacilitatorId"));
            JsonArray data = picks(rows, "Id", "Status");
            for (int i = 0; i < rows.size(); i++) data.get(i).getAsJsonObject().addProperty("FileUrl", c.fileUrl(str(rows.get(i), "File")));
            JsonObject r = ok("获取成功");
            r.add("Data", data);
            return r;
        });
        s.route("HQOAApi/RefusePhoto", (b, c) -> {
            require(b, "ID", "Reason");
            JsonObject photo = s.first("photos", "Id", str(b, "ID"));
            if (photo == null) return fail("300", "照片不存在");
            photo.addProperty("Status", 2);
            photo.addProperty("Reason", str(b, "Reason"));
            return ok("已驳回");
        });
        s.route("HQOAApi/GetUserCouponList", (b, c) -> {
            require(b, "UserId");
            if (s.first("users", "UserId", str(b, "UserId")) == null) return fail("300", "用户不存在");
            JsonObject r = ok("获取成功");
            r.add("Data", picks(s.find("coupons", "UserId", str(b, "UserId")), "Money", "ConditionMoney", "ExpirTtime"));
            return r;
        });
        // the facilitator's schedules grouped by day (ScheduleTime yyyy-MM-dd), each day listing its ScheduleIDs
        s.route("HQOAApi/GetScheduleList", (b, c) -> {
            facilitator(s, b);
            Map<String, JsonArray> days = new TreeMap<>();
            for (JsonObject row : s.find("schedules", "FacilitatorId", str(b, "FacilitatorId")))
                days.computeIfAbsent(str(row, "ScheduleTime"), k -> new JsonArray()).add(pick(row, "ScheduleID"));
            JsonArray data = new JsonArray();
            for (Map.Entry<String, JsonArray> day : days.entrySet()) {
                JsonObject o = new JsonObject();
                o.addProperty("ScheduleTime", day.getKey());
                o.add("Data", day.getValue());
                data.add(o);
            }
            JsonObject r = ok("获取成功");
            r.add("Data", data);
            return r;
        });
        s.route("HQOAApi/GetPlanInfo", (b, c) -> {
            JsonObject r = pick(schedule(s, b), "Groom", "Bride", "RummeryName", "BanquetHallName", "RummeryAddress", "ScheduleID");
            r.add("Message", ok("获取成功").get("Message"));
            return r;
        });
        // the plan's contacts (SuppOrderData) and its cars (DriverData)
        s.route("HQOAApi/GetPlanFlow", (b, c) -> {
            String id = str(schedule(s, b), "ScheduleID");
            JsonObject r = ok("获取成功");
            r.add("SuppOrderData", picks(s.find("planPeople", "ScheduleID", id), "TrueName", "Logo", "SuppCorpName", "Phone", "Profession", "ProfessionName"));
            r.add("DriverData", picks(s.find("planCars", "ScheduleID", id), "Name", "Color", "ct"));
            return r;
        });
    }

    /** The request's FacilitatorId must name a merchant account. */
    private static void facilitator(StubServer s, JsonObject b) {
        require(b, "FacilitatorId");
        if (s.first("users", "FacilitatorId", str(b, "FacilitatorId")) == null) throw new Halt(fail("300", "商家不存在"));
    }

    /** A case needs its texts, a cover and either images or a video. */
    private static void checkCase(StubServer s, JsonObject b) {
        facilitator(s, b);
        require(b, "LogTitle", "LogContent", "Face");
        if (str(b, "Pics").isEmpty() && str(b, "VIDeos").isEmpty()) throw new Halt(fail("400", "缺少Pics"));
    }

    private static JsonObject ownCase(StubServer s, JsonObject b) {
        for (JsonObject row : s.find("cases", "CaseID", str(b, "CaseID")))
            if (str(row, "FacilitatorId").equalsIgnoreCase(str(b, "FacilitatorId"))) return row;
        throw new Halt(fail("300", "案例不存在"));
    }

    private static JsonObject schedule(StubServer s, JsonObject b) {
        require(b, "Id");
        JsonObject row = s.first("schedules", "ScheduleID", str(b, "Id"));
        if (row == null) throw new Halt(fail("300", "安排不存在"));
        return row;
    }
}
