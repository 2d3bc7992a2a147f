/*
 * Android Service that wires the event handler and fans incoming events out to UI listeners.
 * onCreate registers a JNICallBack whose handlers report back to this service as the RecvListener.
 * Each event method then forwards to a listener kept in a static field and does nothing while that
 * field is null. Listeners are attached through static setters, so all instances share them and
 * they stay set until replaced. initLogin is static and is called on its own to initialise native
 * messaging and log in.
 */
package com.quavovik.msg;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.renlavan.blackboard.callback.AudioListener;
import com.renlavan.blackboard.callback.DrawEventListener;
import com.renlavan.blackboard.callback.DrawListener;
import com.renlavan.blackboard.callback.IndexListener;
import com.renlavan.blackboard.callback.ItemListener;
import com.renlavan.blackboard.callback.Marker;
import com.renlavan.blackboard.callback.PageListener;
import com.renlavan.blackboard.callback.PlaybackListener;
import com.renlavan.blackboard.callback.RefreshListener;
import com.renlavan.blackboard.callback.ScrollListener;
import com.renlavan.blackboard.callback.Sentinel;
import com.renlavan.blackboard.callback.ShapeListener;
import com.renlavan.blackboard.callback.TeacherControlListener;
import com.renlavan.blackboard.callback.TextListener;
import com.renlavan.blackboard.callback.ToggleListener;
import com.renlavan.blackboard.callback.VolumeListener;
import com.renlavan.blackboard.model.BoardItem;
import com.renlavan.blackboard.model.ShapeItem;
import com.renlavan.blackboard.model.Viewport;
import com.renlavan.buslogic.bean.BeginInfo;
import com.renlavan.buslogic.bean.ChatMessage;
import com.renlavan.buslogic.callback.CompletionCallback;
import com.renlavan.buslogic.chat.ChatManager;
import com.renlavan.data.user.UserInfo;

import java.util.Vector;

public class JNICallbackService extends Service implements RecvListener {

	private JNICallBack callBack;

	/**
	 * Passed to initJNI as the is_opengles20 flag.
	 */
	public static boolean isOpenGlEs20 = true;

	// 消息服务器IP地址
	public static String CTRL_ACCESSSERVER_IP = "lb.classroom.example";
	/**
	 * Mutable static: initLogin reads the current host and port on each call, so changing them
	 * beforehand changes where the next initJNI connects.
	 */
	public static int CTRL_ACCESSSERVER_PORT = 52288;

	/**
	 * Initialises native messaging with the static host, port and GLES flag, then logs in. uid
	 * goes into login's mode argument, attribute is always 0, and a null staff id falls back to a
	 * fixed string.
	 */
	public static void initLogin(int uid, String uname, String upwd, long clsId){
		MsgJNI.initJNI(CTRL_ACCESSSERVER_IP, CTRL_ACCESSSERVER_PORT,
				isOpenGlEs20);

		// 登录
		uname = (uname == null) ? "无" : uname;
		// Integer division drops the remainder, so 123456789 becomes 123456; the int cast keeps
		// only the low 32 bits of quotients beyond int range.
		clsId = (int)(clsId/1000);
		//教师网传输的时间精确到毫秒，c++传输的时间精确到秒
		MsgJNI.login(uid, 0, uname, uname,
				UserInfo.getStaffId() == null ? "1472578" : UserInfo.getStaffId(), (int) clsId);
	}
	
	@Override
	public void onCreate() {
		super.onCreate();


		// Both handlers get this service as their listener before callBack is handed to
		// MsgJNI.setEventHandler, so the events it posts are routed here.
		callBack = new JNICallBack();
		callBack.setOnRecvOrderListener(this);// c/c++消息回调
		// This static setter rebinds the board handler shared by all JNICallBack instances, so the
		// most recently created service receives board events.
		JNICallBack.setOnRecvDataListener(this);// c/c++数据回调
		MsgJNI.setEventHandler(callBack); // c/c++创建事件序列
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Returns null, so the service can be started but not bound.
		return null;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		MsgJNI.releaseJNI();
		MsgJNI.detachEventHandler();
	}

	/** 教室回调 */
	private static VolumeListener classListener;

	public static void setOnClassListener(VolumeListener classListener) {
		JNICallbackService.classListener = classListener;
	}

	/** 视频回调 */
	private static AudioListener videoInListener;

	public static void setOnVideoInListener(AudioListener videoinListener) {
		JNICallbackService.videoInListener = videoinListener;
	}

