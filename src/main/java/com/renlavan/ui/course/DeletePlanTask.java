/*
 * Asks the plan service to delete the task whose id PlanListFragment stored at the long press, and
 * reports to a DeletePlanCallback.
 */
package com.renlavan.ui.course;

class DeletePlanTask implements Runnable {
	final PlanListFragment fragment;

	/**
	 * @param fragment planListFragment
	 */
	DeletePlanTask(PlanListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.planService.deleteTask(fragment.taskId,
				new DeletePlanCallback(this));

	}
}
