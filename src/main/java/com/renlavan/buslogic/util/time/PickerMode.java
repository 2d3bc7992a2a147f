/*
 * HOURS_MINS makes the dialog show and read the TimePicker; any other value uses the DatePicker.
 */
package com.renlavan.buslogic.util.time;

/**
 * What a TimePickerDialog picks: a day, or a time of day.
 */
public enum PickerMode {
	YEAR_MONTH_DAY, HOURS_MINS
}
