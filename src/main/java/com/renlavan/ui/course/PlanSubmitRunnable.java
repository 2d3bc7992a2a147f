/*
 * Sends MyPlanActivity's edited times and description through planManager.updateTask, keeping the
 * existing plan's push type and task id; PlanSubmitCallback handles the reply.
 */
package com.renlavan.ui.course;

import com.renlavan.buslogic.bean.PlanInfo;

class PlanSubmitRunnable implements Runnable {
    final MyPlanActivity activity;

    PlanSubmitRunnable(MyPlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        PlanInfo info = new PlanInfo();
        info.setBegin_time(activity.beginTime);
        info.setEnd_time(activity.endTime);
        info.setDescrible(activity.description);
        info.setPushtype(activity.plan.getPushtype());
        info.setTask_id(activity.plan.getTask_id());
        activity.planManager.updateTask(info, new PlanSubmitCallback(this));
    }
}
