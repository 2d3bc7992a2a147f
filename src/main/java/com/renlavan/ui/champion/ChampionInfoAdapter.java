/*
 * Binds a list of ChampionInfo to grid cells. Each cell shows the head image, the user name, the
 * grade name joined to the subject name, and the creation time formatted as year.month.day. Cells
 * are recycled through a ChampionInfoHolder kept in each view's tag.
 */
package com.renlavan.ui.champion;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renlavan.R;
import com.renlavan.buslogic.bean.ChampionInfo;
import com.renlavan.buslogic.util.DateUtil;
import com.renlavan.buslogic.util.RenlavanApplication;
import com.renlavan.buslogic.util.XCRoundRectImageView;

import java.util.List;

public class ChampionInfoAdapter extends BaseAdapter {

	private List<ChampionInfo> championInfos; // 数据列表
	private Context context; // 上下文对象
	private LayoutInflater inflater;

	public ChampionInfoAdapter(Context context,
			List<ChampionInfo> championInfos) {
		this.context = context;
		this.championInfos = championInfos;
		// A null context leaves inflater null, and getView would then fail on the first new cell.
		if (context != null) {
			inflater = LayoutInflater.from(context);
		}
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the grid shows no cells.
		return championInfos == null ? 0 : championInfos.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the ChampionInfo.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ChampionInfoHolder holder = null;
		// New cells are inflated and their child views looked up once; recycled cells read the
		// cached holder from their tag.
		if (convertView == null) {
			holder = new ChampionInfoHolder(this);
			convertView = inflater.inflate(R.layout.item_gridview_champion,
					null);

			holder.titleView = (TextView) convertView
					.findViewById(R.id.tv_item_title);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.tv_item_username);
			holder.dateView = (TextView) convertView
					.findViewById(R.id.tv_item_date);

			holder.headImage = (XCRoundRectImageView) convertView
					.findViewById(R.id.iv_item_head);

			convertView.setTag(holder);

		} else {
			holder = (ChampionInfoHolder) convertView.getTag();
		}
		ChampionInfo championInfo = championInfos.get(position);
		RenlavanApplication.imageLoader.displayImage(championInfo.getHead_url(),
				holder.headImage, RenlavanApplication.displayOptions);

		holder.dateView.setText(DateUtil.format("yyyy.MM.dd",
				championInfo.getCreate_time()));
		holder.nameView.setText(championInfo.getUser_name());
		// Grade and subject are concatenated with no separator between them.
		holder.titleView.setText(championInfo.getGrade_name()
				+ championInfo.getSubject_name());

		return convertView;
	}
}
