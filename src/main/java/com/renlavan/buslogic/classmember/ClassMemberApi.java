/*
 * Posts a paged class-member query under the "/class" base path and hands the reply to a
 * ClassMemberCallback, which parses it before the caller's listener sees it. One shared instance
 * is created lazily through getInstance.
 */
package com.renlavan.buslogic.classmember;

import com.renlavan.buslogic.callback.ResultCallback;
import com.renlavan.data.net.BaseApi;
import com.renlavan.data.net.MapParams;
import com.renlavan.data.net.Params;

public class ClassMemberApi extends BaseApi implements ClassMemberService {

    private static ClassMemberApi instance = null;

    protected ClassMemberApi() {
        super("/class");
    }


    /**
     * Builds the instance on the first call and returns that same object afterwards; the
     * constructor is protected, so callers go through here.
     */
    public static ClassMemberService getInstance() {
        if (instance == null) {
            instance = new ClassMemberApi();

        }
        return instance;
    }

    @Override
    public void queryClassMembers(int userid, int classid, int no, int pagesize, ResultCallback callback) {
        Params params = new MapParams();
        params.putInt("userId",userid);
        params.putInt("classId",classid);
        params.putInt("page", no);
        params.putInt("pageSize", pagesize);
        // postJson receives the wrapper rather than the caller's callback, so the caller gets
        // parsed members instead of a raw string.
        postJson(90001, params, new ClassMemberCallback(this, callback));
    }
}
