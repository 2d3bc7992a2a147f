/*
 * Wraps the request returned for a download so FileTransferImpl.download can hand the caller a
 * TransferTask.
 */
package com.renlavan.buslogic.fileloader;

class DownloadTask implements TransferTask {
    final FileTransferImpl owner;
    private final com.d.a.c.c request;

    DownloadTask(FileTransferImpl owner, com.d.a.c.c request) {
        this.owner = owner;
        this.request = request;
    }

}
