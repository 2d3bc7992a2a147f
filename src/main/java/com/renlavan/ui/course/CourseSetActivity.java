/*
 * Edits two weekly reminders, one for class and one for self-study, each with a time of day, a
 * Monday-to-Friday day set and a shared start and end date. initViews binds the views and starts
 * loadTask on a background thread. fillFromPrompt seeds the fields from a loaded promptDetail and
 * sets isEditing to 1, while fillDefaults seeds them with the current time and sets it to 0.
 * isEditing then decides whether the date pickers start from stored values and which save path
 * runs. Saving turns the checked rows into a weekday bitmask and a map of "weekN" to WeekParam per
 * reminder, using course names from tableInfos, and starts an upload task on a new thread.
 */
package com.renlavan.ui.course;

import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renlavan.R;
import com.renlavan.buslogic.account.AccountApi;
import com.renlavan.buslogic.account.AccountService;
import com.renlavan.buslogic.bean.PromptDetail;
import com.renlavan.buslogic.bean.PromptMode;
import com.renlavan.buslogic.bean.TableDetail;
import com.renlavan.buslogic.bean.TableInfo;
import com.renlavan.buslogic.bean.WeekParam;
import com.renlavan.buslogic.util.DateUtil;
import com.renlavan.buslogic.util.LoadingUtil;
import com.renlavan.buslogic.util.NoScrollListView;
import com.renlavan.buslogic.util.time.DateSelectListener;
import com.renlavan.buslogic.util.time.PickerMode;
import com.renlavan.buslogic.util.time.TimePickerDialog;
import com.renlavan.data.net.MapParams;
import com.renlavan.data.net.Params;
import com.renlavan.ui.user.BaseTitleActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CourseSetActivity extends BaseTitleActivity implements View.OnClickListener, AdapterView.OnItemClickListener, DateSelectListener{
	private ImageView backButton;
	private TextView titleView;
	private NoScrollListView classListView;
	private CourseSetAdapter classModeAdapter;
	private NoScrollListView studyListView;
	private CourseSetAdapter studyModeAdapter;
	CourseSetActivity activity;
	private LinearLayout saveLayout;
	private LinearLayout classTimeLayout;
	private TextView classTimeView;
	private LinearLayout studyTimeLayout;
	private TextView studyTimeView;
	private LinearLayout beginDateLayout;
	private LinearLayout endDateLayout;
	private TextView beginDateView;
	private TextView endDateView;
	private TimePickerDialog datePicker;
	private List<TableInfo> tableInfos;
	private long classTimeValue;
	private long studyTimeValue;
	/**
	 * Epoch milliseconds of the recurring range, set by fillFromPrompt, fillDefaults or
	 * onDateSelected; saving requires beginTime strictly below endTime.
	 */
	long beginTime;
	long endTime;
	PromptDetail promptDetail;
	/**
	 * Bit value for each weekday row, index 0 being Monday; checked rows are summed, so Monday
	 * plus Wednesday gives 1 + 4 = 5.
	 */
	private int[] dayBits = new int[5];
	/**
	 * Started on a plain Thread from initViews, so its work runs off the UI thread.
	 */
	Runnable loadTask = new PromptDetailLoader(this);
	// Five-digit binary of the weekday mask, reversed so that index 0 is Monday
	private String toWeekString(int num) {
		// Example: 5 becomes "101", is padded to "00101" and reversed to "10100", so Monday and
		// Wednesday read as 1, matching dayBits.
		String binstr = Integer.toBinaryString(num);
		StringBuffer sb = new StringBuffer();
		if(binstr.length() < 5) {
			for(int i = 0; i < 5 - binstr.length(); i++) {
				sb.append("0");
			}
			sb.append(binstr);
		} else {
			sb.append(binstr);
		}
		return sb.reverse().toString();
	}
	/**
	 * The view lookups and listeners must be in place before the loader thread starts, since the
	 * fill methods write into these views.
	 */
	private void initViews() {
		activity = this;
		backButton = (ImageView) this.findViewById(R.id.title_back);
		titleView = (TextView) this.findViewById(R.id.title_text_center);
		classTimeView = (TextView)this.findViewById(R.id.class_time_choose);
		studyTimeView = (TextView)this.findViewById(R.id.self_study_time_choose);
		classListView = (NoScrollListView)this.findViewById(R.id.time_choose_class);
		studyListView = (NoScrollListView)this.findViewById(R.id.time_choose_study);
		saveLayout = (LinearLayout)this.findViewById(R.id.course_set_save);
		classTimeLayout = (LinearLayout)this.findViewById(R.id.course_set_class_time);
		studyTimeLayout = (LinearLayout)this.findViewById(R.id.course_set_study_time);
		beginDateLayout =(LinearLayout)this.findViewById(R.id.course_set_recurring_start);
		endDateLayout =(LinearLayout)this.findViewById(R.id.course_set_recurring_end);
		beginDateView = (TextView)this.findViewById(R.id.course_set_recurring_start_time);
		endDateView = (TextView)this.findViewById(R.id.course_set_recurring_end_time);
		saveLayout.setOnClickListener(this);
		classTimeView.setOnClickListener(this);
		studyTimeView.setOnClickListener(this);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		titleView.setText("提醒设置");
		beginDateLayout.setOnClickListener(this);
		endDateLayout.setOnClickListener(this);
		classListView.setOnItemClickListener(this);
		studyListView.setOnItemClickListener(this);
		classTimeLayout.setOnClickListener(this);
		studyTimeLayout.setOnClickListener(this);
		// Set here rather than in the declaration; any save sums these values, so this must run
		// before the first save.
		dayBits[0] = 1;
		dayBits[1] = 2;
		dayBits[2] = 4;
		dayBits[3] = 8;
		dayBits[4] = 16;
		manager = AccountService.getInstance();
		// The loading indicator is shown before the thread starts so it covers the whole load.
		LoadingUtil.show(activity);
		new Thread(loadTask).start();
	}
	Handler handler = new CourseSetHandler(this);
	/**
	 * Requires promptDetail and both of its remind blocks to be non-null, since every getter here
	 * is called without a check.
	 */
	final void fillFromPrompt() {
		classTimeValue = promptDetail.getClassreMind().getNtime();
		studyTimeValue = promptDetail.getPrepareRemind().getNtime();
		beginTime = promptDetail.getBegintime();
		endTime = promptDetail.getEndtime();
		classTimeView.setText(DateUtil.format("HH:mm", classTimeValue));
		studyTimeView.setText(DateUtil.format("HH:mm", studyTimeValue));
		beginDateView.setText(DateUtil.format("yyyy-MM-dd", beginTime));
		endDateView.setText(DateUtil.format("yyyy-MM-dd", endTime));
		// isEditing 1 switches saving to the update path and makes the pickers open on the stored
		// times.
		isEditing = 1;
		// classTime and studyTime hold the stored masks as per-day digit strings, as produced by
		// toWeekString.
		classTime = toWeekString(promptDetail.getClassreMind().getWeeknum());
		studyTime = toWeekString(promptDetail.getPrepareRemind().getWeeknum());
		for (int i = 0; i < 5; i++) {
			PromptMode cmode = new PromptMode();
			PromptMode smode = new PromptMode();
			if (i == 0) {
				cmode.setDate("星期一");
				smode.setDate("星期一");
			}
			if (i == 1) {
				cmode.setDate("星期二");
				smode.setDate("星期二");
			}
			if (i == 2) {
				cmode.setDate("星期三");
				smode.setDate("星期三");
			}
			if (i == 3) {
				cmode.setDate("星期四");
				smode.setDate("星期四");
			}
			if (i == 4) {
				cmode.setDate("星期五");
				smode.setDate("星期五");
			}
			classModes.add(cmode);
			studyModes.add(cmode);
		}
		// The last argument tells the adapter which list it serves, 1 for class and 2 for study.
		classModeAdapter = new CourseSetAdapter(this, this, classModes, 1);
		classListView.setAdapter(classModeAdapter);
		studyModeAdapter = new CourseSetAdapter(this, this, studyModes, 2);
		studyListView.setAdapter(studyModeAdapter);
	}
	/**
	 * All four values start at now, so beginTime equals endTime and saving is refused until a date
	 * is changed.
	 */
	final void fillDefaults() {
		isEditing = 0;
		classTimeValue = System.currentTimeMillis();
		studyTimeValue = System.currentTimeMillis();
		beginTime = System.currentTimeMillis();
		endTime = System.currentTimeMillis();
		classTimeView.setText(DateUtil.format("HH:mm", classTimeValue));
		studyTimeView.setText(DateUtil.format("HH:mm", studyTimeValue));
		beginDateView.setText(DateUtil.format("yyyy-MM-dd", beginTime));
		endDateView.setText(DateUtil.format("yyyy-MM-dd", endTime));
		for (int i = 0; i < 5; i++) {
			PromptMode mode = new PromptMode();
			if (i == 0) mode.setDate("星期一");
			if (i == 1) mode.setDate("星期二");
			if (i == 2) mode.setDate("星期三");
			if (i == 3) mode.setDate("星期四");
			if (i == 4) mode.setDate("星期五");
			// The same PromptMode goes into both lists; the class list uses its check flag and the
			// study list its select flag, so the two choices stay apart.
			classModes.add(mode);
			studyModes.add(mode);
		}
		classModeAdapter = new CourseSetAdapter(this, this, classModes, 1);
		classListView.setAdapter(classModeAdapter);
		studyModeAdapter = new CourseSetAdapter(this, this, studyModes, 2);
		studyListView.setAdapter(studyModeAdapter);
	}
	// 0: class time, 1: study time, 2: begin date, 3: end date
	private int pickerTarget = 0;
	@Override
	public void onDateSelected(Date d) {
		if(isEditing == 1) {
			if (pickerTarget == 0) {
				classTimeView.setText(DateUtil.format("HH:mm", d.getTime()));
				classTimeValue = d.getTime();
			} else if (pickerTarget == 1) {
				studyTimeView.setText(DateUtil.format("HH:mm", d.getTime()));
				studyTimeValue = d.getTime();
			} else if (pickerTarget == 2) {
				beginDateView.setText(DateUtil.format("yyyy-MM-dd", d.getTime()));
				beginTime = d.getTime();
			} else if (pickerTarget == 3) {
				endDateView.setText(DateUtil.format("yyyy-MM-dd", d.getTime()));
				endTime = d.getTime();
			}
		} else {
			if (pickerTarget == 0) {
				classTimeView.setText(DateUtil.format("HH:mm", d.getTime()));
				classTimeValue = d.getTime();
			} else if (pickerTarget == 1) {
				studyTimeView.setText(DateUtil.format("HH:mm", d.getTime()));
				studyTimeValue = d.getTime();
			} else if (pickerTarget == 2) {
				beginDateView.setText(DateUtil.format("yyyy-MM-dd", d.getTime()));
				beginTime = d.getTime();
			} else if (pickerTarget == 3) {
				endDateView.setText(DateUtil.format("yyyy-MM-dd", d.getTime()));
				endTime = d.getTime();
			}
		}
	}
	List<PromptMode> classModes = new ArrayList<PromptMode>();
	List<PromptMode> studyModes = new ArrayList<PromptMode>();
	int isEditing;
	int inClassDays;
	int upClassDays;
	int inStudyDays;
	int upStudyDays;
	Params inClassParams;
	Params upClassParams;
	Params inStudyParams;
	Params upStudyParams;
	AccountApi manager;
	String classTime;
	String studyTime;
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.course_set_save:
				if(isEditing == 1) {
					if (beginTime < endTime) {
						upClassParams = new MapParams();
						upStudyParams = new MapParams();
						upClassDays = 0;
						upStudyDays = 0;
						for (int i = 0; i < classModes.size(); i++) {
							if (classModes.get(i).isCheck()) {
								// The day counters are reset at the start of each save, so saving
								// twice in one session sends the same bits.
								upClassDays += dayBits[i];
								WeekParam param = new WeekParam();
								if(tableInfos != null && tableInfos.size() > 0) {
									// tableInfos is read at the same index as the weekday row, so
									// entry i supplies that day's course names.
									TableInfo info = tableInfos.get(i);
									if(info != null && info.getWeeklist() != null) {
										int cTableSize = info.getWeeklist().size();
										// Keys run from week1 for Monday to week5 for Friday.
										String week = "week" + (i + 1);
										StringBuffer sb = new StringBuffer();
										for (int k = 0; k < cTableSize; k++) {
											String name = ((TableDetail) info.getWeeklist().get(k)).getCoursename();
											sb.append(name + ",");
										}
										// Course names are joined with commas and the trailing
										// comma is cut off: "Math" and "Art" give "Math,Art,"
										// whose last comma sits at 8, so the content is
										// "Math,Art".
										param.setNtime(classTimeValue);
										param.setRepeat(1);
										// lastIndexOf is -1 when the week list is empty, which
										// then gives empty content.
										param.setContent(sb.toString().substring(0, Math.max(0, sb.toString().lastIndexOf(","))));
										upClassParams.putParamValue(week, param);
									} else {
										// In the update path a day without a week list ends the
										// save with no message.
										return;
									}
								} else {
									// Without any course table the update path still sends the
									// day, with empty content.
									String week = "week" + (i + 1);
									param.setNtime(classTimeValue);
									param.setRepeat(1);
									upClassParams.putParamValue(week, param);
									param.setContent("");
								}
							}
						}
						// With no class day chosen, the study count is also zeroed and nothing is
						// uploaded.
						if(upClassDays == 0) {
							Toast.makeText(activity, "请至少选择一天的上学提醒",Toast.LENGTH_SHORT).show();
							upStudyDays = 0;
						} else {
							for (int i = 0; i < studyModes.size(); i++) {
								// Study rows use the select flag, which onItemClick toggles for
								// the study list.
								if (studyModes.get(i).isSelect()) {
									upStudyDays += dayBits[i];
									WeekParam param = new WeekParam();
									if(tableInfos != null && tableInfos.size() > 0) {
										TableInfo info = tableInfos.get(i);
										if(info != null && info.getWeeklist() != null) {
											int cTableSize = info.getWeeklist().size();
											String week = "week" + (i + 1);
											StringBuffer sb = new StringBuffer();
											for (int k = 0; k < cTableSize; k++) {
												String name = ((TableDetail) info.getWeeklist().get(k)).getCoursename();
												sb.append(name + ",");
											}
											param.setNtime(studyTimeValue);
											param.setRepeat(1);
											param.setContent(sb.toString().substring(0, Math.max(0, sb.toString().lastIndexOf(","))));
											upStudyParams.putParamValue(week, param);
										} else {
											return;
										}
									} else {
										String week = "week" + (i + 1);
										param.setNtime(studyTimeValue);
										param.setRepeat(1);
										param.setContent("");
										upStudyParams.putParamValue(week, param);
									}
								}
							}
							if(upStudyDays == 0) {
								Toast.makeText(activity, "请至少选择一天的学习提醒",Toast.LENGTH_SHORT).show();
								upClassDays = 0;
							} else {
								System.out.println("--------upSchNum----" + upClassDays);
								System.out.println("--------upStuNum----" + upStudyDays);
								LoadingUtil.show(activity);
								// The maps and day masks are left in fields rather than passed to
								// the thread; the update path starts uploadClassTask.
								new Thread(uploadClassTask).start();
							}
						}
					} else {
						Toast.makeText(activity, "开始时间不能大于结束时间", Toast.LENGTH_SHORT).show();
					}
				} else {
					// Unlike the update path, creating requires a course table and a week list for
					// every checked day, or it shows a toast and stops.
					if (beginTime < endTime) {
						inClassParams = new MapParams();
						inStudyParams = new MapParams();
						inClassDays = 0;
						inStudyDays = 0;
						for (int i = 0; i < classModes.size(); i++) {
							if (classModes.get(i).isCheck()) {
								inClassDays += dayBits[i];
								if(tableInfos != null && tableInfos.size() > 0) {
									TableInfo info = tableInfos.get(i);
									if(info != null && info.getWeeklist() != null) {
										int cTableSize = info.getWeeklist().size();
										String week = "week" + (i + 1);
										StringBuffer sb = new StringBuffer();
										for (int k = 0; k < cTableSize; k++) {
											String name = ((TableDetail) info.getWeeklist().get(k)).getCoursename();
											sb.append(name + ",");
										}
										WeekParam param = new WeekParam();
										param.setNtime(classTimeValue);
										param.setRepeat(1);
										param.setContent(sb.toString().substring(0, Math.max(0, sb.toString().lastIndexOf(","))));
										inClassParams.putParamValue(week, param);
									} else {
										// The toast names the weekday through the row's date
										// label.
										Toast.makeText(activity, "抱歉," + classModes.get(i).getDate() + "尚无课程,请重新选择", Toast.LENGTH_SHORT).show();
										return;
									}
								} else {
									Toast.makeText(activity, "抱歉,您的课程表尚无课程,不能进行设置", Toast.LENGTH_SHORT).show();
									return;
								}
							}
						}
						if(inClassDays == 0) {
							Toast.makeText(activity, "请至少选择一天的上学提醒",Toast.LENGTH_SHORT).show();
							inStudyDays = 0;
						} else {
							System.out.println("--------inSchNum----" + inClassDays);
							for (int i = 0; i < studyModes.size(); i++) {
								if (studyModes.get(i).isSelect()) {
									inStudyDays += dayBits[i];
									if(tableInfos != null && tableInfos.size() > 0) {
										TableInfo info = tableInfos.get(i);
										if(info != null && info.getWeeklist() != null) {
											int cTableSize = info.getWeeklist().size();
											String week = "week" + (i + 1);
											StringBuffer sb = new StringBuffer();
											for (int k = 0; k < cTableSize; k++) {
												String name = ((TableDetail) info.getWeeklist().get(k)).getCoursename();
												sb.append(name + ",");
											}
											WeekParam param = new WeekParam();
											param.setNtime(studyTimeValue);
											param.setRepeat(1);
											param.setContent(sb.toString().substring(0, Math.max(0, sb.toString().lastIndexOf(","))));
											inStudyParams.putParamValue(week, param);
										} else {
											Toast.makeText(activity, "抱歉," + studyModes.get(i).getDate() + "尚无课程,请重新选择", Toast.LENGTH_SHORT).show();
											return;
										}
									} else {
										Toast.makeText(activity, "抱歉,您的课程表尚无课程,不能进行设置", Toast.LENGTH_SHORT).show();
										return;
									}
								}
							}
							if(inStudyDays == 0) {
								Toast.makeText(activity, "请至少选择一天的学习提醒",Toast.LENGTH_SHORT).show();
								inClassDays = 0;
							} else {
								System.out.println("--------inStuNum----" + inStudyDays);
								LoadingUtil.show(activity);
								// The create path starts uploadStudyTask instead of
								// uploadClassTask.
								new Thread(uploadStudyTask).start();
							}
						}
					} else {
						Toast.makeText(activity, "开始时间不能大于结束时间", Toast.LENGTH_SHORT).show();
					}
				}
			break;
		case R.id.title_back:
				this.finish();
			break;
		case R.id.course_set_class_time:
		case R.id.class_time_choose:
				// pickerTarget must be set before the dialog opens because onDateSelected reads it
				// to route the result.
				pickerTarget = 0;
				long classHour;
				// The dialog opens on the stored value when editing, otherwise on now, not on a
				// time picked earlier on this screen.
				if (isEditing == 1) {
					classHour = promptDetail.getClassreMind().getNtime();
				} else {
					classHour = System.currentTimeMillis();
				}
				datePicker = new TimePickerDialog(this, PickerMode.HOURS_MINS);
				datePicker.show(classTimeView, Gravity.BOTTOM, 0, 0, new Date(classHour));
				datePicker.setOnDateSelectListener(this);
			break;
		case R.id.course_set_study_time:
		case R.id.self_study_time_choose:
				pickerTarget = 1;
				long studyHour;
				if (isEditing == 1) {
					studyHour = promptDetail.getPrepareRemind().getNtime();
				} else {
					studyHour = System.currentTimeMillis();
				}
				datePicker = new TimePickerDialog(this,PickerMode.HOURS_MINS);
				datePicker.setOnDateSelectListener(this);
				datePicker.show(studyTimeView, Gravity.BOTTOM,0, 0, new Date(studyHour));
			break;
		case R.id.course_set_recurring_start:
				pickerTarget = 2;
				// This local hides the beginTime field inside this case; it only sets the dialog's
				// first date, and the field changes only in onDateSelected.
				long beginTime;
				if (isEditing == 1) {
					beginTime = promptDetail.getBegintime();
				} else {
					beginTime = System.currentTimeMillis();
				}
				datePicker = new TimePickerDialog(activity, PickerMode.YEAR_MONTH_DAY);
			    datePicker.show(beginDateLayout, Gravity.BOTTOM, 0, 0,new Date(beginTime));
			    datePicker.setOnDateSelectListener(this);
			break;
		case R.id.course_set_recurring_end:
				pickerTarget = 3;
				// Like beginTime above, this local hides the field for this case only.
				long endTime;
				if (isEditing == 1) {
					endTime = promptDetail.getEndtime();
				} else {
					endTime = System.currentTimeMillis();
				}
				datePicker = new TimePickerDialog(activity, PickerMode.YEAR_MONTH_DAY);
			    datePicker.show(endDateLayout, Gravity.BOTTOM, 0, 0, new Date(endTime));
			    datePicker.setOnDateSelectListener(this);
			break;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Expects the starting intent to carry the course table list under the key mList.
		tableInfos = (List<TableInfo>)getIntent().getExtras().getSerializable("mList");
		// The layout must be set before initViews, since its findViewById calls need the inflated
		// views.
		setContentView(R.layout.course_set_layout);
		initViews();
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View v,int position, long id) {
		if (parent.getId() == R.id.time_choose_class) {
			CheckBox box = (CheckBox) v.findViewById(R.id.course_set_checkbox);
			boolean check = this.classModes.get(position).isCheck();
			if (!check) {
				box.setChecked(true);
				this.classModes.get(position).setCheck(true);
			} else {
				box.setChecked(false);
				this.classModes.get(position).setCheck(false);
			}
			System.out.println("---------点击了-----" + check);
		} else if (parent.getId() == R.id.time_choose_study) {
			CheckBox box = (CheckBox) v.findViewById(R.id.course_set_checkbox);
			boolean check = this.studyModes.get(position).isSelect();
			if (!check) {
				box.setSelected(true);
				this.studyModes.get(position).setSelect(true);
			} else {
				box.setSelected(false);
				this.studyModes.get(position).setSelect(false);
			}
		}
	}
	/**
	 * Each task is created once per activity and holds this activity.
	 */
	Runnable uploadClassTask = new FirstTermSubmitRunnable(this);
	Runnable refreshTask = new SecondTermSubmitRunnable(this);
	Runnable uploadStudyTask = new ThirdTermSubmitRunnable(this);
	Runnable cancelTask = new FourthTermSubmitRunnable(this);
}
