/*
 * Shows a video thumbnail and writes the video's length over its lower-right corner in white, as
 * minutes:seconds.
 */
package com.renlavan.ui.chat;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A video message's thumbnail with its length (m:ss) written in the lower corner.
 */
public class VideoImageView extends ImageView {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private String duration;

	public VideoImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(Color.WHITE);
		// The text size is 12 scaled by screen density, so it stays the same physical size on
		// every screen.
		paint.setTextSize(12 * context.getResources().getDisplayMetrics().density);
	}

	/** The length in milliseconds. */
	public void setDuration(int millis) {
		// Whole seconds only: 75500 ms gives 75 s, shown as "1:15"; the minutes are not padded.
		int seconds = millis / 1000;
		duration = seconds / 60 + ":" + String.format("%02d", seconds % 60);
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (duration != null) {
			// The text's right edge and its baseline both sit 8 px in from the view's edges;
			// nothing is drawn until setDuration has been called.
			canvas.drawText(duration, getWidth() - paint.measureText(duration) - 8, getHeight() - 8, paint);
		}
	}
}
