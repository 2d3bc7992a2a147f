/*
 * Drives a chain of image uploads for the photograph screen, one image at a time. Each successful
 * upload stores the returned path as a resource entry in imageUrls. It then either uploads the
 * item at uploadIndex, or confirms through the activity's uploadCallback once that index reaches
 * the item count. Failures stop the chain and only show a toast.
 */
package com.renlavan.ui.analyse;

import android.widget.Toast;

import com.renlavan.buslogic.bean.WeakimgUrl;
import com.renlavan.buslogic.fileloader.UploadCallback;
import com.renlavan.buslogic.util.ImageItem;
import com.renlavan.buslogic.util.LoadingUtil;

class ImageUploadCallback implements UploadCallback{
	final PhotographActivity activity;

	ImageUploadCallback(PhotographActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onStart() {
		// The loading indicator is dismissed as soon as an upload starts.
		LoadingUtil.dismiss();
	}

	@Override
	public void onProgress(long writeByte, long bodyByte) {
	}

	@Override
	public void onSuccess(int res, String imagePath, String response) {
		LoadingUtil.dismiss();
		// A nonzero res or null path stops the chain, since no next upload starts, and the failure
		// is reported to the user.
		if(res == 0 && imagePath != null){		
			WeakimgUrl image = new WeakimgUrl();
			image.setResType(0);
			image.setResUrl(imagePath);
			activity.imageUrls.add(image);
			// With 3 items, an uploadIndex of 3 or more ends the chain with onConfirm(true); an
			// index of 0 to 2 uploads that item next.
			if(activity.uploadIndex >= activity.imageItems.size()){
				activity.uploadCallback.onConfirm(true);
			}else{
				activity.uploadNext((ImageItem) activity.imageItems.get(activity.uploadIndex));
			}
		}else{
			Toast.makeText(activity.activity, "图片上传失败", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onError(Exception e) {
		// An exception also ends the chain without confirming; only a toast and a console line
		// report it.
		LoadingUtil.dismiss();
		Toast.makeText(activity.activity, "图片上传失败", Toast.LENGTH_SHORT).show();
		System.out.println("--------------Exception------"+e.getMessage());		
	}
}
