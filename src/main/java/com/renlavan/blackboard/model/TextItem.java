/*
 * Holds a string with its board position, box size, rotation and size, and draws it through the
 * viewport. draw sets fill style, a named typeface and a zoom-scaled size on the caller's paint,
 * then shifts the baseline so y marks the top of the text.
 */
package com.renlavan.blackboard.model;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.FontMetrics;
import android.graphics.Paint.Style;
import android.graphics.Typeface;

import java.io.Serializable;

/**
 * 文本
 */
public class TextItem implements Serializable{

	/**
	 * 要绘制的文本
	 */
	public String text;

	public int x;

	public int y;

	public int boxWidth;

	public int boxHeight;

	public int rotation;

	public int textSize;

	public TextItem() {
		super();
	}
	public TextItem(String text, int x, int y, int boxWidth,
			int boxHeight, int rotation, int textSize) {
		super();
		this.text = text;
		this.x = x;
		this.y = y;
		this.boxWidth = boxWidth;
		this.boxHeight = boxHeight;
		this.rotation = rotation;
		this.textSize = textSize;
	}
	/**
	 * @param canvas
	 * @param viewport
	 * @param paint
	 * @param offsetX
	 * @param offsetY
	 *            绘制到最底层
	 */
	public void draw(Canvas canvas, Viewport viewport, Paint paint,
			int offsetX, int offsetY) {

		float zoom = (float) viewport.zoom;
		float translateX = viewport.translateX;
		float translateY = viewport.translateY;

		paint.setStyle(Style.FILL);
		Typeface font = Typeface.create("宋体", Typeface.NORMAL);
		paint.setTypeface(font);
		paint.setTextSize(textSize * zoom);

		FontMetrics metrics = paint.getFontMetrics();

		float _y = translateY + y * zoom - offsetY;
		// metrics.top is negative, above the baseline, so subtracting it moves the baseline down;
		// with top -30, a mapped y of 100 gives a baseline at 130.
		_y -= metrics.top;

		float _x = translateX + x * zoom - offsetX;
		System.out.println(" text" + text);
		// The text is printed to standard output before this check even when null; only non-null
		// text is drawn.
		if (text != null) {
			canvas.drawText(text, _x, _y, paint);
		}

	}
}
