/*
 * Shows one plan, passed in the intent as "solution", with its header fields and a list of its
 * content items that supports pull-to-refresh and load-more. onCreate sets the layout, then
 * initView fills the header and starts the first load on a background thread through loadRunnable.
 * Tapping an item opens a video screen, a blackboard courseware screen or an HTML paper page,
 * depending on the item's type. readyState gates courseware launches: it starts at 3000, is set to
 * 0 when the blackboard screen returns, and handler then gets message -1 after resultDelay.
 */
package com.renlavan.ui.analyse;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.d.a.d_2;
import com.renlavan.buslogic.bean.BlackParam;
import com.renlavan.buslogic.bean.ContentList;
import com.renlavan.buslogic.bean.Solution;
import com.renlavan.buslogic.util.ActivityNavigator;
import com.renlavan.buslogic.util.ConfirmDialog;
import com.renlavan.buslogic.util.DateUtil;
import com.renlavan.buslogic.util.FloatWindowChecker;
import com.renlavan.buslogic.util.FloatWindowPermissionUtil;
import com.renlavan.buslogic.util.HtmlBean;
import com.renlavan.buslogic.util.LoadingUtil;
import com.renlavan.buslogic.util.XListView;
import com.renlavan.buslogic.util.XListViewListener;
import com.renlavan.buslogic.weakness.WeaknessApi;
import com.renlavan.buslogic.weakness.WeaknessApiImpl;
import com.renlavan.data.net.BaseApi;
import com.renlavan.ui.blackboard.BlackboardActivity;
import com.renlavan.ui.course.CommonVideoActivity;
import com.renlavan.ui.user.BaseTitleActivity;

import java.util.ArrayList;
import java.util.List;

public class WeakPlanDeActivity extends BaseTitleActivity implements View.OnClickListener,AdapterView.OnItemClickListener,XListViewListener{
	
	@com.d.a.f.a.d(a = 2131230965)
	TextView titleText;
	@com.d.a.f.a.d(a = 2131230963)
	ImageView backButton;
	@com.d.a.f.a.d(a = 2131231095)
	TextView objectiveText;
	@com.d.a.f.a.d(a = 2131231061)
	TextView nameText;
	@com.d.a.f.a.d(a = 2131230863)
	TextView teacherText;
	@com.d.a.f.a.d(a = 2131231096)
	TextView timeText;
	@com.d.a.f.a.d(a = 2131230807)
	XListView listView;

	ContentAdapter adapter;
	Solution solution;
	WeaknessApi contentService;
	/**
	 * Set to this in initView; onRefresh, onClick and onItemClick use it, so they rely on initView
	 * having run.
	 */
	WeakPlanDeActivity activity;
	private ConfirmDialog dialog;
	/**
	 * page starts at 1 and onLoadMore raises it; pageSize is the number of items asked for per
	 * page.
	 */
	int page = 1,pageSize = 10;
	/**
	 * Passed to ContentAdapter in initAdapter, and read by onItemClick by row position.
	 */
	List<ContentList> contentList = new ArrayList<ContentList>();
	Runnable loadRunnable = new PlanLoadTask(this);
	Handler handler = new PlanLoadHandler(this);
	private String defaultUrl = "http://203.0.113.10:8088/uploads/280/2017/01/12162857_03.cwd";
	/**
	 * Courseware launches go ahead only while this equals 3000; onActivityResult sets it to 0.
	 */
	int readyState = 3000;
	/**
	 * Delay in milliseconds before message -1 reaches handler after the blackboard screen returns.
	 */
	int resultDelay = 1000;
	/**
	 * Set to true by onRefresh before it reruns loadRunnable.
	 */
	boolean refreshing = false;

	private void initView(){
		// Set first, because the listeners registered below and the later callbacks use it.
		activity = this;
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		listView.setOnItemClickListener(this);
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);
		listView.setRefreshTime(DateUtil.format("HH:mm",System.currentTimeMillis()));
		listView.setXListViewListener(this);
		titleText.setText("方案详情");
		objectiveText.setText("【"+solution.getSo_objective()+"】");
		nameText.setText(" · "+solution.getSo_name());
		teacherText.setText(solution.getSo_teachname());
		timeText.setText(DateUtil.format("MM-dd HH:mm",solution.getSo_time()));
		
