/*
 * Process-wide holder of the login session and related lookups. login posts the credentials; on
 * code 200 it parses the same Data object into both NewUserInfo and UserInfo and saves the
 * credentials through UserDBManager. checkNewUserInfo replays the saved credentials to log in
 * again. isLogin is true only once such a login has succeeded in this process. It also caches
 * occupation names by upper-cased code, fetches the version and occupation lists, and stores a
 * location per user id.
 */
package com.melmerix.chenghunjiclient.util;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melmerix.chenghunjiclient.bean.BeanGetUserInfo;
import com.melmerix.chenghunjiclient.bean.BeanGetVersion;
import com.melmerix.chenghunjiclient.bean.BeanType;
import com.melmerix.chenghunjiclient.entity.NewIdentityBean;
import com.melmerix.chenghunjiclient.entity.NewUserInfo;
import com.melmerix.chenghunjiclient.entity.ResultCode;
import com.melmerix.chenghunjiclient.entity.ResultGetVersion;
import com.melmerix.chenghunjiclient.entity.ResultNewIdentity;
import com.melmerix.chenghunjiclient.entity.UserInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用户管理：登录状态、身份列表、定位、版本
 */
public class UserManager {

    /**
     * Created lazily without locking; the first caller's context is kept as the application
     * context.
     */
    private static UserManager mUserManager;
    private Context context;
    private NewUserInfo newUserInfo;
    private UserInfo userInfo;
    private Map<String, String> professionMap = new HashMap<>();

    private UserManager(Context context) {
        // The application context keeps the singleton from holding an activity for its whole
        // lifetime.
        this.context = context.getApplicationContext();
    }

    public static UserManager getInstance(Context context) {
        if (mUserManager == null) {
            mUserManager = new UserManager(context);
        }
        return mUserManager;
    }

    public boolean isLogin() {
        // Based only on NewUserInfo in memory; a saved login counts only after checkNewUserInfo's
        // request succeeds.
        return newUserInfo != null;
    }

    public NewUserInfo getNewUserInfo() {
        return newUserInfo;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    //自动登录：使用本地保存的用户名和密码
    public void checkNewUserInfo() {
        String[] info = UserDBManager.getInstance(context).getUserInfo();
        // Expects at least two entries, name then password; both must be non-null and non-empty,
        // or no request is sent.
        if (info[0] != null && !"".equals(info[0]) && info[1] != null && !"".equals(info[1])) {
            // With a null listener the outcome is silent; only the session state changes, and only
            // on success.
            login(info[0], info[1], null);
        }
    }

    /**
     * 登录，成功后保存用户信息并记住用户名和密码
     */
    public void login(final String userName, final String pwd, final OnLoginListener listener) {
        NetWorkUtil.setCallback("User/UserLogin", new BeanGetUserInfo(userName, pwd), new NetWorkUtil.CallBackListener() {
            @Override
            public void onFinish(String response) {
                try {
                    // The raw tree is parsed first so Message and Data can each be mapped to their
                    // own types.
                    JsonObject json = new JsonParser().parse(response).getAsJsonObject();
                    Gson gson = new Gson();
                    ResultCode code = gson.fromJson(json.get("Message"), ResultCode.class);
                    if ("200".equals(code.getCode())) {
                        newUserInfo = gson.fromJson(json.get("Data"), NewUserInfo.class);
                        // The same Data is mapped twice: the string UserId goes to NewUserInfo and
                        // the numeric UserID to UserInfo.
                        userInfo = gson.fromJson(json.get("Data"), UserInfo.class);
                        // Credentials are stored only after a successful login, so a wrong
                        // password never replaces the saved ones.
                        UserDBManager.getInstance(context).updateUserInfo(userName, pwd);
                        if (listener != null) listener.onFinish();
                    } else if (listener != null) {
                        listener.onError(code.getInform());
                    }
                } catch (Exception e) {
                    // Malformed JSON or a missing Message lands here and reports a generic
                    // failure.
                    if (listener != null) listener.onError("登录失败");
                }
            }

            @Override
            public void onError(String e) {
                if (listener != null) listener.onError(e);
            }
        });
    }

    public void getVersion(final OnGetVersionListener listener) {
        // On success the listener gets no data; only errors carry text.
        NetWorkUtil.setCallback("HQOAApi/GetVersion", new BeanGetVersion("1"), new NetWorkUtil.CallBackListener() {
            @Override
            public void onFinish(String response) {
                try {
                    ResultGetVersion result = new Gson().fromJson(response, ResultGetVersion.class);
                    if ("200".equals(result.getMessage().getCode())) {
                        listener.onFinish();
                    } else {
                        listener.onError(result.getMessage().getInform());
                    }
                } catch (Exception e) {
                    listener.onError(e.toString());
                }
            }

            @Override
            public void onError(String e) {
                listener.onError(e);
            }
        });
    }

    public void getProfession(int type, final OnGetIdentListener listener) {
        NetWorkUtil.setCallback("HQOAApi/GetOccupationList", new BeanType(type), new NetWorkUtil.CallBackListener() {
            @Override
            public void onFinish(String response) {
                try {
                    ResultNewIdentity result = new Gson().fromJson(response, ResultNewIdentity.class);
                    if ("200".equals(result.getMessage().getCode())) {
                        listener.onFinish(result);
                    } else {
                        listener.onError(result.getMessage().getInform());
                    }
                } catch (Exception e) {
                    listener.onError(e.toString());
                }
            }

            @Override
            public void onError(String e) {
                listener.onError(e);
            }
        });
    }

    /**
     * Replaces the whole cache, and a null list just empties it. Keys are upper-cased so lookups
     * ignore case, e.g. abc and ABC match.
     */
    public void setProfessionMap(List<NewIdentityBean> list) {
        professionMap.clear();
        if (list != null) {
            for (NewIdentityBean bean : list) {
                professionMap.put(bean.getOccupationID().toUpperCase(), bean.getOccupationName());
            }
        }
    }

    //身份代码对应的名称
    public String getProfession(String occupationCode) {
        // A null or unknown code gives an empty string, never null.
        String name = occupationCode == null ? null : professionMap.get(occupationCode.toUpperCase());
        return name == null ? "" : name;
    }

    public String getIdentity(String occupationCode) {
        // Performs the same lookup as getProfession.
        return getProfession(occupationCode);
    }

    private String locationKey() {
        // When logged out, a fixed key string is used, so a location set before login is not found
        // after login.
        return isLogin() ? newUserInfo.getUserId() : "00000000-0000-0000-0000-000000000000";
    }

    public void setLocation(String location) {
        UserDBManager.getInstance(context).updateLocation(locationKey(), location);
    }

    public String getLocation() {
        return UserDBManager.getInstance(context).getLocation(locationKey());
    }

    public interface OnGetVersionListener {
        void onFinish();

        void onError(String msg);
    }

    public interface OnGetIdentListener {
        void onFinish(ResultNewIdentity msg);

        void onError(String msg);
    }

    public interface OnLoginListener {
        void onFinish();

        void onError(String msg);
    }
}
