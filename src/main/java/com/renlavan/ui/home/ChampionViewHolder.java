/*
 * Caches the child views of one champion row so that ChampionAdapter.getView can refill a recycled
 * row through the view tag without looking each view up again.
 */
package com.renlavan.ui.home;

import android.widget.ImageView;
import android.widget.TextView;

import com.renlavan.buslogic.util.XCRoundRectImageView;

class ChampionViewHolder {
	
	TextView rankText;
	
	TextView nameText;

	TextView gradeText;
	
	TextView timeText;
	
	TextView challengeText;
	
	XCRoundRectImageView avatar;
	
	ImageView divider;	
	
	final ChampionAdapter adapter;
	
	ChampionViewHolder (ChampionAdapter championAdapter){
		this.adapter = championAdapter;
	}	
}
