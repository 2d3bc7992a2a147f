/*
 * The single callback a TimePickerDialog calls after it closes, passing the Date built from the
 * picker.
 */
package com.renlavan.buslogic.util.time;

import java.util.Date;

/**
 * Told the date (or time of day) picked in a TimePickerDialog.
 */
public interface DateSelectListener {
	void onDateSelected(Date date);
}
