/*
 * Screen for adding or editing a plan with a start time, an end time and a description. onCreate
 * reads the mode from the intent's type extra and, when modifying, also the plan and its list
 * position. initViews then fills the fields either from that plan or from AppGlobals' calendar
 * with a one-hour span. Tapping a time opens an hours-and-minutes picker whose choice lands in
 * onDateSelected. Save checks the shown times and text, then starts addRunnable or updateRunnable
 * on a worker thread behind a loading indicator.
 */
package com.renlavan.ui.course;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renlavan.R;
import com.renlavan.buslogic.bean.PlanInfo;
import com.renlavan.buslogic.task.TaskApi;
import com.renlavan.buslogic.task.TaskService;
import com.renlavan.buslogic.util.AppGlobals;
import com.renlavan.buslogic.util.DateUtil;
import com.renlavan.buslogic.util.LoadingUtil;
import com.renlavan.buslogic.util.time.DateSelectListener;
import com.renlavan.buslogic.util.time.PickerMode;
import com.renlavan.buslogic.util.time.TimePickerDialog;
import com.renlavan.ui.user.BaseTitleActivity;

import java.util.Calendar;
import java.util.Date;

public class MyPlanActivity extends BaseTitleActivity implements View.OnClickListener, DateSelectListener{

	private ImageView backButton;
	private TextView titleText;
	private Bundle extras;
	private TextView startTimeText;
	private TextView endTimeText;
	private LinearLayout saveButton;
	private EditText descriptionEdit;
	TaskService planManager;
	int position;
	private int mode;
	private MyPlanActivity activity;
	private TimePickerDialog timePicker;
	PlanInfo plan;
	/**
	 * 0 routes the next picked time to the start field and 1 to the end field; the click that
	 * opens the picker sets it.
	 */
	private int pickerTarget = 0;
	String description;
	long beginTime;
	long endTime;
	/**
	 * Set only in add mode, where the two pickers use it to choose their starting time.
	 */
	private Calendar defaultTime;

	Runnable updateRunnable = new PlanSubmitRunnable(this);
	Runnable addRunnable = new PlanCancelRunnable(this);

	/**
	 * 初始化Views
	 */
	private void initViews(){
		activity = this;
		backButton = (ImageView) findViewById(R.id.back);
		titleText = (TextView) findViewById(R.id.top_title);
		startTimeText = (TextView) findViewById(R.id.start_text);
		endTimeText = (TextView) findViewById(R.id.end_text);
		descriptionEdit = (EditText) findViewById(R.id.description_edit);
		saveButton = (LinearLayout) findViewById(R.id.save_button);
		saveButton.setOnClickListener(this);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		startTimeText.setOnClickListener(this);
		endTimeText.setOnClickListener(this);
		if(mode == 1){
			titleText.setText("修改计划");
			// Edit mode shows the plan's times as HH:mm but keeps their full millisecond values in
			// beginTime and endTime.
			startTimeText.setText(DateUtil.format("HH:mm",plan.getBegin_time()));
			endTimeText.setText(DateUtil.format("HH:mm",plan.getEnd_time()));
			descriptionEdit.setText(plan.getDescrible());
			beginTime = plan.getBegin_time();
			endTime = plan.getEnd_time();
		}else {
			titleText.setText("添加计划");
			defaultTime = AppGlobals.getCalendar();
			long timemillis = defaultTime.getTimeInMillis();
			startTimeText.setText(DateUtil.format("HH:mm",timemillis));
			// 60*60*1000 is 3,600,000 ms, so a default start of 09:00 shows an end of 10:00.
			endTimeText.setText(DateUtil.format("HH:mm",timemillis + 60*60*1000));  
			beginTime = timemillis;
			endTime = timemillis + 60*60*1000;
			System.out.println("---------ctime-------" +timemillis);
		}
		planManager = TaskApi.getInstance();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		extras = getIntent().getExtras();
		mode = extras.getInt("type");// mode=0 add  mode=1 modify
		if(mode == 1){// 标记计划在列表中的位置
			position = extras.getInt("position");
			plan = (PlanInfo) extras.getSerializable("info");
		}
		setContentView(R.layout.my_plan_activity);
		initViews();
	}

	@Override
	public void onDateSelected(Date date) {
		// Updates both the visible text and the matching millisecond field for the picker opened
		// last; any other pickerTarget value is ignored.
		if (pickerTarget == 0) {
			startTimeText.setText(DateUtil.format("HH:mm",date.getTime()));
			beginTime = date.getTime();
		}else if (pickerTarget == 1) {
			endTimeText.setText(DateUtil.format("HH:mm",date.getTime())); 
			endTime = date.getTime();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.save_button:
			// Validation re-parses the shown HH:mm texts rather than using beginTime and endTime,
			// so only the hour and minute are compared.
			long begin_time = DateUtil.parse("HH:mm", 
					startTimeText.getText().toString());
			long end_time = DateUtil.parse("HH:mm", 
					endTimeText.getText().toString());
			// The hint text is removed, so a description that holds only the hint counts as empty.
			description = descriptionEdit.getText().toString().replace(
					"请输入提醒内容", "");

			// Equal times are rejected too: 09:00 to 09:00 fails, while 09:00 to 09:30 passes.
			if(begin_time >= end_time){
				Toast.makeText(this, 
						"开始时间不能大于或者等于结束时间", Toast.LENGTH_SHORT).show();
				return;
			}

			if(description.equals("")||description==null){
				Toast.makeText(this,
						"请输入合适的提示语", Toast.LENGTH_SHORT).show();
				return;
			}

			// Mode 0 starts addRunnable and every other mode starts updateRunnable, each after the
			// loading indicator is shown.
			if(mode==0){
				System.out.println("----------------添加-----" + mode);
				LoadingUtil.show(this);
				new Thread(addRunnable).start();
			}else{
				LoadingUtil.show(this);
				new Thread(updateRunnable).start();
			}
			break;
		case R.id.start_text:
			pickerTarget = 0;
			long start_time;
			// The picker opens at the plan's stored time or at the default time, not at a time
			// already picked on this screen.
			if (mode == 1) {
				start_time = plan.getBegin_time();
			}else {
				start_time = defaultTime.getTimeInMillis();
			}
			timePicker = new TimePickerDialog(activity, PickerMode.HOURS_MINS);
			timePicker.show(startTimeText, Gravity.BOTTOM, 0, 0, new Date(start_time));
			timePicker.setOnDateSelectListener(this);
			break;
		case R.id.end_text:
			pickerTarget = 1;
			long end_pick_time;
			if (mode == 1) {
				end_pick_time = plan.getEnd_time();
			}else {
				end_pick_time = defaultTime.getTimeInMillis() + 60*60*1000;
			}
			timePicker = new TimePickerDialog(activity, PickerMode.HOURS_MINS);
			timePicker.show(endTimeText, Gravity.BOTTOM, 0, 0, new Date(end_pick_time));
			timePicker.setOnDateSelectListener(this);
			break;
		}
	}

}
