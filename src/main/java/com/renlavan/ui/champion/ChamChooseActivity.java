/*
 * Filter screen that lets the user pick a grade, a subject and, depending on the mode, a date and
 * a keyword, and hands them back to the caller as result extras. onCreate reads the "type" extra
 * into pickerType before initViews runs. initViews uses pickerType to hide the date row and
 * keyword box for type 3, then starts loadGradesTask on a background thread while a loading
 * indicator shows. setupAdapters turns the loaded grades into the grade grid and a starting
 * subject grid. Grid clicks record only positions; the confirm button maps those positions back to
 * grade and subject ids, sets a result code chosen by pickerType and finishes.
 */
package com.renlavan.ui.champion;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renlavan.R;
import com.renlavan.buslogic.baseinfo.BaseInfoClient;
import com.renlavan.buslogic.baseinfo.BaseInfoService;
import com.renlavan.buslogic.bean.GradeSubject;
import com.renlavan.buslogic.bean.PromptMode;
import com.renlavan.buslogic.bean.Subjects;
import com.renlavan.buslogic.util.DateUtil;
import com.renlavan.buslogic.util.LoadingUtil;
import com.renlavan.buslogic.util.NoScrollGridView;
import com.renlavan.buslogic.util.time.DateSelectListener;
import com.renlavan.buslogic.util.time.PickerMode;
import com.renlavan.buslogic.util.time.TimePickerDialog;
import com.renlavan.ui.home.MainActivity;
import com.renlavan.ui.user.BaseTitleActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ChamChooseActivity extends BaseTitleActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener, DateSelectListener {
	private LinearLayout closeButton;
	private LinearLayout confirmButton;
	private EditText keywordEdit;
	private TextView cancelButton;
	private NoScrollGridView gradeGrid;
	private NoScrollGridView subjectGrid;
	private LinearLayout dateLayout;
	private TextView dateText;
	private TimePickerDialog datePicker;
	/**
	 * Labels for the grade grid: index 0 is the "全部" entry and index i > 0 stands for grades.get(i
	 * - 1).
	 */
	private List<PromptMode> gradeModes = new ArrayList<PromptMode>();
	/**
	 * Labels for the subject grid: index 0 is "全部" and index j > 0 stands for subject j - 1 of the
	 * selected grade. The list is rebuilt on each grade click.
	 */
	private List<PromptMode> subjectModes = new ArrayList<PromptMode>();
	private PromptModeAdapter gradeAdapter;
	private PromptModeAdapter subjectAdapter;
	private int gradeId;
	private int subjectId;
	/**
	 * Set from the "type" extra in onCreate. Types 1 and 2 also return the picked time, and type 3
	 * hides the date and keyword inputs.
	 */
	private int pickerType = 1;
	List<GradeSubject> grades = new ArrayList<GradeSubject>();
	BaseInfoService gradeRepository;
	Runnable loadGradesTask = new ChooseLoadRunnable(this);
	Handler gradeHandler = new ChooseHandler(this);
	/**
	 * Milliseconds of the date picked in the dialog; stays 0 if no date is picked.
	 */
	private long selectedTime = 0;
	// 当前选择的年级index
	private int gradeIndex = 0;
	// 当前选择的科目index
	private int subjectIndex = 0;
	// 要跳转到的Activity Result Code
	int resultCode;

	private void initViews() {
		closeButton = (LinearLayout) findViewById(R.id.cam_cham_choose_close);
		confirmButton = (LinearLayout) findViewById(R.id.cam_cham_choose_confirm);
		keywordEdit = (EditText) findViewById(R.id.cam_cham_choose_keyword);
		cancelButton = (TextView) findViewById(R.id.cam_cham_choose_cancel);
		gradeGrid = (NoScrollGridView) findViewById(R.id.cam_cham_choose_grade);
		subjectGrid = (NoScrollGridView) findViewById(R.id.cam_cham_choose_subject);
		dateText = (TextView) findViewById(R.id.cam_cham_choose_date);
		dateLayout = (LinearLayout) findViewById(R.id.cam_cham_choose_liv);
		if (pickerType == 3) {
			dateLayout.setVisibility(View.GONE);
			keywordEdit.setVisibility(View.GONE);
		} else {
			dateLayout.setVisibility(View.VISIBLE);
		}
		confirmButton.setOnClickListener(this);
		dateLayout.setOnClickListener(this);
		closeButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		gradeGrid.setOnItemClickListener(this);
		subjectGrid.setOnItemClickListener(this);
		gradeRepository = BaseInfoClient.getInstance();
		// The grade list is fetched off the main thread while the indicator shows, and the grids
		// have no adapter until setupAdapters runs.
		LoadingUtil.show(this);
		new Thread(loadGradesTask).start();
	}

	/**
	 * 为年级和科目创建Adapter
	 */
	final void setupAdapters() {
		// With a null or empty grade list nothing is built and both adapters stay null. Otherwise
		// entries are appended to gradeModes, so two grades give three labels: "全部", then the two
		// grade names.
		if (grades != null && grades.size() > 0) {
			PromptMode promptMode = new PromptMode();
			promptMode.setDate("全部");
			gradeModes.add(promptMode);
			for (int i = 0; i < grades.size(); i++) {
				PromptMode promptMode2 = new PromptMode();
				promptMode2.setDate(grades.get(i).getGrade_name());
				gradeModes.add(promptMode2);
			}
			gradeAdapter = new PromptModeAdapter(this, gradeModes, 1);
			PromptMode promptMode2 = new PromptMode();
			promptMode2.setDate("全部");
			subjectModes.add(promptMode2);
			// The subject grid starts with only "全部" because no grade has been chosen yet.
			subjectAdapter = new PromptModeAdapter(this, subjectModes, 2);
			gradeGrid.setAdapter(gradeAdapter);
			subjectGrid.setAdapter(subjectAdapter);
		}
	}

	@Override
	public void onDateSelected(Date date) {
		selectedTime = date.getTime();
		dateText.setText(DateUtil.format("yyyy-MM-dd", date.getTime()));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cam_cham_choose_close:
			this.finish();
			break;
		case R.id.cam_cham_choose_cancel:
			this.finish();
			break;
		case R.id.cam_cham_choose_liv:
			long time = System.currentTimeMillis();
			// The picker is built on first use and reused afterwards, and each show opens at the
			// current time.
			if (datePicker == null) {
				datePicker = new TimePickerDialog(this, PickerMode.YEAR_MONTH_DAY);
			}
			datePicker.show(dateLayout, Gravity.BOTTOM, 0, 0, new Date(time));
			datePicker.setOnDateSelectListener(this);
			break;
		case R.id.cam_cham_choose_confirm:
			Intent caIntent = new Intent(this, MainActivity.class);
			// Positions are shifted by one for the "全部" entry. For example, gradeIndex 2 with
			// subjectIndex 1 gives the id of grades.get(1) and the id of its subject 0, while
			// gradeIndex 0 sends gradeId 0.
			if (gradeIndex - 1 >= 0) {
				gradeId = grades.get(gradeIndex - 1).getGrade_id();
				List<Subjects> subjects = grades.get(gradeIndex - 1)
						.getSubjects();
				if (subjectIndex - 1 >= 0) {
					// Guards subjects.get(subjectIndex - 1): with 3 subjects, subjectIndex may be
					// 1 to 3.
					if(subjects.size() >= subjectIndex){
						subjectId = subjects.get(subjectIndex - 1).getSubject_id();
					}

				} else {
					subjectId = 0;
				}
			} else {
				gradeId = 0;
			}
			String keywords = keywordEdit.getText().toString();
			// pickerType 1 gives result code 10 and type 2 gives 11, both carrying "time"; any
			// other type gives 12 with no time extra.
			if(pickerType == 1){
				resultCode = 10;
				caIntent.putExtra("time", selectedTime);
			}else if(pickerType == 2){
				resultCode = 11;
				caIntent.putExtra("time", selectedTime);
			}else{
				resultCode = 12;
			}
			caIntent.putExtra("gradeId", gradeId);
			caIntent.putExtra("subjectId", subjectId);
			caIntent.putExtra("keyword", keywords);
			// The intent names MainActivity but is only handed back as result data and is not
			// started here.
			this.setResult(resultCode, caIntent);
			this.finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getIntent().getExtras();
		// This is read before setContentView and initViews, because initViews uses pickerType to
		// decide which inputs to show.
		pickerType = bundle.getInt("type");
		this.setContentView(R.layout.activity_cha_choose);
		initViews();

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// A grade click resets the subject choice to position 0 and rebuilds the subject labels
		// from that grade. Position 0 ("全部") leaves only the "全部" subject.
		if (parent.getId() == R.id.cam_cham_choose_grade) {
			gradeIndex = position;
			subjectIndex = 0;
			// 设置年级选中状态
			gradeAdapter.setSelectedIndex(position);
			subjectAdapter.setSelectedIndex(0);
			// The old grade's subjects are cleared and the grid is notified before the new labels
			// are added.
			subjectModes.clear();
			subjectAdapter.notifyDataSetChanged();
			PromptMode promptMode2 = new PromptMode();
			promptMode2.setDate("全部");
			subjectModes.add(promptMode2);
			if(position -1 < 0){
				return;
			}
			// position - 1 matches the one-entry offset that setupAdapters puts in front of the
			// grades.
			List<Subjects> subjects = grades.get(position - 1).getSubjects();
			for (int i = 0; i < subjects.size(); i++) {
				PromptMode promptMode = new PromptMode();
				promptMode.setDate(subjects.get(i).getSubject_name());
				subjectModes.add(promptMode);
			}
			subjectAdapter.setPromptModes(subjectModes);
		}
		if (parent.getId() == R.id.cam_cham_choose_subject) {
			// Only the position is kept here; it is turned into a subject id when the user
			// confirms.
			subjectIndex = position;
			// 设置科目选中状态
			subjectAdapter.setSelectedIndex(position);
		}
	}
	
}
