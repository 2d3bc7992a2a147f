/*
 * Formats a byte count as text in bytes, KB, MB or GB, using powers of 1024 and two decimals.
 */
package com.renlavan.buslogic.util;

import java.text.DecimalFormat;

public class FileSizeUtil {

	/**
	 * Negative sizes count as 0 and give "0bytes"; 1536 gives 1536 / 1024 = 1.5, shown as
	 * "1.50KB"; 1024 to the fourth power or more gives "size: error".
	 */
	public static String formatSize(long filesize) {
		if (filesize < 0)
			filesize = 0;
		long lsize = filesize;
		DecimalFormat df = new DecimalFormat("####.00");
		if (lsize < 1024) {
			return new StringBuilder(String.valueOf(lsize)).append("bytes")
					.toString();
		} else if (lsize < 1048576) {
			return new StringBuilder(String.valueOf(df.format(lsize / 1024f)))
					.append("KB").toString();
		} else if (lsize < 1073741824) {
			return new StringBuilder(String.valueOf(df.format(lsize / 1024f
					/ 1024f))).append("MB").toString();
		} else if (lsize < 1099511627776L) {
			return new StringBuilder(String.valueOf(df.format(lsize / 1024f
					/ 1024f / 1024f))).append("GB").toString();
		} else {
			return "size: error";
		}
	}

}
