/*
 * Drives the blackboard screen by receiving teacher-control callbacks and keeping a list of
 * SubBoardView pages alongside a list of RelativeLayout containers. The shared bars are moved onto
 * whichever page layout is current. Call create first, then init: init stores the static activity,
 * registers this presenter with JNICallbackService and builds the first page. For jump type 1 or 2
 * it also builds the playback bar and starts the courseware; for jump type 0 it builds the side
 * toolbar. onPageChanged, syncPages and onLessonBegin grow, switch or reset the page lists and
 * pass each board to activity.attachBoard, while drawing callbacks forward content to the
 * activity. onClick handles playback, exit and the two buttons of the end-of-lesson evaluation
 * dialog built in onLessonFinished.
 */
package com.renlavan.blackboard.presenter;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.renlavan.R;
import com.renlavan.blackboard.cache.ImageLoader;
import com.renlavan.blackboard.callback.TeacherControlListener;
import com.renlavan.blackboard.model.BoardItem;
import com.renlavan.blackboard.model.ImageItem2;
import com.renlavan.blackboard.model.ItemType;
import com.renlavan.blackboard.model.PolyLine;
import com.renlavan.blackboard.model.ShapeItem;
import com.renlavan.blackboard.model.TextItem;
import com.renlavan.blackboard.model.Viewport;
import com.renlavan.blackboard.view.SubBoardView;
import com.renlavan.blackboard.view.board.BoardMetrics;
import com.renlavan.buslogic.bean.BeginInfo;
import com.renlavan.buslogic.bean.BlackParam;
import com.renlavan.buslogic.bean.CompareParam;
import com.renlavan.buslogic.bean.DownBitmapInfo;
import com.renlavan.buslogic.evaluate.EvaluateApi;
import com.renlavan.buslogic.evaluate.EvaluateService;
import com.renlavan.buslogic.userclass.UserClassClient;
import com.renlavan.buslogic.userclass.UserClassService;
import com.renlavan.buslogic.util.ActivityNavigator;
import com.renlavan.buslogic.util.AppGlobals;
import com.renlavan.buslogic.util.ConfirmDialog;
import com.renlavan.buslogic.util.LoadingUtil;
import com.renlavan.data.net.BaseApi;
import com.renlavan.ui.account.EvaluateActivity;
import com.renlavan.ui.blackboard.BlackboardActivity;
import com.renlavan.ui.chat.ChatActivity;
import com.renlavan.ui.course.CourseDetailActivity;
import com.quavovik.msg.JNICallbackService;
import com.quavovik.msg.MsgJNI;

import java.util.ArrayList;
import java.util.List;

public class BlackboardPresenter implements View.OnClickListener,TeacherControlListener {

