/*
 * Holds the views of one timetable row, so the adapter can fill a day without finding its views
 * again. The fields ending 1 to 7 are the seven periods' name, times and layouts; weekdayText,
 * dayText and dateText belong to the day.
 */
package com.renlavan.ui.course;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Caches the views of one timetable row: a day's seven periods.
 */
class TimetableViewHolder {
	/**
	 * The adapter that owns this holder.
	 */
	final TimetableAdapter adapter;

	TimetableViewHolder(TimetableAdapter adapter) {
		this.adapter = adapter;
	}

	TextView courseName1, courseName2, courseName3, courseName4, courseName5, courseName6, courseName7, weekdayText, dayText, dateText, beginTime1, beginTime2, beginTime3, beginTime4, beginTime5, beginTime6, beginTime7, endTime1, endTime2, endTime3, endTime4, endTime5, endTime6, endTime7;
	LinearLayout blockLayout1, blockLayout2, blockLayout3, blockLayout4, blockLayout5, blockLayout6, blockLayout7, periodLayout1, periodLayout2, periodLayout3, periodLayout4, periodLayout5, periodLayout6, periodLayout7;
}
