/*
 * Forwards the hooks of its base class to an UploadCallback that may be null, turning a successful
 * reply string into an UpFileRespBean whose fields go to onSuccess.
 */
package com.renlavan.buslogic.fileloader;

import com.alibaba.fastjson.JSON;

class UploadResponseHandler extends com.d.a.c.a.d<String> {
    final FileTransferImpl owner;
    private final UploadCallback callback;

    UploadResponseHandler(FileTransferImpl owner, UploadCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void a(long total, long current, boolean isUploading) {
        super.a(total, current, isUploading);
        if (callback != null) {
            callback.onProgress(total, current);
        }
    }

    @Override
    public void a(com.d.a.b.b error, String msg) {
        if (callback != null) {
            callback.onError(error);
        }
    }

    @Override
    public void a(com.d.a.c.h<String> resp) {
        // With no callback the reply is not parsed at all.
        if (callback == null) {
            return;
        }

        // A null response or body becomes onError instead of a parse of null.
        if (resp == null || resp.a == null) {
            callback.onError(new Exception("resp.result = null"));
            return;
        }

        // Any parse failure, or a reply that parses to null so that the getters throw, goes to
        // onError instead of escaping the handler.
        try {
            UpFileRespBean respBean = JSON.parseObject(resp.a, UpFileRespBean.class);
            callback.onSuccess(respBean.getStatus(), respBean.getFileUrl(), respBean.getThumbUrl());
        } catch (Exception exp) {
            callback.onError(exp);
        }

    }

}
