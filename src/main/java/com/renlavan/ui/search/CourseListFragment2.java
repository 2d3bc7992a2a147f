/*
 * Builds a course list screen whose XListView is filled locally with fifteen generated TestOffLine
 * rows and shown through SearchResultAdapter2. Pull-to-refresh and pull-to-load are switched off,
 * so the list listener methods are registered but the list itself offers neither gesture.
 */
package com.renlavan.ui.search;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.renlavan.R;
import com.renlavan.buslogic.bean.TestOffLine;
import com.renlavan.buslogic.util.XListView;
import com.renlavan.buslogic.util.XListViewListener;

import java.util.ArrayList;
import java.util.List;

public class CourseListFragment2 extends android.support.v4.app.Fragment
        implements AdapterView.OnItemClickListener, XListViewListener {

    private XListView listView;
    private SearchResultAdapter2 adapter;
    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without a parent, so layout parameters from a container are not applied to the
        // root view.
        rootView = inflater.inflate(R.layout.fragment_course_list2, null);
        listView = (XListView) rootView.findViewById(R.id.list);
        listView.setOnItemClickListener(this);
        // Both pull gestures are disabled before the listener is attached, so onRefresh and
        // onLoadMore are not reached through pulling.
        listView.setPullRefreshEnable(false);
        listView.setPullLoadEnable(false);
        listView.resetFooter();
        listView.setXListViewListener(this);
        // Refresh label uses the 24-hour pattern, so a refresh at 14:05 shows "14:05".
        listView.setRefreshTime("" + DateFormat.format("HH:mm", System.currentTimeMillis()));
        //数据
        List<TestOffLine> items = new ArrayList<TestOffLine>();
        items.clear();
        // Produces names for indexes 0 to 14, for example "高0学术冲刺" for the first row, and every
        // row gets the same fixed end time.
        for (int i = 0; i < 15; i++) {
            TestOffLine item = new TestOffLine();
            item.setCourse_name("高" + i + "学术冲刺");
            item.setEnd_time(1317398400000L);
            items.add(item);
        }
        // The adapter keeps this list reference, so rows shown are exactly these fifteen items in
        // insertion order.
        adapter = new SearchResultAdapter2(getActivity(), items);
        listView.setAdapter(adapter);

        return rootView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

}
