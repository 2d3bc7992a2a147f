/*
 * Posts the background-image request under "/userClass", passing the extra argument 1 to the
 * BaseApi constructor, and hands the reply to BackgroundImageCallback. The constructor is private,
 * so getInstance is the only way to obtain the client.
 */
package com.renlavan.buslogic.userclass;

import com.renlavan.buslogic.callback.ResultCallback;
import com.renlavan.data.net.BaseApi;
import com.renlavan.data.net.MapParams;
import com.renlavan.data.net.Params;

public class UserClassClient extends BaseApi implements UserClassService {
    private static UserClassClient instance = null;

    /**
     * 构造方法
     */
    private UserClassClient() {
        super("/userClass", 1);
    }

    public static UserClassService getInstance() {
        if (instance == null) {
            instance = new UserClassClient();
        }
        return instance;
    }

    @Override
    public void loadBackgroundImages(int classId, int userId, int period, ResultCallback callback) {
        Params params = new MapParams();
        // The wire names differ from the parameter names: classId is sent as "crid", userId as
        // "uid" and period as "cperiod".
        params.putInt("crid", classId);
        params.putInt("uid", userId);
        params.putInt("cperiod", period);
        postJson(10018, params, new BackgroundImageCallback(this, callback));
    }

}
