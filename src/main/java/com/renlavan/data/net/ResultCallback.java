package com.renlavan.data.net;

/**
 * Receives call backs from request execution.
 *
 */
public interface ResultCallback {

    /**
     * Invoked when request finish execution.
     */
    void onResult(int requestCode, int resultCode, String message, String data);
}
