/*
 * Binds each PromoteInfo to a list row showing the teacher's avatar, real name and a line built
 * from "课程", the period number, " : " and the period name. Rows are reused through a
 * PromoteViewHolder kept in the view's tag, and each row's study image carries its position as a
 * tag plus the shared click listener, so CourseFragment.onClick can find the item.
 */
package com.renlavan.ui.course;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renlavan.R;
import com.renlavan.buslogic.bean.PromoteInfo;
import com.renlavan.buslogic.util.CircleImageView;
import com.renlavan.buslogic.util.RenlavanApplication;

import java.util.List;

public class PromoteAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<PromoteInfo> promotes;
    private OnClickListener clickListener;

    public PromoteAdapter(Context context, List<PromoteInfo> promotes, OnClickListener clickListener){
        this.context = context;
        this.promotes = promotes;
        this.clickListener = clickListener;
        // With a null context no inflater is created, and getView would then fail when inflating a
        // new row.
        if (context != null) {
            inflater = LayoutInflater.from(context);
        }

    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return promotes == null ? 0: promotes.size();
    }

    @Override
    public Object getItem(int arg0) {
        // Returns the position itself, not the PromoteInfo; callers read the list directly.
        return arg0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PromoteViewHolder viewHolder;
        View mView;
        if (convertView == null) {
            viewHolder = new PromoteViewHolder(this);
            convertView = inflater.inflate(R.layout.item_course_promote, null);
            viewHolder.periodText = (TextView) convertView.findViewById(R.id.period_text);
            viewHolder.nameText = (TextView) convertView.findViewById(R.id.name_text);
            viewHolder.actionImage = (ImageView) convertView.findViewById(R.id.study_image);
            viewHolder.headImage = (CircleImageView) convertView.findViewById(R.id.head_image);
            convertView.setTag(viewHolder);
            mView = convertView;
        } else {
            mView = convertView;
            viewHolder = (PromoteViewHolder) mView.getTag();
        }
        PromoteInfo promoteInfo = promotes.get(position);
        // Set on every bind, recycled rows included, so the tag always matches the row now shown.
        viewHolder.actionImage.setTag(position);
        viewHolder.actionImage.setOnClickListener(this.clickListener);
        RenlavanApplication.imageLoader.displayImage(promoteInfo.getHead_url(), viewHolder.headImage, RenlavanApplication.displayOptions);
        viewHolder.nameText.setText(promoteInfo.getReal_name());
        // E.g. period number 3 and name "X" produce "课程3 : X".
        viewHolder.periodText.setText("课程" + promoteInfo.getPeriod_num() + " : " + promoteInfo.getPeriod_name());

        return mView;
    }

}
