/*
 * Caches the friend list in the Friends table, one row per userid. saveAll rebuilds the table from
 * a list inside one transaction. findById and listAll map rows back into FriendInfo objects using
 * the same six columns.
 */
package com.renlavan.data.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.renlavan.buslogic.bean.FriendInfo;

import java.util.ArrayList;
import java.util.List;

public class FriendDao2 implements FriendDao {

	private SQLiteDatabase database;

	public FriendDao2(SQLiteDatabase database) {
		this.database = database;
	}

	private ContentValues toContentValues(FriendInfo value) {
		if (value == null) {
			return null;
		}
		ContentValues values = new ContentValues();
		values.put("relationid", Integer.valueOf(value.getRelationid()));
		values.put("userid", Integer.valueOf(value.getUserid()));
		values.put("sex", Integer.valueOf(value.getSex()));
		values.put("head_url", value.getHead_url());
		values.put("user_name", value.getUser_name());
		values.put("type", Integer.valueOf(value.getType()));
		return values;
	}

	@Override
	public FriendInfo findById(int userId) {
		// The int userId is concatenated into the SQL. Only the first row is read, and null means
		// the id is absent.
		Cursor cursor = this.database.rawQuery("select * from Friends where userid = " + userId, null);
		System.out.println("-----------------查询好友");
		FriendInfo info = null;
		if (cursor.moveToFirst()) {
			info = new FriendInfo();
			info.setHead_url(cursor.getString(cursor.getColumnIndex("head_url")));
			info.setRelationid(cursor.getInt(cursor.getColumnIndex("relationid")));
			info.setSex(cursor.getInt(cursor.getColumnIndex("sex")));
			info.setUserid(cursor.getInt(cursor.getColumnIndex("userid")));
			info.setUser_name(cursor.getString(cursor.getColumnIndex("user_name")));
			info.setType(cursor.getInt(cursor.getColumnIndex("type")));
		}
		cursor.close();
		return info;
	}

	@Override
	public List<FriendInfo> listAll() {
		Cursor cursor = this.database.rawQuery("select * from Friends", null);
		// Returns a new list on each call, empty when the table has no rows.
		List<FriendInfo> result = new ArrayList<FriendInfo>();
		while (cursor.moveToNext()) {
			FriendInfo info = new FriendInfo();
			info.setHead_url(cursor.getString(cursor.getColumnIndex("head_url")));
			info.setRelationid(cursor.getInt(cursor.getColumnIndex("relationid")));
			info.setSex(cursor.getInt(cursor.getColumnIndex("sex")));
			info.setUserid(cursor.getInt(cursor.getColumnIndex("userid")));
			info.setUser_name(cursor.getString(cursor.getColumnIndex("user_name")));
			info.setType(cursor.getInt(cursor.getColumnIndex("type")));
			result.add(info);
		}
		cursor.close();
		return result;
	}

	@Override
	public void saveAll(List<FriendInfo> list) {
		this.database.beginTransaction();
		try {
			// Everything is deleted first, so the findById calls below see only entries written
			// earlier in this loop; a userid listed twice ends with the later entry's values. A
			// failure rolls the delete back too.
			database.delete("Friends", null, null);
			for (FriendInfo value : list) {
				FriendInfo info = findById(value.getUserid());
				ContentValues values = toContentValues(value);
				if (info == null) {
					this.database.insert("Friends", null, values);
				} else {
					this.database.update("Friends", values, "userid = ?",
							new String[] { String.valueOf(value.getUserid()) });
				}
			}
			// Reached only after the whole list is written; if an exception is thrown before this,
			// endTransaction discards the delete and every insert or update.
			this.database.setTransactionSuccessful();
		} finally {
			this.database.endTransaction();
		}
	}

	@Override
	public void deleteAll() {
		// Runs outside any transaction and removes every cached friend.
		database.delete("Friends", null, null);
	}

}
