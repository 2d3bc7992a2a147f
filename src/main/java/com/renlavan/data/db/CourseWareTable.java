/*
 * Stores one file path per period id in the course table, mapping the period id to the tp_id
 * column. save inserts only when findByPeriodId finds no row, so an existing path is never
 * overwritten. The delete methods remove either all rows or one period's rows.
 */
package com.renlavan.data.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.renlavan.buslogic.bean.CourseWareInfo;

public class CourseWareTable implements CourseWareDao {
    private SQLiteDatabase database;
    public CourseWareTable(SQLiteDatabase database) {
        this.database = database;

    }

    /*
     **将course对象存到values中去
  */
    private ContentValues toContentValues(CourseWareInfo courseWare) {
        ContentValues values = null;
        if (courseWare != null) {
            values = new ContentValues();
            values.put("tp_id", courseWare.getPeriod_id());
            values.put("path", courseWare.getPath());

        }
        return values;
    }

    @Override
    public CourseWareInfo findByPeriodId(int period_id) {
        // Returns null when no row matches; with duplicate rows the last one read wins.
        String sql = "select * from " + "course" + " where tp_id = ? ";

        Cursor c = database.rawQuery(sql, new String[]{String.valueOf(period_id)});

        CourseWareInfo ret = null;

        while (c.moveToNext()) {
            ret = new CourseWareInfo();
            ret.setPeriod_id(c.getInt(c.getColumnIndex("tp_id")));
            ret.setPath(c.getString(c.getColumnIndex("path")));
        }
        c.close();

        return ret;
    }

    @Override
    public void deleteAll() {
        database.delete("course", null, null);
    }

    @Override
    public void save(CourseWareInfo courseWare) {
        database.beginTransaction();
        try {
            // getPeriod_id is narrowed to int for the lookup; if a row for the period exists,
            // nothing is written and the stored path stays as it was.
            CourseWareInfo ci = findByPeriodId((int)courseWare.getPeriod_id());

            if (ci == null) {
                ContentValues values = toContentValues(courseWare);
                database.insert("course", null, values);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteByPeriodId(int period_id) {
        // Same effect as database.delete with a tp_id filter; the id is bound as a string
        // argument.
        database.execSQL(" delete" + " "
                + "from course" + " where tp_id = ?", new Object[]{String.valueOf(period_id)});
    }

}
