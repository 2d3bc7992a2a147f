/*
 * Stores and reads group chat messages in groupchatmessage, mapping ChatMessage fields to columns
 * by name. insert skips a message whose nonzero server messageid is already stored, and otherwise
 * returns the new _id. findMessages first marks a group's unread rows as read and then pages
 * backwards by _id. count tallies the rows still at isread 2. All methods share the one handle
 * given to the constructor.
 */
package com.renlavan.data.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.renlavan.buslogic.bean.ChatMessage;

import java.util.List;

public class GroupChatMessageDao2 implements GroupChatMessageDao {
    private SQLiteDatabase db;

    public GroupChatMessageDao2(SQLiteDatabase db) {
        this.db = db;
    }

    /**
     * Changes isread from 2 to 1 on every row addressed to destUserId. Rows with any other isread
     * value stay unchanged.
     */
    private void markMessagesRead(int userId, int destUserId) {
        final String sql = "update groupchatmessage set isread= ? where isread= ? and dest_userid = ?";
        db.execSQL(sql, new Object[]{1, 2, destUserId});
    }

    /**
     * Returns null for a null message. Otherwise it maps ten fields and leaves _id to
     * autoincrement, so the same values work for both insert and update.
     */
    private ContentValues toContentValues(ChatMessage msg) {

        ContentValues contentValues = null;
        if (msg == null) {
            return contentValues;
        }
        contentValues = new ContentValues();

        contentValues.put("messageid", msg.getMessageID());
        contentValues.put("source_userid", msg.getSourceUid());
        contentValues.put("dest_userid", msg.getDestUid());
        contentValues.put("messagetype", msg.getMsgtype());
        contentValues.put("content", msg.getContent());
        contentValues.put("filesize", msg.getFileSize());
        contentValues.put("timelen", msg.getTimeLen());
        contentValues.put("status", msg.getStatus());
        contentValues.put("isread", msg.getIsread());
        contentValues.put("createdate", msg.getCreateDate());
        return contentValues;

    }

    /**
     * Returns 88 without writing when a nonzero messageid is already stored. A messageid of 0
     * skips this check, so such messages can be stored more than once. Otherwise it returns the
     * highest _id read back after the insert.
     */
    @Override
    public int insert(ChatMessage msg) {
        int ldx = 0;
        if (msg.getMessageID() != 0) {
            if (existsByMessageId(msg)) {
                return 88;
            }
        }

        // The insert and the read-back run in one transaction. setTransactionSuccessful is reached
        // only if neither step throws; otherwise endTransaction rolls both back.
        db.beginTransaction();
        try {
            ContentValues contentValues = toContentValues(msg);

            db.insert("groupchatmessage", null, contentValues);
            ldx = this.getLastInsertId("groupchatmessage");
            if (ldx != -1) {
                msg.setId(ldx);
            }
            db.setTransactionSuccessful();

        } finally {
            db.endTransaction();
        }
        return ldx;
    }

    /**
     * Sorts groupchatmessage by _id descending and reads only the first row, returning -1 for an
     * empty table. For example, rows with _id 3, 7 and 9 give 9.
     */
    public int getLastInsertId(String tablename) {
        Cursor cursor = db.query("groupchatmessage", null, null, null, null, null, "_id DESC");
        int ldx = -1;
        while (cursor.moveToNext()) {
            ldx = cursor.getInt(cursor.getColumnIndex("_id"));
            break;
        }
        cursor.close();
        return ldx;
    }

    @Override
    public void deleteAll() {
        db.delete("groupchatmessage", null, null);
    }

    @Override
    public void deleteById(int groupid) {
        // The id is bound as a string, and SQLite converts it to match the INTEGER column by
        // affinity.
        final String sql = " delete from groupchatmessage where dest_userid = ?";
        db.execSQL(sql, new Object[]{groupid + ""});

    }

    @Override
    public void findMessages(int userid, int destUserId, int startId, int limit, List<ChatMessage> chatMessages) {
        // Marking runs before the read, so the messages returned here already carry isread 1
        // instead of 2.
        markMessagesRead(userid, destUserId);
        // Pages backwards. For example, startId 100 and limit 20 give at most twenty rows for the
        // group with _id below 100, highest first, appended to the caller's list.
        Cursor cursor = db.rawQuery("select * from groupchatmessage where _id<? and dest_userid = ? order by _id desc limit ?", new String[]{String.valueOf(startId), String.valueOf(destUserId), String.valueOf(limit)});
        while (cursor.moveToNext()) {
            ChatMessage cmsg = new ChatMessage();
            cmsg.setId(cursor.getInt(cursor.getColumnIndex("_id")));
            cmsg.setSourceUid(cursor.getInt(cursor.getColumnIndex("source_userid")));
            cmsg.setDestUid(cursor.getInt(cursor.getColumnIndex("dest_userid")));
            cmsg.setMessageID(cursor.getInt(cursor.getColumnIndex("messageid")));
            cmsg.setMsgtype(cursor.getInt(cursor.getColumnIndex("messagetype")));
            cmsg.setContent(cursor.getString(cursor.getColumnIndex("content")));
            cmsg.setFileSize(cursor.getInt(cursor.getColumnIndex("filesize")));
            cmsg.setTimeLen(cursor.getInt(cursor.getColumnIndex("timelen")));
            cmsg.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
            cmsg.setCreateDate(cursor.getLong(cursor.getColumnIndex("createdate")));
            cmsg.setIsread(cursor.getInt(cursor.getColumnIndex("isread")));

            if (userid == cmsg.getSourceUid()) {
                //发起方
                cmsg.setDirecTion(10);
            } else {
                //别人发过来的
                cmsg.setDirecTion(11);
            }
            cmsg.setDestType(3);//群聊目标类型
            cmsg.setChatType(1);//聊天类型

            chatMessages.add(cmsg);

        }
        if (cursor != null) {
            cursor.close();
        }
    }

    /**
     * Counts unread rows for the group by stepping through each matching row. The result is zero
     * when no rows match.
     */
    @Override
    public int count(int destuserid) {
        int cc = 0;
        Cursor cursor = db.rawQuery("select * from groupchatmessage where dest_userid = ? and isread = 2", new String[]{String.valueOf(destuserid)});
        while (cursor.moveToNext()) {
            cc++;
        }
        cursor.close();

        return cc;
    }

    /**
     * True when a row with the message's local _id exists.
     */
    @Override
    public boolean exists(ChatMessage msg) {
        Cursor cursor = db.query("groupchatmessage", null, "_id = ?", new String[]{String.valueOf(msg.getId())}, null, null, null);
        boolean exists = cursor.moveToFirst();
        cursor.close();

        return exists;
    }

    /**
     * Matches on the server messageid; insert calls this only for nonzero ids.
     */
    public boolean existsByMessageId(ChatMessage msg) {
        // Looks in groupchatmessage, the same table that insert writes to.
        Cursor cursor = db.query("groupchatmessage", null, "messageid = ?", new String[]{String.valueOf(msg.getMessageID())}, null, null, null);
        boolean exists = cursor.moveToFirst();
        cursor.close();

        return exists;
    }

    @Override
    public void update(ChatMessage msg) {

        // Writes every mapped field, so a partly filled bean replaces the stored values with its
        // own.
        ContentValues contentValues = toContentValues(msg);
        db.update("groupchatmessage", contentValues, "_id = ?", new String[]{String.valueOf(msg.getId())});
    }
}
