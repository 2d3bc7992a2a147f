/*
 * Runs the settings screen: it shows the app version and the combined size of four cache folders,
 * opens the feedback and about screens, and offers cache clearing and logout. Clearing and logout
 * both open a ConfirmDialog, and pendingAction records which one was asked for so that the
 * dialog's confirm button, handled in the same onClick, knows what to do. Confirming a clear
 * empties the four folders and four DAO tables. Confirming logout drops the token and user id,
 * resets global state, reinitializes the database, blanks the saved password, opens the login
 * screen and finishes this screen and MainActivity.
 */
package com.renlavan.ui.user;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renlavan.R;
import com.renlavan.down.DownService;
import com.renlavan.buslogic.util.ActivityNavigator;
import com.renlavan.buslogic.util.AppConfig;
import com.renlavan.buslogic.util.AppGlobals;
import com.renlavan.buslogic.util.CacheManager;
import com.renlavan.buslogic.util.ConfirmDialog;
import com.renlavan.buslogic.util.RenlavanApplication;
import com.renlavan.data.db.ChatMessageDao;
import com.renlavan.data.db.ChatMessageTable;
import com.renlavan.data.db.CourseWareDao;
import com.renlavan.data.db.CourseWareTable;
import com.renlavan.data.db.DatabaseManager;
import com.renlavan.data.db.GroupChatMessageDao;
import com.renlavan.data.db.GroupChatMessageTable;
import com.renlavan.data.db.LastMessageDao;
import com.renlavan.data.db.LastMessageTable;
import com.renlavan.data.db.TableId;
import com.renlavan.data.net.BaseApi;
import com.renlavan.ui.home.MainActivity;

import java.io.File;

public class SettingActivity extends BaseTitleActivity implements View.OnClickListener {

	private ImageView backButton;
	private TextView titleView, cacheSizeView, versionView;
	private LinearLayout feedbackLayout, clearCacheLayout, aboutLayout,
			logoutLayout, miscLayout;
	private ConfirmDialog confirmDialog;
	/**
	 * Set by the clear-cache and logout rows just before the dialog is shown, and read only by the
	 * confirm button.
	 */
	private int pendingAction = -1;// -1为无动作，1为清除缓存，2为退出登录
	/**
	 * Assigned in updateCacheSize, which initViews calls, so it is set before any confirm tap uses
	 * it.
	 */
	private CacheManager cacheManager;
	private CourseWareDao classroomDao;
	private ChatMessageDao chatMessageDao;
	private GroupChatMessageDao groupChatMessageDao;
	private LastMessageDao lastMessageDao;

