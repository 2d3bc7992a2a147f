/*
 * Opens a per-name SQLite database at schema version 1 and builds its thirteen tables. The
 * framework calls onCreate on first open and onUpgrade when the stored version is older than 1.
 * Because onUpgrade drops every table and then rebuilds, all local data is lost on a version bump.
 */
package com.renlavan.data.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class UuDatabaseHelper extends SQLiteOpenHelper {
    public UuDatabaseHelper(Context context, String dbname) {
        // For example, dbname "42" gives the file db_uu_42.db, while a null dbname gives an empty
        // name instead of a prefixed file name.
        super(context, dbname == null ? "" : "db_uu_" + dbname + ".db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        UserMsgTable.createTable(db);
        GuardianTable.createTable(db);
        ChatMessageTable.createTable(db);
        GroupChatMessageTable.createTable(db);
        LastMessageTable.createTable(db);
        FriendsTable.createTable(db);
        GroupMembersTable.createTable(db);
        GroupTable.createTable(db);
        CourseTable.createTable(db);
        SchoolTable.createTable(db);
        GradeTable.createTable(db);
        ClassTable2.createTable(db);
        ConsultTable.createTable(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        //删除所有数据表后重建
        UserMsgTable.dropTable(db);
        GuardianTable.dropTable(db);
        ChatMessageTable.dropTable(db);
        GroupChatMessageTable.dropTable(db);
        LastMessageTable.dropTable(db);
        FriendsTable.dropTable(db);
        GroupMembersTable.dropTable(db);
        GroupTable.dropTable(db);
        CourseTable.dropTable(db);
        SchoolTable.dropTable(db);
        GradeTable.dropTable(db);
        ClassTable2.dropTable(db);
        ConsultTable.dropTable(db);

        onCreate(db);
    }
}
