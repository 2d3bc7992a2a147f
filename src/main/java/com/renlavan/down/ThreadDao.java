/*
 * Stores the byte ranges of a download, keyed by URL; DownloadTask inserts, queries and deletes
 * them.
 */
package com.renlavan.down;

import java.util.List;

public interface ThreadDao {
	public void insertThreadInfo(ThreadInfo threadInfo);
	public void deleteThreadInfos(String url);
	public void updateThreadProgress(String url, int threadId, int downloadProgress);
	public List<ThreadInfo> queryThreadInfos(String url);
}
