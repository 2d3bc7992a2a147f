/*
 * Path strings built once, when the class loads, from the external storage root; each ends in a
 * slash so a file name can be appended directly. Nothing here creates the folders.
 */
package com.renlavan.buslogic.util;

import android.os.Environment;

/**
 * The app's folders on external storage.
 */
public class AppConfig {
	public static final String rootDir = Environment.getExternalStorageDirectory().getPath() + "/RENLAVAN/";

	public static final String cacheDir = rootDir + "cache/";

	public static final String picCacheDir = cacheDir + "pic/";

	public static final String audioCacheDir = cacheDir + "audio/";

	public static final String fileCacheDir = cacheDir + "file/";

	public static final String THUMB_DIR = rootDir + "thumb/";

	public static final String DOWNLOAD_DIR = rootDir + "download/";

	public static final String TEMP_DIR = rootDir + "temp/";
}
