/*
 * Creates and drops TGroupMembers, with one row per user_id in a group keyed by cr_id, holding
 * display name, real name, sex, avatar URL and type. No constraint stops a user_id and cr_id pair
 * from appearing twice.
 */
package com.renlavan.data.db;

import android.database.sqlite.SQLiteDatabase;

public class GroupMembersTable {

    static void createTable(SQLiteDatabase db) {
        final String sql = "CREATE TABLE IF NOT EXISTS TGroupMembers(" +
                "_id INTEGER DEFAULT \'0\' NOT NULL PRIMARY KEY AUTOINCREMENT," +
                "cr_id INTEGER ," +
                "user_id INTEGER ," +
                "user_name TEXT," +
                "real_name TEXT," +
                "sex INTEGER," +
                "head_url TEXT," +
                "type INTEGER" +
                ")";
        db.execSQL(sql);
    }

    static void dropTable(SQLiteDatabase db) {
        final String sql = "DROP TABLE IF EXISTS TGroupMembers";
        db.execSQL(sql);
    }
}
