/*
 * Watches touch moves in onInterceptTouchEvent without taking the gesture, so the list still
 * scrolls. A vertical drag of more than PULL_DISTANCE pixels from the press point fires the header
 * or footer listener once. The busy flag then blocks further triggers until the handler calls
 * onRefreshComplete or stopLoadMore, which also restore the last-update line.
 */
package com.renlavan.buslogic.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A vertical layout around one list: pulling it down at the top asks for a refresh, pulling it up
 * at the bottom asks for more. A line at the top tells the state and the last update time.
 */
public class PullToRefreshView extends LinearLayout {

	private static final int PULL_DISTANCE = 60;

	private final TextView stateView;
	private OnHeaderRefreshListener headerListener;
	private OnFooterRefreshListener footerListener;
	private String lastUpdated = "";
	private float downY;
	private boolean busy;

	public PullToRefreshView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		stateView = new TextView(context);
		stateView.setPadding(0, 8, 0, 8);
		stateView.setGravity(android.view.Gravity.CENTER);
		// The status line is added in the constructor, so it comes before any child from the
		// layout file and sits above the list.
		addView(stateView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
		headerListener = listener;
	}

	public void setOnFooterRefreshListener(OnFooterRefreshListener listener) {
		footerListener = listener;
	}

	public void setLastUpdated(String time) {
		lastUpdated = time;
		stateView.setText("最后更新: " + time);
	}

	/** Ends a refresh started by pulling down. */
	public void onRefreshComplete() {
		busy = false;
		// Setting the stored time again replaces the in-progress text with the last-update line.
		setLastUpdated(lastUpdated);
	}

	/** Ends a load started by pulling up. */
	public void stopLoadMore() {
		busy = false;
		setLastUpdated(lastUpdated);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downY = ev.getY();
		} else if (ev.getAction() == MotionEvent.ACTION_MOVE && !busy) {
			float dy = ev.getY() - downY;
			AbsListView list = list();
			// Example: a press at y 100 moved to y 170 gives dy 70, which is past 60, so a refresh
			// starts if the list is at its top. With no list the header still fires, but the
			// footer needs one.
			if (dy > PULL_DISTANCE && headerListener != null && (list == null || atTop(list))) {
				busy = true;
				stateView.setText("正在刷新...");
				headerListener.onHeaderRefresh(this);
			} else if (dy < -PULL_DISTANCE && footerListener != null && list != null && atBottom(list)) {
				busy = true;
				stateView.setText("正在加载...");
				footerListener.onFooterRefresh(this);
			}
		}
		return false;
	}

	private AbsListView list() {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child instanceof AbsListView) {
				return (AbsListView) child;
			}
		}
		return null;
	}

	private static boolean atTop(AbsListView list) {
		// An empty list counts as at the top; otherwise the first row must be shown and not
		// scrolled above the top padding.
		return list.getChildCount() == 0
				|| (list.getFirstVisiblePosition() == 0 && list.getChildAt(0).getTop() >= list.getPaddingTop());
	}

	private static boolean atBottom(AbsListView list) {
		int count = list.getChildCount();
		// Needs at least one shown row, the last adapter position visible, and that row's bottom
		// inside the bottom padding.
		return count > 0 && list.getLastVisiblePosition() == list.getCount() - 1
				&& list.getChildAt(count - 1).getBottom() <= list.getHeight() - list.getPaddingBottom();
	}
}
