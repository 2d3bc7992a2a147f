/*
 * UploadCallback whose four methods do nothing, so a caller can subclass it and override only the
 * events it needs.
 */
package com.renlavan.buslogic.chat2;

import com.renlavan.buslogic.fileloader.UploadCallback;

/**
 *
 *	空文件上传事件(调用者需要自己重写相应方法)
 *
 */
public class NoOpLoadCallback implements UploadCallback{

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(int code, String msg, String result) {
    }

    @Override
    public void onProgress(long currentLength, long totalLength) {
    }

    @Override
    public void onError(Exception e) {
    }
}
