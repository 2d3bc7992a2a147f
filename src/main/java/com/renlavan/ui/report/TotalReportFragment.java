/*
 * Shows the user's overall report as a bar chart with an analysis text. On each resume it looks up
 * its views, hides the legend and header, shows a loading indicator and requests the total report
 * for the current user. TotalReportCallback then writes report, chart and courseNames and fills
 * the views. The fields without private are the ones that callback reads or writes.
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
import com.renlavan.buslogic.bean.TotalReportInfo;
import com.renlavan.buslogic.report.ReportApi;
import com.renlavan.buslogic.report.ReportService;
import com.renlavan.buslogic.util.BarChartView;
import com.renlavan.buslogic.util.LoadingUtil;
import com.renlavan.data.net.BaseApi;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class TotalReportFragment extends Fragment {

    TotalReportInfo report;
    LinearLayout chartContainer;
    TextView analysisView;
    BarChartView chart;
    /**
     * Reused across requests; the callback clears it before adding a new set of labels.
     */
    List<String> courseNames = new ArrayList<String>();
    LinearLayout emptyView;
    LinearLayout legendLayout;
    LinearLayout headerLayout;

    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        // loadTotalReport finds every view inside rootView, so it needs this method to have run
        // before onResume.
        rootView = inflater.inflate(R.layout.fragment_total_score, null);
        return rootView;

    }

    @Override
    public void onResume() {
        super.onResume();
        loadTotalReport();
    }

    private void loadTotalReport() {
        chartContainer = (LinearLayout) rootView
                .findViewById(R.id.total_report_chart_container);
        analysisView = (TextView) rootView
                .findViewById(R.id.analysisView);
        emptyView = (LinearLayout) rootView
                .findViewById(R.id.no_data_lay);
        legendLayout = (LinearLayout)rootView
                .findViewById(R.id.ttr_legend_lay);
        headerLayout = (LinearLayout)rootView
                .findViewById(R.id.ttr_header_lay);
        
        // Hidden before each request so that the legend and header stay hidden while loading, and
        // stay hidden if the reply has no courses. Only a non-empty reply makes them visible
        // again.
        legendLayout.setVisibility(View.GONE);
        headerLayout.setVisibility(View.GONE);
        
        ReportService service = ReportApi.getInstance();
        LoadingUtil.show(getActivity());
        service.getTotalReport(BaseApi.getUserId(), new TotalReportCallback(
                this));

    }

    /**
     * Clears the Fragment field "mChildFragmentManager" by reflection after the superclass call.
     * If that field is not found or cannot be set, a RuntimeException is thrown.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        // Clear the child fragment manager after detaching
        try {
            // getDeclaredField sees only fields declared on the class it is called on, which is
            // why Fragment.class is used and not getClass().
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }

    }

}
