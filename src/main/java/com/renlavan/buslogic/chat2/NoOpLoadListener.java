/*
 * DownloadCallback with empty event methods, so a subclass can override only the events it needs.
 */
package com.renlavan.buslogic.chat2;

import com.renlavan.buslogic.fileloader.DownloadCallback;

/**
 *
 *	空文件下载事件(调用者需要自己重写相应方法)
 *
 */
public class NoOpLoadListener implements DownloadCallback {

    @Override
    public boolean validate(String absolutePath) {
        // Returns false, so FileCacheManager treats an existing cached file as usable and calls
        // onComplete at once.
        return false;
    }

    @Override
    public void onProgress(long currentLength, long totalLength) {
    }

    @Override
    public void onError(Exception e) {
    }

    @Override
    public void onComplete(String absolutePath) {
    }
}
