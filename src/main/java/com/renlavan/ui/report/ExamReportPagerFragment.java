/*
 * Shows exam reports as swipeable pages. Each time the fragment resumes, it looks up its pager and
 * empty view, shows a loading indicator and asks the report service for the current user's exam
 * reports. ExamReportListCallback then stores the result in reports and attaches an
 * ExamReportPagerAdapter, which builds an ExamScoreFragment from each entry. The fields without
 * private are the ones that the callback and the adapter read or write.
 */
package com.renlavan.ui.report;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.renlavan.R;
import com.renlavan.buslogic.bean.ExamReportInfo;
import com.renlavan.buslogic.report.ReportApi;
import com.renlavan.buslogic.report.ReportService;
import com.renlavan.buslogic.util.LoadingUtil;
import com.renlavan.data.net.BaseApi;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class ExamReportPagerFragment extends Fragment {

    ViewPager viewPager;
    LinearLayout emptyView;

    ExamReportPagerAdapter adapter;

    /**
     * Starts empty rather than null, and the callback replaces it after a successful reply.
     */
    List<ExamReportInfo> reports = new ArrayList<ExamReportInfo>();
    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        // loadReports looks its views up inside rootView, so it depends on this method having run
        // first.
        rootView = inflater.inflate(R.layout.redos_view_pager, null);
        return rootView;

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so each return to this fragment fetches the reports again.
        loadReports();
    }

    private void loadReports() {
        viewPager = (ViewPager) rootView.findViewById(R.id.rdos_view_pager);

        emptyView = (LinearLayout) rootView
                .findViewById(R.id.no_data_lay);

        ReportService service = ReportApi.getInstance();
        LoadingUtil.show(getActivity());
        service.getExamReport(BaseApi.getUserId(),
                new ExamReportListCallback(this));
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
            // getDeclaredField sees only fields declared on the class it is called on, so the
            // lookup uses the support Fragment class and not this subclass.
            Field childFragmentManager = Fragment.class
                    .getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }

    }

}
