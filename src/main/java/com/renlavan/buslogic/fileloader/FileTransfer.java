/*
 * Starts uploads and downloads; results arrive through the given callbacks.
 */
package com.renlavan.buslogic.fileloader;

import java.io.File;

public interface FileTransfer {
    TransferTask upload(int fileType, File file, UploadCallback callback);

    TransferTask download(String url, String savePath, DownloadCallback listener);
}