	/** 登录教师直播服务器回调 */
	private static ChatLoginListener chatLoginListener;

	public static void setOnLoginTeachSvrListener(
			ChatLoginListener chatLoginListener) {
		JNICallbackService.chatLoginListener = chatLoginListener;
	}

	/**
	 * Goes to chatLoginListener; setOnLoginTeachSvrListener1 sets a separate DrawListener that the
	 * title, label, record and resize methods use.
	 */
	@Override
	public void onLoginChatSvrResult(int suc, String detail) {
		if (chatLoginListener != null) {
			chatLoginListener.onLoginChatSvrResult(suc, detail);
		}
	}

	/** 登录教师直播服务器 */
	private static DrawListener loginTeachListener;

	public static void setOnLoginTeachSvrListener1(
			DrawListener loginTeachListener) {
		JNICallbackService.loginTeachListener = loginTeachListener;
	}

	/**
	 * loginTeachListener receives four kinds of event: the login result as onTitle, student counts
	 * as onLabel, record info as onPlace and board size as onResize.
	 */
	public void onLoginTeachSvrResult(int suc, String detail) {
		if (loginTeachListener != null) {
			loginTeachListener.onTitle(suc, detail);
		}
	}

	/** 学生在线人数 */
	public void notifyStudentCount(int cnt, int maxCnt, String sCount) {

		if (loginTeachListener != null) {
			loginTeachListener.onLabel(cnt, maxCnt, sCount);
		}
	}

	/** 黑板状态回调 */
	private static PlaybackListener bbStateListener;

	public static void setOnBBStateListener(
			PlaybackListener bbStateListener) {
		JNICallbackService.bbStateListener = bbStateListener;
	}

	/**
	 * Next, previous and current board events map to onStateChanged, onSelect and onOpen of the
	 * same PlaybackListener.
	 */
	public void nextBlackboard(int pagecount) {
		if (bbStateListener != null) {
			bbStateListener.onStateChanged(pagecount);
		}
	}

	public void preBlackboard(int pagecount) {
		if (bbStateListener != null) {
			bbStateListener.onSelect(pagecount);
		}
	}

	public void onCurrentBlackboard() {
		if (bbStateListener != null) {
			bbStateListener.onOpen();
		}
	}

	/** 直播传输数据回调 */
	private static DrawEventListener teacherDataListener;

	public static void setOnTeachByTeacherDataListener(
			DrawEventListener teacherDataListener) {
		JNICallbackService.teacherDataListener = teacherDataListener;
	}

	/** 直播和回放传输数据 */
	public void onTextData(String text, int r, int c, int x, int y, int type) {
		// Text placed at row r, column c and point x,y is forwarded as a picture event with the
		// same arguments in the same order.
		if (teacherDataListener != null) {
			teacherDataListener.onPicture(text, r, c, x, y, type);
		}
	}

	public void onTeachGraph(ShapeItem item) {
		if (teacherDataListener != null) {
			teacherDataListener.onShapeDrawn(item);
		}
	}

	/** 录制信息 */
	public void onRecordInfo(int currSeekMS, int intervalMS,
			int maxPlayPeriod) {
		if (loginTeachListener != null) {
			loginTeachListener.onPlace(currSeekMS, intervalMS, maxPlayPeriod);
		}
	}

	/** 白板信息 */
	public void onTeacherBlackboard(int bbWidth, int bbHeight) {
		if (loginTeachListener != null) {
			loginTeachListener.onResize(bbWidth, bbHeight);
		}
	}

	/** 学生端数据回调 */
	private static Sentinel studentDataListener;

	public static void setOnTeachByStudentDataListener(
			Sentinel studentDataListener) {
		JNICallbackService.studentDataListener = studentDataListener;
	}

	public void onLogin(int userlevel, String username, int uid,
			String nickname) {
	}

	/** 点名回调 */
	@Override
	public void onCheckStudent(long checkid, String name) {
		// Reached from MessageHandler case 2010 with the uid and uname read from the roll-call
		// JSON.
		if (teacherCtrlListener != null) {
			teacherCtrlListener.onVoiceCallRequest(checkid, name);
		}
	}

	/** 教师端控制回调 */
	private static TeacherControlListener teacherCtrlListener;

	/**
	 * Most overrides below forward to this one listener, each calling a TeacherControlListener
	 * method with a different name, so follow the body rather than the name.
	 */
	public static void setOnTeachByTeacherCtrlListener(
			TeacherControlListener teacherCtrlListener) {
		JNICallbackService.teacherCtrlListener = teacherCtrlListener;
	}

