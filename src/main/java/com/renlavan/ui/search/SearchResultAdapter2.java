/*
 * Shows TestOffLine items as list rows with name, 1-based index and end date, recycling row views
 * through ResultViewHolder2 tags.
 */
package com.renlavan.ui.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renlavan.R;
import com.renlavan.buslogic.bean.TestOffLine;
import com.renlavan.buslogic.util.DateUtil;

import java.util.List;

public class SearchResultAdapter2 extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;
    private List<TestOffLine> items;

    public SearchResultAdapter2(Context context, List<TestOffLine> items) {
        this.context = context;
        this.items = items;
        // With a null context no inflater is created, and getView needs one to inflate a new row.
        if (context != null)
            inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The list reference passed in is kept, so the count follows that list as it changes.
        return items.size();
    }

    @Override
    public Object getItem(int arg0) {
        // Returns the position itself as an Integer, not the TestOffLine at that position.
        return arg0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ResultViewHolder2 vHolder;
        // A fresh row is inflated and its views looked up once; a recycled row gets its holder
        // back from the tag.
        if (convertView == null) {
            vHolder = new ResultViewHolder2(this);
            convertView = inflater.inflate(R.layout.search_result_item3, null);
            vHolder.nameView = (TextView) convertView
                    .findViewById(R.id.test_name);
            vHolder.indexView = (TextView) convertView
                    .findViewById(R.id.test_index);
            vHolder.dateView = (TextView) convertView
                    .findViewById(R.id.test_time);
            vHolder.detailView = (TextView) convertView
                    .findViewById(R.id.test_detail);
            convertView.setTag(vHolder);
        } else {
            vHolder = (ResultViewHolder2) convertView.getTag();
        }
        TestOffLine item = items.get(position);
        // 设置名字、索引、日期
        vHolder.nameView.setText(item.getCourse_name());
        // Numbered from 1, so position 0 shows "1".
        vHolder.indexView.setText(position + 1 + "");
        // The end time is formatted as year.month.day, for example "2020.01.31".
        vHolder.dateView.setText(DateUtil.format("yyyy.MM.dd", item.getEnd_time()));

        return convertView;
    }

}
