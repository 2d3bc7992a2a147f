/*
 * Builds a PlanInfo from MyPlanActivity's begin time, end time and description and submits it
 * through planManager.addTask, with PlanCancelCallback handling the reply.
 */
package com.renlavan.ui.course;

import com.renlavan.buslogic.bean.PlanInfo;

class PlanCancelRunnable implements Runnable {
    final MyPlanActivity activity;

    PlanCancelRunnable(MyPlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        PlanInfo info = new PlanInfo();
        info.setBegin_time(activity.beginTime);
        info.setEnd_time(activity.endTime);
        info.setDescrible(activity.description);
        // Push type is fixed at 1 here, while the update path copies it from the plan.
        info.setPushtype(1);
        activity.planManager.addTask(info, new PlanCancelCallback(this));
    }
}
