/*
 * Translates the network layer's four-argument reply into the app-level ResultCallback. Failures
 * pass the raw reply with code -1, and successes pass a list of ClassMembInfo parsed from the
 * reply.
 */
package com.renlavan.buslogic.classmember;

import com.alibaba.fastjson.JSON;
import com.renlavan.buslogic.bean.ClassMembInfo;
import com.renlavan.buslogic.callback.ResultCallback;

import java.util.List;

class ClassMemberCallback implements com.renlavan.data.net.ResultCallback {

    final ClassMemberApi service;
    private final ResultCallback callback;

    ClassMemberCallback(ClassMemberApi service, ResultCallback callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public void onResult(int requestCode, int code, String msg, String result) {
        if (code != 0)    //业务失败情况下，按照实际返回回调
        {
            callback.onResult(-1, msg, result);
        }else {
            // The reply must be a JSON object whose "LIST" field holds an array; for example,
            // {"LIST":[{..},{..}]} yields a two-element list.
            List<ClassMembInfo> mList = JSON.parseArray(JSON.parseObject(result).getString("LIST"), ClassMembInfo.class);
            callback.onResult(0,msg,mList);
        }


    }
}
