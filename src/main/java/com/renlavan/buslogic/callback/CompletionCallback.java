/*
 * Single no-argument callback that signals an operation has finished.
 */
package com.renlavan.buslogic.callback;

public interface CompletionCallback {
    /**
     * 操作完成时回调
     */
    void onDone();
}
