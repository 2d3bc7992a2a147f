/*
 * Keeps one row per userid in the consult table. findConsult reads a row back into a ConsultInfo,
 * and saveConsult inserts or updates that row depending on whether findConsult finds one.
 */
package com.renlavan.data.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.renlavan.buslogic.bean.ConsultInfo;

public class ConsultDao {

	private SQLiteDatabase database;
	
	public ConsultDao(SQLiteDatabase database) {
		this.database = database;
	}

	private ContentValues toContentValues(ConsultInfo value) {
		if (value == null) {
			return null;
		}
		ContentValues values = new ContentValues();
		values.put("userid", Integer.valueOf(value.getUserid()));
		values.put("UserName", value.getUserName());
		values.put("Sex", Integer.valueOf(value.getSex()));
		values.put("HeadPortrait", value.getHeadPortrait());
		return values;
	}

	public ConsultInfo findConsult(int id) {
		// The int id is concatenated into the SQL. Only the first matching row is read, and null
		// means no row was found.
		Cursor cursor = this.database.rawQuery("select * from consult where userid = " + id, null);
		ConsultInfo value = null;
		if (cursor.moveToFirst()) {
			value = new ConsultInfo();
			value.setHeadPortrait(cursor.getString(cursor.getColumnIndex("HeadPortrait")));
			value.setSex(cursor.getInt(cursor.getColumnIndex("Sex")));
			value.setUserid(cursor.getInt(cursor.getColumnIndex("userid")));
			value.setUserName(cursor.getString(cursor.getColumnIndex("UserName")));
		}
		cursor.close();
		return value;
	}

	public void saveConsult(ConsultInfo value) {
		this.database.beginTransaction();
		try {
			// The lookup runs inside the transaction, so the check and the following insert or
			// update commit together.
			ConsultInfo value1 = findConsult(value.getUserid());
			ContentValues values = toContentValues(value);
			if (value1 == null) {
				this.database.insert("consult", null, values);
			} else {
				this.database.update("consult", values, "userid = ?", new String[] { String.valueOf(value.getUserid()) });
			}
			this.database.setTransactionSuccessful();
		} finally {
			this.database.endTransaction();
		}
	}

}
