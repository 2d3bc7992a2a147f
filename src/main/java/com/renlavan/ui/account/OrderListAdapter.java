/*
 * Fills swipeable order rows from a list of OrderInfo, reusing row views through OrderViewHolder.
 * Each row shows a thumbnail, order name, real name and a status label worked out from the order
 * status code. Taps on the action area reach OrderItemClickListener, which calls the listener set
 * through setItemClickListener.
 */
package com.renlavan.ui.account;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renlavan.R;
import com.renlavan.buslogic.bean.OrderInfo;
import com.renlavan.buslogic.util.AppGlobals;
import com.renlavan.buslogic.util.RenlavanApplication;

import java.util.List;

public class OrderListAdapter extends BaseAdapter {
	private Context context; 
	private LayoutInflater inflater; 
	private List<OrderInfo> orderList;  
	private int itemWidth;
	/**
	 * Stays null until setItemClickListener is called, and OrderItemClickListener checks for that
	 * before each call.
	 */
	OnOrderItemClickListener itemClickListener;
	
	public OrderListAdapter(Context context, List<OrderInfo> orderList, int wi) {
		itemClickListener = null;
		this.context = context;
		this.orderList = orderList;
		itemWidth = wi;
		// A null context leaves inflater null, so getView would then fail. A null orderList only
		// yields a count of 0.
		if (this.context != null) {
			inflater = LayoutInflater.from(context);
		}
	}
	
	public void setItemClickListener(OnOrderItemClickListener listener) {
		itemClickListener = listener;
	}

	@Override
	public int getCount() {
		return orderList == null ? 0 : orderList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the OrderInfo, so callers look orders up in their own list.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OrderViewHolder holder = null;
		// New rows look up their views once and keep them in the tag, while reused rows take the
		// cached holder back.
		if (convertView == null) {
			holder = new OrderViewHolder(this);
			convertView = inflater.inflate(R.layout.list_evaluate, null);
			holder.thumbView = (ImageView) convertView.findViewById(R.id.imageview);
			holder.orderNameView = (TextView) convertView.findViewById(R.id.name);
			holder.realNameView = (TextView) convertView.findViewById(R.id.realname);
			holder.statusView = (TextView) convertView.findViewById(R.id.status);
			holder.contentLayout = (RelativeLayout) convertView.findViewById(R.id.f_layout);
			holder.leftLayout = (RelativeLayout) convertView.findViewById(R.id.left_layout);
			holder.actionLayout = (LinearLayout) convertView.findViewById(R.id.action_layout);
			convertView.setTag(holder);
		} else {
			holder = (OrderViewHolder) convertView.getTag();
		}
		
		OrderInfo orderInfo = orderList.get(position);
		
		// Codes 0 to 3 map to pending payment, paid, payment failed and cancelled. Any other code
		// leaves whatever status text the reused row already showed.
		if (orderInfo.getOrder_status() == 0) {
			holder.statusView.setText("待支付");
		}else if(orderInfo.getOrder_status() == 1) {
			holder.statusView.setText("已支付");
		}else if(orderInfo.getOrder_status() == 2) {
			holder.statusView.setText("支付失败");
		}else if(orderInfo.getOrder_status() == 3) {
			holder.statusView.setText("取消订单");
		}
		
		RenlavanApplication.imageLoader.displayImage(AppGlobals.toFullImagePath(orderInfo.getOrder_url()),holder.thumbView,RenlavanApplication.displayOptions);
		holder.orderNameView.setText(orderInfo.getOrder_name());
		holder.realNameView.setText(orderInfo.getReal_name());
		// The content area fills the row's full width, while leftLayout and actionLayout are both
		// set to itemWidth. This gives the hidden side area a fixed width for swiping.
		LinearLayout.LayoutParams contentLp=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		holder.contentLayout.setLayoutParams(contentLp);
		LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams.MATCH_PARENT);
		holder.leftLayout.setLayoutParams(lp);
		RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams.MATCH_PARENT);
		holder.actionLayout.setLayoutParams(lp2);
		// A new listener is attached on every bind, so a reused row reports its current position
		// and not the position it had before.
		holder.actionLayout.setOnClickListener(new OrderItemClickListener(this, position));
		return convertView;
	}
}
