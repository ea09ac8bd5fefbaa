// Stand-in for the wedding platform's backend server: company invitations (invite a company, the inviter's
// ranking, the paged invitation records) and VIP invitations (screenshot submissions, my VIP records with
// their prize sources). See StubServer.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.util.*;
import static stubserver.StubServer.*;

public class ComVipInviteRoutes {
    public static void register(StubServer s) {
        // a user invites a company by name and phone; answers the inviter's place: 1 + the number of inviters
        // with more stored invitations
        s.route("HQOAApi/AddCompanyInvitation", (b, c) -> {
            require(b, "InviteID", "BeinvitedName", "BeinvitedPhone");
            String inviter = str(b, "InviteID");
            JsonObject u = s.first("users", "UserId", inviter);
            if (u == null) return fail("300", "用户不存在");
            JsonObject row = pick(b, "InviteID", "BeinvitedName", "BeinvitedPhone");
            row.addProperty("CreateTime", now());
            s.insert("company_invites", "InvitationID", false, row);
            Map<String, Integer> counts = new HashMap<>();
            for (JsonObject r : s.table("company_invites")) counts.merge(str(r, "InviteID").toUpperCase(Locale.ROOT), 1, Integer::sum);
            int mine = counts.get(inviter.toUpperCase(Locale.ROOT)), rank = 1;
            for (int n : counts.values()) if (n > mine) rank++;
            JsonObject r = ok("邀请成功");
            r.addProperty("Ranking", rank);
            return r;
        });
        // the user's company invitations, newest first, paged
        s.route("HQOAApi/GetHistoryInvitationRecord", (b, c) -> {
            require(b, "UserId");
            if (s.first("users", "UserId", str(b, "UserId")) == null) return fail("300", "用户不存在");
            List<JsonObject> rows = s.find("company_invites", "InviteID", str(b, "UserId"));
            Collections.reverse(rows);
            Page p = page(rows, b);
            JsonObject r = ok("获取成功");
            r.addProperty("TotalCount", p.total());
            r.add("Data", picks(p.rows(), "BeinvitedName", "BeinvitedPhone", "CreateTime"));
            return r;
        });
        // screenshots (comma-joined file ids) for the moments button (Type 0) or the M友 settlement (Type 1)
        s.route("HQOAApi/UpVipImage", (b, c) -> {
            require(b, "UserId", "Imgs", "Type");
            int type = num(b, "Type", -1);
            if (type != 0 && type != 1) return fail("300", "未知的类型");
            if (s.first("users", "UserId", str(b, "UserId")) == null) return fail("300", "用户不存在");
            JsonObject row = pick(b, "UserId", "Imgs");
            row.addProperty("Type", type);
            row.addProperty("CreateTime", now());
            s.insert("vip_images", "ImageID", false, row);
            return ok("提交成功");
        });
        // the user's VIP invitations; Money is the sum of the prize sources
        s.route("HQOAApi/GetVipInvitationRecord", (b, c) -> {
            require(b, "UserId");
            if (s.first("users", "UserId", str(b, "UserId")) == null) return fail("300", "用户不存在");
            JsonArray rows = new JsonArray();
            for (JsonObject v : s.find("vip_invites", "InviteID", str(b, "UserId"))) {
                JsonObject o = pick(v, "Name", "Phone", "AuditStatus", "MakeMoneyData");
                BigDecimal sum = BigDecimal.ZERO;
                for (JsonElement m : v.getAsJsonArray("MakeMoneyData")) sum = sum.add(new BigDecimal(str(m.getAsJsonObject(), "Money")));
                o.addProperty("Money", sum.toPlainString());
                rows.add(o);
            }
            JsonObject r = ok("获取成功");
            r.add("Data", rows);
            return r;
        });
    }
}
