/*
 * A ResultCallback whose onResult does nothing. The stored activity is never read.
 */
package com.renlavan.ui.home;

import com.renlavan.buslogic.callback.ResultCallback;

class EmptyCallback implements ResultCallback {

	final MainActivity activity;
	EmptyCallback(MainActivity mainActivity){
		this.activity = mainActivity;
	}

	@Override
	public void onResult(int code, String message, Object result) {
	}
}
