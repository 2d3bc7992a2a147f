/*
 * Caches the views of one champion_listitem row; ChampionListAdapter stores it in the row's tag so
 * the row can be reused.
 */
package com.renlavan.ui.champion;

import android.widget.TextView;

import com.renlavan.buslogic.util.CircleImageView;

class ChampionItemHolder {
	public TextView nameText;
	public TextView timeText;
	public TextView rankText;
	public TextView gradeText;
	public TextView extraText;

	public CircleImageView avatar;

}
