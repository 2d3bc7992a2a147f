/*
 * Checks the file size over HTTP, prepares the download directory and a preallocated file, then
 * posts the FileInfo2 with its length to DownloadService's handler as message 0. Any exception is
 * reported as message 100. A non-200 reply or an unknown size ends the thread without sending any
 * message.
 */
package com.renlavan.down;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

class DownloadServiceThread extends Thread {
	final DownloadService service;
	private FileInfo2 task = null;
	public DownloadServiceThread(DownloadService service, FileInfo2 task) {
		super();
		this.service = service;
		this.task = task;
	}
	
	@Override
	public void run() {
		HttpURLConnection conn = null;
		RandomAccessFile raf = null;
		try {
			URL url = new URL(task.getUrl());
			conn = (HttpURLConnection) url.openConnection();
			conn.setConnectTimeout(5*1000);
			conn.setRequestMethod("GET");
			int length = -1;
			// Only a 200 reply is measured; other codes keep length at -1 and return below.
			if (conn.getResponseCode() == 200) {
				length = conn.getContentLength();
			}
			if (length <= 0) {
				return;
			}
			File dir = new File(DownloadService.downloadDir);
			if (!dir.exists()) {
				dir.mkdirs();
			}
			if(!dir.exists()){
				dir.mkdir();
			}
			File file = new File(dir, task.getFileName());
			// A name such as "../x" resolves outside the directory, fails this prefix test and
			// ends up as message 100.
			if (!file.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator)) {
				throw new IOException("Invalid file name: " + task.getFileName());
			}
			// Mode "rwd" writes file content to the device on every update; setLength then
			// preallocates the full size, for example 1000 bytes.
			raf = new RandomAccessFile(file, "rwd");
			raf.setLength(length);
			task.setLength(length);
			service.handler.obtainMessage(0, task).sendToTarget();
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("----yic");
			service.handler.sendEmptyMessage(100);
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
			try {
				if (raf != null) {
					raf.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
				System.out.println("----yic2");
			}
		}
	};
}
