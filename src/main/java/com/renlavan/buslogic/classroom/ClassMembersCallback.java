/*
 * Handles a class-member reply in one of two modes chosen by owner.fetchingMembers. When the flag
 * is set, a non-empty member list is saved to the class-member table and the listener is not
 * called. Otherwise the parsed list goes to the listener.
 */
package com.renlavan.buslogic.classroom;

import com.alibaba.fastjson.JSON;
import com.renlavan.buslogic.bean.ClassMembInfo;
import com.renlavan.data.db.ClassMemberDao;
import com.renlavan.data.db.DatabaseManager;
import com.renlavan.data.db.TableId;
import com.renlavan.data.net.ResultCallback;

import java.util.List;

class ClassMembersCallback implements ResultCallback {
    ClassMembersCallback(ClassroomApi owner, com.renlavan.buslogic.callback.ResultCallback listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onResult(int requestId, int code, String info, String data) {
        // Here and below the listener is called without a null check, so callers must pass one.
        if (code != 0) {
            listener.onResult(-1, info, data);
            return;
        }

        if (data != null) {
            com.alibaba.fastjson.JSONObject result = JSON.parseObject(data);
            String jsonArray = result.getString("List");
            
            List<ClassMembInfo> liste = JSON.parseArray(jsonArray, ClassMembInfo.class);
               
            // MyCoursesCallback sets this flag before requesting the members of each course, which
            // is how those fetches end up in the table.
            if (owner.fetchingMembers) {
                // An empty list with the flag set writes nothing and notifies no one.
                if (liste.size() > 0) {
                    ClassMemberDao classmTable = DatabaseManager.getDao(ClassMemberDao.class, TableId.ID_GROUP_CY);
                    classmTable.saveMembers(liste);
                }
            } else {
                listener.onResult(0, info, liste);
            }
        } else {
            listener.onResult(-1, info, data);
        }
    }
    private final com.renlavan.buslogic.callback.ResultCallback listener;
    final ClassroomApi owner;
}
