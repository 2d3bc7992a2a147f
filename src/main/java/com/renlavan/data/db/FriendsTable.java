/*
 * Creates and drops the Friends table, where userid is the only column besides _id that must be
 * non-null. The helper calls both methods, and the guards mean repeated calls have no effect.
 */
package com.renlavan.data.db;

import android.database.sqlite.SQLiteDatabase;

public class FriendsTable {

    static void createTable(SQLiteDatabase db) {
        final String sql = "CREATE TABLE IF NOT EXISTS Friends(" +
                "_id INTEGER DEFAULT \'0\' NOT NULL PRIMARY KEY AUTOINCREMENT," +
                "userid INTEGER NOT NULL," +
                "user_name TEXT," +
                "sex INTEGER," +
                "head_url TEXT," +
                "relationid INTEGER," +
                "type INTEGER" +
                ")";

        db.execSQL(sql);
    }

    static void dropTable(SQLiteDatabase db) {
        final String sql = "DROP TABLE IF EXISTS Friends";
        db.execSQL(sql);
    }
}
