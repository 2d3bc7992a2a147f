/*
 * Handles the thumbnail download started by loadThumb and puts a bitmap into the shared
 * blackParam: the downloaded file decoded at a scaled size, or the default head drawable on error.
 * The loading indicator is shown while current differs from max and dismissed when they match or
 * the download ends.
 */
package com.renlavan.ui.blackboard;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.renlavan.R;
import com.renlavan.buslogic.fileloader.DownloadCallback;
import com.renlavan.buslogic.util.BitmapUtils;
import com.renlavan.buslogic.util.LoadingUtil;

import java.io.File;

	class LocalPathCallback implements DownloadCallback {
		private Bitmap bitmap;
		@Override
		public void onProgress(long max, long current) {
			if (current == max) {
				LoadingUtil.dismiss();
			} else {
				LoadingUtil.show(BlackboardActivity.instance);
			}
		}

		@Override
		public void onError(Exception e) {
			LoadingUtil.dismiss();
			bitmap = BitmapFactory.decodeResource(BlackboardActivity.instance.getResources(), R.drawable.ic_default_head);
			System.out.println("-------locException--------" + e.getMessage());
			BlackboardActivity.blackParam.setBitmap(bitmap);
		}

		@Override
		public boolean validate(String path) {
			return false;
		}

		@Override
		public void onComplete(String path) {
			LoadingUtil.dismiss();
			BlackboardActivity.localPath = path;
			if (BlackboardActivity.localPath != null) {
				System.out.println("-------localPath--------" + BlackboardActivity.localPath);
				// The file is decoded through BitmapUtils with 600 and 400 as the size arguments
				// instead of at its full size.
				bitmap = BitmapUtils
						.decodeScaledFile((new File(BlackboardActivity.localPath)).getPath(), 600, 400);
				BlackboardActivity.blackParam.setBitmap(bitmap);
			}
		}

	}
