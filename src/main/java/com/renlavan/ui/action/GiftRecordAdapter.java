/*
 * Binds gift records to list rows. Each row is inflated once from gift_list_item, and its four
 * TextViews are cached in a GiftViewHolder kept as the view's tag. Recycled rows only get their
 * texts rebound from the record at their position.
 */
package com.renlavan.ui.action;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renlavan.R;
import com.renlavan.buslogic.bean.GiftRecord;
import com.renlavan.buslogic.util.DateUtil;

import java.util.List;

public class GiftRecordAdapter extends BaseAdapter {

	private Context context;
	private List<GiftRecord> records;

	public GiftRecordAdapter(Context context, List<GiftRecord> records) {
		super();
		this.context = context;
		this.records = records;
	}

	public int getCount() {
		// A null list reports zero rows.
		return records == null ? 0 : records.size();
	}

	public Object getItem(int position) {
		return records.get(position);
	}

	public long getItemId(int position) {
		// Row ids are positions, so the same id can point to a different record after the list
		// changes.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		GiftViewHolder holder;

		if (convertView == null) {

			holder = new GiftViewHolder(this);
			
			if (context != null)
				convertView = LayoutInflater.from(context).inflate(
						R.layout.gift_list_item, null);

			holder.money = (TextView) convertView.findViewById(R.id.giftcoin);
			holder.describe = (TextView) convertView
					.findViewById(R.id.gift_describe);
			holder.time = (TextView) convertView.findViewById(R.id.time);
			holder.prizeName = (TextView) convertView
					.findViewById(R.id.prize_name);

			// Keeping the holder in the tag lets reused rows skip every findViewById lookup.
			convertView.setTag(holder);
		} else {
			holder = (GiftViewHolder) convertView.getTag();
		}

		GiftRecord bean = records.get(position);

		// Appending an empty string turns the numeric amount into text, because setText with a
		// bare int would be read as a resource id.
		holder.money.setText(bean.getMoney() + "");
		holder.describe.setText("说明：" + bean.getGift_describe());
		holder.prizeName.setText(bean.getPrize_name());
		holder.time.setText(DateUtil.format("yyyy-MM-dd HH:mm:ss",
				bean.getCreate_time()));

		return convertView;

	}
}
