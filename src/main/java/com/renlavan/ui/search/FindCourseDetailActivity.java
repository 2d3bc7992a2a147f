/*
 * Shows a course found by search and lets the user follow it or enrol in it. onCreate reads the
 * course and teacher ids from the extras and wires the views. It then posts what -1 to handler and
 * starts TeacherLoadTask on a worker thread, so all loading happens outside this class. Its
 * package-private fields (courseDetail, teacher, buyMode, consultDb, handler) are the state those
 * helpers fill in or read. Once courseDetail is set, showCourseTab fills the header and enables
 * the tabs. onClick routes every click: back, follow toggle, enrol and the three tabs.
 */
package com.renlavan.ui.search;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renlavan.R;
import com.renlavan.buslogic.account.AccountService;
import com.renlavan.buslogic.bean.MyCourseDetail;
import com.renlavan.buslogic.bean.TeacherInfo;
import com.renlavan.buslogic.classroom.ClassroomApi;
import com.renlavan.buslogic.classroom.PayService;
import com.renlavan.buslogic.util.ActivityNavigator;
import com.renlavan.buslogic.util.LoadingUtil;
import com.renlavan.data.db.ConsultDao;
import com.renlavan.data.db.DatabaseManager;
import com.renlavan.data.db.TableId;
import com.renlavan.data.net.BaseApi;
import com.renlavan.ui.course.CourseDetailFragment;
import com.renlavan.ui.course.CourseTabsFragment;
import com.renlavan.ui.course.TeacherInfoFragment;
import com.renlavan.ui.user.LoginActivity;

/**
 * Detail of a course found by search: the course, its follow state and its teacher, with the
 * course, teacher and comment tabs. Expects "crId" and "teacherId" in the extras. Follow toggles;
 * enrol joins a free course, or opens the option picker (course type 1) or enrolment for a paid one.
 */
