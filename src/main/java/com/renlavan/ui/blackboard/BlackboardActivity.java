/*
 * Runs a whiteboard lesson screen whose setup depends on blackParam's jump type. On resume it sets
 * the message room, may first download a file or thumbnail, and then calls startBoard, which
 * creates the presenter once and adds a small floating overlay window through WindowManager. The
 * public draw, clear, undo and redo methods forward to the SubBoardView stored by attachBoard and
 * redraw it, so attachBoard must run before any of them. The overlay is dragged in onTouch and
 * resized by GestureZoomListener; both work on the shared layoutParams and screen size fields. The
 * static instance and blackParam are shared with the callback and stop-task classes, and the stop
 * tasks run on new threads.
 */
package com.renlavan.ui.blackboard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.v4.app.FragmentActivity;
import android.view.Display;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.renlavan.R;
import com.renlavan.blackboard.cache.ImageLoader;
import com.renlavan.blackboard.model.ImageItem2;
import com.renlavan.blackboard.model.PolyLine;
import com.renlavan.blackboard.model.ShapeItem;
import com.renlavan.blackboard.model.TextItem;
import com.renlavan.blackboard.presenter.BlackboardPresenter;
import com.renlavan.blackboard.render.OverlayView;
import com.renlavan.blackboard.view.BoardRenderer;
import com.renlavan.blackboard.view.DrawType;
import com.renlavan.blackboard.view.SubBoardView;
import com.renlavan.buslogic.bean.BlackParam;
import com.renlavan.buslogic.chat2.FileCacheApi;
import com.renlavan.buslogic.chat2.FileCacheManager;
import com.renlavan.buslogic.callback.CompletionCallback;
import com.renlavan.buslogic.util.AppConfig;
import com.renlavan.buslogic.util.FloatWindowChecker;
import com.renlavan.buslogic.util.LoadingUtil;
import com.renlavan.buslogic.util.PhotoWindow;
import com.renlavan.buslogic.util.RenlavanApplication;
import com.renlavan.ui.course.CourseDetailActivity;
import com.quavovik.msg.JNICallbackService;
import com.quavovik.msg.MsgJNI;
import com.umeng.socialize.UMShareAPI;

