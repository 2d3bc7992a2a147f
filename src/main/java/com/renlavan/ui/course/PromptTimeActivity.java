/*
 * Screen for setting how long before today's next class a reminder fires. initViews highlights the
 * vibrate or mute tab and loads the lead-time options from the prompt_content string array into a
 * drop-down under repeatText. It also asks HomeService for the countdown, passing
 * CountDownCallback this activity. Choosing vibrate or mute writes AppGlobals.remindMode. Saving
 * turns the chosen minutes and countDownInfo's start time into AppGlobals.remindTimeLeft, starts
 * PromptService and closes the screen.
 */
package com.renlavan.ui.course;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renlavan.R;
import com.renlavan.buslogic.bean.CountDownInfo;
import com.renlavan.buslogic.home.HomeService;
import com.renlavan.buslogic.util.AppGlobals;
import com.renlavan.buslogic.util.DropDownAdapter;
import com.renlavan.buslogic.util.OnFilterSelectListener;
import com.renlavan.buslogic.util.OptionPopupWindow;
import com.renlavan.data.net.BaseApi;
import com.renlavan.ui.course.service.PromptService;
import com.renlavan.ui.user.BaseTitleActivity;

import java.util.ArrayList;
import java.util.List;

public class PromptTimeActivity extends BaseTitleActivity implements View.OnClickListener, OnFilterSelectListener {

	/**
	 * Static, so the highlighted mode persists across instances; it starts at 0 (vibrate) without
	 * writing remindMode.
	 */
	private static int selectedTab = 0;
	private static LinearLayout[] tabLayouts;
	private static TextView[] tabTexts;
	private ImageView backButton;
	private TextView titleText;
	private TextView repeatText;
	private TextView saveText;
	private OptionPopupWindow popupWindow;
	private DropDownAdapter adapter;
	private List<String> options = new ArrayList<String>();
	/**
	 * The methods here only read this field; save refuses to go on while it is null.
	 */
	CountDownInfo countDownInfo;

	private void initViews(){
		tabLayouts = new LinearLayout[2];
		tabTexts = new TextView[2];
		backButton = (ImageView) findViewById(R.id.back);
		titleText = (TextView) findViewById(R.id.top_title);
		repeatText = (TextView) findViewById(R.id.repeat_text);
		tabLayouts[0] = (LinearLayout) findViewById(R.id.vibrate);
		tabLayouts[1] = (LinearLayout) findViewById(R.id.mute);
		tabTexts[0] = (TextView) findViewById(R.id.vibrate_text);
		tabTexts[1] = (TextView) findViewById(R.id.mute_text);
		saveText = (TextView) findViewById(R.id.right_btn);
		tabLayouts[selectedTab].setSelected(true);
		tabTexts[selectedTab].setSelected(true);

		findViewById(R.id.vibrate).setOnClickListener(this);
		findViewById(R.id.mute).setOnClickListener(this);
		saveText.setOnClickListener(this);
		saveText.setText("保存");

		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		repeatText.setOnClickListener(this);
		titleText.setText("设置提醒时间");
		// 下划线
		repeatText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

		// 初始化选项数据
		String[] strOptions = getResources().getStringArray(R.array.prompt_content);
		for(int i = 0; i < strOptions.length; i++){
			options.add(strOptions[i]);  
		}

		adapter = new DropDownAdapter(this, options, 1);
		adapter.replaceItems(options, 0);
		popupWindow = new OptionPopupWindow(this);
		popupWindow.setAdapter(adapter);
		// The drop-down is a third of the display height; on a 1920-pixel-tall display that is
		// 640.
		int popupHeight = getWindowManager().getDefaultDisplay().getHeight()/3;
		popupWindow.setHeight(popupHeight);
		popupWindow.setListener(this);
		HomeService.getInstance().getCountDown(BaseApi.getUserId(), new CountDownCallback(this));
	}

	/**
	 * 展示下拉列表
	 */
	private void showPopup() {
		// 左对齐
		popupWindow.setWidth(repeatText.getWidth());
		popupWindow.showAsDropDown(repeatText);
	}

	/**
	 * 更改被选择的tab
	 */
	public static void selectTab(int tabNum){
		// Two tabs, vibrate at index 0 and mute at index 1; only the index equal to tabNum is
		// highlighted and recorded.
		for(int i = 0; i < tabTexts.length; i++){
			if (i==tabNum) {
				selectedTab = tabNum;
				tabLayouts[i].setSelected(true);
				tabTexts[i].setSelected(true);
			}else {
				tabLayouts[i].setSelected(false);
				tabTexts[i].setSelected(false);
			}
		}
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.prompt_time_activity);
		initViews();
	}


	@Override
	public void onItemPicked(int position) {
		// A negative position is ignored; otherwise the option string replaces repeatText's text,
		// which save later parses as minutes.
		if (position >= 0 && position <= options.size()) {
			String value = options.get(position);
			repeatText.setText(value.toString());
		}
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.repeat_text:
			showPopup();
			break;
		case R.id.vibrate:
			if (selectedTab != 0) {
				// remindMode 1 means vibrate and 2 means mute; it is written only when the tab
				// actually changes.
				AppGlobals.remindMode = 1;
				selectTab(0);
			}
			break;
		case R.id.mute:
			if (selectedTab != 1) {
				AppGlobals.remindMode = 2;
				selectTab(1);
			}
			break;
		case R.id.right_btn:
			if (countDownInfo == null) {
				Toast.makeText(this, "您今天没有要上课的课程,请添加新的课程后再来设置",Toast.LENGTH_SHORT).show();
				return;
			}
			// 提前的时间
			long timeDuration = Integer.parseInt(repeatText.getText().toString())*60*1000;
			// 打开课程的时间
			long nextStartTime = countDownInfo.getStart_time();
            // A start time of 0 is handled the same way as having no class today.
            if (nextStartTime==0) {
            	Toast.makeText(this, "您今天没有要上课的课程,请添加新的课程后再来设置",Toast.LENGTH_SHORT).show();
            	return;
			}
            // Example: with the class 30 minutes away (1,800,000 ms) and 10 chosen, timeDuration
            // is 600,000, so remindTimeLeft is 1,200,000 ms, twenty minutes from now. repeatText
            // must hold a whole number, or the parseInt above throws NumberFormatException.
            AppGlobals.remindTimeLeft = (nextStartTime - System.currentTimeMillis()) - timeDuration;
            Intent intent = new Intent(this,PromptService.class);
            startService(intent);
            finish();
			break;
		}
	}
}
