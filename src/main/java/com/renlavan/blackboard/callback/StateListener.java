/*
 * Callback carrying a clear flag, an int state and an untyped extra object.
 */
package com.renlavan.blackboard.callback;

//页状态监听
public interface StateListener {

	void onUpdate(boolean isClear, int state, Object extra);

}
