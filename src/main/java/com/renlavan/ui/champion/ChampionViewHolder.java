/*
 * Keeps the child views of one champion row so ChampionAdapter.getView can refill a recycled row
 * without lookups; it also keeps the adapter that built it.
 */
package com.renlavan.ui.champion;

import android.widget.ImageView;
import android.widget.TextView;

import com.renlavan.buslogic.util.XCRoundRectImageView;

class ChampionViewHolder{
	TextView rankText;
	TextView nameText;
	TextView timeText;
	TextView gradeText;
	TextView challengeText;
	XCRoundRectImageView avatarImage;
	ImageView iconImage;
	
	final ChampionAdapter adapter;
	
	ChampionViewHolder(ChampionAdapter adapter){
		this.adapter = adapter;
	}
}
