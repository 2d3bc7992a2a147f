package com.renlavan.ui.home;

/**
 * Requests an id from the champion service for the fragment's currently selected grade and
 * subject. CountCallback stores the id and signals the fragment's handler.
 */
class LoadCountTask implements Runnable {
	final HomeFragment homeFragment;
	LoadCountTask(HomeFragment homeFragment){this.homeFragment = homeFragment;}

	@Override
	public void run() {
		this.homeFragment.championService.getWpId(this.homeFragment.selectedGrade,
				this.homeFragment.selectedSubject, new CountCallback(this));
	}
}
