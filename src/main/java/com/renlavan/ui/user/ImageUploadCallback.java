/*
 * Receives upload events for a profile image. Every event except onProgress dismisses the loading
 * indicator. Success stores fileUrl as the activity's headUrl only when errCode is 0 and both
 * fileUrl and errMsg are non-null. An error shows a toast and prints the exception.
 */
package com.renlavan.ui.user;

import android.widget.Toast;

import com.renlavan.buslogic.fileloader.UploadCallback;
import com.renlavan.buslogic.util.LoadingUtil;

class ImageUploadCallback implements UploadCallback {
	final UserInfoActivity activity;

	ImageUploadCallback(UserInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		LoadingUtil.dismiss();
	}

	@Override
	public void onSuccess(int errCode, String errMsg, String fileUrl) {
		LoadingUtil.dismiss();
		if (errCode == 0) {
			// If either string is null, headUrl keeps its previous value.
			if (fileUrl == null || errMsg == null) {
				System.out.println("上传图片失败");
			} else {
				activity.headUrl = fileUrl;
			}
		}
	}

	@Override
	public void onProgress(long value, long total) {
	}

	@Override
	public void onError(Exception e) {
		LoadingUtil.dismiss();
		Toast.makeText(activity, "图片上传失败3", Toast.LENGTH_SHORT).show();
		System.out.println("-----------Exception-------------" + e);
	}
}
