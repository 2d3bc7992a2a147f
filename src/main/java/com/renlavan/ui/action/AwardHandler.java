/*
 * Dispatches a message whose what is 0 to the award activity's updateList; it overrides
 * dispatchMessage, so every other code is dropped.
 */
package com.renlavan.ui.action;

import android.os.Handler;
import android.os.Message;

class AwardHandler extends Handler {

	final AwardListActvity activity;

	AwardHandler(AwardListActvity awardlistactvity) {
		super();
		activity = awardlistactvity;
	}

	public void dispatchMessage(Message message) {
		switch (message.what) {
		case 0:
			activity.updateList();
			break;
		}
	}
}
