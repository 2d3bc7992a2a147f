/*
 * Lists tests page by page and lets the user narrow them through five filter tabs (grade, subject,
 * textbook, chapter, difficulty) that open a shared drop-down popup. filterMode picks both the
 * list showPopup fills and the branch onItemPicked takes. Each pick stores a popup index for
 * re-highlighting and an id looked up by display name in idByName. It resets the ids of every
 * lower filter and reruns loadRunnable on a new thread behind the loading indicator. A grade pick
 * fills subjectNames and a textbook pick fills chapterNames, so the lower tabs only open after the
 * higher ones are chosen.
 */
package com.renlavan.ui.analyse;

import com.renlavan.R;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renlavan.buslogic.baseinfo.BaseInfoClient;
import com.renlavan.buslogic.baseinfo.BaseInfoService;
import com.renlavan.buslogic.bean.Chapter;
import com.renlavan.buslogic.bean.ChapterList;
import com.renlavan.buslogic.bean.GradeSubject;
import com.renlavan.buslogic.bean.Subjects;
import com.renlavan.buslogic.bean.TestParameter;
import com.renlavan.buslogic.bean.WeaknessTestList;
import com.renlavan.buslogic.util.ActivityNavigator;
import com.renlavan.buslogic.util.DateUtil;
import com.renlavan.buslogic.util.DropDownAdapter;
import com.renlavan.buslogic.util.HtmlBean;
import com.renlavan.buslogic.util.LoadingUtil;
import com.renlavan.buslogic.util.OnFilterSelectListener;
import com.renlavan.buslogic.util.OptionPopupWindow;
import com.renlavan.buslogic.util.XListView;
import com.renlavan.buslogic.util.XListViewListener;
import com.renlavan.buslogic.weakness.WeaknessApi;
import com.renlavan.buslogic.weakness.WeaknessApiImpl;
import com.renlavan.ui.user.BaseTitleActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AnalyseTestActivity extends BaseTitleActivity implements View.OnClickListener,AdapterView.OnItemClickListener,OnFilterSelectListener,XListViewListener {
	private LinearLayout gradeTab, subjectTab, difficultyTab, chapterTab;
	private OptionPopupWindow filterPopup;
	private DropDownAdapter popupAdapter;
	/**
	 * Static, so the highlighted tab index outlives any one activity instance; initViews first
	 * highlights it and then selectTab(0) resets it to 0.
	 */
	private static int currentTab = 0;
	private LinearLayout startTestButton;
	/**
	 * Static view arrays indexed by tab, following filterMode: 0 grade, 1 subject, 2 textbook, 3
	 * chapter, 4 difficulty; initViews must fill them before selectTab is called.
	 */
	private static ImageView selectedIconViews[];
	private static ImageView iconViews[];
	private static TextView tabLabels[];

	private TextView titleView;
	private ImageView backButton;
	/**
	 * Highlights exactly one tab and clears the other four, recording it in currentTab; an option
	 * outside 0–4 clears every tab and leaves currentTab unchanged.
	 */
	public static void selectTab(int option) {
		for (int i = 0; i < tabLabels.length; i++) {
			if (i == option) {				
				selectedIconViews[i].setSelected(true);				
				iconViews[i].setVisibility(View.VISIBLE);
				tabLabels[i].setSelected(true);
				currentTab = option;
			} else {
				selectedIconViews[i].setSelected(false);					
				iconViews[i].setVisibility(View.GONE);
				tabLabels[i].setSelected(false);
			}	
		}		
	}
	AnalyseTestActivity activity;
	private LinearLayout emptyView;
	XListView listView;
	WeaknessApi testService;
	BaseInfoService dataService;
	WeaknessTestAdapter weaknessAdapter;
	TestParameter testParameter = new TestParameter();
	/**
	 * -1 means no filter for each id: the catch-all first popup entry is mapped to -1, and
	 * difficultyIndex is the popup position minus one, so picking position 0 gives -1.
	 */
	int difficultyIndex = -1;
	int gradeId = -1;
	int textbookId = -1;
	int subjectId = -1;	
	int chapterId = -1;
	/**
	 * Starts at 1; onLoadMore increments it and copies it into testParameter before requesting the
	 * next page.
	 */
	int pageNumber = 1;
	int pageSize = 10;
	List<WeaknessTestList> weaknessList = new ArrayList<WeaknessTestList>();
	/**
	 * Shared by all filter levels, mapping a display name to its id; the catch-all entry is put
	 * again as -1 each time a list is rebuilt.
	 */
	private Map<String, Object> idByName=new HashMap<>(); 	
	/**
	 * Both are built during field initialization with this activity, so they hold a reference to
	 * it for its whole life.
	 */
	Runnable loadRunnable = new LoadTestTask(this);
	Handler handler = new TestMessageHandler(this);
	private void initViews() {
		activity = this;
		selectedIconViews = new ImageView[5];
		iconViews = new ImageView[5];
		tabLabels = new TextView[5];
		titleView = (TextView) findViewById(R.id.pubtitle_head_title);
		backButton = (ImageView) findViewById(R.id.pubtitle_head_back);
		gradeTab = (LinearLayout) findViewById(R.id.sch_level_layout);		
		difficultyTab = (LinearLayout) findViewById(R.id.sch_difficult_layout);
		subjectTab = (LinearLayout) findViewById(R.id.sch_subject_layout);
		startTestButton = (LinearLayout) findViewById(R.id.start_layout);

		selectedIconViews[0] = (ImageView) findViewById(R.id.level_selected);	
		selectedIconViews[1] = (ImageView) findViewById(R.id.subject_selected);
		selectedIconViews[2] = (ImageView) findViewById(R.id.chapter_selected);
		selectedIconViews[3] = (ImageView) findViewById(R.id.type_selected);
		selectedIconViews[4] = (ImageView) findViewById(R.id.difficult_selected);
		iconViews[0] = (ImageView) findViewById(R.id.level_icon);		
		iconViews[1] = (ImageView) findViewById(R.id.subject_icon);
		iconViews[2] = (ImageView) findViewById(R.id.chapter_icon);
		iconViews[3] = (ImageView) findViewById(R.id.type_icon);
		iconViews[4] = (ImageView) findViewById(R.id.difficult_icon);
		tabLabels[0] = (TextView) findViewById(R.id.level_name);
		tabLabels[1] = (TextView) findViewById(R.id.subject_name);
		tabLabels[2] = (TextView) findViewById(R.id.chapter_name);
		tabLabels[3] = (TextView) findViewById(R.id.type_name);
		tabLabels[4] = (TextView) findViewById(R.id.difficult_name);
		listView = (XListView) findViewById(R.id.paper_list);
		filterAnchor = (LinearLayout) findViewById(R.id.top_layout);
		
		emptyView = (LinearLayout) findViewById(R.id.sch_list_empty);
		chapterTab = (LinearLayout) findViewById(R.id.sch_chapter_layout);
		// Restores the highlight for the static currentTab before selectTab(0) below overrides it.
		selectedIconViews[currentTab].setSelected(true);				
		iconViews[currentTab].setVisibility(View.VISIBLE);
		tabLabels[currentTab].setSelected(true);
		titleView.setText("弱点检测");
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		chapterTab.setOnClickListener(this);
		gradeTab.setOnClickListener(this);
		startTestButton.setOnClickListener(this);
		subjectTab.setOnClickListener(this);
		difficultyTab.setOnClickListener(this);
		listView.setOnItemClickListener(this);
		listView.setRefreshTime(DateUtil.format("HH:mm",
				System.currentTimeMillis()));
		listView.setXListViewListener(this);
		listView.setPullLoadEnable(true);	
		selectTab(0);
		testService = WeaknessApiImpl.getInstance();
		dataService = BaseInfoClient.getInstance();
		// Starts two independent background tasks; nothing here orders them relative to each
		// other, and the loading indicator is shown only for the list load.
		new Thread(initRunnable).start();
		LoadingUtil.show(activity);
		new Thread(loadRunnable).start();
	}
	boolean refreshing = false;
	Runnable initRunnable = new FetchWeaknessTask(this);
	Runnable startTestRunnable = new FetchTestTask(this);

	/**
	 * Touches views, so it must run on the UI thread; an empty or null list only shows emptyView
	 * and leaves any earlier adapter attached.
	 */
	final void updateList() {
		if (weaknessList != null && weaknessList.size() > 0) {
			emptyView.setVisibility(View.GONE);
			weaknessAdapter = new WeaknessTestAdapter(activity, weaknessList);
			listView.setAdapter(weaknessAdapter);
		} else {
			emptyView.setVisibility(View.VISIBLE);
		}
	}
	List<GradeSubject> grades = new ArrayList<GradeSubject>();

	private int filterMode = 0;
	private LinearLayout filterAnchor;
	
	private List<String> levelNames = new ArrayList<>();
	private List<String> subjectNames = new ArrayList<>();
	private List<String> chapterNames = new ArrayList<>();
	private int gradeIndex = 0;
	private int subjectIndex = 0;
	private int chapterIndex = 0;
	private int textbookIndex = 0;
	private int difficultyPickIndex = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		setContentView(R.layout.activity_weakness_test);
		initViews();
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (weaknessList.size() > 0) {
			// the list header takes position 0
			WeaknessTestList task = weaknessList.get(position - 1);
			if (task != null) {				
				Bundle bundle = new Bundle();
				// Packs the tapped paper's name and id into an HtmlBean passed under the key
				// "param" to AnalyseHtmlActivity.
				HtmlBean param = new HtmlBean();
				param.setPaper_name(task.getPaper_name());
				param.setWkid(task.getId());
				param.setDestId(0);
				param.setPwtype(2);
				param.setPatype(1);
				bundle.putSerializable("param", param);
				ActivityNavigator.startActivity(activity, AnalyseHtmlActivity.class, bundle);				
			}
		}
	}
	List<Chapter> textbooks = new ArrayList<>();
	/**
	 * Opens the textbook filter directly, the same as tapping that tab would.
	 */
	final void showTextbookPicker() {
		filterMode = 2;
		selectTab(2);
		showFilterPopup();
	}
	@SuppressWarnings("deprecation")
	private void showFilterPopup() {
		// A new popup and adapter are built on every open, so nothing carries over except the
		// stored selection indexes.
		filterPopup = new OptionPopupWindow(activity);
		// Grade list is the catch-all entry plus one entry per grade, e.g. grades [A, B] give
		// [catch-all, A, B]; onItemPicked maps position p back to grades.get(p - 1).
		if (filterMode == 0) {
			levelNames.clear();
			levelNames.add("全部");
			idByName.put("全部", -1);
			if (grades != null && grades.size() > 0) {
				for (int i = 0; i < grades.size(); i++) {
					levelNames.add(grades.get(i).getGrade_name());
					idByName.put(grades.get(i).getGrade_name(), grades.get(i).getGrade_id());
				}
			} 
			popupAdapter = new DropDownAdapter(activity, levelNames, 2);	
			filterPopup.setAdapter(popupAdapter);	
		} else if (filterMode == 1) {
			// subjectNames holds at most the catch-all entry until a grade with subjects has been
			// picked, so the popup is refused with a toast instead of opening.
			if (subjectNames .size() <= 1) {
				Toast.makeText(activity, "请重新选择年级", Toast.LENGTH_SHORT).show();
				return;
			}
			popupAdapter = new DropDownAdapter(activity, subjectNames, 2);	
			filterPopup.setAdapter(popupAdapter);
		} else if (filterMode == 2) {
			if (textbooks == null || textbooks.size() == 0) {
				Toast.makeText(activity, "请选择合适年级和科目", Toast.LENGTH_SHORT).show();
				return;
			}
			// levelNames is reused for grades, textbooks and difficulty, so it is cleared and
			// rebuilt on each open; textbook position p maps back to textbooks.get(p - 1).
			levelNames.clear();
			levelNames.add("全部");
			idByName.put("全部", -1);
			if (textbooks != null && textbooks.size() > 0) {
				for (int i = 0; i < textbooks.size(); i++) {
					levelNames.add(textbooks.get(i).getTbv_name());
					idByName.put(textbooks.get(i).getTbv_name(), textbooks.get(i).getTbv_id());
				}
			}
			popupAdapter = new DropDownAdapter(activity, levelNames, 2);	
			filterPopup.setAdapter(popupAdapter);
		} else if (filterMode == 3) {
			if (chapterNames.size() <= 1) {
				Toast.makeText(activity, "请重新选择教材版本", Toast.LENGTH_SHORT).show();
				return;
			}
			popupAdapter = new DropDownAdapter(activity, chapterNames, 2);	
			filterPopup.setAdapter(popupAdapter);
		} else {
			// Difficulty entries come only from the string-array resource, with no catch-all
			// added; position 0 of that array is still treated as the reset entry when picked.
			String[] levels= this.getResources().getStringArray(R.array.hint_select_difficult);
			levelNames.clear();
			for (int i = 0; i < levels .length; i++) {
				levelNames.add(levels[i]);
			}
			popupAdapter = new DropDownAdapter(activity, levelNames, 2);	
			filterPopup.setAdapter(popupAdapter);
		}

		// The popup matches the filter bar's width and takes one third of the display height, read
		// through the deprecated Display.getHeight, which is why the warning is suppressed.
		filterPopup.setWidth(filterAnchor.getWidth());
		WindowManager wm = (WindowManager) activity
				.getSystemService(activity.WINDOW_SERVICE);
		int height = wm.getDefaultDisplay().getHeight();
		filterPopup.setHeight(height / 3);
		filterPopup.showAsDropDown(filterAnchor);
		filterPopup.setListener(this);
		// Re-highlights the entry picked last time for this mode.
		if (filterMode == 0) {
			popupAdapter.setSelectedPosition(gradeIndex);
		} else if (filterMode == 1) {
			popupAdapter.setSelectedPosition(subjectIndex);
		} else if (filterMode == 2) {
			popupAdapter.setSelectedPosition(textbookIndex);
		} else if (filterMode == 3) {
			popupAdapter.setSelectedPosition(chapterIndex);
		} else {
			popupAdapter.setSelectedPosition(difficultyPickIndex);
		}
	}
	@Override
	public void onItemPicked(int position) {
		// Grade pick: relabels the tab, clears subject, textbook and chapter choices, then reloads
		// the list and rebuilds subjectNames from the chosen grade.
		if (filterMode == 0) {
			if (position >=0 && position <= levelNames.size()) {	
				String grade = levelNames.get(position);
				if (position == 0) {
					tabLabels[filterMode].setText("选择年级");						
				} else {
					tabLabels[filterMode].setText(grade);
				}
				tabLabels[1].setText("选择科目");
				subjectIndex = 0;
				subjectId = -1;
				tabLabels[2].setText("教材版本");
				textbookIndex = 0;
				textbookId = -1;
				tabLabels[3].setText("选择章节");
				chapterIndex = 0;
				chapterId = -1;
				chapterNames.clear();
				gradeIndex = position;
				// The cast unboxes the map value, so it relies on the stored id being an Integer.
				gradeId = (int)idByName.get(grade);
				LoadingUtil.show(activity);
				new Thread(loadRunnable).start();
				subjectNames.clear();
				subjectNames.add("全部");
				idByName.put("全部", -1);
				// Picking the catch-all grade leaves subjectNames with only its catch-all entry,
				// so the subject popup will refuse to open.
				if (position == 0) {
					return;
				}
				// Offset by one because position 0 is the catch-all entry.
				List<Subjects> subjects = grades.get(position - 1).getSubjects();
				if (subjects != null && subjects.size() > 0) {
					for (int i = 0; i < subjects.size(); i++) {
						subjectNames.add(subjects.get(i).getSubject_name());
						idByName.put(subjects.get(i).getSubject_name(), subjects.get(i).getSubject_id());
					}
				} else {
					return;
				}				
			}
		} else if (filterMode == 1) {
			// Subject pick keeps the grade but clears textbook and chapter choices before
			// reloading; it does not change the textbooks list itself.
			if (position >=0 && position <= subjectNames.size()) {	
				String subjectName = subjectNames.get(position);
				if (position == 0) {
					tabLabels[filterMode].setText("选择科目");						
				}else {						
					tabLabels[filterMode].setText(subjectName);						
				}
				tabLabels[2].setText("教材版本");
				textbookIndex = 0;
				textbookId = -1;
				tabLabels[3].setText("选择章节");
				chapterIndex = 0;
				chapterId = -1;
				chapterNames.clear();
				subjectIndex = position;
				subjectId = (int) idByName.get(subjectName);
				LoadingUtil.show(activity);
				new Thread(loadRunnable).start();					
			}
		}else if (filterMode == 2) {
			// Textbook pick clears the chapter choice, reloads, and rebuilds chapterNames from
			// textbooks.get(position - 1) unless the catch-all entry was chosen.
			if (position >=0 && position <= levelNames.size()) {	
				String chapter1 = levelNames.get(position);
				if (position == 0) {
					tabLabels[filterMode].setText("教材版本");						
				} else {
					tabLabels[filterMode].setText(chapter1);
				}
				tabLabels[3].setText("选择章节");
				chapterIndex = 0;
				chapterId = -1;
				textbookIndex = position;
				textbookId = (int)idByName.get(chapter1);
				LoadingUtil.show(activity);
				new Thread(loadRunnable).start();
				chapterNames.clear();
				chapterNames.add("全部");
				idByName.put("全部", -1);
				if (position == 0) {
					return;
				}

				List<ChapterList> chapters = textbooks.get(position - 1).getChapter_list();
				if (chapters != null && chapters.size() > 0) {
					for (int i = 0; i < chapters.size(); i++) {
						chapterNames.add(chapters.get(i).getChapter_name());
						idByName.put(chapters.get(i).getChapter_name(), chapters.get(i).getChapter_id());
					}
				} 				
			}
		}else if (filterMode == 3) {
			if (position >=0 && position <= chapterNames.size()) {	
				String chapterName = chapterNames.get(position);
				if (position == 0) {
					tabLabels[filterMode].setText("选择章节");						
				} else {
					tabLabels[filterMode].setText(chapterName);
				}
				chapterIndex = position;
				chapterId = (int) idByName.get(chapterName);
				LoadingUtil.show(activity);
				new Thread(loadRunnable).start();					
			}
		}else {
			// Difficulty pick, e.g. position 2 gives difficultyIndex 1, while position 0 resets
			// the tab label and gives -1.
			if (position >=0 && position <= levelNames.size()) {	
				String level = levelNames.get(position);
				if (position == 0) {
					tabLabels[filterMode].setText("难易程度");						
				} else {
					tabLabels[filterMode].setText(level);					
				}
				difficultyPickIndex = position;
				difficultyIndex = position - 1;
				LoadingUtil.show(activity);
				new Thread(loadRunnable).start();
			}
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.pubtitle_head_back:
			finish();
			break;
		case R.id.sch_chapter_layout:
			filterMode = 3;
			selectTab(3);
			showFilterPopup();	
			break;
		case R.id.sch_level_layout:
			filterMode = 0;
			selectTab(0);
			showFilterPopup();	
			break;
		case R.id.sch_subject_layout:
			filterMode = 1;
			selectTab(1);
			showFilterPopup();	
			break;
		case R.id.sch_difficult_layout:
			filterMode = 4;
			selectTab(4);
			showFilterPopup();	
			break;
		// A test can start only after a real grade is chosen, since the catch-all entry stores -1;
		// otherwise the user is prompted and tab 2 is highlighted.
		case R.id.start_layout:
			if (gradeId > 0 ) {
				new Thread(startTestRunnable).start();
			} else {
				Toast.makeText(activity, "请选择合适的年级和科目", Toast.LENGTH_SHORT).show();
				selectTab(2);
			}
			break;
		default:
			break;
		}
	}
	@Override
	public void onRefresh() {
		// Marks this load as a pull-to-refresh before rerunning the same list load used by the
		// filters.
		refreshing = true;
		LoadingUtil.show(activity);
		new Thread(loadRunnable).start();
	}
	@Override
	public void onLoadMore() {
		// Unlike the filter loads, this asks testService directly with a callback object instead
		// of starting loadRunnable on a new thread.
		pageNumber = pageNumber + 1;
		testParameter.setPage(pageNumber);
		testService.getWeaknessTests(testParameter, new TestLoadMoreResultCallback(this));
	}
}
