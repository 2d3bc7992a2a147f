/*
 * Collects search criteria and opens ClassActivity with them packed into a SearchParam. The
 * criteria are a grade and a subject chosen from drop-down pickers, one of two grade tabs, one of
 * two type tabs, a price range and a location. initViews wires every control to onClick and starts
 * two background tasks. onCreateView then fills the location label from RenlavanApplication, and
 * onResume refreshes it from AppGlobals once all three ids there are non-zero. The selected tab
 * indices and the tab views are static, so selectTab works without an instance and the choice
 * carries over to a newly created fragment.
 */
package com.renlavan.ui.search;

import android.annotation.SuppressLint;
import android.os.Bundle;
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
import com.renlavan.buslogic.search.SearchService;
import com.renlavan.buslogic.search.SearchServiceImpl;
import com.renlavan.buslogic.user.UserService;
import com.renlavan.buslogic.user.UserServiceImpl;
import com.renlavan.buslogic.util.ActivityNavigator;
import com.renlavan.buslogic.util.AppGlobals;
import com.renlavan.buslogic.util.DropDownAdapter;
import com.renlavan.buslogic.util.LoadingUtil;
import com.renlavan.buslogic.util.RenlavanApplication;
import com.renlavan.buslogic.util.OptionPopupWindow;
import com.renlavan.data.db.DatabaseManager;
import com.renlavan.data.db.GradeDao2;
import com.renlavan.data.db.TableId;
import com.renlavan.ui.user.AddressInfoActivity;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("CutPasteId")
public class SearchFragment extends android.support.v4.app.Fragment implements View.OnClickListener {
	/**
	 * Static, so the last grade-tab choice outlives this instance; selectTab writes it, and each
	 * new instance starts term from it.
	 */
	private static int gradeIndex = 0;
	/**
	 * Holds the type-tab choice the same way; searchType is this index plus 1, so index 0 maps to
	 * type 1 and index 1 to type 2.
	 */
	private static int typeIndex = 0;

	TextView gradeButton;
	TextView subjectButton;

	private TextView locationText;
	/**
	 * onClick shows a toast instead of a picker while the matching list is empty.
	 */
	List<GradeInfo2> grades = new ArrayList<GradeInfo2>();
	List<SubjectInfo> subjects = new ArrayList<SubjectInfo>();
	Runnable loadGradesTask = new ReloadTask(this);

	UserService locationManager;
	Runnable loadLocationTask = new ProvinceLoadRunnable(this);
	private OptionPopupWindow popup;
	private DropDownAdapter popupAdapter;
	/**
	 * Shared by both pickers, it is cleared and refilled with names each time one opens.
	 */
	List<String> popupItems = new ArrayList<String>();
	/**
	 * Copied into the SearchParam on each search.
	 */
	int subjectId;
	/**
	 * Static and reassigned only in initViews, so these arrays point at the views of the most
	 * recently created instance.
	 */
	private static LinearLayout[] gradeTabs;
	private static TextView[] gradeLabels;
	private static LinearLayout[] typeTabs;
	private static TextView[] typeLabels;

	private View rootView;
	/**
	 * Starts from the static gradeIndex, so a recreated fragment searches with the last chosen
	 * grade tab.
	 */
	private int term = gradeIndex;
	private int searchType = typeIndex + 1;
	private SearchParam searchParam;
	private SearchService service;
	private GradeDao2 gradeDao;

	private EditText minPriceEdit;
	private EditText maxPriceEdit;
	private LinearLayout searchButton;

