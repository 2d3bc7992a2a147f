package com.renlavan.data.net;

/**
 * Handle for request.
 *
 */
public interface RequestHandle {
}
