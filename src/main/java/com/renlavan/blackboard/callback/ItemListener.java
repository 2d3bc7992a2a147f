/*
 * Callback for selecting an item by index and uploading a file with path, index, MIME type and
 * name.
 */
package com.renlavan.blackboard.callback;

//画板上文件选择监听
public interface ItemListener {

	void onSelectItem(int index);

	void onUpload(String path, int index, String mime, String name);

}
