/*
 * Callback that receives a single boolean toggle value.
 */
package com.renlavan.blackboard.callback;

public interface ToggleListener {

	void onToggle(boolean flag);

}
