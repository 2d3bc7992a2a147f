/*
 * Stores and reads chat messages in the chatmessage SQLite table, using one database handle passed
 * to the constructor. Writes go through toContentValues. insert skips a message whose nonzero
 * messageid is already stored, then copies the new row id back into the message so a later update
 * can find it by _id. findMessages pages backward through one two-user conversation by _id, and it
 * marks that conversation read before loading it. Other reads select by status, by _id or by
 * messageid, and count tallies unread rows against the id from BaseApi.getUserId().
 */
package com.renlavan.data.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.renlavan.buslogic.bean.ChatMessage;
import com.renlavan.buslogic.util.MediaUtils;
import com.renlavan.data.net.BaseApi;

import java.util.List;

public class ChatMessageDao2 implements ChatMessageDao {

	private SQLiteDatabase database;

	public ChatMessageDao2(SQLiteDatabase database) {
		this.database = database;
	}

	// isread: 2 = unread, 1 = read; marks the conversation in both directions as read
	private void markAsRead(int fromId, int toId) {
		System.out.println("------------------修改聊天记录");
		// The first pair of bound ids matches rows sent from toId to fromId, and the second pair
		// matches rows sent from fromId to toId; only rows still at 2 are rewritten.
		database.execSQL("update chatmessage set isread= ? where isread= ? and (source_userid = ? AND dest_userid = ? OR source_userid = ? AND dest_userid = ?)",
				new Object[] { Integer.valueOf(1),Integer.valueOf(2),Integer.valueOf(toId), Integer.valueOf(fromId), Integer.valueOf(fromId), Integer.valueOf(toId) });
	}

	private void setMessageContent(ChatMessage value, String content) {
		// Text messages keep the stored string as is. Image, video and audio messages also get a
		// thumb derived from it by MediaUtils.getThumb. Any other type is left with neither
		// content nor thumb set.
		if (value.getMsgtype() == ChatMessage.MSG_TYPE_TEXT) {
			value.setContent(content);
			return;
		}
		if ((value.getMsgtype() == ChatMessage.MSG_TYPE_IMAGE) || (value.getMsgtype() == ChatMessage.MSG_TYPE_VIDEO)
				|| (value.getMsgtype() ==ChatMessage.MSG_TYPE_AUDIO)) {
			value.setThumb(MediaUtils.getThumb(content));
			value.setContent(content);
		}
	}

	/**
	 * Maps every stored column except _id, srctype and desttype. Because _id is left out, update
	 * never rewrites the key. A null message yields null.
	 */
	private ContentValues toContentValues(ChatMessage value) {
		if (value == null) {
			return null;
		}
		ContentValues values = new ContentValues();
		values.put("messageid", Integer.valueOf(value.getMessageID()));
		values.put("source_userid", Integer.valueOf(value.getSourceUid()));
		values.put("dest_userid", Integer.valueOf(value.getDestUid()));
		values.put("messagetype", Integer.valueOf(value.getMsgtype()));
		values.put("content", value.getContent());
		values.put("filesize", Integer.valueOf(value.getFileSize()));
		values.put("timelen", Integer.valueOf(value.getTimeLen()));
		values.put("status", Integer.valueOf(value.getStatus()));
		values.put("isread", Integer.valueOf(value.getIsread()));
		values.put("createdate", Long.valueOf(value.getCreateDate()));
		return values;
	}

	// Returns the smallest loaded _id, or -1 when fewer than count messages were found
	@Override
	public int findMessages(int fromId, int toId, int fromMessageId, int count, List<ChatMessage> messageList) {
		int rescount = 0;
		// lastMsgId starts at fromMessageId. With count 0 the limit returns no rows, rescount
		// equals count, and fromMessageId itself is returned.
		int lastMsgId = fromMessageId;
		// Runs before the select, so the rows loaded below already carry isread 1.
		markAsRead(fromId, toId);
		System.out.println("myid:"+fromId + "friendid" + toId + "maxMsgId" + fromMessageId+"size"+count);
		// Rows come newest first from below fromMessageId. Example: with fromMessageId 100 and
		// count 20, if rows 99 down to 80 exist, the result is 80, which is the next page's bound;
		// if only 15 rows exist, the result is -1.
		Cursor cursor = this.database.rawQuery("select * from chatmessage where _id<? and (source_userid = ? AND dest_userid = ? OR source_userid = ? AND dest_userid = ?)order by _id desc limit ?",
				new String[]{ String.valueOf(fromMessageId), String.valueOf(toId), String.valueOf(fromId), String.valueOf(fromId), String.valueOf(toId), String.valueOf(count) });
		while (cursor.moveToNext()) {
			ChatMessage message = new ChatMessage();
			message.setId(cursor.getInt(cursor.getColumnIndex("_id")));
			message.setSourceUid(cursor.getInt(cursor.getColumnIndex("source_userid")));
			message.setDestUid(cursor.getInt(cursor.getColumnIndex("dest_userid")));
			message.setSrctype(cursor.getInt(cursor.getColumnIndex("srctype")));
			message.setDestType(cursor.getInt(cursor.getColumnIndex("desttype")));
			message.setMessageID(cursor.getInt(cursor.getColumnIndex("messageid")));
			message.setMsgtype(cursor.getInt(cursor.getColumnIndex("messagetype")));
			String content = cursor.getString(cursor.getColumnIndex("content"));
			setMessageContent(message, content);
			message.setFileSize(cursor.getInt(cursor.getColumnIndex("filesize")));
			message.setTimeLen(cursor.getInt(cursor.getColumnIndex("timelen")));
			message.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
			message.setCreateDate(cursor.getLong(cursor.getColumnIndex("createdate")));
			message.setIsread(cursor.getInt(cursor.getColumnIndex("isread")));
			// Direction is 10 when fromId sent the message and 11 otherwise.
			message.setDirecTion(fromId == message.getSourceUid() ? 10 : 11);
			messageList.add(message);
			rescount++;
			lastMsgId = Math.min(lastMsgId, message.getId());
		}
		if (cursor != null) {
			cursor.close();
		}
		// The limit keeps rescount at most count, so any short page ends paging with -1.
		if (rescount != count) {
			return -1;
		}
		return lastMsgId;
	}

