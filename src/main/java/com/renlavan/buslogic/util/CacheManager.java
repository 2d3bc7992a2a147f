/*
 * Keeps one shared instance that remembers the cache folder, plus helpers that sum, empty and
 * print the size of any folder. Nothing but init sets cacheDir, so init must run before that
 * folder is relied on.
 */
package com.renlavan.buslogic.util;

import java.io.File;

/**
 * Owns the cache folder: creates it at start-up.
 */
public class CacheManager {
	private static CacheManager instance;
	private File cacheDir;

	/**
	 * Creates the instance on the first call and returns that same one on every later call.
	 */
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

	/**
	 * The bytes of all files under a folder (0 for a missing one).
	 */
	public long getFolderSize(File dir) {
		long size = 0;
		File[] files = dir.listFiles();
		// listFiles gives null for a missing path or a plain file, so both add 0.
		if (files != null) {
			for (File f : files) {
				size += f.isDirectory() ? getFolderSize(f) : f.length();
			}
		}
		return size;
	}

	/**
	 * Deletes everything under a folder, keeping the folder.
	 */
	public void clearFolder(File dir) {
		File[] files = dir.listFiles();
		if (files != null) {
			for (File f : files) {
				if (f.isDirectory()) {
					// A subfolder is emptied first because File.delete removes a folder only when
					// it is empty.
					clearFolder(f);
				}
				f.delete();
			}
		}
	}

	public String formatSize(long bytes) {
		// Examples: 1023 gives "1023B", 1536 gives "1.50KB", 3145728 gives "3.00MB".
		if (bytes < 1024) {
			return bytes + "B";
		} else if (bytes < 1024 * 1024) {
			return String.format("%.2fKB", bytes / 1024.0);
		}
		return String.format("%.2fMB", bytes / (1024.0 * 1024));
	}
}
