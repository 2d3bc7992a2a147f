/*
 * Draws one exam report page. newInstance packs the page index and an ExamReportInfo into the
 * argument bundle, and onCreateView reads them back. It turns each entry of the report's cr_list
 * into a score and an MM-dd date label, hands both lists to a LineGraphicView, and shows cr_name
 * as the title.
 */
package com.renlavan.ui.report;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renlavan.R;
import com.renlavan.buslogic.bean.ExamReportInfo;
import com.renlavan.buslogic.util.DateUtil;
import com.renlavan.buslogic.util.LineGraphicView;

import java.util.ArrayList;

public class ExamScoreFragment extends Fragment {

    private View rootView;
    private Bundle arguments;
    private int position;
    private ExamReportInfo info;
    private TextView titleText;
    private LineGraphicView chartView;

    private String[] labels = new String[] { "7-11", "7-12", "7-13", "7-14", "7-15","7-16", "7-17" };
    private double[] scores = new double[] { 15.1, 23.2 ,10.3, 36.4, 45.5, 40.6, 12.7 };
    private ArrayList<Double> scoreList = new ArrayList<Double>();
    private ArrayList<String> dateList = new ArrayList<String>();
    


    /**
     * Data passed through setArguments is saved with the fragment's state, so it is still there
     * when the system recreates the fragment.
     */
    public static ExamScoreFragment newInstance(int index,
            ExamReportInfo examInfo) {
        ExamScoreFragment fragment = new ExamScoreFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("info", examInfo);
        bundle.putInt("position", index);
        fragment.setArguments(bundle);
        return fragment;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_dos_score, null);

        arguments = getArguments();
        position = arguments.getInt("position");
        info = (ExamReportInfo) arguments.getSerializable("info");
        
        

        titleText = (TextView) rootView.findViewById(R.id.title_text);
        chartView = (LineGraphicView)rootView.findViewById(R.id.fs_chart);
        
        // The lists are fields, so they are cleared first; otherwise a second onCreateView would
        // append to the previous scores and dates.
        scoreList.clear();
        dateList.clear();
        
        for(int i=0;i<info.getCr_list().size();i++){
            // Each test_score is widened to double for the chart. The date loop walks the same
            // indices, so label i always belongs to score i.
            scoreList.add((double) info.getCr_list().get(i).getTest_score());
        }
        
        for(int i=0;i<info.getCr_list().size();i++){
            dateList.add(DateUtil.format("MM-dd", info.getCr_list().get(i).getTest_time()));
        }
        
        chartView.setData(scoreList, dateList, 100, 20, 0);        
        titleText.setText(info.getCr_name());
        titleText.setText(info.getCr_name());
        return rootView;

    }

}
