/*
 * Empty interface declaring no methods, so it can serve only as a type tag.
 */
package com.renlavan.blackboard.callback;

public interface Sentinel {
}
