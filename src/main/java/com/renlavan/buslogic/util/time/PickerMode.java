package com.renlavan.buslogic.util.time;

/**
 * What a TimePickerDialog asks for.
 */
public enum PickerMode {
	YEAR_MONTH_DAY
}
