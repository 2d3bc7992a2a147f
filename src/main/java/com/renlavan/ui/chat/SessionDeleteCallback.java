/*
 * Handles the server reply to a session delete started by SessionListFragment. It reads the
 * sessionType, targetId and selectedPosition that onSessionClick stored on the fragment, so those
 * must still describe the clicked row.
 */
package com.renlavan.ui.chat;

import android.widget.Toast;

import com.renlavan.buslogic.callback.ResultCallback;
import com.renlavan.buslogic.util.LoadingUtil;

class SessionDeleteCallback implements ResultCallback{

	final SessionDeleteTask task;

	SessionDeleteCallback(SessionDeleteTask task) {
		this.task = task;
	}

	@Override
	public void onResult(int errorCode, String msg, Object obj) {
		LoadingUtil.dismiss();
		// Only errorCode 0 removes local records and the list row, and any sessionType other than
		// 0 is handled as a group; the message is toasted either way.
		if (errorCode == 0) {
			if (task.fragment.sessionType == 0) {
				// 人
				task.fragment.chatMessageDao.deleteById(task.fragment.targetId);
				task.fragment.lastMessageDao.deleteById(task.fragment.targetId);
				task.fragment.sessions.remove(task.fragment.selectedPosition);
				task.fragment.adapter.notifyDataSetChanged();
				task.fragment.listView.setAdapter(task.fragment.adapter);

			} else {
				// 群组
				task.fragment.groupChatMessageDao
						.deleteById(task.fragment.targetId);
				task.fragment.lastMessageDao.deleteByGroupId(task.fragment.targetId);
				task.fragment.sessions.remove(task.fragment.selectedPosition);
				task.fragment.adapter.notifyDataSetChanged();
				task.fragment.listView.setAdapter(task.fragment.adapter);
			}
		}
		Toast.makeText(task.fragment.getActivity(), msg,
				Toast.LENGTH_SHORT).show();	}
}
