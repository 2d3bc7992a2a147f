/*
 * Streams one byte range of a file over HTTP into the same offset of the shared download file,
 * resuming from the bytes already recorded for that range. All workers of a task add to the task's
 * finishedCount under the task's lock, so the percentage reflects their combined progress.
 */
package com.renlavan.down;

import android.content.Intent;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one thread's byte range into the preallocated file, keeps its progress in the thread
 * table and broadcasts ACTION_UPDATE with the task's percentage.
 */
class DownloadWorker extends Thread {
	final DownloadTask task;
	private ThreadInfo info;
	/**
	 * Set only after the whole range has been read without a pause or an exception.
	 */
	boolean finished = false;

	DownloadWorker(DownloadTask task, ThreadInfo info) {
		this.task = task;
		this.info = info;
	}

	@Override
	public void run() {
		HttpURLConnection conn = null;
		RandomAccessFile raf = null;
		InputStream in = null;
		FileInfo2 fileInfo = task.fileInfo;
		try {
			conn = (HttpURLConnection) new URL(info.getUrl()).openConnection();
			conn.setConnectTimeout(5 * 1000);
			conn.setRequestMethod("GET");
			// Resumes past saved bytes: with start 0 and 8000 finished, the request asks for
			// bytes=8000-end and the file is written from offset 8000.
			int start = info.getStart() + info.getFinished();
			conn.setRequestProperty("Range", "bytes=" + start + "-" + info.getEnd());
			raf = new RandomAccessFile(new File(DownService.downloadDir, fileInfo.getFileName()), "rwd");
			raf.seek(start);
			synchronized (task) {
				// Counts bytes saved by earlier runs once, so the shared total and the percentage
				// include them.
				task.finishedCount += info.getFinished();
			}
			// Only a 206 partial response is read; any other code writes nothing and leaves
			// finished false.
			if (conn.getResponseCode() == 206) {
				in = conn.getInputStream();
				byte[] buffer = new byte[4096];
				int len;
				long time = System.currentTimeMillis();
				while ((len = in.read(buffer)) != -1) {
					raf.write(buffer, 0, len);
					info.setFinished(info.getFinished() + len);
					int percent;
					synchronized (task) {
						task.finishedCount += len;
						// 100L forces long arithmetic so the product cannot overflow int; 12000 of
						// 24000 bytes gives 50.
						percent = (int) (task.finishedCount * 100L / fileInfo.getLength());
					}
					// Broadcasts at most about twice a second, so percentages computed between
					// broadcasts are not sent.
					if (System.currentTimeMillis() - time > 500) {
						time = System.currentTimeMillis();
						Intent intent = new Intent("ACTION_UPDATE");
						intent.putExtra("finished", percent);
						intent.putExtra("id", fileInfo.getFileId());
						task.context.sendBroadcast(intent);
					}
					// Pause is checked after each buffer, and the progress is saved so a later run
					// resumes from there.
					if (task.paused) {
						task.threadDao.updateThreadProgress(info.getUrl(), info.getThreadId(), info.getFinished());
						return;
					}
				}
				finished = true;
				task.checkComplete();
			}
		} catch (Exception e) {
			e.printStackTrace();
			task.threadDao.updateThreadProgress(info.getUrl(), info.getThreadId(), info.getFinished());
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
			try {
				if (in != null) {
					in.close();
				}
				if (raf != null) {
					raf.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
