/*
 * Fills course list rows with the thumbnail, name, star rating, score and a per-lesson price with
 * two decimals, where the integer part and the rest of the price use different text styles.
 * Recycled rows keep their child views in a CourseViewHolder stored as the view's tag.
 */
package com.renlavan.ui.home;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.renlavan.R;
import com.renlavan.buslogic.bean.Mycourse;
import com.renlavan.buslogic.util.AppGlobals;
import com.renlavan.buslogic.util.RenlavanApplication;

import java.math.BigDecimal;
import java.util.List;

public class MyCourseAdapter extends BaseAdapter {
	
	private Context context;
	private List<Mycourse> mycourses;
    private LayoutInflater inflater;

    public MyCourseAdapter(Context context, List<Mycourse> mycourses) {
		this.context = context;
		this.mycourses = mycourses;
		// The inflater comes from the application instance, while getView's spans use the passed
		// context to look up styles.
		this.inflater = LayoutInflater.from(RenlavanApplication.getInstance());
	}
	@Override
	public int getCount() {
		// The list is kept as passed, so a null list throws here.
		return this.mycourses.size();
	}

	@Override
	public Object getItem(int position) {
	// Returns the position itself as an Integer, not the course.
	return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CourseViewHolder courseViewHolder;

		if(convertView == null) {  
			courseViewHolder = new CourseViewHolder(this);
            convertView = inflater.inflate(R.layout.rankin_item_layout, null);
            courseViewHolder.thumb = (ImageView) convertView.findViewById(R.id.item_thumb);
            courseViewHolder.nameText = (TextView) convertView.findViewById(R.id.item_name);
            courseViewHolder.priceText = (TextView) convertView.findViewById(R.id.item_price);
            courseViewHolder.ratingBar = (RatingBar) convertView.findViewById(R.id.item_ratingbar);
            courseViewHolder.scoreText = (TextView) convertView.findViewById(R.id.item_score);
            convertView.setTag(courseViewHolder);
		}else {  
			courseViewHolder = (CourseViewHolder)convertView.getTag();  
        }  

	     Mycourse mycourse = mycourses.get(position); 
	     
	     RenlavanApplication.imageLoader.displayImage(mycourse.getThumb_url(), courseViewHolder.thumb, RenlavanApplication.displayOptions);
	     
	     float price = mycourse.getRoom_price();
			String st = String.valueOf(price);
			 StringBuffer st1 = new StringBuffer(st);  
			 // num holds the decimal point and every digit after it, for example ".5" for 12.5.
			 // Float's string form always contains a point.
			 String num = st1.substring(st.indexOf("."), st.length());
			 // More than one fractional digit is rounded half-up to two places, so 12.345 gives
			 // 12.35. A single digit gets a zero appended, so 12.5 gives 12.50.
			 if(num.length()>2){
				 BigDecimal b = new BigDecimal(price); 
				 float f1 = b.setScale(2,BigDecimal.ROUND_HALF_UP).floatValue();
				 st = String.valueOf(f1);	
				 System.out.println("st"+st);
			 }else{
				 st =  price+"0";
			 }
	        // For a price of 12.5 this builds ¥12.50/课时.
	        String text = "¥"+st+"/课时";

			//创建一个 SpannableString对象 
			SpannableString styledText = new SpannableString(text); 
			// The first span covers "¥12" up to the first point, and the second covers ".50/课时" to
			// the end, so each part gets its own style.
			styledText.setSpan(
					new TextAppearanceSpan(context, R.style.account_font_orange_one), 
					0, 
					text.indexOf("."),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

			styledText.setSpan(
					new TextAppearanceSpan(context, R.style.account_font_orange_two), 
					text.indexOf("."), 
					text.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			System.out.println("styledText"+styledText);
	        courseViewHolder.priceText.setText(styledText, TextView.BufferType.SPANNABLE);
	        courseViewHolder.nameText.setText(mycourse.getRoom_name());
	        courseViewHolder.ratingBar.setRating(mycourse.getStar_num());
	        
	        // The rating bar gets the raw star number, while the text goes through
	        // AppGlobals.roundToTwoDecimals with 分 appended.
	        courseViewHolder.scoreText.setText(AppGlobals.roundToTwoDecimals(mycourse.getStar_num())+"分");
		return convertView;
	}
}
