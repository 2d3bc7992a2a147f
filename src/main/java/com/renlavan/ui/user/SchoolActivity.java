/*
 * One list screen serves three pickers, chosen by the "type" extra: 1 lists schools, 2 lists
 * grades passed in as "grade", and 3 lists classes passed in as "class". Only the school list
 * loads data itself. It runs LoadSchoolTask on a new thread and supports pull-to-refresh and
 * load-more, and onSchoolsLoaded shows the result and writes each school, grade and class to the
 * database. Picking a row writes the chosen ids and names into AppGlobals and closes the screen,
 * so the caller reads the selection from there. The back icon closes the screen only once loaded
 * is true.
 */
package com.renlavan.ui.user;

import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renlavan.R;
import com.renlavan.buslogic.bean.ClassInfo;
import com.renlavan.buslogic.bean.GradeInfo;
import com.renlavan.buslogic.bean.SchoolInfo;
import com.renlavan.buslogic.user.UserService;
import com.renlavan.buslogic.user.UserServiceImpl;
import com.renlavan.buslogic.util.AppGlobals;
import com.renlavan.buslogic.util.ClearEditText;
import com.renlavan.buslogic.util.LoadingUtil;
import com.renlavan.buslogic.util.XListView;
import com.renlavan.buslogic.util.XListViewListener;
import com.renlavan.data.db.ClassDao;
import com.renlavan.data.db.ClassTable;
import com.renlavan.data.db.DatabaseManager;
import com.renlavan.data.db.GradeDao;
import com.renlavan.data.db.GradeDao2;
import com.renlavan.data.db.SchoolDao;
import com.renlavan.data.db.SchoolDao2;
import com.renlavan.data.db.TableId;

import java.util.ArrayList;
import java.util.List;

