/*
 * Background task that requests an id for the fragment's current grade and subject, handing the
 * result to CountCallback.
 */
package com.renlavan.ui.champion;

class LoadRunnable implements Runnable {
    final ChampionListFragment owner;

    LoadRunnable(ChampionListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.championService.getWpId(owner.gradeId, owner.subjectId, new CountCallback(this));
    }
}
