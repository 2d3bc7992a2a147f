/*
 * Creates and drops TGrade, whose rows name a grade and link grade_id to school_id. The helper
 * runs createTable on first open, and dropTable then createTable on upgrade.
 */
package com.renlavan.data.db;

import android.database.sqlite.SQLiteDatabase;

public class GradeTable {

    static void createTable(SQLiteDatabase db) {
        final String sql = "CREATE TABLE IF NOT EXISTS TGrade(" +
                "_id INTEGER DEFAULT \'0\' NOT NULL PRIMARY KEY AUTOINCREMENT," +
                "grade_name TEXT," +
                "school_id INTEGER," +
                "grade_id INTEGER" +
                ")";
        db.execSQL(sql);
    }

    static void dropTable(SQLiteDatabase db) {
        final String sql = "DROP TABLE IF EXISTS TGrade";
        db.execSQL(sql);
    }
}
