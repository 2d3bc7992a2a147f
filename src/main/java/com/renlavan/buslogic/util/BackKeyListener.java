package com.renlavan.buslogic.util;

import android.content.DialogInterface;
import android.view.KeyEvent;

class BackKeyListener implements DialogInterface.OnKeyListener {
	final ConfirmDialog owner;

	BackKeyListener(ConfirmDialog dialog) {
		this.owner = dialog;
	}

	// Consumes the back key while the dialog blocks it.
	@Override
	public boolean onKey(DialogInterface dialogInterface, int keyCode,
			KeyEvent event) {
		// Other keys, or back with blockBackKey false, reach the dialog's default handling.
		return keyCode == KeyEvent.KEYCODE_BACK && this.owner.blockBackKey;
	}
}
