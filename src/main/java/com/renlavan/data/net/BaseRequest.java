/*
 * Sends a POST with a fixed JSON body type, parses the whole reply with fastjson and splits it up
 * for the ResultCallback. x() builds the head map from the request code plus the user id and token
 * in static fields, so setUserId and setSessionToken affect every later request. Encoding and
 * parse failures become Volley ParseErrors for the error listener.
 */
package com.renlavan.data.net;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * Volley POST request of the api. The body is {"head": x(), "con": ...} (built by the
 * subclasses); the reply is {"head": {"code", "msg"}, "con": {...}} and goes to the callback as
 * (requestCode, code, msg, con as json text).
 */
public abstract class BaseRequest extends Request<JSONObject> {

    /**
     * BaseApi hands the current user id on through setUserId (0 for a guest).
     */
    private static int userId;

    /**
     * Starts empty, and x() also sends an empty token when null was set.
     */
    private static String sessionToken = "";

    private final int requestCode;

    private final ResultCallback callback;

    protected BaseRequest(String url, int requestCode, ResultCallback callback, Response.ErrorListener errorListener) {
        super(Method.POST, url, errorListener);
        this.requestCode = requestCode;
        this.callback = callback;
    }

    public static void setUserId(int userId) {
        BaseRequest.userId = userId;
    }

    public static void setSessionToken(String sessionToken) {
        BaseRequest.sessionToken = sessionToken;
    }

    /**
     * 请求头
     */
    protected Map<String, Object> x() {
        Map<String, Object> head = new HashMap<String, Object>();
        head.put("code", requestCode);
        head.put("token", sessionToken == null ? "" : sessionToken);
        head.put("userId", userId);
        return head;
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            String json = new String(response.data, "utf-8");
            // Cache headers from the reply are parsed into Volley's cache entry. Malformed JSON
            // that makes fastjson throw is caught below and becomes a ParseError.
            return Response.success(JSON.parseObject(json), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (RuntimeException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        JSONObject head = response.getJSONObject("head");
        JSONObject con = response.getJSONObject("con");
        // A reply without con passes null as the text.
        callback.onResult(requestCode, head.getIntValue("code"), head.getString("msg"),
                con == null ? null : con.toJSONString());
    }
}
