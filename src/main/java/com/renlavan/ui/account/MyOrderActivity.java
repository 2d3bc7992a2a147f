/*
 * Lists the user's orders in a SwipeListView whose rows have a side action panel. initViews starts
 * MyOrderRefreshRunnable on a background thread, and refreshList builds an OrderListAdapter sized
 * by the list's right view width, with this activity as its action listener. A row tap opens
 * OrderDeActivity for a result with request code 50, and the returned status is written back into
 * orders. A row action runs OrderDeleteRunnable off the main thread for the chosen order.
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
import com.renlavan.buslogic.account.AccountApi;
import com.renlavan.buslogic.account.AccountService;
import com.renlavan.buslogic.bean.OrderInfo;
import com.renlavan.buslogic.classroom.ClassroomApi;
import com.renlavan.buslogic.classroom.PayService;
import com.renlavan.buslogic.util.ActivityNavigator;
import com.renlavan.buslogic.util.LoadingUtil;
import com.renlavan.buslogic.util.SwipeListView;
import com.renlavan.buslogic.util.XListViewListener;
import com.renlavan.data.net.BaseApi;
import com.renlavan.ui.user.BaseTitleActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单
 * 
 */
public class MyOrderActivity extends BaseTitleActivity implements
		OnClickListener, OnItemClickListener, XListViewListener,
		OnOrderItemClickListener {

	private ImageView backButton;
	private TextView titleView;
	SwipeListView listView;
	OrderListAdapter adapter;
	MyOrderActivity self;
	AccountApi orderApi;
	private LinearLayout emptyView;
	private int clickedPosition;
	int orderIdIndex;
	int orderId;
	PayService orderManager;
	/**
	 * Starts as an empty list, so the null check in refreshList matters only if the field is
	 * reassigned.
	 */
	List<OrderInfo> orders = new ArrayList<OrderInfo>();
	int pageNum = 1;
	int pageSize = 10;
	Runnable loadRunnable = new MyOrderRefreshRunnable(this);
	Handler handler = new MyOrderHandler(this);
	boolean isRefresh = false;
	Runnable orderDetailRunnable = new OrderDeleteRunnable(this);

	/**
	 * 初始化组件
	 */
	private void initViews() {
		self = this;
		backButton = (ImageView) findViewById(R.id.back_button);
		titleView = (TextView) findViewById(R.id.title_text);
		listView = (SwipeListView) findViewById(R.id.list);
		emptyView = (LinearLayout) findViewById(R.id.emptyView2);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		titleView.setText("我的订单");
		listView.setOnItemClickListener(this);
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
		listView.setRefreshTime(DateFormat.format("HH:mm",
				System.currentTimeMillis()) + "");

		// 启动子线程加载数据
		LoadingUtil.show(this);
		orderApi = AccountService.getInstance();
		new Thread(loadRunnable).start();

	}

	/**
	 * 刷新列表项
	 */
	final void refreshList() {
		// The adapter is recreated from the whole list and given the width the SwipeListView
		// reports. This activity is registered as its listener, through onItemClick2.
		if (orders != null && orders.size() > 0) {
			emptyView.setVisibility(View.GONE);
			adapter = new OrderListAdapter(self, orders,
					listView.getRightViewWidth());
			listView.setAdapter(adapter);
			adapter.setItemClickListener(this);
		} else {
			emptyView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onItemClick2(View view, int position) {
		// orderId, orderIdIndex and orderManager are all assigned before the thread starts, so
		// OrderDeleteRunnable sees them. The position is used as given, with no offset.
		orderId = orders.get(position).getOrderid();
		orderIdIndex = position;
		LoadingUtil.show(this);
		orderManager = ClassroomApi.getInstance();
		new Thread(orderDetailRunnable).start();
	}

	/*
	 * 下拉刷新
	 */
	@Override
	public void onRefresh() {
		isRefresh = true;
		LoadingUtil.show(this);
		new Thread(loadRunnable).start();
	}

	/**
	 * 上拉加载
	 */
	@Override
	public void onLoadMore() {
		// pageNum is advanced before the request, so the first load-more asks for page 2;
		// MyOrderLoadMoreCallback receives the result.
		pageNum += 1;
		orderApi.getOrderList(BaseApi.getUserId(), pageNum, pageSize,
				new MyOrderLoadMoreCallback(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (data != null) {
			// Matches request code 50 from onItemClick, writes the returned "type" into the status
			// of the order at "posi", then redraws the list.
			switch (requestCode) {
			case 50:
				int position = data.getExtras().getInt("posi");
				int type = data.getExtras().getInt("type");
				orders.get(position).setOrder_status(type);
				adapter.notifyDataSetChanged();
				break;
			}

		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_button:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pay);
		initViews();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Subtracts one so that list position 1 maps to orders element 0. The index is sent as
		// "posi" and comes back in onActivityResult.
		clickedPosition = position - 1;
		OrderInfo orderInfo = orders.get(clickedPosition);
		Bundle bundle = new Bundle();
		bundle.putInt("orderId", orderInfo.getOrderid());
		bundle.putInt("posi", clickedPosition);
		ActivityNavigator
				.startActivity(self, OrderDeActivity.class, bundle, 50);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
