/*
 * Stores one row per download thread of a URL in SQLite, holding that thread's start and end and
 * how much of it is finished. A download inserts a row for each thread, updates the finished
 * column as it goes, reads the rows back by URL to resume, and deletes them by URL. Every read and
 * write is synchronized on the one DAO instance, so threads that share it take turns.
 */
package com.renlavan.down;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps each download thread's range and progress in the thread_info table of download.db.
 */
public class SqliteThreadDao extends SQLiteOpenHelper implements ThreadDao {

	public SqliteThreadDao(Context context) {
		// The database is named download.db at version 1; onCreate builds the table only when the
		// file does not exist yet.
		super(context, "download.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Nothing makes thread_id unique, so inserting the same thread of a URL twice leaves two
		// rows; update and query then match both of them.
		db.execSQL("create table thread_info(_id integer primary key autoincrement, thread_id integer, url text, start integer, end integer, finished integer)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	@Override
	public synchronized void insertThreadInfo(ThreadInfo info) {
		getWritableDatabase().execSQL("insert into thread_info(thread_id, url, start, end, finished) values(?,?,?,?,?)",
				new Object[] { info.getThreadId(), info.getUrl(), info.getStart(), info.getEnd(), info.getFinished() });
	}

	@Override
	public synchronized void deleteThreadInfos(String url) {
		getWritableDatabase().execSQL("delete from thread_info where url = ?", new Object[] { url });
	}

	@Override
	public synchronized void updateThreadProgress(String url, int threadId, int downloadProgress) {
		// Only rows matching both url and thread_id change; if none match, nothing is written and
		// no row is inserted.
		getWritableDatabase().execSQL("update thread_info set finished = ? where url = ? and thread_id = ?",
				new Object[] { downloadProgress, url, threadId });
	}

	@Override
	public synchronized List<ThreadInfo> queryThreadInfos(String url) {
		List<ThreadInfo> list = new ArrayList<ThreadInfo>();
		Cursor c = getReadableDatabase().rawQuery("select * from thread_info where url = ?", new String[] { url });
		while (c.moveToNext()) {
			// Columns are read by name, so the select * column order does not matter; url is taken
			// from the argument, not from the row.
			list.add(new ThreadInfo(c.getInt(c.getColumnIndex("thread_id")), url, c.getInt(c.getColumnIndex("start")),
					c.getInt(c.getColumnIndex("end")), c.getInt(c.getColumnIndex("finished"))));
		}
		// The cursor is closed before returning; the list keeps its own copies of the values.
		c.close();
		return list;
	}
}
