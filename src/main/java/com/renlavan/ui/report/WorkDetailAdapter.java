/*
 * Binds a list of WorkDetail items to ListView rows, one row per item, using a view holder. A row
 * is inflated only when the ListView offers no view to reuse. Its three child views are looked up
 * once and kept in a WorkDetailViewHolder stored as the row's tag. Every later call only rewrites
 * the period name, the star rating and the score text.
 */
package com.renlavan.ui.report;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.renlavan.R;
import com.renlavan.buslogic.bean.WorkDetail;

import java.util.List;

public class WorkDetailAdapter extends BaseAdapter {

    private Context context;// 运行上下文
    private List<WorkDetail> items;// 信息集合
    private LayoutInflater inflater;// 视图容器

    public WorkDetailAdapter(Context context,
            List<WorkDetail> items) {

        this.context = context;
        this.items = items;
        // The inflater is created only for a non-null context, and getView uses it to inflate each
        // new row.
        if (context != null) {
            inflater = LayoutInflater.from(context);
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the WorkDetail at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // 自定义视图
        WorkDetailViewHolder holder = null;
        if (convertView == null) {
            holder = new WorkDetailViewHolder(this);

            // 获取list_item布局文件的视图
            convertView = inflater.inflate(R.layout.work_detail_list_item, null);

            // 获取控件对象
            holder.periodName = (TextView) convertView
                    .findViewById(R.id.wdli_period_name);
            holder.ratingBar = (RatingBar) convertView
                    .findViewById(R.id.wdli_rb);
            holder.scoreText = (TextView)convertView
                    .findViewById(R.id.wdli_score_text);
            

            // 设置控件集到convertView
            convertView.setTag(holder);
        } else {
            // A recycled row already carries its holder as its tag, so no findViewById lookups are
            // repeated.
            holder = (WorkDetailViewHolder) convertView.getTag();
        }

        WorkDetail item = items.get(position);
        // 设置内容

        holder.periodName.setText(item.getPeriod_name());
        holder.ratingBar.setRating(item.getStar_num());
        // The same star count drives both the rating bar and the score text, with 分 appended to
        // the text.
        holder.scoreText.setText(item.getStar_num()+"分");
        
        
        return convertView;

    }

}
