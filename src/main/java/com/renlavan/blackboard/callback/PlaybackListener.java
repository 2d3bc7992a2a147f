/*
 * Callback for playback state changes, an open event and a selected id.
 */
package com.renlavan.blackboard.callback;

public interface PlaybackListener {

	void onStateChanged(int state);

	void onOpen();

	void onSelect(int selectedId);

}
