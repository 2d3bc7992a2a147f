/*
 * Callback reporting a drawn shape, or a named picture with its type and bounds.
 */
package com.renlavan.blackboard.callback;

import com.renlavan.blackboard.model.ShapeItem;

public interface DrawEventListener {

	void onShapeDrawn(ShapeItem item);

	void onPicture(String name, int type, int x, int y, int width, int height);

}
