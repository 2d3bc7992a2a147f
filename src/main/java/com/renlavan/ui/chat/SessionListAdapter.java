/*
 * Binds chat sessions to swipeable rows, each showing a name and avatar, the last message or a
 * placeholder for media, its time, an unread badge and a delete button on the right. Names and
 * avatars come from the friend table for personal sessions and the course table for group ones,
 * falling back to the session's own userName. Unread counts come from the message tables. Delete
 * clicks go through SessionItemClickListener to the listener set with setOnSessionClickListener.
 */
package com.renlavan.ui.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renlavan.R;
import com.renlavan.buslogic.bean.FriendInfo;
import com.renlavan.buslogic.bean.Mycourse;
import com.renlavan.buslogic.bean.Sessions;
import com.renlavan.buslogic.util.CircleImageView;
import com.renlavan.buslogic.util.DateUtil;
import com.renlavan.buslogic.util.RenlavanApplication;

import java.util.List;

/**
 * 会话adapter
 */
public class SessionListAdapter extends BaseAdapter {

	private  com.renlavan.data.db.ChatMessageDao chatMessageDao;
	private  com.renlavan.data.db.GroupChatMessageDao groupChatMessageDao;

	/**
	 * Width in pixels given to both the content area and the delete button of every row;
	 * SessionListFragment passes the swipe list's right view width.
	 */
	private int itemWidth = 0;
	private List<Sessions> sessions;
	private LayoutInflater inflater;
	private Context context;
	private com.renlavan.data.db.FriendDao friendDao;
	private com.renlavan.data.db.MycourseDao groupDao;
	/**
	 * Reused by every getView call for the row being bound, not kept per row.
	 */
	private FriendInfo friendInfo;
	private Mycourse course;
	/**
	 * Package-private so SessionItemClickListener can read it; while it is null, delete clicks do
	 * nothing.
	 */
	OnSessionClickListener clickListener = null;

	/*
	 * 参数第一个是上下文
	 * 第二个是Sessions的数据
	 * 第三个是itemwidth变量
	 * */
	public SessionListAdapter(Context context, List<Sessions> sessions,
			int itemWidth) {
		this.context = context;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.sessions = sessions;
		this.itemWidth = itemWidth;
		//获取数据库访问对象
		chatMessageDao = com.renlavan.data.db.DatabaseManager.getDao(
				com.renlavan.data.db.ChatMessageDao2.class, com.renlavan.data.db.TableId.ID_CHATMESSAGE_DBM);
		groupChatMessageDao = com.renlavan.data.db.DatabaseManager.getDao(
				com.renlavan.data.db.GroupChatMessageDao2.class, com.renlavan.data.db.TableId.ID_GROUPCHATMESSAGE_DBM);
		friendDao = com.renlavan.data.db.DatabaseManager.getDao(com.renlavan.data.db.FriendDao2.class,
				com.renlavan.data.db.TableId.ID_FRIENDS_DBM);
		groupDao = com.renlavan.data.db.DatabaseManager.getDao(com.renlavan.data.db.CourseDao.class,
				com.renlavan.data.db.TableId.ID_GROUP_SHUJ);
	}
	/*接口实现点击事件
	 * */
	public void setOnSessionClickListener(
			OnSessionClickListener SessionClickListener) {
		this.clickListener = SessionClickListener;
	}
    /*得到对象的数量
     * */
	@Override
	public int getCount() {
		// A null list counts as empty, so getView is not called.
		return null == sessions ? 0 : sessions.size();
	}
    /*得到位置的方法
     * 程序必须重写
     * */
	@Override
	public Object getItem(int position) {
		// Returns the boxed position rather than the Sessions object; callers index sessions
		// themselves.
		return position;
	}
	/*得到位置的方法
	 * 程序必须重写
	 * */
	@Override
	public long getItemId(int position) {
		return position;
	}
	/*适配类的主要显示的界面*/
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		SessionViewHolder viewHolder = null;
		// Inflate and look up children only for a new row; a recycled row carries its holder as
		// its tag.
		if (convertView == null) {
			viewHolder = new SessionViewHolder(this);
			convertView = inflater.inflate(
					R.layout.items_fragment_session_listview_chat, null);
			viewHolder.avatar = (CircleImageView) convertView
					.findViewById(R.id.libraryimg);
			viewHolder.unreadBadge = (TextView) convertView
					.findViewById(R.id.unread_badge);
			viewHolder.nameText = (TextView) convertView
					.findViewById(R.id.tv_libraryname);
			viewHolder.messageText = (TextView) convertView
					.findViewById(R.id.univernumber);
			viewHolder.timeText = (TextView) convertView
					.findViewById(R.id.tv_lastmessage);
			viewHolder.leftLayout = (RelativeLayout) convertView
					.findViewById(R.id.layLeft);
			viewHolder.contentLayout = (RelativeLayout) convertView
					.findViewById(R.id.layContent);
			viewHolder.deleteButton = (LinearLayout) convertView
					.findViewById(R.id.deletbutton);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (SessionViewHolder) convertView.getTag();
		}
		Sessions session = sessions.get(position);
		String dateStr = DateUtil.format("MM-dd HH:mm",
				session.getCreateTime()/*动态设置的时间*/);
		viewHolder.timeText.setText(dateStr);
		System.out.println("------------time-------"+sessions.get(position).getCreateTime());

