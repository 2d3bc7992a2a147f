/*
 * Edits the current user's school, grade and class. The selection lives in static AppGlobals
 * fields. SchoolActivity, opened with type 1, 2 or 3, fills those fields, and onResume copies the
 * names into the three text views whenever this screen returns. Grade and class lists are loaded
 * from local tables before the picker opens, and each step requires the one before it. Saving
 * copies the selected ids into the user and sends it through UserInfoService with a callback
 * object. The relogin entry reads the stored account and password and runs reloginTask on a new
 * thread. The type extra chooses between completion mode (1) and edit mode.
 */
package com.renlavan.ui.user;

import com.renlavan.R;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renlavan.buslogic.bean.ClassInfo;
import com.renlavan.buslogic.bean.GradeInfo;
import com.renlavan.buslogic.bean.SchoolInfo;
import com.renlavan.buslogic.bean.UserInfo;
import com.renlavan.buslogic.user.UserInfoService;
import com.renlavan.buslogic.user.UserServiceImpl;
import com.renlavan.buslogic.util.ActivityNavigator;
import com.renlavan.buslogic.util.AppGlobals;
import com.renlavan.buslogic.util.LoadingUtil;
import com.renlavan.buslogic.util.NoScrollListView;
import com.renlavan.data.db.ClassTable;
import com.renlavan.data.db.DatabaseManager;
import com.renlavan.data.db.GradeDao2;
import com.renlavan.data.db.SchoolDao2;
import com.renlavan.data.db.TableId;
import com.renlavan.data.net.BaseApi;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EducationActivity extends BaseTitleActivity implements
        View.OnClickListener {

	/**
	 * Set to the newest instance in onCreate.
	 */
	public static EducationActivity instance;

	UserInfoService userService;
	private TextView titleText;
	private TextView schoolText;
	private TextView gradeText;
	private TextView classText;
	private TextView saveButton;
	private ImageView backButton;
	private NoScrollListView schoolList;
	private LinearLayout tipLayout;
	private LinearLayout saveLayout;
	private LinearLayout reloginLayout;
	private UserInfo user;
	private GradeDao2 gradeDao;
	private SchoolDao2 schoolDao;
	private ClassTable classDao;
	/**
	 * Mode from the intent extras. In mode 1, the completion tip is shown and the selection starts
	 * from whatever AppGlobals holds. Any other value prefills the selection from the user.
	 */
	private int type;

	private List<SchoolInfo> schools = new ArrayList<SchoolInfo>();

	private void initViews() {
		backButton = (ImageView) findViewById(R.id.setting_titlebar_back_button);
		titleText = (TextView) findViewById(R.id.setting_titlebar_title_text);
		schoolText = (TextView) findViewById(R.id.edu_school_button2);
		gradeText = (TextView) findViewById(R.id.edu_grade_button2);
		classText = (TextView) findViewById(R.id.edu_class_button2);
		schoolList = (NoScrollListView) findViewById(R.id.edu_school_list);
		tipLayout = (LinearLayout) findViewById(R.id.edu_tip_layout);
		saveButton = (TextView) findViewById(R.id.edu_save_button2);
		reloginLayout = (LinearLayout) findViewById(R.id.edu_relogin_layout);
		saveLayout= (LinearLayout) findViewById(R.id.edu_save_layout);

		schoolText.setOnClickListener(this);
		gradeText.setOnClickListener(this);
		classText.setOnClickListener(this);
		saveLayout.setOnClickListener(this);
		reloginLayout.setOnClickListener(this);

		schoolList.setVisibility(View.GONE);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		saveButton.setOnClickListener(this);

		userService = UserServiceImpl.getInstance();
		user = BaseApi.getCurrentUser();

		schoolDao = DatabaseManager.getDao(SchoolDao2.class,
				TableId.ID_SCHOOL);
		gradeDao = DatabaseManager.getDao(GradeDao2.class,
				TableId.ID_GRADE);
		classDao = DatabaseManager.getDao(ClassTable.class,
				TableId.ID_CLASS);

		if (type == 1) {
			titleText.setText("完善教育信息");
			tipLayout.setVisibility(View.VISIBLE);
		} else {
			tipLayout.setVisibility(View.GONE);
			saveButton.setText("保存");
			titleText.setText("教育信息");
			// Edit mode overwrites the shared selection with the stored user values, so onResume
			// shows them right after creation.
			fillSelectionFromUser();
		}
	}

	// 用当前用户的学校、年级、班级初始化选择
	private void fillSelectionFromUser() {
		// The global fields serve as the shared selection of ids and names.
		AppGlobals.schoolId = user.getSchool_id();
		AppGlobals.gradeId = user.getGrade_id();
		AppGlobals.classId = user.getClass_id();
		AppGlobals.schoolName = user.getSchool_name();
		AppGlobals.gradeName = user.getGrade_name();
		AppGlobals.className = user.getClass_name();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.setting_titlebar_back_button:
			// Only the names are cleared, so the next visit shows the prompts; the ids keep their
			// values.
			AppGlobals.schoolName = null;
			AppGlobals.gradeName = null;
			AppGlobals.className = null;
			finish();
			break;
		case R.id.edu_school_button2:
			Bundle bd = new Bundle();
			bd.putInt("type", 1);
			ActivityNavigator.startActivity(this,
					SchoolActivity.class, bd);
			break;
		case R.id.edu_grade_button2:
			// The school text holds the prompt when nothing is chosen, so stripping the prompt
			// leaves an empty string exactly in that case.
			String gradeName1 = (String) schoolText.getText();
			String gradeName2 = gradeName1.replace("请选择学校", "");
			if (gradeName2.equals("")) {
				Toast.makeText(this, "请先选择学校", Toast.LENGTH_SHORT)
						.show();
			} else {
				// Grades are looked up by the selected school id.
				List<GradeInfo> grades = gradeDao.findGradesBySchool(AppGlobals.schoolId);
				// An empty list means the school has no grades on record, so the user is asked to
				// pick another school instead of seeing an empty picker.
				if (grades.size() <= 0) {
					Toast.makeText(this, "该学校年级尚未录入,请重新选择学校", Toast.LENGTH_SHORT)
							.show();
				} else {
					Bundle db = new Bundle();
					// Type 2 makes SchoolActivity offer this grade list; the class branch below
					// uses type 3 the same way.
					db.putInt("type", 2);
					db.putSerializable("grade", (Serializable) grades);
					ActivityNavigator.startActivity(
							this, SchoolActivity.class, db);
				}
			}
			break;
		case R.id.edu_class_button2:
			// Same prompt check as for grades, applied to the grade text.
			String className1 = (String) gradeText.getText();
			String className2 = className1.replace("请选择年级", "");
			if (className2.equals("")) {
				Toast.makeText(this, "请先选择年级", Toast.LENGTH_SHORT)
						.show();
			} else {
				// Classes are looked up by the selected grade id.
				List<ClassInfo> classes = classDao.listByGradeId(AppGlobals.gradeId);
				if (classes.size() <= 0) {
					Toast.makeText(this, "该年级没有班级,请重新选择年级", Toast.LENGTH_SHORT)
							.show();
				} else {
					Bundle db = new Bundle();
					db.putInt("type", 3);
					db.putSerializable("class", (Serializable) classes);
					ActivityNavigator.startActivity(
							this, SchoolActivity.class, db);
				}
			}
			break;
		case R.id.edu_save_button2:
			// Saving goes ahead only when a school and a grade are currently selected.
			if (!(AppGlobals.schoolId == 0)
					&& !(AppGlobals.gradeId == 0)
					&& AppGlobals.schoolName != null
					&& AppGlobals.gradeName != null) {
				int classId = AppGlobals.classId;
			} else {
				Toast.makeText(this, "请先选择学校和年级", Toast.LENGTH_SHORT)
						.show();
				break;
			}

			// The school, grade and class ids are copied into the user before sending. The class
			// id is sent as it stands, since only school and grade are checked.
			LoadingUtil.show(this);
			user.setSchool_id(AppGlobals.schoolId);
			user.setGrade_id(AppGlobals.gradeId);
			user.setClass_id(AppGlobals.classId);
			// EducationRetryCallback receives the result; the save layout below sends the same
			// update with EducationPrefsCallback instead.
			userService.updateUserInfo(user,
					new EducationRetryCallback(this));
			break;
		case R.id.edu_save_layout:
			// Same check and update as the save button, with only the callback differing.
			if (!(AppGlobals.schoolId == 0)
			&& !(AppGlobals.gradeId == 0)
			&& AppGlobals.schoolName != null
			&& AppGlobals.gradeName != null) {
			int classId = AppGlobals.classId;
			} else {
			Toast.makeText(this, "请先选择学校和年级", Toast.LENGTH_SHORT)
					.show();
			break;
			}

			LoadingUtil.show(this);
			user.setSchool_id(AppGlobals.schoolId);
			user.setGrade_id(AppGlobals.gradeId);
			user.setClass_id(AppGlobals.classId);
			userService.updateUserInfo(user,
			new EducationPrefsCallback(this));
			break;
		case R.id.edu_relogin_layout:
			AppGlobals.resetState();
			LoadingUtil.show(this);
			// The account and password are kept in fields of this activity, which reloginTask is
			// built with. Either value is null if it was never stored.
			prefs = getSharedPreferences("userInfo", MODE_PRIVATE);
			account = prefs.getString("account", null);
			password = prefs.getString("password", null);
			// The relogin runs on a new thread so the main thread is not blocked.
			new Thread(reloginTask).start();
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			AppGlobals.schoolName = null;
			AppGlobals.gradeName = null;
			AppGlobals.className = null;
			finish();
			flag = true;
		} else {
			flag = super.onKeyDown(keyCode, event);
		}

		return flag;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_education);

		Bundle bd = getIntent().getExtras();
		type = bd.getInt("type");

		instance = this;
		initViews();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs after every return from SchoolActivity, so a choice made there shows up here. A
		// null name shows its prompt instead.
		String schoolTitle = AppGlobals.schoolName == null ? "请选择学校"
				: AppGlobals.schoolName;
		schoolText.setText(schoolTitle);
		String gradeTitle = AppGlobals.gradeName == null ? "请选择年级"
				: AppGlobals.gradeName;
		gradeText.setText(gradeTitle);
		String classTitle = AppGlobals.className == null ? "请选择班级"
				: AppGlobals.className;
		classText.setText(classTitle);
	}

	/**
	 * These are field initializers, so both tasks are built with this activity before onCreate
	 * runs.
	 */
	Runnable syncTask = new EducationSaveTask(this);
	Runnable reloginTask = new EducationLoadTask(this);
	/**
	 * Filled by the relogin branch of onClick just before reloginTask starts.
	 */
	SharedPreferences prefs;
	String account;
	String password;
}
