/*
 * Uses the thumbnail path when one is given, otherwise the source path, and passes it as a file
 * URI to the application's shared image loader with the shared display options. from ignores its
 * context and returns a new instance each time.
 */
package com.renlavan.buslogic.util;

import android.content.Context;
import android.widget.ImageView;

/**
 * Shows a local photo in a grid cell: its thumbnail when there is one, else the photo itself.
 */
public class ThumbnailLoader {

	public static ThumbnailLoader from(Context context) {
		return new ThumbnailLoader();
	}

	public void load(ImageView view, String thumbnailPath, String sourcePath) {
		String path = thumbnailPath != null ? thumbnailPath : sourcePath;
		RenlavanApplication.imageLoader.displayImage("file://" + path, view, RenlavanApplication.imageOptions);
	}
}