public class BlackboardActivity extends FragmentActivity implements
		View.OnTouchListener, AdapterView.OnItemClickListener, CompletionCallback {
	/**
	 * Set in onCreate; the download callbacks use it as their Context and to finish the screen.
	 */
	static BlackboardActivity instance;
	private BlackboardPresenter engine;
	WindowManager windowManager = null;
	WindowManager.LayoutParams layoutParams = null;
	private SubBoardView boardView;
	private GestureDetector gestureDetector;
	private BoardRenderer boardRenderer;
	OverlayView overlayView;
	/**
	 * Read from the intent in onCreate, then written back by startBoard (size), CwdLoadCallback
	 * (cwd) and onResume/LocalPathCallback (bitmap).
	 */
	static BlackParam blackParam;
	/**
	 * Raw values are screen coordinates of the latest event, down values are the finger's offset
	 * inside the overlay, e.g. down at (20,30) and raw (500,400) puts the window at (480,370).
	 */
	private float rawX, rawY, downX, downY;
	/**
	 * Filled by addOverlayView and used for both overlay sizes: 1/6 by 1/4 normally, 2/5 by 2/3
	 * when zoomed.
	 */
	int screenWidth, screenHeight;
	/**
	 * Display size is taken once in startBoard; the origin comes from setOrigin and is reapplied
	 * by attachBoard.
	 */
	private int displayWidth, displayHeight, originX, originY;
	PowerManager.WakeLock wakeLock;
	String wakeLockTag = "BlackboardActivity";
	Runnable stopRecordTask = new RecordStopTask(this);
	Runnable stopSessionTask = new SessionStopTask(this);
	static String localPath;
	/**
	 * Set by setOverlayVisible to whether the overlay is currently removed, so
	 * setOverlayVisible(true) skips the removeView step only when nothing is attached.
	 */
	boolean overlayRemoved = false;
	/**
	 * False after setOverlayVisible(false); gates updateViewLayout while dragging and the release
	 * in onStop.
	 */
	boolean overlayVisible = true;
	private static FileCacheApi loader;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * 退出课程
	 */
	@Override
	public void onBackPressed() {
		// The session is stopped off the main thread while the activity finishes at once; result
		// code 100 is set before finish so it reaches the caller.
		new Thread(stopSessionTask).start();
		setResult(100, new Intent(instance, CourseDetailActivity.class));
		finish();
		ImageLoader.clear();
		// The board may never have been attached, so clearing is skipped when boardView is null.
		if (boardView != null) {
			clearBoard();
		}
		
	}

	/**
	 * 启动白板
	 */
	final void startBoard() {
		// Repeated onResume calls reuse the existing presenter; the display size is stored in
		// blackParam before the presenter is built from it.
		if (engine == null) {
			Display dm = getWindow().getWindowManager().getDefaultDisplay();
			displayWidth = dm.getWidth();
			displayHeight = dm.getHeight();
			blackParam.setWidth(displayWidth);
			blackParam.setHeight(displayHeight);
			engine = BlackboardPresenter.create(blackParam);
			engine.init(this);
			BlackboardPresenter.lessonStarted = true;
		}
		// releaseOverlay in onStop sets overlayView to null, so the next start adds a fresh
		// overlay window here.
		if (overlayView == null) {
			addOverlayView();
		}
		JNICallbackService.setOnSJudgeVideoDataListener(this);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Acquired here and again in onResume; the lock is not reference counted, so the release in
		// onPause frees it.
		super.onCreate(savedInstanceState);
		// Full wake lock that also turns the screen on and keeps it lit briefly after release.
		PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
		wakeLock = powerManager.newWakeLock(
				PowerManager.FULL_WAKE_LOCK
						| PowerManager.ACQUIRE_CAUSES_WAKEUP
						| PowerManager.ON_AFTER_RELEASE, wakeLockTag);
		wakeLock.setReferenceCounted(false);
		wakeLock.acquire();
		instance = this;
		/** 上课需要的参数 **/
		blackParam = (BlackParam) getIntent().getExtras().getSerializable(
				"blackParam");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		wakeLock.release();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

	}

	@Override
	protected void onPause() {
		super.onPause();
		wakeLock.release();
	}

	/**
	 * 加载课件
	 */
	private void loadCourse(String path) {
		// The result arrives in CwdLoadCallback, which stores the path as cwd and only then calls
		// startBoard.
		FileCacheManager.getInstance().loadCachedFile(path, AppConfig.fileCacheDir, new CwdLoadCallback(this));
	}
	
	
	/**
	 * The result arrives in LocalPathCallback, which puts a bitmap into blackParam.
	 */
	private static void loadThumb(String temp_url){
		loader = FileCacheManager.getInstance();
		String dstDir = AppConfig.THUMB_DIR;
		loader.loadCachedFile(temp_url, dstDir, new LocalPathCallback());
	}

	@Override
	protected void onResume() {
		super.onResume();
		wakeLock.acquire();
		// Types 1 and 2 use room 0; type 1 downloads res_url before starting, type 2 starts at
		// once, any other type uses the classroom ID as room.
		if (blackParam.getJump_type() == 1) {
			MsgJNI.setDstRoom(0, blackParam.getTeacherId());// 课件模式中roomID为0，dstUserId为老师ID
			LoadingUtil.show(instance);
			loadCourse(blackParam.getRes_url());
		} else if (blackParam.getJump_type() == 2) {
			MsgJNI.setDstRoom(0, blackParam.getTeacherId());//课件模式中roomID为0
			startBoard();
		} else {
			MsgJNI.setDstRoom(blackParam.getCrId(), blackParam.getTeacherId());
			// Without a thumbnail URL the default head image is decoded synchronously instead of
			// downloaded.
			if (blackParam.getThumb_url() != null
					&& !blackParam.getThumb_url().equals("")) {
				loadThumb(blackParam.getThumb_url());
			}else {
				Resources rs = RenlavanApplication.getInstance().getResources();
				Bitmap bitmap = BitmapFactory.decodeResource(rs, R.drawable.ic_default_head) ;
				blackParam.setBitmap(bitmap);
			}
			// Called immediately, so the board can start before the thumbnail download has
			// finished.
			startBoard();
		}

	}

	@Override
	protected void onStop() {
		super.onStop();
		BlackboardPresenter.lessonStarted = false;
		// A hidden overlay is already removed from the window manager, so it is released only
		// while visible.
		if (overlayView != null && overlayVisible) {
			releaseOverlay();
		}
		new Thread(stopRecordTask).start();
		// && binds tighter than ||, so this means engine is non-null and jump type is 1 or 2.
		if (blackParam.getJump_type() == 1 && engine != null
				|| blackParam.getJump_type() == 2 && engine != null) {
			engine.resumePlayback();
		}

	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Raw coordinates are kept for every action so ACTION_MOVE positions the window with the
		// latest values.
		rawX = event.getRawX();
		rawY = event.getRawY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_MOVE:
			updateOverlayPosition();
			break;
		case MotionEvent.ACTION_DOWN:
			downX = event.getX();
			downY = event.getY();
			break;
		case MotionEvent.ACTION_UP:
			break;
		default:
			break;
		}
		// Every event also goes to the gesture detector, whose tap handlers resize the overlay;
		// its return value is returned here.
		return gestureDetector.onTouchEvent(event);
	}

	private void addOverlayView() {
		overlayView = new OverlayView(this);
		gestureDetector = new GestureDetector(this, new GestureZoomListener(
				this));
		overlayView.setOnTouchListener(this);
		overlayView.setBackgroundResource(R.drawable.video_back_bg);
		JNICallbackService.setOnVideoInListener(overlayView);
		windowManager = (WindowManager) getApplicationContext()
				.getSystemService(Context.WINDOW_SERVICE);
		layoutParams = new WindowManager.LayoutParams();
		// The window type depends on the FloatWindowChecker result.
		if (!FloatWindowChecker.check(this)) {
			System.out.println("----TYPE_PHONE");
			layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
		} else {
			System.out.println("----TYPE_TOAST");
			layoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;
		}
		// Not focusable and not touch modal, so touches outside the overlay reach the windows
		// behind it.
		layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
				| WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
				| WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
				| WindowManager.LayoutParams.FLAG_FULLSCREEN;
		// Top-left gravity makes x and y offsets from the screen's top-left; e.g. on 1920x1080 the
		// overlay is 320x270 at x=1600, y=0, the top-right corner.
		layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
		screenWidth = getWindow().getWindowManager().getDefaultDisplay()
				.getWidth();
		screenHeight = getWindow().getWindowManager().getDefaultDisplay()
				.getHeight();
		layoutParams.width = screenWidth / 6;
		layoutParams.height = screenHeight / 4;
		layoutParams.x = screenWidth - layoutParams.width;
		layoutParams.y = 0;
		windowManager.addView(overlayView, layoutParams);
	}

	private void updateOverlayPosition() {
		layoutParams.x = (int) (rawX - downX);
		layoutParams.y = (int) (rawY - downY);
		// Only an attached view can be relaid out, so a hidden overlay just stores the new
		// position.
		if (overlayVisible) {
			windowManager.updateViewLayout(overlayView, layoutParams);
		}
	}

	/**
	 * Once set, overlays rebuilt by setOverlayVisible are left without the placeholder background.
	 */
	private boolean backgroundCleared = false;

	/**
	 * 画布操作SDK回调
	 */
	@SuppressLint("NewApi")
	@Override
	public void onDone() {
		backgroundCleared = true;
		// Requires an overlay to exist when this callback arrives.
		overlayView.setBackground(null);
	}

	public void drawPage(int action) {
		boardView.deleteElement(action);
		boardView.invalidate();
	}

	/**
	 * The origin is kept so a later attachBoard applies the same layout; the third argument is
	 * ignored.
	 */
	public void setOrigin(int x, int y, int unused) {
		originY = y;
		originX = x;
		boardView.setScreenLayout(displayWidth, displayHeight, x, y);
	}

	public void drawRegion(int color, int x, int y, int width, int flags) {
		boardView.setPenStyle(color, x, y, width, flags);
		boardView.invalidate();
	}

	public void drawItem(PolyLine polyline) {
		boardView.addLine(polyline);
		boardView.invalidate();
	}

	public void drawShape(ImageItem2 item) {
		boardView.addPageItem(item);
		boardView.invalidate();
	}

	public void drawPicture(ShapeItem shape) {
		boardView.addShape(shape);
		boardView.invalidate();
	}

	public void drawFigure(TextItem item) {
		boardView.addText(item);
		boardView.invalidate();
	}

	/**
	 * Applies the stored display size and origin, builds a renderer at display size bound to the
	 * view, enables all draw types and shows sub_board as the content; called before startBoard
	 * the sizes are still 0.
	 */
	public void attachBoard(SubBoardView view, RelativeLayout sub_board) {
		boardView = view;
		boardView.setScreenLayout(displayWidth, displayHeight, originX, originY);
		boardRenderer = BoardRenderer.create(displayWidth, displayHeight);
		boardRenderer.bindView(boardView);
		boardView.setDrawFlags(DrawType.DT_ALL);
		setContentView(sub_board);
	}

	public void removeShape(ImageItem2 item) {
		boardView.updatePageItem(item);
		boardView.invalidate();
	}

	/**
	 * 操作悬浮窗口
	 */

	public void setOverlayVisible(boolean visible) {
		// Showing always builds a new OverlayView and rebinds the gesture detector, touch and
		// video listeners, then adds it with the current layoutParams so position and size are
		// kept.
		overlayVisible = visible;
		if (visible) {
			if (!overlayRemoved) {
				windowManager.removeView(overlayView);
			}
			overlayView = new OverlayView(this);
			overlayView.setVisibility(View.VISIBLE);
			if (!backgroundCleared) {
				overlayView.setBackgroundResource(R.drawable.video_back_bg);
			}
			gestureDetector = new GestureDetector(this,
					new GestureZoomListener(this));
			overlayView.setOnTouchListener(this);
			JNICallbackService.setOnVideoInListener(overlayView);
			windowManager.addView(overlayView, layoutParams);
		} else {
			// Hiding only detaches the view; the reference stays so showing can check
			// overlayRemoved.
			windowManager.removeView(overlayView);
		}
		overlayRemoved = !visible;
	}

	public void refreshBoard() {
		boardView.invalidate();
	}

	public void clearBoard() {
		boardView.clearAll();
		boardView.invalidate();
	}

	public void resetBoard() {
		boardView.undo();
		boardView.invalidate();
	}

	public void stopDrawing() {
		boardView.redo();
		boardView.invalidate();
	}

	/**
	 * Both references are nulled; addOverlayView obtains a new window manager when the overlay is
	 * added again.
	 */
	public void releaseOverlay() {
		if (overlayView != null) {
			windowManager.removeView(overlayView);
		}
		windowManager = null;
		overlayView = null;
	}

	public void showMemberList() {
		// Popup titled "classroom members" for the classroom ID, centred over the board view.
		PhotoWindow popup = new PhotoWindow(this, 0,
				blackParam.getCrId(), "教室成员", BlackboardActivity.this);
		popup.showAtLocation(boardView, Gravity.CENTER, 0, 0);

	}

}