	private void initViews() {
		titleView = (TextView) findViewById(R.id.tv_title);
		cacheSizeView = (TextView) findViewById(R.id.tv_cachesize);
		versionView = (TextView) findViewById(R.id.tv_version);
		backButton = (ImageView) findViewById(R.id.iv_headleft);
		clearCacheLayout = (LinearLayout) findViewById(R.id.ll_clearcache);
		feedbackLayout = (LinearLayout) findViewById(R.id.ll_feedback);
		miscLayout = (LinearLayout) findViewById(R.id.ll_pushsetting);
		aboutLayout = (LinearLayout) findViewById(R.id.ll_about);
		logoutLayout = (LinearLayout) findViewById(R.id.rl_logout);
		titleView.setText("设置");
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		clearCacheLayout.setOnClickListener(this);
		feedbackLayout.setOnClickListener(this);
		aboutLayout.setOnClickListener(this);
		miscLayout.setOnClickListener(this);
		logoutLayout.setOnClickListener(this);
		// These three DAOs, plus classroomDao from onCreate, are used only by the clear-cache
		// branch.
		chatMessageDao = DatabaseManager.getDao(
				ChatMessageDao.class, TableId.ID_CHATMESSAGE_DBM);
		groupChatMessageDao = DatabaseManager.getDao(
				GroupChatMessageDao.class, TableId.ID_GROUPCHATMESSAGE_DBM);
		lastMessageDao = DatabaseManager.getDao(
				LastMessageDao.class, TableId.ID_LASTMESSAGE_DBM);

		// A user id of 0 is treated as not logged in, so the logout row is hidden and made
		// unclickable.
		if (BaseApi.getUserId() == 0) {
			logoutLayout.setVisibility(View.GONE);
			logoutLayout.setClickable(false);
		} else {
			logoutLayout.setVisibility(View.VISIBLE);
			logoutLayout.setClickable(true);
		}
		// If the package lookup fails, the version label keeps its layout text.
		String pkName = this.getPackageName();
		try {
			String versionName = this.getPackageManager().getPackageInfo(
					pkName, 0).versionName;
			versionView.setText(("当前版本:V" + versionName));
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		updateCacheSize();
	}

	/**
	 * 更新缓存值
	 */
	private void updateCacheSize() {
		cacheManager = CacheManager.getInstance();
		String Pic = AppConfig.picCacheDir;
		String Audio = AppConfig.audioCacheDir;
		String File = AppConfig.fileCacheDir;
		String WebView = DownService.downloadDir;

		// Drops the last character of each directory string, so "/sdcard/app/pic/" becomes
		// "/sdcard/app/pic". Each path must be non-empty, because substring(0, -1) throws, and
		// this runs outside the try.
		Pic = Pic.substring(0, Pic.length() - 1);
		WebView = WebView.substring(0, WebView.length() - 1);
		Audio = Audio.substring(0, Audio.length() - 1);
		File = File.substring(0, File.length() - 1);

		File picCache = new File(Pic), fileCache = new File(File), webCache = new File(
				WebView), audioCache = new File(Audio);
		long picSize, wSize, tSize, fSize, aSize;
		try {
			picSize = this.cacheManager.getFolderSize(picCache);
			aSize = this.cacheManager.getFolderSize(audioCache);
			fSize = this.cacheManager.getFolderSize(fileCache);
			wSize = this.cacheManager.getFolderSize(webCache);
			// The label shows the sum of all four folders; any exception while measuring or
			// formatting leaves the previous text.
			tSize = picSize + wSize + fSize + aSize;
			String sizeStr = cacheManager.formatSize(tSize);
			cacheSizeView.setText(sizeStr);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_headleft:
			finish();
			break;
		case R.id.ll_feedback:
			ActivityNavigator.startActivity(this, FeedBackActivity.class);
			break;
		case R.id.ll_clearcache:
			pendingAction = 1;
			// The activity is passed as both the first and second arguments; the dialog's button
			// ids, fou and shi, are handled further down in this onClick.
			confirmDialog = new ConfirmDialog(this, this, "提示", "是否清除所有缓存");
			confirmDialog.centerAndResize();
			confirmDialog.show();
			break;
		case R.id.ll_about:
			ActivityNavigator.startActivity(SettingActivity.this, AboutActivity.class);
			break;
		case R.id.rl_logout:
			pendingAction = 2;
			confirmDialog = new ConfirmDialog(this, this, "提示", "确认退出吗？");
			confirmDialog.centerAndResize();
			confirmDialog.show();
			break;
		case R.id.fou:
			confirmDialog.dismiss();
			break;
		case R.id.shi:
			if (pendingAction == 1) {
				// Unlike updateCacheSize, these File objects use the paths as configured, without
				// the last character removed.
				File Pic = new File(AppConfig.picCacheDir), Audio = new File(
						AppConfig.audioCacheDir), File = new File(AppConfig.fileCacheDir), WebView = new File(
						DownService.downloadDir);

				cacheManager.clearFolder(Pic);
				cacheManager.clearFolder(Audio);
				cacheManager.clearFolder(File);
				cacheManager.clearFolder(WebView);
				// 清空上次看的课件
				classroomDao.deleteAll();
				// 清除聊天信息
				chatMessageDao.deleteAll();
				// 清除群组聊天信息
				groupChatMessageDao.deleteAll();
				// 清除最新聊天信息
				lastMessageDao.deleteAll();
				// The size label is blanked instead of being measured again.
				cacheSizeView.setText("");
				Toast.makeText(this, "清理完成", Toast.LENGTH_SHORT).show();
				confirmDialog.dismiss();
			} else if (pendingAction == 2) {
				confirmDialog.dismiss();
				// Clearing the token and id first means the database opened below and any later
				// API call see a logged-out user.
				BaseApi.setUserToken(null);
				// The user id is reset before the database is reinitialized, so initialize always
				// receives "0" here.
				BaseApi.setUserId(0);
				AppGlobals.resetState();

				DatabaseManager.initialize(RenlavanApplication.getInstance(),
						String.valueOf(BaseApi.getUserId()));

				// 删除保存的密码
				SharedPreferences sp = getSharedPreferences("userInfo", MODE_PRIVATE);
				SharedPreferences.Editor editor = sp.edit();
				editor.putString("password", null);
				editor.commit();

				ActivityNavigator.startActivity(this, LoginActivity.class);
				this.finish();

				// MainActivity.instance is a static reference; finishing it too leaves the login
				// screen without the main screen beneath it.
				if (MainActivity.instance != null) {
					MainActivity.instance.finish();
				}
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_setting_layout);
		// Fetched in onCreate before initViews, unlike the other three DAOs.
		classroomDao = DatabaseManager.getDao(CourseWareTable.class, TableId.ID_CLASSROOM);
		initViews();
	}

}
