package com.renlavan.buslogic.chat2;

import com.renlavan.buslogic.fileloader.UploadCallback;
import com.renlavan.buslogic.fileloader.TransferTask;

/**
 *
 *	文件下载功能接口
 */
public interface FileDownloadProvider {
	/**
	 * 加载指定文件的文件内容
	 */
	TransferTask loadFile(String path, UploadCallback callback);
}
