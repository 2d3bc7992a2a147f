/*
 * Defines the one-to-one chat message table that the database helper creates and drops. Both
 * statements are guarded, so either one can run again with no further effect.
 */
package com.renlavan.data.db;

import android.database.sqlite.SQLiteDatabase;

public class ChatMessageTable {

    static void createTable(SQLiteDatabase db) {
        // createdate is declared LONG, which SQLite gives numeric affinity, so millisecond values
        // are still stored as integers.
        final String sql = "CREATE TABLE IF NOT EXISTS chatmessage(" +
                "_id INTEGER DEFAULT \'0\' NOT NULL PRIMARY KEY AUTOINCREMENT," +
                "messageid INTEGER ," +
                "source_userid INTEGER," +
                "dest_userid INTEGER," +
                "srctype INTEGER," +
                "desttype INTEGER," +
                "messagetype INTEGER," +
                "content TEXT," +
                "filesize INTEGER," +
                "timelen INTEGER," +
                "status INTEGER," +
                "isread INTEGER," +
                "createdate LONG" +
                ")";

        db.execSQL(sql);
    }

    static void dropTable(SQLiteDatabase db) {
        final String sql = "DROP TABLE IF EXISTS chatmessage";
        db.execSQL(sql);
    }
}
