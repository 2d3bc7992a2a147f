/*
 * Callback for shape drawing: finish, clear, a shape with type, color and line width, and a draw
 * type.
 */
package com.renlavan.blackboard.callback;

//添加Shape监听
public interface ShapeListener {

	void onFinish();

	void onClear();

	void onDrawShape(int type, int color, int line);

	void onDraw(int type);

}
