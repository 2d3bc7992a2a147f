/*
 * Caches one session row's child views, looked up once when SessionListAdapter inflates the row
 * and stored as its tag, so recycled rows are rebound without another findViewById; it also keeps
 * its adapter.
 */
package com.renlavan.ui.chat;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renlavan.buslogic.util.CircleImageView;

class SessionViewHolder {
	final SessionListAdapter adapter;
	/**
	 * 联系人头像
	 */
	CircleImageView avatar;
	/**
	 * 消息未读数
	 */
	TextView unreadBadge;
	/**
	 * 联系人名字
	 */
	TextView nameText;
	/**
	 * 最后一条消息体的
	 */
	TextView messageText;
	/**
	 * 消息的更新时间
	 */
	TextView timeText;
	/**
	 * 中左右布局中的内容显示混合视图layout
	 */
	RelativeLayout contentLayout;
	/**
	 * 内容的居左对齐的布局
	 */
	RelativeLayout leftLayout;
	/**
	 * 右视图中的删除按钮的layout
	 */
	LinearLayout deleteButton;

   SessionViewHolder (SessionListAdapter adapter){
	   this.adapter=adapter;
   }
}
