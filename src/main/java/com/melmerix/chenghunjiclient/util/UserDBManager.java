/*
 * Keeps one process-wide SQLite handle over the userinfo table and reads and writes single
 * settings in it. getInstance must run first: it creates the helper and opens the writable
 * database once, and every other method uses that shared db field. Per-device values (user name
 * and password, the first-use flag, and the home ad text, type and code) live in the row whose _id
 * is 0, while locations live in rows keyed by userid. Every read opens a full-table cursor through
 * queryUser, scans it in Java and closes it before returning.
 */
package com.melmerix.chenghunjiclient.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class UserDBManager {

    /**
     * Shared by all callers; it is null until the first getInstance and is used by every query and
     * update below.
     */
    private static SQLiteDatabase db;
    private static UserDBHelper helper;
    private static UserDBManager mDBManager;

    private UserDBManager() {

    }

    /**
     * Only the first call's context builds the helper. Later contexts are ignored while helper is
     * set, and the same manager object is always returned.
     */
    public static UserDBManager getInstance(Context context) {
        if (mDBManager == null) {
            mDBManager = new UserDBManager();
        }
        if (helper == null) {
            helper = new UserDBHelper(context);
            db = helper.getWritableDatabase();
        }
        return mDBManager;
    }

    /**
     * Scans every row and stops at the first userid match. updateLocation uses it to choose
     * between inserting a row and only updating one.
     */
    private boolean userHasExisted(String userID) {
        boolean hasExisted = false;
        Cursor c = queryUser();
        while (c.moveToNext()) {
            if (userID.equals(c.getString(c.getColumnIndex("userid")))) {
                hasExisted = true;
                break;
            }
        }
        c.close();
        return hasExisted;
    }

    public void updateUserInfo(String userName,String userPwd) {
        ContentValues cv = new ContentValues();
        cv.put("userName",userName);
        cv.put("userPwd", userPwd);
        // Touches only the row with _id 0. If that row does not exist, nothing is written and no
        // error is raised.
        db.update("userinfo",cv,"_id = ?",new String[]{"0"});
    }

    public String[] getUserInfo() {
        // Returned as two empty strings when no row has _id 0.
        String[] data = new String[]{"",""};
        Cursor c = queryUser();
        while (c.moveToNext()) {
            // The integer id becomes a string for the comparison, so only an _id of 0 gives "0"
            // and matches.
            if ("0".equals(c.getInt(c.getColumnIndex("_id")) + "")) {
                data = new String[]{ c.getString(c.getColumnIndex("username")),c.getString(c.getColumnIndex("userpwd"))};
            }
        }
        c.close();
        return data;
    }

    /**
     * Makes sure a row exists for userID before writing res1, so the update that follows always
     * has a target. Any exception is logged and swallowed, so callers get no failure signal.
     */
    void updateLocation(String userID, String location) {
        try {
            if (!userHasExisted(userID)) {
                ContentValues cv = new ContentValues();
                cv.put("userid", userID);
                db.insert("userinfo", null, cv);
            }
            ContentValues cv = new ContentValues();
            cv.put("res1", location);
            db.update("userinfo", cv, "userid = ?", new String[]{userID});
        } catch (Exception e) {
            Log.e("updateLocation\uff1a",e.toString());
        }

    }

    public String getLocation(String userID) {
        String location = "";
        Cursor c = queryUser();
        while (c.moveToNext()) {
            // There is no break, so if several rows share a userid, the last one's res1 wins.
            if (userID.equals(c.getString(c.getColumnIndex("userid")))) {
                location = c.getString(c.getColumnIndex("res1"));
            }

        }
        c.close();
        return location;
    }

    /**
     * Paired with isFirstUse: writing "1" into res2 of row 0 makes isFirstUse return false from
     * then on.
     */
    public void updateFirstUse() {
        ContentValues cv = new ContentValues();
        cv.put("res2", "1");
        db.update("userinfo",cv,"_id = ?",new String[]{"0"});
    }

    public boolean isFirstUse() {
        // Defaults to true, so a missing row 0, or a res2 other than "1" (including null), still
        // counts as first use.
        boolean isFirst = true;
        Cursor c = queryUser();
        while (c.moveToNext()) {
            if ("0".equals(c.getInt(c.getColumnIndex("_id")) + "")) {
                String data = c.getString(c.getColumnIndex("res2"));
                if (data != null && "1".equals(data)) {
                    isFirst = false;
                }
            }

        }
        c.close();
        return isFirst;
    }

    public void updateHomeAd(String ad) {
        ContentValues cv = new ContentValues();
        cv.put("res3", ad);
        db.update("userinfo",cv,"_id = ?",new String[]{"0"});
    }

    public String getHomeAd() {
        String ad = "";
        Cursor c = queryUser();
        while (c.moveToNext()) {
            if ("0".equals(c.getInt(c.getColumnIndex("_id")) + "")) {
                String data = c.getString(c.getColumnIndex("res3"));
                if (data != null) {
                    ad = data;
                }
            }

        }
        c.close();
        return ad;
    }
    public void updateHomeAdType(int type) {
        ContentValues cv = new ContentValues();
        cv.put("res4", type);
        db.update("userinfo",cv,"_id = ?",new String[]{"0"});
    }

    public int getHomeAdType() {
        // Stays 0 when no row has _id 0.
        int type = 0;
        Cursor c = queryUser();
        while (c.moveToNext()) {
            if ("0".equals(c.getInt(c.getColumnIndex("_id")) + "")) {
                type = c.getInt(c.getColumnIndex("res4"));
            }

        }
        c.close();
        return type;
    }
    public void updateHomeAdCode(String code) {
        ContentValues cv = new ContentValues();
        cv.put("res5", code);
        db.update("userinfo",cv,"_id = ?",new String[]{"0"});
    }

    public String getHomeAdCode() {
        String code = "";
        Cursor c = queryUser();
        while (c.moveToNext()) {
            if ("0".equals(c.getInt(c.getColumnIndex("_id")) + "")) {
                String data = c.getString(c.getColumnIndex("res5"));
                if (data != null) {
                    code = data;
                }
            }

        }
        c.close();
        return code;
    }

    /**
     * Returns an open cursor over all rows and columns. The caller owns it and must close it, as
     * every method here does.
     */
    public Cursor queryUser() {
        return db.rawQuery("SELECT * FROM userinfo", null);
    }

    // close database
    public void closeDB() {
        // Closes the shared handle used by every other method. helper stays non-null, so
        // getInstance will not open a new one.
        db.close();
    }
}
