/*
 * Static native entry points, all loaded from one library, for session lifecycle, login, audio,
 * messaging, room selection and courseware playback. No Java state is kept, so every call goes
 * straight to native code. setEventHandler receives the JNICallBack whose callBack methods feed
 * the message handlers.
 */
package com.quavovik.msg;

public class MsgJNI {

	static {
		// Runs when MsgJNI is first used; if the library cannot be found, class initialisation
		// fails with UnsatisfiedLinkError.
		System.loadLibrary("OitMsgJNI");
	}

	/******** C/C++ 指令回调函数 ********/
	public static native boolean initJNI(String ip, int port,
			boolean is_opengles20);

	public static native void releaseJNI();

	public static native void setEventHandler(JNICallBack handler);

	public static native void detachEventHandler();

	public static native void checkNetConnect();

	public static native void login(int mode, int attribute,
			String teachername, String name, String staffid, int lessonId);

	public static native void loginOut();

	/********************* 网络 ************************/
	// 音频指挥
	public static native void startRecord();

	public static native void stopRecord();
	
	public static native void myUpHand();

	public static native void sendTextMessage(int fromid, int msgid, int toid,
			int type, String text, int ext1, int ext2, int ext3);

	// 设置目标房间
	public static native void setDstRoom(int roomType, int roomid);

	
	/********************* 播放 ************************/
	// 开始播放视频
	public static native boolean startPlayCwd(String url);

	// 停止播放视频
	public static native void stopPlayCwd();

	// 暂播,恢复播放
	public static native void pausePlayCwd(boolean on);

	// 缩放,移动图片
	public static native String computeBoardScale(int imgWidth, int imgHeight,
			int zoomWidth, int zoomHeight);

}
