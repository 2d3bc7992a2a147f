/*
 * setData stores the series and the ranges and asks for a redraw. onDraw then maps every value
 * linearly from the minValue..maxValue range onto a plot area inside margins sized in text
 * heights, drawing the grid first and the series on top of it.
 */
package com.renlavan.buslogic.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

/**
 * Line chart of scores: grey grid lines from minValue to maxValue every yStep, one point per
 * value with its label under it and the value above it, the points joined by a blue line.
 */
public class LineGraphicView extends View {
	private static final int GRID_COLOR = Color.parseColor("#DDDDDD");
	private static final int LINE_COLOR = Color.parseColor("#1E88E5");
	private static final int TEXT_COLOR = Color.parseColor("#555555");

	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private float textSize;
	private ArrayList<Double> values = new ArrayList<Double>();
	private ArrayList<String> xLabels = new ArrayList<String>();
	private int maxValue = 100;
	private int yStep = 20;
	private int minValue = 0;

	public LineGraphicView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// 12 scaled by screen density, so text is 12dp; with density 2 it is 24 pixels, and the
		// margins follow from it.
		textSize = 12 * context.getResources().getDisplayMetrics().density;
	}

	public void setData(ArrayList<Double> values, ArrayList<String> xLabels, int maxValue, int yStep, int minValue) {
		this.values = values;
		this.xLabels = xLabels;
		this.maxValue = maxValue;
		this.yStep = yStep;
		this.minValue = minValue;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float left = textSize * 3, top = textSize * 2;
		float right = getWidth() - textSize * 2, bottom = getHeight() - textSize * 2;
		// Nothing is drawn when the view is too small for the margins or the range is empty or
		// inverted; this also keeps the scale below from dividing by zero.
		if (right <= left || bottom <= top || maxValue <= minValue) {
			return;
		}
		// Example: a 600×400 view with textSize 24 gives left 72, top 48, right 552 and bottom
		// 352, so the range 0..100 scales by 3.04 and the value 50 lands at y 200.
		float scale = (bottom - top) / (maxValue - minValue);
		paint.setTextSize(textSize);
		paint.setStrokeWidth(1);
		// With yStep 30 on 0..100 the lines fall at 0, 30, 60 and 90; a yStep of zero or less
		// draws no grid.
		for (int v = minValue; yStep > 0 && v <= maxValue; v += yStep) {
			float y = bottom - (v - minValue) * scale;
			paint.setColor(GRID_COLOR);
			canvas.drawLine(left, y, right, y, paint);
			paint.setColor(TEXT_COLOR);
			paint.setTextAlign(Paint.Align.RIGHT);
			canvas.drawText(String.valueOf(v), left - textSize / 2, y + textSize / 3, paint);
		}
		// Points stand at the middle of equal columns, so one point sits in the centre.
		float column = (right - left) / Math.max(1, values.size());
		float lastX = 0, lastY = 0;
		paint.setTextAlign(Paint.Align.CENTER);
		for (int i = 0; i < values.size(); i++) {
			float x = left + column * (i + 0.5f);
			// Only the point's position is clamped to the range; the text above the point still
			// prints the raw value.
			double v = Math.max(minValue, Math.min(maxValue, values.get(i)));
			float y = (float) (bottom - (v - minValue) * scale);
			paint.setColor(LINE_COLOR);
			if (i > 0) {
				paint.setStrokeWidth(3);
				canvas.drawLine(lastX, lastY, x, y, paint);
			}
			canvas.drawCircle(x, y, 5, paint);
			paint.setColor(TEXT_COLOR);
			canvas.drawText(format(values.get(i)), x, y - textSize / 2, paint);
			if (i < xLabels.size()) {
				canvas.drawText(xLabels.get(i), x, bottom + textSize * 1.5f, paint);
			}
			lastX = x;
			lastY = y;
		}
	}

	/** 85 for whole numbers, else one decimal: 85.5. */
	private static String format(double v) {
		return v == Math.rint(v) ? String.valueOf((long) v) : String.format("%.1f", v);
	}
}
