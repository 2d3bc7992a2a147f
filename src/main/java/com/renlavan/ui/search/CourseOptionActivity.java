/*
 * Collects the scheduling choices for enrolling in a course: number of lessons, weekdays, a start
 * date and a start time, with the end time derived from the course duration. The MyCourseDetail
 * from the "info" extra is the shared record. onDateSelected writes the picked date and time into
 * fields, onCheckedChanged keeps the weekday map, and the submit click validates everything, fills
 * the record and passes it to EnrolActivity. pickerTarget tells the single date callback which
 * picker opened it, so it is set before each dialog is shown.
 */
package com.renlavan.ui.search;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renlavan.R;
import com.renlavan.buslogic.bean.MyCourseDetail;
import com.renlavan.buslogic.util.ActivityNavigator;
import com.renlavan.buslogic.util.DateUtil;
import com.renlavan.buslogic.util.DropDownAdapter;
import com.renlavan.buslogic.util.OnFilterSelectListener;
import com.renlavan.buslogic.util.OptionPopupWindow;
import com.renlavan.buslogic.util.time.DateSelectListener;
import com.renlavan.buslogic.util.time.PickerMode;
import com.renlavan.buslogic.util.time.TimePickerDialog;
import com.renlavan.ui.user.BaseTitleActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 课程选择明细页
 */