	/**
	 * Static, so it is shared by every presenter; only init assigns it, and several callbacks
	 * check it for null before use.
	 */
	static BlackboardActivity activity;
	/**
	 * onLessonBegin reads this to choose between syncing the board pages and closing an open
	 * ChatActivity.
	 */
	public static  boolean lessonStarted  = false;
	private RelativeLayout playbackBar;
	private LinearLayout playbackPanel;
	private LinearLayout playbackControls;
	private ImageView callButton;
	private ImageView webButton;
	private ImageView infoButton;
	int pendingPage;
	int lessonType;
	private int periodId;
	EvaluateService session;
	CompareParam answerParam;
	private View controlBar;
	private View pageBar;
	private TextView pageText;
	/**
	 * Set from the page count in onLessonBegin.
	 */
	int pageCount;
	private boolean cwdPlayed;
	private ConfirmDialog evaluateDialog;
	private SubBoardView currentBoard;
	private RelativeLayout currentLayout;
	private LinearLayout toolbarLayout;
	private ImageView chatButton;
	ImageView prevButton;
	private ImageView playPauseButton;
	private ImageView exitButton;
	private SeekBar progressBar;
	private TextView currentTimeText;
	private TextView totalTimeText;
	private TextView roomNameText;
	/**
	 * Kept in step with pageLayouts: the layout at index i holds the board at index i, and the two
	 * lists are appended and cleared together.
	 */
	public List<SubBoardView> pages = new ArrayList<SubBoardView>();
	public List<RelativeLayout> pageLayouts = new ArrayList<RelativeLayout>();
	private boolean paused = false;
	private int selectedPage = -1;
	private String label = "";
	private int retryCount = 0;
	/**
	 * True while courseware plays; init sets it for jump types 1 and 2, and the play/pause click
	 * flips it.
	 */
	private boolean playing = false;
	/**
	 * onLessonFinished clears this; the next syncPages then discards all pages, layouts and
	 * background images before rebuilding, and sets it back to true.
	 */
	private boolean boardOpen = true;
	boolean visible = true;
	/**
	 * onPageChanged resets this to 10000 whenever it has gone negative.
	 */
	int timeoutMs = 10 * 1000;
	int intervalMs = 1000;
	Handler handler = new CountdownHandler(this);
	/**
	 * Background image entries indexed by page; onPageChanged loads the page_url of the entry
	 * whose index matches the page being shown.
	 */
	List<DownBitmapInfo> bitmapInfos = new ArrayList<DownBitmapInfo>();
	/**
	 * Run on a new thread when the evaluation dialog's shi button is clicked.
	 */
	Runnable submitTask = new DataLoadRunnable(this);
	/**
	 * Run on a new thread when the exit button is clicked.
	 */
	Runnable exitTask = new StopPlayRunnable(this);
	/**
	 * Set by onPlaybackPaused; the next play/pause click then restarts the courseware from the
	 * beginning.
	 */
	private boolean stopped = false;
	BlackParam param;

	/**
	 * Private; instances come from create.
	 */
	private BlackboardPresenter(BlackParam param) {
		super();
		this.param = param;
	}

	// mode 0: clip to the bitmap size, 1: fit keeping the aspect ratio and center, 2: whole board, other: bitmap size
	public static ImageItem2 computeFitRect(int viewWidth, int viewHeight, int mode, Bitmap bitmap) {
		// Offsets are measured inside the margins: marginX and marginY shrink the usable area but
		// are not added back to left or top.
		int border = 0;
		int top;
		int adjustedWidth = viewWidth - BoardMetrics.marginX * 2;
		int adjustedHeight = viewHeight - BoardMetrics.marginY * 2;
		int bitmapWidth = bitmap.getWidth();
		int bitmapHeight = bitmap.getHeight();
		ImageItem2 rect = new ImageItem2();
		// With any zero dimension, the ImageItem2 is returned without any of its setters being
		// called.
		if (adjustedWidth == 0 || adjustedHeight == 0 || bitmapWidth == 0 || bitmapHeight == 0) {
			return rect;
		}
		// Mode 0 clips each side to the smaller of the area and the bitmap, anchored at the
		// top-left corner.
		if (mode == 0) {
			top = 0;
			adjustedWidth = adjustedWidth > bitmapWidth ? bitmapWidth : adjustedWidth;
			adjustedHeight = adjustedHeight > bitmapHeight ? bitmapHeight : adjustedHeight;
		} else if (mode == 1) {
			float boardAspect = (float) adjustedWidth / adjustedHeight;
			float bitmapAspect = (float) bitmapWidth / bitmapHeight;
			// When both area sides are larger than the bitmap, or neither is, the aspect ratios
			// decide which side touches the area. Example: a 1000x500 area (aspect 2) and a
			// 400x400 bitmap (aspect 1) give 500x500.
			if ((adjustedWidth > bitmapWidth) == (adjustedHeight > bitmapHeight)) {
				if (boardAspect > bitmapAspect) {
					bitmapWidth = (int) (adjustedHeight * bitmapAspect);
					bitmapHeight = adjustedHeight;
				} else {
					bitmapHeight = (int) (adjustedWidth / bitmapAspect);
					bitmapWidth = adjustedWidth;
				}
			} else if (adjustedWidth > bitmapWidth) {
				bitmapWidth = (int) (adjustedHeight * bitmapAspect);
				bitmapHeight = adjustedHeight;
			} else if (adjustedHeight > bitmapHeight) {
				bitmapHeight = (int) (adjustedWidth / bitmapAspect);
				bitmapWidth = adjustedWidth;
			}
			// Spare width and height are split evenly to center the image. In the 1000x500 and
			// 500x500 example, left becomes 250, top becomes 0 and the size stays 500x500.
			if (adjustedWidth > bitmapWidth) {
				border = (adjustedWidth - bitmapWidth) / 2;
				adjustedWidth = bitmapWidth;
			} else {
				border = 0;
			}
			if (adjustedHeight > bitmapHeight) {
				top = (adjustedHeight - bitmapHeight) / 2;
				adjustedHeight = bitmapHeight;
			} else {
				top = 0;
			}
		} else if (mode == 2) {
			top = 0;
		} else {
			adjustedHeight = bitmapHeight;
			top = 0;
			adjustedWidth = bitmapWidth;
		}
		// All four values are divided by BoardMetrics.scale and truncated, so a scale of 2 turns
		// left 250 into 125. A scale of 0 leaves them in view pixels.
		if (BoardMetrics.scale != 0.0) {
			border = (int) ((double) border / BoardMetrics.scale);
			top = (int) ((double) top / BoardMetrics.scale);
			adjustedWidth = (int) ((double) adjustedWidth / BoardMetrics.scale);
			adjustedHeight = (int) ((double) adjustedHeight / BoardMetrics.scale);
		}
		rect.setLeft(border);
		rect.setTop(top);
		rect.setWidth(adjustedWidth);
		rect.setHeight(adjustedHeight);
		return rect;
	}

