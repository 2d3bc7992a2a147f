/*
 * Clips every draw of the image to a rounded rectangle that fills the view. The path is rebuilt on
 * each draw, so changes in size are picked up.
 */
package com.renlavan.buslogic.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView drawn inside a rectangle with rounded corners (head portraits in lists).
 */
public class XCRoundRectImageView extends ImageView {
	private final Path clip = new Path();

	public XCRoundRectImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The corner radius is an eighth of the shorter side, so a 64x48 view gets 6 px corners.
		float radius = Math.min(getWidth(), getHeight()) / 8f;
		clip.reset();
		clip.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, Path.Direction.CW);
		canvas.save();
		canvas.clipPath(clip);
		super.onDraw(canvas);
		canvas.restore();
	}
}
