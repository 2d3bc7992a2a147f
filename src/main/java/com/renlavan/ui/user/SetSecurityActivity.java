/*
 * Lets the user pick three security questions from a popup list and type three answers, then sends
 * them to the user service. Tapping a question label opens a popup of the questions in the
 * security_question string array, anchored under that label, with a pick listener for that slot.
 * Submit checks that the question texts differ, that no answer is empty and that the answers
 * differ, then shows a loading indicator and passes problemId1..3 and the answers in a RegistParam
 * with a SetSecurityCallback. Touches outside the focused EditText hide the soft keyboard.
 */
package com.renlavan.ui.user;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renlavan.R;
import com.renlavan.buslogic.bean.RegistParam;
import com.renlavan.buslogic.user.UserService;
import com.renlavan.buslogic.user.UserServiceImpl;
import com.renlavan.buslogic.util.DropDownAdapter;
import com.renlavan.buslogic.util.LoadingUtil;
import com.renlavan.buslogic.util.OptionPopupWindow;

import java.util.Arrays;
import java.util.List;

public class SetSecurityActivity extends BaseTitleActivity implements View.OnClickListener {

	private TextView titleView;
	private ImageView backButton;
	/**
	 * These labels are also the tap targets for the popup, and on submit their displayed text is
	 * read back as the chosen question; they are package-visible rather than private.
	 */
	TextView problemView1, problemView2, problemView3;// 问题
	private EditText answerInput1, answerInput2, answerInput3;// 答案
	private LinearLayout submitLayout; // 提交
	/**
	 * These are the values copied into the RegistParam on submit, and each starts at 0.
	 */
	int problemId1 = 0, problemId2 = 0, problemId3 = 0;
	Runnable postTask = new SecurityCheckTask(this);
	private OptionPopupWindow popupWindow;
	private DropDownAdapter optionAdapter;

	/**
	 * Must run after setContentView, because findViewById only finds views once the layout is
	 * inflated; onCreate keeps that order.
	 */
	private void initViews() {
		backButton = (ImageView) findViewById(R.id.iv_headleft);
		titleView = (TextView) findViewById(R.id.tv_title);
		submitLayout = (LinearLayout) findViewById(R.id.ll_setsecurity_submit);
		problemView1 = (TextView) findViewById(R.id.tv_problem1);
		problemView2 = (TextView) findViewById(R.id.tv_problem2);
		problemView3 = (TextView) findViewById(R.id.tv_problem3);
		answerInput1 = (EditText) findViewById(R.id.et_answer1);
		answerInput2 = (EditText) findViewById(R.id.et_answer2);
		answerInput3 = (EditText) findViewById(R.id.et_answer3);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		submitLayout.setOnClickListener(this);
		titleView.setText("设置密保问题");
		problemView1.setOnClickListener(this);
		problemView3.setOnClickListener(this);
		problemView2.setOnClickListener(this);
	}

	/**
	 * flag picks the anchor label and the listener class: 1, 2 or 3. Any other value still builds
	 * the adapter and window but never shows them.
	 */
	private void showQuestionPopup(int flag) {
		List<String> strList = Arrays
				.asList(SetSecurityActivity.this.getResources()
						.getStringArray(R.array.security_question));
		optionAdapter = new DropDownAdapter(SetSecurityActivity.this, strList,
				1);
		optionAdapter.replaceItems(strList, 0);

		popupWindow = new OptionPopupWindow(SetSecurityActivity.this);
		popupWindow.setAdapter(optionAdapter);
		int screenHeight = SetSecurityActivity.this.getWindow()
				.getWindowManager().getDefaultDisplay().getHeight();
		int screenWidth = SetSecurityActivity.this.getWindow()
				.getWindowManager().getDefaultDisplay().getWidth();
		// The popup takes a quarter of the display height and half its width; on a 1080x1920
		// portrait display that is 480 px high and 540 px wide.
		popupWindow.setHeight(screenHeight / 4);
		// 设置w
		popupWindow.setWidth(screenWidth / 2);
		if (flag == 1) {
			// A new window and adapter are made on every tap, replacing the previous field values,
			// and the listener is attached after the popup is shown.
			popupWindow.showAsDropDown(problemView1);
			popupWindow.setListener(new FirstQuestionPickListener(
					SetSecurityActivity.this, strList));
		} else if (flag == 2) {
			popupWindow.showAsDropDown(problemView2);
			popupWindow.setListener(new SecondQuestionPickListener(
					SetSecurityActivity.this, strList));
		} else if (flag == 3) {
			popupWindow.showAsDropDown(problemView3);
			popupWindow.setListener(new ThirdQuestionPickListener(
					SetSecurityActivity.this, strList));
		}

	}

