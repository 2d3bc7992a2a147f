/*
 * Callback that receives a single index value to set.
 */
package com.renlavan.blackboard.callback;

//设置页码监听
public interface IndexListener {

	void setIndex(int index);

}
