/*
 * Plain holder with public fields; only the source path has accessors, and thumbnailPath may stay
 * null.
 */
package com.renlavan.buslogic.util;

/**
 * A picked photo: its file and, if made, its thumbnail.
 */
public class ImageItem {
	public String sourcePath;
	public String thumbnailPath;

	public String getSourcePath() {
		return sourcePath;
	}

	public void setSourcePath(String sourcePath) {
		this.sourcePath = sourcePath;
	}
}
