/*
 * Holds the avatar and relation views of one row, cached in the row's tag by GuardianAdapter.
 */
package com.renlavan.ui.guar;

import android.widget.TextView;

import com.renlavan.buslogic.util.CircleImageView;

class GuardianViewHolder 
{
	final GuardianAdapter adapter; 
	
	GuardianViewHolder(GuardianAdapter adapter) 
	{
		this.adapter = adapter;
	}
	
	CircleImageView avatar;
	TextView relationText;
}
