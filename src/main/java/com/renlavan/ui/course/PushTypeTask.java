/*
 * Writes the fragment's pushType into selectedPlan in place, then sends that plan to the service's
 * updateTask with a PushTypeCallback.
 */
package com.renlavan.ui.course;

class PushTypeTask implements Runnable {
	final PlanListFragment fragment;

	/**
	 * @param fragment planListFragment
	 */
	PushTypeTask(PlanListFragment fragment) {
		this.fragment = fragment;
	}

	
	@Override
	public void run() {
		fragment.selectedPlan.setPushtype(fragment.pushType);
		fragment.planService.updateTask(fragment.selectedPlan,
				new PushTypeCallback(this));
	}

}
