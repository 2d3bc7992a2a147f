/*
 * Shows a one-to-one or group conversation and sends text, image and video messages to it.
 * onCreate reads the peer id, name, relation type and "ask" flag from the intent, sets
 * ChatMessage's static type codes, and then calls initChat. initChat registers this activity with
 * the ChatManager singleton, gets the DAOs and voice recorder, and then runs initViews, which
 * loads the newest 15 stored messages. Every outgoing message goes through sendMessage, which
 * fills routing fields in fillMessageDefaults, shows the message and hands it to chatManager.
 * Pulling the list down calls onRefresh, which adds older pages above the loaded ones.
 */
package com.renlavan.ui.chat;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renlavan.R;
import com.renlavan.buslogic.bean.ChatMessage;
import com.renlavan.buslogic.chat.ChatManager;
import com.renlavan.buslogic.chat2.ChatEventCode;
import com.renlavan.buslogic.chat2.ChatListener;
import com.renlavan.buslogic.chat2.ChatMarker;
import com.renlavan.buslogic.chat2.ChatMenuListener;
import com.renlavan.buslogic.chat2.ChatMessageCallback;
import com.renlavan.buslogic.util.FloatWindowChecker;
import com.renlavan.buslogic.util.ImagePathResolver;
import com.renlavan.buslogic.util.MediaUtils;
import com.renlavan.buslogic.util.XListView;
import com.renlavan.buslogic.util.XListViewListener;
import com.renlavan.data.db.ChatMessageDao;
import com.renlavan.data.db.ChatMessageDao2;
import com.renlavan.data.db.DatabaseManager;
import com.renlavan.data.db.FriendDao;
import com.renlavan.data.db.FriendDao2;
import com.renlavan.data.db.GroupChatMessageDao;
import com.renlavan.data.db.GroupChatMessageDao2;
import com.renlavan.data.db.TableId;
import com.renlavan.data.net.BaseApi;
import com.renlavan.ui.home.MainActivity;
import com.renlavan.ui.user.BaseTitleActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Registered as the message callback and marker listener in initChat; onTouch, onMenuClick and
 * onLoadMore do nothing here.
 */
