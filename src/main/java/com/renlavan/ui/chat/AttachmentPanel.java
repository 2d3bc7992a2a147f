/*
 * Builds a centered panel holding a vertical column of four attachment buttons and forwards their
 * clicks to one ChatMenuListener. Each button is tagged with a ChatEventCode, and the panel is the
 * click handler for all four. onClick reads the clicked view's tag to tell which action was
 * chosen. The listener is set after construction through setOnViewTriggerEventListener, and until
 * then clicks are dropped.
 */
package com.renlavan.ui.chat;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.renlavan.R;
import com.renlavan.buslogic.chat2.ChatEventCode;
import com.renlavan.buslogic.chat2.ChatMenuListener;

public class AttachmentPanel extends LinearLayout implements View.OnClickListener {
	private Button photoButton;
	private Button albumButton;
	private Button videoCameraButton;
	private Button videoFileButton;

	private LinearLayout buttonContainer;
	private LinearLayout.LayoutParams buttonParams;
	private ChatMenuListener listener;
	private int type;

	public int getType() {
		return type;
	}

	public AttachmentPanel(Context context) {
		super(context);
		setGravity(Gravity.CENTER);

		// The inner container wraps its content and is centered by this panel's CENTER gravity.
		// Buttons stack top to bottom in the order they are added below.
		buttonContainer = new LinearLayout(context);
		buttonContainer.setOrientation(LinearLayout.VERTICAL);
		addView(buttonContainer, new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

		// The four buttons are configured here and added to buttonContainer below,
		// using buttonParams.
		photoButton = new Button(context);
		photoButton.setText("拍照");
		photoButton.setTextColor(Color.WHITE);
		photoButton.setBackgroundResource(R.drawable.login_btn_style);
		photoButton.setOnClickListener(this);
		// The tag is what onClick hands to the listener, so changing it changes which event this
		// button fires.
		photoButton.setTag(ChatEventCode.EC_TAKEPIC);

		albumButton = new Button(context);
		albumButton.setText("手机相册");
		albumButton.setBackgroundResource(R.drawable.search_button_selector);
		albumButton.setOnClickListener(this);
		albumButton.setTag(ChatEventCode.EC_PHONEALBUM);

		videoCameraButton = new Button(context);
		videoCameraButton.setText("拍摄视频");
		videoCameraButton.setBackgroundResource(R.drawable.search_button_selector);
		videoCameraButton.setOnClickListener(this);
		videoCameraButton.setTag(ChatEventCode.EC_CAMERA);

		videoFileButton = new Button(context);
		videoFileButton.setText("视频文件");
		videoFileButton.setBackgroundResource(R.drawable.search_button_selector);
		videoFileButton.setOnClickListener(this);
		videoFileButton.setTag(ChatEventCode.EC_VIDEO);

		// One LayoutParams instance is shared by all four buttons, giving each a 20-pixel top
		// margin and centered placement within the column.
		buttonParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		buttonParams.topMargin = 20;
		buttonParams.gravity = Gravity.CENTER;

		buttonContainer.addView(photoButton, buttonParams);
		buttonContainer.addView(albumButton, buttonParams);
		buttonContainer.addView(videoCameraButton, buttonParams);
		buttonContainer.addView(videoFileButton, buttonParams);
	}

	@Override
	public void onClick(View view) {
		if (listener == null) {
			return;
		}
		// The cast happens before the instanceof check, so a button whose tag is not a
		// ChatEventCode throws here rather than being skipped.
		ChatEventCode tag = (ChatEventCode) view.getTag();
		if (tag instanceof ChatEventCode) {
			listener.onMenuClick(view, tag);
		}
	}

	/**
	 * 设置监听器
	 */
	public void setOnViewTriggerEventListener(ChatMenuListener listener) {
		this.listener = listener;
	}
}
