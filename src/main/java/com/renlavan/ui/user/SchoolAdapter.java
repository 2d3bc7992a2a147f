/*
 * Shows a list of SchoolInfo names, one item_schoollist row per school, reusing rows through a
 * SchoolViewHolder kept in each view's tag.
 */
package com.renlavan.ui.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renlavan.R;
import com.renlavan.buslogic.bean.SchoolInfo;

import java.util.List;

public class SchoolAdapter extends BaseAdapter {

	private List<SchoolInfo> schools = null;
	private Context context;

	public SchoolAdapter(Context context, List<SchoolInfo> schools) {
		this.context = context;
		this.schools = schools;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list shows no rows instead of failing before data
		// arrives.
		return schools == null ? 0 : schools.size();
	}

	@Override
	public Object getItem(int arg0) {
		// Returns the position itself rather than the SchoolInfo at it.
		return arg0;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int index, View convertView, ViewGroup parent) {
		SchoolViewHolder myHolder = null;
		if (convertView == null) {
			myHolder = new SchoolViewHolder(this);
			// Inflation needs a non-null context, since convertView is used right after.
			if (context != null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.item_schoollist, null);
			}
			myHolder.nameView = (TextView) convertView.findViewById(R.id.school_name);
			convertView.setTag(myHolder);
		} else {
			myHolder = (SchoolViewHolder) convertView.getTag();
		}

		// The name is rebound on every call, so a recycled row shows the school at this index and
		// not its previous one.
		SchoolInfo schoolInfo = schools.get(index);
		myHolder.nameView.setText(schoolInfo.getSchool_name());
		return convertView;
	}

}
