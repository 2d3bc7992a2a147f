/*
 * Group-click listener that returns true for every click, consuming it so the ExpandableListView
 * never expands or collapses a group on tap.
 */
package com.renlavan.ui.analyse;

import android.view.View;
import android.widget.ExpandableListView;

/**
 * 禁止点击group
 */
class GroupClickBlocker implements ExpandableListView.OnGroupClickListener {
	final WeaknessFragment fragment;
	
	GroupClickBlocker(WeaknessFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
		return true;
	}

}
