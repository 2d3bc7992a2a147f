/*
 * Lists MyHomeWork items as numbered lessons. Each row's title comes from its position, and a
 * status icon and title color come from its status. Rows are recycled through a WorkViewHolder
 * kept in the view tag.
 */
package com.renlavan.ui.homework;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renlavan.buslogic.bean.MyHomeWork;

import java.util.List;

public class WorkListAdapter extends BaseAdapter
{
  private Context context;
  private LayoutInflater inflater = null;
  private List<MyHomeWork> works;

  public WorkListAdapter(Context paramContext, List<MyHomeWork> paramList)
  {
    this.context = paramContext;
    this.works = paramList;
    if (paramContext != null)
      this.inflater = LayoutInflater.from(paramContext);
  }

  @Override
  public int getCount()
  {
    // There is no null check here, so the list passed to the constructor must not be null.
    return this.works.size();
  }

  @Override
  public Object getItem(int paramInt)
  {
    // Returns the boxed position, not the MyHomeWork item.
    return Integer.valueOf(paramInt);
  }

  @Override
  public long getItemId(int position)
  {
    return position;
  }

  @Override
  public View getView(int paramInt, View convertView, ViewGroup parent)
  {
    WorkViewHolder localWorkViewHolder;
    // New rows need the inflater, which exists only when the constructor received a non-null
    // context.
    if (convertView == null)
    {
      localWorkViewHolder = new WorkViewHolder(this);
      convertView = this.inflater.inflate(2130903235, null);
      localWorkViewHolder.titleView = (TextView)convertView.findViewById(2131230872);
      localWorkViewHolder.statusIcon = (ImageView)convertView.findViewById(2131231329);
      convertView.setTag(localWorkViewHolder);
    }
    else
    {
      localWorkViewHolder = (WorkViewHolder)convertView.getTag();
    }
    MyHomeWork localMyHomeWork = (MyHomeWork)this.works.get(paramInt);
    TextView localTextView = localWorkViewHolder.titleView;
    // The title depends only on the position: position 0 shows 1 and position 4 shows 5, between
    // two fixed characters.
    localTextView.setText("第" + (paramInt + 1) + "课");
    // Status 0 and 1 each set an icon and title color; any other status keeps the recycled row's
    // previous look.
    if (localMyHomeWork.getStatus() == 0)
    {
      localWorkViewHolder.statusIcon.setImageResource(2130837855);
      localWorkViewHolder.titleView.setTextColor(this.context.getResources().getColor(2131099650));
    }
    else if (localMyHomeWork.getStatus() == 1)
    {
      localWorkViewHolder.statusIcon.setImageResource(2130837856);
      localWorkViewHolder.titleView.setTextColor(this.context.getResources().getColor(2131099652));
    }
    return convertView;
  }
}
