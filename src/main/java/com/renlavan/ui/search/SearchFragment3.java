/*
 * Collects course search filters and starts ClassActivity with them: grade and subject from
 * drop-downs, term, course type and student-count toggles, a maximum price and the location.
 * initViews wires the views, then starts two threads: one loads subjects for AppGlobals.gradeId,
 * the other loads grades for the province name. Their callbacks fill subjects and grades, which
 * showDropDown turns into labels. The pick listeners index grades or subjects by the same position
 * as labels. Toggle choices live in static fields, so the static selectOption can reach them and a
 * later instance starts from the last choices.
 */
package com.renlavan.ui.search;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renlavan.R;
import com.renlavan.buslogic.bean.GradeInfo2;
import com.renlavan.buslogic.bean.SearchParam;
import com.renlavan.buslogic.bean.SubjectInfo;
import com.renlavan.buslogic.util.ActivityNavigator;
import com.renlavan.buslogic.util.AppGlobals;
import com.renlavan.buslogic.util.DropDownAdapter;
import com.renlavan.buslogic.util.LoadingUtil;
import com.renlavan.buslogic.util.RenlavanApplication;
import com.renlavan.buslogic.util.OptionPopupWindow;
import com.renlavan.buslogic.search.SearchServiceImpl;
import com.renlavan.buslogic.user.UserService;
import com.renlavan.buslogic.user.UserServiceImpl;
import com.renlavan.buslogic.search.SearchService;
import com.renlavan.data.db.DatabaseManager;
import com.renlavan.data.db.GradeDao2;
import com.renlavan.data.db.TableId;
import com.renlavan.ui.user.AddressInfoActivity;

import java.util.ArrayList;
import java.util.List;

