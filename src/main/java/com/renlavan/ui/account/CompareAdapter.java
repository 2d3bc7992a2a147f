/*
 * Fills comparison and evaluation rows from a list of CompareInfo, reusing row views through
 * CompareViewHolder. Each row shows a thumbnail, room name and real name. It shows either an
 * evaluate button or a fixed "already evaluated" status, depending on type. Tapping the evaluate
 * button goes through CompareItemClickListener, which reads context from this adapter.
 */
package com.renlavan.ui.account;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renlavan.R;
import com.renlavan.buslogic.bean.CompareInfo;
import com.renlavan.buslogic.util.AppGlobals;
import com.renlavan.buslogic.util.RenlavanApplication;

import java.util.List;

public class CompareAdapter extends BaseAdapter {
	Context context;
	private List<CompareInfo> compareList;
	private LayoutInflater inflater; 
	
	public CompareAdapter(Context context, List<CompareInfo> newsList) {
		this.context = context;
		this.compareList = newsList;
		// A null context leaves inflater null, so getView would fail for that adapter; a null
		// list, by contrast, is allowed and counts as zero rows.
		if (this.context != null) {
			inflater = LayoutInflater.from(context);
		}
	}

	@Override
	public int getCount() {
		return compareList == null ? 0 : compareList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the CompareInfo, so callers must look rows up in their
		// own list.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CompareViewHolder holder = null;
		// Only newly inflated rows look up their views. Reused rows take the holder stored in the
		// tag, so every visible field is set again below for each bind.
		if (convertView == null) {
			holder = new CompareViewHolder(this);
			convertView = inflater.inflate(R.layout.list_evaluate, null);
			holder.thumbView = (ImageView) convertView.findViewById(R.id.imageview);
			holder.statusView = (TextView) convertView.findViewById(R.id.status);
			holder.roomNameView = (TextView) convertView.findViewById(R.id.name);
			holder.realNameView = (TextView) convertView.findViewById(R.id.realname);
			holder.evaluateLayout = (LinearLayout) convertView.findViewById(R.id.evaluate_layout);
			convertView.setTag(holder);
		} else {
			holder = (CompareViewHolder) convertView.getTag();
		}
		
		CompareInfo compareInfo = compareList.get(position);
		// Type 0 means not yet evaluated and shows the evaluate button. Any other type hides it
		// and shows the "already evaluated" status text.
		if (compareInfo.getType() == 0) {
			holder.evaluateLayout.setVisibility(View.VISIBLE);
			holder.statusView.setVisibility(View.GONE);
		}else {
			holder.evaluateLayout.setVisibility(View.GONE);
			holder.statusView.setVisibility(View.VISIBLE);
			holder.statusView.setText("已评价");
		}
		
		RenlavanApplication.imageLoader.displayImage(AppGlobals.toFullImagePath(compareInfo.getThumb_url()),holder.thumbView,RenlavanApplication.displayOptions);
		holder.roomNameView.setText(compareInfo.getRoom_name());
		System.out.println("--in" + compareInfo.getReal_name());
		holder.realNameView.setText(compareInfo.getReal_name());
		// A new listener is attached on every bind, so a reused row always carries the CompareInfo
		// and position of the row it shows now.
		holder.evaluateLayout.setOnClickListener(new CompareItemClickListener(this, compareInfo, position));
		return convertView;
	}
}
