/*
 * Receives an upload's progress counts, its failure or the server's status and URLs.
 */
package com.renlavan.buslogic.fileloader;

public interface UploadCallback {
    void onStart();

    void onError(Exception e);

    void onSuccess(int status, String fileUrl, String thumbUrl);

    void onProgress(long total, long loaded);
}
