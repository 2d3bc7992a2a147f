/*
 * Login screen: pre-fills the account and password from the private "userInfo" preferences, links
 * to registration and password recovery, and submits credentials through LoginService. Pressing
 * the login area disables it, shows a loading indicator and hands the request to LoginCallback,
 * which gets this activity as its target. The static instance field gives other code a handle to
 * the current screen.
 */
package com.renlavan.ui.user;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renlavan.R;
import com.renlavan.buslogic.user.LoginService;
import com.renlavan.buslogic.user.LoginServiceImpl;
import com.renlavan.buslogic.util.ActivityNavigator;
import com.renlavan.buslogic.util.LoadingUtil;
import com.renlavan.data.net.BaseApi;

public class LoginActivity extends BaseTitleActivity implements View.OnClickListener {

	private ImageView backView;
	private TextView titleView;
	private LinearLayout forgetLayout;
	private LinearLayout registerLayout;
	LinearLayout loginButton;
	private EditText accountInput;
	private EditText passwordInput;
	private SharedPreferences preferences;

	public static LoginActivity instance;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login3);
		// Must run before initViews, which reads the saved account and password from these
		// preferences.
		preferences=getSharedPreferences("userInfo",MODE_PRIVATE);
		instance = this;
		initViews();
	}

	private void initViews() {
		backView = (ImageView) findViewById(R.id.backImg);
		titleView = (TextView) findViewById(R.id.title_middleTv);
		forgetLayout = (LinearLayout) findViewById(R.id.forgetLayout);
		registerLayout = (LinearLayout) findViewById(R.id.registerLayout);
		loginButton = (LinearLayout) findViewById(R.id.loginButton);
		accountInput = (EditText) findViewById(R.id.et_account);
		passwordInput = (EditText) findViewById(R.id.et_password);
		
		accountInput.setOnClickListener(this);
		passwordInput.setOnClickListener(this);
		loginButton.setOnClickListener(this);
		registerLayout.setOnClickListener(this);
		forgetLayout.setOnClickListener(this);

		backView.setVisibility(View.VISIBLE);
		titleView.setText("账号登录");
		backView.setOnClickListener(this);
		// With no saved value the default null is passed to setText, which leaves the field empty.
		accountInput.setText(preferences.getString("account", null));
		passwordInput.setText(preferences.getString("password", null));
		System.out.println("----------userInfo--"+BaseApi.getUserId());
		// Focus goes to the password field when an account is already filled in, and otherwise to
		// the account field.
		if (TextUtils.isEmpty(accountInput.getText().toString()))
			accountInput.requestFocus();
		else passwordInput.requestFocus();
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
		case R.id.registerLayout:
			ActivityNavigator.startActivity(this, RegisterActivity.class);
			break;
		case R.id.forgetLayout:
			ActivityNavigator.startActivity(this, ForgetActivity.class);
			break;
		case R.id.backImg:
			this.finish();
			break;
		case R.id.loginButton:
			// Disabled before the request so repeated taps cannot send several logins at once;
			// this class does not enable it again.
			loginButton.setClickable(false);
			String account = accountInput.getText().toString();
			String password = passwordInput.getText().toString();

			LoginService impl = LoginServiceImpl.getInstance();
			LoadingUtil.show(instance);
			impl.login(account, password, new LoginCallback(this));
			break;
		}

	}
	
}
