/*
 * Builds and queries a lookup from city name to code. copyDBFile turns the bundled CSV into a
 * table named city in a temporary SQLite file and renames it into place, and getCodeByLocationCity
 * reads that file, so a lookup made before a successful copy gives "".
 */
package com.solvero.luoyang.base.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 城市编码数据库: built from the bundled table assets/city_code.csv (name,code) into the app's
 * databases directory, once.
 */
public class DBManager {

    private static final String DB_NAME = "city_code.db";
    private final Context context;

    public DBManager(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Skips the copy when the database already exists.
     */
    public boolean copyDBFile() {
        File dbFile = context.getDatabasePath(DB_NAME);
        if (dbFile.exists()) {
            return true;
        }
        dbFile.getParentFile().mkdirs();
        // Building under a ".tmp" name means city_code.db appears only when it is complete, so the
        // exists() check above never takes a half-built file as done.
        File tmp = new File(dbFile.getPath() + ".tmp");
        // Removes a temp file left by an interrupted run; reopening it would make CREATE TABLE
        // fail because the table already exists.
        tmp.delete();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open("city_code.csv"), "UTF-8"));
             SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(tmp, null)) {
            db.execSQL("CREATE TABLE city (name TEXT, code TEXT)");
            String line;
            while ((line = reader.readLine()) != null) {
                String[] cells = line.split(",");
                // Only rows with exactly two cells are stored, so "南阳 , 411300" is kept as "南阳"
                // and "411300", while a blank line or a row with an extra comma is skipped.
                if (cells.length == 2) {
                    ContentValues values = new ContentValues();
                    values.put("name", cells[0].trim());
                    values.put("code", cells[1].trim());
                    db.insert("city", null, values);
                }
            }
        } catch (IOException e) {
            tmp.delete();
            return false;
        }
        // The try block has already closed the database, so the finished file can be renamed;
        // false tells the caller no database is in place.
        return tmp.renameTo(dbFile);
    }

    /**
     * 根据城市名查询6位行政区划编码, e.g. "南阳" gives "411300"; "" when the city is unknown.
     */
    public String getCodeByLocationCity(String cityName) {
        File dbFile = context.getDatabasePath(DB_NAME);
        if (cityName == null || !dbFile.exists()) {
            return "";
        }
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(dbFile.getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor cursor = db.rawQuery("SELECT code FROM city WHERE name = ? OR name = ?", new String[]{cityName, cityName + "市"})) {
            return cursor.moveToFirst() ? cursor.getString(0) : "";
        }
    }
}