		// Types 0 to 3 and 50 to 53 pair up as text, image, voice and video. Text shows the
		// content, media shows a placeholder, and any other type leaves messageText as it was.
		switch (session.getMsgType()) {
		case 0:
		case 50:
			viewHolder.messageText.setText(session.getContent());
			break;
		case 1:
		case 51:
			viewHolder.messageText.setText("[图片]");
			break;
		case 2:
		case 52:
			viewHolder.messageText.setText("[语音]");
			break;
		case 3:
		case 53:
			viewHolder.messageText.setText("[视频]");
			break;
		}
		int unReadCount = 0;
		// Type 0 is a personal session keyed by userId and type 1 a group keyed by groupid; for
		// any other type the name and avatar are not set and the unread count stays 0.
		switch (session.getSessiontype()) {
		case 0:
			System.out.println("----------------------用户----");
			friendInfo = friendDao.findById(session.getUserId());
			if (friendInfo != null) {
				RenlavanApplication.imageLoader.displayImage(friendInfo.getHead_url(),
						viewHolder.avatar,
						RenlavanApplication.displayOptions);
				viewHolder.nameText.setText(friendInfo.getUser_name());
				System.out.println("----------------------用户-姓名---"+friendInfo.getUser_name()+"-----");
			}else{
				viewHolder.nameText.setText(session.getUserName());
			}
			unReadCount = chatMessageDao.count(session.getUserId());
			break;
		case 1:
			System.out.println("----------------------群组----");
			course = groupDao.findById(session.getGroupid());
			if (course != null) {
				RenlavanApplication.imageLoader.displayImage(course.getThumb_url(),
						viewHolder.avatar,
						RenlavanApplication.displayOptions);
				viewHolder.nameText.setText(course.getRoom_name());
			}else{
				viewHolder.nameText.setText(session.getUserName());
			}
			unReadCount = groupChatMessageDao.count(session.getGroupid());
			break;
		}

	  if (unReadCount > 0) {
			viewHolder.unreadBadge.setVisibility(View.VISIBLE);
			// The badge is capped: 150 unread shows 99, 5 shows 5, and 0 hides it.
			if (unReadCount >= 99) {
				viewHolder.unreadBadge.setText("99");
			} else {
				viewHolder.unreadBadge.setText(unReadCount + "");
			}
		} else {
			viewHolder.unreadBadge.setVisibility(View.GONE);
		}
		// Layout parameters are rebuilt on every bind, so recycled rows get the same widths.
		LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		viewHolder.leftLayout.setLayoutParams(params1);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth,
				LinearLayout.LayoutParams.MATCH_PARENT);

		viewHolder.contentLayout.setLayoutParams(params);
		/*删除按钮*/
		RelativeLayout.LayoutParams btnParams = new RelativeLayout.LayoutParams(
				itemWidth, LinearLayout.LayoutParams.MATCH_PARENT);
		viewHolder.deleteButton.setLayoutParams(btnParams);
		// A new listener per bind captures this row's position, so a recycled view never reports
		// the position it had before.
		viewHolder.deleteButton.setOnClickListener(new SessionItemClickListener(this,position));

		return convertView;
	}
	

}
