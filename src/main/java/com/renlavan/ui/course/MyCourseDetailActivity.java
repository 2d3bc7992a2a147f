/*
 * Course detail screen. It reads crId, teacherId and type from the launching intent, and on every
 * resume looks up its views, wires them to onClick, and runs loadRunnable on a background thread
 * behind a loading indicator. Three tabs swap fragments into R.id.container: course detail,
 * teacher info, and a CourseTabsFragment for the same crId. Buttons beside the tabs follow or
 * unfollow the course, open chat, start the blackboard or enrol, and each of these first sends a
 * user with id 0 to login. onClick also receives the confirm and cancel clicks of both
 * ConfirmDialogs, and pendingAction tells it which dialog they belong to.
 */
package com.renlavan.ui.course;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renlavan.R;
import com.renlavan.buslogic.account.AccountService;
import com.renlavan.buslogic.bean.BlackParam;
import com.renlavan.buslogic.bean.MyCourseDetail;
import com.renlavan.buslogic.classroom.ClassroomApi;
import com.renlavan.buslogic.classroom.PayService;
import com.renlavan.buslogic.util.ActivityNavigator;
import com.renlavan.buslogic.util.ConfirmDialog;
import com.renlavan.buslogic.util.FloatWindowChecker;
import com.renlavan.buslogic.util.FloatWindowPermissionUtil;
import com.renlavan.buslogic.util.LoadingUtil;
import com.renlavan.data.net.BaseApi;
import com.renlavan.ui.blackboard.BlackboardActivity;
import com.renlavan.ui.chat.ChatActivity;
import com.renlavan.ui.search.CourseOptionActivity;
import com.renlavan.ui.search.EnrolActivity;
import com.renlavan.ui.user.LoginActivity;

public class MyCourseDetailActivity extends FragmentActivity implements View.OnClickListener {

	/**
	 * Static like the view arrays below, so the chosen tab survives across resumes and instances.
	 */
	private static int selectedTab = 0;
	private FragmentManager fragmentManager;
	private FragmentTransaction transaction;
	private static LinearLayout[] tabLayouts;
	private static TextView[] tabTexts;
	private LinearLayout enrolButton;
	private LinearLayout chatButton;
	private LinearLayout optionButton;
	private LinearLayout blackboardButton;
	private ImageView backButton;
	private TextView titleText;
	ImageView coverImage;
	TextView nameText;
	long crId;
	/**
	 * Decides what the enrol button does: 1 unfollows, any other value follows.
	 */
	int enrolMode;
	private long teacherId;
	private int type;
	MyCourseDetail courseDetail;
	private CourseDetailFragment detailFragment;
	private TeacherInfoFragment teacherFragment;
	private CourseTabsFragment introFragment;
	private ConfirmDialog permissionDialog;
	private ConfirmDialog freeCourseDialog;
	/**
	 * 1 for the float window permission dialog, 2 for the free course dialog; the shared shi and
	 * fou cases branch on it.
	 */
	private int pendingAction;
	private MyCourseDetailActivity activity;
	PayService payHelper;

	/**
	 * These helpers are built with the activity during field initialisation, before onCreate runs.
	 */
	Runnable loadRunnable = new MyCourseDetailLoader(this);

	Handler uiHandler = new MyCourseDetailHandler(this);
	Runnable payRunnable = new MyCourseDetailActionTask(this);


