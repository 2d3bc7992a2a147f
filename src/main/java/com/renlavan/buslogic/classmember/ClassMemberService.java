package com.renlavan.buslogic.classmember;

import com.renlavan.buslogic.callback.ResultCallback;

/**
 * Access to class member lists, one page at a time.
 */
public interface ClassMemberService {

    public void queryClassMembers(int userid, int classid, int no, int pagesize, ResultCallback callback);
}
