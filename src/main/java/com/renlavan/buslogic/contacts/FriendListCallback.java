/*
 * Handles the friend-list reply: parses the "FRIENDLIST" array into FriendInfo beans, mirrors them
 * into the local friend table, then reports the list to the caller. The local table follows each
 * successful reply, so a nonempty list is saved and an empty one clears it.
 */
package com.renlavan.buslogic.contacts;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.renlavan.buslogic.bean.FriendInfo;
import com.renlavan.data.db.DatabaseManager;
import com.renlavan.data.db.FriendDao;
import com.renlavan.data.db.FriendDao2;
import com.renlavan.data.db.TableId;
import com.renlavan.data.net.ResultCallback;

import java.util.List;

class FriendListCallback implements ResultCallback {
    final ContactsClient owner;
    private final com.renlavan.buslogic.callback.ResultCallback callback;

    FriendListCallback(ContactsClient owner, com.renlavan.buslogic.callback.ResultCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResult(int id, int errcode, String errmsg, String result) {
        // A null result or a missing friend list is reported to the caller as an error.
        if (errcode != 0) {
            callback.onResult(-1, errmsg, result);
            return;
        }

        JSONObject json = result == null ? null : JSON.parseObject(result);
        // A null body leaves both json and friends null, which the check below turns into an error
        // report.
        List<FriendInfo> friends = json == null ? null : JSON.parseArray(json.getString("FRIENDLIST"), FriendInfo.class);
        if (friends == null) {
            if (callback != null) {
                callback.onResult(-1, errmsg, result);
            }
            return;
        }

        // The DAO is stored in ContactsClient.contactsDb before any write, so the static field is
        // set on every parsed list, even an empty one.
        FriendDao dao = DatabaseManager.getDao(FriendDao2.class, TableId.ID_FRIENDS_DBM);
        ContactsClient.contactsDb = dao;
        // Example: a reply with three friends passes all three to saveAll, while a reply with an
        // empty "FRIENDLIST" array calls deleteAll instead.
        if (friends.size() > 0) {
            dao.saveAll(friends);
        } else {
            dao.deleteAll();
        }

        if (callback != null) {
            callback.onResult(0, errmsg, friends);
        }
    }

}
