/*
 * Builds a vertical layout with either a 24-hour TimePicker or a DatePicker, chosen by mode, above
 * a confirm button, and shows it as a full-width focusable popup. show loads both pickers from the
 * given date before displaying them. A click on the button turns the visible picker's value into a
 * Date, closes the popup and then calls the listener.
 */
package com.renlavan.buslogic.util.time;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;

/**
 * A popup that picks a day or a time of day; "确定" tells the listener and closes it.
 */
public class TimePickerDialog extends PopupWindow implements View.OnClickListener {
	private final PickerMode mode;
	private final DatePicker datePicker;
	private final TimePicker timePicker;
	private DateSelectListener listener;

	public TimePickerDialog(Context context, PickerMode mode) {
		super(context);
		this.mode = mode;
		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setBackgroundColor(0xFFFFFFFF);
		datePicker = new DatePicker(context);
		// Both pickers are always created, even though only one is added to the layout, so show
		// can set both without checking the mode.
		timePicker = new TimePicker(context);
		timePicker.setIs24HourView(true);
		root.addView(mode == PickerMode.HOURS_MINS ? timePicker : datePicker);
		Button ok = new Button(context);
		ok.setText("确定");
		ok.setOnClickListener(this);
		root.addView(ok);
		setContentView(root);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		setBackgroundDrawable(new ColorDrawable(0x00000000));
	}

	public void setOnDateSelectListener(DateSelectListener listener) {
		this.listener = listener;
	}

	/** Shows the popup at the gravity over the anchor's window, starting at the given date. */
	public void show(View anchor, int gravity, int x, int y, Date date) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		// Calendar months are 0-based, as DatePicker.updateDate expects, so the month passes
		// across unchanged.
		datePicker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
		timePicker.setCurrentHour(c.get(Calendar.HOUR_OF_DAY));
		timePicker.setCurrentMinute(c.get(Calendar.MINUTE));
		showAtLocation(anchor, gravity, x, y);
	}

	@Override
	public void onClick(View v) {
		// The Calendar starts from the current moment. In time mode the date and seconds stay
		// today's; in date mode the hour, minute and second stay the current ones.
		Calendar c = Calendar.getInstance();
		if (mode == PickerMode.HOURS_MINS) {
			c.set(Calendar.HOUR_OF_DAY, timePicker.getCurrentHour());
			c.set(Calendar.MINUTE, timePicker.getCurrentMinute());
		} else {
			c.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
		}
		dismiss();
		if (listener != null) {
			listener.onDateSelected(c.getTime());
		}
	}
}
