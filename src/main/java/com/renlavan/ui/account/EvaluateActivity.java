/*
 * Shows one lesson's evaluation screen in one of two modes, chosen by the "type" intent extra.
 * With type 1 it is an editable form: initViews starts EvaluateIntroTask on a background thread
 * behind a loading indicator, and fillData shows courseIntro and attaches the type and rating
 * listeners. The submit button then builds a CompareParam from the fields and passes it to
 * EvaluateService.publishEvaluation. Any other type shows an existing CompareInfo from the intent,
 * read-only and without a network load.
 */
package com.renlavan.ui.account;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.renlavan.R;
import com.renlavan.buslogic.bean.CompareInfo;
import com.renlavan.buslogic.bean.CompareParam;
import com.renlavan.buslogic.bean.MyCourseIntro;
import com.renlavan.buslogic.evaluate.EvaluateApi;
import com.renlavan.buslogic.evaluate.EvaluateService;
import com.renlavan.buslogic.util.AppGlobals;
import com.renlavan.buslogic.util.LoadingUtil;
import com.renlavan.buslogic.util.RenlavanApplication;
import com.renlavan.data.net.BaseApi;
import com.renlavan.ui.user.BaseTitleActivity;

/**
 * 发布评价
 * 
 */
public class EvaluateActivity extends BaseTitleActivity implements
		OnClickListener {
	private ImageView backButton;
	private ImageView thumbView;
	private TextView titleView;
	private TextView periodText;
	private TextView nameText;
	private TextView roomText;

	private RadioGroup typeGroup;
	private RadioButton typeRadioFirst;
	private RadioButton typeRadioSecond;
	private RadioButton typeRadioThird;
	private RatingBar strengthBar;
	private RatingBar attitudeBar;
	private RatingBar speedBar;
	private EditText contentEdit;
	LinearLayout submitView;

	/**
	 * Lesson id sent with the evaluation; it is filled from the intent in type 1 mode or from
	 * compareInfo in display mode.
	 */
	long crId;
	/**
	 * Starts at 1 and is sent as crType on submit.
	 */
	long crType = 1;
	MyCourseIntro courseIntro;
	/**
	 * The three rating values sent on submit; each holds 0 until something assigns it.
	 */
	float strength;
	float attitude;
	float feedbackSpeed;
	Runnable loadRunnable = new EvaluateIntroTask(this);
	Handler handler = new EvaluateHandler2(this);
	private CompareParam compareParam;
	int position;
	private CompareInfo compareInfo;
	private int type;
	private int tpId;
	private int commentId;

	/**
	 * 初始化控件对象
	 */
	private void initViews() {
		backButton = (ImageView) findViewById(R.id.back_button);
		thumbView = (ImageView) findViewById(R.id.thumb_view2);
		titleView = (TextView) findViewById(R.id.title_text);
		periodText = (TextView) findViewById(R.id.period_text);
		nameText = (TextView) findViewById(R.id.name_text2);
		roomText = (TextView) findViewById(R.id.room_text2);

		typeGroup = (RadioGroup) findViewById(R.id.evaluate_type);
		strengthBar = (RatingBar) findViewById(R.id.ratingbar_level);
		attitudeBar = (RatingBar) findViewById(R.id.ratingbar_attitude);
		speedBar = (RatingBar) findViewById(R.id.ratingbar_speed);
		contentEdit = (EditText) findViewById(R.id.courseEvaluate_edit);
		submitView = (LinearLayout) findViewById(R.id.publish_comment_edit);
		typeRadioFirst = (RadioButton) findViewById(R.id.modetypeRadio);
		typeRadioSecond = (RadioButton) findViewById(R.id.qualitytyperao);
		typeRadioThird = (RadioButton) findViewById(R.id.robottypeRadio);

		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		submitView.setOnClickListener(this);

		// onCreate must already have set type, because this branch chooses between a background
		// load and filling the screen at once.
		if (type == 1) {
			LoadingUtil.show(this);
			new Thread(loadRunnable).start();
		} else {

			fillData();
		}

	}

	/**
	 * 填充主页课程信息
	 */
	final void fillData() {
		// In type 1 mode nothing is shown until courseIntro is non-null, so the type and rating
		// listeners are attached only after the course data exists.
		if (type == 1) {
			if (courseIntro != null) {
				RenlavanApplication.imageLoader.displayImage(
						AppGlobals.toFullImagePath(courseIntro.getThumb_url()),
						thumbView, RenlavanApplication.displayOptions);
				periodText.setText("第" + courseIntro.getPeriod_num() + "课时");
				nameText.setText(courseIntro.getReal_name());
				roomText.setText(courseIntro.getRoom_name());
				titleView.setText("发布评价");

				typeGroup
						.setOnCheckedChangeListener(new EvaluateTypeListener(
								this));
				strengthBar
						.setOnRatingBarChangeListener(new FirstRatingListener(
								this));

				attitudeBar
						.setOnRatingBarChangeListener(new SecondRatingListener(
								this));

				speedBar
						.setOnRatingBarChangeListener(new ThirdRatingListener(
								this));
			}
		} else {
			// This branch reads compareInfo without a null check, so display mode requires the
			// "info" extra.
			crId = compareInfo.getCr_id();
			RenlavanApplication.imageLoader.displayImage(
					AppGlobals.toFullImagePath(compareInfo.getThumb_url()),
					thumbView, RenlavanApplication.displayOptions);
			periodText.setText("第" + compareInfo.getPeriod_num() + "课时");
			nameText.setText(compareInfo.getReal_name());
			roomText.setText(compareInfo.getRoom_name());
			titleView.setText("评价详情");
			// The radio buttons are unchecked and made unclickable. The stored ce_type of 1, 2 or
			// 3 is shown with setSelected rather than setChecked, and any other value highlights
			// no button.
			typeRadioFirst.setChecked(false);
			typeRadioSecond.setChecked(false);
			typeRadioThird.setChecked(false);
			typeRadioFirst.setClickable(false);
			typeRadioSecond.setClickable(false);
			typeRadioThird.setClickable(false);

			if (compareInfo.getCe_type() == 1) {
				typeRadioFirst.setSelected(true);
			} else if (compareInfo.getCe_type() == 2) {
				typeRadioSecond.setSelected(true);
			} else if (compareInfo.getCe_type() == 3) {
				typeRadioThird.setSelected(true);
			}
			// Indicator mode makes the rating bars display-only before the stored ratings are set.
			attitudeBar.setIsIndicator(true);
			speedBar.setIsIndicator(true);
			strengthBar.setIsIndicator(true);
			attitudeBar.setRating(compareInfo.getAttitude());
			speedBar.setRating(compareInfo.getFeedback_speed());
			strengthBar.setRating(compareInfo.getStength());
			// The text field is made non-clickable and non-focusable so the stored comment cannot
			// be edited, and the submit button is hidden.
			contentEdit.setClickable(false);
			contentEdit.setFocusable(false);
			contentEdit.setText(compareInfo.getContent_txt());
			submitView.setVisibility(View.GONE);

		}

	}

	/**
	 * 单击事件
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_button:
			finish();
			break;
		case R.id.publish_comment_edit:
			// Only an exactly empty string is rejected; text made only of spaces is submitted.
			if (contentEdit.getText().toString().equals("")) {
				Toast.makeText(this, "评论内容不能为空", Toast.LENGTH_SHORT).show();
				break;
			}
			// Submit is made unclickable before the request is sent, so further taps cannot start
			// a second submission.
			submitView.setClickable(false);
			LoadingUtil.show(this);
			EvaluateService evaluateApi = EvaluateApi.getInstance();
			compareParam = new CompareParam();
			compareParam.setUserId(BaseApi.getUserId());
			compareParam.setCrId(crId);
			compareParam.setContentTxt(contentEdit.getText().toString());
			// The add time is the device clock in milliseconds at the moment of submitting.
			compareParam.setAddTime(System.currentTimeMillis());
			compareParam.setCrType(crType);
			compareParam.setStength(strength);
			compareParam.setAttitude(attitude);
			compareParam.setFbSpeed(feedbackSpeed);
			// tpId is sent as the tpnum field and commentId as the id field; both come from the
			// intent in type 1 mode.
			compareParam.setTpnum(tpId);
			compareParam.setId(commentId);
			evaluateApi.publishEvaluation(compareParam,
					new EvaluateSubmitCallback(this));
			break;
		}
	}

	/**
	 * 创建对象,viewcreated
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_evaluate);
		// getExtras() must be non-null and must carry "type", because every later step branches on
		// it.
		type = getIntent().getExtras().getInt("type");
		if (type == 1) {
			crId = getIntent().getExtras().getLong("crId");
			position = getIntent().getExtras().getInt("position");
			tpId = getIntent().getExtras().getInt("tpId");
			commentId = getIntent().getExtras().getInt("Id");
		} else {
			compareInfo = (CompareInfo) getIntent().getExtras()
					.getSerializable("info");
		}
		initViews();
		if (compareInfo == null) {

		}
	}

}
