/*
 * Holds the child views of one item_work2 row for TestHistoryAdapter2, stored in the row's tag,
 * together with the adapter that created it.
 */
package com.renlavan.ui.homework;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder{
		final TestHistoryAdapter2 adapter;
		TextView nameText,classNameText,timeText,scoreText,summaryText,accountText;
		ImageView bgImage,tagImage,typeImage;
		ViewHolder(TestHistoryAdapter2 testhistoryadapter2)
	    {
	        super();
	        adapter = testhistoryadapter2;
	    }
	}
