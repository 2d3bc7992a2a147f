/*
 * All pull handling happens in onTouchEvent. Dragging down at the top grows a zero-height header,
 * dragging up at the end grows the footer's bottom margin, and the release starts a refresh or a
 * load through the ExpandableLoadListener. The footer is added once, with the first adapter, and
 * setPullLoadEnable, resetFooter and showFooter expand or collapse it. pullRefreshing and
 * pullLoading stop either action from starting twice until stopRefresh or resetFooter clears them.
 */
package com.renlavan.buslogic.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renlavan.R;

/**
 * ExpandableListView with the same pull-to-refresh header and load-more footer as XListView.
 */
public class XExpandableListView extends ExpandableListView {
	// Drag distance is divided by this, so the header follows the finger at half speed.
	private static final float OFFSET_RATIO = 1.8f;
	// A footer pulled up more than this many px starts a load on release.
	private static final int PULL_LOAD_MORE_DELTA = 50;

	// Header and footer states: 0 normal, 1 release to start, 2 running.
	private static final int STATE_NORMAL = 0;
	private static final int STATE_READY = 1;
	private static final int STATE_LOADING = 2;

	/**
	 * -1 means no touch is being tracked. The first event after a release reseeds it, so the first
	 * move is measured from a real position.
	 */
	private float lastY = -1;
	private ExpandableLoadListener listener;

	// Header: the container's height is the visible part; headerViewContent keeps its own height.
	private LinearLayout headerContainer;
	View headerViewContent;
	/**
	 * This field is never assigned in this class, so it stays 0 until set from outside. While it
	 * is 0, any visible header height counts as past the refresh threshold.
	 */
	int headerViewHeight;
	private TextView headerHintView;
	private TextView headerTimeView;
	private View headerProgressBar;
	private int headerState = STATE_NORMAL;
	private boolean pullRefreshing = false;

	// Footer: added with the first adapter.
	private XListViewFooter footerView;
	private View.OnClickListener loadMoreClick;
	private boolean footerAdded = false;
	private boolean pullLoadEnable = false;
	private boolean pullLoading = false;
	/**
	 * showFooter sets this, and only turning load-more back on clears it; resetFooter here leaves
	 * it as it is.
	 */
	private boolean footerKept = false;