public class FindCourseDetailActivity extends FragmentActivity implements View.OnClickListener {
	long courseId;
	long teacherId;
	MyCourseDetail courseDetail;
	TeacherInfo teacher;
	/**
	 * 1 when the user follows this course.
	 */
	int buyMode;
	ImageView shareImage;
	TextView priceText;
	private TextView nameText;
	private TextView infoText;
	PayService paymentService = ClassroomApi.getInstance();
	ConsultDao consultDb;
	Handler handler = new DetailHandler(this);
	Runnable refreshTask = new DetailLoadTask(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_find_detail);
		courseId = getIntent().getExtras().getLong("crId");
		teacherId = getIntent().getExtras().getLong("teacherId");
		// Kept in a field for the helper classes; this class never reads it itself.
		consultDb = DatabaseManager.getDao(ConsultDao.class, TableId.ID_CONSULT);
		((TextView) findViewById(R.id.top_title)).setText("课程详情");
		findViewById(R.id.top_img).setOnClickListener(this);
		shareImage = (ImageView) findViewById(R.id.ll_share_icon);
		priceText = (TextView) findViewById(R.id.tv_price);
		nameText = (TextView) findViewById(R.id.course_name);
		infoText = (TextView) findViewById(R.id.course_info);
		((LinearLayout) findViewById(R.id.ll_share)).setOnClickListener(this);
		((LinearLayout) findViewById(R.id.ll_enrol)).setOnClickListener(this);
		// The empty message what -1 goes to DetailHandler on the main thread, while the teacher
		// loads in parallel on its own thread, so the two can finish in either order.
		handler.sendEmptyMessage(-1);
		new Thread(new TeacherLoadTask(this)).start();
	}

	/**
	 * Asks the follow state of the course.
	 */
	final void loadCourseDetail() {
		// The spinner goes up before the request and is left for FollowStatusCallback to take
		// down. The course id is cast to int, so ids beyond the int range reach the service
		// truncated.
		LoadingUtil.show(this);
		AccountService.getInstance().getCommentType(BaseApi.getUserId(), (int) courseId,
				new FollowStatusCallback(this));
	}

	/**
	 * Shows the course as loaded and opens its course tab; nothing when it did not load.
	 */
	final void showCourseTab() {
		// A failed or pending load leaves the header blank and the tabs without listeners, so they
		// cannot be clicked.
		if (courseDetail == null) {
			return;
		}
		nameText.setText(courseDetail.getRoom_name());
		// For example, price 99 and 12 periods read "￥99  共12课时".
		infoText.setText("￥" + courseDetail.getRoom_price() + "  共" + courseDetail.getTotal_period() + "课时");
		// The tab listeners are attached only here, after the null check, so every tab click below
		// sees a non-null courseDetail.
		findViewById(R.id.teacher_layout).setOnClickListener(this);
		findViewById(R.id.intro_layout).setOnClickListener(this);
		findViewById(R.id.course_detail_layout).setOnClickListener(this);
		// Calls onClick directly to open the first tab and mark it selected, with no user click
		// needed.
		onClick(findViewById(R.id.course_detail_layout));
	}

	/**
	 * A user id of 0 means no one is logged in. Both the share and enrol buttons then send the
	 * user to LoginActivity instead of acting.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.top_img:
			finish();
			break;
		case R.id.ll_share:
			// The share button is the follow toggle. With buyMode 1 it sends operation 2
			// (unfollow), otherwise operation 1 (follow), each with its own callback.
			if (BaseApi.getUserId() == 0) {
				ActivityNavigator.startActivity(this, LoginActivity.class);
			} else if (buyMode == 1) {
				AccountService.getInstance().addAttention(BaseApi.getUserId(), 2, 1, (int) courseId,
						new UnfollowCallback(this));
			} else {
				AccountService.getInstance().addAttention(BaseApi.getUserId(), 1, 1, (int) courseId,
						new FollowCallback(this));
			}
			break;
		case R.id.ll_enrol:
			if (BaseApi.getUserId() == 0) {
				ActivityNavigator.startActivity(this, LoginActivity.class);
			} else if (courseDetail == null) {
				break;
			} else if (courseDetail.getRoom_price() == 0) {
				// A free course (price 0) is joined straight away by FollowStatusTask on a worker
				// thread, with no enrolment screen.
				new Thread(new FollowStatusTask(this)).start();
			} else {
				// For a paid course the loaded detail goes along as "info". Course type 1 picks
				// the option screen, and any other type goes directly to enrolment.
				Bundle bundle = new Bundle();
				bundle.putSerializable("info", courseDetail);
				ActivityNavigator.startActivity(this, courseDetail.getCourse_type() == 1
						? CourseOptionActivity.class : EnrolActivity.class, bundle);
			}
			break;
		case R.id.course_detail_layout:
		case R.id.teacher_layout:
		case R.id.intro_layout:
			// The tabs as MyCourseDetailActivity hosts them: course, teacher, comments.
			Fragment tab = v.getId() == R.id.course_detail_layout ? new CourseDetailFragment()
					: v.getId() == R.id.teacher_layout ? new TeacherInfoFragment() : new CourseTabsFragment();
			// Each tab click builds a fresh fragment. It gets the same arguments every time, with
			// type 2 and both ids, and replaces whatever is in the container.
			Bundle args = new Bundle();
			args.putSerializable("info", courseDetail);
			args.putInt("type", 2);
			args.putLong("crId", courseId);
			args.putLong("teacherId", teacherId);
			tab.setArguments(args);
			getSupportFragmentManager().beginTransaction().replace(R.id.container, tab).commit();
			// Exactly one of the three tab headers ends up selected: the one whose id matches the
			// clicked view.
			for (int id : new int[] { R.id.course_detail_layout, R.id.teacher_layout, R.id.intro_layout }) {
				findViewById(id).setSelected(id == v.getId());
			}
			break;
		}
	}
}
