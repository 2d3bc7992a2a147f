/*
 * Posts the friend-list request under the "/contacts" path and lets FriendListCallback store and
 * report the returned friends. The shared client comes from getInstance.
 */
package com.renlavan.buslogic.contacts;

import com.renlavan.buslogic.callback.ResultCallback;
import com.renlavan.data.db.FriendDao;
import com.renlavan.data.net.BaseApi;
import com.renlavan.data.net.MapParams;
import com.renlavan.data.net.Params;

public class ContactsClient extends BaseApi implements ContactsService {
    private static ContactsClient instance = null;

    /**
     * Stays null until FriendListCallback parses a friend list; from then on it holds the friend
     * DAO used for the local copy.
     */
    static FriendDao contactsDb;

    /**
     * 构造方法
     */
    protected ContactsClient() {
        super("/contacts");
    }

    public static ContactsService getInstance() {
        if (instance == null) {
            instance = new ContactsClient();
        }
        return instance;
    }

    @Override
    public void loadFriends(int userId, ResultCallback callback) {
        Params params = new MapParams();
        params.putInt("userId", userId);
        postJson(100007, params, new FriendListCallback(this, callback));
    }

}
