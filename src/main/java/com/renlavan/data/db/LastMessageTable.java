/*
 * Creates and drops lastmessage, the conversation summaries that LastMessageDao2 keeps. That DAO's
 * loadAll and findSession read columns by position 0 to 11, so this column order is part of that
 * contract. Reordering or inserting a column here would shift every read.
 */
package com.renlavan.data.db;

import android.database.sqlite.SQLiteDatabase;

public class LastMessageTable {

    static void createTable(SQLiteDatabase db) {
        final String sql = "CREATE TABLE IF NOT EXISTS lastmessage(" +
                "_id INTEGER DEFAULT \'0\' NOT NULL PRIMARY KEY AUTOINCREMENT," +
                "userid INTEGER NOT NULL," +
                "usertype INTEGER," +
                "username TEXT," +
                "sex INTEGER," +
                "headportrait TEXT," +
                "msgid INTEGER," +
                "messagetype INTEGER," +
                "content TEXT," +
                "createdate INTEGER," +
                "sessiontype INTEGER," +
                "groupid INTEGER" +
                ")";

        db.execSQL(sql);
    }

    static void dropTable(SQLiteDatabase db) {
        final String sql = "DROP TABLE IF EXISTS lastmessage";
        db.execSQL(sql);
    }
}
