/*
 * Runs the login flow under "/user". login validates input, remembers the caller's callback and
 * posts API 10002. LoginCallback then triggers three follow-up requests that all report to this
 * object, and onResult counts them before telling the caller that login succeeded. It also serves
 * user-info fetches (API 10005) for other services.
 */
package com.renlavan.buslogic.user;

import android.text.TextUtils;

import com.alravo.Md5Hasher;
import com.renlavan.buslogic.callback.ResultCallback;
import com.renlavan.data.net.BaseApi;
import com.renlavan.data.net.MapParams;
import com.renlavan.data.net.Params;

public class LoginServiceImpl extends BaseApi 
        implements ResultCallback, LoginService {

    /**
     * Follow-up replies received for the current login; reset to 0 once it reaches 3.
     */
    private int pendingResponses = 0;

    private static LoginServiceImpl instance = null ;
    /**
     * Caller of the login in progress; cleared after success is reported.
     */
    static ResultCallback pendingCallback = null;

    protected LoginServiceImpl(){
        super( "/user" );
    }

    public static LoginService getInstance(){
        if( instance == null)
            instance = new LoginServiceImpl() ;
        return instance ;
    }
    /**
     * Set by LoginCallback from the reply's USER_ID.
     */
    long userId;



    void fetchUserInfo(long userId, ResultCallback cb) {
        Params map = new MapParams();
        map.putLong("userId", userId);
        postJson(10005, map, new UserInfoFetchCallback(this, cb));
    }


    // Reports login success once the three follow-up requests have answered.
    @Override
    public synchronized void onResult(int apiId, String tag, Object result) {
        pendingResponses++;
        // Every reply counts, whether it succeeded or failed. For example, after the user info and
        // course list arrive the count is 2 and nothing is reported yet.
        if(pendingResponses<3) return;
        pendingResponses = 0;

        if(pendingCallback != null) {
            pendingCallback.onResult(0, "登录成功", null );
            pendingCallback = null;
        }
    }


    public void sendLogin( String username, String password ){
        Params map = new MapParams() ;
        map.putString( "userName", username ) ;
        // Only the MD5 of the password is sent; the plain value goes to LoginCallback for saving.
        map.putString( "password", Md5Hasher.md5(password) ) ;
        map.putInt( "userType", 0 ) ;
        this.postJson(10002, map, new LoginCallback(this,username,password) ) ;
    }

    @Override
    public void login(String username, String password,
                      ResultCallback resultCallback) {
        if( TextUtils.isEmpty( username )){
            resultCallback.onResult( -1, "用户名不能为空", null ) ;
        } else if ( TextUtils.isEmpty( password )){
            resultCallback.onResult( -1, "密码不能为空", null) ;
        } else {
            // Stored before sending so that LoginCallback and onResult can reach the caller later.
            pendingCallback = resultCallback;
            sendLogin( username, password ) ;
        }
    }


}
