/*
 * Caches the four child views of one champion grid cell so that recycled cells skip findViewById;
 * it is kept in the cell's tag and holds a reference to its adapter.
 */
package com.renlavan.ui.champion;

import android.widget.TextView;

import com.renlavan.buslogic.util.XCRoundRectImageView;

class ChampionInfoHolder {
    XCRoundRectImageView headImage;
    TextView nameView;
    TextView titleView;
    TextView dateView;

    final ChampionInfoAdapter owner;

    ChampionInfoHolder(ChampionInfoAdapter owner) {
        this.owner = owner;
    }

}
