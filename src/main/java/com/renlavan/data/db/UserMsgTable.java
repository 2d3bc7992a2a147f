/*
 * Creates and drops the tusermsg table, which holds profile fields such as names, head url, sex,
 * birthday and region ids.
 */
package com.renlavan.data.db;

import android.database.sqlite.SQLiteDatabase;

/**
 * 个人信息表
 */

public class UserMsgTable {

	/**
	 * IF NOT EXISTS means repeated calls leave an existing table, and its columns, untouched.
	 */
	static void createTable(SQLiteDatabase database) {
		StringBuilder sql = new StringBuilder();
		sql.append("CREATE TABLE IF NOT EXISTS ")
				.append("tusermsg").append("(");
		sql.append("_id INTEGER DEFAULT '0' NOT NULL PRIMARY KEY AUTOINCREMENT,");
		sql.append("user_id").append(" INTEGER ,");
		sql.append("real_name").append(" TEXT ,");
		sql.append("user_name").append("  TEXT,");
		sql.append("head_url").append("  TEXT,");
		sql.append("sex").append(" INTEGER,");
		sql.append("birthday").append(" INTEGER,");
		sql.append("province_id").append(" INTEGER,");
		sql.append("cityid").append(" INTEGER,");
		sql.append("countryid").append(" INTEGER");
		sql.append(")");
		database.execSQL(sql.toString());
	}

	/**
	 * IF EXISTS lets this run even when the table was never created.
	 */
	static void dropTable(SQLiteDatabase database) {
		database.execSQL("DROP TABLE IF EXISTS " + "tusermsg");
	}
	
	
}
