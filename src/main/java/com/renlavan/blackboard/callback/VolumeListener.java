/*
 * Callback that receives an int volume value to set.
 */
package com.renlavan.blackboard.callback;

public interface VolumeListener {

    void setVolume(int volume);

}
