/*
 * Binds WeaknessSurface items into item_weak_surface rows and recycles rows through a holder. Each
 * row shows a coloured status text and icon, the content and the creation time. getItem and
 * getItemId both return the position, not the item.
 */
package com.renlavan.ui.analyse;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renlavan.R;
import com.renlavan.buslogic.bean.WeaknessSurface;
import com.renlavan.buslogic.util.DateUtil;

import java.util.List;

/**
 * 弱点面列表的适配器
 */
public class WeaknessSurfaceAdapter extends BaseAdapter {
	private Context                      context;
    private List<WeaknessSurface>        surfaces;
    private LayoutInflater               inflater;
    
    
	public WeaknessSurfaceAdapter(Context context, 
                                  List<WeaknessSurface> surfaces) {
		
		this.context = context;
		this.surfaces = surfaces;
		// A null context leaves the inflater and the colour lookups without a source, so getView
		// needs a real context.
		if(context != null){
			inflater = LayoutInflater.from(context);
		}
	}

	@Override
	public int getCount() {
		return surfaces == null ? 0 : surfaces.size();
	}

	@Override
	public Object getItem(int position) {
		// Hands back the position boxed as an Integer, so callers must index the list themselves.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		SurfaceViewHolder viewHolder;
		
		// New rows are inflated and their child views cached in the tag; recycled rows reuse that
		// holder.
		if(convertView == null){
			viewHolder = new SurfaceViewHolder(this);
			convertView = inflater.inflate(R.layout.item_weak_surface, null);
			viewHolder.statusIcon = (ImageView) convertView.findViewById(R.id.imgStatus);
			viewHolder.contentText = (TextView) convertView.findViewById(R.id.txtContent);
			viewHolder.statusText = (TextView) convertView.findViewById(R.id.txtStatus);
			viewHolder.timeText = (TextView) convertView.findViewById(R.id.txtTime);
			
			convertView.setTag(viewHolder);
		}
		else {
			viewHolder = (SurfaceViewHolder) convertView.getTag();
		}
	
		WeaknessSurface ws = surfaces.get(position);
		// Only weak_status 0 is shown as unresolved in red; any other value, such as 1 or 2, is
		// shown as resolved in green.
		if(ws.getWeak_status() == 0)
		{
			viewHolder.statusText.setText("待解决");
			viewHolder.statusText.setTextColor(context.getResources().getColor(R.color.red));
			viewHolder.statusIcon.setImageResource(R.drawable.status_red);
		}
		else
		{
			viewHolder.statusText.setText("已解决");
			viewHolder.statusText.setTextColor(context.getResources().getColor(R.color.green));
			viewHolder.statusIcon.setImageResource(R.drawable.status_green);
		}
		
		viewHolder.contentText.setText(ws.getWeak_content());
		// MM-dd HH:mm shows the month, day and time but no year.
		viewHolder.timeText.setText(DateUtil.format("MM-dd HH:mm", ws.getCreate_time()));
		
		return convertView;
	}

}