	/** 老师端互动 */
	public void onLineByTeacher(Vector<CPoint> vPoint) {
		// 老师在互动白板中画线
	}

	public void onModfiyPenColorByTeacher(int r, int g, int b) {
		// 老师在互动白板中修改笔颜色
	}

	public void onModfiyPenWidthByTeacher(int w) {
		// 老师在互动白板中修改笔粗细
	}

	@Override
	public void undoLineByTeacher() {// 老师在互动白板中撤除线
		// MessageHandler case 8 lands here.
		if (teacherCtrlListener != null) {
			teacherCtrlListener.onBoardReset();
		}
	}

	@Override
	public void onClsBlackbordByTeacher() {// 老师在互动白板中清空白板
		// MessageHandler case 7 lands here.
		if (teacherCtrlListener != null) {
			teacherCtrlListener.onBoardShown();
		}
	}

	/** 视频播放点击 */
	@Override
	public void onPlay(String url) {
		if (teacherCtrlListener != null) {
			// Receives the url read by MessageHandler case 2003.
			teacherCtrlListener.onNotice(url);
		}
	}

	/** 视频音频控制 */
	@Override
	public void OnAudioCon(int value) {
		if (teacherCtrlListener != null) {
			// value comes from the value key of case 2001's JSON and is passed unchanged.
			teacherCtrlListener.onVoiceStopped(value);
		}
	}

	/** 文本聊天控制 */
	@Override
	public void OnChatCon(int value) {
		if (teacherCtrlListener != null) {
			// value comes from the value key of case 2002 and is passed unchanged.
			teacherCtrlListener.onChatMuteChanged(value);
		}
	}

	/** 老师缩放移动图片 */
	@Override
	public void zoomOrMoveImage(int id, int left, int top, int width,
			int height) {
		if (teacherCtrlListener != null) {
			// A move or zoom from case 4 is delivered as onShapeAdded with the image id and the
			// new bounds.
			teacherCtrlListener.onShapeAdded(id, left, top, width, height);
		}
	}

	// 删除图片
	@Override
	public void delImage(int id) {
		if (teacherCtrlListener != null) {
			// A deletion from case 5 arrives as onPageSelected carrying the image id.
			teacherCtrlListener.onPageSelected(id);
		}
	}

	@Override
	public void addImage(int id, int left, int top, int width, int height,
			String url, int currpage) {
		// Case 3 delivers the id, bounds, url and pi page index here.
		if (teacherCtrlListener != null) {
			teacherCtrlListener.onRemoteImage(id, left, top, width, height,
					url, currpage);
		}
	}

	public void onLineByStudent(Vector<CPoint> vPoint) {
		// 学生在互动白板中画线
	}

	public void onModfiyPenColorByStudent(int r, int g, int b) {
		// Student pen colour, pen width, undo and clear all go to studentCtrlListener, as
		// onDrawShape, onDraw, onFinish and onClear.
		if (studentCtrlListener != null) {
			studentCtrlListener.onDrawShape(r, g, b);
		}
	}

	/** 笔粗细 */
	public void onModfiyPenWidthByStudent(int w) {
		if (studentCtrlListener != null) {
			studentCtrlListener.onDraw(w);
		}
	}

	/** 撤销 */
	public void undoLineByStudent() {
		if (studentCtrlListener != null) {
			studentCtrlListener.onFinish();
		}
	}

	/** 清空 */
	public void onClsBlackbordByStudent() {
		if (studentCtrlListener != null) {
			studentCtrlListener.onClear();
		}
	}

	/** 学生端直播 反馈 */
	private static ShapeListener studentCtrlListener;

	public static void setOnTeachByStudentCtrlListener(
			ShapeListener studentCtrlListener) {
		JNICallbackService.studentCtrlListener = studentCtrlListener;
	}

	/** 共享屏幕 */
	public void onShareScreen(boolean bShareScreen) {
		if (shareScreenListener != null) {
			// The share flag passes straight to onToggle.
			shareScreenListener.onToggle(bShareScreen);
		}
	}

	private static ToggleListener shareScreenListener;

	public static void setOnShareScreenListener(
			ToggleListener shareScreenListener) {
		JNICallbackService.shareScreenListener = shareScreenListener;
	}

	/** 音频上麦 */
	private static IndexListener audioListener;

	public static void setOnAudioListener(IndexListener audioListener) {
		JNICallbackService.audioListener = audioListener;
	}

