package com.renlavan.buslogic.util;

import java.io.File;

/**
 * Owns the cache folder: creates it at start-up.
 */
public class CacheManager {
	private static CacheManager instance;
	private File cacheDir;

	public static CacheManager getInstance() {
		if (instance == null) {
			instance = new CacheManager();
		}
		return instance;
	}

	public void init(File dir) {
		cacheDir = dir;
		if (!cacheDir.exists()) {
			cacheDir.mkdirs();
		}
	}
}