	public static BlackboardPresenter create(BlackParam param) {
		return new BlackboardPresenter(param);
	}

	private void showConfirmDialog(String message) {
		// The accept and reject buttons each get a listener built around this presenter;
		// onVoiceCallRequest shows this dialog when the call request targets the current user.
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setMessage(message);
		builder.setTitle("提示");
		builder.setPositiveButton("接受", new StartRecordClickListener(this));
		builder.setNegativeButton("拒绝", new DismissClickListener(this));
		builder.create().show();
	}

	@Override
	public void onBoardShown() {
		// onClick also calls this after the exit button finishes the activity.
		if(activity != null){
			activity.clearBoard();
		}
	}

	@Override
	public void onPageChanged(int page) {
		// A negative page appends a new board and makes its layout current; otherwise the existing
		// page at that index is shown, which requires page to be below pages.size().
		if (page < 0) {
			SubBoardView newBoard = new SubBoardView(activity);
			pages.add(newBoard);
			if (param.getJump_type() == 0) {
				// An Android view can have only one parent, so the shared bars must leave the old
				// layout before addView puts them on the new one. Jump type 0 moves the toolbar
				// and page bar, and types 1 and 2 move the page bar and control bar.
				currentLayout.removeView(toolbarLayout);
				currentLayout.removeView(pageBar);
			} else if(param.getJump_type() == 1||param.getJump_type() == 2){
				currentLayout.removeView(pageBar);
				currentLayout.removeView(controlBar);
			}
			RelativeLayout pageLayout = new RelativeLayout(activity);
			pageLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			pageLayout.addView(newBoard);
			if (param.getJump_type() == 0) {
				pageLayout.addView(toolbarLayout);
				pageLayout.addView(pageBar);
			} else if(param.getJump_type() == 1||param.getJump_type() == 2){
				pageLayout.addView(pageBar);
				pageLayout.addView(controlBar);
			}
			pageLayouts.add(pageLayout);
			currentLayout = pageLayout;
			activity.attachBoard(newBoard, pageLayout);
			if (timeoutMs < 0) {
				timeoutMs = 10 * 1000;
			}
			int totalPages = pages.size();
			// A newly appended page is always the last one, so the label reads n/n; the third page
			// gives "3/3页".
			pageText.setText(new StringBuilder(String.valueOf(totalPages)).append("/").append(totalPages).append("页").toString());
		} else {
			if (param.getJump_type() == 0) {
				currentLayout.removeView(toolbarLayout);
				currentLayout.removeView(pageBar);
			} else if(param.getJump_type() == 1||param.getJump_type() == 2){
				currentLayout.removeView(controlBar);
				currentLayout.removeView(pageBar);
			}
			// pages.get throws IndexOutOfBoundsException when page is not a valid index.
			currentBoard = pages.get(page);
			currentLayout = pageLayouts.get(page);
			if (param.getJump_type() == 0) {
				currentLayout.addView(toolbarLayout);
				currentLayout.addView(pageBar);
			} else if(param.getJump_type() == 1||param.getJump_type() == 2){
				currentLayout.addView(pageBar);
				currentLayout.addView(controlBar);
			}
			activity.attachBoard(currentBoard,currentLayout);
			if (timeoutMs < 0) {
				timeoutMs = 10 * 1000;
			}
			int curPages = pages.size();
			// The label is one-based, so page 0 of 4 reads "1/4页".
			pageText.setText(new StringBuilder(String.valueOf(page+1)).append("/").append(curPages).append("页").toString());
			System.out.println("当前黑板总数是-------------" + curPages);
			// A background image is fetched only when bitmapInfos has an entry for this page index
			// with a non-empty URL; the loading indicator is shown before the download starts.
			if(bitmapInfos!= null && bitmapInfos.size() > 0){
				if(page < bitmapInfos.size()){
					DownBitmapInfo info = bitmapInfos.get(page);
					if(!(info.getPage_url() == null || info.getPage_url().equals(""))){
						LoadingUtil.show(activity);
						ImageLoader.load(info.getPage_url(), new BitmapDownloadCallback(this, info));
					}
				}
			}
		}
	}
	/**
	 * 同步页数
	 * @param dv1  当前页
	 * @param dv2 总页数
	 */
	public void syncPages(int dv1, int dv2) {
		// After the lesson has ended, the page, layout, background and image-cache state is wiped,
		// so the loop below rebuilds every page from index 0.
		if (!boardOpen) {
			bitmapInfos.clear();
			pages.clear();
			pageLayouts.clear();
			ImageLoader.clear();
			boardOpen = true;
		}else if(dv2 == 1 ){
			return;
		}
		
		// A total of -1 leaves the label untouched and, since the loop bound is below the size,
		// creates no pages.
		if (dv2 != -1) {
			pageText.setText(new StringBuilder(String.valueOf(dv1+1)).append("/").append(dv2).append("页").toString());
		}
		int curPage = 0;
		curPage = pages.size();
		// Pages are only ever added, from the current size up to dv2, and each one becomes current
		// as it is attached; a dv2 below the size removes nothing. Example: 1 page and dv2 = 4
		// create indices 1, 2 and 3, leaving page 3 current.
		if(curPage != dv2){
			for (int i = curPage; i < dv2; i++) {
				SubBoardView mView = new SubBoardView(activity);
				pages.add(mView);
				if (param.getJump_type() == 0) {
					currentLayout.removeView(toolbarLayout);
					currentLayout.removeView(pageBar);
				} else if(param.getJump_type() == 1||param.getJump_type() == 2){
					currentLayout.removeView(pageBar);
					currentLayout.removeView(controlBar);
				}
				RelativeLayout mLayout = new RelativeLayout(activity);
				mLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
				mLayout.addView(mView);
				if (param.getJump_type() == 0) {
					mLayout.addView(toolbarLayout);
					mLayout.addView(pageBar);
				} else if(param.getJump_type() == 1||param.getJump_type() == 2){
					mLayout.addView(pageBar);
					mLayout.addView(controlBar);
				}
				pageLayouts.add(mLayout);
				currentBoard = mView;
				currentLayout = mLayout;
				activity.attachBoard(mView, mLayout);
			}
		}

	}

