/*
 * Draws a stroked ring, then over it a stroked arc whose sweep is the progress share of a full
 * turn, with the number and a percent sign centred inside. setProgress stores the clamped value
 * and invalidates, so the next onDraw repaints from that stored value. One Paint is reused and
 * switched from stroke to fill on every draw.
 */
package com.renlavan.buslogic.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Progress ring for the welcome screen: a grey circle, a blue arc for the progress out of 100
 * and the percentage in the middle.
 */
public class RoundProgressView extends View {
	private static final int MAX = 100;
	private static final int ROUND_COLOR = Color.parseColor("#DDDDDD");
	private static final int PROGRESS_COLOR = Color.parseColor("#3CA0E6");
	private static final int TEXT_COLOR = Color.parseColor("#3CA0E6");

	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private RectF oval = new RectF();
	private float roundWidth;
	private float textSize;
	private int progress = 0;

	public RoundProgressView(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = context.getResources().getDisplayMetrics().density;
		// Sizes are fixed in dp and turned into px once here. At density 2.0 the ring is 10 px
		// wide and the text is 32 px.
		roundWidth = 5 * density;
		textSize = 16 * density;
	}

	// Values outside 0..100 are clamped.
	public void setProgress(int progress) {
		this.progress = Math.max(0, Math.min(MAX, progress));
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float centreX = getWidth() / 2f;
		float centreY = getHeight() / 2f;
		// Half the stroke is subtracted so the ring's outer edge touches the shorter side. A
		// 200x100 view with a 10 px stroke gets a radius of 50 - 5 = 45.
		float radius = Math.min(centreX, centreY) - roundWidth / 2;

		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(roundWidth);
		paint.setColor(ROUND_COLOR);
		canvas.drawCircle(centreX, centreY, radius, paint);

		// The arc starts at the top and runs clockwise.
		paint.setColor(PROGRESS_COLOR);
		oval.set(centreX - radius, centreY - radius, centreX + radius, centreY + radius);
		// Progress 25 sweeps 360 * 25 / 100 = 90 degrees. Passing false leaves the arc open
		// instead of closing it to the centre.
		canvas.drawArc(oval, -90, 360f * progress / MAX, false, paint);

		paint.setStyle(Paint.Style.FILL);
		paint.setStrokeWidth(0);
		paint.setColor(TEXT_COLOR);
		paint.setTextSize(textSize);
		paint.setTextAlign(Paint.Align.CENTER);
		// Baseline shifted so the text is centred vertically.
		float baseline = centreY - (paint.descent() + paint.ascent()) / 2;
		canvas.drawText(progress + "%", centreX, baseline, paint);
	}
}
