/*
 * Creates and drops TSchool. The AUTOINCREMENT key gives the table a sqlite_sequence entry, which
 * SchoolDao2 resets to 0 when it clears the table at its row cap.
 */
package com.renlavan.data.db;

import android.database.sqlite.SQLiteDatabase;

public class SchoolTable {

    static void createTable(SQLiteDatabase db) {
        final String sql = "CREATE TABLE IF NOT EXISTS TSchool(" +
                "_id INTEGER DEFAULT \'0\' NOT NULL PRIMARY KEY AUTOINCREMENT," +
                "school_name TEXT ," +
                "school_id INTEGER" +
                ")";
        db.execSQL(sql);
    }

    static void dropTable(SQLiteDatabase db) {
        final String sql = "DROP TABLE IF EXISTS TSchool";
        db.execSQL(sql);
    }
}