	@Override
	public void onPointerEvent(int x, int y, int type) {
		if(activity != null){
			activity.setOrigin(x, y, type);
		}
	}

	@Override
	public void onShapeAdded(int page, int color, int setId, int x, int y) {
		if(activity != null){
			// The five values are packed into an ImageItem2 in the order received and passed to
			// activity.removeShape.
			activity.removeShape(new ImageItem2(page,color,setId,x,y));
		}
	}

	@Override
	public void onRemoteImage(final int page, final int ltX, final int lyY, final int width, final int height, final String url, final int seqno) {
		// The loading indicator is shown before the download starts, and PageSwitchCallback
		// receives the URL together with the page, rectangle and sequence number.
		LoadingUtil.show(activity);
		ImageLoader.load(url, new PageSwitchCallback(this, seqno, page, ltX, lyY, width, height, url));
	}

	@Override
	public void onVoiceCallRequest(long sender, String name) {
		// The user is asked to accept only when sender equals BaseApi.getUserId(). Otherwise the
		// user is just told who was picked.
		if (sender != BaseApi.getUserId()) {
			Toast.makeText(activity, "老师选择了" + name + "回答问题", Toast.LENGTH_SHORT).show();
		} else {
			showConfirmDialog("是否接受老师的语音通话请求");
		}
	}

