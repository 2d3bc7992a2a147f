/*
 * Lists a teacher's resume entries. Each row shows start and end times formatted as yyyy.MM
 * through DateUtil, the school name and the achievement text. Row views are cached in a
 * TeaResumeViewHolder stored as the recycled view's tag.
 */
package com.renlavan.ui.course;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renlavan.R;
import com.renlavan.buslogic.bean.TeaResumeInfo;
import com.renlavan.buslogic.util.DateUtil;

import java.util.List;

public class TeaResumeAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private List<TeaResumeInfo> resumes;

	public TeaResumeAdapter(Context context, List<TeaResumeInfo> resumes) {
		this.context = context;
		this.resumes = resumes;
		if (context != null) {
			inflater = LayoutInflater.from(context);
		}
	}

	@Override
	public int getCount() {
		// Expects a non-null list; TeacherInfoFragment creates this adapter only when the
		// teacher's list is non-empty.
		return resumes.size();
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
		TeaResumeViewHolder holder = null;
		if (convertView == null) {
			holder = new TeaResumeViewHolder(this);
			convertView = inflater.inflate(R.layout.ca_teacher_resume_item, null);
			holder.startView = (TextView) convertView.findViewById(R.id.work_start);
			holder.endView=(TextView) convertView.findViewById(R.id.work_end);
			holder.schoolView = (TextView) convertView.findViewById(R.id.work_school);
			holder.achievementView = (TextView) convertView.findViewById(R.id.work_achievement);
			convertView.setTag(holder);
		} else {
			holder = (TeaResumeViewHolder) convertView.getTag();
		}
		TeaResumeInfo info= resumes.get(position);
		// Both dates use the same yyyy.MM pattern, so only year and month are shown.
		holder.startView.setText(DateUtil.format("yyyy.MM", info.getStart_time()));
		holder.endView.setText(DateUtil.format("yyyy.MM", info.getEnd_time()));
		// A null or empty school name is shown as the placeholder "暂无" instead of a blank field.
		holder.schoolView.setText(info.getSchool_name()!=null&&!info.getSchool_name().equals("")?info.getSchool_name():"暂无");
		holder.achievementView.setText(info.getAchievement());
		return convertView;
	}
}
