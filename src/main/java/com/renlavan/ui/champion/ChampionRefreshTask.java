/*
 * Runnable that ChampionListFragment2 runs on a new thread. It resets paging to page 1, copies the
 * fragment's filters into the shared requestParam, and requests the list with
 * ChampionRefreshCallback.
 */
package com.renlavan.ui.champion;

class ChampionRefreshTask implements Runnable {

    final ChampionListFragment2 owner;

    ChampionRefreshTask(ChampionListFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Resetting the page here lets the next onLoadMore ask for page 2.
        owner.page = 1;
        owner.requestParam.setType(2);
        owner.requestParam.setPage(owner.page);
        owner.requestParam.setPageSize(owner.pageSize);
        owner.requestParam.setGradeId(owner.gradeId);
        owner.requestParam.setSubjectId(owner.subjectId);

        owner.dataService.listChampionsByType(
                owner.requestParam,
                new ChampionRefreshCallback(this));
    }
}
