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

	/** The courseware download folder (the same as DownService.downloadDir). */
	public static final String downloadDir = rootDir + "downloads/";
}
