/*
 * Handles a load-more page of course results for ClassActivity. It ends the load-more state,
 * appends the page to courseList and rebinds a new SearchResultAdapter3 over the whole list. A
 * short page marks the end of the results. On failure it shows the error and steps currentPage
 * back by one.
 */
package com.renlavan.ui.search;

import android.widget.Toast;

import com.renlavan.buslogic.bean.SearchInfoDe;
import com.renlavan.buslogic.callback.ResultCallback;

import java.util.List;

class LoadMoreCallback2 implements ResultCallback {
	final ClassActivity activity;


	LoadMoreCallback2(ClassActivity activity) {
		this.activity = activity;
	}


	@Override
	public void onResult(int errorCode, String errorMsg, Object result) {
		activity.listView.stopLoadMore();
		if (errorCode == 0) {
			List<SearchInfoDe> moreInfo = (List<SearchInfoDe>) result;
			// A page shorter than the page size of 20 is treated as the last one. For example, 15
			// items show the no-more footer and turn off further pull-up loading.
			if (moreInfo.size() < 20) {
				activity.listView.showFooter();
				activity.listView.setfootText("没有更多了");
				activity.listView.setPullLoadEnable(false);
			}
			activity.courseList.addAll(moreInfo);
			activity.adapter = new SearchResultAdapter3(activity,
					activity.courseList);
			activity.listView.setAdapter(activity.adapter);
		} else {
			Toast.makeText(activity, errorMsg, Toast.LENGTH_SHORT).show();
			// Rolls back the page counter after a failed request, leaving currentPage one lower
			// than before.
			activity.currentPage--;
		}

	}
}