	@Override
	public int insert(ChatMessage value) {
		// Stays 88 when the message is skipped as already stored; otherwise it becomes the new row
		// id or -1.
		int i = 88;
		// A messageID of 0 bypasses the existence check, so such messages are inserted on every
		// call.
		if ((value.getMessageID() == 0) || (!existsByMessageId(value))) {
			this.database.beginTransaction();
			try {
				ContentValues values = toContentValues(value);
				System.out.println("------------charu");
				this.database.insert("chatmessage", null, values);
				// Read inside the same transaction right after the insert, so the row id it
				// returns belongs to this insert.
				i = lastInsertId("chatmessage");
				if (i != -1) {
					value.setId(i);
				}
				this.database.setTransactionSuccessful();
			} finally {
				this.database.endTransaction();
			}
		}
		return i;
	}

	public int lastInsertId(String table) {
		// last_insert_rowid() reports the connection's most recent insert whatever the table. The
		// FROM clause just repeats that value once per row, so only the first row is read, and an
		// empty table gives -1.
		Cursor cursor = this.database.rawQuery("select last_insert_rowid() from " + table, null);
		int identity = -1;
		if (cursor.moveToFirst()) {
			identity = cursor.getInt(0);
		} cursor.close();
		return identity;
	}

	@Override
	public void deleteAll() {
		this.database.delete("chatmessage", null, null);
	}

	@Override
	public void deleteById(int id) {
		// id is matched against both sender and receiver, so this removes all of one user's
		// messages in both directions, not a single message by _id.
		this.database.delete("chatmessage", "source_userid = ? OR dest_userid = ? ", new String[]{String.valueOf(id),String.valueOf(id)});
	}

	@Override
	public void insertAll(List<ChatMessage> messageList) {
		// Reads rather than writes: every row with status 24 is appended to messageList. Unlike
		// findMessages, content is set without a thumb and srctype is not read.
		Cursor cursor = this.database.rawQuery("select * from chatmessage where status = ?  ", new String[] {String.valueOf(24) });
		while (cursor.moveToNext()) {
			ChatMessage message = new ChatMessage();
			message.setId(cursor.getInt(cursor.getColumnIndex("_id")));
			message.setSourceUid(cursor.getInt(cursor.getColumnIndex("source_userid")));
			message.setDestUid(cursor.getInt(cursor.getColumnIndex("dest_userid")));
			message.setMessageID(cursor.getInt(cursor.getColumnIndex("messageid")));
			message.setMsgtype(cursor.getInt(cursor.getColumnIndex("messagetype")));
			String content = cursor.getString(cursor.getColumnIndex("content"));
			message.setContent(content);
			message.setFileSize(cursor.getInt(cursor.getColumnIndex("filesize")));
			message.setTimeLen(cursor.getInt(cursor.getColumnIndex("timelen")));
			message.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
			message.setCreateDate(cursor.getLong(cursor.getColumnIndex("createdate")));
			message.setIsread(cursor.getInt(cursor.getColumnIndex("isread")));
			// Direction 1 when the sender equals BaseApi.getUserId(), else 2.
			message.setDirecTion(BaseApi.getUserId() == message.getSourceUid() ? 1 : 2);
			// desttype is not read from the row; every message loaded here gets 0.
			message.setDestType(0);
			messageList.add(message);
		}
		cursor.close();
	}

	@Override
	public boolean hasMessage(long msgId) {
		// Looks up the local _id, unlike existsByMessageId, which matches the messageid column.
		Cursor cursor = this.database.query("chatmessage", null, "_id = ?", new String[] { String.valueOf(msgId) }, null, null, null);
		boolean flag = cursor.moveToFirst();
		cursor.close();
		return flag;
	}

	@Override
	public int count(int fromId) {
		int rescount = 0;
		// Counts unread (isread = 2) messages between fromId and the id from BaseApi.getUserId(),
		// in either direction.
		Cursor cursor = this.database.rawQuery("select * from chatmessage where (source_userid = ? AND dest_userid = ? OR source_userid = ? AND dest_userid = ?) and isread = 2", new String[] { String.valueOf(fromId), String.valueOf(BaseApi.getUserId()), String.valueOf(BaseApi.getUserId()), String.valueOf(fromId) });
		// Counts by stepping through each matching row; no match gives 0.
		while (cursor.moveToNext()) {
			rescount++;
		}
		cursor.close();
		return rescount;
	}

	public boolean existsByMessageId(ChatMessage value) {
		// Matches on the messageid column; insert uses this to skip a message that is already
		// stored.
		Cursor cursor = this.database.query("chatmessage", null, "messageid = ?", new String[] { String.valueOf(value.getMessageID()) }, null, null, null);
		boolean flag = cursor.moveToFirst();
		cursor.close();
		return flag;
	}

	@Override
	public void update(ChatMessage message) {
		// Rewrites every mapped column of the row whose _id equals message.getId(), so the id must
		// already be set, as insert does. An id with no row changes nothing.
		ContentValues values = toContentValues(message);
		this.database.update("chatmessage", values, "_id = ?", new String[] { String.valueOf(message.getId()) });	
	}

}