	@Override
	public void onDrawItem(BoardItem item) {
		// The content is cast to the model class that matches item.type; any other item type is
		// ignored.
		if (item.type == ItemType.ET_LINE) {
			activity.drawItem((PolyLine) item.content);
		} else if (item.type == ItemType.ET_TEXT) {
			activity.drawFigure((TextItem) item.content);
		} else if (item.type == ItemType.ET_SHAPE) {
			activity.drawPicture((ShapeItem) item.content);
		}
	}

	@Override
	public void onAnnotationUpdate(Viewport viewport) {
		if(activity != null){
			// The viewport's zoom, translation, padding and originY are forwarded to
			// activity.drawRegion unchanged.
			activity.drawRegion(viewport.zoom, viewport.translateX, viewport.translateY, viewport.padding, viewport.originY);
		}
	}

	@Override
	public void onLessonBegin(BeginInfo beginInfo) {
		// Closes an evaluation dialog still open from the previous lesson's end.
		if (evaluateDialog != null) {
			evaluateDialog.dismiss();
		}
		lessonType = beginInfo.getNscType();
		// The period is kept for the evaluation buttons handled in onClick.
		periodId = beginInfo.getCurrperiod();
		if (lessonStarted) {
			Toast.makeText(activity, "开始上课", Toast.LENGTH_SHORT).show();
			UserClassService service = UserClassClient.getInstance();
			int cup = beginInfo.getCurrpage();
			pageCount = beginInfo.getPagecount();
			// Type 0 only syncs pages. Type 1 also fetches this period's background images,
			// passing the current page to ListLoadCallback.
			if (beginInfo.getNscType() == 0) {
				syncPages(cup, beginInfo.getPagecount());
			} else if (beginInfo.getNscType() == 1) {
				syncPages(cup, beginInfo.getPagecount());
				LoadingUtil.show(activity);
				service.loadBackgroundImages(param.getCrId(), param.getTeacherId(),
						beginInfo.getCurrperiod(), new ListLoadCallback(this, cup));
			} else if (beginInfo.getNscType() == 2) {
				// Type 2 resets the board. With exactly one page, only background entries and the
				// image cache are dropped; otherwise all page state is cleared and init rebuilds
				// page one, which also re-registers the listener and, for jump types 1 and 2,
				// restarts courseware playback.
				if (pages.size() == 1) {
					bitmapInfos.clear();
					ImageLoader.clear();
				} else {
					bitmapInfos.clear();
					pages.clear();
					pageLayouts.clear();
					ImageLoader.clear();
					if(activity != null){
						init(activity);
					}
				}
			}else if(beginInfo.getNscType() == 3){
				// A zero page count is raised to 1. While the board is open, syncPages then
				// returns without doing anything.
				if(beginInfo.getPagecount() == 0){
					beginInfo.setPagecount(1);
				}
				syncPages(cup, beginInfo.getPagecount());
			}else{
				beginInfo.getNscType();
			}
		} else {
			// Before the lesson starts, an open chat screen is told the lesson is beginning and
			// then closed.
			if(ChatActivity.instance != null){
				Toast.makeText(ChatActivity.instance, "开始上课", Toast.LENGTH_LONG).show();
				ChatActivity.instance.finish();
			}
		}
	}

