// Stand-in for the wedding platform's backend server: the invite-for-rewards activity (invite code and counts,
// prizes, redeem codes, prize claims), delivery addresses and the people invited by phone. See StubServer.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import static stubserver.StubServer.*;

public class InviteRoutes {
    static final String[] PRIZE = {"ActivityPrizesID", "Grade", "CommodityName", "ShowImg", "Country", "CreateTime", "MarketPrice", "SignBill"};

    public static void register(StubServer s) {
        // the running activity with the user's invite code, invited couples and invited phones; Type 1 = the
        // invite page, 2 = a prize claim
        s.route("Corp/GetActivityInfo", (b, c) -> {
            require(b, "Type", "UserID");
            if (!str(b, "Type").equals("1") && !str(b, "Type").equals("2")) return fail("400", "Type只能是1或2");
            JsonObject u = user(s, str(b, "UserID")), r = ok("获取成功"), act = current(s);
            r.addProperty("ActivityID", num(act, "ActivityID", 0));
            r.addProperty("YQCode", str(s.first("inviteCodes", "UserID", str(u, "UserID")), "YQCode"));
            r.addProperty("WeddingNumber", weddings(s, u).size());
            r.addProperty("InvitedNumber", s.find("phoneInvites", "InviteID", str(u, "UserID")).size());
            return r;
        });
        s.route("Corp/GetActivityPrizesList", (b, c) -> {
            JsonObject r = ok("获取成功");
            r.add("Data", picks(page(s.find("prizes", "ActivityID", str(current(s), "ActivityID")), b).rows(), PRIZE));
            return r;
        });
        s.route("Corp/GetActivityPrizesInfo", (b, c) -> {
            require(b, "ActivityPrizesID");
            JsonObject prize = s.first("prizes", "ActivityPrizesID", str(b, "ActivityPrizesID")), r = ok("获取成功");
            if (prize == null) return fail("300", "奖品不存在");
            JsonArray data = new JsonArray();
            data.add(pick(prize, PRIZE));
            r.add("Data", data);
            return r;
        });
        // UserID "0" = an address of no one in particular
        s.route("Corp/AddDeliveryAddress", (b, c) -> {
            require(b, "Type", "UserID", "AreaID", "Address", "Consignee", "ConsigneePhone", "PostCode");
            if (!str(b, "UserID").equals("0")) user(s, str(b, "UserID"));
            JsonObject row = pick(b, "Type", "UserID", "AreaID", "Address", "Consignee", "ConsigneePhone", "PostCode"), r = ok("保存成功");
            row.addProperty("CreateTime", now());
            s.insert("deliveryAddresses", "DeliveryAddressID", true, row);
            r.addProperty("DeliveryAddressID", num(row, "DeliveryAddressID", 0));
            return r;
        });
        s.route("Corp/CheckRedeemCode", (b, c) -> {
            require(b, "RedeemCode");
            redeemCode(s, str(b, "RedeemCode"));
            return ok("兑换码有效");
        });
        // a claim with a redeem code uses up the code; without one, one claim per user and activity
        s.route("Corp/AddAcquiringPrizes", (b, c) -> {
            require(b, "Type", "UserID", "ActivityID", "DeliveryAddressID");
            JsonObject u = user(s, str(b, "UserID"));
            String uid = str(u, "UserID"), code = str(b, "RedeemCode");
            if (!str(current(s), "ActivityID").equals(str(b, "ActivityID"))) return fail("300", "活动不存在");
            JsonObject address = s.first("deliveryAddresses", "DeliveryAddressID", str(b, "DeliveryAddressID"));
            if (address == null || !str(address, "UserID").equals(uid)) return fail("300", "收货地址不存在");
            JsonObject claim = pick(b, "ActivityID", "DeliveryAddressID");
            if (!code.isEmpty()) {
                JsonObject row = redeemCode(s, code);
                row.addProperty("UserID", uid);
                claim.addProperty("RedeemCode", code);
                claim.add("ActivityPrizesID", row.get("ActivityPrizesID"));
            } else {
                for (JsonObject other : s.find("prizeClaims", "UserID", uid))
                    if (str(other, "ActivityID").equals(str(b, "ActivityID")) && str(other, "RedeemCode").isEmpty())
                        return fail("300", "您已领取过奖品");
            }
            claim.addProperty("UserID", uid);
            claim.addProperty("CreateTime", now());
            s.insert("prizeClaims", "ClaimID", true, claim);
            return ok("领取成功");
        });
        s.route("Corp/AddPhoneInvite", (b, c) -> {
            require(b, "InviteID", "BeinvitedName", "BeinvitedPhone");
            String uid = str(user(s, str(b, "InviteID")), "UserID");
            JsonObject row = pick(b, "BeinvitedName", "BeinvitedPhone");
            row.addProperty("InviteID", uid);
            row.addProperty("CreateTime", now());
            s.insert("phoneInvites", "PhoneInviteID", true, row);
            return ok("邀请成功");
        });
        // the people the user invited by phone, newest first
        s.route("Corp/GetPhoneInviteList", (b, c) -> {
            require(b, "InviteID");
            Page p = page(newestFirst(s.find("phoneInvites", "InviteID", str(user(s, str(b, "InviteID")), "UserID"))), b);
            JsonArray data = new JsonArray();
            for (JsonObject row : p.rows()) {
                JsonObject o = pick(row, "CreateTime");
                o.addProperty("UserNmae", str(row, "BeinvitedName"));
                o.addProperty("PhoneNo", str(row, "BeinvitedPhone"));
                data.add(o);
            }
            JsonObject r = ok("获取成功");
            r.addProperty("TotalCount", p.total());
            r.add("Data", data);
            return r;
        });
        // the couples the user invited (weddingInfos of ObjectTypes 1), newest first, grouped by day
        s.route("Corp/GetInviteWeddingList", (b, c) -> {
            require(b, "UserId");
            Page p = page(newestFirst(weddings(s, user(s, str(b, "UserId")))), b);
            Map<String, List<JsonObject>> days = new LinkedHashMap<>();
            for (JsonObject row : p.rows()) days.computeIfAbsent(str(row, "CreateTime").substring(0, 10), k -> new ArrayList<>()).add(row);
            JsonArray data = new JsonArray();
            for (Map.Entry<String, List<JsonObject>> day : days.entrySet()) {
                JsonObject o = new JsonObject();
                o.addProperty("Time", day.getKey());
                o.addProperty("TimeCount", day.getValue().size());
                o.add("Data", picks(day.getValue(), "GroomName", "GroomPhone", "BrideName", "BridePhone", "AreaID", "Address",
                        "WeddingDay", "Budget", "HotelName", "HotelAddress", "Remarks", "CreateTime"));
                data.add(o);
            }
            JsonObject r = ok("获取成功");
            r.addProperty("TotalCount", p.total());
            r.add("Data", data);
            return r;
        });
    }

    /** The user by numeric UserID or GUID UserId. */
    private static JsonObject user(StubServer s, String id) {
        JsonObject u = s.first("users", "UserID", id);
        if (u == null) u = s.first("users", "UserId", id);
        if (u == null) throw new Halt(fail("300", "用户不存在"));
        return u;
    }

    /** The activity that has not ended yet; "201" when none runs. */
    private static JsonObject current(StubServer s) {
        for (JsonObject a : s.table("prizeActivities")) if (str(a, "EndTime").compareTo(now()) > 0) return a;
        throw new Halt(fail("201", "活动已结束"));
    }

    private static JsonObject redeemCode(StubServer s, String code) {
        JsonObject row = s.first("redeemCodes", "RedeemCode", code);
        if (row == null) throw new Halt(fail("300", "兑换码不存在"));
        if (!str(row, "UserID").isEmpty()) throw new Halt(fail("300", "兑换码已使用"));
        return row;
    }

    private static List<JsonObject> weddings(StubServer s, JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : s.find("weddingInfos", "SubmittingID", str(u, "UserId"))) if (str(row, "ObjectTypes").equals("1")) out.add(row);
        return out;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        Collections.reverse(rows);
        return rows;
    }
}
