/*
 * Caches class records (grade id, class id, name) in the tclass SQLite table. save upserts by
 * class_id, after first wiping the table whenever its row count has reached maxCount.
 * findByClassId and listByGradeId read rows back into fresh ClassInfo objects. All methods share
 * the SQLiteDatabase passed in, which the caller owns and must keep open.
 */
package com.renlavan.data.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.renlavan.buslogic.bean.ClassInfo;

import java.util.ArrayList;
import java.util.List;

public class ClassTable implements ClassDao {
	private SQLiteDatabase database;
	/**
	 * Row cap checked by save; the table is emptied only when the count equals exactly this value.
	 */
	private int maxCount = 5000;
	public ClassTable(SQLiteDatabase database) {
		this.database = database;
	}
	
	private long countClasses() {
		// 总数
		Cursor c = database.rawQuery("select count(*) from tclass", null);
		c.moveToFirst();
		long count = c.getLong(0);
		c.close();
		return count;
	}
	
	private ContentValues toContentValues(ClassInfo classes) {
		ContentValues values = null;
		if (classes != null) {
			values = new ContentValues();
			values.put("grade_id", classes.getGrade_id());
			values.put("class_name", classes.getClass_name());
			values.put("class_id", classes.getClass_id());
		}
		return values;
	}
	
	/**
	 * Deletes every row and resets tclass's AUTOINCREMENT counter in sqlite_sequence, so the next
	 * inserted row gets rowid 1 again.
	 */
	private void clearAll() {
		String deleteSql = "DELETE FROM" + " "
				+ "tclass";
		database.execSQL(deleteSql);
		String resetSql = "update sqlite_sequence set seq = 0 where name = "
				+ "'tclass'";
		database.execSQL(resetSql);
	}

	/**
	 * Returns null when no row matches; if several rows share the class_id, the loop keeps the
	 * last one read.
	 */
	public ClassInfo findByClassId(int class_id) {
		ClassInfo ret = null;
		String sql = "select * from " + "tclass" + " where class_id=" + class_id;
		Cursor cursor = database.rawQuery(sql, null);
		while (cursor.moveToNext()) {
			ret = new ClassInfo();
			
			ret.setGrade_id(cursor.getInt(cursor.getColumnIndex("grade_id")));
			ret.setClass_id(cursor.getInt(cursor.getColumnIndex("class_id")));
			ret.setClass_name(cursor.getString(cursor.getColumnIndex("class_name")));
		}
		cursor.close();
		return ret;
	}

	@Override
	public void save(ClassInfo tclass) {
		// The cap check runs before the lookup, so a wipe turns what would have been an update
		// into an insert.
		if (countClasses() == maxCount) {
			clearAll();
		}
		ClassInfo cc = findByClassId(tclass.getClass_id());
		// Only the insert or update runs inside the transaction; the lookup above is a separate
		// read.
		database.beginTransaction();
		try {
			ContentValues values = toContentValues(tclass);
			if (cc == null) {
				database.insert("tclass", null, values);
			} else {
				database.update("tclass", values,
						"class_id" + " = ?",
						new String[] { String.valueOf(cc.getClass_id()) });
			}
			database.setTransactionSuccessful();
		} finally {
			database.endTransaction();
		}
		
	}

	/**
	 * Returns an empty list, not null, when no class belongs to the grade.
	 */
	public List<ClassInfo> listByGradeId(long grade_id) {

		Cursor c = database.rawQuery(
				"select * from " + "tclass" + " where "
						+ "grade_id" + "= ?",
				new String[] { grade_id + "" });
		List<ClassInfo> list = new ArrayList<ClassInfo>();
		while (c.moveToNext()) {
			ClassInfo mClass = new ClassInfo();
			mClass.setGrade_id(c.getInt(c.getColumnIndex("grade_id")));
			mClass.setClass_id(c.getInt(c.getColumnIndex("class_id")));
			mClass.setClass_name(c.getString(c.getColumnIndex("class_name")));
			list.add(mClass);
		}
		c.close();
		return list;
	}

}
