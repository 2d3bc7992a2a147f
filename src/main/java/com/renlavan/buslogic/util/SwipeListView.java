/*
 * Turns sideways drags on list rows into sliding the row's scroll offset between 0 and the button
 * width, and leaves vertical drags and taps to the list. onInterceptTouchEvent records the down
 * point and the touched row, and claims the gesture once it is clearly horizontal. onTouchEvent
 * then drags the row and, on release, settles it open or shut through scrollRow. openRow remembers
 * the one open row; a touch anywhere else first closes it, and closing swallows that whole
 * gesture.
 */
package com.renlavan.buslogic.util;

import android.content.Context;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * XListView whose rows slide left to show a right-hand button. Each row is a horizontal layout
 * whose content fills the width, followed by a getRightViewWidth()-wide button off screen; the
 * whole row is scrolled by SwipeScrollHandler.
 */
public class SwipeListView extends XListView {
	// No layout sets the right_width attribute, so the button width is fixed.
	private static final int RIGHT_WIDTH_DP = 80;

	private int rightViewWidth;
	private int touchSlop;
	private SwipeScrollHandler scrollHandler;

	private float downX;
	private float downY;
	// Row under the finger, its scroll when touched, and whether the gesture is a swipe.
	private View touchedRow;
	private int startScrollX;
	private boolean swiping = false;
	// A tap that only closed an open row is swallowed up to its release.
	private boolean closing = false;
	private View openRow;

	public SwipeListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The result is rounded to the nearest px. At density 1.33, 80 dp is 106.4, and 106.4 +
		// 0.5 truncates to 106.
		rightViewWidth = (int) (RIGHT_WIDTH_DP
				* context.getResources().getDisplayMetrics().density + 0.5f);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		scrollHandler = new SwipeScrollHandler(this);
	}

	// Width in px of each row's right-hand button, for the adapters' row layouts.
	public int getRightViewWidth() {
		return rightViewWidth;
	}

	// The row view at a touch point, or null for the list's own header and footer rows.
	private View rowAt(float x, float y) {
		int position = pointToPosition((int) x, (int) y);
		// Header and footer positions are excluded, so the pull-to-refresh header and the
		// load-more footer never slide. getChildAt needs an index among the visible children,
		// which is why the first visible position is subtracted.
		if (position == INVALID_POSITION || position < getHeaderViewsCount()
				|| position >= getCount() - getFooterViewsCount())
			return null;
		return getChildAt(position - getFirstVisiblePosition());
	}

	private void scrollRow(View row, int targetX) {
		if (scrollHandler.step != 0) {
			// A scroll is still running; this one jumps straight to the target.
			row.scrollTo(targetX, 0);
			return;
		}
		// The handler gets the row in obj, the starting scroll in arg1 and the target in arg2.
		Message message = scrollHandler.obtainMessage();
		message.obj = row;
		message.arg1 = row.getScrollX();
		message.arg2 = targetX;
		scrollHandler.sendMessage(message);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downY = ev.getY();
			swiping = false;
			closing = false;
			touchedRow = rowAt(downX, downY);
			// Returning true on the down takes the whole gesture away from the rows. closing then
			// makes onTouchEvent consume every event up to the release.
			if (openRow != null && openRow != touchedRow) {
				// A touch outside the open row only closes it.
				scrollRow(openRow, 0);
				openRow = null;
				closing = true;
				return true;
			}
			// The scroll at touch time is where the drag starts from, so dragging an already open
			// row begins at the button width, not at 0.
			startScrollX = touchedRow == null ? 0 : touchedRow.getScrollX();
			break;
		case MotionEvent.ACTION_MOVE:
			float dx = ev.getX() - downX;
			float dy = ev.getY() - downY;
			// The gesture is claimed only when the horizontal distance passes the touch slop and
			// also exceeds the vertical distance. With a slop of 8, dx 20 and dy 5 is a swipe,
			// while dx 20 and dy 25 stays a list scroll.
			if (touchedRow != null && Math.abs(dx) > touchSlop
					&& Math.abs(dx) > Math.abs(dy)) {
				swiping = true;
				return true;
			}
			break;
		default:
			break;
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		int action = ev.getAction();
		if (closing) {
			if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
				closing = false;
			return true;
		}
		if (!swiping && touchedRow != null && action == MotionEvent.ACTION_MOVE) {
			// Rows without children that take the touch come here without an intercept.
			float dx = ev.getX() - downX;
			if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
				swiping = true;
				// The list's own press and click on the row end here.
				MotionEvent cancel = MotionEvent.obtain(ev);
				cancel.setAction(MotionEvent.ACTION_CANCEL);
				super.onTouchEvent(cancel);
				cancel.recycle();
			}
		}
		if (!swiping)
			return super.onTouchEvent(ev);
		if (action == MotionEvent.ACTION_MOVE) {
			// Moving the finger right lowers the scroll: an open row at 120 px dragged 50 px right
			// goes to 70. The value is clamped to 0..rightViewWidth.
			int x = startScrollX - (int) (ev.getX() - downX);
			touchedRow.scrollTo(Math.max(0, Math.min(rightViewWidth, x)), 0);
		} else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			// Past half the button width it opens fully, otherwise it slides back.
			if (touchedRow.getScrollX() > rightViewWidth / 2) {
				// With a 120 px button the threshold is 60. A row released at 61 opens fully and
				// becomes openRow; a row released at 60 slides shut.
				scrollRow(touchedRow, rightViewWidth);
				openRow = touchedRow;
			} else {
				scrollRow(touchedRow, 0);
				if (openRow == touchedRow)
					openRow = null;
			}
			swiping = false;
		}
		return true;
	}
}
