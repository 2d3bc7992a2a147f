/*
 * Appends one page of teacher results to TeacherListFragment. It first dismisses loading and stops
 * the load-more spinner. On code 0 it adds the list to items and, when items is null or the page
 * is short, shows the footer with a fixed text and disables pull-load, then notifies the adapter.
 * A failure toasts the message and steps pageIndex back by one.
 */
package com.renlavan.ui.search;

import android.widget.Toast;

import com.renlavan.buslogic.callback.ResultCallback;
import com.renlavan.buslogic.util.LoadingUtil;

import java.util.List;

class SearchResultCallback implements ResultCallback {

    final TeacherListFragment fragment;

    SearchResultCallback(TeacherListFragment teacherlistfragment) {
        this.fragment = teacherlistfragment;
    }

    @Override
    public void onResult(int i, String s, Object obj) {
        LoadingUtil.dismiss();
        fragment.listView.stopLoadMore();
        if (i == 0) {
            List list = (List) obj;
            if (fragment.items != null) {
                fragment.items.addAll(list);
                // With pageSize 10, a reply of 7 rows ends paging, while a reply of exactly 10
                // leaves pull-load enabled.
                if (list.size() < fragment.pageSize) {
                    fragment.listView.showFooter();
                    fragment.listView.setfootText("\u6CA1\u6709\u66F4\u591A\u4E86");
                    fragment.listView.setPullLoadEnable(false);
                }
            } else {
                fragment.listView.showFooter();
                fragment.listView.setfootText("\u6CA1\u6709\u66F4\u591A\u4E86");
                fragment.listView.setPullLoadEnable(false);
            }
            fragment.adapter.notifyDataSetChanged();
        } else {
            Toast.makeText(fragment.getActivity(), s, Toast.LENGTH_SHORT).show();
            fragment.pageIndex--;
        }
    }
}
