package com.renlavan.blackboard.model;

/**
 * 存放各个类型的板书
 */
public enum ItemType {
	/**
	 * 线
	 */
	ET_LINE,
	/**
	 * 文字
	 */
	ET_TEXT,
	/**
	 * 形状
	 */
	ET_SHAPE,
	/**
	 * 图片
	 */
	ET_IMAGE
}
