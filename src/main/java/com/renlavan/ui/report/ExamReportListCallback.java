/*
 * Handles the reply to the exam report request made by ExamReportPagerFragment. It hides the
 * loading indicator and, on code 0 with a non-empty list, stores the list in the fragment's
 * reports field and attaches a new pager adapter. An empty list shows the empty view; a nonzero
 * code shows the empty view plus a toast with the message.
 */
package com.renlavan.ui.report;

import android.view.View;
import android.widget.Toast;

import com.renlavan.buslogic.bean.ExamReportInfo;
import com.renlavan.buslogic.callback.ResultCallback;
import com.renlavan.buslogic.util.LoadingUtil;

import java.util.List;

class ExamReportListCallback implements ResultCallback {
    final ExamReportPagerFragment outer;

    ExamReportListCallback(ExamReportPagerFragment fragment) {
        outer = fragment;
    }

    @Override
    public void onResult(int code, String msg, Object response) {

           
        LoadingUtil.dismiss();
        // A reply that arrives after the fragment is no longer added stops here, so the callback
        // never touches the views or the child fragment manager of a removed fragment.
        if (!outer.isAdded()) {
            return;
        }
        if (code == 0) {// 返回正确

            // Code 0 means success, and the response is then cast to a list of ExamReportInfo.
            outer.reports = (List<ExamReportInfo>) response;
            if (outer.reports.size() > 0) {
                outer.emptyView.setVisibility(View.GONE);
                // Pages are added through outer.getChildFragmentManager(), which the adapter
                // receives as its FragmentManager.
                outer.adapter = new ExamReportPagerAdapter(outer, outer.getChildFragmentManager());
                outer.viewPager.setAdapter(outer.adapter);
            } else {
                outer.emptyView.setVisibility(View.VISIBLE);
            }
        }else{
            
            outer.emptyView.setVisibility(View.VISIBLE);
            Toast.makeText(outer.getActivity(), msg, Toast.LENGTH_SHORT).show();
           
        }

    }

}
