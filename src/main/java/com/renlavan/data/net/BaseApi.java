/*
 * Base for the API clients. It holds process-wide session state in static fields and turns a
 * request code, parameters and callback into a Volley request on one shared queue. init must run
 * before any post, since it alone creates the queue. Each instance fixes its full URL once, in the
 * constructor, from a static base plus its own path.
 */
package com.renlavan.data.net;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.renlavan.buslogic.bean.SchoolInfo;
import com.renlavan.buslogic.bean.UserInfo;
import com.renlavan.buslogic.fileloader.FileTransferImpl;

import java.util.List;

/**
 * Api base
 */
public abstract class BaseApi {
    protected static RequestQueue requestQueue;

    private String baseUrl;

    /**
     * 设备Id
     */
    public static String deviceId;

    /**
     * 当前用户id，游客为0
     */
    protected static int userId;

    private static String sessionToken;

    /**
     * 用户令牌
     */
    protected static String userToken;

    /**
     * 用户类型
     */
    public static int userType;

    /**
     *  当前api域名
     */
    public static String apiBaseUrl = "http://api.edu.example:8080/edu_app";

    /**
     *  当前上传url
     */
    public static String uploadUrl = "http://res.edu.example:8089/upload_user";

    public static String pcBaseUrl = "http://hw.edu.example:9090/edu_pc";

    /**
     * 当前用户
     */
    public static UserInfo currentUser;

    /**
     * 学校集合
     */
    public static List<SchoolInfo> schools;

    /**
     * Reads apiBaseUrl now, so changing that field later leaves existing instances on the old
     * address; for example, /weakness is joined to the value current at construction.
     */
    protected BaseApi(String apiPath) {
        this.baseUrl = apiBaseUrl + apiPath;
    }
    /**
     * Selects pcBaseUrl instead of apiBaseUrl; the int argument only picks this overload.
     */
    protected BaseApi(String apiPath,int n){
        this.baseUrl = pcBaseUrl + apiPath;
    }

    /**
     * 设置用户类型
     * @param userType     用户类型
     */
    public static void setUserType(int userType) {
        BaseApi.userType = userType;
    }

    /**
     * 初始化
     */
    public static void init(Context context) {
        requestQueue = Volley.newRequestQueue(context);
        FileTransferImpl.setBaseUrl(uploadUrl);
    }

    public static void setCurrentUser(UserInfo currentUser) {
        BaseApi.currentUser = currentUser;
    }

    public static void setDeviceId(String deviceId) {
        BaseApi.deviceId = deviceId;
    }

    /**
     * Also forwards the id to BaseRequest.setUserId, so both classes are updated together;
     * setUserToken updates only this class.
     */
    public static void setUserId(int userId) {
        BaseApi.userId = userId;
        BaseRequest.setUserId(userId);
    }

    public static void setUserToken(String userToken) {
        BaseApi.userToken = userToken;
    }

    public static int getUserType() {
        return userType;
    }

    public static String getDeviceId() {
        return deviceId;
    }

    public static int getUserId() {
        return userId;
    }

    public static String getSessionToken() {
        return sessionToken;
    }
    public static String getUserToken(){
        return userToken;
    }

    public static List<SchoolInfo> getSchools() {
        return schools;
    }

    public static UserInfo getCurrentUser() {
        return currentUser;
    }

    /**
     * Object-Json 类型异步请求网络服务器.
     */
    public RequestHandle postObject(int requestCode, ParamValue body, ResultCallback callback) {
        BaseRequest request = new ObjectRequest(baseUrl, requestCode, body, callback);
        RequestHandleImpl handle = new RequestHandleImpl();
        handle.setRequest(request);
        requestQueue.add(request);
        return handle;
    }

    /**
     * Map-Json 类型异步请求网络服务器.
     */
    public RequestHandle postJson(int requestCode, Params params, ResultCallback callback) {
        // With a MapParams, toMap returns its own map rather than a copy, so the queued request
        // holds the same map the caller filled. The queue runs the request asynchronously, and the
        // callback hears the outcome.
        BaseRequest request = new JsonRequest(baseUrl, requestCode, params.toMap(), callback);
        RequestHandleImpl handle = new RequestHandleImpl();
        handle.setRequest(request);
        requestQueue.add(request);
        return handle;
    }

    /**
     * Though an instance method, it writes the static token shared by all APIs and forwards it to
     * BaseRequest.
     */
    public void setSessionToken(String sessionToken) {
        BaseApi.sessionToken = sessionToken;
        BaseRequest.setSessionToken(sessionToken);
    }
}
