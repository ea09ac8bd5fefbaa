// Stand-in for the wedding platform's backend server: company registration (SMS code, code check,
// Corp/RegisterCorp). The SMS gateway is a plain stand-in: the code is written to the server's log.
// See StubServer.
package stubserver;

import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.List;
import java.util.Random;
import static stubserver.StubServer.*;

public class RegisterRoutes {
    private static final Random RANDOM = new Random();

    public static void register(StubServer s) {
        // a new 6-digit code for the phone, "sent" to the log
        s.route("User/GetAuthCode", (b, c) -> {
            require(b, "Phone");
            JsonObject row = pick(b, "Phone", "UserType", "Type");
            row.addProperty("Code", String.format("%06d", RANDOM.nextInt(1000000)));
            row.addProperty("Checked", false);
            s.insert("authcodes", "AuthCodeID", false, row);
            System.out.println("[stubserver] SMS " + str(row, "Phone") + ": 验证码 " + str(row, "Code"));
            return ok("验证码已发送");
        });
        // the newest code sent to the phone must match; answers its AuthCodeID
        s.route("User/CheckCaptcha", (b, c) -> {
            require(b, "Phone", "Code");
            List<JsonObject> rows = s.find("authcodes", "Phone", str(b, "Phone"));
            JsonObject row = rows.isEmpty() ? null : rows.get(rows.size() - 1);
            if (row == null || !str(row, "Code").equals(str(b, "Code"))) return fail("300", "验证码错误");
            row.addProperty("Checked", true);
            JsonObject r = ok("验证成功");
            r.addProperty("AuthCodeID", str(row, "AuthCodeID"));
            return r;
        });
        // stores the company and its account (password as the MD5 the app sends); the checked code is used up
        s.route("Corp/RegisterCorp", (b, c) -> {
            require(b, "OrgCode", "CorpName", "CorpAlias", "Businesslicense", "ManagerName", "UserTel", "AreaID",
                    "Address", "AuthCodeID", "UserName", "UserPwd", "NickName", "Phone");
            JsonObject code = s.first("authcodes", "AuthCodeID", str(b, "AuthCodeID"));
            if (code == null || !"true".equals(str(code, "Checked")) || !str(code, "Phone").equals(str(b, "Phone")))
                return fail("300", "验证码无效");
            if (s.first("users", "UserName", str(b, "UserName")) != null) return fail("300", "用户名已存在");
            if (s.first("users", "Phone", str(b, "Phone")) != null) return fail("300", "手机号已注册");
            s.delete("authcodes", "AuthCodeID", str(b, "AuthCodeID"));
            JsonObject corp = s.insert("corps", "FacilitatorId", false, pick(b, "OrgCode", "CorpName", "CorpAlias",
                    "Businesslicense", "Logo", "ManagerName", "UserTel", "AreaID", "Address", "Phone", "Email"));
            JsonObject user = new JsonObject();
            user.addProperty("UserName", str(b, "UserName"));
            user.addProperty("Phone", str(b, "Phone"));
            user.addProperty("PasswordMd5", str(b, "UserPwd").toLowerCase());
            user.addProperty("Name", str(b, "NickName"));
            user.addProperty("Email", str(b, "Email"));
            user.addProperty("FacilitatorId", str(corp, "FacilitatorId"));
            user.addProperty("OccupationCode", "");
            user.addProperty("Headportrait", "");
            s.insert("users", "UserID", true, user).addProperty("UserId", newGuid());
            return ok("注册成功");
        });
    }

    /** 32 lower-case hex digits, as the app's MD5Util sends passwords. */
    public static String md5(String text) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte x : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", x));
        return sb.toString();
    }
}
