/*
 * A list footer built from the xlistview_footer layout, with a content area that holds a progress
 * view and a hint text. Callers hide or show the content with collapse and expand and move it with
 * the bottom margin. setState switches between the ready hint, the loading progress and the normal
 * hint.
 */
package com.renlavan.buslogic.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renlavan.R;

public class XListViewFooter extends LinearLayout
{
	private Context context;
	private View progressBar;
	private TextView hintView;
	private View contentView;

	public XListViewFooter(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context) {
		this.context = context;
		LinearLayout layout = (LinearLayout) LayoutInflater.from(
				this.context).inflate(
				R.layout.xlistview_footer,
				null);
		addView(layout);
		layout.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		this.contentView = layout
				.findViewById(R.id.xlistview_footer_content);
		this.progressBar = layout
				.findViewById(R.id.xlistview_footer_progressbar);
		this.hintView = ((TextView) layout
				.findViewById(R.id.xlistview_footer_hint_textview));
	}

	/**
	 * Setting the height to 0 hides the content, while the footer itself stays in the list.
	 */
	public void collapse() {
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.contentView
				.getLayoutParams();
		layoutParams.height = 0;
		this.contentView.setLayoutParams(layoutParams);
	}

	public void expand() {
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.contentView
				.getLayoutParams();
		layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
		this.contentView.setLayoutParams(layoutParams);
	}

	/**
	 * The casts here assume that the content view's layout params are LinearLayout params.
	 */
	public int getBottomMargin() {
		return ((LinearLayout.LayoutParams) this.contentView.getLayoutParams()).bottomMargin;
	}

	/**
	 * Negative values are ignored and the margin keeps its last value, so setBottomMargin(-5)
	 * after setBottomMargin(30) leaves 30.
	 */
	public void setBottomMargin(int bottomMargin) {
		if (bottomMargin < 0)
			return;
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.contentView.getLayoutParams();
		layoutParams.bottomMargin = bottomMargin;
		this.contentView.setLayoutParams(layoutParams);
	}
	/**
	 * A later setState call replaces this text in every state except 2, which only hides the hint.
	 */
	public void setHintView(String hint) {
		this.hintView.setText(hint);
	}
	/**
	 * Both views are hidden first so that only the chosen state's view is shown: 1 shows the ready
	 * hint, 2 shows only the progress view, and any other value shows the normal hint.
	 */
	public void setState(int stateValue) {
		this.hintView.setVisibility(View.INVISIBLE);
		this.progressBar.setVisibility(View.INVISIBLE);
		this.hintView.setVisibility(View.INVISIBLE);
		if (stateValue == 1) {
			this.hintView.setVisibility(View.VISIBLE);
			this.hintView.setText(R.string.xlistview_footer_hint_ready);
		}else if (stateValue == 2) {
			this.progressBar.setVisibility(View.VISIBLE);
		}else{
			this.hintView.setVisibility(View.VISIBLE);
			this.hintView.setText(R.string.xlistview_footer_hint_normal);
		}
	}
}
