package com.renlavan.buslogic.util.time;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Date;

/**
 * Picks a date (year, month, day) and tells the DateSelectListener.
 */
public class TimePickerDialog implements DatePickerDialog.OnDateSetListener {
	private final Activity activity;
	private DateSelectListener listener;

	public TimePickerDialog(Activity activity, PickerMode mode) {
		this.activity = activity;
	}

	public void show(View anchor, int gravity, int x, int y, Date date) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		new DatePickerDialog(activity, this, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
	}

	public void setDateSelectListener(DateSelectListener listener) {
		this.listener = listener;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int month, int day) {
		Calendar c = Calendar.getInstance();
		c.clear();
		c.set(year, month, day);
		if (listener != null) {
			listener.onDateSelected(c.getTime());
		}
	}
}
