/*
 * Holds one worker's byte range of a download. DownloadTask numbers the ranges from 0, gives each
 * a start and an end offset, and stores them by URL through a ThreadDao, so an interrupted
 * download can resume from them.
 */
package com.renlavan.down;

public class ThreadInfo {
	private int threadId;
	private String url;
	private int start;
	private int end;
	/**
	 * Starts at 0 when DownloadTask creates a new range.
	 */
	private int finished;
	
	/**
	 * Lets a record be filled in through the setters.
	 */
	public ThreadInfo() {
	}

	public ThreadInfo(int threadId, String url, int start, int end,
			int finished) {
		super();
		this.threadId = threadId;
		this.url = url;
		this.start = start;
		this.end = end;
		this.finished = finished;
	}

	public int getThreadId() {
		return threadId;
	}

	public void setThreadId(int id) {
		this.threadId = id;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getUrl() {
		return url;
	}
	
	public void setStart(int start) {
		this.start = start;
	}

	public int getStart() {
		return start;
	}

	public void setEnd(int end) {
		this.end = end;
	}

	public int getEnd() {
		return end;
	}
	
	public void setFinished(int finished) {
		this.finished = finished;
	}

	public int getFinished() {
		return finished;
	}

	@Override
	public String toString() {
		return "ThreadInfo [id=" + threadId + ", url=" + url + ", start=" + start
				+ ", end=" + end + ", finished=" + finished + "]";
	}
	
}
