/*
 * Creates and drops TGroup, with one row per group keyed by cr_id. Each row holds its grade,
 * teacher, names, current and total period counts, thumbnail URL and an integer room_price. Both
 * statements are guarded, so the helper can call them again on an existing database.
 */
package com.renlavan.data.db;

import android.database.sqlite.SQLiteDatabase;

public class GroupTable {

    static void createTable(SQLiteDatabase db) {
        final String sql = "CREATE TABLE IF NOT EXISTS TGroup(" +
                "_id INTEGER DEFAULT \'0\' NOT NULL PRIMARY KEY AUTOINCREMENT," +
                "cr_id INTEGER ," +
                "grade_id INTEGER," +
                "teacher_id INTEGER," +
                "real_name TEXT," +
                "grade_name TEXT," +
                "room_name TEXT ," +
                "current_period INTEGER," +
                "total_period INTEGER," +
                "thumb_url TEXT," +
                "room_price INTEGER" +
                ")";
        db.execSQL(sql);
    }

    static void dropTable(SQLiteDatabase db) {
        final String sql = "DROP TABLE IF EXISTS TGroup";
        db.execSQL(sql);
    }
}
