/*
 * First step of password recovery: takes an account name, checks its format, and asks the user
 * service for that account's security question. The request runs asynchronously with a loading
 * indicator shown. ForgetCallback receives the result together with the account, so the next step
 * can be opened with it.
 */
package com.renlavan.ui.user;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renlavan.R;
import com.renlavan.buslogic.user.UserService;
import com.renlavan.buslogic.user.UserServiceImpl;
import com.renlavan.buslogic.util.InputValidator;
import com.renlavan.buslogic.util.LoadingUtil;

/**
 * 忘记密码界面1，输入账号
 * 
 */
public class ForgetActivity extends BaseTitleActivity implements View.OnClickListener{
	
	private TextView titleView;
	private EditText accountInput;
	private LinearLayout nextLayout;
	private ImageView backView;
	
	public static ForgetActivity instance;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forget1);
		instance=this;
		initViews();
	}

	private void initViews() {
		titleView=(TextView)findViewById(R.id.title_middleTv);
		backView=(ImageView)findViewById(R.id.backImg);
		accountInput=(EditText)findViewById(R.id.et_forgetAccount);
		nextLayout=(LinearLayout)findViewById(R.id.nextLayout);
		
		//初始化监听事件
		backView.setVisibility(View.VISIBLE);
		backView.setOnClickListener(this);
		nextLayout.setOnClickListener(this);
		titleView.setText("找回密码");
		
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.backImg:this.finish();break;
		case R.id.nextLayout:
			// Any occurrence of the hint text is removed before validation, so a field holding
			// only that text counts as empty.
			String account=accountInput.getText().toString().replace("请输入账号", "");
			if(!InputValidator.isValidUsername(account)){
				Toast.makeText(this, "请输入5-12位的数字，字母的账号", Toast.LENGTH_SHORT).show();
			}else{
				UserService impl = UserServiceImpl.getInstance();
				// The indicator is shown before the request starts so the wait is visible; this
				// class never hides it.
				LoadingUtil.show(instance);
				impl.getSecurityQuestion(account,new ForgetCallback(this ,account));
			}
			break;
		}		
	}

}
