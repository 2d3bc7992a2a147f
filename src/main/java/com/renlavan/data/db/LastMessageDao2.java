/*
 * Keeps one summary row per conversation in lastmessage. A one-to-one session is keyed by userid
 * with groupid 0, and a group session by groupid. insert looks the session up with findSession,
 * then inserts a row or updates the matching one. loadAll returns every summary, newest first, and
 * the delete methods remove rows by user, by group or all at once. Reads map columns by position,
 * so they depend on LastMessageTable's column order.
 */
package com.renlavan.data.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.renlavan.buslogic.bean.Sessions;
import com.renlavan.data.net.BaseApi;

import java.util.List;

public class LastMessageDao2 implements LastMessageDao {
    private SQLiteDatabase db;

    public LastMessageDao2(SQLiteDatabase db) {
        this.db = db;
    }

    /**
     * Selecting last_insert_rowid() from a table yields one row per table row, each holding the
     * connection's last inserted rowid, so an empty table gives -1. The value comes from the most
     * recent insert on this connection, which the update branches leave unchanged.
     */
    private int getLastInsertId(String tablename) {
        int ldx = -1;
        final String sql = "select last_insert_rowid() from " + tablename;

        Cursor cursor = db.rawQuery(sql, null);
        if (cursor.moveToFirst()) {
            ldx = cursor.getInt(0);
        }
        cursor.close();
        return ldx;
    }

    /**
     * Maps eleven bean fields to columns by name and leaves _id to autoincrement. A null input
     * gives null.
     */
    private ContentValues toContentValues(Sessions sessions) {
        ContentValues contentValues = null;
        if (sessions == null) {
            return contentValues;
        }
        contentValues = new ContentValues();
        contentValues.put("userid", sessions.getUserId());
        contentValues.put("usertype", sessions.getUerType());
        contentValues.put("username", sessions.getUserName());
        contentValues.put("sex", sessions.getSex());
        contentValues.put("headportrait", sessions.getHeadPortrait());
        contentValues.put("msgid", sessions.getMsgId());
        contentValues.put("messagetype", sessions.getMsgType());
        contentValues.put("content", sessions.getContent());
        contentValues.put("createdate", sessions.getCreateTime());
        contentValues.put("sessiontype", sessions.getSessiontype());
        contentValues.put("groupid", sessions.getGroupid());

        return contentValues;
    }

    @Override
    public int insert(Sessions sessions) {
        int ldx = 0;
        Sessions sx = findSession(sessions);
        System.out.println("----userid"+sessions.getUserId());
        // Sessions whose userid equals the value of BaseApi.getUserId() are never written, and
        // insert returns 0 for them.
        if(sessions.getUserId()!= BaseApi.getUserId()) {

            db.beginTransaction();
            try {
                ContentValues contentValues = toContentValues(sessions);
                // With no existing row, the session is inserted. Otherwise a type 0 session
                // updates the row with its userid and groupid 0, and a type 1 session updates the
                // row with its groupid. Any other type writes nothing.
                if (sx == null) {
                    System.out.println("xiugai");
                    db.insert("lastmessage", null, contentValues);
                } else {
                    if(sessions.getSessiontype()==0) {
                        System.out.println("xiugai333");
                        db.update("lastmessage", contentValues, "userid = ? and groupid = ?", new String[]{String.valueOf(sessions.getUserId()), String.valueOf(0)});
                    }else if(sessions.getSessiontype()==1){
                        db.update("lastmessage", contentValues, "groupid = ?", new String[]{String.valueOf(sessions.getGroupid())});
                    }
                }
                // For example, the first insert into a freshly created table gives ldx 1, and the
                // bean's id becomes 1.
                ldx = getLastInsertId("lastmessage");
                if (ldx != -1) {
                    sessions.setId(ldx);
                }
                db.setTransactionSuccessful();

            } finally {
                db.endTransaction();
            }

        }
        return ldx;
    }

    @Override
    public void deleteAll() {
        db.delete("lastmessage", null, null);
    }

