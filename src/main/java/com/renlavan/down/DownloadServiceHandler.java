/*
 * Handles messages from DownloadServiceThread on the main thread. Message 0 carries a sized
 * FileInfo2 and starts a three-thread DownloadTask, registered under its file id. Message 100
 * shows a short toast, and any other code is ignored.
 */
package com.renlavan.down;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

class DownloadServiceHandler extends Handler {
	final DownloadService service;
	DownloadServiceHandler(DownloadService service){
		super();
		this.service = service;
	}
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			FileInfo2 fileInfo = (FileInfo2) msg.obj;
			Log.i(this.service.tag, "Init:"+fileInfo);
			DownloadTask task = new DownloadTask(service, fileInfo, 3);
			task.start();
			service.tasks .put(fileInfo.getFileId(), task);
			break;
		// Sent without an object, so the toast cannot say which file failed.
		case 100:
			Toast.makeText(service, "下载失败", Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}
	}
}
