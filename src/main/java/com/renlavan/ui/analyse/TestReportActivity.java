/*
 * Shows the analysis report for the object passed under the "weak" extra, filling text views from
 * it. For analysis type 1 it reveals a horizontal picture list, shows a loading indicator and
 * starts loadPicturesTask on a new thread. For type 2 it shows the entry's content text instead.
 * The pictures list is shared: bindPictures wraps it in an adapter, and onItemClick reads its
 * URLs.
 */
package com.renlavan.ui.analyse;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.renlavan.R;
import com.renlavan.buslogic.bean.Weakness;
import com.renlavan.buslogic.bean.WeaknessPicture;
import com.renlavan.buslogic.util.HorizontalListView;
import com.renlavan.buslogic.util.LoadingUtil;
import com.renlavan.buslogic.weakness.WeaknessApi;
import com.renlavan.buslogic.weakness.WeaknessApiImpl;
import com.renlavan.ui.chat.ViewPagerActivity;
import com.renlavan.ui.user.BaseTitleActivity;

import java.util.ArrayList;
import java.util.List;

public class TestReportActivity extends BaseTitleActivity implements
		OnClickListener,OnItemClickListener {
	private TextView titleView;
	private ImageView backButton;
	private TextView commentsView,typeView,levelView,nameView,detailView;
	private TextView weakContentView,tipView,remarkView;
	Weakness weakness;
	private HorizontalListView pictureList;
	private WeaknessPictureAdapter pictureAdapter;
	WeaknessApi userManager;
	List<WeaknessPicture> pictures=new ArrayList<WeaknessPicture>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    // The launching intent must carry extras with the report object under "weak"; initViews
	    // uses it at once, so a missing value fails during onCreate.
	    Bundle b=this.getIntent().getExtras();
	    weakness=(Weakness) b.get("weak");
		setContentView(R.layout.activity_test_report);

		initViews();
	}

	private void initViews() {
		backButton = (ImageView) this.findViewById(R.id.back_button);
		titleView = (TextView) this.findViewById(R.id.title);
		commentsView = (TextView) this.findViewById(R.id.analyse_comments);
		typeView = (TextView) this.findViewById(R.id.analyse_type);
		levelView = (TextView) this.findViewById(R.id.subject_content);
		nameView = (TextView) this.findViewById(R.id.grade_content);
		detailView = (TextView) this.findViewById(R.id.detail_comments);
		weakContentView=(TextView) this.findViewById(R.id.weak_content);
		tipView=(TextView) this.findViewById(R.id.tip_content);
		remarkView=(TextView) this.findViewById(R.id.remark_content);
		pictureList = (HorizontalListView) findViewById(R.id.picture_listview);
		
		backButton.setVisibility(View.VISIBLE);
		titleView.setText("检测分析");
		
		backButton.setOnClickListener(this);
        
		commentsView.setText(weakness.getAnalysis_comments());
		// Types 1 and 2 are checked separately; any other type shows only the comments text.
		if(weakness.getAnalysis_type()==1){
			pictureList.setVisibility(View.VISIBLE);
			pictureList.setOnItemClickListener(this);
			userManager=WeaknessApiImpl.getInstance();
			LoadingUtil.show(this);
			new Thread(loadPicturesTask).start();
			
		}
		if(weakness.getAnalysis_type()==2){
			weakContentView.setText(weakness.getWeak_content());
			
		}
	}
	final void bindPictures(){
		// The adapter wraps the pictures list itself, so it shows whatever entries that list holds
		// when this runs.
		pictureAdapter=new WeaknessPictureAdapter(this,pictures);
		pictureList.setAdapter(pictureAdapter);
	}
	
	 Runnable loadPicturesTask=new LoadReportRunnable(this);
	  
	 
	 Handler handler=new ReportHandler(this);
	  
	  
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_button:
			finish();
			break;

		default:
			break;
		}

	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(this, ViewPagerActivity.class);
	    List<String> pathList = new ArrayList<String>();
	    // URLs are collected in list order, so the clicked position indexes the same array in the
	    // viewer.
	    for(int i=0;i<pictures.size();i++){
	    	pathList.add(pictures.get(i).getRes_url());
	    }
	    
	    String[] imagePaths = new String[pathList.size()];
		pathList.toArray(imagePaths);
		intent.putExtra("key_url", imagePaths);
			intent.putExtra("key_postion", position);
			startActivity(intent);
		
	}

}
