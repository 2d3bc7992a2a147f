/*
 * Lazily created singleton that starts transfers for local files through FileTransferImpl, using
 * transfer type code 2. A missing file or a null callback returns null and starts nothing. If only
 * the file is missing, the callback's onStart is called first.
 */
package com.renlavan.buslogic.chat2;

import com.renlavan.buslogic.fileloader.FileTransfer;
import com.renlavan.buslogic.fileloader.FileTransferImpl;
import com.renlavan.buslogic.fileloader.TransferTask;
import com.renlavan.buslogic.fileloader.UploadCallback;

import java.io.File;

/**
 *
 *	文件下载功能管理器
 */
public class FileDownloadManager implements FileDownloadProvider{
	private static FileDownloadProvider instance;
	private FileTransfer loaderFactory = FileTransferImpl.create();
	private TransferTask loader;
	private FileDownloadManager(){}
	
	public static synchronized FileDownloadProvider getInstance(){
		if (instance == null) {
			instance = new FileDownloadManager();
		}
		return instance;
	}
	
	public TransferTask loadFile(File file, UploadCallback callback) {
		if (!file.exists() || callback == null) {
			if (callback != null) {
				callback.onStart();
			}
			return null;
		}
		// The started task is also kept in loader, which each successful call overwrites.
		loader = loaderFactory.upload(2, file, callback);
		return loader;
	}

	@Override
	public TransferTask loadFile(String path, UploadCallback callback) {
		return loadFile(new File(path), callback);
	}
}
