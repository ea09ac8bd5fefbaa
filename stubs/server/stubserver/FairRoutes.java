// Stand-in for the wedding platform's backend server: the purchase fair (areas, exhibitors, sponsor, ticket
// orders, my tickets), WeChat prepay (a plain stand-in for the billing service: an order is created and its
// prepay fields answered, nothing marks it paid), the collections (supplier pipeline) with the store and
// order-taker searches, and the pipeline orders. See StubServer.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import static stubserver.StubServer.*;

public class FairRoutes {
    static final String NO_STORE = "00000000-0000-0000-0000-000000000000";

    public static void register(StubServer s) {
        // the fair's pictures and the exhibitors' logos: one solid-colour PNG each, from the row's Color
        for (String t : new String[]{"fairImages", "fairExhibitors"})
            for (JsonObject r : s.table(t)) r.addProperty("FileId", s.putFile("img.png", png(str(r, "Color"))));

        // areas of the fair in the given state (1 = running), with the head and end pictures
        s.route("HQOAApi/GetActivityAreaList", (b, c) -> {
            JsonObject r = ok("获取成功");
            r.add("ImgData", images(s, c, "head"));
            r.add("Data", picks(s.find("fairAreas", "State", str(b, "state")), "Id", "Name"));
            r.add("EndImgData", images(s, c, "end"));
            return r;
        });
        s.route("HQOAApi/GetExhibitorInformationList", (b, c) -> {
            area(s, b);
            Page p = page(s.find("fairExhibitors", "AreaId", str(b, "Id")), b);
            JsonArray a = new JsonArray();
            for (JsonObject e : p.rows()) {
                JsonObject o = pick(e, "ExhibitorName", "ExhibitorInfo", "WeddingClass");
                o.addProperty("ExhibitorLogo", c.fileUrl(str(e, "FileId")));
                a.add(o);
            }
            JsonObject r = ok("获取成功");
            r.add("Data", a);
            return r;
        });
        s.route("HQOAApi/GetActivitySponsor", (b, c) -> {
            JsonObject r = ok("获取成功");
            for (var e : pick(area(s, b), "SponsorPrice", "TicketPrice", "SponsorInfo").entrySet()) r.add(e.getKey(), e.getValue());
            return r;
        });
        // a ticket order for the area, unpaid: the entry code (ATQR) is only issued once the order is paid
        s.route("HQOAApi/Payment", (b, c) -> {
            require(b, "UserId", "Id");
            if (s.first("users", "UserId", str(b, "UserId")) == null) return fail("300", "用户不存在");
            JsonObject a = area(s, b), t = new JsonObject();
            int count = Math.max(1, num(b, "Count", 1));
            t.addProperty("UserId", str(b, "UserId"));
            t.addProperty("AreaId", str(a, "Id"));
            t.addProperty("PayType", str(b, "PayType"));
            t.addProperty("Count", count);
            t.addProperty("Money", new BigDecimal(str(a, "TicketPrice")).multiply(new BigDecimal(count)).toPlainString());
            t.addProperty("MakePayment", 0);
            t.addProperty("ATNumber", String.valueOf(10000001 + s.table("fairTickets").size()));
            t.addProperty("ATQR", "");
            t.addProperty("IsUse", "0");
            t.addProperty("Place", str(a, "Place"));
            t.addProperty("Deadline", str(a, "Deadline"));
            t.addProperty("CreateTime", now());
            s.insert("fairTickets", "TransNumber", false, t);
            JsonObject r = ok("下单成功");
            r.addProperty("TransNumber", str(t, "TransNumber"));
            return r;
        });
        // the prepay fields for an unpaid ticket order (TransNumber) or pipeline order (its Id); recorded in wxPrepays
        s.route("HQOAApi/WeChatAppPay", (b, c) -> {
            require(b, "TransNumber");
            JsonObject o = s.first("fairTickets", "TransNumber", str(b, "TransNumber"));
            if (o == null) o = s.first("pipelineOrders", "Id", str(b, "TransNumber"));
            if (o == null) return fail("300", "订单不存在");
            if (num(o, "MakePayment", 0) != 0) return fail("300", "订单不是待付款状态");
            JsonObject p = new JsonObject();
            p.addProperty("TransNumber", str(b, "TransNumber"));
            // Prepayid is generated here from a random GUID rather than taken from WeChat Pay's
            // unified-order call, and the answer has no sign field, which a WeChat app payment
            // request carries.
            p.addProperty("Prepayid", "wx" + newGuid().replace("-", "").toLowerCase());
            p.addProperty("Noncestr", newGuid().replace("-", "").substring(0, 16));
            p.addProperty("Timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            s.table("wxPrepays").add(p);
            JsonObject r = ok("获取成功");
            r.addProperty("Appid", "WX_APP_ID_PLACEHOLDER");
            r.addProperty("Partnerid", "WX_PARTNER_ID_PLACEHOLDER");
            for (var e : p.entrySet()) if (!e.getKey().equals("TransNumber")) r.add(e.getKey(), e.getValue());
            r.addProperty("PackageValue", "Sign=WXPay");
            return r;
        });
        // Type "0" the unused tickets, "1" the used ones
        s.route("HQOAApi/GetMyTicketList", (b, c) -> {
            require(b, "UserId", "Type");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject t : s.find("fairTickets", "UserId", str(b, "UserId"))) if (str(t, "IsUse").equals(str(b, "Type"))) rows.add(t);
            JsonObject r = ok("获取成功");
            r.add("Data", picks(rows, "CreateTime", "ATNumber", "ATQR", "IsUse", "Place", "Deadline"));
            return r;
        });

        // stores whose name or phone holds NameAndPhone (all when empty)
        s.route("HQOAApi/SearchFacilitator", (b, c) -> {
            Page p = page(matching(s.table("stores"), str(b, "NameAndPhone")), b);
            JsonObject r = ok("获取成功");
            r.add("Data", picks(p.rows(), "Id", "Name"));
            return r;
        });
        // order takers: users whose phone or name holds Phone
        s.route("HQOAApi/SearchSinglePerson", (b, c) -> {
            require(b, "Phone");
            JsonObject r = ok("获取成功");
            r.add("Data", picks(matching(s.table("users"), str(b, "Phone")), "UserId", "Name", "Phone"));
            return r;
        });
        // a collection recorded by a merchant: a supplier-pipeline row, collected offline, awaiting audit
        s.route("HQOAApi/CreateFacilitatorReceivables", (b, c) -> {
            require(b, "FacilitatorId", "UserName", "Phone", "Money", "WeddingDate", "MoneyType");
            JsonObject f = s.first("users", "FacilitatorId", str(b, "FacilitatorId"));
            if (f == null) return fail("300", "商家不存在");
            String storeId = str(b, "StoreId").isEmpty() ? NO_STORE : str(b, "StoreId");
            JsonObject store = s.first("stores", "Id", storeId);
            if (store == null && !storeId.equals(NO_STORE)) return fail("300", "关联商家不存在");
            JsonObject taker = s.first("users", "UserId", str(b, "SinglePersonId"));
            if (taker == null && !str(b, "SinglePersonId").isEmpty()) return fail("300", "接单人不存在");
            JsonObject row = pick(b, "FacilitatorId", "UserName", "Phone", "WeddingDate");
            row.addProperty("FacilitatorName", str(f, "Name"));
            row.addProperty("StoreId", storeId);
            row.addProperty("DistributionFacilitatorName", store == null ? "成婚纪" : str(store, "Name"));
            row.addProperty("Money", str(b, "Money"));
            row.addProperty("Meno", str(b, "MoneyType"));
            row.addProperty("SinglePersonPhone", taker == null ? "" : str(taker, "Phone"));
            row.addProperty("CreateTime", now());
            row.addProperty("ActivityType", 1);
            row.addProperty("PaymentType", 1);
            row.addProperty("MakePayment", 1);
            row.addProperty("MakeMoney", 0);
            row.addProperty("Type", 0);
            s.insert("receivables", "Id", false, row);
            return ok("提交成功");
        });
        // a merchant's records, newest first; ActivityType (when > 0) and UserNamePhone narrow them
        s.route("HQOAApi/GetFacilitatorReceivablesList", (b, c) -> {
            require(b, "FacilitatorId");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject t : matching(s.find("receivables", "FacilitatorId", str(b, "FacilitatorId")), str(b, "UserNamePhone")))
                if (num(b, "ActivityType", 0) <= 0 || num(t, "ActivityType", 0) == num(b, "ActivityType", 0)) rows.add(t);
            Collections.reverse(rows);
            Page p = page(rows, b);
            JsonObject r = ok("获取成功");
            r.addProperty("TotalCount", p.total());
            r.add("Data", picks(p.rows(), "Id", "FacilitatorId", "FacilitatorName", "Phone", "CreateTime", "PaymentType",
                    "MakePayment", "Type", "DistributionFacilitatorName", "UserName", "DismissReason", "WeddingDate", "Meno",
                    "SinglePersonPhone", "MakeMoney", "Money", "ActivityType"));
            return r;
        });
        // Type 0 awaiting audit, 1 approved, 2 rejected: only a rejected record can be deleted
        s.route("HQOAApi/DelFacilitatorReceivables", (b, c) -> {
            JsonObject t = row(s, "receivables", b, "记录不存在");
            if (num(t, "Type", 0) != 2) return fail("300", "只有已驳回的记录可以删除");
            s.delete("receivables", "Id", str(t, "Id"));
            return ok("删除成功");
        });

