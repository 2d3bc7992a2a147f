/*
 * Handles the first page of class members for PhotoWindow. On code 0 it stores the returned list
 * as the window's items and shows it through a new PhotoAdapter; any other code changes nothing.
 */
package com.renlavan.buslogic.util;

import com.renlavan.buslogic.callback.ResultCallback;

import java.util.List;

class InitialLoadCallback implements ResultCallback {
	final PhotoWindow owner;

	InitialLoadCallback(PhotoWindow window) {
		this.owner = window;
	}

	@Override
	public void onResult(int code, String message, Object data) {
		if (code == 0) {
			this.owner.items = (List) data;
			this.owner.adapter = new PhotoAdapter(this.owner.activity, this.owner.items);
			this.owner.listView.setAdapter(this.owner.adapter);
		}
	}
}
