/*
 * Holds an ordered list of board points and draws them as connected segments, mapping each point
 * through the viewport's zoom and translation and subtracting the caller's offset.
 */
package com.renlavan.blackboard.model;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.quavovik.msg.CPoint;

import java.io.Serializable;
import java.util.Vector;

/**
 * 折线
 */
public class PolyLine implements Serializable {

	private final Vector<CPoint> points;

	/**
	 * 定义折线，如果为空会抛出异常
	 */
	public PolyLine(Vector<CPoint> points) {
		if (points == null || points.size() <= 0) {
			throw new IllegalArgumentException("数据错误");
		}
		this.points = points;
	}
	/**
	 * 定义空折线
	 */
	public PolyLine() {
		this.points = new Vector<CPoint>();
	}

	/**
	 * 绘制折线
	 * 
	 * @param canvas 画布
	 * @param viewport
	 * @param paint 画笔
	 * @param offsetX
	 * @param offsetY
	 */
	public void draw(Canvas canvas, Viewport viewport, Paint paint,
			int offsetX, int offsetY) {
		if(canvas==null||points ==null){
			return;
		}
		Vector<CPoint> points = this.points;

		if (points.size() < 1) {
			return;
		}

		float zoom = (float) viewport.zoom;
		float translateX = viewport.translateX;
		float translateY = viewport.translateY;

		CPoint cp1;
		CPoint cp2;

		cp1 = points.get(0);
		// Each pass joins the previous point to the current one, so n points give n - 1 lines and
		// a single point draws nothing.
		for (int index = 1; index < points.size(); ++index) {
			cp2 = points.get(index);
			canvas.drawLine(translateX + cp1.x * zoom - offsetX, translateY
					+ cp1.y * zoom - offsetY,
					translateX + cp2.x * zoom - offsetX,
					translateY + cp2.y * zoom - offsetY, paint);
			cp1 = cp2;
		}
	}


}
