/*
 * Keeps the SQLiteDatabase passed to its constructor in a private field, with no accessor.
 */
package com.renlavan.data.db;

import android.database.sqlite.SQLiteDatabase;

public class SqliteHolder {

	private SQLiteDatabase database;

	public SqliteHolder(SQLiteDatabase database) {
		this.database = database;
	}

}
