/*
 * Builds its dialog once in the constructor, with one listener on all three rows, so the listener
 * tells the choices apart by view id; show and dismiss act on that single dialog.
 */
package com.renlavan.buslogic.util;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.renlavan.R;

/**
 * The avatar picker: camera (cancel_layout), album (take_layout) or cancel (misscancel_layout); the
 * clicks go to the given listener.
 */
public class PhotoPickPopup {
	private final Dialog dialog;

	public PhotoPickPopup(Activity activity, int mode, View.OnClickListener listener) {
		dialog = new Dialog(activity, R.style.transparentFrameWindowStyle);
		// Inflated without a root because the dialog provides the window.
		View view = activity.getLayoutInflater().inflate(R.layout.photo_pick_popup, null);
		view.findViewById(R.id.cancel_layout).setOnClickListener(listener);
		view.findViewById(R.id.take_layout).setOnClickListener(listener);
		view.findViewById(R.id.misscancel_layout).setOnClickListener(listener);
		dialog.setContentView(view);
	}

	public void show() {
		dialog.show();
	}

	public void dismiss() {
		dialog.dismiss();
	}
}
