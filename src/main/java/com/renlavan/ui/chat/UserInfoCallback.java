/*
 * Fills one chat row's left-side avatar and name once user info arrives through ResultCallback.
 * The object must be a UserInfoChat, and the integer and string arguments are not used.
 */
package com.renlavan.ui.chat;

import com.renlavan.buslogic.bean.UserInfoChat;
import com.renlavan.buslogic.callback.ResultCallback;
import com.renlavan.buslogic.util.RenlavanApplication;

class UserInfoCallback implements ResultCallback {
	final ChatMessageAdapter chatAdapter;

	private final ChatItemViewHolder holder;

	UserInfoCallback(ChatMessageAdapter chatmessageadapter,
			ChatItemViewHolder chatitemviewholder) {
		super();
		chatAdapter = chatmessageadapter;
		holder = chatitemviewholder;
	}

	@Override
	public void onResult(int i, String s, Object obj) {
		UserInfoChat userinfochat = (UserInfoChat) obj;
		RenlavanApplication.imageLoader.displayImage(userinfochat
				.getHead_url(), holder.leftAvatar,
				RenlavanApplication.displayOptions);
		// The real name is shown when present, and a null or empty real name falls back to the
		// user name.
		if (userinfochat.getReal_name() == null || userinfochat.getReal_name().equals(""))
			holder.nameText.setText(userinfochat.getUser_name());
		else
			holder.nameText.setText(userinfochat.getReal_name());
	}
}
