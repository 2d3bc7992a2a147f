/*
 * Caches grades in the TGrade table, keyed by grade_id, with a cap on row count. save checks the
 * row count, wipes the table when the cap is reached, and then inserts or updates one grade.
 * findGrade and findGradesBySchool read rows back by grade id or by school id.
 */
package com.renlavan.data.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.renlavan.buslogic.bean.GradeInfo;

import java.util.ArrayList;
import java.util.List;

public class GradeDao2 implements GradeDao {

	/**
	 * Compared by equality in save, so the table is wiped only when it holds exactly this many
	 * rows.
	 */
	private int maxRecords = 5000;
	
	private SQLiteDatabase database;

	public GradeDao2(SQLiteDatabase database) {
		this.database = database;
	}

	private long countGrades() {
		// count(*) always returns one row, which moveToFirst lands on.
		Cursor cursor = this.database.rawQuery("select count(*) from TGrade", null);
		cursor.moveToFirst();
		long value = cursor.getLong(0);
		cursor.close();
		return value;
	}

	private ContentValues toContentValues(GradeInfo value) {
		if (value == null) {
			return null;
		}
		ContentValues values = new ContentValues();
		values.put("grade_id", Integer.valueOf(value.getGrade_id()));
		values.put("grade_name", value.getGrade_name());
		values.put("school_id", Integer.valueOf(value.getSchool_id()));
		return values;
	}

	private void clearGrades() {
		this.database.execSQL("DELETE FROM " + "TGrade");
		// Resetting TGrade's entry in sqlite_sequence makes AUTOINCREMENT keys start again from 1
		// after the wipe.
		this.database.execSQL("update sqlite_sequence set seq = 0 where name = 'TGrade'");
	}
	
	public GradeInfo findGrade(int grade_id) {
		GradeInfo user = null;
		String sql = "select * from TGrade where grade_id=" + grade_id;
		Cursor cursor = this.database.rawQuery(sql, null);
		// Keeps the last matching row, or null when grade_id is absent.
		while (cursor.moveToNext()) {
			user = new GradeInfo();
			user.setGrade_id(cursor.getInt(cursor.getColumnIndex("grade_id")));
			user.setGrade_name(cursor.getString(cursor.getColumnIndex("grade_name")));
			user.setSchool_id(cursor.getInt(cursor.getColumnIndex("school_id")));
		}
		cursor.close();
		return user;
	}

	public List<GradeInfo> findGradesBySchool(long schoolId) {
		Cursor cursor = this.database.rawQuery("select * from TGrade where school_id= ?", new String[] {String.valueOf(schoolId) });
		List<GradeInfo> userList = new ArrayList<GradeInfo>();
		while (cursor.moveToNext()) {
			GradeInfo user = new GradeInfo();
			user.setGrade_id(cursor.getInt(cursor.getColumnIndex("grade_id")));
			user.setGrade_name(cursor.getString(cursor.getColumnIndex("grade_name")));
			user.setSchool_id(cursor.getInt(cursor.getColumnIndex("school_id")));
			userList.add(user);
		}
		cursor.close();
		return userList;
	}

	@Override
	public void save(GradeInfo value) {
		// Example: at 5000 rows the table is emptied and this grade becomes the only row. At 4999
		// rows the insert brings the count to 5000, and the next save clears it. The count and the
		// lookup both run before the transaction starts.
		if (countGrades() == this.maxRecords) {
			clearGrades();
		}
		GradeInfo use = findGrade(value.getGrade_id());
		this.database.beginTransaction();
		try {
			ContentValues values = toContentValues(value);
			if (use == null) {
				this.database.insert("TGrade", null, values);
			} else {
				this.database.update("TGrade", values, "grade_id = ?", new String[] { String.valueOf(use.getGrade_id()) });
			}
			this.database.setTransactionSuccessful();
		} finally {
			this.database.endTransaction();
		}
	}
}
