/*
 * Callback that receives the index of the selected item.
 */
package com.renlavan.buslogic.util;

public interface ItemSelectListener {
	public void onIndexSelected(int index);
}