public class CourseOptionActivity extends BaseTitleActivity implements
		View.OnClickListener, CompoundButton.OnCheckedChangeListener, OnFilterSelectListener,
		DateSelectListener {
	private MyCourseDetail courseDetail;
	private ImageView backIcon, periodArrow, startTimeIcon, endTimeIcon;
	private TextView titleText, periodText, startTimeText, endTimeText,
			dateText;
	private LinearLayout submitLayout, dateLayout;
	private DropDownAdapter periodAdapter;
	private CheckBox[] weekBoxes;
	/**
	 * Holds the checked weekdays, keyed 0 for Monday to 6 for Sunday; submit reads the keys in
	 * that order.
	 */
	private HashMap<Integer, String> selectedWeekDays = new HashMap<Integer, String>();
	private CourseOptionActivity selfActivity;
	private long startTime, endTime;
	/**
	 * Picked date, reparsed from dateString; until a date is picked it holds the time the activity
	 * was created.
	 */
	private long dateMillis = System.currentTimeMillis();
	private TimePickerDialog timePicker;
	/**
	 * 0 means the date picker is open, 1 the start-time picker.
	 */
	private int pickerTarget = 0;
	private List<String> periodItems = new ArrayList<String>();
	private OptionPopupWindow periodPopup;
	/**
	 * Unpadded text of the picked date and time, such as "9:5" for 09:05. Submit joins them to
	 * build the begin time, so both pickers must have been used first.
	 */
	private String dateString, timeString;

	private void initViews() {
		selfActivity = this;
		backIcon = (ImageView) findViewById(R.id.top_img);
		periodArrow = (ImageView) findViewById(R.id.period_arrow);
		startTimeIcon = (ImageView) findViewById(R.id.start_time_icon);
		endTimeIcon = (ImageView) findViewById(R.id.end_time_icon);
		titleText = (TextView) findViewById(R.id.top_title);
		periodText = (TextView) findViewById(R.id.period_text);
		startTimeText = (TextView) findViewById(R.id.start_time_text);
		endTimeText = (TextView) findViewById(R.id.end_time_text);
		submitLayout = (LinearLayout) findViewById(R.id.submition);
		dateText = (TextView) findViewById(R.id.date_text);
		dateLayout = (LinearLayout) findViewById(R.id.date_layout);
		weekBoxes = new CheckBox[7];
		titleText.setText("课程明细");
		weekBoxes[0] = (CheckBox) findViewById(R.id.checkBox1);
		weekBoxes[1] = (CheckBox) findViewById(R.id.checkBox2);
		weekBoxes[2] = (CheckBox) findViewById(R.id.checkBox3);
		weekBoxes[3] = (CheckBox) findViewById(R.id.checkBox4);
		weekBoxes[4] = (CheckBox) findViewById(R.id.checkBox5);
		weekBoxes[5] = (CheckBox) findViewById(R.id.checkBox6);
		weekBoxes[6] = (CheckBox) findViewById(R.id.checkBox7);
		weekBoxes[0].setOnCheckedChangeListener(this);
		weekBoxes[1].setOnCheckedChangeListener(this);
		weekBoxes[2].setOnCheckedChangeListener(this);
		weekBoxes[3].setOnCheckedChangeListener(this);
		weekBoxes[4].setOnCheckedChangeListener(this);
		weekBoxes[5].setOnCheckedChangeListener(this);
		weekBoxes[6].setOnCheckedChangeListener(this);
		dateLayout.setOnClickListener(this);
		submitLayout.setOnClickListener(this);
		backIcon.setVisibility(View.VISIBLE);
		backIcon.setOnClickListener(this);
		periodText.setOnClickListener(this);
		periodArrow.setOnClickListener(this);
		startTimeText.setOnClickListener(this);
		// The end time gets no click listener: it is only computed from the start time.
		startTimeIcon.setOnClickListener(this);
	}

	/**
	 * Rebuilds the item list from the week_period string array on each opening. It sizes the popup
	 * to the period text's width and twice that height, and registers this activity to receive the
	 * pick.
	 */
	private void showPeriodPopup() {
		String[] list = getResources().getStringArray(R.array.week_period);
		periodItems.clear();
		for (int i = 0; i < list.length; i++) {
			periodItems.add(list[i]);
		}
		periodAdapter = new DropDownAdapter(CourseOptionActivity.this,
				periodItems, 1);
		periodAdapter.replaceItems(periodItems, 0);
		periodPopup = new OptionPopupWindow(CourseOptionActivity.this);
		periodPopup.setWidth(periodText.getWidth());
		periodPopup.setHeight(periodText.getWidth() * 2);
		periodPopup.setAdapter(periodAdapter);
		periodPopup.showAsDropDown(periodText);
		periodPopup.setListener(this);
	}

	@Override
	public void onItemPicked(int period) {
		if (period >= 0 && period <= periodItems.size()) {
			String s = periodItems.get(period);
			periodText.setText(s.toString());
		}
	}

	/** 获取时间选中之后的回调 */
	@Override
	public void onDateSelected(Date date) {
		if (pickerTarget == 0) {
			dateText.setText(DateUtil.format("yyyy-MM-dd", date.getTime()));
			Calendar call = Calendar.getInstance();
			call.setTime(date);
			int year = call.get(Calendar.YEAR);
			// Calendar months count from 0, so 1 is added to get the calendar month.
			int month = call.get(Calendar.MONTH) + 1;
			int day = call.get(Calendar.DAY_OF_MONTH);
			dateString = year + "-" + month + "-" + day;
			dateMillis = DateUtil.parse("yyyy-MM-dd", dateString);
		} else if (pickerTarget == 1) {
			startTimeText.setText(DateUtil.format("HH:mm", date.getTime()));
			int period = courseDetail.getDuration();
			timeString = date.getHours() + ":" + date.getMinutes();
			startTime = DateUtil.parse("HH:mm", timeString);
			// Duration is taken as minutes: 45 gives 45 × 60 × 1000 = 2,700,000 ms, so a 09:05
			// start shows an end of 09:50.
			endTime = startTime + period * 60 * 1000;
			endTimeText.setText(DateUtil.format("HH:mm", endTime));
		}
		System.out.println("-----------------------选择之后的年月日-----"
				+ dateMillis);
		System.out.println("-----------------------选择之后的十分-----" + startTime);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_course_options);
		courseDetail = (MyCourseDetail) getIntent().getExtras().getSerializable(
				"info");
		initViews();
	}

	/** checkBox被选中的值 */
	@Override
	public void onCheckedChanged(CompoundButton boxId, boolean isChecked) {
		switch (boxId.getId()) {
		case R.id.checkBox1:
			if (isChecked) {
				selectedWeekDays.put(0, "周一");
			} else {
				selectedWeekDays.remove(0);
			}
			break;
		case R.id.checkBox2:
			if (isChecked) {
				selectedWeekDays.put(1, "周二");
			} else {
				selectedWeekDays.remove(1);
			}
			break;
		case R.id.checkBox3:
			if (isChecked) {
				selectedWeekDays.put(2, "周三");
			} else {
				selectedWeekDays.remove(2);
			}
			break;
		case R.id.checkBox4:
			if (isChecked) {
				selectedWeekDays.put(3, "周四");
			} else {
				selectedWeekDays.remove(3);
			}
			break;
		case R.id.checkBox5:
			if (isChecked) {
				selectedWeekDays.put(4, "周五");
			} else {
				selectedWeekDays.remove(4);
			}
			break;
		case R.id.checkBox6:
			if (isChecked) {
				selectedWeekDays.put(5, "周六");
			} else {
				selectedWeekDays.remove(5);
			}
			break;
		case R.id.checkBox7:
			if (isChecked) {
				selectedWeekDays.put(6, "周日");
			} else {
				selectedWeekDays.remove(6);
			}
			break;
		default:
			break;
		}
	}

	/** 选择时间 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.top_img:
			finish();
			break;
		case R.id.period_text:
		case R.id.period_arrow:
			showPeriodPopup();
			break;
		case R.id.start_time_icon:
		case R.id.start_time_text:
			pickerTarget = 1;
			long hTime = System.currentTimeMillis();
			timePicker = new TimePickerDialog(selfActivity,
					PickerMode.HOURS_MINS);
			timePicker.show(startTimeText, Gravity.BOTTOM, 0, 0, new Date(hTime));
			timePicker.setOnDateSelectListener(this);
			break;
		case R.id.date_layout:
			// Both pickers open at the current time, not at an earlier pick.
			pickerTarget = 0;
			long mTime = System.currentTimeMillis();
			timePicker = new TimePickerDialog(selfActivity,
					PickerMode.YEAR_MONTH_DAY);
			timePicker.show(dateLayout, Gravity.BOTTOM, 0, 0, new Date(mTime));
			timePicker.setOnDateSelectListener(this);
			break;
		case R.id.submition:
			StringBuffer stb = new StringBuffer();
			String indexs = null;
			// Walking keys 0 to 6 keeps weekday order: checking Wednesday then Monday yields
			// "周一,周三". indexs drops the trailing comma each time and stays null when no day is
			// checked.
			for (int i = 0; i < 7; i++) {
				String value = selectedWeekDays.get(i);
				if (value != null) {
					stb.append(value + ",");
					indexs = stb.substring(0, stb.length() - 1);
				}
			}
			System.out.println("-------------------当前位置是----------" + indexs);
			// The period text must hold a number; other text makes Integer.parseInt throw
			// NumberFormatException.
			int currentCount = Integer.parseInt((String) periodText.getText());
			// Checks run in order, and the first failure shows a toast and leaves the page open.
			// They reject too many lessons for the course, no weekday, more weekdays than lessons,
			// no start time and no date.
			if (courseDetail.getTotal_period() < currentCount) {
				Toast.makeText(CourseOptionActivity.this,
						"本课程只有" + courseDetail.getTotal_period() + "课时,请重新选择",
						Toast.LENGTH_SHORT).show();
				break;
			}
			if (indexs == null) {
				Toast.makeText(CourseOptionActivity.this, "请选择具体的日期",
						Toast.LENGTH_SHORT).show();
				break;
			}
			// For example, 3 checked weekdays with a count of 2 is refused.
			if (selectedWeekDays.size() > currentCount) {
				Toast.makeText(CourseOptionActivity.this, "请重新选择课时数量",
						Toast.LENGTH_SHORT).show();
				break;
			}
			if (startTimeText.getText().equals("")
					|| startTimeText.getText().equals("00:00")) {
				Toast.makeText(CourseOptionActivity.this, "授课时间不能空",
						Toast.LENGTH_SHORT).show();
				break;
			}
			if (dateText.getText().equals("请选择你的上课日期")) {
				Toast.makeText(CourseOptionActivity.this, "开始时间不能空",
						Toast.LENGTH_SHORT).show();
				break;
			} else {
				Bundle bundle = new Bundle();
				courseDetail.setWeek(indexs);
				courseDetail.setInterim(currentCount);
				long beginTime = DateUtil.parse("yyyy-MM-dd HH:mm", dateString + " "
						+ timeString);
				courseDetail.setBegin_time(beginTime);
				// Only the begin time and the date are stored; the end time sent on is 0, not the
				// endTime computed for display.
				courseDetail.setEnd_time(0);
				courseDetail.setTime(dateMillis);
				System.out.println("-----------------------选择之后的开始时间戳-----"
						+ courseDetail.getBegin_time());
				System.out.println("-----------------------选择之后的结束时间戳-----"
						+ courseDetail.getEnd_time());
				bundle.putSerializable("info", courseDetail);
				ActivityNavigator.startActivity(CourseOptionActivity.this,
						EnrolActivity.class, bundle);
			}
			break;
		default:
			break;
		}
	}
}
