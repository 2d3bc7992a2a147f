/*
 * Shows the local list of recent chat sessions and keeps the main screen's unread badge in step.
 * loadSessions rebuilds the list from the last-message table on every resume and whenever the chat
 * listener reports completion, pruning rows with no user and summing unread counts. Tapping a row
 * opens ChatActivity for that friend or group. The delete button removes local messages right away
 * and starts SessionDeleteTask, whose SessionDeleteCallback later drops the row using the
 * selection stored here.
 */
package com.renlavan.ui.chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.renlavan.R;
import com.renlavan.buslogic.bean.FriendInfo;
import com.renlavan.buslogic.bean.Mycourse;
import com.renlavan.buslogic.bean.Sessions;
import com.renlavan.buslogic.chat2.ChatCompleteCallback;
import com.renlavan.buslogic.chat2.ChatListener;
import com.renlavan.buslogic.chat.ChatApi;
import com.renlavan.buslogic.chat.ChatManager;
import com.renlavan.buslogic.chat.SessionService;
import com.renlavan.buslogic.util.ActivityNavigator;
import com.renlavan.buslogic.util.SwipeListView;
import com.renlavan.data.db.ChatMessageDao2;
import com.renlavan.data.db.CourseDao;
import com.renlavan.data.db.DatabaseManager;
import com.renlavan.data.db.FriendDao;
import com.renlavan.data.db.FriendDao2;
import com.renlavan.data.db.GroupChatMessageDao2;
import com.renlavan.data.db.LastMessageDao2;
import com.renlavan.data.db.TableId;
import com.renlavan.ui.home.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class SessionListFragment extends android.support.v4.app.Fragment implements
		 AdapterView.OnItemClickListener, ChatCompleteCallback,OnSessionClickListener {

	private View rootView;
	SwipeListView listView;

	private LinearLayout emptyView;
	com.renlavan.data.db.LastMessageDao lastMessageDao;
	com.renlavan.data.db.ChatMessageDao chatMessageDao;

	private com.renlavan.data.db.MycourseDao courseDao;
	List<Sessions> sessions = new ArrayList<Sessions>();
	SessionListAdapter adapter;
	/**
	 * sessionType, targetId and selectedPosition hold the last delete click and are read by
	 * SessionDeleteCallback after the server replies.
	 */
	int sessionType;
	int targetId;
	int selectedPosition;
	private Mycourse selectedCourse;
	/**
	 * One runnable per fragment; each delete click starts it on a new thread.
	 */
	Runnable deleteTask = new SessionDeleteTask(this);
	SessionService chatService;
	private FriendDao friendDao;
	private ChatListener chatListener;
	int totalUnread;
	com.renlavan.data.db.GroupChatMessageDao groupChatMessageDao;

	private void loadSessions() {
		 sessions.clear();
		lastMessageDao.loadAll(sessions);
		for (int i = 0; i < sessions.size(); i++) {
			System.out.println("ssss--" + sessions.get(i).getUserId() + "GR"
					+ sessions.get(i).getGroupid() + i + "---"
					+ sessions.get(i).getUserName());
			// Every session with userId 0 or a null userName is deleted from the table by userId
			// and dropped from the list; for example, for [A, B, C] with B bad, C moves to index 1
			// and is checked there.
			if (sessions.get(i).getUserId() == 0
					|| sessions.get(i).getUserName() == null) {
				lastMessageDao.deleteById(sessions.get(i).getUserId());
				sessions.remove(i);
				// 删除后当前位置是下一条，需要重新检查
				i--;
			}
		}
		totalUnread = 0;
		// Personal sessions add their unread count by userId and group sessions by groupid; any
		// other type adds nothing.
		for (int i = 0; i < sessions.size(); i++) {
			if (sessions.get(i).getSessiontype() == 0) {
				totalUnread += chatMessageDao.count(sessions.get(i).getUserId());
			} else if (sessions.get(i).getSessiontype() == 1) {
				totalUnread += groupChatMessageDao.count(sessions.get(i)
						.getGroupid());
			}
		}
		// The adapter and the unread badge are rebuilt whether or not the list is empty.
		if (sessions != null && sessions.size() > 0) {
			emptyView.setVisibility(View.GONE);
		} else {
			emptyView.setVisibility(View.VISIBLE);
		}
		// A new adapter is built on each load, taking the swipe list's right view width for its
		// row widths and this fragment as its delete listener.
		adapter = new SessionListAdapter(getActivity(), sessions,
				listView.getRightViewWidth());
		listView.setAdapter(adapter);
		adapter.setOnSessionClickListener(this);
		MainActivity.setUnreadBadge(totalUnread);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.tabs_fragment_chat_session, null);
		listView = (SwipeListView) rootView.findViewById(R.id.listView);
		emptyView = (LinearLayout) rootView
				.findViewById(R.id.tabs_fragment_chat_session_empty_view);

		// Pull to refresh and load more are turned off, so the list only changes through
		// loadSessions.
		listView.setPullRefreshEnable(false);
		listView.setPullLoadEnable(false);
		listView.resetFooter();
		listView.setOnItemClickListener(this);
		// -----------------------
		chatMessageDao = DatabaseManager.getDao(ChatMessageDao2.class,
				TableId.ID_CHATMESSAGE_DBM);
		lastMessageDao = DatabaseManager.getDao(LastMessageDao2.class,
				TableId.ID_LASTMESSAGE_DBM);
		groupChatMessageDao = DatabaseManager.getDao(
				GroupChatMessageDao2.class, TableId.ID_GROUPCHATMESSAGE_DBM);
		courseDao = DatabaseManager.getDao(
				CourseDao.class, TableId.ID_GROUP_SHUJ);

		friendDao = DatabaseManager.getDao(FriendDao2.class,
				TableId.ID_FRIENDS_DBM);

		chatListener = ChatManager.getInstance();

		return rootView;
	}

	@Override
	public void onSessionClick(View view, int position) {
		// The clicked row's position, type and id are stored before the thread starts, so the
		// callback can act on the same row.
		selectedPosition = position;
		chatService = ChatApi.getInstance();
		sessionType = sessions.get(position).getSessiontype();
		if (sessionType == 0) {
			targetId = sessions.get(position).getUserId();
			// 删除人聊天数据
			chatMessageDao.deleteById(targetId);
			// 更改聊天列表状态
			lastMessageDao.deleteById(targetId);
		} else if (sessionType == 1) {
			targetId = sessions.get(position).getGroupid();
			// 删除群组数据
			groupChatMessageDao.deleteById(targetId);
			lastMessageDao.deleteByGroupId(targetId);

		}
		// The server deletes the session; its callback then takes the row out of the list.
		new Thread(deleteTask).start();
	}

	@Override
	public void onComplete() {
		loadSessions();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Takes over the chat completion callback while visible; onDestroyView hands it back to MainActivity.
		chatListener.setCompleteCallback(this);
		loadSessions();
	}

	@Override
	public void onDestroyView() {
		chatListener.setCompleteCallback(MainActivity.instance);
		super.onDestroyView();
	}

	/**
	 * ListView的item点击
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// List position 0 opens nothing and other positions are shifted down by one, so position 3
		// opens sessions.get(2).
		if (position != 0) {
			position = position - 1;
			Bundle bundle = new Bundle();
			bundle.putInt("relationType", sessions.get(position)
					.getSessiontype());
			if (sessions.get(position).getSessiontype() == 0) {
				FriendInfo friendInfo = friendDao.findById(sessions.get(position)
						.getUserId());
				bundle.putInt("userId", sessions.get(position).getUserId());
				// A sender not in the friend table is opened with the session's stored name and
				// ask set to 1.
				if (friendInfo == null) {
					bundle.putString("userName", sessions.get(position)
							.getUserName());
					bundle.putInt("ask", 1);
				} else {
					bundle.putString("userName", friendInfo.getUser_name());
				}
			} else if (sessions.get(position).getSessiontype() == 1) {
				bundle.putInt("userId", sessions.get(position).getGroupid());
				selectedCourse = courseDao
						.findById(sessions.get(position).getGroupid());
				if (selectedCourse != null) {
					bundle.putString("userName",
							selectedCourse.getRoom_name());
				} else {
					// A group missing from the course table opens with an empty name.
					bundle.putString("userName",
							"");
				}
			}
			ActivityNavigator
					.startActivity(getActivity(), ChatActivity.class, bundle);
		}
	}

}