	/**
	 * Must run before any callback that uses pageText, currentLayout or the bars, because those
	 * fields are first assigned here.
	 */
	public void init(BlackboardActivity acty) {
		activity = acty;
		this.registerListener();
		SubBoardView mView = new SubBoardView(activity);
		pages.add(mView);
		RelativeLayout mLayout = new RelativeLayout(activity);
		mLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		if(param.getJump_type() == 1||param.getJump_type() == 2){
			playing = true;
			controlBar = LayoutInflater.from(activity).inflate(R.layout.layout_bars, null);
			playbackBar = (RelativeLayout) controlBar.findViewById(R.id.playback_container);
			playbackPanel = (LinearLayout) controlBar.findViewById(R.id.playback_panel);
			playbackControls = (LinearLayout) controlBar.findViewById(R.id.playback_controls);
			playPauseButton = (ImageView) controlBar.findViewById(R.id.playPauseButton);
			exitButton = (ImageView) controlBar.findViewById(R.id.exitButton);
			roomNameText = (TextView) controlBar.findViewById(R.id.roomNameTextView);
			progressBar = (SeekBar) controlBar.findViewById(R.id.playbackSeekBar);
			currentTimeText = (TextView) controlBar.findViewById(R.id.timeTextView);
			totalTimeText = (TextView) controlBar.findViewById(R.id.totalTimeTextView);
			pageBar = LayoutInflater.from(activity).inflate(R.layout.board_bars, null);
			pageText = (TextView) pageBar.findViewById(R.id.pageTextView);
			pageBar.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			// The seek bar is disabled, so progress is only driven by onDurationSet and
			// onProgressChanged.
			progressBar.setEnabled(false);
			exitButton.setVisibility(View.VISIBLE);
			exitButton.setOnClickListener(this);
			roomNameText.setText(param.getRoom_name());
			playPauseButton.setOnClickListener(this);
			playbackBar.setOnClickListener(this);
			mLayout.addView(mView);
			mLayout.addView(pageBar);
			mLayout.addView(controlBar);
			// A null courseware path, or one starting with "http", ends the activity before the
			// first page is attached. So does a false result from MsgJNI.startPlayCwd.
			if( param.getCwd() == null || param.getCwd().startsWith("http") ) {
				Toast.makeText(activity, "课件解析异常,请稍候重试",Toast.LENGTH_SHORT).show();
				activity.finish();
				return ;
			}else {
				cwdPlayed = MsgJNI.startPlayCwd(param.getCwd());
				if(!cwdPlayed){
					Toast.makeText(activity, "播放课件失败",Toast.LENGTH_SHORT).show();
					activity.finish();
					return ;
				}
				System.out.println("----------isSuccess-------------" + cwdPlayed);
			}
		}else if(param.getJump_type() == 0){
			// Each toolbar button is a square one tenth of the display height, with equal layout
			// weight.
			int d = activity.getWindow().getWindowManager().getDefaultDisplay().getHeight() / 10;
			toolbarLayout = new LinearLayout(activity);
			toolbarLayout.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
			toolbarLayout.setOrientation(LinearLayout.VERTICAL);
			toolbarLayout.setGravity(Gravity.CENTER);
			toolbarLayout.setBackgroundColor(activity.getResources().getColor(R.color.txt_gray_color));
			toolbarLayout.setPadding(15, 0, 15, 0);
			chatButton = new ImageView(activity);
			chatButton.setLayoutParams(new LinearLayout.LayoutParams(d, d, 1));
			chatButton.setImageDrawable(activity.getResources().getDrawable(R.drawable.chat_set));
			
			chatButton.setOnClickListener(new OpenChatClickListener(this));
			prevButton = new ImageView(activity);
			
			prevButton.setImageDrawable(activity.getResources().getDrawable(R.drawable.previous_no));
			// The previous button starts disabled; onPageNavChanged turns it on and off.
			prevButton.setEnabled(false);
			
			prevButton.setLayoutParams(new LinearLayout.LayoutParams(d, d, 1));
			prevButton.setOnClickListener(new RaiseHandClickListener(this));
			callButton = new ImageView(activity);
			callButton.setImageDrawable(activity.getResources().getDrawable(R.drawable.answer_set_btn));
			callButton.setLayoutParams(new LinearLayout.LayoutParams(d, d, 1));
			callButton.setOnClickListener(new ToggleClickListener(this,activity));
			webButton = new ImageView(activity);
			webButton.setImageDrawable(activity.getResources().getDrawable(R.drawable.web_set));
			webButton.setLayoutParams(new LinearLayout.LayoutParams(d, d, 1));
			
			// The share listener receives a classroom detail address with the crId appended.
			String targetUrl = "http://classroom.example:3880/classRoomDetail.html?cId="+param.getCrId();
			System.out.println("-----targetUrl---"+targetUrl);
			webButton.setOnClickListener(new ShareClickListener(this, activity, targetUrl));
			infoButton = new ImageView(activity);
			infoButton.setImageDrawable(activity.getResources().getDrawable(R.drawable.setting_set));
			infoButton.setLayoutParams(new LinearLayout.LayoutParams(d, d, 1));
			infoButton.setOnClickListener(new ExitClickListener(this, activity));
			pageBar = LayoutInflater.from(activity).inflate(R.layout.board_bars, null);
			pageText = (TextView) pageBar.findViewById(R.id.pageTextView);
			pageBar.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			toolbarLayout.addView(chatButton);
			toolbarLayout.addView(prevButton);
			toolbarLayout.addView(callButton);
			toolbarLayout.addView(webButton);
			toolbarLayout.addView(infoButton);
			mLayout.addView(mView);
			mLayout.addView(toolbarLayout);
			mLayout.addView(pageBar);
		}
		
		// The first page starts as "1/1页" and becomes the current board and layout.
		pageText.setText("1/1页");
		pageLayouts.add(mLayout);
		currentBoard = mView;
		currentLayout = mLayout;
		activity.attachBoard(mView, mLayout);
	}

