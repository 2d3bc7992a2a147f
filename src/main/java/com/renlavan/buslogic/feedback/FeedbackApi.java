/*
 * Submits feedback text and a mobile number under the "/other" base path and routes the reply
 * through FeedbackCallback. The user id and token are not supplied by the caller; they are read
 * from the inherited BaseApi state. One instance is created lazily and shared.
 */
package com.renlavan.buslogic.feedback;

import com.renlavan.buslogic.callback.ResultCallback;
import com.renlavan.data.net.BaseApi;
import com.renlavan.data.net.MapParams;
import com.renlavan.data.net.Params;

public class FeedbackApi extends BaseApi implements FeedbackService {
    private static FeedbackApi instance = null;

    protected FeedbackApi() {
        super("/other");
    }

    /**
     * Builds the only instance on the first call and returns it on every later call.
     */
    public static FeedbackService getInstance() {
        if (instance == null) {
            instance = new FeedbackApi();
        }
        return instance;
    }

    @Override
    public void submitFeedback(String content, String mobile, ResultCallback callback) {
        Params params = new MapParams();
        // The "userId" field is filled from getUserId() rather than from a caller argument.
        params.putLong("userId", getUserId());
        params.putString("content", content);
        // The "userName" field is filled with the value returned by getUserToken().
        params.putString("userName", getUserToken());
        params.putString("mobile", mobile);
        postJson(140001, params, new FeedbackCallback(this, callback));
    }
}
