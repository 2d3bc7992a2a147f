/*
 * Converts dp to whole pixels for the current screen density, rounded to the nearest pixel.
 */
package com.renlavan.ui.chat;

import android.content.Context;

/**
 * dp to pixels for the screen's density.
 */
class DisplayUtil {

	static int dpToPx(Context context, int dp) {
		// At density 1.5, 3 dp is 4.5; adding 0.5 makes it 5.0, which the cast truncates to 5.
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}
}
