// Stand-in for the wedding platform's backend server: couple records and their wedding project, wedding
// applications (own and invited), the wedding packages with their area photos and comments. See StubServer.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import static stubserver.StubServer.*;

public class WeddingRoutes {
    public static void register(StubServer s) {
        // the seeded package photos become stored files (a solid placeholder of the row's Color)
        for (JsonObject img : s.table("packageImages")) img.addProperty("FileId", s.putFile(str(img, "Name"), png(str(img, "Color"))));
        // a couple record: AddType 0 = filed by the groom (his name, both phones), 1 = by the bride
        s.route("HQOAApi/AddNewPeopleCustom", (b, c) -> {
            require(b, "UserID");
            user(s, str(b, "UserID"));
            int type = num(b, "AddType", -1);
            if (type == 0) require(b, "GroomName", "GroomPhone", "BridePhone");
            else if (type == 1) require(b, "BrideName", "BridePhone", "GroomPhone");
            else return fail("400", "AddType只能是0或1");
            JsonObject row = pick(b, "UserID", "GroomName", "GroomPhone", "BrideName", "BridePhone", "AddType", "InvitationCode");
            row.addProperty("CreateTime", now());
            s.insert("customs", "NewPeopleCustomID", false, row);
            JsonObject r = ok("添加成功");
            r.addProperty("NewPeopleCustomID", str(row, "NewPeopleCustomID"));
            return r;
        });
        // the couple's wedding project: budget, day, hotel... written onto the couple record
        s.route("HQOAApi/EditWeddingInfo", (b, c) -> {
            require(b, "NewPeopleCustomID");
            JsonObject row = s.first("customs", "NewPeopleCustomID", str(b, "NewPeopleCustomID"));
            if (row == null) return fail("300", "没有这个新人信息");
            for (String f : new String[]{"UpType", "Budget", "WeddingDay", "HotelName", "HotelAddress", "HallName", "TableCount",
                    "RummeryImg", "RummeryXls", "IsLEDScreen", "InvitationCode", "SpecialVersion"})
                if (b.has(f)) row.add(f, b.get(f).deepCopy());
            return ok("保存成功");
        });
        // ObjectTypes 0 = the submitter's own application, 1 = a couple the submitter invites
        s.route("HQOAApi/AddNewInformation", (b, c) -> {
            require(b, "SubmittingID", "ObjectTypes", "AreaID");
            user(s, str(b, "SubmittingID"));
            String kind = str(b, "ObjectTypes");
            if (!kind.equals("0") && !kind.equals("1")) return fail("400", "ObjectTypes只能是0或1");
            boolean groom = !str(b, "GroomName").isEmpty() && !str(b, "GroomPhone").isEmpty();
            boolean bride = !str(b, "BrideName").isEmpty() && !str(b, "BridePhone").isEmpty();
            if (!groom && !bride) return fail("400", "缺少新人姓名或手机号");
            JsonObject row = b.deepCopy();
            row.addProperty("CreateTime", now());
            s.insert("weddingInfos", "InformationID", false, row);
            return ok(kind.equals("0") ? "申请成功" : "邀请成功");
        });
        // packages; Type 0 = all
        s.route("HQOAApi/GetWeddingPackageList", (b, c) -> {
            int type = num(b, "Type", 0);
            List<JsonObject> rows = type == 0 ? s.table("packages") : s.find("packages", "Type", "" + type);
            JsonObject r = ok("获取成功");
            r.add("Data", picks(rows, "Id", "Name", "OriginalPrice", "PresentPrice", "Label", "CoverMap", "ShelfType"));
            return r;
        });
        // a package's areas (AreaId "0" = all) with their image URLs
        s.route("HQOAApi/GetWeddingPackageAreaImg", (b, c) -> {
            require(b, "SchemeId");
            pkg(s, str(b, "SchemeId"));
            String area = str(b, "AreaId");
            JsonArray data = new JsonArray();
            int count = 0;
            for (JsonObject a : s.find("packageAreas", "SchemeId", str(b, "SchemeId"))) {
                if (!area.isEmpty() && !area.equals("0") && !area.equals(str(a, "AreaId"))) continue;
                JsonObject o = pick(a, "AreaId", "AreaName");
                JsonArray images = new JsonArray();
                for (JsonObject img : s.find("packageImages", "AreaId", str(a, "AreaId"))) {
                    JsonObject i = new JsonObject();
                    i.addProperty("Image", c.fileUrl(str(img, "FileId")));
                    images.add(i);
                }
                count += images.size();
                o.add("ImageData", images);
                data.add(o);
            }
            JsonObject r = ok("获取成功");
            r.addProperty("ImgCount", count);
            r.add("Data", data);
            return r;
        });
        // a package's comments, newest first, with the commenter's name, avatar and occupation
        s.route("HQOAApi/GetWeddingPackageComment", (b, c) -> {
            require(b, "SchemeId");
            pkg(s, str(b, "SchemeId"));
            List<JsonObject> rows = new ArrayList<>(s.find("packageComments", "SchemeId", str(b, "SchemeId")));
            rows.sort((x, y) -> str(y, "CreateTime").compareTo(str(x, "CreateTime")));
            JsonArray data = new JsonArray();
            for (JsonObject row : page(rows, b).rows()) {
                JsonObject o = pick(row, "Id", "PeopleId", "Content", "Image", "CreateTime");
                JsonObject u = s.first("users", "UserId", str(row, "PeopleId"));
                JsonObject job = u == null ? null : s.first("identities", "OccupationID", str(u, "OccupationCode"));
                o.addProperty("PeopleName", str(u, "Name"));
                o.addProperty("PeopleImage", str(u, "Headportrait"));
                o.addProperty("PeopleOccupation", str(job, "OccupationName"));
                data.add(o);
            }
            JsonObject r = ok("获取成功");
            r.add("Data", data);
            return r;
        });
        // only the commenter may remove a comment
        s.route("HQOAApi/DelWeddingPackageComment", (b, c) -> {
            require(b, "CommentsID", "CommentserId");
            JsonObject row = s.first("packageComments", "Id", str(b, "CommentsID"));
            if (row == null) return fail("300", "评论不存在");
            if (!str(row, "PeopleId").equalsIgnoreCase(str(b, "CommentserId"))) return fail("300", "只能删除自己的评论");
            s.delete("packageComments", "Id", str(b, "CommentsID"));
            return ok("删除成功");
        });
    }

    private static void user(StubServer s, String id) {
        if (s.first("users", "UserId", id) == null) throw new Halt(fail("300", "用户不存在"));
    }

    private static void pkg(StubServer s, String id) {
        if (s.first("packages", "Id", id) == null) throw new Halt(fail("300", "没有这个套餐"));
    }
}
