/*
 * Receives message 0 from DownServiceThread carrying a sized FileInfo2, starts a three-thread
 * DownloadTask for it and registers that task in the service's map under the file id; other
 * message codes are ignored.
 */
package com.renlavan.down;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

class DownServiceHandler extends Handler {
	final DownService service;
	DownServiceHandler(DownService service){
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
		default:
			break;
		}
	}
}
