/*
 * Stores courses in the TGroup table, keyed by cr_id, and reads them back as Mycourse objects.
 * replaceAll swaps the whole table for a new list inside one transaction, calling findById for
 * each entry to choose insert or update. loadAll and findById read rows back with the same column
 * mapping.
 */
package com.renlavan.data.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.renlavan.buslogic.bean.Mycourse;

import java.util.List;

/**
 * 课程表
 * 
 */
public class CourseDao implements MycourseDao {

	private SQLiteDatabase database;

	public CourseDao(SQLiteDatabase database) {
		this.database = database;
	}

	/**
	 * Maps every column that findById and loadAll read back, storing cr_id, grade_id and
	 * teacher_id as long and room_price as float; a null course yields null.
	 */
	private ContentValues toContentValues(Mycourse value) {
		if (value == null) {
			return null;
		}
		ContentValues values = new ContentValues();
		values.put("cr_id", Long.valueOf(value.getCr_id()));
		values.put("grade_id", Long.valueOf(value.getGrade_id()));
		values.put("teacher_id", Long.valueOf(value.getTeacher_id()));
		values.put("real_name", value.getReal_name());
		values.put("grade_name", value.getGrade_name());
		values.put("room_name", value.getRoom_name());
		values.put("current_period", Integer.valueOf(value.getCurrent_period()));
		values.put("total_period", Integer.valueOf(value.getTotal_period()));
		values.put("thumb_url", value.getThumb_url());
		values.put("room_price", Float.valueOf(value.getRoom_price()));
		return values;
	}

	@Override
	public Mycourse findById(int cr_id) {
		// Keeps the last matching row, or returns null when cr_id is not stored.
		Cursor cursor = this.database.rawQuery("select * from TGroup where cr_id = ? ", new String[] { String.valueOf(cr_id) });
		Mycourse course = null;
		while (cursor.moveToNext()) {
			course = new Mycourse();
			course.setCr_id(cursor.getLong(cursor.getColumnIndex("cr_id")));
			course.setGrade_id(cursor.getLong(cursor.getColumnIndex("grade_id")));
			course.setTeacher_id(cursor.getLong(cursor.getColumnIndex("teacher_id")));
			course.setReal_name(cursor.getString(cursor.getColumnIndex("real_name")));
			course.setGrade_name(cursor.getString(cursor.getColumnIndex("grade_name")));
			course.setRoom_name(cursor.getString(cursor.getColumnIndex("room_name")));
			course.setCurrent_period(cursor.getInt(cursor.getColumnIndex("current_period")));
			course.setTotal_period(cursor.getInt(cursor.getColumnIndex("total_period")));
			course.setThumb_url(cursor.getString(cursor.getColumnIndex("thumb_url")));
			course.setRoom_price(cursor.getFloat(cursor.getColumnIndex("room_price")));
		}
		cursor.close();
		return course;
	}

	/**
	 * Loads every TGroup row into list.
	 */
	@Override
	public void loadAll(List<Mycourse> list) {
		// Appends to list without clearing it, so entries the caller already placed there remain.
		Cursor cursor = this.database.rawQuery("select * from TGroup", null);System.out.println("jinlai--");
		while (cursor.moveToNext()) {
			System.out.println("jinlai");
			Mycourse course = new Mycourse();
			course.setCr_id(cursor.getLong(cursor.getColumnIndex("cr_id")));
			course.setGrade_id(cursor.getLong(cursor.getColumnIndex("grade_id")));
			course.setTeacher_id(cursor.getLong(cursor.getColumnIndex("teacher_id")));
			course.setReal_name(cursor.getString(cursor.getColumnIndex("real_name")));
			course.setGrade_name(cursor.getString(cursor.getColumnIndex("grade_name")));
			course.setRoom_name(cursor.getString(cursor.getColumnIndex("room_name")));
			course.setCurrent_period(cursor.getInt(cursor.getColumnIndex("current_period")));
			course.setTotal_period(cursor.getInt(cursor.getColumnIndex("total_period")));
			course.setThumb_url(cursor.getString(cursor.getColumnIndex("thumb_url")));
			course.setRoom_price(cursor.getFloat(cursor.getColumnIndex("room_price")));
			list.add(course);
		}
		cursor.close();
	}

	@Override
	public void replaceAll(List<Mycourse> list) {
		this.database.beginTransaction();
		try {
			// Clearing first means findById below sees only rows written earlier in this loop. For
			// a list with cr_id 5 twice, the first is inserted and the second updates it, so the
			// later values win. A failure rolls the delete back with everything else.
			database.delete("TGroup", null, null);
			for (Mycourse course1 : list) {
				Mycourse course2 = findById((int)course1.getCr_id());
				ContentValues values = toContentValues(course1);
				if (course2 == null) {
					this.database.insert("TGroup", null, values);
				} else {
					this.database.update("TGroup", values, "cr_id= ?", new String[] { String.valueOf(course1.getCr_id()) });
				}
			}
			// Reached only when every entry was written; otherwise endTransaction restores the
			// table as it was before the delete.
			this.database.setTransactionSuccessful();
		} finally {
			this.database.endTransaction();
		}
	}
}
