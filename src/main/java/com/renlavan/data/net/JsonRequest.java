package com.renlavan.data.net;

import com.a.a.e;
import com.b.a.aa;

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
    public byte[] o() {
        byte[] buf = null;
        e jbody = new e();
        //添加头
        jbody.a("head", new e(x()));
        //添加body
        jbody.a("con", new e(params));
        String jsonString = "";
        try {
            jsonString = jbody.a();
            try {
                aa.b("111111json request:" + jsonString);
            } catch (Exception e) {

            }
            buf = jsonString.getBytes("utf-8");
        } catch (UnsupportedEncodingException uee) {
            aa.d("Unsupported Encoding of %s using %s", jsonString, "utf-8");
        } catch (Exception e) {
            aa.d("Parse to json string error-2");
        }
        return buf;
    }
}