	public XExpandableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		LinearLayout headerView = new LinearLayout(context);
		headerContainer = new LinearLayout(context);
		// Bottom gravity keeps the content pinned to the container's bottom, so a partly pulled
		// header shows the lower part of its content.
		headerContainer.setGravity(Gravity.BOTTOM);
		headerView.addView(headerContainer, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, 0));
		headerViewContent = LayoutInflater.from(context).inflate(
				R.layout.xlistview_header, headerContainer, false);
		headerContainer.addView(headerViewContent);
		headerHintView = (TextView) headerViewContent
				.findViewById(R.id.xlistview_header_hint_textview);
		headerTimeView = (TextView) headerViewContent
				.findViewById(R.id.xlistview_header_time);
		headerProgressBar = headerViewContent
				.findViewById(R.id.xlistview_header_progressbar);
		addHeaderView(headerView);

		footerView = new XListViewFooter(context);
		footerView.collapse();
		loadMoreClick = new ExpandableClickListener(this);

		// headerViewHeight is only known after the first layout.
		getViewTreeObserver().addOnGlobalLayoutListener(new ExpandableLayoutListener(this));
	}

	@Override
	public void setAdapter(ExpandableListAdapter adapter) {
		// The flag limits addFooterView to the first setAdapter, so later adapters reuse the same
		// footer.
		if (!footerAdded) {
			footerAdded = true;
			addFooterView(footerView);
		}
		super.setAdapter(adapter);
	}

	public void setXListViewListener(ExpandableLoadListener listener) {
		this.listener = listener;
	}

	// Off hides the footer unless showFooter marked it to stay as an end-of-list line.
	public void setPullLoadEnable(boolean enable) {
		pullLoadEnable = enable;
		pullLoading = false;
		// pullLoading is dropped here, so a load that is still running is forgotten, and a later
		// stopRefresh leaves the footer untouched.
		footerView.setState(STATE_NORMAL);
		if (enable) {
			footerKept = false;
			footerView.expand();
			footerView.setOnClickListener(loadMoreClick);
		} else {
			if (footerKept)
				footerView.expand();
			else
				footerView.collapse();
			footerView.setOnClickListener(null);
		}
	}

	public void setRefreshTime(String time) {
		headerTimeView.setText(time);
	}

	// Ends a refresh, and a load-more too: the load-more reply also calls only this.
	public void stopRefresh() {
		if (pullRefreshing) {
			pullRefreshing = false;
			setHeaderState(STATE_NORMAL);
			setHeaderHeight(0);
		}
		if (pullLoading) {
			pullLoading = false;
			footerView.setState(STATE_NORMAL);
		}
	}

	// Puts the footer back to its normal hint, shown only while load-more is on.
	public void resetFooter() {
		pullLoading = false;
		footerView.setState(STATE_NORMAL);
		if (pullLoadEnable)
			footerView.expand();
		else
			footerView.collapse();
	}

	// Keeps the footer shown as the last row; the next setPullLoadEnable(false) leaves it there.
	public void showFooter() {
		pullLoading = false;
		footerKept = true;
		footerView.setState(STATE_NORMAL);
		footerView.expand();
	}

	void startLoadMore() {
		// The guard makes repeated releases and clicks fire onLoadMore at most once until
		// pullLoading is cleared.
		if (!pullLoadEnable || pullLoading)
			return;
		pullLoading = true;
		footerView.setState(STATE_LOADING);
		if (listener != null)
			listener.onLoadMore();
	}

	private void setHeaderHeight(int height) {
		// Negative heights from pushing up are clamped to 0, which hides the header completely.
		if (height < 0)
			height = 0;
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) headerContainer
				.getLayoutParams();
		params.height = height;
		headerContainer.setLayoutParams(params);
	}

	private int getHeaderHeight() {
		return headerContainer.getLayoutParams().height;
	}

	private void setHeaderState(int state) {
		// Every move event calls this, so a repeated state skips the view updates.
		if (state == headerState)
			return;
		headerState = state;
		headerProgressBar.setVisibility(state == STATE_LOADING ? View.VISIBLE : View.INVISIBLE);
		if (state == STATE_READY)
			headerHintView.setText(R.string.xlistview_header_hint_ready);
		else if (state == STATE_LOADING)
			headerHintView.setText(R.string.xlistview_header_hint_loading);
		else
			headerHintView.setText(R.string.xlistview_header_hint_normal);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (lastY == -1)
			lastY = ev.getRawY();
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			float deltaY = ev.getRawY() - lastY;
			lastY = ev.getRawY();
			// The header changes only while the first row is visible and the header is either
			// already open or being dragged down; pushing up with a negative deltaY shrinks it. A
			// 36 px move becomes (int)(36 / 1.8) = 20 px of height.
			if (getFirstVisiblePosition() == 0 && (getHeaderHeight() > 0 || deltaY > 0)) {
				setHeaderHeight(getHeaderHeight() + (int) (deltaY / OFFSET_RATIO));
				if (!pullRefreshing)
					setHeaderState(getHeaderHeight() > headerViewHeight ? STATE_READY : STATE_NORMAL);
				// Keeps the list at the top while the header grows.
				setSelection(0);
			} else if (pullLoadEnable && footerAdded
					&& getLastVisiblePosition() == getCount() - 1
					&& (footerView.getBottomMargin() > 0 || deltaY < 0)) {
				// Upward drags have a negative deltaY, so subtracting it grows the margin: a -90
				// px move adds 50 px. Past 50 px the footer shows its ready state, unless a load
				// is already running.
				int margin = footerView.getBottomMargin() - (int) (deltaY / OFFSET_RATIO);
				if (!pullLoading)
					footerView.setState(margin > PULL_LOAD_MORE_DELTA ? STATE_READY : STATE_NORMAL);
				footerView.setBottomMargin(margin < 0 ? 0 : margin);
			}
			break;
		default:
			// Release or cancel: past the header's own height starts a refresh.
			lastY = -1;
			// A header pulled taller than its content while no refresh runs starts one refresh.
			// During a refresh the header rests at its content height; otherwise it snaps back to
			// 0.
			if (getFirstVisiblePosition() == 0 && getHeaderHeight() > 0) {
				if (!pullRefreshing && getHeaderHeight() > headerViewHeight) {
					pullRefreshing = true;
					setHeaderState(STATE_LOADING);
					if (listener != null)
						listener.onRefresh();
				}
				setHeaderHeight(pullRefreshing ? headerViewHeight : 0);
			}
			// A margin over 50 px starts a load if load-more is enabled; a shorter pull only
			// restores the normal hint. In both cases the margin returns to 0.
			if (footerView.getBottomMargin() > 0) {
				if (footerView.getBottomMargin() > PULL_LOAD_MORE_DELTA)
					startLoadMore();
				else if (pullLoadEnable && !pullLoading)
					footerView.setState(STATE_NORMAL);
				footerView.setBottomMargin(0);
			}
			break;
		}
		// Every event still reaches the list, so scrolling and clicks keep working during a pull.
		return super.onTouchEvent(ev);
	}
}
