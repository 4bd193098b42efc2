/*
 * Keeps the signed-in user in one SQLite table through a single shared helper. saveUser replaces
 * the whole row after login, the update methods change one column of the row with a given userId,
 * and getUser reads the first row back into a UserInfoBean.
 */
package com.solvero.luoyang.base.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Local store of the current user: one row, kept on logout with islogin set to "nologin".
 */
public class UserDBManager extends SQLiteOpenHelper {

    private static UserDBManager instance;

    private UserDBManager(Context context) {
        super(context, "user.db", null, 1);
    }

    /**
     * Synchronized so two threads cannot create two helpers; the application context is kept so
     * the static instance holds no activity.
     */
    public static synchronized UserDBManager getInstance(Context context) {
        if (instance == null) {
            instance = new UserDBManager(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE user (userId INTEGER PRIMARY KEY, userName TEXT, account TEXT, photoUrl TEXT, islogin TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * The stored user; before any login it is an empty user with userId 0, so the screens that
     * read the id at start work on a fresh install.
     */
    public UserInfoBean getUser() {
        // A new bean on each call: with no row, userId stays 0 and every string field stays null.
        UserInfoBean user = new UserInfoBean();
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT userId, userName, account, photoUrl, islogin FROM user LIMIT 1", null)) {
            if (cursor.moveToFirst()) {
                user.setUserId(cursor.getLong(0));
                user.setUserName(cursor.getString(1));
                user.setAccount(cursor.getString(2));
                user.setPhotoUrl(cursor.getString(3));
                user.setIslogin(cursor.getString(4));
            }
        }
        return user;
    }

    /**
     * 登录后保存用户, replacing the one stored before.
     */
    public void saveUser(UserInfoBean user) {
        ContentValues values = new ContentValues();
        values.put("userId", user.getUserId());
        values.put("userName", user.getUserName());
        values.put("account", user.getAccount());
        values.put("photoUrl", user.getPhotoUrl());
        values.put("islogin", user.getIslogin());
        SQLiteDatabase db = getWritableDatabase();
        // Delete and insert run in one transaction, so a reader sees the old row or the new one;
        // if an exception leaves the block before setTransactionSuccessful, endTransaction rolls
        // back and the old row stays.
        db.beginTransaction();
        try {
            db.delete("user", null, null);
            db.insert("user", null, values);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public void updateLogin(UserInfoBean user, long userId) {
        update("islogin", user.getIslogin(), userId);
    }

    public void updatePhoto(UserInfoBean user, long userId) {
        update("photoUrl", user.getPhotoUrl(), userId);
    }

    public void updateName(UserInfoBean user, long userId) {
        update("userName", user.getUserName(), userId);
    }

    /**
     * Changes only the row whose userId equals the argument, since the user bean only supplies the
     * value; if no row matches, as before any login, nothing changes and no error is raised.
     */
    private void update(String column, String value, long userId) {
        ContentValues values = new ContentValues();
        values.put(column, value);
        getWritableDatabase().update("user", values, "userId = ?", new String[]{String.valueOf(userId)});
    }
}
