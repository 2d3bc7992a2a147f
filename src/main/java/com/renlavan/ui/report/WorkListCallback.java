/*
 * Handles the work report reply for WorkListFragment. It hides the loading indicator and, on code
 * 0 with a non-empty list, stores the list in works and attaches a new WorkPagerAdapter to the
 * pager. An empty list shows the empty view; a nonzero code shows the empty view plus a toast.
 */
package com.renlavan.ui.report;

import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.Toast;

import com.renlavan.buslogic.bean.WorkInfo;
import com.renlavan.buslogic.callback.ResultCallback;
import com.renlavan.buslogic.util.LoadingUtil;

import java.util.List;

class WorkListCallback implements ResultCallback {
    final WorkListFragment outer;

    WorkListCallback(WorkListFragment fragment) {
        outer = fragment;
    }

    @Override
    public void onResult(int code, String msg, Object response) {         
        LoadingUtil.dismiss();
        // Stops once the fragment is no longer added, so a late reply does not touch its views or
        // ask a detached fragment for its child fragment manager.
        if (!outer.isAdded()) {
            return;
        }
        if (code == 0) {// 返回正确

            outer.works = (List<WorkInfo>) response;
            if (outer.works.size() > 0) {
                outer.emptyView.setVisibility(View.GONE);
                // Pages are added through outer.getChildFragmentManager(), which the adapter
                // receives as its FragmentManager.
                FragmentManager fm = outer.getChildFragmentManager();
                outer.adapter = new WorkPagerAdapter(outer, fm);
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
