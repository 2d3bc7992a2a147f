/*
 * Callback for title changes and for labeling, placing or resizing an item by page and index.
 */
package com.renlavan.blackboard.callback;

//绘制监听
public interface DrawListener {

	void onTitle(int type, String title);

	void onLabel(int page, int index, String extra);

	void onPlace(int page, int index, int id);

	void onResize(int page, int index);
}
