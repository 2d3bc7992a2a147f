/*
 * Small picker screen with a close area and three option rows. The close area and the third option
 * both just finish the activity and return to the previous screen, while the first two options
 * have listeners but no matching case in onClick.
 */
package com.renlavan.ui.user;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.renlavan.R;

public class HeadPortActivity extends BaseTitleActivity implements View.OnClickListener{
	private LinearLayout closeLayout;
	private LinearLayout option1Layout;
	private LinearLayout option2Layout;
	private LinearLayout option3Layout;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_head_portrait);
		initViews();
	}

	private void initViews() {
		closeLayout=(LinearLayout)findViewById(R.id.closeLayout);
		option1Layout=(LinearLayout)findViewById(R.id.optionLayout1);
		option2Layout=(LinearLayout)findViewById(R.id.optionLayout2);
		option3Layout=(LinearLayout)findViewById(R.id.optionLayout3);
		
		option1Layout.setOnClickListener(this);
		option2Layout.setOnClickListener(this);
		option3Layout.setOnClickListener(this);
		closeLayout.setOnClickListener(this);		
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		// Finishes without setting a result, so the caller is handed no choice.
		case R.id.closeLayout:this.finish();break;
		case R.id.optionLayout3:this.finish();break;
		}
		
	}

}