	@Override
	public void onNotice(String message) {

	}

	@Override
	public void onBoardReset() {
		if(activity != null){
			activity.resetBoard();
		}
	}

	@Override
	public void onPlaybackResume() {
		// This resume callback calls activity.stopDrawing.
		if (activity != null) {
			activity.stopDrawing();
		}
	}

	@Override
	public void onVoiceStopped(int closeVoice) {
		// Only state 0 acts: it shows a toast and stops recording; other values are ignored.
		if(closeVoice == 0){
			Toast.makeText(activity, "老师关闭了语音通话", Toast.LENGTH_SHORT).show();
			MsgJNI.stopRecord();
		}
	}

	@Override
	public void onLessonFinished() {
		// Marks the board closed so the next syncPages discards the old pages.
		boardOpen = false;
		Toast.makeText(activity, "下课了", Toast.LENGTH_SHORT).show();
		// session and answerParam are first assigned here, and the shi button in onClick fills
		// answerParam in.
		session = EvaluateApi.getInstance();
		answerParam = new CompareParam();
		// This presenter is the dialog's click listener, so its shi and fou buttons arrive in
		// onClick. Touching outside the dialog does not dismiss it.
		evaluateDialog = new ConfirmDialog(activity, this, "提示", "当前课程已经结束,是否前去评价");
		evaluateDialog.centerAndResize();
		evaluateDialog.setTouchOutsideCancelable(false);
		evaluateDialog.show();
	}

	@Override
	public void onChatMuteChanged(int allForbidden) {
		// State 0 disables the chat button and state 1 enables it; other values are ignored.
		// chatButton exists only for jump type 0.
		if (allForbidden == 0) {
			Toast.makeText(activity, "老师开启了全员禁言", Toast.LENGTH_SHORT).show();
			chatButton.setClickable(false);
			chatButton.setEnabled(false);
		} else if(allForbidden == 1) {
			Toast.makeText(activity, "老师允许上课聊天", Toast.LENGTH_SHORT).show();
			chatButton.setClickable(true);
			chatButton.setEnabled(true);
		}
	}

	@Override
	public void onBreakStarted() {
		LoadingUtil.show(activity);
		LoadingUtil.showMessage("课间休息中,请稍后...");
	}

	@Override
	public void onDurationSet(int duration) {
		// The length is stored globally because onProgressChanged reads it back as the seek bar
		// maximum.
		AppGlobals.replayLength = duration;
		AppGlobals.replayLengthText = AppGlobals.formatDuration(duration);
		totalTimeText.setText(AppGlobals.replayLengthText);
	}

	@Override
	public void onLoadingDismissed() {
		LoadingUtil.dismiss();
	}

