/*
 * Receives message 0, which ChampionRefreshCallback sends after a page-1 load, and calls the
 * owning fragment's updateHeader on this handler's thread; any other code does nothing.
 */
package com.renlavan.ui.champion;

import android.os.Handler;
import android.os.Message;

class ChampionHeaderHandler extends Handler {

    final ChampionListFragment2 owner;

    ChampionHeaderHandler(ChampionListFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                owner.updateHeader();
                break;
            default:
                break;
        }
    }
}
