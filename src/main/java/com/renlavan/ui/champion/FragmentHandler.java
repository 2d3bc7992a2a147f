/*
 * Turns ChampionListFragment's background results into calls on this handler's thread. Message 0
 * runs setupAdapter and message 2 runs startChampionTest; any other code is ignored.
 */
package com.renlavan.ui.champion;

import android.os.Handler;
import android.os.Message;

class FragmentHandler extends Handler {
    final ChampionListFragment owner;

    FragmentHandler(ChampionListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                owner.setupAdapter();
                break;
            case 2:
                owner.startChampionTest();
                break;
        }
    }
}
