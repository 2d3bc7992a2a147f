package com.renlavan.buslogic.chat2;

import android.text.TextUtils;

import com.renlavan.buslogic.fileloader.DownloadCallback;
import com.renlavan.buslogic.fileloader.FileTransferImpl;
import com.renlavan.buslogic.fileloader.TransferTask;
import com.renlavan.buslogic.fileloader.UploadCallback;
import com.renlavan.buslogic.util.MediaUtils;

import java.io.File;

/**
 *
 *	聊天流程中缓存文件功能管理器
 */
public class FileCacheManager implements FileCacheApi {

	/**
	 * Lazy singleton without locking. cachePath is shared state written by both renameFile and
	 * prepareCachePath, so calls from several threads can overwrite each other's path.
	 */
	private static FileCacheApi instance;
	private String cachePath;

	private FileCacheManager(){}

	public static FileCacheApi getInstance(){
		if (instance == null) {
			instance = new FileCacheManager();
		}
		return instance;
	}

	/**
	 * 需加载的本地文件
	 * @param localFile [in] 本地文件
	 * @param callback [in]  返回回调
	 */
	public TransferTask loadLocalFile(File localFile, UploadCallback callback) {
		// A null callback skips everything and returns null; a missing file only gets onStart.
		TransferTask task = null;
		if (callback != null) {
			if (!localFile.exists()) {
				callback.onStart();
			} else  {
				task = FileTransferImpl.create().upload(0, localFile,
						callback);
			}
		}
		return task;
	}

	@Override
	public TransferTask loadFile(String path, UploadCallback callback) {
		return loadLocalFile(new File(path), callback);
	}

	@Override
	public TransferTask loadCachedFile(String url, String path, DownloadCallback callback) {
		// 完整的媒体文件http路径判断
		if(TextUtils.isEmpty(url)) return  null;
		// 拼接缓存文件全路径
		int res = prepareCachePath(url, path);
		// Negative means storage is unavailable or the url is empty; 1 means the file is cached; 0
		// means the folder is ready for a download.
		if (res < 0) return null;
		if (res > 0) {
			// onComplete fires only when validate returns false, so NoOpLoadListener always
			// completes. A cache hit returns null instead of a task.
			if (!callback.validate(cachePath)) {
				callback.onComplete(cachePath);			// 文件本地存在直接回调
			}
		} else {
			TransferTask cachedFile = FileTransferImpl.create().download(url, cachePath, callback);
			return cachedFile;
		}
		return null;
	}

	@Override
	public boolean renameFile(String path, String cacheDir, String fileName) {
		File oldFile = new File(path);
		File newPath = new File(cacheDir);
		if (!newPath.exists()) {
			newPath.mkdirs();
		}
		String partName = MediaUtils.getFileName(fileName);
		if (partName == null) {
			return false;
		} else {
			// The new name is cacheDir plus RENLAVAN_ plus the name part, with no separator added, so
			// cacheDir must end with one. The result of renameTo is ignored and true is returned
			// anyway.
			cachePath = cacheDir + "RENLAVAN_" + partName;
			File newFile = new File(cachePath);
			oldFile.renameTo(newFile);
			return true;
		}
	}

	/**
	 * 根据资源路径拼接缓存路径
	 */
	private int prepareCachePath(String httpPath, String cachePath) {
		// Example: url ".../a.mp3" and path "/c/" give "/c/RENLAVAN_a.mp3"; the existing file is
		// reused as is.
		if (!MediaUtils.isStorageAvailable()) return -1;
		if(TextUtils.isEmpty(httpPath)) {
			return -2;
		}
		String parthName = MediaUtils.getFileName(httpPath);	// 资源名称
		this.cachePath = cachePath + "RENLAVAN_" + parthName;
		File newFile = new File(this.cachePath);
		if (newFile.exists()) {
			return 1;
		}
		File newPath = newFile.getParentFile();
		if (!newPath.exists()) {
			newPath.mkdirs();
		}
		return 0;
	}
}
