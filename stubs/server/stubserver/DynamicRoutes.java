// Stand-in for the wedding platform's backend server: the discover calls: dynamics (images or a video) with
// their lists, details, likes, comments and deletion, publishing, and following their authors. See StubServer.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import static stubserver.StubServer.*;

public class DynamicRoutes {
    public static void register(StubServer s) {
        // the seed names its files (FilesId, CoverImg); each becomes a stored file and the row keeps its id
        for (JsonObject d : s.table("dynamics")) {
            d.addProperty("FilesId", seedFiles(s, str(d, "FilesId")));
            d.addProperty("CoverImg", seedFiles(s, str(d, "CoverImg")));
        }
        // newest first; Type 1 = only UserId's own; the video list only FileType 2
        s.route("HQOAApi/GetDynamicList", (b, c) -> list(s, b, c, false));
        s.route("HQOAApi/GetVideoDynamicList", (b, c) -> list(s, b, c, true));
        // one dynamic as UserId sees it (all-zero id = guest), with its comments
        s.route("HQOAApi/GetDynamicInfo", (b, c) -> {
            require(b, "DynamicID");
            JsonObject d = s.first("dynamics", "DynamicID", str(b, "DynamicID"));
            if (d == null) return fail("300", "动态不存在");
            JsonObject r = ok("获取成功"), v = view(s, d, str(b, "UserId"), c);
            for (String f : new String[]{"DynamicID", "ObjectId", "CreateTime", "DynamicerName", "DynamicerHeadportrait",
                    "Content", "FileType", "CoverImg", "GivethumbCount", "State", "OccupationCode", "FacilitatorId"})
                r.add(f, v.get(f));
            r.add("FileUrl", v.get("FileId"));
            r.addProperty("FollowState", follow(s, str(b, "UserId"), str(d, "ObjectId")) == null ? 0 : 1);
            List<JsonObject> comments = s.find("comments", "DynamicId", str(d, "DynamicID"));
            r.addProperty("CommentsCount", comments.size());
            r.add("Data", picks(comments, "CommentsID", "CommentsPeopleId", "CommentsName", "Content", "CreateTime"));
            return r;
        });
        for (String p : new String[]{"HQOAApi/", "User/"}) {
            // toggles GivethumberId's like of the dynamic
            s.route(p + "AddDelGivethumb", (b, c) -> {
                require(b, "DynamicId", "GivethumberId");
                if (s.first("dynamics", "DynamicID", str(b, "DynamicId")) == null) return fail("300", "动态不存在");
                JsonObject u = s.first("users", "UserId", str(b, "GivethumberId"));
                if (u == null) return fail("300", "用户不存在");
                JsonObject like = like(s, str(b, "DynamicId"), str(b, "GivethumberId"));
                if (like != null) {
                    s.table("givethumbs").remove(like);
                    return ok("已取消喜欢");
                }
                JsonObject row = new JsonObject();
                row.addProperty("DynamicId", str(b, "DynamicId"));
                row.addProperty("GivethumberId", str(u, "UserId"));
                row.addProperty("GivethumbName", str(u, "Name"));
                row.addProperty("GivethumbHeadportrait", str(u, "Headportrait"));
                row.addProperty("OccupationCode", str(u, "OccupationCode"));
                row.addProperty("CreateTime", now());
                s.table("givethumbs").add(row);
                return ok("已喜欢");
            });
            // the dynamic with its likes and comments
            s.route(p + "DelDynamic", (b, c) -> {
                require(b, "DynamicID");
                if (s.delete("dynamics", "DynamicID", str(b, "DynamicID")) == 0) return fail("300", "动态不存在");
                s.delete("givethumbs", "DynamicId", str(b, "DynamicID"));
                s.delete("comments", "DynamicId", str(b, "DynamicID"));
                return ok("删除成功");
            });
        }
        s.route("HQOAApi/AddComments", (b, c) -> {
            require(b, "DynamicId", "CommentserId", "Content");
            if (s.first("dynamics", "DynamicID", str(b, "DynamicId")) == null) return fail("300", "动态不存在");
            JsonObject u = s.first("users", "UserId", str(b, "CommentserId"));
            if (u == null) return fail("300", "用户不存在");
            JsonObject row = new JsonObject();
            row.addProperty("DynamicId", str(b, "DynamicId"));
            row.addProperty("CommentsPeopleId", str(u, "UserId"));
            row.addProperty("CommentsName", str(u, "Name"));
            row.addProperty("Content", str(b, "Content"));
            row.addProperty("CreateTime", now());
            s.insert("comments", "CommentsID", true, row);
            return ok("评论成功");
        });
        // CommentserId is the comment's author
        s.route("HQOAApi/DelComments", (b, c) -> {
            require(b, "CommentsID", "CommentserId");
            JsonObject row = s.first("comments", "CommentsID", str(b, "CommentsID"));
            if (row == null || !str(row, "CommentsPeopleId").equalsIgnoreCase(str(b, "CommentserId")))
                return fail("300", "评论不存在");
            s.table("comments").remove(row);
            return ok("删除成功");
        });
        s.route("HQOAApi/UserFollow", (b, c) -> {
            require(b, "UserId", "FollowId");
            if (s.first("users", "UserId", str(b, "UserId")) == null) return fail("300", "用户不存在");
            if (follow(s, str(b, "UserId"), str(b, "FollowId")) == null) {
                JsonObject row = new JsonObject();
                row.addProperty("UserId", str(b, "UserId"));
                row.addProperty("FollowId", str(b, "FollowId"));
                s.table("follows").add(row);
            }
            return ok("关注成功");
        });
        s.route("HQOAApi/DeleteUserFollow", (b, c) -> {
            require(b, "UserId", "FollowId");
            JsonObject row = follow(s, str(b, "UserId"), str(b, "FollowId"));
            if (row == null) return fail("300", "未关注该用户");
            s.table("follows").remove(row);
            return ok("已取消关注");
        });
        // FilesId: the uploaded file ids (comma-separated); CoverImg: the uploaded cover's id (videos)
        s.route("HQOAApi/AddDynamic", (b, c) -> {
            require(b, "UserID", "FilesId");
            int type = num(b, "FileType", 1);
            if (type == 2) require(b, "CoverImg");
            JsonObject u = s.first("users", "UserId", str(b, "UserID"));
            if (u == null) return fail("300", "用户不存在");
            JsonObject row = new JsonObject();
            row.addProperty("ObjectId", str(u, "UserId"));
            row.addProperty("DynamicerName", str(u, "Name"));
            row.addProperty("DynamicerHeadportrait", str(u, "Headportrait"));
            row.addProperty("OccupationCode", str(u, "OccupationCode"));
            row.addProperty("FacilitatorId", str(u, "FacilitatorId"));
            row.addProperty("Title", str(b, "Title"));
            row.addProperty("Content", str(b, "Content"));
            row.addProperty("FileType", type);
            row.addProperty("FilesId", str(b, "FilesId"));
            row.addProperty("CoverImg", str(b, "CoverImg"));
            row.addProperty("CreateTime", now());
            s.insert("dynamics", "DynamicID", true, row);
            return ok("发布成功");
        });
        // the people who liked a dynamic, newest first
        s.route("HQOAApi/GetDynamicLikeList", (b, c) -> {
            require(b, "DynamicID");
            if (s.first("dynamics", "DynamicID", str(b, "DynamicID")) == null) return fail("300", "动态不存在");
            List<JsonObject> rows = new ArrayList<>(s.find("givethumbs", "DynamicId", str(b, "DynamicID")));
            Collections.reverse(rows);
            Page page = page(rows, b);
            JsonObject r = ok("获取成功");
            r.add("Data", picks(page.rows(), "GivethumberId", "GivethumbName", "GivethumbHeadportrait", "OccupationCode", "CreateTime"));
            r.addProperty("TotalCount", page.total());
            return r;
        });
    }

