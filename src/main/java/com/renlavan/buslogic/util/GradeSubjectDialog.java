/*
 * Builds its radio groups in onCreate and asks BaseInfoClient for the grade list. The answer fills
 * the grade group, each grade choice refills the subject group, and the finish click packs both
 * choices into tags before passing the button on. Grade buttons take their list index as view id,
 * while subject buttons take the subject id itself. That is why onClick looks grades up in the
 * list but uses the subject id directly.
 */
package com.renlavan.buslogic.util;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.renlavan.R;
import com.renlavan.buslogic.baseinfo.BaseInfoClient;
import com.renlavan.buslogic.bean.GradeSubject;
import com.renlavan.buslogic.bean.Subjects;
import com.renlavan.buslogic.callback.ResultCallback;

import java.util.List;

/**
 * Asks for a grade and a subject (lists from the server). Its finish button carries the chosen
 * ids as tags R.id.tag_grade_id and R.id.tag_subject_id (0 = none chosen) and is handed to the
 * caller's click listener.
 */
public class GradeSubjectDialog extends Dialog implements View.OnClickListener, ResultCallback {

	private final Activity activity;
	private final View.OnClickListener listener;
	private RadioGroup gradeGroup;
	private RadioGroup subjectGroup;
	private List<GradeSubject> grades;

	public GradeSubjectDialog(Activity activity, View.OnClickListener listener) {
		super(activity);
		this.activity = activity;
		this.listener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_grade_subject_choose);
		gradeGroup = (RadioGroup) findViewById(R.id.dialog_grade_subject_choose_grade);
		subjectGroup = (RadioGroup) findViewById(R.id.dialog_grade_subject_choose_subject);
		findViewById(R.id.dialog_grade_subject_choose_finish).setOnClickListener(this);
		gradeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// The old check is cleared before the old buttons are removed, so no subject of
				// the previous grade stays selected.
				subjectGroup.clearCheck();
				subjectGroup.removeAllViews();
				for (Subjects subject : grades.get(checkedId).getSubjects()) {
					addChoice(subjectGroup, subject.getSubject_id(), subject.getSubject_name());
				}
			}
		});
		BaseInfoClient.getInstance().listGradeSubjects(this);
	}

	@Override
	public void onResult(int code, String msg, final Object data) {
		// The result may arrive off the main thread, so the buttons are added on the UI thread;
		// data that is not a List adds nothing.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (data instanceof List) {
					grades = (List<GradeSubject>) data;
					for (int i = 0; i < grades.size(); i++) {
						addChoice(gradeGroup, i, grades.get(i).getGrade_name());
					}
				}
			}
		});
	}

	private void addChoice(RadioGroup group, int id, String text) {
		RadioButton button = new RadioButton(getContext());
		button.setId(id);
		button.setText(text);
		group.addView(button);
	}

	@Override
	public void onClick(View v) {
		int grade = gradeGroup.getCheckedRadioButtonId();
		// getCheckedRadioButtonId gives -1 when nothing is checked, which becomes tag 0; otherwise
		// the index picks that grade's real id.
		v.setTag(R.id.tag_grade_id, grade < 0 ? 0 : grades.get(grade).getGrade_id());
		int subject = subjectGroup.getCheckedRadioButtonId();
		v.setTag(R.id.tag_subject_id, subject < 0 ? 0 : subject);
		listener.onClick(v);
	}
}
