/*
 * Final step of password recovery: receives the account, question id and answer from the previous
 * screen, collects a new password and its confirmation, and sends all five values in one
 * ResetParam through PasswordService. No local check is made on the new passwords. Both are passed
 * to the service, and ResetPassCallback handles the outcome.
 */
package com.renlavan.ui.user;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renlavan.R;
import com.renlavan.buslogic.bean.ResetParam;
import com.renlavan.buslogic.user.PasswordService;
import com.renlavan.buslogic.user.PasswordServiceImpl;
import com.renlavan.buslogic.util.LoadingUtil;

public class ResetPassActivity extends BaseTitleActivity implements View.OnClickListener {
	private TextView titleView;
	private EditText newPasswordInput;
	private EditText confirmInput;
	private ImageView backView;
	LinearLayout submitLayout;
	private Bundle extras;
	private String answer;
	private String account;
	private int questionId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forget3);
		// The launching intent must carry the questionId, answer and account extras; a missing
		// questionId reads as 0.
		extras = getIntent().getExtras();
		questionId = extras.getInt("questionId");
		answer = extras.getString("answer");
		account = extras.getString("account");
		initViews();
	}

	private void initViews() {
		newPasswordInput = (EditText) findViewById(R.id.et_newPassword);
		confirmInput = (EditText) findViewById(R.id.et_newConfirm);
		titleView = (TextView) findViewById(R.id.title_middleTv);
		backView = (ImageView) findViewById(R.id.backImg);
		submitLayout = (LinearLayout) findViewById(R.id.resetSubmitLayout);
		//初始化监听事件
		backView.setVisibility(View.VISIBLE);
		backView.setOnClickListener(this);
		submitLayout.setOnClickListener(this);
		titleView.setText("设置新密码");		
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		
		case R.id.resetSubmitLayout:			
			// Taps are disabled before sending, so one press sends only one reset request; nothing
			// in this class enables the area again.
			submitLayout.setClickable(false);
			String newPassword=newPasswordInput.getText().toString();
			String confirm=confirmInput.getText().toString();
			PasswordService service = PasswordServiceImpl.getInstance();
			LoadingUtil.show(this);
			ResetParam param = new ResetParam();
			param.setUserName(account);
			param.setProblemId(questionId);
			param.setAnswer(answer);
			param.setNewPassword(newPassword);
			// The confirmation is sent in the reset field instead of being compared here.
			param.setReset(confirm);
			
			
			service.resetPassword(param, new ResetPassCallback(this));
			break;
		case R.id.backImg:
			this.finish();
			break;
		
		}
			
	}

}
