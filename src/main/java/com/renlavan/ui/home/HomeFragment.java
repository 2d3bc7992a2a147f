/*
 * The home tab. It builds a header holding the banner, the next-class clock, the recommended and
 * flagship lists and the menu entries, and places it at the top of the pull-to-refresh champion
 * list. loadAll starts five tasks, each on its own thread, and their callbacks write the fields
 * below, so the callbacks can finish in any order. onClick handles every entry by view id and
 * sends the screens that need an account to login while the user id is 0.
 */
package com.renlavan.ui.home;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.renlavan.R;
import com.renlavan.buslogic.bean.AdvertInfo;
import com.renlavan.buslogic.bean.CountDownInfo;
import com.renlavan.buslogic.bean.Mycourse;
import com.renlavan.buslogic.champion.Champion;
import com.renlavan.buslogic.champion.ChampionApi;
import com.renlavan.buslogic.classroom.ClassroomApi;
import com.renlavan.buslogic.classroom.PayService;
import com.renlavan.buslogic.home.HomeApi;
import com.renlavan.buslogic.home.HomeService;
import com.renlavan.buslogic.util.ActivityNavigator;
import com.renlavan.buslogic.util.HtmlBean;
import com.renlavan.buslogic.util.XListView;
import com.renlavan.buslogic.util.XListViewListener;
import com.renlavan.data.net.BaseApi;
import com.renlavan.ui.action.ActionHtmlActivity;
import com.renlavan.ui.analyse.AnalyseHtmlActivity;
import com.renlavan.ui.analyse.WeakAnalyseActivity;
import com.renlavan.ui.course.CourseListActivity;
import com.renlavan.ui.course.MyCourseActivity;
import com.renlavan.ui.course.MyCourseDetailActivity;
import com.renlavan.ui.homework.HomeWorkActivity;
import com.renlavan.ui.homework.TestActivity;
import com.renlavan.ui.report.AnalyseChartActivity;
import com.renlavan.ui.report.ReportActivity;
import com.renlavan.ui.search.ChooseActivity;
import com.renlavan.ui.search.FindCourseDetailActivity;
import com.renlavan.ui.user.LoginActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Home tab: advert banner, countdown to the next class, recommended and flagship courses, the
 * champion list, and the entries to the learning screens. Each load runs as a task on its own
 * thread; its callback fills the views. Pulling the champion list down loads everything again.
 */
public class HomeFragment extends Fragment implements View.OnClickListener, XListViewListener {

	private View rootView;

	/**
	 * The singletons the load tasks call; tasks reach them through the fragment.
	 */
	HomeApi advertService = HomeService.getInstance();
	ChampionApi championService = Champion.getInstance();
	PayService courseService = ClassroomApi.getInstance();

	// 广告
	BannerView bannerView;
	/**
	 * Filled by the advert load; a banner page's tag indexes it, so it must line up with the URLs
	 * given to bannerView.
	 */
	List adverts;
	List<String> names = new ArrayList<String>();

	// 下一节课倒计时: titleView shows the course name, countdownView the clock
	TextView titleView;
	TextView countdownView;
	/**
	 * Read when the clock is clicked, for the course id and teacher id of the next class.
	 */
	CountDownInfo countDownInfo;
	long timeToClass;
	CourseCountDownTimer countDownTimer;

	// 推荐课程 (classType 1)
	ListView courseListView;
	List<Mycourse> courseList;
	MyCourseAdapter recommendAdapter;

	// 王牌课程 (classType 2)
	ListView flagshipListView;
	List flagshipCourseList;
	MyCourseAdapter flagshipAdapter;

	// 冠军榜
	XListView rankListView;
	/**
	 * Still null when onCreateView sets the first ChampionAdapter.
	 */
	List championList;
	ChampionAdapter championAdapter;

