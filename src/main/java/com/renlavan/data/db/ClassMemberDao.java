/*
 * Caches group membership rows in the TGroupMembers table, keyed by the pair cr_id and user_id.
 * saveMembers upserts a list in one transaction, calling findMember for each entry to choose
 * between insert and update. findMember also serves single lookups.
 */
package com.renlavan.data.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.renlavan.buslogic.bean.ClassMembInfo;

import java.util.List;

/**
 * 课程成员
 *
 */
public class ClassMemberDao {

    private SQLiteDatabase database;

    public ClassMemberDao(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Maps all six stored columns; a null member prints a marker and yields null.
     */
    private ContentValues toContentValues(ClassMembInfo value) {
        if (value == null) {
        	System.out.println("frrnulll");
            return null;
        }
        ContentValues values = new ContentValues();
        values.put("cr_id", value.getCr_id());
        values.put("user_id", value.getUser_id());
        values.put("user_name", value.getUser_name());
        values.put("real_name", value.getReal_name());
        values.put("sex", value.getSex());
        values.put("head_url", value.getHead_url());
        return values;
    }

    

    /**
     * Returns the last matching row, or null when the pair is not stored.
     */
    public ClassMembInfo findMember(int groupId, int userId) {
    	System.out.println("groupId"+groupId+"-----"+userId);
        Cursor cursor = this.database.rawQuery("select * from TGroupMembers where cr_id = ? and user_id = ?", new String[]{String.valueOf(groupId), String.valueOf(userId)});
        ClassMembInfo classMemb = null;
        while (cursor.moveToNext()) {System.out.println("----JIN");
            classMemb = new ClassMembInfo();
            classMemb.setUser_name(cursor.getString(cursor.getColumnIndex("user_name")));
            classMemb.setReal_name(cursor.getString(cursor.getColumnIndex("real_name")));
            classMemb.setUser_id(cursor.getInt(cursor.getColumnIndex("user_id")));
            classMemb.setSex(cursor.getInt(cursor.getColumnIndex("sex")));
            classMemb.setHead_url(cursor.getString(cursor.getColumnIndex("head_url")));
            classMemb.setCr_id(cursor.getLong(cursor.getColumnIndex("cr_id")));
        }
        cursor.close();
        return classMemb;
    }

    public void saveMembers(List<ClassMembInfo> classMembInfoList) {
        this.database.beginTransaction();
        try {
            // Each entry is looked up first, so a stored pair is updated in place. If the list
            // names the same pair twice, the later entry's values remain.
            for (ClassMembInfo classMemb1 : classMembInfoList) {
                ClassMembInfo classMemb2 = findMember((int)classMemb1.getCr_id(), classMemb1.getUser_id());
                ContentValues values = toContentValues(classMemb1);
                if (classMemb2 == null) {
                    this.database.insert("TGroupMembers", null, values);
                } else {
                    this.database.update("TGroupMembers", values, "cr_id = ? and user_id = ?",
                    		new String[]{String.valueOf(classMemb1.getCr_id()), String.valueOf(classMemb1.getUser_id())});
                }
            }
            // Success is marked only after every entry is written; an exception in the loop ends
            // the transaction without it, so none of the list's writes are kept.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
