/*
 * Prepares a download in the background. It asks the server for the file size, creates the
 * download directory and a file of that size, then posts the FileInfo2, which now carries the
 * length, to the service handler as message 0. Failures are only printed, so the service never
 * hears of them.
 */
package com.renlavan.down;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

class DownServiceThread extends Thread {
	final DownService service;
	private FileInfo2 task = null;
	public DownServiceThread(DownService service, FileInfo2 task) {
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
			// Connect timeout of 5 seconds (5*1000 ms); the read timeout keeps its default.
			conn.setConnectTimeout(5*1000);
			conn.setRequestMethod("GET");
			int length = -1;
			if (conn.getResponseCode() == 200) {
				length = conn.getContentLength();
			}
			// A non-200 reply leaves length at -1, and getContentLength also gives -1 when the
			// size is unknown; in either case the thread ends without creating a file.
			if (length <= 0) {
				return;
			}
			File dir = new File(DownService.downloadDir);
			if (!dir.exists()) {
				dir.mkdirs();
			}
			if(!dir.exists()){
				dir.mkdir();
			}
			File file = new File(dir, task.getFileName());
			// Canonical paths resolve "..", so a name like "../x" lands in the parent directory
			// and fails this prefix test.
			if (!file.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator)) {
				throw new IOException("Invalid file name: " + task.getFileName());
			}
			raf = new RandomAccessFile(file, "rwd");
			// Sizing the file up front, for example to 1000 bytes for a 1000-byte reply, lets byte
			// ranges be written at any offset.
			raf.setLength(length);
			task.setLength(length);
			// Sent only after the file exists; the finally block then closes this handle and the
			// connection.
			service.handler.obtainMessage(0, task).sendToTarget();
		} catch (Exception e) {
			e.printStackTrace();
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
			}
		}
	};
}
