/*
 * Starts uploads and downloads over this object's own a_2 instance, wiring each request to a
 * response handler that reports to the caller's callback. An upload posts fileType, userId and the
 * file to baseUrl plus "/file/upload". A download passes the full url and a temporary ".uuf" path
 * beside savePath. setBaseUrl needs to run before any upload, since baseUrl starts empty.
 */
package com.renlavan.buslogic.fileloader;

import android.text.TextUtils;

import com.d.a.a_2;
import com.renlavan.data.net.BaseApi;

import java.io.File;

public class FileTransferImpl implements FileTransfer {
    /**
     * Static, so setBaseUrl changes the upload address for every FileTransferImpl; download does
     * not use it.
     */
    private static String baseUrl = "";
    private a_2 httpClient = new a_2();

    private FileTransferImpl() {

    }

    public static FileTransfer create() {
        return new FileTransferImpl();
    }

    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    @Override
    public TransferTask upload(int fileType, File file, UploadCallback callback) {
        // A missing file is reported through onError and no request is made; with a null callback
        // the caller just gets null back.
        if (!file.exists()) {
            if (callback != null) {
                callback.onError(new Exception("file not exist"));
            }
            return null;
        }

        com.d.a.c.f params = new com.d.a.c.f();
        params.a("fileType", String.valueOf(fileType));
        // The "userId" field is filled from BaseApi.getUserId(), not from a user id.
        params.b("userId", String.valueOf(BaseApi.getUserId()));
        params.a("file", file);
        com.d.a.c.c request = null;
        request = httpClient.a(com.d.a.c.b.d.POST, baseUrl + "/file/upload", params,
                new UploadResponseHandler(this, callback));

        return new UploadTask(this, request);
    }

    @Override
    public TransferTask download(String url, String savePath, DownloadCallback listener) {
        // An empty url or savePath returns null without calling the listener.
        if (TextUtils.isEmpty(savePath) || TextUtils.isEmpty(url)) {
            return null;
        }
        File f = new File(savePath);
        // Without a listener an existing file is downloaded again
        if (f.exists() && listener != null) {
            listener.onComplete(savePath);
            return null;
        }

        // The temporary path swaps the extension, so "/sd/book.pdf" downloads into "/sd/book.uuf";
        // a path with no dot returns null without calling the listener.
        int idx = savePath.lastIndexOf(".");
        if (idx < 0) {
            return null;
        }
        String tmpPath = savePath.substring(0, idx) + ".uuf";
        com.d.a.c.c<File> request = null;
        request = httpClient.a(url, tmpPath, new DownloadResponseHandler(this,
                listener, savePath, tmpPath));
        return new DownloadTask(this, request);
    }

}
