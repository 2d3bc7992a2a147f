/*
 * Callback contract that receives the success code and detail text of the chat-server login.
 */
package com.quavovik.msg;

/** 登录教师直播服务器回调 */
public interface ChatLoginListener {

	void onLoginChatSvrResult(int suc, String detail);
}
