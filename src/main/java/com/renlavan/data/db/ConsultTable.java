/*
 * Creates and drops the consult table of user id, name, portrait and sex. Because of IF NOT
 * EXISTS, createTable never alters an existing table, so a column change depends on the helper's
 * drop-and-recreate path.
 */
package com.renlavan.data.db;

import android.database.sqlite.SQLiteDatabase;

public class ConsultTable {

    static void createTable(SQLiteDatabase db) {
        final String sql = "CREATE TABLE IF NOT EXISTS consult(" +
                "_id INTEGER DEFAULT \'0\' NOT NULL PRIMARY KEY AUTOINCREMENT," +
                "userid INTEGER ," +
                "UserName TEXT ," +
                "HeadPortrait TEXT ," +
                "Sex INTEGER " +
                ")";
        db.execSQL(sql);
    }

    static void dropTable(SQLiteDatabase db) {
        final String sql = "DROP TABLE IF EXISTS consult";
        db.execSQL(sql);
    }
}
