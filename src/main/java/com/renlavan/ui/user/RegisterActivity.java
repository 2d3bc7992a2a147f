/*
 * Registration screen: collects an account, a password and a confirmation, validates them in
 * order, and submits a RegistParam through RegisterService, with RegisterCallback handling the
 * reply. The checks stop at the first failure and show one toast: account format, then password
 * format, then matching confirmation, then agreement. The service-agreement row opens
 * ServiceActivity, and changes to the toggle go to RegisterCheckedListener.
 */
package com.renlavan.ui.user;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.renlavan.R;
import com.renlavan.buslogic.bean.RegistParam;
import com.renlavan.buslogic.user.RegisterService;
import com.renlavan.buslogic.user.RegisterServiceImpl;
import com.renlavan.buslogic.util.ActivityNavigator;
import com.renlavan.buslogic.util.InputValidator;
import com.renlavan.buslogic.util.LoadingUtil;

/**
 * 注册页面.此页面在登陆页面开始.
 *
 */
public class RegisterActivity extends BaseTitleActivity implements View.OnClickListener {
	/**
	 * Static handle to the most recently created screen.
	 */
	public static RegisterActivity instance;
	private ImageView backView;
	private TextView titleView;
	private EditText accountInput;
	private EditText passwordInput;
	private EditText confirmInput;
	private LinearLayout serviceLayout;
	private LinearLayout submitLayout;
	
	private ToggleButton agreeToggle;
	/**
	 * These are filled from the inputs on each submit tap, so they hold the values from the last
	 * submit.
	 */
	private String account;
	private String password;
	private String confirmPassword;

	/**
	 * Agreement flag read by the submit check. It starts as true, so submission is allowed before
	 * the toggle is touched.
	 */
	boolean agreed = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		instance = this;
		initViews();
	}

	private void initViews() {
		backView = (ImageView) findViewById(R.id.backImg);
		titleView = (TextView) findViewById(R.id.title_middleTv);
		accountInput = (EditText) findViewById(R.id.et_account);
		passwordInput = (EditText) findViewById(R.id.et_password);
		confirmInput = (EditText) findViewById(R.id.et_confirm);
		serviceLayout = (LinearLayout) findViewById(R.id.serviceLayout);
		submitLayout = (LinearLayout) findViewById(R.id.submitLayout);
		agreeToggle = (ToggleButton) findViewById(R.id.tb_agree);
		backView.setVisibility(View.VISIBLE);
		backView.setOnClickListener(this);
		titleView.setText("账号注册");
		
		
		serviceLayout.setOnClickListener(this);
		submitLayout.setOnClickListener(this);
		agreeToggle.setOnCheckedChangeListener(new RegisterCheckedListener(this));
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backImg:
			this.finish();
			break;
		case R.id.submitLayout:
			account = accountInput.getText().toString();
			password = passwordInput.getText().toString();
			confirmPassword = confirmInput
					.getText().toString();
			// Only the first failing rule is reported. For example, a bad account combined with
			// mismatched passwords shows just the account message.
			if(!InputValidator.isValidUsername(account))
				Toast.makeText(this, "账号格式为:5-12位的字母,数字", Toast.LENGTH_SHORT).show();
			else if(!InputValidator.isValidPassword(password))
				Toast.makeText(this, "密码请使用6-20位字母,数字组合", Toast.LENGTH_SHORT).show();
			else if (!password.equals(confirmPassword))
				Toast.makeText(this, "两次密码输入不一致", Toast.LENGTH_SHORT).show();
			else if (!agreed)
				Toast.makeText(this, "请阅读协议并同意", Toast.LENGTH_SHORT).show();
			else {// 验证通过，注册
				RegisterService impl = RegisterServiceImpl.getInstance();
				LoadingUtil.show(this);
				// Only the user name and password go into the request; the confirmation has
				// already been compared locally.
				RegistParam param = new RegistParam();
				param.setUserName(account);
				param.setPassword(password);
				impl.register(param, new RegisterCallback(this));
			}

			break;
		case R.id.serviceLayout:
			ActivityNavigator.startActivity(this, ServiceActivity.class);
			break;

		}

	}

}
