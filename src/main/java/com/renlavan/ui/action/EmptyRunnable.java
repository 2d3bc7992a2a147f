/*
 * A Runnable whose run has no body, so posting it changes nothing.
 */
package com.renlavan.ui.action;

class EmptyRunnable implements Runnable {

	final ActionHtmlJsBridge bridge;

	EmptyRunnable(ActionHtmlJsBridge other) {
		bridge = other;
	}

	@Override
	public void run() {
	}

}
