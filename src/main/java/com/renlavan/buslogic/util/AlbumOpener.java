/*
 * Fires the system intents for a photo, a gallery image or any video, each with its own request
 * code so onActivityResult can tell them apart.
 */
package com.renlavan.buslogic.util;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

/**
 * Opens the camera or the system pickers; the result comes back to the activity as request 1
 * (camera), 2 (picture) or 4 (video file).
 */
public class AlbumOpener {

	public static void openCamera(Activity activity) {
		// No EXTRA_OUTPUT is set, so the camera returns only a small bitmap in the result's
		// extras.
		activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 1);
	}

	public static void openAlbum(Activity activity) {
		activity.startActivityForResult(new Intent(Intent.ACTION_PICK,
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 2);
	}

	public static void openFilePicker(Activity activity) {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("video/*");
		activity.startActivityForResult(intent, 4);
	}
}
