/*
 * Keeps one SQLite table, userinfo, in user.db for the saved login. A fresh install builds the
 * version-2 schema directly, while onUpgrade brings a version-1 database to the same columns.
 */
package com.melmerix.chenghunjiclient.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 存储登陆信息数据库
 */
public class UserDBHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "user.db";
    private static final int DATABASE_VERSION = 2;

    public UserDBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String sql = "CREATE TABLE IF NOT EXISTS userinfo(_id INTEGER PRIMARY KEY AUTOINCREMENT, userid TEXT, logover INTEGER, username TEXT, userpwd TEXT, res1 TEXT, res2 TEXT)";
        db.execSQL(sql);

        // Seeds a single row with _id 0; the INTEGER PRIMARY KEY column stores the string '0' as
        // integer 0.
        sql = "insert into userinfo(_id) values ('0')";
        db.execSQL(sql);

        // Adds the same three columns as onUpgrade, so new and upgraded databases end with
        // identical schemas.
        db.execSQL("ALTER TABLE userinfo ADD COLUMN res3 TEXT");
        db.execSQL("ALTER TABLE userinfo ADD COLUMN res4 INTEGER");
        db.execSQL("ALTER TABLE userinfo ADD COLUMN res5 TEXT");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only version 1 is migrated; any other old version is left unchanged.
        if (oldVersion == 1) {
            db.execSQL("ALTER TABLE userinfo ADD COLUMN res3 TEXT");
            db.execSQL("ALTER TABLE userinfo ADD COLUMN res4 INTEGER");
            db.execSQL("ALTER TABLE userinfo ADD COLUMN res5 TEXT");
        }
    }
}
