/*
 * Binds a list of ChampionInfo entries to ranking rows in a ListView. getView inflates the row
 * layout only when no recycled view is given, keeps the row's child views in a ChampionViewHolder
 * stored as the view's tag, and on every call refills that holder from the entry at the position.
 * The rank comes from the position, the name falls back from real name to user name, and the
 * avatar is loaded through the application's shared image loader.
 */
package com.renlavan.ui.champion;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renlavan.R;
import com.renlavan.buslogic.bean.ChampionInfo;
import com.renlavan.buslogic.util.DateUtil;
import com.renlavan.buslogic.util.RenlavanApplication;
import com.renlavan.buslogic.util.XCRoundRectImageView;

import java.util.List;

public class ChampionAdapter extends BaseAdapter {

	private Context context;
	private List<ChampionInfo> items;
	private LayoutInflater inflater;

	public ChampionAdapter(Context context, List<ChampionInfo> items) {
		super();
		this.context = context;
		this.items = items;

		// inflater stays null when no context is given, and getView inflates with it, so callers
		// must pass a context.
		if (context != null) {
			inflater = LayoutInflater.from(context);
		}
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the ListView asks for no rows.
		return items == null ? 0 : items.size();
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
		ChampionViewHolder holder;

		// No recycled row means building a new holder and tagging the view with it; a recycled row
		// brings its holder in its tag, so the findViewById lookups run once per row view.
		if (convertView == null) {
			holder = new ChampionViewHolder(this);
			convertView = inflater.inflate(R.layout.item_listview_champion, null);
			holder.rankText = (TextView) convertView.findViewById(R.id.item_champion_rank);
			holder.nameText = (TextView) convertView.findViewById(R.id.item_champion_username);
			holder.timeText = (TextView) convertView.findViewById(R.id.item_champion_time);
			holder.gradeText = (TextView) convertView.findViewById(R.id.item_champion_grade);
			holder.challengeText = (TextView) convertView.findViewById(R.id.item_champion_challenge);
			holder.avatarImage = (XCRoundRectImageView) convertView.findViewById(R.id.cham_iv_myudhead);
		    holder.iconImage = (ImageView) convertView.findViewById(R.id.item_champion_icon);

			convertView.setTag(holder);
		} else {
			holder = (ChampionViewHolder) convertView.getTag();
		}

		ChampionInfo info = items.get(position);
		// The avatar request is handed to the shared loader with the shared display options; the
		// rank set next is position plus one, so position 0 shows 1.
		RenlavanApplication.imageLoader.displayImage(info.getHead_url(), holder.avatarImage, RenlavanApplication.displayOptions);
		//设置排名
		holder.rankText.setText(position + 1 + "");
		//设置姓名
		if (info.getReal_name() != null && !info.getReal_name().equals("")) {
			// A null or empty real name falls back to the user name, so a real name of "" shows
			// user_name.
			holder.nameText.setText(info.getReal_name());
		} else {
			holder.nameText.setText(info.getUser_name());
		}
		//设置年级科目
		holder.gradeText.setText(info.getGrade_name() + info.getSubject_name());
		//设置建立时间
		holder.timeText.setText(DateUtil.format("yyyy-MM-dd HH:mm", info.getCreate_time()));
		//设置连胜次数
		holder.challengeText.setText("连胜次数:" + info.getChallenge() + "次");
		return convertView;

	}
	
}
