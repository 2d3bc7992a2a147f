/*
 * Creates and drops groupchatmessage, which GroupChatMessageDao2 reads and writes by column name.
 * It has the chatmessage layout without srctype and desttype; instead, the DAO sets the
 * destination type on each message it loads.
 */
package com.renlavan.data.db;

import android.database.sqlite.SQLiteDatabase;

public class GroupChatMessageTable {

    static void createTable(SQLiteDatabase db) {
        final String sql = "CREATE TABLE IF NOT EXISTS groupchatmessage(" +
                "_id INTEGER DEFAULT \'0\' NOT NULL PRIMARY KEY AUTOINCREMENT," +
                "messageid INTEGER ," +
                "source_userid INTEGER," +
                "dest_userid INTEGER," +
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
        final String sql = "DROP TABLE IF EXISTS groupchatmessage";
        db.execSQL(sql);
    }
}
