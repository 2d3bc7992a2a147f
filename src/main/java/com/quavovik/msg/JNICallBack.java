/*
 * Acts as the event handler registered through MsgJNI.setEventHandler and turns each callback into
 * an Android Message posted to a queue. Board, operation, video and line callbacks go to one
 * static MessageHandler shared by every instance, and order callbacks go to a per-instance
 * OrderHandler. String payloads travel in msg.obj with the callback type as msg.what. Video frames
 * and line points are copied into a Bundle under fixed keys that MessageHandler reads back.
 * MessageHandler drops events while its listener is null.
 */
package com.quavovik.msg;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import java.util.Vector;

public class JNICallBack {

	/**
	 * These codes are what msg.what carries, and MessageHandler switches on the same numbers
	 * written as literals, for example 1 for line style and 2 for board elements.
	 */
	public static final int SYSTEM_NOTIFY = -1;
	public static final int GROUP_CHAT = 0;
	public static final int LINE_STYKE = 1;
	public static final int BLACK_ELEMENT = 2;
	public static final int ADD_IMAGE = 3;

	public static final int ZOOM_IMAGE = 4;
	public static final int DELETE_IMAGE = 5;

	public static final int ERASE_BLACK = 7;
	public static final int RECALL_ELEMENT = 8;
	public static final int RESTORE_ELEMENT = 9;
	public static final int SWITCH_BLACK = 10;
	public static final int BOARD_SIZE = 11;
	
	public static final int PLAY_CWD = 14;
	public static final int PLAY_END = 15;
	public static final int CURRENT_TIME = 16;
	
	/**
	 * LINEPOINT and VIDEO_DATA are the codes set by callBackLine and callBackVideo, and their
	 * payload sits in the Bundle, not in msg.obj.
	 */
	public static final int LINEPOINT = 100;
	public static final int VIDEO_DATA = 200;
	
	public static final int QUESTION = 2000;
	public static final int AUDIO_CONTROL = 2001;
	public static final int CHAT_CONTROL = 2002;
	public static final int PLAY_VIDEO = 2003;
	public static final int START_CLASS = 2004;
	public static final int END_CLASS = 2005;
	public static final int REST_CLASS = 2006;
	public static final int RESTORE_CLASS = 2007;
	//课前准备
	public static final int CLASS_PREPARE = 2008;
	//点名
	public static final int CHECK_STUDENT = 2010;
	public static final int TEACHER_COME = 61;
	public static final int STUDENT_COME = 62;
	public static final int SEND_RESPONSE = 59;
	public static final int TASK_REMIND = 24;//任务提醒
	public static final int TEXT_MSG = 22;//文本消息
	public static final int LOGIN_CHAT = 3;//登录文本通道	
	
	/**
	 * Static, so every JNICallBack instance and the static setOnRecvDataListener share one board
	 * queue; a Handler built without a Looper argument binds to the Looper of the thread that
	 * creates it.
	 */
	private static MessageHandler boardHandler = new MessageHandler();
	/**
	 * Per instance, so setOnRecvOrderListener only affects the handler of the instance it is
	 * called on.
	 */
	private OrderHandler orderHandler = new OrderHandler();
	
	public static void setOnRecvDataListener(RecvListener listener) {
	
		if (boardHandler != null) {
			boardHandler.setListener(listener);
		}
	}
	
	public void setOnRecvOrderListener(RecvListener listener) {
		if (orderHandler != null) {
			orderHandler.setListener(listener);
		}
	}
	
	/**白板消息回调处理函数*/
	public void callBackBoard(int type, String json) {

		Message msg1 = new Message();
		// The callback type passes through unchanged, so the handler's switch sees the same code
		// that was passed in.
		msg1.what = type;
		msg1.obj = json;
		Log.w("BackBoard", "order->type:" + type + " json:" + json);
		
		if (boardHandler != null) {
			boardHandler.sendMessage(msg1);
		}
	}

	/** 指令消息回调函数 */
	public void callBackOrder(int type, String json) {

		Message msg1 = new Message();
		msg1.what = type;
		msg1.obj = json;
		Log.w("JNICB", "order->type:" + type + " json:" + json);
		
		if (orderHandler != null) {
			orderHandler.sendMessage(msg1);
		}
	}

	/**视频数据回调函数*/
	public void callBackVideo(NativeVideoData videodata) {
		if (videodata == null)
			return;

		Message msg1 = new Message();
		Bundle bundle = new Bundle();

		msg1.what = VIDEO_DATA;

		// Copies only the first dataLen bytes, so the message carries an array sized to the frame
		// rather than the preallocated buffer; a dataLen above videoData.length makes arraycopy
		// throw IndexOutOfBoundsException.
		byte[] video_data = new byte[videodata.dataLen];

		System.arraycopy(videodata.videoData, 0, video_data, 0,
				videodata.dataLen);

		// The keys data, videoheight and videowidth must match what MessageHandler case 200 reads.
		bundle.putByteArray("data", video_data);
		bundle.putInt("videoheight", videodata.videoHeight);
		bundle.putInt("videowidth", videodata.videoWidth);
		msg1.setData(bundle);
		
		if (boardHandler != null) {
			boardHandler.sendMessage(msg1);
		}

	}
	
	/**线数据回调函数*/
	public void callBackLine(NativeLineData linedata) {
		if (linedata == null)
			return;

		Message msg = new Message();
		msg.what = LINEPOINT;

		Bundle bundle = new Bundle();

		// A new Vector keeps the message apart from later changes to linedata's list, but the
		// CPoint objects themselves are shared, not copied.
		Vector<CPoint> dataVector = new Vector();
		dataVector.addAll(linedata.dataVector);

		// Stored under dataVector, the key that MessageHandler case 100 reads back.
		bundle.putSerializable("dataVector", dataVector);
		msg.setData(bundle);

		if (boardHandler != null) {
			boardHandler.sendMessage(msg);
		}
	}
	
	/**重要操作响应函数*/
	public void callBackOperate(int type, String json) {

		// Takes the same path as callBackBoard, so operation types share the board queue and its
		// switch.
		Message msg1 = new Message();
		msg1.what = type;
		msg1.obj = json;
		Log.w("BackBoard", "order->operation type:" + type + " json:" + json);
		
		if (boardHandler != null) {
			boardHandler.sendMessage(msg1);
		}
	}
}
