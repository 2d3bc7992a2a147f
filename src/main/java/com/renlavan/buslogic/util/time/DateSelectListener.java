package com.renlavan.buslogic.util.time;

import java.util.Date;

/**
 * Told the date picked in a TimePickerDialog.
 */
public interface DateSelectListener {
	void onDateSelected(Date date);
}
