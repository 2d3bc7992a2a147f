/*
 * Menu screen offering four analysis reports. Tapping one opens AnalyseChartH5Activity with a
 * title and a type from 1 to 4, and that activity puts the type into the chart page request. The
 * back icon closes the screen.
 */
package com.renlavan.ui.report;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renlavan.R;
import com.renlavan.buslogic.util.ActivityNavigator;
import com.renlavan.ui.user.BaseTitleActivity;

public class AnalyseChartActivity extends BaseTitleActivity implements OnClickListener {
	private LinearLayout pkChartLayout,wrongChartLayout,chapterChartLayout,sectionChartLayout;
	private ImageView backIcon;
	private TextView titleText;
	@Override
	public void onClick(View v) {
		Bundle bundle;
		switch (v.getId()) {
		case R.id.title_imageView_backLeft:
			finish();
			break;
		case R.id.analyseChart_linearLayout_pkChart:
			bundle = new Bundle();
			bundle.putString("title","Pk知识点分析报表");
			bundle.putInt("type", 1);
			ActivityNavigator.startActivity(AnalyseChartActivity.this, AnalyseChartH5Activity.class,bundle);
			break;
		case R.id.analyseChart_linearLayout_wrongChart:
			bundle = new Bundle();
			bundle.putString("title","错题分析报表");
			bundle.putInt("type", 2);
			ActivityNavigator.startActivity(AnalyseChartActivity.this, AnalyseChartH5Activity.class,bundle);
			break;
		case R.id.analyseChart_linearLayout_chapterChart:
			bundle = new Bundle();
			bundle.putString("title","章节知识点分析报表");
			bundle.putInt("type", 3);
			ActivityNavigator.startActivity(AnalyseChartActivity.this, AnalyseChartH5Activity.class,bundle);
			break;
		case R.id.analyseChart_linearLayout_sectionChart:
			bundle = new Bundle();
			bundle.putString("title","小节知识点分析报表");
			bundle.putInt("type", 4);
			ActivityNavigator.startActivity(AnalyseChartActivity.this, AnalyseChartH5Activity.class,bundle);
			break;
		default:
			break;
		}

	}
	/**
	 * Must run after setContentView, because the views are looked up in the content view. It sets
	 * the title text, shows the back icon and registers this activity as the click listener for
	 * the back icon and all four report layouts, so onClick can dispatch by view id.
	 */
	private void initViews() {
		backIcon = (ImageView) this
				.findViewById(R.id.title_imageView_backLeft);
		titleText = (TextView) this
				.findViewById(R.id.title_textView_title);
		pkChartLayout = (LinearLayout)findViewById(R.id.analyseChart_linearLayout_pkChart);
		wrongChartLayout = (LinearLayout)findViewById(R.id.analyseChart_linearLayout_wrongChart);
		chapterChartLayout = (LinearLayout)findViewById(R.id.analyseChart_linearLayout_chapterChart);
		sectionChartLayout = (LinearLayout)findViewById(R.id.analyseChart_linearLayout_sectionChart);
		titleText.setText("分析列表");
		backIcon.setVisibility(View.VISIBLE);
		backIcon.setOnClickListener(this);
		pkChartLayout.setOnClickListener(this);
		wrongChartLayout.setOnClickListener(this);
		chapterChartLayout.setOnClickListener(this);
		sectionChartLayout.setOnClickListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_analyse_chart);
		initViews();
	}
}