    /**
     * Removes every row with this userid, whatever its groupid.
     */
    @Override
    public void deleteById(int userid) {
        db.delete("lastmessage", "userid = ?", new String[]{String.valueOf(userid)});
    }

    @Override
    public void loadAll(List<Sessions> sesslist) {

        // Returns rows newest first by createdate. Each row becomes a Sessions built from
        // positional arguments, two of them fixed at 0, and is appended to the caller's list.
        Cursor cursor = db.rawQuery("select * from lastmessage order by createdate desc", null);

        int _ids = 0;
        int userids = 0;
        int usertypes = 0;
        String usernames = null;
        int sexs = 0;
        String headportraits = null;
        int msgids = 0;
        int messagetypes = 0;
        String contents = null;
        long createdates = 0;
        int sessiontypes = 0;
        int groupids = 0;
        while (cursor.moveToNext()) {

            // Indexes 0 to 11 follow the CREATE TABLE order: _id, userid, usertype, username, sex,
            // headportrait, msgid, messagetype, content, createdate, sessiontype, groupid.
            _ids = cursor.getInt(0);
            userids = cursor.getInt(1);
            usertypes = cursor.getInt(2);
            usernames = cursor.getString(3);
            sexs = cursor.getInt(4);
            headportraits = cursor.getString(5);
            msgids = cursor.getInt(6);
            messagetypes = cursor.getInt(7);
            contents = cursor.getString(8);
            createdates = cursor.getLong(9);
            sessiontypes = cursor.getInt(10);
            groupids = cursor.getInt(11);
            Sessions sxs = new Sessions(_ids, 0, userids, usertypes, usernames, headportraits, sexs, msgids, messagetypes, contents, createdates, 0, sessiontypes, groupids);
            sesslist.add(sxs);

        }
        cursor.close();

    }

    /**
     * Returns the stored row for the session's key, or null when none exists. If several rows
     * match, the loop keeps the last one read.
     */
    public Sessions findSession(Sessions sessions) {
        Sessions ss = null;

        String sql = null;
        System.out.println("--s"+sessions.getSessiontype());
        // The key depends on the type. For example, a type 0 session for user 7 gives userid=7 and
        // groupid= 0, and a type 1 session for group 12 gives groupid=12.
        if (sessions.getSessiontype()==0) {
            sql = "select * from lastmessage where userid=" + sessions.getUserId() + " and groupid= 0";
        }else if(sessions.getSessiontype()== 1){
            sql = "select * from lastmessage where groupid=" + sessions.getGroupid();
        }
        Cursor cursor = db.rawQuery(sql, null);

        int _ids = 0;
        int userids = 0;
        int usertypes = 0;
        String usernames = null;
        int sexs = 0;
        String headportraits = null;
        int msgids = 0;
        int messagetypes = 0;
        String contents = null;
        long createdates = 0;
        int sessiontypes = 0;
        int groupids = 0;

        while (cursor.moveToNext()) {
            ss = new Sessions();
            _ids = cursor.getInt(0);
            userids = cursor.getInt(1);
            usertypes = cursor.getInt(2);
            usernames = cursor.getString(3);
            sexs = cursor.getInt(4);
            headportraits = cursor.getString(5);
            msgids = cursor.getInt(6);
            messagetypes = cursor.getInt(7);
            contents = cursor.getString(8);
            createdates = cursor.getLong(9);
            sessiontypes = cursor.getInt(10);
            groupids = cursor.getInt(11);
            ss.setId(_ids);
            ss.setUserId(userids);
            ss.setUerType(usertypes);
            ss.setUserName(usernames);
            ss.setSex(sexs);
            ss.setHeadPortrait(headportraits);
            ss.setMsgId(msgids);
            ss.setMsgType(messagetypes);
            ss.setContent(contents);
            ss.setCreateTime(createdates);
            ss.setSessiontype(sessiontypes);
            ss.setGroupid(groupids);

        }
        cursor.close();
        return ss;
    }

    /**
     * Removes the group's summary row along with any other row whose groupid matches.
     */
    @Override
    public void deleteByGroupId(int groupid) {
        db.delete("lastmessage", "groupid = ?", new String[]{String.valueOf(groupid)});
    }


}
