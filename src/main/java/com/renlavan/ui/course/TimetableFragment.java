/*
 * Shows a horizontally scrolling weekly timetable passed in through the "mList" argument, titled
 * with the current user's grade and the school term. onCreateView reads the list first, then
 * setupViews binds the views, picks the term, looks up the grade and installs a TimetableAdapter
 * over the list.
 */
package com.renlavan.ui.course;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renlavan.R;
import com.renlavan.buslogic.bean.GradeInfo;
import com.renlavan.buslogic.bean.TableInfo;
import com.renlavan.buslogic.util.HorizontalListView;
import com.renlavan.data.db.DatabaseManager;
import com.renlavan.data.db.GradeDao2;
import com.renlavan.data.db.TableId;
import com.renlavan.data.net.BaseApi;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimetableFragment extends Fragment {


	private View rootView;
	private HorizontalListView timetableView;
	private TimetableAdapter adapter;
	private TextView gradeText,emptyText;
	private GradeDao2 gradeDao;
	private GradeInfo grade;
	private LinearLayout emptyLayout;

	private List<TableInfo> tables =new ArrayList<TableInfo>();


	private void setupViews() {


		gradeDao = DatabaseManager.getDao(GradeDao2.class, TableId.ID_GRADE);
		timetableView = (HorizontalListView) rootView.findViewById(R.id.timetable_view);
		emptyLayout = (LinearLayout) rootView.findViewById(R.id.timetable_empty_layout);
		gradeText= (TextView) rootView.findViewById(R.id.grade_text);
		emptyText= (TextView) rootView.findViewById(R.id.weekday_text);
		//判断上半年和下半年
		String term;
		// Calendar.MONTH is zero-based, hence +1; months 3 to 8 give 下学期 and the rest give 上学期,
		// e.g. May gives 5 and 下学期, January gives 1 and 上学期.
		int month = Calendar.getInstance().get(Calendar.MONTH)+1;
		if(month>=3 && month <= 8){
			term = "下学期";
		}else{
			term = "上学期";
		}


		// A grade id of 0 skips the lookup, leaving grade null and the title unset.
		if(BaseApi.getCurrentUser().getGrade_id() != 0){
			grade = gradeDao.findGrade(BaseApi.getCurrentUser().getGrade_id());
				
		}

		// The title is written only when there is at least one column and the grade was found.
		if (tables != null && tables.size() >0) {
			if(grade != null){
				gradeText.setText(grade.getGrade_name()+term);
			}
		} 


		// A null or empty list shows the empty layout; the adapter is still installed and reports
		// zero columns.
		if (tables != null && tables.size() >= 1 ) {
			emptyLayout.setVisibility(View.GONE);
		}else {
			emptyLayout.setVisibility(View.VISIBLE);
		}
		adapter = new TimetableAdapter(getActivity(), tables);
		timetableView.setAdapter(adapter);
	}

	@SuppressWarnings("unchecked")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
			// If the arguments are missing, getArguments() is null and this throws. If "mList" is missing,
			// tables becomes null, which the checks below allow.
			tables = (List<TableInfo>) getArguments().getSerializable("mList");

		rootView = inflater.inflate(R.layout.fragment_timetable, null);
		// setupViews needs both rootView and tables, so it runs only after both are assigned.
		setupViews();
		return rootView;
	}

	@Override
	public void onDetach() {
		super.onDetach();
		
		try {
			// Clears the support fragment field "mChildFragmentManager" by reflection when the view is torn down. If
			// the field is missing, the fragment crashes here.
			Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
			childFragmentManager.setAccessible(true);
			childFragmentManager.set(this, null);
		} catch (NoSuchFieldException e) {
			throw new RuntimeException(e);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

}