	@Override
	public void onProgressChanged(int position) {
		AppGlobals.replayPosition = position;
		String curTime = AppGlobals.formatDuration(position);
		currentTimeText.setText(curTime);
		// The maximum is reset on every update so the bar follows the latest duration. Example: a
		// length of 3600 and a position of 900 fill a quarter of the bar.
		progressBar.setMax(AppGlobals.replayLength);
		progressBar.setProgress(AppGlobals.replayPosition);
	}

	@Override
	public void onPlaybackPaused() {
		// The next play/pause click sees stopped and restarts the courseware from the beginning.
		stopped = true;
		if (stopped) {
			playPauseButton.setImageResource(R.drawable.m_pause);
		}
	}

	@Override
	public void onPageNavChanged(int curPage) {
		// Value 0 disables the previous button and 1 enables it, each with its matching image;
		// other values are ignored.
		if (curPage == 0) {
			prevButton.setEnabled(false);
			prevButton.setImageDrawable(activity.getResources().getDrawable(R.drawable.previous_no));
		} else if (curPage == 1) {
			prevButton.setEnabled(true);
			prevButton.setImageDrawable(activity.getResources().getDrawable(R.drawable.previous_set));
		}
	}

	@Override
	public void onPageSelected(int page) {
		if(activity != null){
			activity.drawPage(page);
		}
	}
	public void registerListener() {
		// Registers this presenter as the TeacherControlListener with JNICallbackService.
		JNICallbackService.setOnTeachByTeacherCtrlListener(this);
	}

	public void resumePlayback() {
		// Setting playing to false makes the next play/pause click call pausePlayCwd(false) and
		// set playing to true.
		playPauseButton.setImageResource(R.drawable.m_pause);
		playing = false;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.exitButton:
			// The exit task runs on its own thread. The activity returns result 100 with an intent
			// for CourseDetailActivity, then the board and image cache are cleared.
			new Thread(exitTask).start();
			Intent intent = new Intent(activity, CourseDetailActivity.class);
			activity.setResult(100, intent);
			activity.finish();
			onBoardShown();
			ImageLoader.clear();
			break;
		case R.id.playback_container:
			// Each tap on the playback container flips the panel and the controls between visible
			// and invisible.
			playbackPanel.setVisibility(playbackPanel.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
			playbackControls.setVisibility(playbackControls.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
			break;
		case R.id.playPauseButton:
			// After a stop, the board is cleared and the courseware restarted, and playing is set
			// to false so the code below resumes it instead of pausing it.
			if (stopped) {
				activity.clearBoard();
				MsgJNI.startPlayCwd(param.getCwd());
                stopped =false;
                playing  = false;
			}
			// The icon tracks the state: m_pause is shown while paused and m_play while playing.
			// Starting with playing true after init, the first click pauses and the second
			// resumes.
			if (playing) {
				MsgJNI.pausePlayCwd(true);
				playPauseButton.setImageResource(R.drawable.m_pause);
				playing = false;
			} else{
				MsgJNI.pausePlayCwd(false);
				playPauseButton.setImageResource(R.drawable.m_play);
				playing = true;	
			}
			break;
			
		case R.id.shi:
			// Requires onLessonFinished to have created answerParam. The quick rating sends
			// strength 10, id 0 and empty text for this classroom and period, and submitTask runs
			// on a background thread.
			answerParam.setUserId(BaseApi.getUserId());
			answerParam.setCrId(param.getCrId());
			answerParam.setTpnum(periodId);
			answerParam.setStength(10);
			answerParam.setId(0);
			answerParam.setContentTxt("");
			new Thread(submitTask).start();
			evaluateDialog.dismiss();
			break;
		case R.id.fou:
			// Instead of the quick rating, opens EvaluateActivity with the classroom id, the
			// period as tpId, type 1 and Id 0.
			evaluateDialog.dismiss();
			Bundle bundle = new Bundle();
			bundle.putLong("crId", param.getCrId());
			bundle.putInt("tpId", periodId);
			bundle.putInt("type", 1);
			bundle.putInt("Id", 0);
			ActivityNavigator.startActivity(activity, EvaluateActivity.class, bundle);
			break;
		}
	}
}
