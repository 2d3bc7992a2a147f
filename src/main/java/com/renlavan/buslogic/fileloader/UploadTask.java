/*
 * Wraps the request returned for an upload so FileTransferImpl.upload can hand the caller a
 * TransferTask.
 */
package com.renlavan.buslogic.fileloader;

class UploadTask implements TransferTask {
    final FileTransferImpl owner;
    private final com.d.a.c.c request;

    UploadTask(FileTransferImpl owner, com.d.a.c.c request) {
        this.owner = owner;
        this.request = request;
    }

}
