package com.renlavan.buslogic.chat2;

import com.renlavan.buslogic.fileloader.DownloadCallback;
import com.renlavan.buslogic.fileloader.TransferTask;
import com.renlavan.buslogic.fileloader.UploadCallback;

/**
 * 聊天中各种媒体文件缓存管理
 */
public interface FileCacheApi {
	/**
	 * 加载指定文件的文件内容
	 */
	TransferTask loadFile(String path, UploadCallback callback);

	/**
	 * 1加载指定媒体文件.
	 * 2资源可能需要网络下载。若本地已存在时对callback实行回调通知加载完成
	 * <br/>
	 * @param url [in]文件Http完整路径或none文件
	 * @param path [in]本地文件路径
	 */
	TransferTask  loadCachedFile(String url, String path, DownloadCallback callback);

	/**
	 * 重命名指定旧文件
	 * @param path [in] 旧文件全路径
	 * @param cacheDir [in] 新文件所在路径
	 * @param fileName [in] 新文件名(包括后缀名)
	 */
	boolean renameFile(String path, String cacheDir, String fileName);
}
