/*
 * Shows a title and a block of text taken from the "title" and "content" extras, with a back
 * button that closes the screen. onCreate must read both extras before initViews, because
 * initViews copies the fields straight into the views.
 */
package com.renlavan.ui.homework;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renlavan.R;
import com.renlavan.ui.user.BaseTitleActivity;

public class IncoWorkActivity extends BaseTitleActivity implements
		View.OnClickListener {

	private ImageView backButton;
	private TextView titleText;

	private String content;

	private TextView contentText;

	private String title;

	private void initViews() {
		backButton = (ImageView) findViewById(R.id.titlebar_back_btn);
		titleText = (TextView) findViewById(R.id.menu_bar_name);
		contentText = (TextView) findViewById(R.id.inco_content);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		titleText.setText(title);
		contentText.setText(content);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titlebar_back_btn:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.incute_activity);
		// getExtras() is dereferenced directly, so the launching Intent must carry a Bundle.
		content = getIntent().getExtras().getString("content");
		title = getIntent().getExtras().getString("title");
		initViews();
	}

}