	/**
	 * 判断触摸点是收起输入法
	 * 
	 */
	public boolean isTouchOutsideEditText(View view, MotionEvent event) {
		// Only a focused EditText counts; a null or non-EditText focus returns false, so the
		// keyboard is left alone.
		if (view != null && view instanceof EditText) {
			int[] l = { 0, 0 };
			// The view's window position is compared with the event's coordinates using strict
			// bounds, so a touch exactly on an edge counts as outside: with left 20 and width 100,
			// x = 20 is outside and x = 21 is inside.
			view.getLocationInWindow(l);
			int left = l[0], top = l[1], bottom = top + view.getHeight(), right = left
					+ view.getWidth();
			if (event.getX() > left && event.getX() < right
					&& event.getY() > top && event.getY() < bottom) {
				return false;
			} else {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		boolean b;
		// Keyboard hiding is checked only on ACTION_DOWN; other actions skip
		// super.dispatchTouchEvent and go straight to the window.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			View v = this.getCurrentFocus();
			if (isTouchOutsideEditText(v, event)) {
				InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				if (im != null) {
					// v is non-null here, because isTouchOutsideEditText returns true only for a
					// non-null EditText.
					im.hideSoftInputFromWindow(v.getWindowToken(), 0);
				}
			}
			b = super.dispatchTouchEvent(event);
		} else {
			// onTouchEvent runs only when no view in the window consumed the event.
			if (getWindow().superDispatchTouchEvent(event)) {
				b = true;
			} else {
				b = onTouchEvent(event);
			}
		}
		return b;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_headleft:
			finish();
			break;
		case R.id.ll_setsecurity_submit:
			String question1 = problemView1.getText().toString();
			String question2 = problemView2.getText().toString();
			String question3 = problemView3.getText().toString();
			// Stripping the placeholder turns an unpicked question into an empty string, so two
			// unpicked questions compare equal and are rejected as duplicates.
			question1 = question1.replace("请选择密保问题", "");
			question2 = question2.replace("请选择密保问题", "");
			question3 = question3.replace("请选择密保问题", "");
			String answer1 = answerInput1.getText().toString();
			String answer2 = answerInput2.getText().toString();
			String answer3 = answerInput3.getText().toString();
			// Each pair is tested in both directions; any two equal question texts stop the submit
			// with a toast.
			if (question1.equals(question2) || question1.equals(question3)
					|| question2.equals(question1)
					|| question2.equals(question3)
					|| question3.equals(question1)
					|| question3.equals(question2)) {
				Toast.makeText(SetSecurityActivity.this, "密保问题不能一样", Toast.LENGTH_SHORT)
						.show();
				return;
			}
			// Only exact emptiness is rejected, so an answer made of spaces passes.
			if (answer1.equals("") || answer2.equals("") || answer3.equals("")) {
				Toast.makeText(SetSecurityActivity.this, "密保答案不能为空", Toast.LENGTH_SHORT)
						.show();
				return;
			}
			// The comparison is exact and case-sensitive, so "Cat" and "cat" count as different
			// answers.
			if (answer1.equals(answer2) || answer1.equals(answer3)
					|| answer2.equals(answer1) || answer2.equals(answer3)
					|| answer3.equals(answer1) || answer3.equals(answer2)) {
				Toast.makeText(SetSecurityActivity.this, "密保答案不能一样", Toast.LENGTH_SHORT).show();
				return;
			}

			// The indicator is shown before the request, and nothing in this method hides it.
			LoadingUtil.show(this);
			UserService userService = UserServiceImpl.getInstance();
			RegistParam registParam = new RegistParam();
			// Only the ids and answers are sent; the question texts serve just the duplicate check
			// above.
			registParam.setProblemId1(problemId1);
			registParam.setProblemId2(problemId2);
			registParam.setProblemId3(problemId3);
			registParam.setAnswer1(answer1);
			registParam.setAnswer2(answer2);
			registParam.setAnswer3(answer3);
			userService.setSecurityQuestions(registParam,
					new SetSecurityCallback(SetSecurityActivity.this));

			break;
		case R.id.tv_problem1:
			showQuestionPopup(1);
			break;
		case R.id.tv_problem2:
			showQuestionPopup(2);
			break;
		case R.id.tv_problem3:
			showQuestionPopup(3);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_setsecurityquestion);
		initViews();
	}

}
