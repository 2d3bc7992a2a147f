/*
 * Stores a shape's bounding edges and a numeric kind, and draws it in screen space. The edge
 * setters keep width equal to right minus left and height equal to bottom minus top. draw picks
 * style and primitive from shapeType: ovals for 1 and 2, rounded rectangles for 3 and 4, plain
 * rectangles for 5 and 6, stroke for odd and fill for even; 0 and any other value draw nothing.
 */
package com.renlavan.blackboard.model;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.RectF;

import java.io.Serializable;

/**
 * 形状
 */
public class ShapeItem implements Serializable{

	/**
	 * 左边
	 */
	private int left;
	/**
	 * 右边
	 */
	private int right;
	/**
	 * 上边
	 */
	private int top;
	/**
	 * 下边
	 */
	private int bottom;
	/**
	 * 宽度
	 */
	private int width;
	/**
	 * 高度
	 */
	private int height;
	/**
	 * 形状的类型
	 */
	private int shapeType;

	public void setShapeType(int shapeType) {
		this.shapeType = shapeType;
	}

	/**
	 * 底层绘制
	 * 
	 * @param canvas
	 * @param viewport
	 * @param paint
	 * @param offsetX
	 * @param offsetY
	 */
	public void draw(Canvas canvas, Viewport viewport, Paint paint,
			int offsetX, int offsetY) {
		float zoom = (float) viewport.zoom;
		float translateX = viewport.translateX;
		float translateY = viewport.translateY;

		if (shapeType == 0) {// 实线

		} else if (shapeType == 1) {// 空心圆
			int cx = 0;
			int cy = 0;
			cx = (left + right) / 2;
			cy = (top + bottom) / 2;
			// Setting the style changes the caller's Paint, which keeps STROKE or FILL after draw
			// returns.
			paint.setStyle(Style.STROKE);
			RectF rect = new RectF();
			// 纵向边界取自 bottom/top 字段的交换位置
			rect.left = (int) (left * zoom + translateX - offsetX);
			// With top 10 and bottom 50 at zoom 1 and no translation or offset, rect.top becomes
			// 50 and rect.bottom 10.
			rect.top = (int) (bottom * zoom + translateY - offsetY);
			rect.right = (int) (right * zoom + translateX - offsetX);
			rect.bottom = (int) (top * zoom + translateY - offsetY);

			canvas.drawOval(rect, paint);
		} else if (shapeType == 2) {// 实心圆
			paint.setStyle(Style.FILL);
			RectF rect = new RectF();
			// Each mapped edge is truncated to an int before it is stored in the float rect, so
			// 12.7 becomes 12.
			rect.left = (int) (left * zoom + translateX - offsetX);
			rect.top = (int) (bottom * zoom + translateY - offsetY);
			rect.right = (int) (right * zoom + translateX - offsetX);
			rect.bottom = (int) (top * zoom + translateY - offsetY);
			canvas.drawOval(rect, paint);
		} else if (shapeType == 3) {// 空心矩形
			paint.setStyle(Style.STROKE);
			RectF rect = new RectF();
			rect.left = (int) (left * zoom + translateX - offsetX);
			rect.top = (int) (bottom * zoom + translateY - offsetY);
			rect.right = (int) (right * zoom + translateX - offsetX);
			rect.bottom = (int) (top * zoom + translateY - offsetY);
			// The corner radius is a fixed 15 in canvas units on both axes and does not scale with
			// zoom.
			float rx = 15f;
			float ry = 15f;
			canvas.drawRoundRect(rect, rx, ry, paint);
		} else if (shapeType == 4) {// 实心的矩形

			paint.setStyle(Style.FILL);
			RectF rect = new RectF();
			rect.left = (int) (left * zoom + translateX - offsetX);
			rect.top = (int) (bottom * zoom + translateY - offsetY);
			rect.right = (int) (right * zoom + translateX - offsetX);
			rect.bottom = (int) (top * zoom + translateY - offsetY);
			float rx = 15f;
			float ry = 15f;
			canvas.drawRoundRect(rect, rx, ry, paint);
		} else if (shapeType == 5) {// 空心矩形
			paint.setStyle(Style.STROKE);
			RectF rect = new RectF();
			rect.left = (int) (left * zoom + translateX - offsetX);
			rect.top = (int) (bottom * zoom + translateY - offsetY);
			rect.right = (int) (right * zoom + translateX - offsetX);
			rect.bottom = (int) (top * zoom + translateY - offsetY);
			canvas.drawRect(rect, paint);
		} else if (shapeType == 6) {// 实心的矩形

			paint.setStyle(Style.FILL);
			RectF rect = new RectF();
			rect.left = (int) (left * zoom + translateX - offsetX);
			rect.top = (int) (bottom * zoom + translateY - offsetY);
			rect.right = (int) (right * zoom + translateX - offsetX);
			rect.bottom = (int) (top * zoom + translateY - offsetY);
			canvas.drawRect(rect, paint);
		}
	}

	/**
	 * With right 80 and left set to 30, width becomes 50; setting left before right uses the old
	 * right, and width is correct once both are set.
	 */
	public void setLeft(int left) {
		this.left = left;
		width = right - this.left;
	}

	public void setTop(int top) {
		this.top = top;
		height = bottom - this.top;
	}

	public void setRight(int right) {
		this.right = right;
		width = this.right - left;
	}

	public void setBottom(int bottom) {
		this.bottom = bottom;
		height = this.bottom - top;
	}

}
