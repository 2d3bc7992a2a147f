/*
 * Creates and drops tguardian, which links guar_id to rt_ship text and an integer parent_mb. The
 * helper drops this table on upgrade, so its rows are not kept across schema versions.
 */
package com.renlavan.data.db;

import android.database.sqlite.SQLiteDatabase;

public class GuardianTable {

    static void createTable(SQLiteDatabase db) {
        final String sql = "CREATE TABLE IF NOT EXISTS tguardian(" +
                "_id INTEGER DEFAULT \'0\' NOT NULL PRIMARY KEY AUTOINCREMENT," +
                "guar_id INTEGER ," +
                "rt_ship TEXT ," +
                "parent_mb INTEGER " +
                ")";
        db.execSQL(sql);
    }

    static void dropTable(SQLiteDatabase db) {
        final String sql = "DROP TABLE IF EXISTS tguardian";
        db.execSQL(sql);
    }
}
