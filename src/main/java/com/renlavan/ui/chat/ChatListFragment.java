/*
 * Shows two lists read from the local database, course rooms and friends, and opens ChatActivity
 * for the tapped entry. Views are found once in onCreateView, while loadData runs on every
 * onResume, so both lists and their adapters are rebuilt each time the fragment returns to the
 * front. The courses and friends fields are shared between loadData and onItemClick. A click
 * position indexes the same list that was given to that list's adapter, which keeps rows and data
 * in step.
 */
package com.renlavan.ui.chat;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.renlavan.R;
import com.renlavan.buslogic.bean.FriendInfo;
import com.renlavan.buslogic.bean.Mycourse;
import com.renlavan.buslogic.util.ActivityNavigator;
import com.renlavan.buslogic.util.NoScrollListView;
import com.renlavan.data.db.CourseDao;
import com.renlavan.data.db.DatabaseManager;
import com.renlavan.data.db.FriendDao;
import com.renlavan.data.db.FriendDao2;
import com.renlavan.data.db.MycourseDao;
import com.renlavan.data.db.TableId;

import java.util.ArrayList;
import java.util.List;

public class ChatListFragment extends Fragment implements AdapterView.OnItemClickListener {
	private View rootView;
	private NoScrollListView friendListView;
	private NoScrollListView courseListView;
	private LinearLayout emptyView;
	private FriendListAdapter friendAdapter;
	private CourseListAdapter courseAdapter;
	private FriendDao friendDao;
	private MycourseDao courseDao;
	private List<FriendInfo> friends;
	private List<Mycourse> courses = new ArrayList<Mycourse>();

	/**
	 * Rebuilds both adapters from fresh DAO reads and shows the empty placeholder only when both
	 * lists are empty.
	 */
	private void loadData() {
		// The course list is cleared, then filled with the stored course rooms.
		courses.clear();
		friendDao = DatabaseManager.getDao(FriendDao2.class,
				TableId.ID_FRIENDS_DBM);
		courseDao = DatabaseManager.getDao(CourseDao.class, TableId.ID_GROUP_SHUJ);
		courseDao.loadAll(courses);
		friends = friendDao.listAll();
		courseAdapter = new CourseListAdapter(getActivity(), courses);
		courseListView.setAdapter(courseAdapter);
		friendAdapter = new FriendListAdapter(getActivity(), friends);
		friendListView.setAdapter(friendAdapter);
		// If listAll returns null, the placeholder's visibility is left as it was from the
		// previous load.
		if (courses != null && friends != null) {
			if (courses.size() > 0 || friends.size() > 0) {
				emptyView.setVisibility(View.GONE);
			} else {
				emptyView.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.layout_im_message_list, null);
		friendListView = (NoScrollListView) rootView
				.findViewById(R.id.im_friend_list_listView);
		courseListView = (NoScrollListView) rootView
				.findViewById(R.id.im_course_list_listView);
		emptyView = (LinearLayout) rootView
				.findViewById(R.id.im_empty_list_view);
		friendListView.setOnItemClickListener(this);
		courseListView.setOnItemClickListener(this);
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		loadData();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The parent's view id tells which list was tapped, and each branch reads the row from the
		// field that fed that list's adapter.
		switch (parent.getId()) {
		case R.id.im_course_list_listView:
			Bundle bundle1 = new Bundle();
			// Course rooms open with relationType 1 and their cr_id narrowed to int as userId.
			// Friends below use relationType 0 and their userid, so ChatActivity receives the same
			// three keys either way.
			int userId = (int) courses.get(position).getCr_id();
			bundle1.putInt("userId", userId);
			String name1 = courses.get(position).getRoom_name();
			bundle1.putString("userName", name1);
			bundle1.putInt("relationType", 1);
			ActivityNavigator.startActivity(getActivity(), ChatActivity.class,
					bundle1);
			break;
		case R.id.im_friend_list_listView:
			Bundle bundle2 = new Bundle();
			int userId2 = friends.get(position).getUserid();
			bundle2.putInt("userId", userId2);
			String name2 = friends.get(position).getUser_name();
			bundle2.putString("userName", name2);
			bundle2.putInt("relationType", 0);
			ActivityNavigator.startActivity(getActivity(), ChatActivity.class,
					bundle2);
			break;
		}
	}
}
