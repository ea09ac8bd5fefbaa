// Stand-in for the wedding platform's backend server: the calls of the app's start (version check,
// identity list, login). See StubServer.
package stubserver;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import static stubserver.StubServer.*;

public class UserRoutes {
    public static void register(StubServer s) {
        // versions of one terminal Type ("0" platform, "1" app), newest first
        s.route("HQOAApi/GetVersion", (b, c) -> {
            require(b, "Type");
            List<JsonObject> rows = new ArrayList<>(s.find("versions", "Type", str(b, "Type")));
            rows.sort((x, y) -> num(y, "Version", 0) - num(x, "Version", 0));
            JsonObject r = ok("获取成功");
            r.add("Data", picks(rows, "Version", "VersionAlias", "VersionDesc", "Time"));
            return r;
        });
        // identities (occupations); Type 0 = all, otherwise the rows of that Type (1 individuals, 2 merchants)
        s.route("HQOAApi/GetOccupationList", (b, c) -> {
            int type = num(b, "Type", 0);
            List<JsonObject> rows = type == 0 ? s.table("identities") : s.find("identities", "Type", "" + type);
            JsonObject r = ok("获取成功");
            r.add("Data", picks(rows, "OccupationID", "OccupationName", "Icon"));
            return r;
        });
        // UserName is the user name or the phone; registered accounts keep only the password's MD5 (PasswordMd5)
        s.route("User/UserLogin", (b, c) -> {
            require(b, "UserName", "Password");
            String name = str(b, "UserName");
            JsonObject u = s.first("users", "UserName", name);
            if (u == null) u = s.first("users", "Phone", name);
            if (u == null || !str(u, "Password").equals(str(b, "Password")) && !str(u, "PasswordMd5").equals(RegisterRoutes.md5(str(b, "Password")))) return fail("300", "用户名或密码错误");
            JsonObject r = ok("登录成功");
            r.add("Data", pick(u, "UserId", "FacilitatorId", "UserID", "UserName", "Phone", "OccupationCode", "Headportrait", "Name"));
            return r;
        });
    }
}
