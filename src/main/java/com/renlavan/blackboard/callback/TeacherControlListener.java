/*
 * Teacher-side classroom events arrive as these callbacks: board and page changes, pointer and
 * drawing updates, remote images, voice calls, lesson begin and end, chat muting, breaks, and
 * playback duration and progress. BlackboardPresenter implements the interface and registers
 * itself through JNICallbackService.setOnTeachByTeacherCtrlListener.
 */
package com.renlavan.blackboard.callback;

import com.renlavan.blackboard.model.BoardItem;
import com.renlavan.blackboard.model.Viewport;
import com.renlavan.buslogic.bean.BeginInfo;

public interface TeacherControlListener {

	void onBoardShown();

	void onPageChanged(int page);

	void onPointerEvent(int x, int y, int page);

	/**
	 * BlackboardPresenter reads these five values by position as page, color, setId, x and y.
	 */
	void onShapeAdded(int shapeType, int flag, int color, int offsetX, int offsetY);

	void onRemoteImage(int page, int ltX, int lyY, int width, int height, String ossImgUrl, int seqno);

	void onVoiceCallRequest(long userId, String name);

	void onDrawItem(BoardItem item);

	void onAnnotationUpdate(Viewport viewport);

	void onLessonBegin(BeginInfo begin);

	void onNotice(String message);

	void onBoardReset();

	void onPlaybackResume();

	void onVoiceStopped(int state);

	void onLessonFinished();

	void onChatMuteChanged(int state);

	void onBreakStarted();

	void onDurationSet(int duration);

	void onLoadingDismissed();

	void onProgressChanged(int progress);

	void onPlaybackPaused();

	void onPageNavChanged(int direction);

	void onPageSelected(int page);

}
