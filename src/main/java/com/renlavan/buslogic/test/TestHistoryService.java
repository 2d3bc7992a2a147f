/*
 * Declares a paged, callback-based load of one user's test history.
 */
package com.renlavan.buslogic.test;

import com.renlavan.buslogic.callback.ResultCallback;

public interface TestHistoryService {
	void loadTestHistory(long userId, int page, int pageSize,
			ResultCallback cb);
}
