/*
 * save() opens the helper, inserts one row holding path and closes the helper again; the helper
 * creates the table the first time pictures.db is opened.
 */
package com.ralrivan.ldpemv.ccday.entity;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ralrivan.ldpemv.ccday.App;

/**
 * A saved picture; save() stores it as a row of table picture in pictures.db.
 */
public class PictureModel {
    public String path;

    public void save() {
        ContentValues values = new ContentValues();
        values.put("path", path);
        try (Db db = new Db(App.getContext())) {
            // insertOrThrow throws SQLException on failure, so a null path, refused by NOT NULL,
            // surfaces as an exception instead of a -1 row id.
            db.getWritableDatabase().insertOrThrow("picture", null, values);
        }
    }

    static final class Db extends SQLiteOpenHelper {
        Db(Context context) {
            super(context, "pictures.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE picture (id INTEGER PRIMARY KEY AUTOINCREMENT, path TEXT NOT NULL)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
