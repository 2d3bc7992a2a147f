/*
 * Declares the background-image request, answered only through the callback.
 */
package com.renlavan.buslogic.userclass;

import com.renlavan.buslogic.callback.ResultCallback;

public interface UserClassService {
    void loadBackgroundImages(int classId, int userId, int period, ResultCallback callback);
}