public class ChatActivity extends BaseTitleActivity implements View.OnClickListener,
		View.OnTouchListener, ChatMessageCallback, ChatMarker, ChatMenuListener,
		XListViewListener {
	// 标题栏
	private TextView titleText;
	private ImageView backIcon;
	private TextView backText;
	private LinearLayout backButton;

	// 底部添加附件的按钮（表情按钮）
	private ImageView emojiButton;
	Button sendButton;
	private Button switchModeButton;
	EditText inputEdit;

	// 按住说话、录音时的显示内容
	Button pressToTalkButton;
	TextView slideHintText;
	ImageView recordIcon;
	private TitleBarView recordView;

	// 显示聊天内容的listview
	private XListView messageList;
	ChatMessageAdapter messageAdapter;
	// 获取到的用户id,名称
	private int userId;
	/**
	 * Assigned in initChat, so it refers to the most recently initialised chat screen.
	 */
	public static ChatActivity instance;
	/**
	 * 0 selects the one-to-one message DAO and 1 the group DAO, both when loading history and in
	 * fillMessageDefaults; other values load no history.
	 */
	private int relationType;
	String userName;

	private List<ChatMessage> messages, pageMessages;

	// 输入内容布局，添加表情的布局
	private RelativeLayout inputBar;
	LinearLayout emotionPanel;
	// 提示文字
	TextView tipText;
	// 录音的布局
	private LinearLayout recordPanel;

	/**
	 * Starts true and is refreshed in onStop from MainActivity.instance.
	 */
	private boolean isAppForeground = true; // 判断是在前台状态还是后台状态

	InputMethodManager inputManager;

	/**
	 * Read from the "ask" extra, default 0; the value 1 moves every message type code into the
	 * 50–54 range in onCreate.
	 */
	private int askMode = 0;

	/**
	 * 表情或功能列表
	 */
	private EmojiPagerAdapter emotionAdapter;
	private MenuPagerAdapter menuAdapter;
	private ViewPager emotionPager;
	private CustomEmotionTab emotionTabs;
	private IconPageIndicator pageIndicator;

	/**
	 * Converts the panel heights from dp to pixels: with density 2.0, 150 * 2.0 + 0.5 = 300.5,
	 * which truncates to 300 px.
	 */
	private float screenDensity;

	/**
	 * 声音存放文件夹
	 */
	public static final String audioDir = Environment
			.getExternalStorageDirectory().getAbsolutePath() + "/renlavan/audio";

	/**
	 * 进行数据库操作类
	 */
	private ChatMessageDao chatMessageDao;
	private GroupChatMessageDao groupMessageDao;
	private FriendDao friendDao;

	/**
	 * Set to true by startRecordingUi.
	 */
	boolean recording;

	ChatListener chatManager;
	VoiceRecorder audioRecorder;

	String pendingAudioPath;
	private String pendingImagePath;

	long recordStartTime;
	long recordEndTime;
	long recordDuration;
	boolean isTextMode;
	/**
	 * Starts at 0; onRefresh treats -1 as "no older history", and only the one-to-one branch there
	 * updates it from the DAO result.
	 */
	private int oldestMsgId;
	/**
	 * Reset to 0 in startRecordingUi just before recordTimerTask is posted.
	 */
	int recordSeconds = 0;

	/**
	 * 录音过程中使用的Handler
	 */
	Handler handler = new VoiceRecordHandler(this);

	/**
	 * 前面激活触发的方法
	 */
	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	protected void onStop() {
		super.onStop();

		// MainActivity.instance must be non-null when this activity stops.
		isAppForeground = MainActivity.instance.isAppInForeground();
		System.out.println("appBoolean22" + isAppForeground);

	}

	/**
	 * Starts audioRecorder on the given path and schedules hideTipTask 300 ms later;
	 * resetRecordButton removes that pending task.
	 */
	void startAudioPlayback(String path) {
		audioRecorder.startRecording(path);
		handler.postDelayed(hideTipTask, 300L);
	}

	/**
	 * Returns true only for an EditText whose window rectangle does not contain the touch point; a
	 * null view or any other view returns false. The bounds are strict, so with left 0 and width
	 * 100 a touch at x = 100 counts as outside.
	 */
	private boolean isTouchOutsideEditText(View view, MotionEvent event) {
		boolean outside = false;
		if ((view != null) && ((view instanceof EditText))) {
			int[] location = new int[2];
			view.getLocationInWindow(location);
			int left = location[0];
			int top = location[1];
			int bottom = top + view.getHeight();
			int right = left + view.getWidth();
			if (!((event.getX() > left) && (event.getX() < right)
					&& (event.getY() > top) && (event.getY() < bottom)))
				outside = true;
		}
		return outside;
	}

	/**
	 * 初始化
	 */
	private void initChat() {
		// The order matters: the DAOs and the recorder must exist before initViews loads history
		// and wires the touch listeners.
		chatManager = ChatManager.getInstance();
		// 注册接口回调
		chatManager.setMessageCallback(this);
		chatManager.setMarkerListener(this);
		instance = this;
		// 创建数据库操作类的实例
		chatMessageDao = DatabaseManager.getDao(ChatMessageDao2.class,
				TableId.ID_CHATMESSAGE_DBM);
		groupMessageDao = DatabaseManager.getDao(GroupChatMessageDao2.class,
				TableId.ID_GROUPCHATMESSAGE_DBM);
		friendDao = DatabaseManager.getDao(FriendDao2.class,
				TableId.ID_FRIENDS_DBM);

		// 创建输入法设置类
		inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

		screenDensity = getResources().getDisplayMetrics().density;
		// 初始化录音的类
		audioRecorder = VoiceRecorder.getInstance();
		audioRecorder.setRecordStopListener(new HandlerRecordStopListener(this));

		// Hands the current peer to ChatManager; the back button and onDestroy later pass 0, 0 and
		// null.
		chatManager.onError(userId, relationType, userName);

		initViews();
	}

	/**
	 * 初始化控件
	 */

	private void initViews() {
		// 调用子布局的xml组件
		titleText = (TextView) findViewById(R.id.titleText);
		backIcon = (ImageView) findViewById(R.id.back_img);
		backText = (TextView) findViewById(R.id.back_txt);
		backButton = (LinearLayout) findViewById(R.id.back_btn);

		backIcon.setVisibility(View.VISIBLE);
		backText.setText("返回");
		backIcon.setVisibility(View.VISIBLE);
		backText.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		titleText.setText(userName);

		messages = new ArrayList<ChatMessage>();
		pageMessages = new ArrayList<ChatMessage>();

		messageList = (XListView) findViewById(R.id.xlistview);
		findViewById(R.id.btn_layout_context).setVisibility(View.VISIBLE);

		messages.clear();

		// Passes Integer.MAX_VALUE in the id slot where onRefresh passes the oldest shown message
		// id, so this first page starts from the top of the id range.
		if (relationType == 0) {
			System.out.println("---------777");
			chatMessageDao.findMessages(BaseApi.getUserId(), userId,
					Integer.MAX_VALUE, 15, messages);

		} else if (relationType == 1) {
			System.out.println("---------66666");
			groupMessageDao.findMessages(BaseApi.getUserId(), userId,
					Integer.MAX_VALUE, 15, messages);
		}

		// Reversed so that index 0 holds the oldest message; onRefresh reads messages.get(0) as
		// the paging anchor.
		Collections.reverse(messages);
		messageAdapter = new ChatMessageAdapter(this, messages);

		messageList.resetFooter();
		// A full page of 15 suggests more stored history, so pull-to-refresh is enabled; a shorter
		// page disables it.
		if (messages.size() >= 15) {
			messageList.setPullRefreshEnable(true);
		} else {
			messageList.setPullRefreshEnable(false);
		}
		messageList.setPullLoadEnable(false);
		messageList.setXListViewListener(this);
		messageList.setAdapter(messageAdapter);
		messageList.setOnItemClickListener(new HidePanelOnItemClickListener(
				this));
		// 内容变化时始终滚动到底部
		messageList.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
		sendButton = (Button) findViewById(R.id.btn_send);

		sendButton.setOnClickListener(this);

		// 录音时显示的布局
		recordPanel = (LinearLayout) findViewById(R.id.record_pan);

		recordIcon = (ImageView) findViewById(R.id.img_record);
		slideHintText = (TextView) findViewById(R.id.text_slide_hint);

		// 将选择表情按钮，录音按钮，输入框编辑按钮和Edittext创建缓存
		inputBar = ((RelativeLayout) findViewById(R.id.rl_menu_bar));
		inputEdit = ((EditText) findViewById(R.id.et_content));
		inputEdit.setOnClickListener(this);
		inputEdit
				.addTextChangedListener(new SendButtonTextWatcher(this));
		inputEdit.setOnTouchListener(new InputTouchListener(this));
		switchModeButton = ((Button) findViewById(R.id.btn_switch));
		switchModeButton.setOnClickListener(this);
		tipText = ((TextView) findViewById(R.id.tv_tip));
		// 创建功能菜单Adapter
		menuAdapter = new MenuPagerAdapter(this);
		// 创建初始化表情按钮
		emojiButton = ((ImageView) findViewById(R.id.btn_pic));

		emotionAdapter = new EmojiPagerAdapter(this, inputEdit);
		emotionPanel = ((LinearLayout) findViewById(R.id.llayout_emoticon_panel));
		emotionPager = ((ViewPager) findViewById(R.id.pager));
		pageIndicator = ((IconPageIndicator) findViewById(R.id.picon_emotion));
		emotionPager.setAdapter(emotionAdapter);
		pageIndicator.setViewPager(emotionPager, 0);
		emotionTabs = ((CustomEmotionTab) findViewById(R.id.tab_emotion));
		// Only one tab icon is given. setCurrentIndex must follow setData, because it does nothing
		// until setData has built the tab icons.
		ArrayList<Integer> imageIds = new ArrayList<Integer>();
		imageIds.add(R.drawable.emotion_tab_default);
		emotionTabs.setData(imageIds);
		emotionTabs.setCurrentIndex(0);

		// 设置表情按钮点击事件
		emojiButton.setOnClickListener(this);

		// 初始化录音布局
		recordView = new TitleBarView(this);
		recordView.setId(R.id.layout_record);
		pressToTalkButton = (Button) findViewById(R.id.button_pressToSpeak);
		pressToTalkButton.setClickable(false);
		// The press-to-talk button is not clickable; all of its recording behaviour comes from
		// VoiceTouchListener.
		pressToTalkButton.setOnTouchListener(new VoiceTouchListener(this));

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_pic:
			hideInput(inputEdit);
			// If the panel is hidden, it is shown with the emoji pager at 150 dp and reset to page
			// 0; otherwise this press hides it.
			if (!emotionPanel.isShown()) {
				// 点击表情按钮让软键盘隐藏
				hideInput(this.emotionPanel);
				// 显示表情布局
				emotionPanel.setVisibility(View.VISIBLE);

				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						(int) (150 * screenDensity + 0.5f));

				emotionPager.setLayoutParams(params);
				emotionPager.setAdapter(emotionAdapter);
				pageIndicator.notifyDataSetChanged();
				pageIndicator.setCurrentItem(0);
				break;
			}

			emotionPanel.setVisibility(View.GONE);
			break;
		case R.id.et_content:
			this.emotionPanel.setVisibility(View.GONE);
			break;
		case R.id.btn_send:
			// In text mode this button sends; otherwise it toggles the function-menu pager in the
			// same panel.
			if (isTextMode) {
				if (this.emotionPanel.isShown()) {
					this.emotionPanel.setVisibility(View.GONE);
				}
				// The text is trimmed, so input made only of whitespace is rejected with a toast.
				String s = inputEdit.getText().toString().trim();
				if (TextUtils.isEmpty(s)) {
					Toast.makeText(this, "发送内容不能为空", Toast.LENGTH_SHORT)
							.show();
					break;
				}
				inputEdit.setText("");
				((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
						.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);
				ChatMessage message = new ChatMessage();
				message.setContent(s);
				message.setMsgtype(ChatMessage.MSG_TYPE_TEXT);
				message.setUserName(userName);
				// Passing false makes sendMessage append the message to the adapter right away.
				sendMessage(message, false);
			} else {
				hideInput(inputEdit);
				// When the panel is open and menuAdapter is still enabled, the pager switches from
				// emoji to the 180 dp menu and the flag is cleared; the next press hides the
				// panel.
				if (emotionPanel.isShown()) {
					if (menuAdapter.isEnabled()) {
						System.out.println("--------------menuAdapter:"
								+ menuAdapter.isEnabled());
						LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.MATCH_PARENT,
								(int) (180 * screenDensity + 0.5f));

						emotionPager.setLayoutParams(params);
						emotionPager.setAdapter(menuAdapter);
						emotionTabs.setVisibility(View.GONE);
						menuAdapter.setEnabled(false);
						pageIndicator.notifyDataSetChanged();
						pageIndicator.setCurrentItem(0);
					} else {
						this.emotionPanel.setVisibility(View.GONE);
					}
				} else {
					this.emotionPanel.setVisibility(View.VISIBLE);
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT,
							(int) (180 * screenDensity + 0.5f));

					emotionPager.setLayoutParams(params);
					emotionPager.setAdapter(menuAdapter);
					emotionTabs.setVisibility(View.GONE);
					menuAdapter.setEnabled(false);
					pageIndicator.notifyDataSetChanged();
					pageIndicator.setCurrentItem(0);
				}
			}
			break;
		case R.id.btn_switch:
			// 点击录音按钮的动作
			if (inputBar.getVisibility() == View.GONE) {
				pressToTalkButton.setVisibility(View.GONE);
				inputBar.setVisibility(View.VISIBLE);
				switchModeButton.setBackgroundResource(R.drawable.voice_btn);
			} else {
				if (pressToTalkButton.getVisibility() == View.GONE) {
					// 设置录音布局可见
					pressToTalkButton.setVisibility(View.VISIBLE);
					inputBar.setVisibility(View.GONE);
					hideInput(inputEdit);
					switchModeButton
							.setBackgroundResource(R.drawable.softkeyboard);
				}
			}
			// 设置表情布局消失
			this.emotionPanel.setVisibility(View.GONE);
			// 点击录音按钮让软键盘隐藏
			hideInput(inputEdit);
			break;
		case R.id.back_btn:
			hideInput(inputEdit);
			// Clears ChatManager's current peer before finish.
			ChatManager.getInstance().onError(0, 0, null);
			finish();
		default:
			break;
		}
	}

	/**
	 * Content that is null or empty is dropped silently. When flag is false the message is
	 * appended to the adapter; when true the adapter is only refreshed. In both cases it is passed
	 * to chatManager with a MessageSendCallback bound to this activity and the message.
	 */
	public void sendMessage(final ChatMessage message, final boolean flag) {

		if (message.getContent() == null || message.getContent().length() == 0) {
			return;
		}

		fillMessageDefaults(message);
		// More than 15 items, meaning more than one page, turns pull-to-refresh on.
		if (messageAdapter.getCount() > 15) {
			messageList.setPullRefreshEnable(true);
		}
		if (!flag) {
			messageAdapter.addMessage(message);
		} else {
			messageAdapter.refresh();
		}
		chatManager.sendMessage(message, flag,
				new MessageSendCallback(this, message));
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		return false;
	}

	@Override
	public void onMenuClick(View view, ChatEventCode code) {

	}

	/**
	 * Appends directly to the adapter; postMessage is the variant that goes through mainHandler.
	 */
	@Override
	public void onMessage(ChatMessage msg) {
		messageAdapter.addMessage(msg);
	}

	@Override
	public void onRefresh() {
		// -1 means there is no older history, so the spinner is stopped without a query.
		if (oldestMsgId == -1) {
			messageList.stopRefresh();
			return;
		}
		if (messages != null) {
			pageMessages.clear();
			if (relationType == 1) {
				groupMessageDao.findMessages(BaseApi.getUserId(),
						userId, messages.get(0).getId(), 15, pageMessages);
			} else {
				oldestMsgId = chatMessageDao.findMessages(BaseApi.getUserId(),
						userId, messages.get(0).getId(), 15, pageMessages);
			}
			// The size is captured before the merge. The list becomes the reversed older page
			// followed by the existing messages, and setSelection(size) keeps the previous top
			// message in view: after loading 15 older ones it lands on index 15. Transcript mode
			// is disabled so the list does not jump to the bottom.
			int size = pageMessages.size();
			Collections.reverse(pageMessages);
			pageMessages.addAll(messages);
			messages.clear();
			messages.addAll(pageMessages);
			messageList.stopRefresh();
			messageList.setRefreshTime(""
					+ DateFormat.format("HH:mm", System.currentTimeMillis()));

			messageList.setTranscriptMode(ListView.TRANSCRIPT_MODE_DISABLED);
			messageAdapter.notifyDataSetChanged();

			messageList.setSelection(size);
		}

	}

	@Override
	public void onLoadMore() {

	}

	/**
	 * Created with the activity, so it posts to the thread that built it.
	 */
	Handler mainHandler = new Handler();
	Runnable recordTimerTask = new CountdownRunnable(this);
	boolean sending = false;

	/**
	 * Wraps the message in a ChatMessageSender and posts it to mainHandler.
	 */
	public void postMessage(ChatMessage message) {
		mainHandler.post(new ChatMessageSender(this, message));
	}

	/**
	 * For a group chat destType is 0. For a one-to-one chat, type codes above 49 (the ask-mode
	 * range 50–54) give 1; for example, ask-mode text is 50, which gives 1. Below 50, the peer's
	 * type is read from friendDao, so the friend row must exist.
	 */
	public void fillMessageDefaults(ChatMessage message) {

		message.setMessageID(0);
		message.setSourceUid(BaseApi.getUserId());
		message.setSrctype(0);
		message.setDestUid(userId);

		if (relationType == 1) {
			message.setDestType(0);
		} else if (relationType == 0) {
			int type;
			type = message.getMsgtype();
			if (type > 49) {
				message.setDestType(1);
			} else {
				type = friendDao.findById(userId).getType();
				message.setDestType(type);
				System.out.println("desttype" + type);
			}
		}
		message.setIsread(1); // 1已读
		message.setDirecTion(10); // 消息的方向（10发出消息）
		message.setStatus(24);
	}

	final void stopRecording() {
		audioRecorder.stopRecording();
	}

	/**
	 * Restores the idle button look, hides the record panel and cancels any pending hideTipTask.
	 */
	final void resetRecordButton() {
		pressToTalkButton.setText("按住说话");
		pressToTalkButton.setTextColor(Color.BLACK);
		pressToTalkButton
				.setBackgroundResource(R.drawable.chatbox_input_nor_bg);
		recordPanel.setVisibility(View.GONE);
		handler.removeCallbacks(hideTipTask);
	}

	/**
	 * Marks recording as started, shows the pressed look and record icon, sends handler message 0
	 * after 300 ms, restarts the second counter, posts recordTimerTask at once, and stops any
	 * audio the adapter is playing.
	 */
	final void startRecordingUi() {
		recording = true;
		pressToTalkButton.setText("松开结束");
		pressToTalkButton.setTextColor(Color.WHITE);
		pressToTalkButton
				.setBackgroundResource(R.drawable.chatbox_input_press_bg);
		recordPanel.setVisibility(View.VISIBLE);
		recordIcon.setVisibility(View.VISIBLE);
		slideHintText.setVisibility(View.GONE);
		handler.sendEmptyMessageDelayed(0, 300);
		recordSeconds = 0;
		mainHandler.postDelayed(recordTimerTask, 0);

		if (messageAdapter != null) {
			messageAdapter.stopPlaying();
		}

	}

	/**
	 * The missing-storage toast does not stop the method. The name is LETTER_AUDIO_ plus the
	 * current millis plus .amr under audioDir; a file with the same name is deleted and recreated.
	 * The method returns null if createNewFile throws IOException.
	 */
	final String createAudioFile() {
		if (!Environment.getExternalStorageDirectory().exists()) {
			Toast.makeText(this, "没有sdcard", Toast.LENGTH_SHORT).show();
		}
		String name = "LETTER_AUDIO_" + System.currentTimeMillis() + ".amr";
		String path = audioDir;
		File dir = new File(path);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		path = path + File.separator + name;
		File file = new File(path);
		if (file.exists()) {
			file.delete();
		}
		try {
			file.createNewFile();
		} catch (IOException e) {
			e.printStackTrace();
			path = null;
		}
		return path;
	}

	Runnable hideTipTask = new AmplitudeRunnable(this);

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears ChatManager's current peer, as the back button does.
		ChatManager.getInstance().onError(0, 0, null);
	}

	/**
	 * 发送图片
	 */
	private void sendImage() {
		// Images over 10 MiB (10,485,760 bytes) are refused with a toast. If reading the size
		// throws, the message is still sent without a file size.
		if (pendingImagePath != null) {
			ChatMessage message = new ChatMessage();
			message.setContent(pendingImagePath);
			System.out.println("filePath");
			message.setUserName(userName);
			try {
				if (MediaUtils.getFileSize(pendingImagePath) > 1024 * 1024 * 10) {
					Toast.makeText(this, "图片太大", Toast.LENGTH_SHORT).show();
					return;
				} else {
					message.setFileSize((int) MediaUtils
							.getFileSize(pendingImagePath));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			message.setMsgtype(ChatMessage.MSG_TYPE_IMAGE);
			sendMessage(message, false);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {

		// With no data the method returns before reaching super.onActivityResult.
		if (data == null) {
			return;
		}
		// Both switches run on every result, so one result can match a requestCode case and also a
		// resultCode case.
		switch (requestCode) {
		case 2:
			// 获取图片并发送
			Uri selectImage;
			// With no returned URI, it falls back to the whole external images content URI.
			if (data.getData() != null) {
				selectImage = data.getData();
			} else {
				selectImage = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
			}
			// When FloatWindowChecker.check passes, the resolver gets the URI directly; otherwise
			// the DATA column is read through a cursor.
			if (FloatWindowChecker.check(this)) {
				pendingImagePath = ImagePathResolver.getPath(this, selectImage);
			} else {
				Cursor cursor = getContentResolver().query(selectImage,
						new String[] { MediaStore.Images.Media.DATA }, null,
						null, null);
				if (cursor == null) {
					Toast.makeText(this, "此机型暂不支持发放图片", Toast.LENGTH_SHORT)
							.show();
					return;
				}
				if (cursor.moveToFirst()) {
					if (Build.VERSION.SDK_INT >= 4.4) {
						pendingImagePath = ImagePathResolver.getPath(this,
								Uri.fromFile(new File(cursor.getString(cursor
										.getColumnIndex(MediaStore.Images.Media.DATA)))));
					} else {
						pendingImagePath = cursor.getString(cursor
								.getColumnIndex(MediaStore.Images.Media.DATA));
					}
				}
				System.out.println("-----------filePath------" + pendingImagePath);
				if (Build.VERSION.SDK_INT < 14) {
					cursor.close();
				}
			}
			sendImage();

			break;
		case 4:
			// 发送视频
			handleVideoIntent(data);

		}
		// Result code 1 sends the "thumb" extra as an image; 3 builds a video message from the
		// "videoPath" and "second" extras, with a 100 MiB (104,857,600 bytes) limit.
		switch (resultCode) {
		case 1:
			Bundle arg = data.getExtras();
			pendingImagePath = arg.getString("thumb");
			sendImage();

			break;
		case 3:
			Bundle extras = data.getExtras();
			String path = extras.getString("videoPath");
			int time = extras.getInt("second");
			ChatMessage message = new ChatMessage();
			message.setContent(path);
			message.setTimeLen(time);
			message.setMsgtype(ChatMessage.MSG_TYPE_VIDEO);
			message.setUserName(userName);
			try {
				if ((int) MediaUtils.getFileSize(path) >= 1024 * 1024 * 100) {
					Toast.makeText(this, "不能上传大于100M的视频", Toast.LENGTH_SHORT).show();
					return;
				} else {
					message.setFileSize((int) MediaUtils.getFileSize(path));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			sendMessage(message, false);
		}
		super.onActivityResult(requestCode, resultCode, data);

	}

	/**
	 * 发送视频
	 * 
	 * @param data
	 */
	private void handleVideoIntent(Intent data) {
		// The duration comes from FilePathResolver.videoDuration in ms divided by 1000, so 4500
		// becomes 4 s. If that is under 1, the recorder's duration is tried; if it is still under
		// 1, the video is refused. Files of 25 MiB (26,214,400 bytes) or more are refused.
		String path = null;
		long recodeTime = 0;
		if (data != null) {
			Uri uri = data.getData();
			if (uri != null) {
				path = FilePathResolver.getFilePath(this, uri);
				recodeTime = FilePathResolver.videoDuration / 1000;
			}
		}
		if (path != null) {
			ChatMessage message = new ChatMessage();
			message.setContent(path);
			message.setUserName(userName);
			if (recodeTime < 1)
				recodeTime = audioRecorder.getAudioDuration(path);
			System.out.println("----时间" + recodeTime + path);

			if (recodeTime < 1) {
				Toast.makeText(this, "视频时长太短", Toast.LENGTH_SHORT).show();
			} else {
				try {
					System.out
							.println("fileSize:" + (int) MediaUtils.getFileSize(path));
					if ((int) MediaUtils.getFileSize(path) >= 1024 * 1024 * 25) {
						Toast.makeText(this, "不能上传大于25M的视频", Toast.LENGTH_SHORT)
								.show();
						return;
					} else {
						message.setFileSize((int) MediaUtils.getFileSize(path));
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				message.setTimeLen((int) recodeTime);
				message.setMsgtype(ChatMessage.MSG_TYPE_VIDEO);
				sendMessage(message, false);
			}

		}
	}

	@Override
	public void hideInput(View view) {
		inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);

	}

	/**
	 * On ACTION_DOWN it closes the keyboard when the focused EditText is touched outside; the
	 * event is still passed on in every case.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			View v = getCurrentFocus();
			if (isTouchOutsideEditText(v, event))
				hideInput(v);
		}
		return super.dispatchTouchEvent(event);
	}

	/**
	 * The intent must carry extras, or getExtras() returns null here. The type codes are static,
	 * so the values set here stay in force for all ChatMessage users until the next ChatActivity
	 * is created.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chat_view);
		inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		userId = getIntent().getExtras().getInt("userId");
		userName = getIntent().getExtras().getString("userName");
		relationType = getIntent().getExtras().getInt("relationType");
		askMode = getIntent().getExtras().getInt("ask", 0);
		if (askMode == 1) {
			ChatMessage.MSG_TYPE_TEXT = 50;
			ChatMessage.MSG_TYPE_IMAGE = 51;
			ChatMessage.MSG_TYPE_AUDIO = 52;
			ChatMessage.MSG_TYPE_VIDEO = 53;
			ChatMessage.MSG_TYPE_NULL = 54;
			System.out.println("jinlai");
		} else {
			ChatMessage.MSG_TYPE_TEXT = 0;
			ChatMessage.MSG_TYPE_IMAGE = 1;
			ChatMessage.MSG_TYPE_AUDIO = 2;
			ChatMessage.MSG_TYPE_VIDEO = 3;
			ChatMessage.MSG_TYPE_NULL = 4;
		}
		System.out.println("destName------------------destId-------" + userName
				+ "------------" + userId + "--chatType" + relationType);
		initChat();
	}

}
