package com.renlavan.buslogic.chat2;

import com.renlavan.buslogic.fileloader.TransferTask;
import com.renlavan.buslogic.fileloader.UploadCallback;

/**
 *	仅负责文件上传
 */
public interface FileLoadProvider {
	/**
	 * 加载指定文件的文件内容
	 */
	TransferTask loadFile(String path, UploadCallback callback);

}
