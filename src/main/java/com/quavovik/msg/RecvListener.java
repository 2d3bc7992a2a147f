/*
 * Callback contract for the events native code reports during a class; an implementer must supply
 * every method, since none has a default. OrderHandler calls only the three chat ones.
 */
package com.quavovik.msg;

import com.renlavan.blackboard.model.BoardItem;
import com.renlavan.blackboard.model.Viewport;
import com.renlavan.buslogic.bean.BeginInfo;
import com.renlavan.buslogic.bean.ChatMessage;

/**
 * Native board and order events, as MessageHandler and OrderHandler deliver them.
 */
public interface RecvListener {

	void onLoginChatSvrResult(int suc, String detail);

	/**
	 * OrderHandler has already turned the create date into milliseconds.
	 */
	void onRecvTextMsg(ChatMessage message);

	/**
	 * OrderHandler passes result, msgId, dstType and the unscaled time, in that order.
	 */
	void onSendMsgResponse(int msg_id, int errcode, int inout, long uid);

	void onCheckStudent(long checkid, String name);

	void undoLineByTeacher();

	void onClsBlackbordByTeacher();

	void onPlay(String url);

	void OnAudioCon(int value);

	void OnChatCon(int value);

	void zoomOrMoveImage(int id, int left, int top, int width, int height);

	void delImage(int id);

	void addImage(int id, int left, int top, int width, int height, String url, int currpage);

	void onVideoData(byte[] videoData, int videoWidth, int videoHeight);

	void onUpdateLine(Viewport viewport);

	void OnBlackElement(BoardItem item);

	void onBoardSize(int width, int height, int pagecount);

	void switchBlack(int pageNo);

	void restoreElement();

	void onPlayChange(int value);

	void onPlayCwd(int cwdtime);

	void onPlayEnd();

	void onStartClass(BeginInfo beginInfo);

	void onEndClass();

	void onRestClass();

	void onRestoreClass();

	void onQuestion(int value);
}
