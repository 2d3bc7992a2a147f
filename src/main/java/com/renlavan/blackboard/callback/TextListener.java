/*
 * Callback that receives a text string.
 */
package com.renlavan.blackboard.callback;

public interface TextListener {

	void onText(String text);

}