        // pipeline orders for a user; MakePayment 0 unpaid, 1 paid, 2 refused
        s.route("HQOAApi/GetPipelineList", (b, c) -> {
            require(b, "UserId");
            Page p = page(s.find("pipelineOrders", "UserId", str(b, "UserId")), b);
            JsonObject r = ok("获取成功");
            r.addProperty("TotalCount", p.total());
            r.add("Data", picks(p.rows(), "Id", "FacilitatorId", "FacilitatorName", "DistributionLine", "Money",
                    "PaymentType", "Type", "MakePayment", "CreateTime", "OrderType"));
            return r;
        });
        s.route("HQOAApi/RejectPipeline", (b, c) -> {
            JsonObject o = row(s, "pipelineOrders", b, "订单不存在");
            if (num(o, "MakePayment", 0) != 0) return fail("300", "只有待付款的订单可以拒单");
            o.addProperty("MakePayment", 2);
            return ok("已拒单");
        });
        s.route("HQOAApi/DelPipeline", (b, c) -> {
            JsonObject o = row(s, "pipelineOrders", b, "订单不存在");
            if (num(o, "MakePayment", 0) == 0) return fail("300", "待付款的订单不能删除");
            s.delete("pipelineOrders", "Id", str(o, "Id"));
            return ok("删除成功");
        });
    }

    /** The area named by the request's Id; answers 300 when unknown. */
    static JsonObject area(StubServer s, JsonObject b) {
        return row(s, "fairAreas", b, "活动区域不存在");
    }

    static JsonObject row(StubServer s, String table, JsonObject b, String missing) {
        require(b, "Id");
        JsonObject r = s.first(table, "Id", str(b, "Id"));
        if (r == null) throw new Halt(fail("300", missing));
        return r;
    }

    static JsonArray images(StubServer s, Ctx c, String position) {
        JsonArray a = new JsonArray();
        for (JsonObject r : s.find("fairImages", "Position", position)) {
            JsonObject o = new JsonObject();
            o.addProperty("img", c.fileUrl(str(r, "FileId")));
            a.add(o);
        }
        return a;
    }

    /** Rows whose Name, UserName or Phone holds key. */
    static List<JsonObject> matching(List<JsonObject> rows, String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : rows)
            if (str(r, "Name").contains(key) || str(r, "UserName").contains(key) || str(r, "Phone").contains(key)) out.add(r);
        return out;
    }
}
