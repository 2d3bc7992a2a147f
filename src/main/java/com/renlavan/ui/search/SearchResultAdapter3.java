/*
 * Shows course search results in a list view, one row per element, with the teacher's picture,
 * name, years of teaching, star rating, score text and price per lesson. Row child views are
 * cached in a SearchResultHolder kept as the row's tag, so recycled rows skip the lookups. Every
 * field is set on each call, so a recycled row shows only the current item.
 */
package com.renlavan.ui.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.renlavan.R;
import com.renlavan.buslogic.bean.SearchInfoDe;
import com.renlavan.buslogic.util.RenlavanApplication;

import java.util.List;

public class SearchResultAdapter3 extends BaseAdapter {
	private LayoutInflater inflater;
	private List<SearchInfoDe> items;
	private Context context;


	public SearchResultAdapter3(Context context, List<SearchInfoDe> data) {
		this.context = context;
		this.items = data;
		if (context != null) {

			inflater = LayoutInflater.from(context);
		}
	}


	@Override
	public int getCount() {
		// A null list counts as empty, so the list view shows no rows.
		return items == null ? 0 : items.size();
	}


	@Override
	public Object getItem(int position) {
		// Returns the boxed position, not the course at that position.
		return position;
	}


	@Override
	public long getItemId(int position) {
		return position;
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SearchResultHolder holder;
		// First use of a row: inflate the item layout and look up its six child views once.
		if (convertView == null) {
			holder = new SearchResultHolder(this);
			convertView = inflater.inflate(R.layout.search_result_list_item2,
					null);
			holder.avatar = (ImageView) convertView
					.findViewById(R.id.circleImageViews);
			holder.rating = (RatingBar) convertView
					.findViewById(R.id.course_rating_bar);
			holder.ageText = (TextView) convertView
					.findViewById(R.id.teacher_age_text);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.search_result_list_item_teacher_name);
			holder.scoreText = (TextView) convertView
					.findViewById(R.id.rating_tv);
			holder.priceText = (TextView) convertView
					.findViewById(R.id.price_tv);
			convertView.setTag(holder);
		} else {
			holder = (SearchResultHolder) convertView.getTag();
		}
		SearchInfoDe item = items.get(position);
		// The image address is passed to the loader as stored, without the path conversion used
		// for comment avatars.
		RenlavanApplication.imageLoader
				.displayImage(item.getImg_url(), holder.avatar,
						RenlavanApplication.displayOptions);
		holder.nameText.setText(item.getTeacher_name());
		// Values are joined with fixed suffixes. For example, a school age of 5 shows 5年教龄, a star
		// count of 4 sets the bar to 4 and shows 4分, and a price of 100 shows ¥100/课时.
		holder.ageText.setText(item.getSchool_age() + "年教龄");
		holder.rating.setRating(item.getStar_num());
		holder.scoreText.setText(item.getStar_num() + "分");
		holder.priceText.setText("¥" + item.getRoom_price() + "/课时");
		return convertView;
	}
}
