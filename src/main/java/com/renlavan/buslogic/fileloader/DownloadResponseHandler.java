/*
 * Forwards the hooks of its base class to a DownloadCallback that may be null. Counts go to
 * onProgress, a failure deletes any file at tempPath before onError, and success renames resp.a to
 * destPath before onComplete.
 */
package com.renlavan.buslogic.fileloader;

import java.io.File;

class DownloadResponseHandler extends com.d.a.c.a.d<File> {
    final FileTransferImpl owner;
    private final DownloadCallback listener;
    private final String destPath;
    private final String tempPath;

    DownloadResponseHandler(FileTransferImpl owner, DownloadCallback listener, String destPath, String tempPath) {
        this.owner = owner;
        this.listener = listener;
        this.destPath = destPath;
        this.tempPath = tempPath;
    }

    @Override
    public void a(long total, long current, boolean isDownloading) {
        // Keeps the base class behaviour before forwarding the counts.
        super.a(total, current, isDownloading);
        if (listener != null) {
            listener.onProgress(total, current);
        }
    }

    @Override
    public void a(com.d.a.b.b error, String msg) {
        // Removes the file at tempPath so no partial download is left under that name.
        File f = new File(tempPath);
        if (f.exists()) {
            f.delete();
        }
        if (listener != null) {
            listener.onError(error);
        }
    }

    @Override
    public void a(com.d.a.c.h<File> resp) {
        resp.a.renameTo(new File(destPath));
        if (listener != null) {
            // The listener gets destPath, never the temporary path.
            listener.onComplete(destPath);
        }
    }
}
