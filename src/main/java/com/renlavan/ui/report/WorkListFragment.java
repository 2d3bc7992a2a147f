/*
 * Shows the user's work reports as swipeable pages. Each resume looks up the pager and empty view,
 * shows a loading indicator, requests the work report for the current user and sets a page-change
 * listener. WorkListCallback then stores the result in works and attaches a WorkPagerAdapter,
 * which builds a WorkDetailFragment for each entry. The fields without private are shared with
 * that callback, the adapter and the listener.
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
import com.renlavan.buslogic.bean.WorkInfo;
import com.renlavan.buslogic.report.ReportApi;
import com.renlavan.buslogic.report.ReportService;
import com.renlavan.buslogic.util.LoadingUtil;
import com.renlavan.data.net.BaseApi;

import java.lang.reflect.Field;
import java.util.List;

public class WorkListFragment extends Fragment {

    ViewPager viewPager;
    LinearLayout emptyView;

    WorkPagerAdapter adapter;

    /**
     * Null until the first successful reply, and only the callback assigns it.
     */
    List<WorkInfo> works;
    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        this.rootView = inflater.inflate(R.layout.fragment_work_list, null);
        return this.rootView;

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the work list is requested again each time the fragment
        // resumes.
        loadWorkList();
    }

    private void loadWorkList() {
        viewPager = (ViewPager) rootView.findViewById(R.id.work_list_view_pager);
        emptyView = (LinearLayout) rootView
                .findViewById(R.id.no_data_lay);

        ReportService service = ReportApi.getInstance();

        LoadingUtil.show(getActivity());
        service.getWorkReport(BaseApi.getUserId(), new WorkListCallback(
                this));
        viewPager.setOnPageChangeListener(new WorkPageChangeListener(this));
        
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
            // The field is declared in the support Fragment class, and getDeclaredField does not
            // search superclasses, so the lookup is made on Fragment.class.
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
