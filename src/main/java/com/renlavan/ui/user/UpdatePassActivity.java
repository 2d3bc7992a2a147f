/*
 * Runs the change-password screen: on submit it reads the old, new and confirmation fields and
 * passes them unchecked to PasswordServiceImpl.changePassword with an UpdatePassCallback, after
 * showing a loading indicator.
 */
package com.renlavan.ui.user;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renlavan.R;
import com.renlavan.buslogic.user.PasswordServiceImpl;
import com.renlavan.buslogic.util.LoadingUtil;

public class UpdatePassActivity extends BaseTitleActivity implements
		View.OnClickListener {

	private TextView titleView;
	private ImageView backButton;
	private EditText oldPasswordInput, newPasswordInput, confirmPasswordInput;
	LinearLayout submitLayout;

	private void initViews() {
		oldPasswordInput = (EditText) findViewById(R.id.et_oldpsw);
		newPasswordInput = (EditText) findViewById(R.id.et_newpsw);
		confirmPasswordInput = (EditText) findViewById(R.id.et_readpsw);
		titleView = (TextView) findViewById(R.id.tv_title);
		backButton = (ImageView) findViewById(R.id.iv_headleft);
		submitLayout = (LinearLayout) findViewById(R.id.ll_submit);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		submitLayout.setOnClickListener(this);
		titleView.setText("修改密码");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_headleft:
			finish();
			break;
		case R.id.ll_submit:
			// The submit row is disabled before the request so repeated taps can't send it twice;
			// nothing in this class enables it again.
			submitLayout.setClickable(false);
			String oldPass = oldPasswordInput.getText().toString();
			String newPass = newPasswordInput.getText().toString();
			String confirmPass = confirmPasswordInput.getText().toString();
			LoadingUtil.show(this);
			// No local checks are made here; empty fields or a mismatched confirmation are left to
			// the service.
			PasswordServiceImpl.getInstance().changePassword(oldPass, newPass,
					confirmPass, new UpdatePassCallback(this));

			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_updatepass_layout);
		initViews();
	}
}
