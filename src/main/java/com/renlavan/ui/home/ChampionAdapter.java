/*
 * Binds champion records to list rows and shows no more than the first three entries. getView
 * inflates a row layout only when no recycled view is given and caches its child views in a
 * ChampionViewHolder stored as the view's tag. It then fills the rank, name, grade and subject,
 * creation time, win streak and avatar from the champion at that position.
 */
package com.renlavan.ui.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renlavan.R;
import com.renlavan.buslogic.bean.ChampionInfo;
import com.renlavan.buslogic.util.DateUtil;
import com.renlavan.buslogic.util.RenlavanApplication;
import com.renlavan.buslogic.util.XCRoundRectImageView;

import java.util.List;

public class ChampionAdapter extends BaseAdapter {
	
	private Context context;
	private List<ChampionInfo> champions;
    private LayoutInflater inflater;
	public ChampionAdapter(Context context, List<ChampionInfo> champions) {
		this.context = context;
		this.champions = champions;
		// With a null context no inflater is created, so getView can then only work on recycled
		// rows.
		if (context != null) {
            this.inflater = LayoutInflater.from(context);
        }
	}

	@Override
	public int getCount() {
		// Caps the row count at three: a list of 5 champions gives 3, a list of 2 gives 2, and a
		// null list gives 0.
		int count = 0;
		if (champions == null) {   
			count = 0;
		} else {
			if (champions.size() <= 3) {  
				count = champions.size();
			} else {
				count = 3;
			}
		}
		return count;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ChampionViewHolder championViewHolder = null; 
		
		// A new row is inflated and its child views are looked up once. A recycled row reuses the
		// holder saved in its tag, so findViewById is not called again for it.
		if(convertView == null) {  
			championViewHolder = new ChampionViewHolder(this);
            convertView = inflater.inflate(R.layout.list_champion_item, null);
            championViewHolder.rankText = ((TextView)convertView.findViewById(R.id.champion_rank_id));
            championViewHolder.nameText = ((TextView)convertView.findViewById(R.id.champion_user_name));
            championViewHolder.timeText = ((TextView)convertView.findViewById(R.id.champion_crear_time));
            championViewHolder.gradeText = ((TextView)convertView.findViewById(R.id.champion_grade_subject));
            championViewHolder.challengeText = ((TextView)convertView.findViewById(R.id.champion_challenge_num));
            championViewHolder.avatar = ((XCRoundRectImageView)convertView.findViewById(R.id.champion_user_icon));
            championViewHolder.divider = ((ImageView)convertView.findViewById(R.id.view_divider));
            
            convertView.setTag(championViewHolder);
		}else {  
			championViewHolder = (ChampionViewHolder)convertView.getTag();  
        }  

	     ChampionInfo champion = this.champions.get(position); 

	     RenlavanApplication.imageLoader.displayImage(champion.getHead_url(), championViewHolder.avatar, RenlavanApplication.displayOptions);
	     
	     // The rank is the 1-based position, so position 0 shows "1".
	     championViewHolder.rankText.setText(""+(position+1)); 
	     // The divider is hidden only when the position equals the last index of the whole
	     // champions list, for example position 1 in a two-entry list. Setting VISIBLE otherwise
	     // matters because a recycled row may still carry GONE from an earlier use.
	     if (champions.size() > 0) {
	            if (position == champions.size() - 1) {
	            	championViewHolder.divider.setVisibility(View.GONE);
	            } else {
	            	championViewHolder.divider.setVisibility(View.VISIBLE);
	            }
	        }
	     // A non-empty real name is shown first. A null or empty real name falls back to the user
	     // name.
	     if((champion.getReal_name())==null ||(champion.getReal_name().equals(""))){
	    	 championViewHolder.nameText.setText(champion.getUser_name());
	     }else{
	    	 championViewHolder.nameText.setText(champion.getReal_name());
	     }
	     championViewHolder.gradeText.setText(champion.getGrade_name()+champion.getSubject_name());
	     championViewHolder.timeText.setText(DateUtil.format("yyyy-MM-dd HH:mm", champion.getCreate_time()));
	     // Wraps the challenge count in a fixed label, so a count of 4 shows as 连胜次数:4次.
	     championViewHolder.challengeText.setText("连胜次数:"+champion.getChallenge()+"次");
		return convertView;
	}
}
