/*
 * Static fields that screens and services read and write directly, without synchronization, plus
 * stateless helpers for formatting, division, image paths and deletion. resetState clears only the
 * province-to-class picks; reminder, replay, flag and calendar values keep theirs.
 */
package com.renlavan.buslogic.util;

import com.renlavan.data.net.BaseApi;

import java.io.File;
import java.math.BigDecimal;
import java.util.Calendar;

/**
 * Values shared between screens and services while the app runs, and a few helpers.
 */
public class AppGlobals {
	/** Time left until the class reminder fires, in ms (PromptTimeActivity sets, PromptService counts down). */
	public static long remindTimeLeft;
	/** Reminder alert: 1 ring, 2 vibrate. */
	public static int remindMode;
	/** Set by a detail screen when the item the list opened is gone (e.g. unfollowed), so the list reloads. */
	public static boolean isDirty = false;
	// 省、市、区的id
	public static long provinceId, cityId, areaId;
	// 省、市、区的名字
	public static String provinceName, cityName, areaName;
	// 学校、年级、班级的id
	public static int schoolId, gradeId, classId;
	// 学校、年级、班级的名字
	public static String schoolName, gradeName, className;
	public static boolean isDebug;
	/** Flags set from the class server's events. */
	public static boolean questionAsked, classEnded, classOnBreak, classResumed;
	/** Courseware replay: total length and position (seconds), and the total as text. */
	public static int replayLength, replayPosition;
	public static String replayLengthText;
	/** The last plan reminder toggle changed on the plan list. */
	public static boolean planRemindOn;
	/** The day chosen on the plan tab's time picker. */
	private static Calendar calendar;

	/**
	 * Null until setCalendar; returns the stored instance itself.
	 */
	public static Calendar getCalendar() {
		return calendar;
	}

	public static void setCalendar(Calendar c) {
		// Keeps the reference, so later changes to c show here.
		calendar = c;
	}

	/** mm:ss of a length in seconds. */
	public static String formatDuration(int seconds) {
		// 125 gives 02:05; minutes don't wrap into hours, so 3600 gives 60:00.
		return String.format("%02d:%02d", seconds / 60, seconds % 60);
	}

	/** a / b rounded half up to scale decimals. */
	public static double divideScaled(int a, int b, int scale) {
		// divideScaled(1, 3, 2) gives 0.33 and (2, 3, 2) gives 0.67; a b of 0 throws
		// ArithmeticException.
		return new BigDecimal(a).divide(new BigDecimal(b), scale, BigDecimal.ROUND_HALF_UP).doubleValue();
	}

	/**
	 * Forgets the picks, as after a save or a log out.
	 */
	public static void resetState() {
		provinceId = cityId = areaId = 0;
		provinceName = cityName = areaName = null;
		schoolId = gradeId = classId = 0;
		schoolName = gradeName = className = null;
	}

	/**
	 * The value rounded half up to two decimals, e.g. 4.5 gives "4.50".
	 */
	public static String roundToTwoDecimals(float value) {
		// The float's exact binary value is rounded, so a number stored just under a half-step
		// rounds down.
		return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
	}

	/** Image paths from the server are relative to the upload server; full URLs pass through. */
	public static String toFullImagePath(String path) {
		// Only the prefix is tested, so https paths pass too.
		if (path == null || path.startsWith("http")) {
			return path;
		}
		// Keeps uploadUrl up to, not including, its last slash, then appends path: "a/b/c" and
		// "/x.png" give "a/b/x.png". With no slash in uploadUrl this throws.
		return BaseApi.uploadUrl.substring(0, BaseApi.uploadUrl.lastIndexOf('/')) + path;
	}

	/** Deletes the file, or the folder with all it holds. */
	public static void deleteRecursively(File file) {
		// Null for a plain file, so recursion stops there; children go first because a folder must
		// be empty to delete.
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				deleteRecursively(child);
			}
		}
		file.delete();
	}
}
