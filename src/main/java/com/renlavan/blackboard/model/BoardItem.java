/*
 * Wraps one blackboard entry as a type tag plus an untyped content object; each setter writes both
 * together, so readers switch on type and cast content accordingly.
 */
package com.renlavan.blackboard.model;

import com.quavovik.msg.CPoint;

import java.io.Serializable;
import java.util.Vector;

/**
 * 黑板中保存的项
 */
public class BoardItem implements Serializable {

	/**
	 * 存放数据的类型
	 */
	public ItemType type;

	/**
	 * 存放实际对象
	 */
	public Object content;

	/**
	 * 设置黑板项的线段
	 */
	public void setLine(PolyLine line) {
		type = ItemType.ET_LINE;
		content = line;
	}

	/**
	 * 设置形状
	 */
	public void setShape(ShapeItem shapit) {
		type = ItemType.ET_SHAPE;
		content = shapit;
	}

	/**
	 * 设置文字
	 */
	public void setText(TextItem text) {
		type = ItemType.ET_TEXT;
		content = text;
	}

	/**
	 * 设置折线
	 */
	public void setPoints(final Vector<CPoint> points) {
		// A null or empty vector makes the PolyLine constructor throw before setLine runs, leaving
		// type and content unchanged.
		setLine(new PolyLine(points));
	}
}