		// Fetched before the first load starts; onLoadMore calls through it.
		contentService = WeaknessApiImpl.getInstance();
		LoadingUtil.show(this);
		// The first page loads off the main thread while the loading indicator shown above stays
		// up.
		new Thread(loadRunnable).start();
	}

	/**
	 * Builds the adapter over contentList and attaches it to the list view.
	 */
	final void initAdapter(){
		adapter = new ContentAdapter(this,this,contentList);
		listView.setAdapter(adapter);
	}
	

	@Override
	public void onRefresh() {
		refreshing = true;
		LoadingUtil.show(activity);
		new Thread(loadRunnable).start();
	}

	@Override
	public void onLoadMore() {
		// page is raised before the request returns; a failed load-more lowers it again, so the
		// next one asks for the same page.
		page++;
		// Starting from page 1 with pageSize 10, the first call asks for page 2 of 10 items.
		contentService.getContentList(BaseApi.getUserId(),solution.getSo_id(), page, pageSize, 
				new PlanMoreCallback(this));		
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {		
			case 12:
				// readyState leaves 3000 at once, so taps during the delay get the "preparing"
				// toast instead of a new launch.
				readyState = 0;
				Message message = handler.obtainMessage(-1);
				// With the default resultDelay, message -1 reaches handler 1000 ms later.
				handler.sendMessageDelayed(message, resultDelay);
				break;
	
			default:
				break;
		}
	}

	@Override
	public void onClick(View v) {
	    switch(v.getId()) {
		    case 2131230963://标题的返回事件
		    	finish();
		    	break;
	    	case 2131231610://打开窗口取消
	    		dialog.dismiss();
	    		break;
	    	case 2131231611://打开窗口操作
	    		dialog.dismiss();
	    		FloatWindowPermissionUtil.openPermissionSettings(activity);
	    		break;
		    default:
		        break;
	    }	
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The intent's extras must hold a Solution under "solution", because initView reads its
		// fields right away.
		solution = (Solution)getIntent().getExtras().get("solution");
		setContentView(2130903112);
		d_2.a(this);
		// initView reads both the view fields and solution, so it runs last.
		initView();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos,
			long id) {
		// Row positions are one ahead of contentList: position 1 reads element 0.
		final ContentList content = contentList .get(pos - 1);
    	if(content != null){
			// Type 1 is courseware opened by URL. Types 2 and 3 both open the HTML paper page and
			// differ only in patype, 1 versus 0. Other types do nothing.
			if(content.getCon_type() == 1){
				String url = content.getCw_url();
				if(url != null && !url.equals("")){
					// The text after the last dot picks the viewer: for "a/b.mp4" it is "mp4" and
					// the video screen opens, and only "cwd" takes the blackboard path. A URL with
					// no dot gives the whole string.
					String last = url.substring(url.lastIndexOf(".")+1,url.length());
					if(!last.equals("cwd")){
						Bundle bundle = new Bundle();
						bundle.putString("view_url", url);
						ActivityNavigator.startActivity(activity, CommonVideoActivity.class, bundle);
					}else{
						// The floating-window permission is checked in two ways. Either missing
						// grant shows a dialog whose buttons are handled in onClick, and no screen
						// is opened.
						if(FloatWindowChecker.check(activity) && !FloatWindowPermissionUtil.hasPermission(activity)){
							dialog = new ConfirmDialog(activity, activity, "提示", "请打开显示悬浮窗！否则将无法移动悬浮窗！");
				        	dialog.centerAndResize();
							dialog.setTouchOutsideCancelable(false);
							dialog.show();					
						}else if(FloatWindowPermissionUtil.needsManualGrant() && !FloatWindowPermissionUtil.hasPermission(activity)) {
			        		dialog = new ConfirmDialog(activity, activity, "提示", "请在该应用的权限管理中打开悬浮窗口,否则将无法移动悬浮窗！");
				        	dialog.centerAndResize();
							dialog.setTouchOutsideCancelable(false);
							dialog.show();							
						}else if(readyState != 3000){
			        		Toast.makeText(activity, "课件准备中请稍后再试", Toast.LENGTH_SHORT).show();			        		
			        	}else{
			        		Bundle bundle = new Bundle();
			    			BlackParam param = new BlackParam();
							param.setRoom_name(solution.getSo_name());
				        	param.setJump_type(1);
							param.setRes_url(url);
							bundle.putSerializable("blackParam", param);
							// Request code 12 routes the return to onActivityResult, which sets
							// readyState to 0.
							ActivityNavigator.startActivity(activity, BlackboardActivity.class, bundle, 12);	        				        		
			        	}
					}	
				}else{
					// A null or empty courseware URL only shows a toast.
					Toast.makeText(activity, "课件地址不正确,请稍后再试", Toast.LENGTH_SHORT).show();
				}
			}else if(content.getCon_type() == 2){
				Bundle bundle = new Bundle();
				HtmlBean param = new HtmlBean();
				param.setPaper_name(content.getCon_name());
				param.setWkid(content.getDst_id());
				param.setDestId(0);
				param.setPwtype(2);
				param.setPatype(1);
				param.setSeType(2);
				bundle.putSerializable("param", param);
				ActivityNavigator.startActivity(activity,AnalyseHtmlActivity.class, bundle);
			}else if(content.getCon_type() == 3){
				Bundle bundle = new Bundle();
				HtmlBean param = new HtmlBean();
				param.setPaper_name(content.getCon_name());
				param.setWkid(content.getDst_id());
				param.setDestId(0);
				param.setPwtype(2);
				param.setPatype(0);
				param.setSeType(2);
				bundle.putSerializable("param", param);
				ActivityNavigator.startActivity(activity,AnalyseHtmlActivity.class, bundle);
			}
    	}	
	}
}
