/*
 * Animates the horizontal scroll of a view for SwipeListView. A starting message carries the view
 * in obj, the start x in arg1 and the target x in arg2. The handler then posts empty messages to
 * itself until the target is reached, and it redraws the list after each step.
 */
package com.renlavan.buslogic.util;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;

// Scrolls a view toward a target x in steps of a tenth of the distance, one step every 10 ms.
@SuppressLint("HandlerLeak")
class SwipeScrollHandler extends Handler {
	final SwipeListView listView;
	int step = 0;
	int targetX;
	int currentX;
	View targetView;
	private boolean running = false;

	SwipeScrollHandler(SwipeListView swipeListView) {
		this.listView = swipeListView;
	}

	private void reset() {
		this.running = false;
		this.step = 0;
	}

	@Override
	public void handleMessage(Message message) {
		super.handleMessage(message);
		if (this.step == 0) {
			if (this.running)
				return;
			this.running = true;
			this.targetView = ((View) message.obj);
			this.currentX = message.arg1;
			this.targetX = message.arg2;
			// A tenth of the distance, cut toward zero. From 0 to 205 the step is 20; after eleven
			// steps x would be 220, so the overshoot check below stops it at 205.
			this.step = ((int) (10 * (this.targetX - this.currentX) * 1.0D / 100.0D));
			if ((this.step < 0) && (this.step > -1))
				this.step = -1;
			else if ((this.step > 0)
					&& (this.step < 1))
				this.step = 1;
			// Distances under 10 jump straight to the target, because the step for them would be
			// 0.
			if (Math.abs(this.targetX - this.currentX) < 10) {
				this.targetView.scrollTo(this.targetX, 0);
				reset();
				return;
			}
		}
		// While step is nonzero, any message counts as the next step, so a new starting message
		// during a run only adds one more step.
		this.currentX += this.step;
		boolean finished = (this.step > 0) && (this.currentX > this.targetX)
				|| (this.step < 0) && (this.currentX < this.targetX);
		if (finished)
			this.currentX = this.targetX;
		this.targetView.scrollTo(this.currentX, 0);
		this.listView.invalidate();
		if (!finished) {
			sendEmptyMessageDelayed(0, 10L);
			return;
		}
		reset();
	}
}
