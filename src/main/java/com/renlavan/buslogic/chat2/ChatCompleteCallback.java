/*
 * Callback interface with a single no-argument hook that signals a chat operation has completed.
 */
package com.renlavan.buslogic.chat2;

public interface ChatCompleteCallback {
	void onComplete();
}
