/*
 * Returns a file uri's path directly; for any other uri it asks the content resolver for the DATA
 * column of the first row.
 */
package com.renlavan.buslogic.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * The file path behind a picked image's uri: a file uri's path, or the media store's DATA column.
 */
public class ImagePathResolver {

	public static String getPath(Context context, Uri uri) {
		if ("file".equals(uri.getScheme())) {
			return uri.getPath();
		}
		Cursor cursor = context.getContentResolver().query(uri,
				new String[] { MediaStore.Images.Media.DATA }, null, null, null);
		// No cursor or no row gives null, and the cursor is closed even when reading fails.
		if (cursor == null) {
			return null;
		}
		try {
			return cursor.moveToFirst() ? cursor.getString(0) : null;
		} finally {
			cursor.close();
		}
	}
}
