/*
 * Creates and drops the tclass table, where each row pairs a class name with grade_id and
 * class_id. Both statements are guarded, so repeated calls from the database helper do nothing
 * more.
 */
package com.renlavan.data.db;

import android.database.sqlite.SQLiteDatabase;

public class ClassTable2 {

    static void createTable(SQLiteDatabase db) {
        final String sql = "CREATE TABLE IF NOT EXISTS tclass(" +
                "_id INTEGER DEFAULT \'0\' NOT NULL PRIMARY KEY AUTOINCREMENT," +
                "class_name TEXT ," +
                "grade_id INTEGER," +
                "class_id INTEGER" +
                ")";
        db.execSQL(sql);
    }

    static void dropTable(SQLiteDatabase db) {
        final String sql = "DROP TABLE IF EXISTS tclass";
        db.execSQL(sql);
    }
}
