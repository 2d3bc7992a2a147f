/*
 * Binds each ChampionInfo of a shared list to a champion_listitem row. Each row shows an avatar
 * loaded through the application's image loader, the user name, the grade name joined to the
 * subject name, the creation time as yyyy-MM-dd HH:mm, and a rank number. The constructor keeps
 * the caller's list reference, so callers that add to that list only need to call
 * notifyDataSetChanged, as the load-more callbacks do. Rows are recycled through convertView, with
 * a ChampionItemHolder kept in the view tag.
 */
package com.renlavan.ui.champion;

import com.renlavan.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renlavan.buslogic.bean.ChampionInfo;
import com.renlavan.buslogic.util.CircleImageView;
import com.renlavan.buslogic.util.DateUtil;
import com.renlavan.buslogic.util.RenlavanApplication;

import java.util.List;

public class ChampionListAdapter extends BaseAdapter {

    private Context context;
    private List<ChampionInfo> items;
    private LayoutInflater inflater;

    public ChampionListAdapter(Context context,
                               List<ChampionInfo> items) {
        this.context = context;
        this.items = items;
        if (context != null) {
            inflater = LayoutInflater.from(context);
        }

    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        // Clicks are resolved by ChampionListFragment2 from its own list by position, so no item
        // object is exposed here.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position,
                        View convertView, ViewGroup parent) {
        ChampionItemHolder holder;
        // A fresh row is inflated and its views are looked up once; storing the holder as the tag
        // lets a recycled convertView skip findViewById.
        if (convertView == null) {
            holder = new ChampionItemHolder();
            convertView = inflater.inflate(
                    R.layout.champion_listitem, null);
            holder.rankText = (TextView) convertView
                    .findViewById(R.id.item_rank);
            holder.nameText = (TextView) convertView
                    .findViewById(R.id.item_name);
            holder.timeText = (TextView) convertView
                    .findViewById(R.id.item_donetime);
            holder.gradeText = (TextView) convertView
                    .findViewById(R.id.item_grade);
            holder.extraText = (TextView) convertView
                    .findViewById(R.id.item_pk);
            holder.avatar = (CircleImageView) convertView
                    .findViewById(R.id.item_avatar);
            convertView.setTag(holder);
        } else {
            holder = (ChampionItemHolder) convertView
                    .getTag();
        }
        ChampionInfo info = items.get(position);
        RenlavanApplication.imageLoader.displayImage(
                info.getHead_url(), holder.avatar,
                RenlavanApplication.displayOptions);
        holder.nameText.setText(info.getUser_name());
        holder.gradeText.setText(info.getGrade_name()
                + info.getSubject_name());
        holder.timeText.setText(DateUtil.format(
                "yyyy-MM-dd HH:mm",
                info.getCreate_time()));
        // The rank is the row's index in this list plus one, so position 0 shows "1". Header rows
        // that the ListView adds do not shift this position.
        holder.rankText.setText(""
                + (position + 1));

        return convertView;

    }

}
