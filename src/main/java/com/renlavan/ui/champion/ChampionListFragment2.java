/*
 * Shows a champion ranking in a pull-to-refresh XListView, with the first three entries drawn in a
 * podium header and the rest shown as rows. A reload starts ChampionRefreshTask on a new thread,
 * which requests page 1 with the current grade and subject filters. ChampionRefreshCallback stores
 * the result in championList and posts message 0, and ChampionHeaderHandler then calls
 * updateHeader to fill the podium and set a new adapter. Load more requests the next page, and
 * ChampionLoadMoreCallback2 appends it to the same list. The helper classes read and write the
 * page counter, the filters, the refreshing flag and the shared requestParam directly.
 */
package com.renlavan.ui.champion;

import com.renlavan.R;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renlavan.buslogic.bean.ChamParam;
import com.renlavan.buslogic.bean.ChampionInfo;
import com.renlavan.buslogic.champion.Champion;
import com.renlavan.buslogic.champion.ChampionApi;
import com.renlavan.buslogic.util.ActivityNavigator;
import com.renlavan.buslogic.util.CircleImageView;
import com.renlavan.buslogic.util.DateUtil;
import com.renlavan.buslogic.util.HtmlBean;
import com.renlavan.buslogic.util.LoadingUtil;
import com.renlavan.buslogic.util.RenlavanApplication;
import com.renlavan.buslogic.util.XListView;
import com.renlavan.buslogic.util.XListViewListener;
import com.renlavan.data.net.BaseApi;
import com.renlavan.ui.analyse.AnalyseHtmlActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class ChampionListFragment2 extends Fragment implements
        AdapterView.OnItemClickListener, XListViewListener {

    private View rootView;
    /**
     * Null until initListView assigns it, so loadTask and onLoadMore depend on initListView having
     * run first.
     */
    ChampionApi dataService = null;
    XListView listView;
    ChampionListAdapter adapter;
    /**
     * One parameter object reused by every request; each refresh or load more overwrites all five
     * fields before sending it.
     */
    ChamParam requestParam = new ChamParam();
    /**
     * ChampionRefreshCallback replaces this list and ChampionLoadMoreCallback2 appends to it.
     * After updateHeader it holds only the entries below the podium, which is what the adapter and
     * onItemClick index into.
     */
    List<ChampionInfo> championList = new ArrayList<ChampionInfo>();

    /**
     * The same Runnable is handed to a new Thread on each reload. It reads the page size and
     * filters from this fragment when it runs, so the filters must be set before the thread
     * starts.
     */
    Runnable loadTask = new ChampionRefreshTask(
            this);

    private LinearLayout secondLayout;
    private LinearLayout firstLayout;
    private LinearLayout thirdLayout;
    private CircleImageView secondAvatar;
    private CircleImageView firstAvatar;
    private CircleImageView thirdAvatar;
    private TextView secondName;
    private TextView secondInfo;
    private TextView firstName;
    private TextView firstTime;
    private TextView secondTime;
    private TextView thirdTime;
    private TextView firstInfo;
    private TextView thirdName;
    private TextView thirdInfo;
    private LinearLayout topHeaderLayout;

    /**
     * True until the header view has been inflated and added to the list; it is cleared once, so
     * later reloads reuse the same header views.
     */
    private boolean headerPending = true;

    /**
     * Target of message 0 from ChampionRefreshCallback; it carries the refresh result over to
     * updateHeader.
     */
    Handler handler = new ChampionHeaderHandler(
            this);
    /**
     * Set by pull refresh and by re-showing the fragment, so ChampionRefreshCallback stamps a new
     * refresh time and then clears the flag. A reload from onActivityResult leaves the flag
     * unchanged.
     */
    boolean refreshing = false;
    /**
     * One-based page of the last request. The refresh task resets it to 1, onLoadMore increments
     * it, and the load-more callback decrements it again on failure.
     */
    int page = 1;
    int pageSize = 10;

    /**
     * -1 is sent as the unfiltered default. onActivityResult sets both filters from the result
     * intent, and pull refresh or re-showing the fragment resets them.
     */
    int gradeId = -1;
    int subjectId = -1;

    private void initListView() {
        listView = (XListView) rootView
                .findViewById(R.id.championListView);
        listView.setOnItemClickListener(this);
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(true);
        listView.setXListViewListener(this);
        // The initial refresh label is the current time in hh:mm, which is a 12-hour clock without
        // AM/PM.
        listView.setRefreshTime(""
                + DateFormat.format("hh:mm",
                System.currentTimeMillis()));
        dataService = Champion.getInstance();
        // ChampionRefreshCallback dismisses this loading indicator when the response arrives.
        LoadingUtil.show(getActivity());
        new Thread(loadTask).start();
    }

    /**
     * Runs through the handler after each page-1 load. On the first non-empty result it inflates
     * the podium header. It then copies up to three leading entries into the podium slots, removes
     * them from championList and sets a fresh adapter over what remains.
     */
    final void updateHeader() {
        // With an empty list no header is built (an existing one is hidden), but a new adapter is
        // still set below.
        if (championList.size() > 0 || !headerPending) {

            if (headerPending) {
                View headerView = LayoutInflater.from(
                        getActivity()).inflate(
                        R.layout.champion_list_header, null);
                firstLayout = (LinearLayout) headerView
                        .findViewById(R.id.cl_sc_first_layout);
                topHeaderLayout = (LinearLayout) headerView
                        .findViewById(R.id.top_layout);
                secondLayout = (LinearLayout) headerView
                        .findViewById(R.id.cl_sc_second_layout);
                thirdLayout = (LinearLayout) headerView
                        .findViewById(R.id.cl_sc_third_layout);
                firstAvatar = (CircleImageView) headerView
                        .findViewById(R.id.icon_first);
                secondAvatar = (CircleImageView) headerView
                        .findViewById(R.id.icon_second);
                thirdAvatar = (CircleImageView) headerView
                        .findViewById(R.id.icon_third);
                secondName = (TextView) headerView
                        .findViewById(R.id.name_second);
                secondInfo = (TextView) headerView
                        .findViewById(R.id.info_second);
                firstName = (TextView) headerView
                        .findViewById(R.id.name_first);
                firstInfo = (TextView) headerView
                        .findViewById(R.id.info_first);
                thirdName = (TextView) headerView
                        .findViewById(R.id.name_third);
                thirdInfo = (TextView) headerView
                        .findViewById(R.id.info_third);
                firstTime = (TextView) headerView
                        .findViewById(R.id.done_time_first);
                secondTime = (TextView) headerView
                        .findViewById(R.id.done_time_second);
                thirdTime = (TextView) headerView
                        .findViewById(R.id.done_time_third);

                // The header is added before the setAdapter call at the end of this method,
                // because ListView before API 19 accepts header views only if they are added
                // before an adapter is set.
                listView.addHeaderView(headerView);
                headerPending = false;
            }
            // Example: a 10-entry page fills all three slots, then removeTopThree leaves 7 entries
            // for the rows, which the adapter ranks from 1.
            if (championList.size() >= 3) {
                topHeaderLayout.setVisibility(View.VISIBLE);
                secondLayout.setVisibility(View.VISIBLE);
                thirdLayout.setVisibility(View.VISIBLE);
                ChampionInfo first = championList.get(0);
                if (first != null) {
                    RenlavanApplication.imageLoader.displayImage(
                            first.getHead_url(), firstAvatar,
                            RenlavanApplication.displayOptions);
                }
                firstName.setText(first.getUser_name());
                firstInfo.setText(first.getGrade_name()
                        + first.getSubject_name());
                firstTime.setText(DateUtil.format(
                        "yyyy-MM-dd HH:mm",
                        first.getCreate_time()));

                ChampionInfo second = championList.get(1);
                if (second != null) {
                    RenlavanApplication.imageLoader.displayImage(
                            second.getHead_url(),
                            secondAvatar,
                            RenlavanApplication.displayOptions);
                }
                secondName.setText(second.getUser_name());
                secondInfo.setText(second.getGrade_name()
                        + second.getSubject_name());
                secondTime.setText(DateUtil.format(
                        "yyyy-MM-dd HH:mm",
                        second.getCreate_time()));

                ChampionInfo third = championList.get(2);
                if (third != null) {
                    RenlavanApplication.imageLoader.displayImage(
                            third.getHead_url(),
                            thirdAvatar,
                            RenlavanApplication.displayOptions);
                }
                thirdName.setText(third.getUser_name());
                thirdInfo.setText(third.getGrade_name()
                        + third.getSubject_name());
                thirdTime.setText(DateUtil.format(
                        "yyyy-MM-dd HH:mm",
                        third.getCreate_time()));

                removeTopThree(championList);
            } else if (championList.size() == 2) {
                topHeaderLayout.setVisibility(View.VISIBLE);
                secondLayout.setVisibility(View.VISIBLE);
                ChampionInfo first = championList.get(0);
                if (first != null) {
                    RenlavanApplication.imageLoader.displayImage(
                            first.getHead_url(), firstAvatar,
                            RenlavanApplication.displayOptions);
                }
                firstName.setText(first.getUser_name());
                firstInfo.setText(first.getGrade_name()
                        + first.getSubject_name());
                firstTime.setText(DateUtil.format(
                        "yyyy-MM-dd HH:mm",
                        first.getCreate_time()));

                ChampionInfo second = championList.get(1);
                if (second != null) {
                    RenlavanApplication.imageLoader.displayImage(
                            second.getHead_url(),
                            secondAvatar,
                            RenlavanApplication.displayOptions);
                }
                secondName.setText(second.getUser_name());
                secondInfo.setText(second.getGrade_name()
                        + second.getSubject_name());
                secondTime.setText(DateUtil.format(
                        "yyyy-MM-dd HH:mm",
                        second.getCreate_time()));
                thirdLayout.setVisibility(View.INVISIBLE);
                // Removing the list from itself empties it in place, so the adapter below receives
                // the same list object, now empty.
                championList.removeAll(championList);
            } else if (championList.size() == 1) {
                topHeaderLayout.setVisibility(View.VISIBLE);
                ChampionInfo first = championList.get(0);
                RenlavanApplication.imageLoader.displayImage(
                        first.getHead_url(), firstAvatar,
                        RenlavanApplication.displayOptions);
                firstName.setText(first.getUser_name());
                firstInfo.setText(first.getGrade_name()
                        + first.getSubject_name());
                firstTime.setText(DateUtil.format(
                        "yyyy-MM-dd HH:mm",
                        first.getCreate_time()));
                secondLayout.setVisibility(View.INVISIBLE);
                thirdLayout.setVisibility(View.INVISIBLE);
                championList.removeAll(championList);
            } else {
                // Reached only when the header already exists and the new result is empty; GONE
                // hides the whole podium and frees its space.
                topHeaderLayout.setVisibility(View.GONE);
            }

        }
        // A fresh adapter wraps the current championList object. ChampionLoadMoreCallback2 appends
        // to owner.championList and notifies owner.adapter, and these stay the same pair until the
        // next refresh.
        adapter = new ChampionListAdapter(getActivity(),
                championList);
        listView.setAdapter(adapter);
    }

    /**
     * Removes index 0 three times, and the list shifts after each removal; the caller checks for
     * at least three entries first.
     */
    private void removeTopThree(List<ChampionInfo> championList) {
        int count = 3;
        while (count > 0) {
            championList.remove(0);
            count--;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup group, Bundle savedInstanceState) {
        rootView = inflater.inflate(
                R.layout.champion_list_fragment2, null);
        // initListView starts the first load, so data is requested as soon as the view is created.
        initListView();
        return rootView;
    }

    /**
     * ChampionTabsFragment forwards results here when this tab is selected. A non-null intent
     * supplies new grade and subject filters (a missing extra gives -1) and reloads from page 1.
     */
    @Override
    public void onActivityResult(int requestCode,
                                 int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode,
                intent);

        if (intent != null) {

            gradeId = intent.getIntExtra("gradeId", -1);
            subjectId = intent.getIntExtra("subjectId",
                    -1);
            LoadingUtil.show(getActivity());
            new Thread(loadTask).start();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Becoming visible again clears both filters and reloads page 1. It also marks the load as
        // a refresh, so the refresh time is updated.
        if (!hidden) {
            gradeId = -1;
            subjectId = -1;
            refreshing = true;
            LoadingUtil.show(getActivity());
            new Thread(loadTask).start();

        }
    }

    @Override
    public void onRefresh() {
        gradeId = -1;
        subjectId = -1;
        refreshing = true;
        LoadingUtil.show(getActivity());
        new Thread(loadTask).start();
    }

    @Override
    public void onLoadMore() {
        // Page is incremented before the request and is rolled back when the request fails.
        page++;
        // Uses the same request type 2 as ChampionRefreshTask. The request is made directly here,
        // not through a new Thread as a refresh is.
        requestParam.setType(2);
        requestParam.setPage(page);
        requestParam.setPageSize(pageSize);
        requestParam.setGradeId(gradeId);
        requestParam.setSubjectId(subjectId);
        dataService.listChampionsByType(
                requestParam,
                new ChampionLoadMoreCallback2(
                        this));
    }

    @Override
    public void onItemClick(AdapterView<?> parent,
                            View view, int position, long id) {
        // Clicks are ignored while the list is empty, which includes podium clicks after a result
        // of three or fewer entries.
        if (championList.size() > 0) {
            // the first two list rows are header views
            if (position - 2 >= 0) {
                // Example: position 2 maps to championList.get(0), the first row under the podium;
                // positions 0 and 1 fall in the headers and are skipped.
                ChampionInfo info = championList
                        .get(position - 2);
                // An entry whose user id equals BaseApi.getUserId() is refused with a toast
                // instead of opening the analysis screen.
                if (info.getUser_id() == BaseApi
                        .getUserId()) {
                    Toast.makeText(getActivity(),
                            "自己不能pk自己,请重新选择",
                            Toast.LENGTH_SHORT).show();
                } else {
                    // The analysis screen receives an HtmlBean under the key "param". It names the
                    // entry's subject and carries its wp_id and user id as the target, with both
                    // type fields fixed at 2.
                    Bundle params = new Bundle();
                    HtmlBean bean = new HtmlBean();
                    bean.setPaper_name(info
                            .getSubject_name() + "测试");
                    bean.setWkid(info.getWp_id());
                    bean.setDestId(info.getUser_id());
                    bean.setPwtype(2);
                    bean.setPatype(2);
                    params.putSerializable("param", bean);

                    ActivityNavigator.startActivity(getActivity(),
                            AnalyseHtmlActivity.class, params);
                }
            }
        }

    }

    /**
     * A missing field or refused access is rethrown from onDetach as an unchecked
     * RuntimeException.
     */
    @Override
    public void onDetach() {
        super.onDetach();

        // clears the Fragment's private field "mChildFragmentManager" by reflection
        try {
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
