/*
 * List adapter that turns SearchInfoDe search results into course rows. getView inflates
 * list_item_find_course2 only for rows that are not recycled, keeps the child views in a
 * ResultViewHolder tag, and fills the avatar, names, teaching years, star rating, score and a
 * two-style price label. It shows the purchased icon when the row's cr_id matches a Mycourse
 * loaded through CourseDao, and the online badge when is_online is 1.
 */
package com.renlavan.ui.search;

import com.renlavan.R;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.renlavan.buslogic.bean.Mycourse;
import com.renlavan.buslogic.bean.SearchInfoDe;
import com.renlavan.buslogic.util.AppGlobals;
import com.renlavan.buslogic.util.RenlavanApplication;
import com.renlavan.data.db.CourseDao;
import com.renlavan.data.db.DatabaseManager;
import com.renlavan.data.db.TableId;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class SearchResultAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	/**
	 * Source of the courses already held locally; it is queried on every getView call.
	 */
	private CourseDao purchaseDao;
	private Context context;

	private List<SearchInfoDe> items;

	/**
	 * The inflater and the DAO are set only when the context is not null, and getView uses both.
	 */
	public SearchResultAdapter(Context context, List<SearchInfoDe> items) {
		this.context = context;
		this.items = items;
		if (context != null) {
			inflater = LayoutInflater.from(context);
			purchaseDao = (CourseDao) DatabaseManager.getDao(CourseDao.class,
					TableId.ID_GROUP_SHUJ);
		}
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list shows no rows.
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
		ResultViewHolder holder;
		// The first use of a row inflates it and stores the holder in its tag; recycled rows reuse
		// that holder and skip findViewById.
		if (convertView == null) {
			holder = new ResultViewHolder(this);
			convertView = inflater.inflate(R.layout.list_item_find_course2, null);
			holder.avatarView = (ImageView) convertView
					.findViewById(R.id.avatarImage);
			holder.purchasedIcon = (ImageView) convertView
					.findViewById(R.id.anchorImage);
			holder.teacherName = (TextView) convertView.findViewById(R.id.nameText);
			holder.ageText = (TextView) convertView.findViewById(R.id.teachTimeText);
			holder.ratingBar = (RatingBar) convertView.findViewById(R.id.ratingBar);
			holder.scoreText = (TextView) convertView.findViewById(R.id.scoreText);
			holder.priceText = (TextView) convertView.findViewById(R.id.anchorTitle);
			holder.courseName = (TextView) convertView.findViewById(R.id.courseText);
			holder.onlineBadge = (TextView) convertView
					.findViewById(R.id.onlineHintText);
			convertView.setTag(holder);
		} else {
			holder = (ResultViewHolder) convertView.getTag();
		}
		SearchInfoDe item = (SearchInfoDe) this.items.get(position);
		RenlavanApplication.imageLoader.displayImage(
				AppGlobals.toFullImagePath(item.getImg_url()),
				holder.avatarView, RenlavanApplication.displayOptions);
		holder.courseName.setText(((SearchInfoDe) this.items.get(position))
				.getCr_name());
		holder.teacherName.setText(((SearchInfoDe) this.items.get(position))
				.getTeacher_name());
		holder.ageText.setText(((SearchInfoDe) this.items.get(position))
				.getSchool_age() + "年教龄");
		holder.ratingBar.setRating(((SearchInfoDe) this.items.get(position))
				.getStar_num());
		holder.scoreText.setText(AppGlobals
				.roundToTwoDecimals(((SearchInfoDe) this.items.get(position))
						.getStar_num())
				+ "分");

		// Formats the price to two decimals. 30.0f gives "30.0", whose tail from the dot is ".0"
		// of length 2, so "0" is appended to give "30.00". 3.14159f has a tail of length 6, so
		// BigDecimal rounds it with mode 4, which BigDecimal defines as half-up, to 3.14.
		float f = ((SearchInfoDe) this.items.get(position)).getRoom_price();
		String str1 = String.valueOf(f);
		String str3;
		if (new StringBuffer(str1).substring(str1.indexOf("."), str1.length())
				.length() > 2)
			str3 = String.valueOf(new BigDecimal(f).setScale(2, 4)
					.floatValue());
		else
			str3 = f + "0";

		// For "¥30.00/课时" (9 chars, dot at index 3), style1 covers "¥30" over indices 0 to 3,
		// style2 covers ".00" over 3 to 6, and the last three characters keep the default style.
		String str2 = "¥" + str3 + "/课时";
		SpannableString spannablestring = new SpannableString(str2);

		spannablestring.setSpan(new TextAppearanceSpan(context,
				R.style.price_text_style1), 0, str2.indexOf("."),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannablestring.setSpan(new TextAppearanceSpan(context,
				R.style.price_text_style2), str2.indexOf("."),
				str2.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		holder.priceText.setText(spannablestring, TextView.BufferType.SPANNABLE);


		// 添加课程图标
		List<Mycourse> crlist = new ArrayList<Mycourse>();
		// Loads the whole purchased-course table into crlist for each row that is drawn.
		purchaseDao.loadAll(crlist);
		if (crlist.size() > 0) {
			// On the first matching cr_id the icon is shown and the loop stops; each non-matching
			// entry before it sets the icon to GONE.
			for (Mycourse mycourse : crlist) {
				if (mycourse.getCr_id() == ((SearchInfoDe) this.items
						.get(position)).getCr_id()) {
					holder.purchasedIcon.setVisibility(View.VISIBLE);
					break;
				}
				holder.purchasedIcon.setVisibility(View.GONE);
			}
		}

		// 添加是否开放图标
		if (((SearchInfoDe) this.items.get(position)).getIs_online() == 1) {
			holder.onlineBadge.setVisibility(View.VISIBLE);
		} else {
			holder.onlineBadge.setVisibility(View.GONE);
		}

		return convertView;
	}
}
