/*
 * Keeps one Calendar as the shown time, writes it as yyyy-MM-dd HH:mm in the middle text, and
 * moves it one day at a time from the two buttons. move works on a copy, so a step past maxTime
 * leaves the time untouched. Otherwise setTime stores the copy and the listener is told the new
 * value.
 */
package com.renlavan.buslogic.util.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renlavan.buslogic.util.DateUtil;

import java.util.Calendar;

/**
 * Time picker of the plan tab: the chosen day between a back and a forward button (one day a
 * step, not past the maximum); each change, and the time shown when the listener is set, goes to
 * the listener.
 */
public class SliderContainer extends LinearLayout {

	public interface OnTimeChangeListener {
		void onTimeChange(Calendar calendar);
	}

	private final TextView timeText;
	private Calendar time = Calendar.getInstance();
	private Calendar maxTime;
	private int minuteInterval = 1;
	private OnTimeChangeListener listener;

	public SliderContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
		setGravity(Gravity.CENTER_VERTICAL);
		Button prev = new Button(context);
		prev.setText("前一天");
		prev.setOnClickListener(v -> move(-1));
		timeText = new TextView(context);
		timeText.setGravity(Gravity.CENTER);
		Button next = new Button(context);
		next.setText("后一天");
		next.setOnClickListener(v -> move(1));
		addView(prev);
		addView(timeText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		addView(next);
	}

	private void move(int days) {
		Calendar c = (Calendar) time.clone();
		c.add(Calendar.DAY_OF_MONTH, days);
		if (maxTime != null && c.after(maxTime)) {
			return;
		}
		setTime(c);
		if (listener != null) {
			listener.onTimeChange(time);
		}
	}

	public void setMinuteInterval(int minuteInterval) {
		this.minuteInterval = minuteInterval;
	}

	public void setTime(Calendar calendar) {
		// The Calendar passed in is kept, not copied, and its minute is rounded down in place.
		// With an interval of 15, 10:37 becomes 10:30.
		time = calendar;
		time.set(Calendar.MINUTE, time.get(Calendar.MINUTE) / minuteInterval * minuteInterval);
		timeText.setText(DateUtil.format("yyyy-MM-dd HH:mm", time.getTimeInMillis()));
	}

	public void setMaxTime(Calendar maxTime) {
		this.maxTime = maxTime;
	}

	public void setOnTimeChangeListener(OnTimeChangeListener listener) {
		this.listener = listener;
		// The listener is called at once with the current time, so a null listener throws here.
		listener.onTimeChange(time);
	}
}
