/*
 * Handles the teacher-info reply from TeacherLoadTask. On code 0 it stores the TeacherInfo on the
 * activity and saves a ConsultInfo built from its head url, sex, id and real name through
 * consultDb; other codes are ignored without a message.
 */
package com.renlavan.ui.search;

import com.renlavan.buslogic.bean.ConsultInfo;
import com.renlavan.buslogic.bean.TeacherInfo;
import com.renlavan.buslogic.callback.ResultCallback;

class TeacherCallback implements ResultCallback
{

    final TeacherLoadTask task;

    TeacherCallback(TeacherLoadTask teacherloadtask)
    {
        this.task = teacherloadtask;
    }

    @Override
    public void onResult(int i, String s, Object obj)
    {
        if(i == 0)
        {
            task.activity.teacher = (TeacherInfo)obj;
            ConsultInfo info = new ConsultInfo();
            info.setHeadPortrait(task.activity.teacher.getHead_url());
            info.setSex(task.activity.teacher.getSex());
            info.setUserid((int)task.activity.teacher.getTeacher_id());
            info.setUserName(task.activity.teacher.getReal_name());
            task.activity.consultDb.saveConsult(info);
        }
    }
}
