/*
 * Lists the user's evaluations in a pull-to-refresh XListView. onResume runs initViews, which
 * starts MyEvaluateRefreshTask on a background thread behind a loading indicator. When
 * EvaluateHandler receives message 0, it calls refreshList, which rebuilds the CompareAdapter from
 * evaluateList. Further pages come from EvaluateService.listEvaluations using pageNum and
 * pageSize. Tapping an already-evaluated item opens EvaluateActivity in display mode.
 */
package com.renlavan.ui.account;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateFormat;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renlavan.R;
import com.renlavan.buslogic.bean.CompareInfo;
import com.renlavan.buslogic.evaluate.EvaluateApi;
import com.renlavan.buslogic.evaluate.EvaluateService;
import com.renlavan.buslogic.util.ActivityNavigator;
import com.renlavan.buslogic.util.LoadingUtil;
import com.renlavan.buslogic.util.XListView;
import com.renlavan.buslogic.util.XListViewListener;
import com.renlavan.data.net.BaseApi;
import com.renlavan.ui.user.BaseTitleActivity;

import java.util.List;

/**
 * 我的评价
 *
 */
public class MyEvaluateActivity extends BaseTitleActivity implements
		OnClickListener, OnItemClickListener, XListViewListener {

	private ImageView backButton;
	private TextView titleView;
	XListView listView;
	EvaluateService evaluateApi;
	MyEvaluateActivity self;
	CompareAdapter adapter;
	private LinearLayout emptyView;
	List<CompareInfo> evaluateList;
	/**
	 * Page counter that starts at 1. onLoadMore advances it before each request, so the first
	 * extra request asks for page 2.
	 */
	int pageNum = 1;
	int pageSize = 10;
	Runnable loadRunnable = new MyEvaluateRefreshTask(this);
	Handler handler = new EvaluateHandler(this);
	boolean isRefresh = false;

	/**
	 * 初始化组件
	 */
	private void initViews() {
		self = this;
		backButton = (ImageView) findViewById(R.id.back_button);
		titleView = (TextView) findViewById(R.id.title_text);
		listView = (XListView) findViewById(R.id.list);
		emptyView = (LinearLayout) findViewById(R.id.emptyView);
		backButton.setOnClickListener(this);
		backButton.setVisibility(View.VISIBLE);
		titleView.setText("我的评价");

		listView.setOnItemClickListener(this);
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);
		listView.resetFooter();
		listView.setXListViewListener(this);
		listView.setRefreshTime(DateFormat.format("HH:mm",
				System.currentTimeMillis()) + "");
		LoadingUtil.show(this);
		evaluateApi = EvaluateApi.getInstance();
		new Thread(loadRunnable).start();
	}

	/**
	 * 刷新列表项
	 */
	final void refreshList() {
		// Each call builds a new adapter from the whole list. A null or empty list shows emptyView
		// instead and leaves any previous adapter in place.
		if (evaluateList != null && evaluateList.size() > 0) {
			emptyView.setVisibility(View.GONE);
			adapter = new CompareAdapter(self, evaluateList);
			listView.setAdapter(adapter);
		} else {
			emptyView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onRefresh() {
		// Sets isRefresh and reruns the same background task as the initial load; pageNum is not
		// changed here.
		isRefresh = true;
		LoadingUtil.show(this);
		new Thread(loadRunnable).start();
	}

	/**
	 * 加载数据列表
	 */
	@Override
	public void onLoadMore() {
		pageNum += 1;
		evaluateApi.listEvaluations(BaseApi.getUserId(), pageNum, pageSize,
				new EvaluateLoadCallback(this));
	}

	/**
	 * 处理返回结果
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (data != null) {
			// Result code 100 with a position sets that item's type to 1 and redraws the list, so
			// the item then passes the type != 0 check in onItemClick.
			switch (resultCode) {
			case 100:
				int position = data.getExtras().getInt("position");
				System.out.println("position" + position);
				evaluateList.get(position).setType(1);
				adapter.notifyDataSetChanged();
				break;
			}

		}
	}

	/**
	 * 单击
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_button:
			finish();
			break;
		}
	}

	/**
	 * oncreate,viewcreated
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Views are set up in onResume rather than here, so every return to this screen starts a
		// fresh load.
		setContentView(R.layout.activity_my_evaluate);
	}

	/**
	 * 点选事件
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View arg1, int position, long id) {
		// List positions run one ahead of evaluateList, so position 1 maps to element 0. Only
		// items whose type is not 0 open the detail screen, in read-only type 2 mode.
		CompareInfo existCompareInfo = evaluateList.get(position - 1);
		if (existCompareInfo.getType() != 0) {
			Bundle judgeBundle = new Bundle();
			judgeBundle.putInt("type", 2);
			judgeBundle.putSerializable("info", existCompareInfo);
			ActivityNavigator.startActivity(self, EvaluateActivity.class, judgeBundle);
		}
	}

	/**
	 * onresume,responded
	 */
	@Override
	protected void onResume() {
		super.onResume();
		initViews();
	}

}
