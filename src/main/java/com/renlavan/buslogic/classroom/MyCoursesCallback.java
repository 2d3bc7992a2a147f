/*
 * Parses the user's course list under LIST and passes it to the listener. For class type 3 with at
 * least one course, it first replaces the stored course table with this list. It then requests the
 * members of each course, setting owner.fetchingMembers so those replies are saved instead of
 * reported.
 */
package com.renlavan.buslogic.classroom;

import com.alibaba.fastjson.JSON;
import com.renlavan.buslogic.bean.Mycourse;
import com.renlavan.data.db.CourseDao;
import com.renlavan.data.db.DatabaseManager;
import com.renlavan.data.db.TableId;
import com.renlavan.data.net.ResultCallback;

import java.util.List;

class MyCoursesCallback implements ResultCallback {

    private final int classType;
    final ClassroomApi owner;
    private final com.renlavan.buslogic.callback.ResultCallback listener;
    
    MyCoursesCallback(ClassroomApi owner, com.renlavan.buslogic.callback.ResultCallback listener, int classType) {
        this.owner = owner;
        this.listener = listener;
        this.classType = classType;
    }

    @Override
    public void onResult(int requestId, int code, String info, String data) {
        if (code != 0) {
            listener.onResult(-1, info, data);
            return;
        }

        if (data != null) {
            com.alibaba.fastjson.JSONObject result = JSON.parseObject(data);
            String jsonArray = result.getString("LIST");

            List<Mycourse> liste = JSON.parseArray(jsonArray, Mycourse.class);
            // An empty list skips storing, so replaceAll is only reached with at least one course.
            if (liste.size() > 0) {
                if (classType == 3) {
                    
                    ClassroomApi.groupTable = DatabaseManager.getDao(CourseDao.class,
                            TableId.ID_GROUP_SHUJ);
                    ClassroomApi.groupTable.replaceAll(liste);

                    for (Mycourse myCouse : liste) {
                        // The flag is set before each request so ClassMembersCallback saves the
                        // members; each course fetches page 1 with up to 100 members.
                        owner.fetchingMembers = true;
                        owner.listClassMembers(myCouse.getCr_id(), 1, 100, listener);
                    }
                }
            }
            // Reached for every class type, after any member requests have been sent.
            listener.onResult(0, info, liste);
            return;
        }
        listener.onResult(-1, info, data);
    }
}
