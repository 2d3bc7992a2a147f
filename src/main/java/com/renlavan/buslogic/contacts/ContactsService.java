/*
 * Declares the friend-list request, answered only through the callback.
 */
package com.renlavan.buslogic.contacts;

import com.renlavan.buslogic.callback.ResultCallback;

public interface ContactsService {
    void loadFriends(int userId, ResultCallback callback);
}
