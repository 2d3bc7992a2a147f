/*
 * Posts an arbitrary object as the con part of a JSON envelope whose head comes from x(), encoded
 * as UTF-8; fastjson serializes the object itself when the body is built. Errors are routed
 * through an ObjectErrorListener for the same callback and request code.
 */
package com.renlavan.data.net;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.VolleyLog;

import java.io.UnsupportedEncodingException;

/**
 * Used to send json request to http server
 */
public class ObjectRequest extends BaseRequest {

    private Object body;

    /**
     * @param url           请求地址
     * @param requestCode   请求码
     * @param body          请求实体
     * @param callback      回调
     */
    public ObjectRequest(String url, int requestCode, Object body, ResultCallback callback) {
        super(url, requestCode, callback, new ObjectErrorListener(callback, requestCode));
        this.body = body;
    }

    @Override
    public byte[] getBody() {
        JSONObject jbody;
        byte[] buf = null;
        String jsonString = "";
        try {
            jbody = new JSONObject();
            //添加头
            jbody.put("head", new JSONObject(x()));
            //添加body
            jbody.put("con", body);

            //转换成json串
            jsonString = jbody.toJSONString();
            VolleyLog.d("22222222 json request:" + jsonString);
            buf = jsonString.getBytes("utf-8");
        } catch (UnsupportedEncodingException uee) {
            VolleyLog.e(" 3  Unsupported Encoding of %s using %s", jsonString, "utf-8");
        } catch (Exception e) {
            VolleyLog.e("Parse to json string error-3");
        }
        // Null when serialization or encoding fails; the failure is only logged.
        return buf;
    }
}