	/**
	 * Must run after rootView is inflated. It looks up every control, marks the remembered tabs as
	 * selected and routes all clicks to onClick. It then obtains the services and the grade table
	 * DAO, shows the loading indicator and starts loadGradesTask and loadLocationTask, each on its
	 * own thread.
	 */
	private void initViews() {
		gradeTabs = new LinearLayout[2];
		typeTabs = new LinearLayout[2];
		gradeLabels = new TextView[2];
		typeLabels = new TextView[2];
		gradeButton = (TextView) rootView.findViewById(R.id.grade_pick);
		gradeLabels[0] = (TextView) rootView.findViewById(R.id.junior_label);
		gradeLabels[1] = (TextView) rootView.findViewById(R.id.senior_label);
		subjectButton = (TextView) rootView.findViewById(R.id.subject_pick);
		typeLabels[0] = (TextView) rootView.findViewById(R.id.person_label);
		typeLabels[1] = (TextView) rootView.findViewById(R.id.teach_label);
		gradeTabs[0] = (LinearLayout) rootView.findViewById(R.id.junior_tab);
		gradeTabs[1] = (LinearLayout) rootView.findViewById(R.id.senior_tab);
		typeTabs[0] = (LinearLayout) rootView.findViewById(R.id.person_tab);
		typeTabs[1] = (LinearLayout) rootView.findViewById(R.id.teach_tab);
		minPriceEdit = (EditText) rootView.findViewById(R.id.price_min);
		maxPriceEdit = (EditText) rootView.findViewById(R.id.price_max);
		locationText = (TextView) rootView.findViewById(R.id.location_text);
		searchButton = (LinearLayout) rootView.findViewById(R.id.search_button);
		// The arrays were just allocated with two slots, which matches the only index values 0 and
		// 1 that selectTab stores.
		gradeTabs[gradeIndex].setSelected(true);
		gradeLabels[gradeIndex].setSelected(true);
		typeTabs[typeIndex].setSelected(true);
		typeLabels[typeIndex].setSelected(true);
		gradeButton.setOnClickListener(this);
		subjectButton.setOnClickListener(this);
		gradeTabs[0].setOnClickListener(this);
		gradeTabs[1].setOnClickListener(this);
		typeTabs[0].setOnClickListener(this);
		typeTabs[1].setOnClickListener(this);
		searchButton.setOnClickListener(this);
		locationText.setOnClickListener(this);
		service = SearchServiceImpl.getInstance();
		searchParam = new SearchParam();
		gradeDao = DatabaseManager.getDao(GradeDao2.class,
				TableId.ID_GRADE);
		LoadingUtil.show(getActivity());
		locationManager = UserServiceImpl.getInstance();
		new Thread(loadGradesTask).start();
		new Thread(loadLocationTask).start();
	}

	/**
	 * Type 0 fills popupItems with grade names, anchors the popup under gradeButton and uses
	 * GradeDropdownCallback. Any other type does the same with subject names, subjectButton and
	 * SubjectDropdownCallback. A new adapter and a new popup are built on every call.
	 */
	private void showPicker(int type) {
		if (type == 0) {
			popupItems.clear();
			for (int i = 0; i < grades.size(); i++) {
				popupItems.add(grades.get(i).getGrade_name());
			}
			popupAdapter = new DropDownAdapter(getActivity(), popupItems, 1);
			popupAdapter.replaceItems(popupItems, 0);
			popup = new OptionPopupWindow(getActivity());
			popup.setAdapter(popupAdapter);
			int height = getActivity().getWindow().getWindowManager()
					.getDefaultDisplay().getHeight();
			int width = getActivity().getWindow().getWindowManager().getDefaultDisplay()
					.getWidth();
			// The popup takes a quarter of the display in each direction; for example, a 1080 x
			// 1920 display gives a 270 x 480 popup.
			popup.setWidth(width / 4);
			popup.setHeight(height / 4);
			popup.showAsDropDown(gradeButton);
			popup.setListener(new GradeDropdownCallback(this));

		} else {
			popupItems.clear();
			for (int i = 0; i < subjects.size(); i++) {
				popupItems.add(subjects.get(i).getSubject_name());
			}
			popupAdapter = new DropDownAdapter(getActivity(), popupItems, 1);
			popupAdapter.replaceItems(popupItems, 0);
			popup = new OptionPopupWindow(getActivity());
			popup.setAdapter(popupAdapter);
			int height = getActivity().getWindow().getWindowManager()
					.getDefaultDisplay().getHeight();
			int width = getActivity().getWindow().getWindowManager().getDefaultDisplay()
					.getWidth();
			popup.setWidth(width / 4);
			popup.setHeight(height / 4);
			popup.showAsDropDown(subjectButton);
			popup.setListener(new SubjectDropdownCallback(this));

		}

	}

