/*
 * Creates and drops the course table, with one row per tp_id holding a path and an integer
 * progress. The database helper calls these methods when it creates and when it upgrades the
 * database.
 */
package com.renlavan.data.db;

import android.database.sqlite.SQLiteDatabase;

public class CourseTable {

    static void createTable(SQLiteDatabase db) {
        final String sql = "CREATE TABLE IF NOT EXISTS course(" +
                "_id INTEGER DEFAULT \'0\' NOT NULL PRIMARY KEY AUTOINCREMENT," +
                "tp_id INTEGER ," +
                "path TEXT ," +
                "progress INTEGER " +
                ")";
        db.execSQL(sql);
    }

    static void dropTable(SQLiteDatabase db) {
        final String sql = "DROP TABLE IF EXISTS course";
        db.execSQL(sql);
    }
}
