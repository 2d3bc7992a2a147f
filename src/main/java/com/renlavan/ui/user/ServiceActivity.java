/*
 * Static service-agreement page reached from registration. Both the back icon and the right-hand
 * "返回" text close it and return to the previous screen.
 */
package com.renlavan.ui.user;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renlavan.R;

public class ServiceActivity extends BaseTitleActivity implements View.OnClickListener{
	private ImageView backView;
	private TextView titleView;
	private TextView returnView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_service);
		initViews();
	}

	private void initViews() {
		titleView=(TextView)findViewById(R.id.title_middleTv);
		backView=(ImageView)findViewById(R.id.backImg);
		returnView=(TextView)findViewById(R.id.title_rightTv);
		
		backView.setVisibility(View.VISIBLE);
		returnView.setVisibility(View.VISIBLE);
		returnView.setText("返回");
		titleView.setText("服务协议");
		
		backView.setOnClickListener(this);
		returnView.setOnClickListener(this);
		
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.backImg:
		// The two cases share one branch, so either view just finishes the activity.
		case R.id.title_rightTv:
			this.finish();
			break;
		}
		
	}

}
