/*
 * Turns a content, file or document Uri into a filesystem path, and records a media duration as a
 * side effect. getFilePath branches on the Uri kind. Document Uris from the external storage,
 * downloads or media providers are rewritten into a direct path or a content query. Other content
 * Uris are queried directly, and file Uris use their own path. queryFilePath reads the data column
 * of the first matching row, plus the duration column when present, into the static videoDuration,
 * which each getFilePath call first resets to 0.
 */
package com.renlavan.ui.chat;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

public class FilePathResolver {
	
	/**
	 * Static and shared by all callers: read it after getFilePath returns and before the next call
	 * resets it.
	 */
	public static long videoDuration = 0;
	
	@SuppressLint("NewApi")
	public static String getFilePath(Context context, Uri uri) {
		videoDuration = 0;
		String path = null;

		// Document Uris exist from API 19; older versions go straight to the scheme checks.
		if (Build.VERSION.SDK_INT >= 19 && DocumentsContract.isDocumentUri(context, uri)) {
			if (isExternalStorageDocument(uri)) {
				// Document ids look like volume:relative/path, e.g. primary:DCIM/a.jpg gives the
				// external storage dir plus /DCIM/a.jpg; non-primary volumes leave path null.
				String[] extras = DocumentsContract.getDocumentId(uri).split(":");
				if ("primary".equalsIgnoreCase(extras[0])) {
					path = Environment.getExternalStorageDirectory() + "/" + extras[1];
				}
			} else if (isDownloadsDocument(uri)) {
				String id = DocumentsContract.getDocumentId(uri);
				// The downloads document id is parsed as a numeric row id; a non-numeric id throws
				// NumberFormatException.
				uri = ContentUris.withAppendedId(
						Uri.parse("content://downloads/public_downloads"),
						Long.valueOf(id).longValue());
				path = queryFilePath(context, uri, null, null);
			} else if (isMediaDocument(uri)) {
				String[] params = DocumentsContract.getDocumentId(uri).split(":");
				String contentType = params[0];
				// Types other than image, video or audio leave p null.
				Uri p = null;
				if ("image".equals(contentType)) {
					p = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
				} else if ("video".equals(contentType)) {
					p = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
				} else if ("audio".equals(contentType)) {
					p = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
				}
				// The second part of the document id is the row _id in the chosen media table.
				String selection = "_id=?";
				String[] selectionArgs = new String[] { params[1] };
				path = queryFilePath(context, p, selection, selectionArgs);
			}
		} else if("content".equalsIgnoreCase(uri.getScheme())) {
			path = queryFilePath(context, uri, null, null);
		} else if ("file".equalsIgnoreCase(uri.getScheme())) {
			path = uri.getPath();
		}
		return path;
	}

	public static String queryFilePath(Context context, Uri uri,
			String selection, String[] selectionArgs) {
		String path = null;
		Cursor cursor = null;
		String[] projection = { MediaStore.MediaColumns.DATA, MediaStore.Audio.AudioColumns.DURATION };
		try {
			ContentResolver resolver = context.getContentResolver();
			cursor = resolver.query(uri, projection, selection, selectionArgs, null);
			// A null cursor or an empty result returns a null path; the finally block still closes
			// any cursor.
			if (cursor == null) {
				return path;
			}
			if (!cursor.moveToFirst()) {
				return path;
			}
			// getColumnIndex gives -1 when the provider has no duration column, leaving
			// videoDuration at 0.
			int index = cursor.getColumnIndex(MediaStore.Audio.AudioColumns.DURATION);
			if (index >= 0) {
				videoDuration = cursor.getInt(index);
			}
			// Throws IllegalArgumentException if the provider has no data column.
			int columIndex = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
			path = cursor.getString(columIndex);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return path;
	}

	/**
	 * These three authority checks pick which document branch getFilePath takes.
	 */
	public static boolean isExternalStorageDocument(Uri uri) {
		return "com.android.externalstorage.documents"
				.equals(uri.getAuthority());
	}

	public static boolean isDownloadsDocument(Uri uri) {
		return "com.android.providers.downloads.documents"
				.equals(uri.getAuthority());
	}

	public static boolean isMediaDocument(Uri uri) {
		return "com.android.providers.media.documents"
				.equals(uri.getAuthority());
	}
}
