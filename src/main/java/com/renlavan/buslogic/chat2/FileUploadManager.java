/*
 * Lazily created singleton that starts uploads of local files through FileTransferImpl, using
 * transfer type code 1. The path overload wraps the string in a File and delegates to the File
 * overload.
 */
package com.renlavan.buslogic.chat2;

import com.renlavan.buslogic.fileloader.FileTransfer;
import com.renlavan.buslogic.fileloader.FileTransferImpl;
import com.renlavan.buslogic.fileloader.TransferTask;
import com.renlavan.buslogic.fileloader.UploadCallback;

import java.io.File;

/**
 *
 *	文件上传功能管理器
 */
public class FileUploadManager implements FileLoadProvider{
	private static FileLoadProvider instance;
	private FileTransfer loaderFactory = FileTransferImpl.create();
	private TransferTask loader;
	private FileUploadManager(){}
	
	public static synchronized FileLoadProvider getInstance(){
		if (instance == null) {
			instance = new FileUploadManager();
		}
		return instance;
	}
	
	public TransferTask loadFile(File file, UploadCallback callback) {
		// Example: a missing file with a callback calls onStart once and returns null. An existing
		// file with a null callback returns null without calling anything.
		if (!file.exists() || callback == null) {
			if (callback != null) {
				callback.onStart();
			}
			return null;
		}
		loader = loaderFactory.upload(1, file, callback);
		return loader;
	}

	@Override
	public TransferTask loadFile(String path, UploadCallback callback) {
		return loadFile(new File(path), callback);
	}
}
