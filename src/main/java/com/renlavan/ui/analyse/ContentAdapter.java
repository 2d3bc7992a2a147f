/*
 * Binds a list of ContentList items into item_plan rows and reuses rows through a
 * ContentViewHolder kept in each row's tag. Each row shows a type label, a completion badge, the
 * content name and a date range. The list reference is held, not copied, so callers that change
 * that list must call notifyDataSetChanged.
 */
package com.renlavan.ui.analyse;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renlavan.R;
import com.renlavan.buslogic.bean.ContentList;
import com.renlavan.buslogic.util.DateUtil;

import java.util.List;

public class ContentAdapter extends BaseAdapter {
	private Context                      context;
    private List<ContentList>               contents; // 内容列表
    private LayoutInflater               inflater;
    private View.OnClickListener         clickListener;
    
    
	public ContentAdapter(Context context, View.OnClickListener clickListener, List<ContentList> contents) {
		
		this.context = context;
		this.clickListener = clickListener;
		this.contents = contents;
		// With a null context the inflater stays unset, so getView needs an adapter built with a
		// real context.
		if(context != null){
			inflater = LayoutInflater.from(context);
		}
	}

	@Override
	public int getCount() {
		return contents == null ? 0 : contents.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns null for every position and an id of 0, so a caller that needs the row's data
		// must read the list itself.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ContentViewHolder viewHolder;
		
		// Only a new row is inflated and has its child views cached in the holder; a recycled row
		// skips findViewById.
		if(convertView == null){
			viewHolder = new ContentViewHolder(this);
			convertView = inflater.inflate(R.layout.item_plan, null);
		    viewHolder.statusLayout = (LinearLayout) convertView.findViewById(R.id.layoutStatus);
			viewHolder.container = (LinearLayout) convertView.findViewById(R.id.mainViewToSlide); //内容布局
			viewHolder.statusText = (TextView) convertView.findViewById(2131231490);
			viewHolder.typeText = (TextView) convertView.findViewById(R.id.txtType);
			viewHolder.subtitleText = (TextView) convertView.findViewById(R.id.txtSubtitle);
			viewHolder.nameText = (TextView) convertView.findViewById(R.id.txtContent);
			viewHolder.timeText = (TextView) convertView.findViewById(R.id.txtTime);
			
			convertView.setTag(viewHolder);
		}
		else {
			viewHolder = (ContentViewHolder) convertView.getTag();
		}
	
		ContentList  cl= contents.get(position);
		
		// Any con_type other than 1, including 0 or an unknown value, is labelled as a test.
		if(cl.getCon_type() == 1){ // 1为课件
			viewHolder.typeText.setText("课件");
		}else{ // 其余为测试
			viewHolder.typeText.setText("测试");
		}

		// Only so_status 0 gets the red not-done badge; every other value counts as done and is
		// shown in green.
		if(cl.getSo_status() == 0){ // 计划状态未完成
			viewHolder.statusLayout.setBackground(context.getResources().getDrawable(R.drawable.bt_red));
			viewHolder.statusText.setText("未完成");
		}
		else{
			viewHolder.statusLayout.setBackground(context.getResources().getDrawable(R.drawable.bt_green));
			viewHolder.statusText.setText("已完成");
		}
		
		viewHolder.nameText.setText(cl.getCon_name());
		// Both ends use MM-dd, so the year is dropped from the range.
		viewHolder.timeText.setText("执行时间: " +
				DateUtil.format("MM-dd", cl.getStart_time()) +
				" ~ " +
				DateUtil.format("MM-dd", cl.getEnd_time()) );
		
		
		
		return convertView;
	}

}