	// 上榜测试: -1 asks for any grade and subject
	int selectedGrade = -1;
	int selectedSubject = -1;
	int weekId;
	/**
	 * RefreshHandler receives messages that act on this fragment.
	 */
	Handler uiHandler = new RefreshHandler(this);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_home, null);
		View header = inflater.inflate(R.layout.fragment_home_header, null);
		bannerView = (BannerView) header.findViewById(R.id.home_viewpager);
		titleView = (TextView) header.findViewById(R.id.home_course_name);
		countdownView = (TextView) header.findViewById(R.id.home_countdown);
		courseListView = (ListView) header.findViewById(R.id.home_recommend_list);
		flagshipListView = (ListView) header.findViewById(R.id.home_flagship_list);
		// These twelve header entries all go to onClick. Banner pages are not here; they get their
		// listener through BannerView.setImageUrls.
		int[] entries = { R.id.home_countdown, R.id.home_mycourse, R.id.home_timetable, R.id.home_homework,
				R.id.home_weak, R.id.home_report, R.id.home_search, R.id.home_ranktest, R.id.home_chart,
				R.id.home_more_recommend, R.id.home_more_flagship, R.id.home_test };
		for (int id : entries) {
			// Each id must exist in the header layout, or findViewById returns null and this call
			// throws.
			header.findViewById(id).setOnClickListener(this);
		}
		// A listener makes the clock clickable; it stays as the layout has it (not clickable) until
		// CourseCountdownCallback knows the next class.
		countdownView.setClickable(false);
		rankListView = (XListView) rootView.findViewById(R.id.rank_list);
		rankListView.addHeaderView(header);
		// Only pull-to-refresh is on; load-more is off, so onLoadMore is left empty.
		rankListView.setPullRefreshEnable(true);
		rankListView.setPullLoadEnable(false);
		rankListView.setXListViewListener(this);
		// An adapter from the start, so the header shows before (or without) the champion list.
		rankListView.setAdapter(new ChampionAdapter(getActivity(), championList));
		// Runs each time the view is created, so a fragment that comes back loads everything
		// again.
		loadAll();
		return rootView;
	}

	private void loadAll() {
		// A reload starts from no banner URLs and no running clock; the callbacks fill them again.
		names.clear();
		// Stops the old clock so it cannot keep counting over the one the new load starts.
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		// The tasks run in parallel; nothing waits for them, and each callback writes only its own
		// fields.
		new Thread(new LoadAdvertsTask(this)).start();
		new Thread(new LoadCountdownTask(this)).start();
		new Thread(new LoadRecommendedCoursesTask(this)).start();
		new Thread(new LoadFlagshipCoursesTask(this)).start();
		new Thread(new LoadChampionsTask(this)).start();
	}

	@Override
	public void onRefresh() {
		loadAll();
		// Called at once, not after the loads finish, so the refresh indicator ends before new
		// data arrives.
		rankListView.stopRefresh();
	}

	@Override
	public void onLoadMore() {
	}

	/** The remaining time as hours:minutes:seconds, e.g. 3723000 ms gives "01:02:03". */
	String formatDuration(long millis) {
		long seconds = millis / 1000;
		// Hours are not capped: 360000 s gives "100:00:00", and parts of a second are dropped, so
		// 999 ms gives "00:00:00".
		return String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
	}

	/**
	 * Runs once the weekly paper id (weekId) of the selected grade and subject is asked for.
	 */
	void openRankTest() {
		HtmlBean bean = new HtmlBean();
		bean.setPaper_name("上榜测试");
		bean.setWkid(weekId);
		bean.setDestId(0);
		bean.setPwtype(3);
		bean.setPatype(1);
		Bundle bundle = new Bundle();
		// The whole bean goes to the analysis page as the serializable "param" extra.
		bundle.putSerializable("param", bean);
		ActivityNavigator.startActivity(getActivity(), AnalyseHtmlActivity.class, bundle);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.home_ranktest:// 上榜测试
			// Opens nothing directly; the request runs on its own thread first, and weekId must be
			// set before openRankTest is used.
			new Thread(new LoadCountTask(this)).start();
			break;
		case R.id.home_report:// 学习报告
			ActivityNavigator.startActivity(getActivity(), ReportActivity.class);
			break;
		case R.id.home_chart:// 学情图表
			ActivityNavigator.startActivity(getActivity(), AnalyseChartActivity.class);
			break;
		case R.id.home_homework:// 我的作业
			// A user id of 0 means no one is logged in; the same check sends homework, tests, my
			// courses, the timetable and weak analysis to login.
			if (BaseApi.getUserId() == 0) {
				ActivityNavigator.startActivity(getActivity(), LoginActivity.class);
			} else {
				ActivityNavigator.startActivity(getActivity(), HomeWorkActivity.class);
			}
			break;
		case R.id.home_test:// 测验列表
			if (BaseApi.getUserId() == 0) {
				ActivityNavigator.startActivity(getActivity(), LoginActivity.class);
			} else {
				ActivityNavigator.startActivity(getActivity(), TestActivity.class, new Bundle());
			}
			break;
		case R.id.home_search:// 找课
			ActivityNavigator.startActivity(getActivity(), ChooseActivity.class);
			break;
		case R.id.home_banner_page:// 广告
			// The tag is the index BannerView set; adverts must already hold that many entries
			// when a page is tapped.
			AdvertInfo advert = (AdvertInfo) adverts.get((Integer) v.getTag());
			// Type 3 opens the course detail for anyone, type 4 opens the activity page for
			// logged-in users only, and any other type does nothing.
			if (advert.getAd_type() == 3) {
				Bundle bundle = new Bundle();
				bundle.putLong("crId", advert.getCrId());
				bundle.putLong("teacherId", advert.getTeacherId());
				ActivityNavigator.startActivity(getActivity(), FindCourseDetailActivity.class, bundle);
			} else if (advert.getAd_type() == 4) {
				if (BaseApi.getUserId() == 0) {
					ActivityNavigator.startActivity(getActivity(), LoginActivity.class);
				} else {
					Bundle bundle = new Bundle();
					bundle.putLong("actId", advert.getActId());
					ActivityNavigator.startActivity(getActivity(), ActionHtmlActivity.class, bundle);
				}
			}
			break;
		case R.id.home_countdown:// 下一节课
			Bundle next = new Bundle();
			// countDownInfo must be set by now; the clock only becomes clickable once the
			// countdown callback has it.
			next.putLong("crId", countDownInfo.getCr_id());
			next.putLong("teacherId", countDownInfo.getTeacher_id());
			next.putInt("type", 1);
			ActivityNavigator.startActivity(getActivity(), MyCourseDetailActivity.class, next);
			break;
		case R.id.home_mycourse:// 我的课程
			if (BaseApi.getUserId() == 0) {
				ActivityNavigator.startActivity(getActivity(), LoginActivity.class);
			} else {
				// Course list types: 3 is the user's own courses, 1 recommended, 2 flagship; only
				// type 3 needs a login.
				openCourses(3);
			}
			break;
		case R.id.home_more_recommend:// 推荐课程
			openCourses(1);
			break;
		case R.id.home_more_flagship:// 王牌课程
			openCourses(2);
			break;
		case R.id.home_timetable:// 课表
			if (BaseApi.getUserId() == 0) {
				ActivityNavigator.startActivity(getActivity(), LoginActivity.class);
			} else {
				ActivityNavigator.startActivity(getActivity(), CourseListActivity.class);
			}
			break;
		case R.id.home_weak:// 薄弱分析
			if (BaseApi.getUserId() == 0) {
				ActivityNavigator.startActivity(getActivity(), LoginActivity.class);
			} else {
				ActivityNavigator.startActivity(getActivity(), WeakAnalyseActivity.class);
			}
			break;
		}
	}

	private void openCourses(int type) {
		Bundle bundle = new Bundle();
		// MyCourseActivity reads this "type" extra to choose the list.
		bundle.putInt("type", type);
		ActivityNavigator.startActivity(getActivity(), MyCourseActivity.class, bundle);
	}
}
