/*
 * Caches pairs of school id and name in TSchool. save writes one school, updating the row with the
 * same school_id or inserting a new one, and it first empties the whole table once the row count
 * reaches maxSchoolRows. findSchool and listAll read rows back by column name.
 */
package com.renlavan.data.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.renlavan.buslogic.bean.SchoolInfo;

import java.util.ArrayList;
import java.util.List;

public class SchoolDao2 implements SchoolDao {
    private SQLiteDatabase db;

    public SchoolDao2(SQLiteDatabase db) {
        this.db = db;
    }

    private long countSchools() {
        long c = 0;
        final String sql = "select count(*) from TSchool";
        Cursor cursor = db.rawQuery(sql, null);
        // count(*) always returns exactly one row, so moveToFirst needs no check.
        cursor.moveToFirst();
        c = cursor.getLong(0);
        cursor.close();
        return c;
    }

    /**
     * Only school_id and school_name are stored. A null input gives null.
     */
    private ContentValues toContentValues(SchoolInfo schoolInfo) {
        ContentValues contentValues = null;
        if (schoolInfo == null) {
            return contentValues;
        }
        contentValues = new ContentValues();
        contentValues.put("school_id", schoolInfo.getSchool_id());
        contentValues.put("school_name", schoolInfo.getSchool_name());
        return contentValues;
    }

    // 清空学校表并重置自增序号
    private void trimSchools() {
        db.execSQL("DELETE FROM TSchool");
        // Resetting the sequence means the next insert gets _id 1 again.
        db.execSQL("update sqlite_sequence set seq = 0 where name = 'TSchool'");
    }

    public SchoolInfo findSchool(long school_id) {
        SchoolInfo schoolInfo = null;
        // If several rows share the school_id, the last one read is returned; if none match, the
        // result is null.
        final String sql = "select * from  TSchool where school_id = " + school_id;
        Cursor cursor = db.rawQuery(sql, null);
        while (cursor.moveToNext()) {
            schoolInfo = new SchoolInfo();
            schoolInfo.setSchool_id(cursor.getInt(cursor.getColumnIndex("school_id")));
            schoolInfo.setSchool_name(cursor.getString(cursor.getColumnIndex("school_name")));

        }
        cursor.close();
        return schoolInfo;
    }

    @Override
    public List<SchoolInfo> listAll() {
        Cursor cursor = db.rawQuery("select * from TSchool", null);
        List<SchoolInfo> list = new ArrayList<SchoolInfo>();
        while (cursor.moveToNext()) {
            SchoolInfo schoolInfo = new SchoolInfo();
            schoolInfo.setSchool_id(cursor.getInt(cursor.getColumnIndex("school_id")));
            schoolInfo.setSchool_name(cursor.getString(cursor.getColumnIndex("school_name")));

            list.add(schoolInfo);
        }
        cursor.close();
        return list;
    }

    @Override
    public void save(SchoolInfo schoolInfo) {
        // The check is an exact match. At 5000 rows the table is cleared before the write, so the
        // table holds at most 5000 rows while save is the only writer.
        if (countSchools() == maxSchoolRows) {
            trimSchools();
        }
        // The lookup runs outside the transaction. The update matches on the found school_id,
        // which equals the bean's.
        SchoolInfo m = findSchool(schoolInfo.getSchool_id());
        db.beginTransaction();
        try {
            ContentValues contentValues = toContentValues(schoolInfo);
            if (m == null) {
                db.insert("TSchool", null, contentValues);
            } else {
                db.update("TSchool", contentValues, "school_id = ?", new String[]{String.valueOf(m.getSchool_id())});
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Row count at which save clears TSchool.
     */
    private int maxSchoolRows = 5000;
}
