/*
 * Shows a popup list of the class members of one room, loaded one page at a time through
 * ClassMemberService. The constructor requests page 1 with InitialLoadCallback, onRefresh requests
 * page 1 again with RefreshLoadCallback, and onLoadMore requests the next page with
 * LoadMoreCallback. These callbacks and OutsideTouchDismisser work on the package-private fields
 * listView, contentView, items, adapter, pageSize and activity.
 */
package com.renlavan.buslogic.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renlavan.R;
import com.renlavan.buslogic.bean.ClassMembInfo;
import com.renlavan.buslogic.classmember.ClassMemberApi;
import com.renlavan.buslogic.classmember.ClassMemberService;
import com.renlavan.data.net.BaseApi;

import java.util.List;

public class PhotoWindow extends PopupWindow implements XListViewListener {

	XListView listView; 	
	View contentView;
	/**
	 * Stays null until a first load or a refresh succeeds.
	 */
	List<ClassMembInfo> items;
	PhotoAdapter adapter;
	private int page=1;
	/**
	 * Rows asked for per request; a shorter page tells LoadMoreCallback that the list has ended.
	 */
	int pageSize = 20;
	Activity activity;
	private ClassMemberService photoRepository;
	private int roomId;
	private TextView roomNameView;
	
	
	public PhotoWindow(Activity activity, int width, int roomId, String roomName, AdapterView.OnItemClickListener clickListener) {
		this.activity = activity;
		this.roomId = roomId;
		LayoutInflater inflater = (LayoutInflater) activity
		.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		int wid = activity.getWindowManager().getDefaultDisplay().getWidth();
		int hei = activity.getWindowManager().getDefaultDisplay().getHeight();
		contentView = inflater.inflate(R.layout.photo_window, null);
		
		listView = (XListView) contentView.findViewById(R.id.listview2);
		roomNameView = (TextView) contentView.findViewById(R.id.room_name);
		roomNameView.setText(roomName);
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);
		listView.resetFooter();
		listView.setXListViewListener(this);
		// Shows the current time as hours and minutes in 12-hour form, such as 03:25.
		listView.setRefreshTime(""+ DateFormat.format("hh:mm", System.currentTimeMillis()));
		listView.setOnItemClickListener(clickListener);
		
		photoRepository = ClassMemberApi.getInstance();
		// The request is sent before the popup's size and content are set; the list is filled when
		// the callback receives code 0.
		photoRepository.queryClassMembers(BaseApi.getUserId(), roomId, page, pageSize, new InitialLoadCallback(this));
		
		
		setContentView(contentView);
		// A third of the screen width and the full screen height, so 360 by 1920 on a 1080 by 1920
		// display.
		setWidth(wid / 3);
		setHeight(hei);
		setAnimationStyle(R.style.main_menu_animstyle2);
		// Black with alpha 0x60, about 38 percent opaque.
		ColorDrawable dw = new ColorDrawable(Color.parseColor("#60000000"));
		setBackgroundDrawable(dw);
		
		setFocusable(true);
		contentView.setOnTouchListener(new OutsideTouchDismisser(this));
	}
	
	
	
	
	

	@Override
	public void onRefresh() {
		page=1;
		photoRepository.queryClassMembers(BaseApi.getUserId(), roomId, page, pageSize, new RefreshLoadCallback(this));
	}

	@Override
	public void onLoadMore() {
		// The page number goes up before the request is sent, so after pages 1 and 2 this asks for
		// page 3.
		page++;
		photoRepository.queryClassMembers(BaseApi.getUserId(), roomId, page, pageSize, new LoadMoreCallback(this));
	}

}