	public void isAudioCall(int openstate) {
		if (audioListener != null) {
			// openstate is passed through as the index.
			audioListener.setIndex(openstate);
		}
	}

	/** 文本消息 */
	private static ItemListener recvTextListener;

	public static void setOnRecvTextMsgListener(
			ItemListener recvTextListener) {
		JNICallbackService.recvTextListener = recvTextListener;
	}

	@Override
	public void onRecvTextMsg(ChatMessage message) {
		// This ChatMessage overload bypasses recvTextListener and hands the message to the
		// ChatManager singleton.
		ChatManager.getInstance().onMessageReceived(message);
	}

	/** 接收文本消息 */
	public void onRecvTextMsg(String json, int type, String fromid,
			String toid) {

		System.out.println("+++???++++" + json + "????+++" + type + ",????+++"
				+ fromid);
		// This string overload forwards all four fields to recvTextListener.onUpload.
		if (recvTextListener != null) {
			recvTextListener.onUpload(json, type, fromid, toid);
		}
	}

	/** 送花 */
	public void isSendFlower(int showflower) {
		// Shares recvTextListener with the text path, and the flower flag arrives as onSelectItem.
		if (recvTextListener != null) {
			recvTextListener.onSelectItem(showflower);
		}
	}

	@Override
	public void onSendMsgResponse(int msg_id, int errcode, int inout, long uid) {
		System.out.println("--------------------send");
		if (sendMsgListener != null) {
			// Forwarded with the ids unchanged; nothing happens if no SendMsgListener is set.
			sendMsgListener.onSendMsgResponse(msg_id, errcode, inout, uid);
		}
	}

	/** 发送文本消息 */
	private static SendMsgListener sendMsgListener;

	public static void setISendMsgListener(SendMsgListener sendMsgListener) {
		JNICallbackService.sendMsgListener = sendMsgListener;
	}

	public void onPlayCourseBlackboard(int pageCount, int currPage) {
		// Page count and current page go to playCourseListener as a scroll event.
		if (playCourseListener != null) {
			playCourseListener.onScroll(pageCount, currPage);
		}
	}

	@Override
	public void onVideoData(byte[] videoData, int videoWidth, int videoHeight) {


		// Each frame reaches videoInListener first, and its array length is logged just before
		// forwarding.
		if (videoInListener != null) {
			System.out.println("data" + videoData.length);
			videoInListener.onAudioData(videoData, videoWidth, videoHeight);
		}

		// judgeVideoListener fires once, on the first frame with a non-empty array, and is then
		// cleared through its setter so later frames skip it; an empty array leaves it waiting.
		if (judgeVideoListener != null) {
			if (videoData.length != 0) {
				judgeVideoListener.onDone();
				setOnSJudgeVideoDataListener(null);
			}
		}
	}

	/** 线条样式 */
	@Override
	public void onUpdateLine(Viewport viewport) {
		// The Viewport built by case 1 from the line style fields is passed through unchanged.
		if (teacherCtrlListener != null) {
			teacherCtrlListener.onAnnotationUpdate(viewport);
		}
	}

	/** 黑板元素 */
	@Override
	public void OnBlackElement(BoardItem item) {
		if (teacherCtrlListener != null) {
			// Both the case 2 elements and the case 100 point lists arrive here wrapped in a
			// BoardItem.
			teacherCtrlListener.onDrawItem(item);
		}
	}

	/** 重新面板大小 */
	@Override
	public void onBoardSize(int width, int height, int pagecount) {
		if (teacherCtrlListener != null) {
			// Receives the cx, cy and pagecount values read by case 11.
			teacherCtrlListener.onPointerEvent(width, height, pagecount);
		}
	}

	/** 切换黑板 */
	@Override
	public void switchBlack(int pageNo) {
		if (teacherCtrlListener != null) {
			// Receives the page number read by case 10.
			teacherCtrlListener.onPageChanged(pageNo);
		}
	}

	/** 恢复元素 */
	@Override
	public void restoreElement() {
		if (teacherCtrlListener != null) {
			// MessageHandler case 9 lands here.
			teacherCtrlListener.onPlaybackResume();
		}
	}

	/** 进度响应 */
	@Override
	public void onPlayChange(int value) {
		if (teacherCtrlListener != null) {
			// Receives the current play time read by case 16.
			teacherCtrlListener.onProgressChanged(value);
		}
	}

