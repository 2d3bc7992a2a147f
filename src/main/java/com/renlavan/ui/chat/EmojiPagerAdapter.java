/*
 * Pages a fixed set of 84 emoji images, 20 per page, for a ViewPager attached to a text input. The
 * constructor reads emoji names from a string array resource. It then resolves each drawable id by
 * reflection on R.drawable fields, building one map per emoji. instantiateItem slices 20 of those
 * maps into a GridView page and gives that page its own EmojiClickListener. The listener reads
 * emojiResIds and emojiNames with the same index, so both arrays must follow the same emoji order.
 */
package com.renlavan.ui.chat;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;

import com.renlavan.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EmojiPagerAdapter extends PagerAdapter implements PageCountProvider {
	Context context;
	EditText inputField;
	/**
	 * Item count of the most recently built page; instantiateItem resets it and EmojiClickListener
	 * compares tapped ids against it.
	 */
	int pageItemCount = 20;
	
	private List<Map<String, Object>> emojiItems;
	private int pageCount;
	
	int[] emojiResIds;
	String[] emojiNames;
	
	public EmojiPagerAdapter(Context context, EditText inputField) {
		this.context = context;
		this.inputField = inputField;
		emojiItems = new ArrayList<Map<String, Object>>();
		emojiResIds = new int[84];
		emojiNames = context.getResources().getStringArray(
				2131427328);
		loadEmojis();
		// 84 / 20.0 = 4.2, rounded up to 5 pages, the last holding 4 emojis.
		pageCount = (int) Math.ceil(84 / 20.0);
	}
	
	// Length of the emoji name ending at the cursor, or 1 for a plain character.
	int emojiLengthBefore(String text, int selectionStart) {
	    if (text == null) {
	      return -1;
	    }
	    if (text.equals("")) {
	      return 0;
	    }
	    String[] names = emojiNames;
	    int i = names.length;
	    int j = 0;
	    while (j < i) {
	      String name = names[j];
	      // Names are tried in array order, and the first one that ends the text before the cursor
	      // wins; selectionStart must lie within 0 to text.length() for substring.
	      if (text.substring(0, selectionStart).endsWith(name)) {
	        return name.length();
	      }
	      j++;
	    }
	    return 1;
	  }
	
	private void loadEmojis() {
		Field field = null;
		for (int i = 0; i < 84; i++) {
			try {
				// Field names are zero-padded to three digits, e.g. index 7 looks up face007 and
				// index 42 looks up face042.
				if (i < 10) {
					field = R.drawable.class.getDeclaredField("face00"
							+ i);
					emojiResIds[i] = Integer.parseInt(field.get(null)
							.toString());
				} else if (i < 100) {
					field = R.drawable.class.getDeclaredField("face0"
							+ i);
					emojiResIds[i] = Integer.parseInt(field.get(null)
							.toString());
				} else {
					field = R.drawable.class.getDeclaredField("face"
							+ i);
					emojiResIds[i] = Integer.parseInt(field.get(null)
							.toString());
				}
			} catch (NumberFormatException e) {
				e.printStackTrace();
			} catch (SecurityException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (NoSuchFieldException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
			// Added even when the lookup failed (that slot keeps 0), so list position i always
			// matches emoji index i.
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("image", emojiResIds[i]);
			emojiItems.add(map);
		}
	}
	
	
	@Override
    public int getCount() {
		
        return pageCount;
    }
	
	

	
	@Override
	public Object instantiateItem(View container, int position) {
		List<Map<String, Object>> tempList=new ArrayList<Map<String, Object>>();
		System.out.println("-----------position:"+position);
        // Example for the last page: position 4 gives 20*5 = 100 > 84, so it shows 84 - 80 = 4
        // items.
        if (20 * (position + 1) > 84) {
        	pageItemCount = 84 - position * 20;
        } else {
        	pageItemCount = 20;
        }
        for (int n = 0; n < pageItemCount; n++) {
           tempList.add(emojiItems.get(position * 20 + n));
        }
        
        View pageView = LayoutInflater.from(context).
        		inflate(2130903203, null);
		ImageGridAdapter gradviewAdapter = new ImageGridAdapter(context, tempList);
		GridView gridView = (GridView) pageView.findViewById(2131231404);
		gridView.setAdapter(gradviewAdapter);
		gridView.setOnItemClickListener(new EmojiClickListener(this,position));
		((ViewPager)container).addView(pageView,0);
		
		return pageView;
	}



	@Override
	public boolean isViewFromObject(View view, Object o) {
		// instantiateItem returns the page view itself, so identity comparison matches a page to
		// its key.
		return view == (View)o;
	}



	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView((View) object); 
	}

}