	/**
	 * Requires initViews to have run, because the static arrays are created there. A type of 1
	 * switches the grade tabs and any other value switches the type tabs. The tab at id is
	 * selected and stored in the static index, and the other tab is deselected. An id outside 0..1
	 * deselects both tabs and leaves the index unchanged.
	 */
	public static void selectTab(int id, int type) {
		if (type == 1) {
			for (int i = 0; i < gradeTabs.length; i++) {
				if (i == id) {
					gradeIndex = i;
					gradeTabs[i].setSelected(true);
					gradeLabels[i].setSelected(true);
				} else {
					gradeTabs[i].setSelected(false);
					gradeLabels[i].setSelected(false);
				}
			}
		} else {
			for (int i = 0; i < typeTabs.length; i++) {
				if (i == id) {
					typeIndex = i;
					typeTabs[i].setSelected(true);
					typeLabels[i].setSelected(true);
				} else {
					typeTabs[i].setSelected(false);
					typeLabels[i].setSelected(false);
				}
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_main, null);
		initViews();
		// A non-empty province is shown together with its city and district. The names are copied
		// to AppGlobals, and all three ids are reset to 0, so onResume leaves the label alone
		// until those ids become non-zero.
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

	/**
	 * Rebuilds the label from AppGlobals and restarts loadLocationTask only when the province,
	 * city and area ids are all non-zero and the label does not show the failure text. Otherwise
	 * it does nothing beyond the superclass call.
	 */
	@Override
	public void onResume() {
		super.onResume();
		if (!(AppGlobals.provinceId == 0) && !(AppGlobals.cityId == 0)
				&& !(AppGlobals.areaId == 0)
				&& !locationText.getText().equals("定位失败...")) {
			locationText.setText(AppGlobals.provinceName + " "
					+ AppGlobals.cityName + " " + AppGlobals.areaName);
			locationManager = UserServiceImpl.getInstance();
			new Thread(loadLocationTask).start();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.location_text:
			ActivityNavigator.startActivity(getActivity(), AddressInfoActivity.class);
			break;
		case R.id.grade_pick:
			System.out.println("--id" + AppGlobals.schoolId + "----"
					+ grades.size());
			// With no grades loaded, a toast asks the user to locate again instead of opening an
			// empty picker.
			if (grades.size() == 0) {
				Toast.makeText(getActivity(), "未获取到当地年级信息,请重新定位...",
						Toast.LENGTH_SHORT).show();
			} else {
				showPicker(0);
			}
			break;
		case R.id.subject_pick:
			if (subjects.size() == 0) {
				Toast.makeText(getActivity(), "当前年级中没有科目信息", Toast.LENGTH_SHORT)
						.show();
			} else {
				showPicker(1);
			}
			break;
		case R.id.junior_tab:
			// Clicking the tab that is already selected does nothing. Otherwise term follows the
			// chosen tab (0 or 1), and selectTab updates the views and the static index.
			if (gradeIndex != 0) {
				term = 0;
				selectTab(0, 1);
			}
			break;
		case R.id.senior_tab:
			if (gradeIndex != 1) {
				term = 1;
				selectTab(1, 1);
			}
			break;
		case R.id.person_tab:
			if (typeIndex != 0) {
				// searchType is 1 for the first type tab and 2 for the second.
				searchType = 1;
				selectTab(0, 2);
			}
			break;
		case R.id.teach_tab:
			if (typeIndex != 1) {
				searchType = 2;
				selectTab(1, 2);
			}
			break;
		case R.id.search_button:
			String min = minPriceEdit.getText().toString();
			String max = maxPriceEdit.getText().toString();
			// An empty field counts as 0. Non-digit text or a value above 2147483647 is reported as
			// an invalid price range.
			min = min.equals("") ? "0" : min;
			max = max.equals("") ? "0" : max;
			int priceMin;
			int priceMax;
			try {
				priceMin = Integer.parseInt(min);
				priceMax = Integer.parseInt(max);
			} catch (NumberFormatException e) {
				Toast.makeText(getActivity(), "您输入的价格区间有误", Toast.LENGTH_SHORT).show();
				break;
			}
			// For example, a minimum of 50 with the maximum left empty compares 50 > 0 and is
			// rejected, while leaving both fields empty gives 0 to 0, which passes.
			if (priceMin > priceMax) {
				Toast.makeText(getActivity(), "您输入的价格区间有误", Toast.LENGTH_SHORT).show();
				break;
			}
			LoadingUtil.show(getActivity());
			// The grade id is taken from AppGlobals.gradeId, not from a field of this fragment.
			searchParam.setGradeId(AppGlobals.gradeId);
			searchParam.setSubjectId(subjectId);
			searchParam.setTerm(term);
			searchParam.setType(searchType);
			searchParam.setPriceMin(priceMin);
			searchParam.setPriceMax(priceMax);
			// The same SearchParam object is reused, so each of these fields is overwritten on
			// every search; the request is for page 1 with page size 100 and crType 0.
			searchParam.setCrType(0);
			searchParam.setPage(1);
			searchParam.setPageSize(100);
			Bundle bundle = new Bundle();
			// ClassActivity receives type 1 and the parameters under the keys type and param.
			bundle.putInt("type", 1);
			bundle.putSerializable("param", searchParam);
			ActivityNavigator.startActivity(getActivity(), ClassActivity.class, bundle);
			break;
		}
	}

}
