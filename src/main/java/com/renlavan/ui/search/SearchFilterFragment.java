/*
 * Builds the course filter screen: grade and subject pickers, two two-option tab groups (term and
 * type), a price range and the current location. On creation it starts two background loads, one
 * filling gradeList through RegionLoadRunnable and one filling subjectList through
 * GradeLoadRunnable for the grade in AppGlobals. Picking a grade stores its id globally and
 * reloads subjects; picking a subject stores subjectId. Confirming validates the price range,
 * fills a SearchParam from the current selections and opens ClassActivity with it. Tab selection
 * lives in static fields, so it carries over when the views are rebuilt.
 */
package com.renlavan.ui.search;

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

public class SearchFilterFragment extends android.support.v4.app.Fragment implements
        View.OnClickListener {

    private View rootView;
    private  OptionPopupWindow popupWindow;
    TextView gradeText;
    TextView subjectText;
    private  TextView locationText;
    private  LinearLayout searchButton;
    /**
     * Static, so selectTab can reach them without an instance; initViews replaces them on each
     * view creation, and selectTab must not run before that.
     */
    private  static LinearLayout[] termLayouts;
    private  static LinearLayout[] typeLayouts;
    private  static TextView[] termTexts;
    private  static TextView[] typeTexts;
    private  EditText maxPriceEdit;
    private  EditText minPriceEdit;

    /**
     * Static so the chosen tab survives the fragment being recreated; initViews uses them to
     * restore the highlight.
     */
    private  static int termIndex = 0;
    private  static int typeIndex = 0;
    /**
     * term and type start from the static indexes, so after the views are rebuilt they match the
     * highlighted tab.
     */
    private  int term = termIndex;// 0课程类 1章节类
    /**
     * Index 0 maps to type 1 and index 1 to type 2, so the stored value is always one more than
     * typeIndex.
     */
    private  int type = typeIndex + 1;// 1点播 2直播
    private SearchService userService;
    private SearchParam searchParam;

    /**
     * 获取学段
     */
    UserService service;
    /**
     * Set by SubjectPickerCallback; stays 0 until a subject is picked, and that 0 is sent in the
     * search parameters.
     */
    int subjectId;
    /**
     * Filled from a worker thread by GradeLoadCallback; null until the first reply arrives.
     */
    List<SubjectInfo> subjectList;
    /**
     * Filled from a worker thread by RegionLoadCallback; null until the first reply arrives.
     */
    List<GradeInfo2> gradeList;
    private GradeDao2 gradeDao;

    /*
     * 下拉选择对话框适配器
     */
    private DropDownAdapter pickerAdapter;

    /**
     * Reloads subjects for AppGlobals.gradeId; also started again by GradePickerCallback after
     * each grade pick.
     */
    Runnable loadGradesTask = new GradeLoadRunnable(this);
    /**
     * Reloads the school list used as gradeList; started in initViews and again from onResume.
     */
    Runnable loadRegionTask = new RegionLoadRunnable(this);
    /**
     * Shared by both pickers and rebuilt on each open; the callbacks index into it and into
     * gradeList or subjectList by the same position.
     */
    List<String> pickerItems = new ArrayList<String>();

    private void initViews() {

        /*
         * 两组选项，每组两个
         */
        termLayouts = new LinearLayout[2];
        typeLayouts = new LinearLayout[2];

        termTexts = new TextView[2];
        typeTexts = new TextView[2];

        gradeText = (TextView) rootView
                .findViewById(R.id.grade_text);
        termTexts[0] = (TextView) rootView
                .findViewById(R.id.course_term_text);
        termTexts[1] = (TextView) rootView
                .findViewById(R.id.chapter_term_text);
        subjectText = (TextView) rootView
                .findViewById(R.id.filter_subject_text);
        typeTexts[0] = (TextView) rootView
                .findViewById(R.id.course_play_text);
        typeTexts[1] = (TextView) rootView
                .findViewById(R.id.course_live_text);


        termLayouts[0] = (LinearLayout) rootView
                .findViewById(R.id.course_term_layout);
        termLayouts[1] = (LinearLayout) rootView
                .findViewById(R.id.chapter_term_layout);
        typeLayouts[0] = (LinearLayout) rootView
                .findViewById(R.id.course_play_layout);
        typeLayouts[1] = (LinearLayout) rootView
                .findViewById(R.id.course_live_layout);

        minPriceEdit = (EditText) rootView
                .findViewById(R.id.filter_min_price);
        maxPriceEdit = (EditText) rootView
                .findViewById(R.id.filter_max_price);

        searchButton = (LinearLayout) rootView.findViewById(R.id.filter_confirm);

        /*
         * 默认显示课程类课程（对应termIndex），默认显示点播课程（对应typeIndex） 总共有两组，每组两个选项 组内两个选项只有一个能够被选中
         */
        locationText = (TextView) rootView.findViewById(R.id.fragment_course_loc_text);
        // Restores the highlight from the static indexes, so a previously chosen tab stays
        // selected after the view is rebuilt.
        termLayouts[termIndex].setSelected(true);
        // 字体颜色
        termTexts[termIndex].setSelected(true);

        typeLayouts[typeIndex].setSelected(true);
        typeTexts[typeIndex].setSelected(true);

        // One listener, this fragment, serves every clickable view, and onClick tells them apart
        // by view id.
        gradeText.setOnClickListener(this);
        subjectText.setOnClickListener(this);
        termLayouts[0].setOnClickListener(this);
        termLayouts[1].setOnClickListener(this);
        typeLayouts[0].setOnClickListener(this);
        typeLayouts[1].setOnClickListener(this);
        searchButton.setOnClickListener(this);
        locationText.setOnClickListener(this);
        userService = SearchServiceImpl.getInstance();
        searchParam = new SearchParam();
        gradeDao = DatabaseManager.getDao(GradeDao2.class,
                TableId.ID_GRADE);
        // Shown before the loads start; GradeLoadCallback dismisses it when the subject reply
        // arrives.
        LoadingUtil.show(getActivity());
        service = UserServiceImpl.getInstance();

        // The two loads run on separate threads with no fixed order of completion.
        new Thread(loadGradesTask).start();

        new Thread(loadRegionTask).start();
    }

    /**
     *  领域:学段,科目 下拉选择框
     */
    private void showPicker(int gradeorSubject) {
        // 0 opens the grade picker over gradeList; any other value opens the subject picker over
        // subjectList.
        if (gradeorSubject==0){
            pickerItems.clear();
            // Names are copied in list order so a picked position maps back to the same
            // GradeInfo2.
            for (int i = 0; i < gradeList.size(); i++) {
                pickerItems.add(gradeList.get(i).getGrade_name());
            }

            pickerAdapter = new DropDownAdapter(getActivity(),
                    pickerItems, 1);
            // 设置下拉列表默认数据
            pickerAdapter.replaceItems(pickerItems, 0);

            popupWindow = new OptionPopupWindow(getActivity());
            popupWindow.setAdapter(pickerAdapter);

            // 获取屏幕高度和宽度
            int winHeight = getActivity().getWindow().getWindowManager().getDefaultDisplay().getHeight();
            int winWidth = getActivity().getWindow().getWindowManager().getDefaultDisplay().getWidth();
            // Sized to a quarter of the screen each way: on a 1080 by 1920 display the popup is
            // 270 wide and 480 high.
            popupWindow.setWidth(winWidth / 4);
            popupWindow.setHeight(winHeight / 4);

            popupWindow.showAsDropDown(gradeText);

            // A new popup and listener are created on every open, so selections go through a fresh
            // GradePickerCallback.
            popupWindow.setListener(new GradePickerCallback(this));
        }else{
            pickerItems.clear();
            // Same ordering rule as the grade branch: position in pickerItems matches position in
            // subjectList.
            for (int i = 0; i < subjectList.size(); i++) {
                pickerItems.add(subjectList.get(i).getSubject_name());
            }

            pickerAdapter = new DropDownAdapter(getActivity(),
                    pickerItems, 1);
            // 设置下拉列表默认数据
            pickerAdapter.replaceItems(pickerItems, 0);

            popupWindow = new OptionPopupWindow(getActivity());
            popupWindow.setAdapter(pickerAdapter);

            // 获取屏幕高度和宽度
            int winHeight = getActivity().getWindow().getWindowManager().getDefaultDisplay().getHeight();
            int winWidth = getActivity().getWindow().getWindowManager().getDefaultDisplay().getWidth();
            popupWindow.setWidth(winWidth / 4);
            popupWindow.setHeight(winHeight / 4);

            popupWindow.showAsDropDown(subjectText);

            // A subject pick only stores subjectId; no reload is started.
            popupWindow.setListener(new SubjectPickerCallback(this));
        }



    }

    /**
     * kind 1 switches the term group, any other value the type group; the chosen index is saved in
     * the static field and exactly one option in that group ends up selected. For selectTab(1, 1):
     * termIndex becomes 1, option 1 is selected and option 0 cleared. It does not change the
     * instance term or type, which onClick sets before calling it.
     */
    public static void selectTab(int index, int kind) {
        if (kind == 1) {
            for (int i = 0; i < termLayouts.length; i++) {
                if (i == index) {
                    termIndex = i;
                    termLayouts[index].setSelected(true);
                    termTexts[index].setSelected(true);
                } else {
                    termLayouts[i].setSelected(false);
                    termTexts[i].setSelected(false);
                }
            }
        } else {
            for (int i = 0; i < typeLayouts.length; i++) {
                if (i == index) {
                    typeIndex = i;
                    typeLayouts[index].setSelected(true);
                    typeTexts[index].setSelected(true);
                } else {
                    typeLayouts[i].setSelected(false);
                    typeTexts[i].setSelected(false);
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // initViews runs right after inflation because it looks up every view under rootView.
        rootView = inflater.inflate(R.layout.fragment_search_filter, null);
        /*
         * 初始化控件
         */
        initViews();
        // A null or empty province from the application is treated as a failed location lookup.
        if (RenlavanApplication.province != null && !RenlavanApplication.province.equals("")) {
            locationText.setText(RenlavanApplication.province + " " + RenlavanApplication.city
                    + " " + RenlavanApplication.district);

            /**
             * 位置信息
             */
            AppGlobals.provinceId = 0;
            AppGlobals.cityId = 0;
            AppGlobals.areaId = 0;
            AppGlobals.provinceName = RenlavanApplication.province;
            AppGlobals.cityName = RenlavanApplication.city;
            AppGlobals.areaName = RenlavanApplication.district;
        }else{
            // onResume compares against this exact text to tell that locating failed.
            locationText.setText("定位失败...");
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only when all three location ids are non-zero and locating did not fail; the
        // label is then rewritten from the names in AppGlobals.
        if (AppGlobals.provinceId!=0&&AppGlobals.cityId!=0&&AppGlobals.areaId!=0&&(!locationText.getText().equals("定位失败..."))){
            locationText.setText(AppGlobals.provinceName + " " + AppGlobals.cityName
                    + " " + AppGlobals.areaName);
            // Reassigned before the region thread starts because RegionLoadRunnable reads
            // fragment.service.
            service = UserServiceImpl.getInstance();
            new Thread(loadRegionTask).start();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 年级
            case R.id.grade_text:
                // The picker opens only once gradeList has loaded with at least one entry;
                // otherwise a toast asks the user to complete their education details.
                if (gradeList == null || gradeList.size() == 0) {
                    Toast.makeText(getActivity(), "请先去个人信息中完善自己的教育信息",
                            Toast.LENGTH_SHORT).show();
                } else {
                    showPicker(0);
                }
                break;
            // 科目
            case R.id.filter_subject_text:
                // Until GradeLoadCallback delivers a non-empty subject list, a toast reports that
                // the grade has no subjects.
                if (subjectList == null || subjectList.size() == 0) {
                    Toast.makeText(getActivity(), "当前年级中没有科目信息",
                            Toast.LENGTH_SHORT).show();
                } else {
                    showPicker(1);
                }
                break;
            //课程类
            case R.id.course_term_layout:
                // Clicking the already selected tab does nothing; otherwise term is updated before
                // the highlight moves.
                if (termIndex != 0) {
                    term = 0;
                    selectTab(0, 1);
                }
                break;
            //章节类
            case R.id.chapter_term_layout:
                if (termIndex != 1) {
                    term = 1;
                    selectTab(1, 1);
                }
                break;
            //点播
            case R.id.course_play_layout:
                if (typeIndex != 0) {
                    // Type values are 1 and 2 while the tab indexes are 0 and 1.
                    type = 1;
                    selectTab(0, 2);
                }
                break;
            case R.id.course_live_layout:
                if (typeIndex != 1) {
                    type = 2;
                    selectTab(1, 2);
                }
                break;
            /**
             * 提交课程信息
             */
            case R.id.filter_confirm:
                // 判断是否存在
                String minPrice = minPriceEdit.getText().toString();
                String maxPrice = maxPriceEdit.getText().toString();

                // A blank field counts as 0, so with both blank the range 0 to 0 passes the check.
                if (minPrice.equals("")) {
                    minPrice = "0";
                }
                if (maxPrice.equals("")) {
                    maxPrice = "0";
                }
                // Non-numeric input is reported as an invalid price range.
                int min;
                int max;
                // Both values are parsed in one try, so a bad value in either field shows the same
                // toast.
                try {
                    min = Integer.parseInt(minPrice);
                    max = Integer.parseInt(maxPrice);
                } catch (NumberFormatException e) {
                    Toast.makeText(getActivity(), "您输入的价格区间有误", Toast.LENGTH_SHORT)
                            .show();
                    // Leaves the switch, so no search is started after a parse failure.
                    break;
                }
                // Equal bounds are accepted; with min "50" and a blank max, max becomes 0 and 50 >
                // 0 gives the error toast.
                if (min <= max) {
                    // The loading indicator is shown here and not dismissed in this method.
                    LoadingUtil.show(getActivity());
                    // The grade comes from AppGlobals while the subject, term and type come from
                    // this fragment's fields.
                    searchParam.setGradeId(AppGlobals.gradeId);
                    searchParam.setSubjectId(subjectId);
                    searchParam.setTerm(term);
                    searchParam.setType(type);
                    searchParam.setPriceMin(min);
                    searchParam.setPriceMax(max);
                    searchParam.setCrType(2);
                    // The search always starts at page 1 with 100 results per page.
                    searchParam.setPage(1);// 分页
                    searchParam.setPageSize(100);
                    Bundle bundle = new Bundle();
                    // Passed under the key "type" as 3, together with the parameters under
                    // "param", for ClassActivity to read.
                    bundle.putInt("type", 3);
                    bundle.putSerializable("param", searchParam);
                    ActivityNavigator.startActivity(getActivity(), ClassActivity.class, bundle);
                } else {
                    Toast.makeText(getActivity(), "您输入的价格区间有误", Toast.LENGTH_SHORT)
                            .show();
                }

                break;
            // 当前地址
            case R.id.fragment_course_loc_text:
                /**
                 * 跳转到地址编辑页面
                 */
                ActivityNavigator.startActivity(getActivity(), AddressInfoActivity.class);
                break;
            default:
                break;
        }

    }
}
