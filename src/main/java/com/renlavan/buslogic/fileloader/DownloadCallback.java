/*
 * Receives a download's progress counts, its failure or the path of the finished file.
 */
package com.renlavan.buslogic.fileloader;

public interface DownloadCallback {
    boolean validate(String destPath);

    void onProgress(long total, long loaded);

    void onError(Exception e);

    void onComplete(String filePath);
}