    private static JsonObject list(StubServer s, JsonObject b, Ctx c, boolean videos) {
        boolean mine = num(b, "Type", 0) == 1;
        if (mine) require(b, "UserId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject d : s.table("dynamics"))
            if ((!mine || str(d, "ObjectId").equalsIgnoreCase(str(b, "UserId"))) && (!videos || num(d, "FileType", 1) == 2))
                rows.add(d);
        rows.sort((x, y) -> num(y, "DynamicID", 0) - num(x, "DynamicID", 0));
        Page page = page(rows, b);
        JsonArray data = new JsonArray();
        for (JsonObject d : page.rows())
            data.add(pick(view(s, d, str(b, "UserId"), c), "DynamicID", "ObjectId", "CreateTime", "DynamicerName",
                    "DynamicerHeadportrait", "Content", "FileType", "FileId", "CoverImg", "GivethumbCount", "State"));
        JsonObject r = ok("获取成功");
        r.add("Data", data);
        r.addProperty("TotalCount", page.total());
        return r;
    }

    /** The row with its file URLs (FileId, CoverImg), like count and the viewer's like State. */
    private static JsonObject view(StubServer s, JsonObject d, String viewer, Ctx c) {
        JsonObject v = d.deepCopy();
        v.addProperty("FileId", urls(str(d, "FilesId"), c));
        v.addProperty("CoverImg", urls(str(d, "CoverImg"), c));
        v.addProperty("GivethumbCount", s.find("givethumbs", "DynamicId", str(d, "DynamicID")).size());
        v.addProperty("State", like(s, str(d, "DynamicID"), viewer) == null ? 0 : 1);
        return v;
    }

    private static JsonObject like(StubServer s, String dynamicId, String userId) {
        for (JsonObject r : s.find("givethumbs", "DynamicId", dynamicId))
            if (str(r, "GivethumberId").equalsIgnoreCase(userId)) return r;
        return null;
    }

    private static JsonObject follow(StubServer s, String userId, String followId) {
        for (JsonObject r : s.find("follows", "UserId", userId))
            if (str(r, "FollowId").equalsIgnoreCase(followId)) return r;
        return null;
    }

    private static String urls(String ids, Ctx c) {
        List<String> out = new ArrayList<>();
        for (String id : ids.split(",")) if (!id.isEmpty()) out.add(c.fileUrl(id));
        return String.join(",", out);
    }

    private static String seedFiles(StubServer s, String names) {
        List<String> ids = new ArrayList<>();
        for (String n : names.split(","))
            if (!n.isEmpty()) ids.add(s.putFile(n, n.endsWith(".mp4") ? n.getBytes(StandardCharsets.UTF_8) : png("#F8BBD0")));
        return String.join(",", ids);
    }
}
