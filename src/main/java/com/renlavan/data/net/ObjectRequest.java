package com.renlavan.data.net;

import com.a.a.e;
import com.b.a.aa;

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
    public byte[] o() {
        e jbody;
        byte[] buf = null;
        String jsonString = "";
        try {
            jbody = new e();
            //添加头
            jbody.a("head", new e(x()));
            //添加body
            jbody.a("con", body);

            //转换成json串
            jsonString = jbody.a();
            aa.b("22222222 json request:" + jsonString);
            buf = jsonString.getBytes("utf-8");
        } catch (UnsupportedEncodingException uee) {
            aa.d(" 3  Unsupported Encoding of %s using %s", jsonString, "utf-8");
        } catch (Exception e) {
            aa.d("Parse to json string error-3");
        }
        return buf;
    }
}
