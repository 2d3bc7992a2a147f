/*
 * Receives the download started by loadCourse: progress is only printed, an error hides the
 * loading indicator, shows a toast and finishes the activity, and completion stores the local path
 * as blackParam's cwd before calling startBoard, so the board starts with the file already set.
 */
package com.renlavan.ui.blackboard;

import android.widget.Toast;

import com.renlavan.buslogic.fileloader.DownloadCallback;
import com.renlavan.buslogic.util.LoadingUtil;

	class CwdLoadCallback implements DownloadCallback {
		final BlackboardActivity activity;

		CwdLoadCallback(BlackboardActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onProgress(long max, long current) {
			System.out.println("----current-------" + current + "/" + "---"
					+ max);
		}

		@Override
		public void onError(Exception e) {
			LoadingUtil.dismiss();
			System.out.println("----Exception-------" + e.getMessage());
			Toast.makeText(BlackboardActivity.instance, "课件加载失败,请稍候重试...", Toast.LENGTH_SHORT).show();
			BlackboardActivity.instance.finish();
		}

		@Override
		public boolean validate(String path) {
			return false;
		}

		@Override
		public void onComplete(String path) {
			LoadingUtil.dismiss();
			BlackboardActivity.blackParam.setCwd(path);
			activity.startBoard();

		}
	}
