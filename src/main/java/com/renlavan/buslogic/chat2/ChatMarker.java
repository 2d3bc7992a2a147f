/*
 * Empty marker interface with no methods, accepted by ChatListener.setMarkerListener.
 */
package com.renlavan.buslogic.chat2;

public interface ChatMarker {
}
