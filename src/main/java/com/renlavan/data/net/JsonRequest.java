/*
 * Posts a map of parameters as a JSON envelope, sent as UTF-8 bytes, with a head object built from
 * x() and a con object holding the parameters. Failures go to a JsonErrorListener bound to the
 * same callback and request code.
 */
package com.renlavan.data.net;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.VolleyLog;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * Used to send json request to http server
 */
public class JsonRequest extends BaseRequest {

    private Map<String, Object> params;


    /**
     * @param url           请求地址
     * @param requestCode   请求码
     * @param body          请求实体
     * @param callback      回调
     */
    public JsonRequest(String url, int requestCode, Map<String, Object> body, ResultCallback callback) {
        super(url, requestCode, callback, new JsonErrorListener(callback, requestCode));
        this.params = body;
    }

    @Override
    public byte[] getBody() {
        byte[] buf = null;
        JSONObject jbody = new JSONObject();
        //添加头
        jbody.put("head", new JSONObject(x()));
        //添加body
        jbody.put("con", new JSONObject(params));
        String jsonString = "";
        try {
            jsonString = jbody.toJSONString();
            // Logging is wrapped separately so a logging failure cannot stop the body from being
            // encoded.
            try {
                VolleyLog.d("111111json request:" + jsonString);
            } catch (Exception e) {

            }
            buf = jsonString.getBytes("utf-8");
        } catch (UnsupportedEncodingException uee) {
            VolleyLog.e("Unsupported Encoding of %s using %s", jsonString, "utf-8");
        } catch (Exception e) {
            VolleyLog.e("Parse to json string error-2");
        }
        // On any serialization error the body stays null after the error is logged.
        return buf;
    }
}
