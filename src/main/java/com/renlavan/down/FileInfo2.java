/*
 * Describes one download and travels as the Serializable "fileInfo" extra of the start, stop and
 * ACTION_FINISHED intents, and as the object of handler message 0. The constructor sets the id,
 * URL, name, length and finished count. The size-check thread later overwrites length with the
 * server's content length, and DownloadTask reads the URL, name, length and period id.
 */
package com.renlavan.down;

import java.io.Serializable;

public class FileInfo2 implements Serializable {
	
	/**
	 * Key of the services' task maps, so start and stop intents must carry the same id.
	 */
	private int fileId;
	private String url;
	private String fileName;
	private String checksum;
	/**
	 * An int, matching getContentLength, so sizes are limited to Integer.MAX_VALUE bytes.
	 */
	private int length;
	private int finished;
	private long downloaded;
	private String savePath;
	private long periodId;
	private int status;
	public FileInfo2(int fileId, String url, String fileName, int length, int finished) {
		super();
		this.fileId = fileId;
		this.url = url;
		this.fileName = fileName;
		this.length = length;
		this.finished = finished;
	}
	
	public int getFileId() {
		return fileId;
	}

	public void setLength(int length) {
		this.length = length;
	}

	public void setPeriodId(long periodId) {
		this.periodId = periodId;
	}

	public void setSavePath(String savePath) {
		this.savePath = savePath;
	}

	public String getUrl() {
		return url;
	}

	public void setFinished(int finished) {
		this.finished = finished;
	}

	public void setDownloaded(long downloaded) {
		this.downloaded = downloaded;
	}

	public void setChecksum(String checksum) {
		this.checksum = checksum;
	}

	public String getFileName() {
		return fileName;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getLength() {
		return length;
	}

	public int getFinished() {
		return finished;
	}
	
	public long getPeriodId() {
		return periodId;
	}

	public int getStatus() {
		return status;
	}

	public long getDownloaded() {
		return downloaded;
	}

	public String getSavePath() {
		return savePath;
	}

	public String getChecksum() {
		return checksum;
	}

	
	/**
	 * Leaves out the checksum, downloaded count, save path, period id and status.
	 */
	@Override
	public String toString() {
		return "FileInfo [id=" + fileId + ", url=" + url + ", fileName="
				+ fileName + ", length=" + length + ", finished=" + finished
				+ "]";
	}
	
}