	/**
	 * 更改所选的选项
	 */
	public static void selectTab(int tabNum){
		// Keeps the layout and text highlights of the three tabs in step and records the chosen
		// index in the static selectedTab.
		for (int i = 0; i < tabLayouts.length; i++) {
			if(i == tabNum){
				tabLayouts[i].setSelected(true);
				tabTexts[i].setSelected(true);
				selectedTab = tabNum;
			}else{
				tabLayouts[i].setSelected(false);
				tabTexts[i].setSelected(false);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_course_detail_activity);

		// 获取crId
		crId = getIntent().getExtras().getLong("crId");
		// teacherId and type come from the same extras; getExtras must be non-null, and a missing
		// key reads as 0.
		teacherId = getIntent().getExtras().getLong("teacherId");
		type = getIntent().getExtras().getInt("type");
	}

	@Override
	protected void onResume() {
		super.onResume();
		// initViews runs on every resume, so coming back from login, chat or enrolment rebuilds
		// the listeners and starts a fresh load.
		initViews();
	}

	/**
	 * 初始化界面组件
	 */
	private void initViews(){
		activity=this;
		// The tab arrays are recreated on each resume, and the tab remembered in the static
		// selectedTab is highlighted again.
		tabLayouts = new LinearLayout[3];
		tabTexts = new TextView[3];
		titleText = (TextView) findViewById(R.id.top_title);
		backButton = (ImageView) findViewById(R.id.back);
		tabLayouts[0] = (LinearLayout) findViewById(R.id.course_detail_layout);
		tabLayouts[1] = (LinearLayout) findViewById(R.id.teacher_layout);
		tabLayouts[2] = (LinearLayout) findViewById(R.id.intro_layout);
		tabTexts[0] = (TextView) findViewById(R.id.course_detail_text);
		tabTexts[1] = (TextView) findViewById(R.id.teacher_text);
		tabTexts[2] = (TextView) findViewById(R.id.intro_text);
		enrolButton = (LinearLayout) findViewById(R.id.enrol_layout);
		chatButton = (LinearLayout) findViewById(R.id.chat_layout);
		optionButton = (LinearLayout) findViewById(R.id.option_layout);
		blackboardButton = (LinearLayout) findViewById(R.id.blackboard_layout);
		coverImage = (ImageView) findViewById(R.id.course_img);
		nameText = (TextView) findViewById(R.id.teacher_name);
		enrolButton.setOnClickListener(this);
		chatButton.setOnClickListener(this);
		optionButton.setOnClickListener(this);
		blackboardButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		tabLayouts[0].setOnClickListener(this);
		tabLayouts[1].setOnClickListener(this);
		tabLayouts[2].setOnClickListener(this);

		tabLayouts[selectedTab].setSelected(true);
		tabTexts[selectedTab].setSelected(true);
		
		// type为1时隐藏课程选项按钮
		if(type==1){
			optionButton.setVisibility(View.GONE);
		}else if(type==2){
			// type 2 forces the option button visible; any other value except 1 keeps the
			// visibility set by the layout.
			optionButton.setVisibility(View.VISIBLE);
		}
		
		
		titleText.setText("课程详情");
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		fragmentManager = getSupportFragmentManager();
		// This transaction is left open here and committed by showDetailFragment; a
		// FragmentTransaction can be committed only once.
		transaction = fragmentManager.beginTransaction();

		// 加载数据
		LoadingUtil.show(this);
		new Thread(loadRunnable).start();
	}

	/**
	 * 加载课程详情页数据 
	 */
	final void loadDetail(){
		LoadingUtil.show(this);
		// Sends the user id and crId, narrowed to int, to AccountService.getCommentType; the reply
		// goes to CourseFollowStatusCallback.
		AccountService.getInstance().getCommentType(
				BaseApi.getUserId(),
				(int) crId, new CourseFollowStatusCallback(this));
	}

	/**
	 * 显示详情页Fragment
	 */
	final void showDetailFragment(){
		// 显示课程详情Fragment
		detailFragment = new CourseDetailFragment();
		Bundle params = new Bundle();
		params.putSerializable("info", courseDetail);
		// The course detail tab passes the same pair of arguments, courseDetail and type 2, when
		// it switches back to this fragment.
		params.putInt("type",2);
		detailFragment.setArguments(params);
		transaction.replace(R.id.container, detailFragment);
		transaction.commit();
		selectTab(0);
		if(type==1){
			// Only when the screen was opened with type 1 does the handler also receive message
			// -1.
			uiHandler.sendEmptyMessage(-1);
		}
	}

	@Override
	public void onClick(View v) {
		// As in the fragment, a transaction is begun per click and committed only by a case that
		// really changes the tab.
		transaction = fragmentManager.beginTransaction();
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
			// 关注或取消关注
		case R.id.enrol_layout:
			// A user id of 0 is treated as not logged in, so every action below sends the user to
			// login first.
			if(BaseApi.getUserId()==0){
				ActivityNavigator.startActivity(this, LoginActivity.class);
				return;
			}

			// For example, with enrolMode 1 the first argument is 2 and UnfollowCallback handles
			// the reply; otherwise the argument is 1 and FollowCallback handles it.
			if(enrolMode==1){
				AccountService.getInstance().addAttention(BaseApi.getUserId(),
						2, 1, (int)crId, new UnfollowCallback(this));
			}else{
				AccountService.getInstance().addAttention(BaseApi.getUserId(),
						1, 1, (int)crId, new FollowCallback(this));
			}

			break;
			// 开始聊天
		case R.id.chat_layout:
			if(BaseApi.getUserId()==0){
				ActivityNavigator.startActivity(this, LoginActivity.class);
				return;
			}
			Bundle chatBundle=new Bundle();
			// The chat partner is the course room: its cr_id is passed as userId and its room name
			// as userName, with relationType 1.
			chatBundle.putInt("userId", (int) courseDetail.getCr_id());
			chatBundle.putString("userName", courseDetail.getRoom_name());
			chatBundle.putInt("relationType",1);
			ActivityNavigator.startActivity(this, ChatActivity.class, chatBundle);
			break;
			// 开始上课 跳转到黑板
		case R.id.blackboard_layout:

			if(BaseApi.getUserId()==0){
				ActivityNavigator.startActivity(this, LoginActivity.class);
				return;
			}
			
			// Set before any dialog can appear, so a later shi or fou click is applied to the
			// permission dialog.
			pendingAction = 1;
			// There are two separate gates. The FloatWindowChecker result combined with a missing
			// permission shows one dialog; needsManualGrant combined with a missing permission
			// shows the other. Either one stops the launch.
			if (FloatWindowChecker.check(activity) && !FloatWindowPermissionUtil.hasPermission(activity)) {
				permissionDialog = new ConfirmDialog(activity, activity, "提示", "请打开显示悬浮窗！否则将无法移动视频窗口！");
				permissionDialog.centerAndResize();
				permissionDialog.setTouchOutsideCancelable(false);
				permissionDialog.show();
				return;
			}

			if (FloatWindowPermissionUtil.needsManualGrant()) {
				if (!FloatWindowPermissionUtil.hasPermission(activity)) {
					permissionDialog = new ConfirmDialog(activity, activity, "提示","请在该应用的权限管理中打开悬浮窗口,否则将无法移动视频窗口！");
					permissionDialog.centerAndResize();
					permissionDialog.setTouchOutsideCancelable(false);
					permissionDialog.show();
					return;
				}
			}
			
			Bundle bundle = new Bundle();
			// BlackParam takes the ids from the intent and the room name, subid, course type and
			// thumbnail from courseDetail, so the course data must already be loaded; jump_type is
			// always 0 here.
			BlackParam blackParam = new BlackParam();
			//传入请求参数
			blackParam.setCrId((int)crId);
			blackParam.setTeacherId((int) teacherId);
			blackParam.setRoom_name(courseDetail.getRoom_name());
			blackParam.setSubid(courseDetail.getSubid());
			blackParam.setType(courseDetail.getCourse_type());
			blackParam.setThumb_url(courseDetail.getThumb_url());
			blackParam.setJump_type(0);
			bundle.putSerializable("blackParam", blackParam);
			ActivityNavigator.startActivity(this,BlackboardActivity.class, bundle);
			
			break;
			// 免费课程报名或者是经过报名或者跳转到报名界面
        case R.id.option_layout:
        	if(BaseApi.getUserId()==0){
				ActivityNavigator.startActivity(this, LoginActivity.class);
				return;
			}
			pendingAction = 2;
			// A price of 0 asks for confirmation first. Otherwise course_type 1 opens
			// CourseOptionActivity and any other type opens EnrolActivity; for example, a priced
			// course of type 2 goes straight to enrolment.
			if (courseDetail.getRoom_price()==0) {
				freeCourseDialog = new ConfirmDialog(this, this, "提示", "该课程是免费课程,是否添加到我的课程中");
				freeCourseDialog.centerAndResize();
				freeCourseDialog.show();
			}else if (courseDetail.getCourse_type()==1) {
				Bundle b=new Bundle();
				b.putSerializable("info",courseDetail);
				ActivityNavigator.startActivity(this, CourseOptionActivity.class,b);
			}else {
				Bundle b=new Bundle();
				b.putSerializable("info",courseDetail);
				ActivityNavigator.startActivity(this, EnrolActivity.class,b);
			}
        	break;
			// 切换到课程详情Tab
		case R.id.course_detail_layout:
			if (selectedTab != 0) {
				Bundle params = new Bundle();
				params.putSerializable("info", courseDetail);
				params.putInt("type",2);
				// Reuses the detailFragment instance made in showDetailFragment, giving it fresh
				// arguments; the teacher and intro tabs build a new fragment on every switch.
				detailFragment.setArguments(params);
				transaction.replace(R.id.container, detailFragment);
				transaction.commit();
				selectTab(0);
			}
			break;
			// 切换到老师介绍Tab
		case R.id.teacher_layout:
			if (selectedTab != 1) {
				teacherFragment = new TeacherInfoFragment();
				Bundle params = new Bundle();
				params.putLong("crId", crId);
				params.putLong("teacherId", teacherId);
				teacherFragment.setArguments(params);
				transaction.replace(R.id.container, teacherFragment);
				transaction.commit();
				selectTab(1);
			}
			break;
			// 切换到学堂详情Tab
		case R.id.intro_layout:
			if (selectedTab != 2) {
				// The intro tab nests CourseTabsFragment, which reads crId from its arguments in
				// onCreateView.
				introFragment = new CourseTabsFragment();
				Bundle params = new Bundle();
				params.putLong("crId", crId);
				introFragment.setArguments(params);
				transaction.replace(R.id.container, introFragment);
				transaction.commit();
				selectTab(2);
			}
			break;
		// R.id.shi and R.id.fou come from ConfirmDialog, which uses this activity as its
		// click listener.
		case R.id.fou:
			// Cancel only dismisses the dialog that pendingAction names.
			if(pendingAction == 1){
			    permissionDialog.dismiss();
			}else if (pendingAction == 2) {
				freeCourseDialog.dismiss();
			}
			break;
		case R.id.shi:
			if(pendingAction == 1){
				permissionDialog.dismiss();
				// For the permission dialog the confirm button leads to the float window settings.
				FloatWindowPermissionUtil.openPermissionSettings(activity);
			}else if (pendingAction == 2) {
				freeCourseDialog.dismiss();
				payHelper = ClassroomApi.getInstance();
				// For the free course dialog the confirm button starts payRunnable on a worker
				// thread.
				new Thread(payRunnable).start();
			}
			break;
		}

	}



}