public class SearchFragment3 extends Fragment implements
		View.OnClickListener {
	// term
	private View rootView;
	/**
	 * These static view arrays point at the views of whichever instance last ran initViews;
	 * selectOption updates them by index.
	 */
	private static LinearLayout[] termLayouts;
	private static TextView[] termTexts;
	// type
	private static LinearLayout[] typeLayouts;
	private static TextView[] typeTexts;
	// 学生人数
	private static LinearLayout[] studentLayouts;
	private static TextView[] studentTexts;
	// 默认选中那个请求参数
	private static int selectedTerm = 0;
	/**
	 * Indexes into the toggle arrays. They outlive any single fragment, so a recreated fragment
	 * highlights the previous choice.
	 */
	private static int selectedType = 0;
	private static int selectedStudentNum = 0;
	// 不限价格的输入框和查询按钮
	private EditText priceInput;
	private LinearLayout searchButton;
	// 课程类型
	private int searchType = selectedType + 1;
	/**
	 * term, studentNum and searchType copy the static selections when the instance is created.
	 * searchType is one-based: selectedType 0 gives 1 and 1 gives 2, the same values onClick
	 * assigns.
	 */
	private int term = selectedTerm;
	private int studentNum = selectedStudentNum;
	private OptionPopupWindow dropDownPopup;
	private DropDownAdapter popupAdapter;

	private SearchService configService;
	private SearchParam searchParam;

	TextView gradeView;
	private GradeDao2 gradeDao;
	TextView subjectView;

	private TextView locationText;
	/**
	 * Filled by GradeLoadCallback2 and SubjectLoadCallback2 respectively. They stay null until
	 * those callbacks run, which onClick checks before opening a drop-down.
	 */
	List<GradeInfo2> grades;
	List<SubjectInfo> subjects;
	/**
	 * Set by SubjectSelectListener and 0 until a subject is picked. It is sent as the search's
	 * subject id.
	 */
	int subjectId;

	/**
	 * Both load tasks read this, so it must be assigned before they start; initViews does so
	 * first.
	 */
	UserService dataService;
	Runnable subjectLoadTask = new SubjectLoadTask(this);

	Runnable gradeLoadTask = new GradeLoadTask(this);
	/**
	 * Shared by both drop-downs and rebuilt on every showDropDown, so it holds the labels of
	 * whichever drop-down opened last.
	 */
	List<String> labels = new ArrayList<String>();


	private void initViews() {
		// Array sizes match the toggles that selectOption loops over: two terms, two course types
		// and three student-count options.
		termLayouts = new LinearLayout[2];
		typeLayouts = new LinearLayout[2];
		studentLayouts = new LinearLayout[3];
		typeTexts = new TextView[2];
		termTexts = new TextView[2];
		studentTexts = new TextView[3];
		gradeView = (TextView) rootView.findViewById(R.id.grade_tv);
		termTexts[0] = (TextView) rootView.findViewById(R.id.normal_course);
		termTexts[1] = (TextView) rootView.findViewById(R.id.forceing_course);
		subjectView = (TextView) rootView.findViewById(R.id.sub_tv);
		typeTexts[0] = (TextView) rootView.findViewById(R.id.offline_course);
		typeTexts[1] = (TextView) rootView.findViewById(R.id.online_course);
		termLayouts[0] = (LinearLayout) rootView
				.findViewById(R.id.search_parameter_term_normal_button);
		termLayouts[1] = (LinearLayout) rootView
				.findViewById(R.id.search_parameter_term_forcing_button);
		typeLayouts[0] = (LinearLayout) rootView
				.findViewById(R.id.search_parameter_coursetype_offline_button);
		typeLayouts[1] = (LinearLayout) rootView
				.findViewById(R.id.search_parameter_coursetype_online_button);
		studentLayouts[0] = (LinearLayout) rootView
				.findViewById(R.id.search_parameter_student_alone_button);
		studentLayouts[1] = (LinearLayout) rootView
				.findViewById(R.id.search_parameter_student_allone_button);
		studentLayouts[2] = (LinearLayout) rootView
				.findViewById(R.id.search_parameter_student_no_limit);
		studentTexts[0] = (TextView) rootView
				.findViewById(R.id.price_unlimit_text);
		studentTexts[1] = (TextView) rootView
				.findViewById(R.id.search_parameter_term_forcing_text);
		studentTexts[2] = (TextView) rootView
				.findViewById(R.id.search_parameter_term_top_text);
		searchButton = (LinearLayout) rootView.findViewById(R.id.to_search_btn);
		priceInput = (EditText) rootView.findViewById(R.id.price_max);
		locationText = (TextView) rootView
				.findViewById(R.id.search_parameter_token_text);

		gradeView.setOnClickListener(this);
		subjectView.setOnClickListener(this);
		termLayouts[0].setOnClickListener(this);
		termLayouts[1].setOnClickListener(this);
		typeLayouts[0].setOnClickListener(this);
		typeLayouts[1].setOnClickListener(this);
		studentLayouts[0].setOnClickListener(this);
		studentLayouts[1].setOnClickListener(this);
		studentLayouts[2].setOnClickListener(this);
		searchButton.setOnClickListener(this);
		locationText.setOnClickListener(this);
		// Marks the stored static choices as selected, so the highlights match term, searchType
		// and studentNum from the start.
		termLayouts[selectedTerm].setSelected(true);
		termTexts[selectedTerm].setSelected(true);
		typeLayouts[selectedType].setSelected(true);
		typeTexts[selectedType].setSelected(true);
		studentLayouts[selectedStudentNum].setSelected(true);
		studentTexts[selectedStudentNum].setSelected(true);
		configService = SearchServiceImpl.getInstance();
		searchParam = new SearchParam();
		gradeDao = DatabaseManager.getDao(GradeDao2.class, TableId.ID_GRADE);

		// Dismissed by SubjectLoadCallback2. The grade callback leaves it showing.
		LoadingUtil.show(getActivity());

		dataService = UserServiceImpl.getInstance();
		// The two loads run at the same time on separate threads. The subject load uses whatever
		// AppGlobals.gradeId holds at this moment.
		new Thread(subjectLoadTask).start();
		new Thread(gradeLoadTask).start();
	}


	private void showDropDown(int type) {
		// type 0 builds the grade list under gradeView. Any other value builds the subject list
		// under subjectView.
		if (type == 0) {
			labels.clear();
			for (int i = 0; i < grades.size(); i++) {
				labels.add(grades.get(i).getGrade_name());
			}
			popupAdapter = new DropDownAdapter(getActivity(), labels, 1);
			popupAdapter.replaceItems(labels, 0);
			dropDownPopup = new OptionPopupWindow(getActivity());
			dropDownPopup.setAdapter(popupAdapter);
			int height = getActivity().getWindow().getWindowManager()
					.getDefaultDisplay().getHeight();
			int width = getActivity().getWindow().getWindowManager().getDefaultDisplay()
					.getWidth();
			// The popup takes a quarter of the display in each direction. For example, a 1080 by
			// 1920 display gives a 270 by 480 popup.
			dropDownPopup.setWidth(width / 4);
			dropDownPopup.setHeight(height / 4);
			dropDownPopup.showAsDropDown(gradeView);
			// The listener maps a picked position back to grades, relying on labels having just
			// been built from grades in order.
			dropDownPopup.setListener(new GradeSelectListener(this));
		} else {
			labels.clear();
			for (int i = 0; i < subjects.size(); i++) {
				labels.add(subjects.get(i).getSubject_name());
			}
			popupAdapter = new DropDownAdapter(getActivity(), labels, 1);
			popupAdapter.replaceItems(labels, 0);
			dropDownPopup = new OptionPopupWindow(getActivity());
			dropDownPopup.setAdapter(popupAdapter);
			int height = getActivity().getWindow().getWindowManager()
					.getDefaultDisplay().getHeight();
			int width = getActivity().getWindow().getWindowManager().getDefaultDisplay()
					.getWidth();
			dropDownPopup.setWidth(width / 4);
			dropDownPopup.setHeight(height / 4);
			dropDownPopup.showAsDropDown(subjectView);
			// As with grades, the picked position indexes both labels and subjects, which were
			// built in the same order.
			dropDownPopup.setListener(new SubjectSelectListener(this));
		}
	}


	/**
	 * type 1 selects a term, 2 a course type and any other value a student count. The entry at
	 * position and its text are marked selected, and the rest of that group is cleared. For
	 * example, position 2 with type 3 selects the no-limit option. A position outside the group
	 * clears every entry and leaves the stored selection unchanged.
	 */
	public static void selectOption(int position, int type) {
		if (type == 1) {
			for (int i = 0; i < termLayouts.length; i++) {
				if (i == position) {
					selectedTerm = i;
					termLayouts[i].setSelected(true);
					termTexts[i].setSelected(true);
				} else {
					termLayouts[i].setSelected(false);
					termTexts[i].setSelected(false);
				}
			}
		} else if (type == 2) {
			for (int i = 0; i < typeLayouts.length; i++) {
				if (i == position) {
					selectedType = i;
					typeLayouts[i].setSelected(true);
					typeTexts[i].setSelected(true);
				} else {
					typeLayouts[i].setSelected(false);
					typeTexts[i].setSelected(false);
				}
			}
		} else {
			for (int i = 0; i < studentLayouts.length; i++) {
				if (i == position) {
					selectedStudentNum = i;
					studentLayouts[i].setSelected(true);
					studentTexts[i].setSelected(true);
				} else {
					studentLayouts[i].setSelected(false);
					studentTexts[i].setSelected(false);
				}
			}
		}
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// initViews looks every view up under rootView, so it must run after inflation.
		rootView = inflater.inflate(R.layout.fragment_search4, null);
		initViews();
		// A non-empty province from the application becomes the displayed location and the global
		// search area. The ids are zeroed, so onResume reloads grades only after all three are set
		// non-zero again.
		if (RenlavanApplication.province != null
				&& !RenlavanApplication.province.equals("")) {
			locationText.setText(RenlavanApplication.province + " "
					+ RenlavanApplication.city + " " + RenlavanApplication.district);
			AppGlobals.provinceId = 0;
			AppGlobals.cityId = 0;
			AppGlobals.areaId = 0;
			AppGlobals.provinceName = RenlavanApplication.province;
			AppGlobals.cityName = RenlavanApplication.city;
			AppGlobals.areaName = RenlavanApplication.district;
		} else {
			locationText.setText("定位失败...");
		}
		return rootView;
	}


	@Override
	public void onResume() {
		super.onResume();
		// Grades are reloaded only when all three location ids are non-zero and the location text
		// is not the failure message.
		if (AppGlobals.provinceId != 0 && AppGlobals.cityId != 0
				&& AppGlobals.areaId != 0
				&& !locationText.getText().equals("定位失败...")) {
			locationText.setText(AppGlobals.provinceName + " "
					+ AppGlobals.cityName + " " + AppGlobals.areaName);
			dataService = UserServiceImpl.getInstance();
			new Thread(gradeLoadTask).start();
		}
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Each toggle case acts only when its option is not already selected. It stores the
		// request value, then updates the highlights through selectOption.
		case R.id.search_parameter_term_normal_button:
			if (selectedTerm != 0) {
				term = 0;
				selectOption(0, 1);
			}
			break;
		case R.id.search_parameter_term_forcing_button:
			if (selectedTerm != 1) {
				term = 1;
				selectOption(1, 1);
			}
			break;
		case R.id.search_parameter_coursetype_offline_button:
			if (selectedType != 0) {
				searchType = 1;
				selectOption(0, 2);
			}
			break;
		case R.id.search_parameter_coursetype_online_button:
			if (selectedType != 1) {
				searchType = 2;
				selectOption(1, 2);
			}
			break;
		case R.id.search_parameter_student_alone_button:
			if (selectedStudentNum != 0) {
				studentNum = 0;
				selectOption(0, 3);
			}
			break;
		case R.id.search_parameter_student_allone_button:
			if (selectedStudentNum != 1) {
				studentNum = 1;
				selectOption(1, 3);
			}
			break;
		case R.id.search_parameter_student_no_limit:
			if (selectedStudentNum != 2) {
				studentNum = 2;
				selectOption(2, 3);
			}
			break;
		case R.id.search_parameter_token_text:
			// 定位相关
			ActivityNavigator.startActivity(getActivity(), AddressInfoActivity.class);
			break;
		// The grade list must be loaded before the drop-down opens. A missing or empty list shows
		// a toast asking the user to locate again.
		case R.id.grade_tv:
			// 年级
			if (grades == null || grades.size() == 0) {
				Toast.makeText(getActivity(), "未获取到当地年级信息,请重新定位...",
						Toast.LENGTH_SHORT).show();
				return;
			}
			showDropDown(0);
			break;
		// A missing or empty subject list shows a toast instead of an empty drop-down.
		case R.id.sub_tv:
			// 科目
			if (subjects == null || subjects.size() == 0) {
				Toast.makeText(getActivity(), "当前年级中没有科目信息", Toast.LENGTH_SHORT).show();
				return;
			}
			showDropDown(1);
			break;
		case R.id.to_search_btn:
			String price = priceInput.getText().toString();
			// An empty price is sent as 0; input that is not a valid int shows a toast instead.
			price = price.equals("") ? "0" : price;
			int decimal;
			try {
				decimal = Integer.parseInt(price);
			} catch (NumberFormatException e) {
				Toast.makeText(getActivity(), "请输入正确的价格", Toast.LENGTH_SHORT).show();
				return;
			}
			// Shown only after the price parses, so invalid input leaves no loading indicator
			// behind.
			LoadingUtil.show(getActivity());
			searchParam.setGradeId(AppGlobals.gradeId);
			searchParam.setTerm(term);
			searchParam.setSubjectId(subjectId);
			searchParam.setType(searchType);
			searchParam.setStudentNum(studentNum);
			// For example, an input of 150 gives a priceMax of 150, and an empty input gives 0.
			searchParam.setPriceMax(decimal);
			searchParam.setCrType(1);
			searchParam.setPage(1);
			// Results start at page 1 with 20 per page. LoadMoreCallback2 treats any page shorter
			// than 20 as the last.
			searchParam.setPageSize(20);
			Bundle bundle2 = new Bundle();
			// ClassActivity receives type 2 and the serialized search parameters in this bundle.
			bundle2.putInt("type", 2);
			bundle2.putSerializable("param", searchParam);
			ActivityNavigator.startActivity(getActivity(), ClassActivity.class, bundle2);
			break;
		default:
			break;
		}
	}

}
