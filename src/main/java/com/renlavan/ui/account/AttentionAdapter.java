/*
 * Binds a list of AttentionInfo records to rows of the order_list_item layout. getView reuses rows
 * through a ViewHolder stored as each row's tag, loads the thumbnail through the shared image
 * loader, and shows the score to two decimals. The width passed to the constructor is applied to
 * two inner panels of every row. Each row's action panel gets a PositionClickListener built from
 * this adapter and the row index, and setItemClickCallback stores its callback in pageAdapter.
 */
package com.renlavan.ui.account;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renlavan.R;
import com.renlavan.buslogic.bean.AttentionInfo;
import com.renlavan.buslogic.util.AppGlobals;
import com.renlavan.buslogic.util.RenlavanApplication;

import java.math.BigDecimal;
import java.util.List;

public class AttentionAdapter extends BaseAdapter {
	ItemClickCallback pageAdapter = null;
	private Context context;
	private List<AttentionInfo> attentions;
	private LayoutInflater inflater;
	private int itemWidth;

	/**
	 * rightWidth becomes itemWidth. The inflater is created only for a non-null context, and
	 * getView needs it whenever a new row must be inflated.
	 */
	public AttentionAdapter(Context context, List<AttentionInfo> attentions,
			int rightWidth) {
		this.context = context;
		this.attentions = attentions;
		this.itemWidth = rightWidth;
		if (context != null) {
			inflater = LayoutInflater.from(context);
		}
	}

	public void setItemClickCallback(ItemClickCallback p) {
		this.pageAdapter = p;
	}

	@Override
	public int getCount() {
		return attentions == null ? 0 : attentions.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// Views are looked up only once per new row and then taken from the tag, which avoids
		// repeated findViewById calls as rows scroll.
		if (convertView == null) {
			viewHolder = new ViewHolder(this);
			convertView = inflater.inflate(R.layout.order_list_item, null);
			viewHolder.thumbView = (ImageView) convertView
					.findViewById(R.id.image_view1);
			viewHolder.orderNameView = (TextView) convertView
					.findViewById(R.id.sub_title);
			viewHolder.realNameView = (TextView) convertView
					.findViewById(R.id.teacher_title);
			viewHolder.statusView = (TextView) convertView
					.findViewById(R.id.center_des);
			viewHolder.contentLayout = (RelativeLayout) convertView
					.findViewById(R.id.content_side);
			viewHolder.leftLayout = (RelativeLayout) convertView
					.findViewById(R.id.center_side);
			viewHolder.actionLayout = (LinearLayout) convertView
					.findViewById(R.id.item_action);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		AttentionInfo orderInfo = attentions.get(position);
		RenlavanApplication.imageLoader.displayImage(
				AppGlobals.toFullImagePath(orderInfo.getAtt_url()),
				viewHolder.thumbView, RenlavanApplication.displayOptions);
		viewHolder.orderNameView.setText(orderInfo.getAtt_title());
		viewHolder.realNameView.setText(orderInfo.getAtt_tro());

		// The score is rounded half-up to two places and given the 分 suffix; for example, a score
		// of 3 becomes "3.00分".
		BigDecimal decimal = new BigDecimal(orderInfo.getAtt_score());
		viewHolder.statusView.setText((decimal.setScale(2, BigDecimal.ROUND_HALF_UP) + "") + "分");

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		viewHolder.contentLayout.setLayoutParams(params);
		// The center panel and the action panel both take the fixed itemWidth, while the content
		// panel fills the row.
		params = new LinearLayout.LayoutParams(itemWidth,
				LayoutParams.MATCH_PARENT);
		viewHolder.leftLayout.setLayoutParams(params);
		RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(
				itemWidth, LayoutParams.MATCH_PARENT);
		viewHolder.actionLayout.setLayoutParams(params2);

		viewHolder.actionLayout
				.setOnClickListener(new PositionClickListener(this, position));
		return convertView;
	}

}
