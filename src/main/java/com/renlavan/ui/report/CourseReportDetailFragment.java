/*
 * One page of the course report pager. It reads a CourseReportInfo and its position from the
 * arguments and draws a bar chart with the average score and user count of each entry in crr_list.
 */
package com.renlavan.ui.report;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renlavan.R;
import com.renlavan.buslogic.bean.CourseReportDe;
import com.renlavan.buslogic.bean.CourseReportInfo;
import com.renlavan.buslogic.util.BarChartView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CourseReportDetailFragment extends Fragment  {
	private int position;
	private View rootView;
	private TextView titleText;
	private LinearLayout chartContainer;
	private BarChartView chartView;
	private Bundle arguments;
	private CourseReportInfo info;
	private double[] userNums,avgScores;
	private List<String> names = new ArrayList<String>();;
	/**
	 * The values travel in the arguments Bundle, so onCreateView can read them back; the info is
	 * stored as Serializable.
	 */
	public static CourseReportDetailFragment newInstance(int position,CourseReportInfo info) {
		CourseReportDetailFragment f = new CourseReportDetailFragment();
		Bundle args = new Bundle();
		args.putSerializable("info", info);
		args.putInt("position", position);
		f.setArguments(args);
		return f;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_course_report_detail,
				null);
		// Expects the arguments set by newInstance; "info" and "position" are read here on every
		// view creation.
		arguments = getArguments();
		position = arguments.getInt("position");
		info = (CourseReportInfo)arguments.getSerializable("info");
		titleText = (TextView)rootView.findViewById(R.id.courseReportDetail_textView_title);
		chartContainer = (LinearLayout)rootView.findViewById(R.id.courseReportDetail_linearLayout_chartBody);
		titleText.setText(info.getCr_name());
		// names is a field that outlives the view, so the chart container and the labels are
		// cleared before rebuilding to avoid duplicates.
		chartContainer.removeAllViews();
		chartView = new BarChartView(getActivity(),false);
		avgScores = new double[info.getCrr_list().size()];
		userNums = new double[info.getCrr_list().size()];
		names.clear();
		// A blank first label gives one more label than values: with 3 entries, names holds 4
		// items, matching the size()+1 passed to setData.
		names.add("");
		// Locale.US forces '.' as the decimal separator so Double.parseDouble can read the result.
		// Each value is rounded to two decimals, for example 78.456 becomes "78.46" and then
		// 78.46; 0.5 formats as ".50", which still parses.
		DecimalFormat format = new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US));
		for(int i=0;i<info.getCrr_list().size();i++){
			names.add(((CourseReportDe)info.getCrr_list().get(i)).getCrr_name());
			String avgScoreStr = format.format(((CourseReportDe)info.getCrr_list().get(i)).getAvg_num());
			avgScores[i] = Double.parseDouble(avgScoreStr);
			String userNumStr = format.format(((CourseReportDe)info.getCrr_list().get(i)).getUser_num());
			userNums[i] = Double.parseDouble(userNumStr);
		}
		chartView.setData(avgScores,userNums,100.0,info.getCrr_list().size()+1, names,"");
		chartContainer.addView(chartView.buildView());
		return rootView;
	}
}
