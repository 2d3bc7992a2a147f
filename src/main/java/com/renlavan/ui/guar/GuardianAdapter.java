/*
 * List adapter that shows one row per Guardian, with its relation text in a TextView. Each row's
 * views are cached in a GuardianViewHolder stored as the row's tag.
 */
package com.renlavan.ui.guar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renlavan.R;
import com.renlavan.buslogic.bean.Guardian;
import com.renlavan.buslogic.util.CircleImageView;

import java.util.List;

public class GuardianAdapter extends BaseAdapter
{
	private List<Guardian> guardians;
	private LayoutInflater inflater;
	private Context context;

	public GuardianAdapter(Context context, List<Guardian> guardians) 
	{	
		this.context = context;		
		// Keeps a reference to the caller's list, so the list must not change without the adapter
		// being notified.
		this.guardians = guardians;
		
		if (context != null)
		{		
			inflater = LayoutInflater.from(context);
		}		
	}

	@Override
	public int getCount() 
	{
		return guardians.size();
	}

	@Override
	public Object getItem(int position) 
	{
		// Returns the position itself rather than the Guardian, so callers must index the list on
		// their own.
		return position;
	}

	@Override
	public long getItemId(int position) 
	{
		return position;
	}
	
	@Override
	public View getView(final int position, View convertView,	ViewGroup parent) 
	{
		GuardianViewHolder holder;
		
		// Inflates a new row only when no recycled view is offered; otherwise it reuses the holder
		// saved in the tag and skips the findViewById calls.
		if (convertView == null) 
		{
			holder = new GuardianViewHolder(this);
			convertView = inflater.inflate(R.layout.my_guardian_item, null);
			holder.avatar = (CircleImageView) convertView.findViewById(R.id.guardian_item_avatar);
			holder.relationText = (TextView) convertView.findViewById(R.id.guardian_item_relation);
			convertView.setTag(holder);
		} 
		else
		{
			holder = (GuardianViewHolder) convertView.getTag();
		}

		Guardian guardian = guardians.get(position);
		
		// Only the relation text is set per row; the avatar view keeps whatever the layout or an
		// earlier binding left in it.
		holder.relationText.setText(guardian.getRt_ship());

		return convertView;
	}

}
