/*
 * Second step of password recovery: shows the security question for the account passed in by the
 * previous screen, reads the user's answer, and forwards the account, the question number and the
 * answer to ResetPassActivity. The question text is picked from the security_questions_array
 * resource using BaseApi.getUserType() as a 1-based index, and the same number is sent on as
 * questionId. No network call happens here; the answer travels on to the reset request.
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
import com.renlavan.buslogic.util.ActivityNavigator;
import com.renlavan.data.net.BaseApi;

public class ForSecurityActivity extends BaseTitleActivity implements View.OnClickListener{
	
	private TextView titleView;
	private TextView questionView;
	private EditText answerInput;
	private ImageView backView;
	private LinearLayout submitLayout;
	private String account;
	
	/**
	 * Static handle to the most recently created screen; it is used as the Toast context below.
	 */
	public static ForSecurityActivity instance;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forget2);
		// The launching intent must carry an "account" extra.
		account=getIntent().getExtras().getString("account");
		instance=this;
		initViews();
	}

	private void initViews() {
		questionView=(TextView)findViewById(R.id.tv_securityQuestion);
		titleView=(TextView)findViewById(R.id.title_middleTv);
		answerInput=(EditText)findViewById(R.id.et_answer);
		backView=(ImageView)findViewById(R.id.backImg);		
		submitLayout=(LinearLayout)findViewById(R.id.nextLayout);
		
		//初始化监听事件
		backView.setOnClickListener(this);
		backView.setVisibility(View.VISIBLE); 
		submitLayout.setOnClickListener(this);
		titleView.setText("找回密码");
		
		String[] questions = getResources().getStringArray(R.array.security_questions_array);;
		if(BaseApi.getUserType()>=1){
			System.out.println("--------ques----------"+questions[BaseApi.getUserType()-1]);
		}		
		// The index is one less than the user type, so type 1 shows questions[0] and type 3 shows
		// questions[2].
		questionView.setText(questions[BaseApi.getUserType()-1]);
		
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.backImg:this.finish();break;
		case R.id.nextLayout:
			String question=questionView.getText().toString();
			String answer=answerInput.getText().toString();
			// An empty answer only shows a toast and nothing is sent forward.
			if(answer==null||answer.length()==0){
				Toast.makeText(instance, "密保答案不能为空", Toast.LENGTH_SHORT).show();
			}else{
				Bundle extras=new Bundle();
				extras.putInt("questionId", BaseApi.getUserType());
				extras.putString("answer", answer);
				extras.putString("account", account);
				ActivityNavigator.startActivity(this, ResetPassActivity.class, extras);
			}
			break;
		}
		
	}

}
