/*
 * Starts a full hall load. It resets the fragment's page to 1, copies the current keyword, grade,
 * subject, time and page size into the shared request object, and sends that object with
 * HallLoadCallback as the receiver.
 */
package com.renlavan.ui.champion;

class HallLoadRunnable implements Runnable {
    final ChampionHallFragment owner;

    HallLoadRunnable(ChampionHallFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {

        owner.page = 1;
        owner.param.setKeyword(owner.keyword);
        owner.param.setGradeId(owner.gradeId);
        owner.param.setSubjectId(owner.subjectId);
        owner.param.setTime(owner.time);
        owner.param.setPage(owner.page);
        owner.param.setPageSize(owner.pageSize);
        owner.dataService.getChamHall(owner.param, new HallLoadCallback(this));
    }
}
