/*
 * Handles the total report reply. On success with at least one course, it shows the legend and
 * header, puts the analysis text in place, and replaces the chart container's contents with a new
 * BarChartView. That chart compares the user's average with the overall average for each course.
 * An empty course list shows the empty view; a nonzero code shows the empty view plus a toast.
 */
package com.renlavan.ui.report;

import android.view.View;
import android.widget.Toast;

import com.renlavan.buslogic.bean.TotalReportInfo;
import com.renlavan.buslogic.callback.ResultCallback;
import com.renlavan.buslogic.util.BarChartView;
import com.renlavan.buslogic.util.LoadingUtil;

class TotalReportCallback implements ResultCallback {
    final TotalReportFragment outer;

    TotalReportCallback(TotalReportFragment fragment) {
        outer = fragment;
    }

    @Override
    public void onResult(int code, String msg, Object response) {
        LoadingUtil.dismiss();
        if (code == 0) {// 返回正确

            outer.report = (TotalReportInfo) response;
            if (outer.report.getSr_list().size() > 0) {
                outer.legendLayout.setVisibility(View.VISIBLE);
                outer.headerLayout.setVisibility(View.VISIBLE);
                outer.emptyView.setVisibility(View.GONE);
                
                // Clearing the container first means repeated resumes do not stack one chart per
                // request.
                outer.chartContainer.removeAllViews();
                outer.analysisView.setText(outer.report.getAnalysis());

                outer.chart = new BarChartView(outer.getActivity(), false);
                
                double[] userScores = new double[outer.report.getSr_list().size()];
                double[] averageScores = new double[outer.report.getSr_list().size()];
                
                outer.courseNames.clear();
                // courseNames gets a leading empty label, so it holds one more entry than the
                // score arrays. For example, with 3 courses named A, B and C, the labels are "",
                // A, B, C and the count passed to setData is 4.
                outer.courseNames.add("");
                for(int i=0;i<outer.report.getSr_list().size();i++){
                    outer.courseNames.add(outer.report.getSr_list().get(i).getCr_name());
                    userScores[i] = outer.report.getSr_list().get(i).getUser_avg();
                    averageScores[i] = outer.report.getSr_list().get(i).getAll_avg();
                }
                
                outer.chart.setData(userScores,averageScores,100,outer.report.getSr_list().size()+1, outer.courseNames,"");
                outer.chartContainer.addView(outer.chart.buildView());
                
                
            } else {
                outer.emptyView.setVisibility(View.VISIBLE);
            }

        }else{
            Toast.makeText(outer.getActivity(), msg, Toast.LENGTH_SHORT).show();
            outer.emptyView.setVisibility(View.VISIBLE);
        }

    }

}