public class SchoolActivity extends BaseTitleActivity 
		implements View.OnClickListener,AdapterView.OnItemClickListener,
		XListViewListener {

	private ImageView backView;
	private TextView titleView;
	ClearEditText searchInput;
	SchoolAdapter schoolAdapter;
	/**
	 * Same object as this; it is set in initViews and used as the context for adapters, toasts and
	 * the loading indicator.
	 */
	SchoolActivity self;
	private int listType;

	private List<GradeInfo> grades;
	private List<ClassInfo> classes;
	private GradeAdapter gradeAdapter;
	private ClassAdapter classAdapter;
	private LinearLayout loadingLayout;
	
	
	
	UserService network;
	XListView listView;
	private SchoolDao schoolDao;
	private GradeDao gradeDao;
	private ClassDao classDao;
	
	/**
	 * Backing list for the school adapter. It starts empty, so a tap before loading finds size 0
	 * and does nothing.
	 */
	List<SchoolInfo> schools = new ArrayList<SchoolInfo>();
	/**
	 * Keyword sent with each load-more request.
	 */
	String keyword ="";
	boolean refreshing = false;
	Runnable loadTask = new LoadSchoolTask(this);
	Handler handler = new SchoolListHandler(this);
	/**
	 * Gate for the back icon: while it is false, leaving is blocked with a toast.
	 */
	private boolean loaded=false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list);
		
		listType = getIntent().getExtras().getInt("type");
		if (listType == 1) {
		} else if (listType == 2) {
			// Unchecked cast of the serialized extra; a missing "grade" extra leaves grades null.
			grades = (List<GradeInfo>) getIntent().getExtras().getSerializable("grade");
		} else if (listType == 3) {
			classes = (List<ClassInfo>) getIntent().getExtras().getSerializable("class");
		}
		
		initViews();
	}

	private void initViews() {
		self = this;
		backView = (ImageView) findViewById(R.id.backImg);
		titleView = (TextView) findViewById(R.id.title_middleTv);
		searchInput=(ClearEditText)findViewById(R.id.clearEditText);
		loadingLayout=(LinearLayout)findViewById(R.id.ll_loading);
		listView=(XListView)findViewById(R.id.listView);
		backView.setVisibility(View.VISIBLE);
		backView.setOnClickListener(this);
		searchInput.setVisibility(View.GONE);
		// Pull-to-refresh and load-more start disabled and are enabled only for the school list
		// below.
		listView.setPullRefreshEnable(false);
		listView.setPullLoadEnable(false);
		listView.stopRefresh();
		if(listType==1){
			titleView.setText("学校列表");
			searchInput.setVisibility(View.VISIBLE);
			listView.setRefreshTime("" + DateFormat.format("hh:mm", System.currentTimeMillis()));
			listView.setPullRefreshEnable(true);
			listView.setPullLoadEnable(true);
			listView.resetFooter();
			listView.setXListViewListener(this);
			schoolDao = DatabaseManager.getDao(SchoolDao2.class,
					TableId.ID_SCHOOL);	
			gradeDao = DatabaseManager.getDao(GradeDao2.class,
					TableId.ID_GRADE);
			classDao = DatabaseManager.getDao(ClassTable.class, 
					TableId.ID_CLASS);
			network = UserServiceImpl.getInstance();
			LoadingUtil.show(self);
			new Thread(loadTask).start();
		}else if (listType == 2){
			titleView.setText("年级列表");
			// With no grades passed in, the loading area stays visible and back is allowed at
			// once. With grades passed in, back stays blocked until one is picked.
			if (grades == null){
				loadingLayout.setVisibility(View.VISIBLE);
				loaded=true;
			}else{
				loadingLayout.setVisibility(View.GONE);
				loaded=false;
			}
			gradeAdapter = new GradeAdapter(self, grades);
			listView.setAdapter(gradeAdapter);
		} else if (listType == 3){
			titleView.setText("班级列表");
			if (classes == null){
				loadingLayout.setVisibility(View.VISIBLE);
				loaded=true;
			}else{
				loadingLayout.setVisibility(View.GONE);
				loaded=false;
			}
			classAdapter = new ClassAdapter(self, classes);
			listView.setAdapter(classAdapter);
		}
		
		listView.setOnItemClickListener(this);
		searchInput.setOnEditorActionListener(new SearchActionListener(this));
	}

	/**
	 * Walks each school, its grades and each grade's classes, saving every item through the
	 * matching DAO. For example, one school with 2 grades of 3 classes each gives 1 + 2 + 6 = 9
	 * saves.
	 */
	private void saveToDatabase(){
		if(schools!=null){
			for(SchoolInfo school:schools){
				schoolDao.save(school);
				schoolDao.listAll();
				for (GradeInfo grade : school.getGrade()) {
					gradeDao.save(grade);
					for (ClassInfo clazz : grade.getClassroom()) {
						classDao.save(clazz);
					}
				}
			}
		}
	}
	
	
	/**
	 * Replaces the adapter with a new SchoolAdapter over the current schools list, then stores
	 * that list.
	 */
	final void onSchoolsLoaded(){
		schoolAdapter = new SchoolAdapter(self, schools);
		listView.setAdapter(schoolAdapter);
		saveToDatabase();
	}
	
	
	int pageIndex;
	
	@Override
	public void onRefresh() {
		// Marks a refresh as in progress before rerunning the same load task used at startup.
		refreshing = true;
		LoadingUtil.show(self);
		new Thread(loadTask).start();
	}

	@Override
	public void onLoadMore() {
		LoadingUtil.show(self);
		network.searchUsers(keyword, pageIndex, new SchoolLoadCallback(this));
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.backImg:
			if(!loaded){
				Toast.makeText(self, "请选择对应的学校或者年级...", Toast.LENGTH_SHORT).show();
			}else{
				this.finish();
			}
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if(this.listType==1){
			if(schools.size()>0){
				loaded=true;
				// List positions are one higher than the indexes into the data, so tapping
				// position 1 selects schools.get(0).
				SchoolInfo school = schools.get(position-1);
				if(school!=null){
					AppGlobals.schoolName = school.getSchool_name();
					AppGlobals.schoolId = school.getSchool_id();
					// Choosing a new school clears any earlier grade and class selection, setting
					// the ids to 0 and the names to null.
					AppGlobals.gradeId = 0;
					AppGlobals.classId = 0;
					AppGlobals.gradeName = null;
					AppGlobals.className = null;
					self.finish();
				}
			}
		}else if(this.listType==2){
			if(grades.size()>0){
				loaded=true;
				GradeInfo grade = grades.get(position-1);
				if (grade != null) {
					AppGlobals.gradeName = grade.getGrade_name();
					AppGlobals.gradeId = grade.getGrade_id();
					AppGlobals.schoolId = grade.getSchool_id();
					// The school id is taken from the grade itself, and any class selection is
					// cleared.
					AppGlobals.classId = 0;
					AppGlobals.className = null;
					self.finish();
				}
			}
		}else if(this.listType==3){
			if(classes.size()>0){
				loaded=true;
				ClassInfo clazz = classes.get(position-1);
				if (clazz != null) {
					AppGlobals.className = clazz.getClass_name();
					AppGlobals.gradeId = clazz.getGrade_id();
					AppGlobals.classId = clazz.getClass_id();
					self.finish();
				}
			}
		}
	}
	
}
