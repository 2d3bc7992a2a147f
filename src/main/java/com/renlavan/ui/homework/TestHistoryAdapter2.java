/*
 * Binds a list of TestHistory to item_work2 rows. Each row keeps a ViewHolder in its tag, so
 * recycled rows skip the findViewById lookups. The adapter keeps the list it is given, so items
 * appended to it show up after notifyDataSetChanged.
 */
package com.renlavan.ui.homework;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renlavan.R;
import com.renlavan.buslogic.bean.TestHistory;
import com.renlavan.buslogic.util.DateUtil;

import java.util.List;

public class TestHistoryAdapter2 extends BaseAdapter {
	private List<TestHistory> histories;
	private Context context;
	private LayoutInflater inflater;
	private OnClickListener clickListener;
	public TestHistoryAdapter2(Context context,List<TestHistory> histories,OnClickListener clickListener){
		this.context = context;
		this.histories = histories;
		this.clickListener = clickListener;
		// The inflater is created only when the context is non-null, and getView needs it to
		// create new rows.
		if(this.context != null){
			inflater = LayoutInflater.from(context);
		}
	}
	@Override
	public int getCount() {
		// A null list gives zero rows.
		return histories == null ? 0 : histories.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself as an Integer, not the TestHistory; callers such as
		// HomeworkFragment2.onItemClick read the list directly.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// A new row is inflated and its holder filled only when there is no view to recycle;
		// otherwise the holder is read back from the tag.
		if(convertView == null){
			viewHolder = new ViewHolder(this);
			convertView = inflater.inflate(R.layout.item_work2, null);
			viewHolder.nameText=(TextView)convertView.findViewById(R.id.worklist_textView_name2);
			viewHolder.classNameText=(TextView)convertView.findViewById(R.id.worklist_textView_classname);
			viewHolder.bgImage=(ImageView)convertView.findViewById(R.id.worklist_imageView_bg2);
			viewHolder.tagImage=(ImageView)convertView.findViewById(R.id.worklist_imageView_tag);
			viewHolder.timeText=(TextView)convertView.findViewById(R.id.worklist_textView_time);
			viewHolder.accountText=(TextView)convertView.findViewById(R.id.worklist_textView_account2);
			viewHolder.summaryText=(TextView)convertView.findViewById(R.id.worklist_textView_summary);
			viewHolder.scoreText=(TextView)convertView.findViewById(R.id.worklist_textView_score);
			viewHolder.typeImage=(ImageView)convertView.findViewById(R.id.worklist_imageView_Type);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder)convertView.getTag();
		}
		TestHistory testHistory = histories.get(position);
		viewHolder.classNameText.setText(testHistory
				.getClass_name());
		viewHolder.timeText.setText(DateUtil.format("yyyy-MM-dd HH:mm", testHistory.getCreate_time()));
		// The title is followed by the duration in brackets; for example, "Unit 1" with duration
		// 30 becomes "Unit 1(30分钟)".
		viewHolder.scoreText.setText(testHistory.getSe_title()+"("+testHistory.getDuration()+"分钟)");
		viewHolder.summaryText.setText(testHistory.getSe_content());
		viewHolder.typeImage.setVisibility(View.VISIBLE);
		// The background is set on every bind because recycled rows keep their last image: status
		// 0 uses test_img and any other status uses bg2_work.
		if(testHistory.getSe_status() == 0) {
			viewHolder.bgImage.setImageResource(R.drawable.test_img);
		}else {
			viewHolder.bgImage.setImageResource(R.drawable.bg2_work);
		}
		return convertView;
	}
}
