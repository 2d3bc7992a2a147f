/*
 * Binds TestHistory records to rows showing the class name, the time limit and a status icon, and
 * reuses row views through a TestHistoryViewHolder kept in the view tag. se_status 0 shows a fixed
 * untimed label with one icon and color set; status 1 shows the formatted duration with another.
 */
package com.renlavan.ui.homework;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renlavan.buslogic.bean.TestHistory;
import com.renlavan.buslogic.util.DateUtil;

import java.util.List;

public class TestHistoryAdapter extends BaseAdapter
{
  private Context context;
  private List<TestHistory> histories;
  /**
   * Stays null when the context is null, and getView then cannot inflate rows.
   */
  private LayoutInflater inflater = null;

  public TestHistoryAdapter(Context paramContext, List<TestHistory> paramList)
  {
    this.context = paramContext;
    this.histories = paramList;
    if (paramContext != null)
      this.inflater = LayoutInflater.from(paramContext);
  }

  @Override
  public int getCount()
  {
    int i;
    // A null list counts as empty, so the grid shows no rows.
    if (this.histories == null)
      i = 0;
    else
      i = this.histories.size();
    return i;
  }

  @Override
  public Object getItem(int paramInt)
  {
    // Returns the boxed position, not the TestHistory stored at it.
    return Integer.valueOf(paramInt);
  }

  @Override
  public long getItemId(int position)
  {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    TestHistoryViewHolder localTestHistoryViewHolder;
    // Views are looked up only when a new row is inflated; recycled rows reuse the holder stored
    // in their tag.
    if (convertView == null)
    {
      localTestHistoryViewHolder = new TestHistoryViewHolder(this);
      convertView = this.inflater.inflate(2130903175, null);
      localTestHistoryViewHolder.nameView = (TextView)convertView.findViewById(2131231330);
      localTestHistoryViewHolder.durationView = (TextView)convertView.findViewById(2131231331);
      localTestHistoryViewHolder.statusIcon = (ImageView)convertView.findViewById(2131231329);
      convertView.setTag(localTestHistoryViewHolder);
    }
    else
    {
      localTestHistoryViewHolder = (TestHistoryViewHolder)convertView.getTag();
    }
    TestHistory localTestHistory = (TestHistory)this.histories.get(position);
    localTestHistoryViewHolder.nameView.setText(localTestHistory.getClass_name());
    // se_status 0 ignores the duration; other values pass getDuration to DateUtil with pattern
    // HH:mm:ss.
    if (localTestHistory.getSe_status() == 0)
      localTestHistoryViewHolder.durationView.setText("不限时");
    else
      localTestHistoryViewHolder.durationView.setText(DateUtil.format("HH:mm:ss", localTestHistory.getDuration()));
    // Any status other than 0 or 1 keeps the icon and colors the recycled row had before.
    if (localTestHistory.getSe_status() == 0)
    {
      localTestHistoryViewHolder.statusIcon.setImageResource(2130837830);
      localTestHistoryViewHolder.nameView.setTextColor(this.context.getResources().getColor(2131099651));
      localTestHistoryViewHolder.durationView.setTextColor(this.context.getResources().getColor(2131099650));
    }
    else if (localTestHistory.getSe_status() == 1)
    {
      localTestHistoryViewHolder.statusIcon.setImageResource(2130837831);
      localTestHistoryViewHolder.nameView.setTextColor(this.context.getResources().getColor(2131099675));
      localTestHistoryViewHolder.durationView.setTextColor(this.context.getResources().getColor(2131099652));
    }
    return convertView;
  }
}