	/** 视频回调的时间 */
	@Override
	public void onPlayCwd(int cwdtime) {
		if (teacherCtrlListener != null) {
			// Receives the total play length read by case 14.
			teacherCtrlListener.onDurationSet(cwdtime);
		}
	}

	/** 视频播放结束 */
	@Override
	public void onPlayEnd() {
		if (teacherCtrlListener != null) {
			// MessageHandler case 15 lands here.
			teacherCtrlListener.onPlaybackPaused();
		}
	}

	/** 上课 */
	@Override
	public void onStartClass(BeginInfo beginInfo) {
		if (teacherCtrlListener != null) {
			// Receives the BeginInfo that case 2004 fills from nine JSON keys.
			teacherCtrlListener.onLessonBegin(beginInfo);
		}
	}

	/** 下课 */
	@Override
	public void onEndClass() {
		// Case 2005 calls this after setting AppGlobals.classEnded.
		if (teacherCtrlListener != null) {
			teacherCtrlListener.onLessonFinished();
		}
	}

	/** 课间休息 */
	@Override
	public void onRestClass() {
		// Case 2006 calls this after setting AppGlobals.classOnBreak.
		if (teacherCtrlListener != null) {
			teacherCtrlListener.onBreakStarted();
		}
	}

	/** 正在上课 */
	@Override
	public void onRestoreClass() {
		// Case 2007 calls this after setting AppGlobals.classResumed.
		if (teacherCtrlListener != null) {
			teacherCtrlListener.onLoadingDismissed();
		}
	}

	/** 抢答，举手 */
	@Override
	public void onQuestion(int value) {
		// Case 2000 calls this after setting AppGlobals.questionAsked.
		if (teacherCtrlListener != null) {
			teacherCtrlListener.onPageNavChanged(value);
		}
	}

	/** 课堂状态 */
	public void onClassState(int value) {
		// The class state reaches classListener as setVolume.
		if (classListener != null) {
			classListener.setVolume(value);
		}
	}

	/** 课件播放完成 */
	public void onPlayAccomplish() {
		// playCourseListener receives both the page scroll events and the finish, as onStop.
		if (playCourseListener != null) {
			playCourseListener.onStop();
		}
	}

	/** 问题接口 */
	private static PageListener askQuestionListener;

	public static void setOnAskQuestionListener(
			PageListener askQuestionListener) {
		JNICallbackService.askQuestionListener = askQuestionListener;
	}

	public void askQuestion(int cmd) {

		// askQuestionListener takes the command as setPage, the end of answering as reset and the
		// answer result as showMessage.
		if (askQuestionListener != null) {
			askQuestionListener.setPage(cmd);
		}
	}

	public void onAnswerEnd() {
		if (askQuestionListener != null) {
			askQuestionListener.reset();
		}
	}

	/** 提交答案 */
	public void selectAnswerQuestion(boolean nCheckFlag, String result) {
		if (askQuestionListener != null) {
			askQuestionListener.showMessage(nCheckFlag, result);
		}
	}

	/** 课件活动页面显示 */
	private static ScrollListener playCourseListener;

	public static void setOnPlayCourseListener(
			ScrollListener playCourseListener) {
		JNICallbackService.playCourseListener = playCourseListener;
	}

	/***
	 * 创建一块新的黑板
	 */
	public void newBlackboard() {
		if (newPageListener != null) {
			// A new board is signalled to newPageListener as onRefresh.
			newPageListener.onRefresh();
		}
	}

	/** 创建一块新的黑板 */
	private static RefreshListener newPageListener;

	public static void setOnNewPageListener(
			RefreshListener newPageListener) {
		JNICallbackService.newPageListener = newPageListener;
	}

	/** 共享文件 */
	private static TextListener shareFileListener;

	public static void setOnShareFileListener(
			TextListener shareFileListener) {
		JNICallbackService.shareFileListener = shareFileListener;
	}

	public void onShareFile(String UrlFilePath) {
		if (shareFileListener != null) {
			// The file path is passed unchanged to shareFileListener.onText.
			shareFileListener.onText(UrlFilePath);
		}

	}

	/** 绘制图片回调 */
	private static Marker drawImageListener;

	public static void setOnDrawImageListener(
			Marker drawImageListener) {
		JNICallbackService.drawImageListener = drawImageListener;
	}

	/** 判断视频流是否连接 */
	private static CompletionCallback judgeVideoListener;

	public static void setOnSJudgeVideoDataListener(
			CompletionCallback judgeVideoListener) {
		JNICallbackService.judgeVideoListener = judgeVideoListener;
	}

}
