/*
 * Collects a manually entered entry (name, content, grade, subject and textbook) and starts
 * submitTask on a new thread once every field passes validation. Tapping a row sets pickerType and
 * calls showPicker, which fills a drop-down from grades, subjectNames or textbooks. The choice
 * comes back through onItemPicked, which reads the same pickerType to update that row's text,
 * saved index and id. Display names become ids through the shared idMap, where the "全部" entry maps
 * to -1. Subjects are built only from the chosen grade, so a grade must be picked before the
 * subject picker will open.
 */
package com.renlavan.ui.analyse;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renlavan.R;
import com.renlavan.buslogic.baseinfo.BaseInfoClient;
import com.renlavan.buslogic.baseinfo.BaseInfoService;
import com.renlavan.buslogic.bean.GradeSubject;
import com.renlavan.buslogic.bean.InputParameter;
import com.renlavan.buslogic.bean.Subjects;
import com.renlavan.buslogic.bean.Textbook;
import com.renlavan.buslogic.util.DropDownAdapter;
import com.renlavan.buslogic.util.LoadingUtil;
import com.renlavan.buslogic.util.OnFilterSelectListener;
import com.renlavan.buslogic.util.OptionPopupWindow;
import com.renlavan.buslogic.weakness.WeaknessApi;
import com.renlavan.buslogic.weakness.WeaknessApiImpl;
import com.renlavan.ui.user.BaseTitleActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EditWeakActivity extends BaseTitleActivity implements OnClickListener,OnFilterSelectListener{
     private TextView titleView;
	 private ImageView backButton;
	 private RelativeLayout textbookLayout,gradeLayout,subjectLayout;
     private TextView textbookView,gradeView,subjectView;
     EditText nameInput,contentInput;
     private LinearLayout submitLayout;
     private DropDownAdapter popupAdapter;
	 private OptionPopupWindow popupWindow;
	 
	 EditWeakActivity activity;
	 BaseInfoService weakService;
	 WeaknessApi userManager;
     List<GradeSubject> grades;
     List<Textbook> textbooks;
     /**
      * Ids of the current choices start at 0 and become -1 when "全部" is picked; submit rejects
      * both values, so a row left untouched or set to "全部" blocks submission.
      */
     int textbookId;
     int gradeId;
     int subjectId;
     InputParameter inputParameter;
     
     private List<String> options;
	 /**
	  * One map holds display text to id for all three pickers, so a name that appears in two lists
	  * resolves to whichever id was put last.
	  */
	 private Map<String, Object> idMap;
	 /**
	  * 0 means grade, 1 subject, 2 textbook; onClick sets it before showPicker, and onItemPicked
	  * reads it again to know which list an index refers to.
	  */
	 private int pickerType;
	 /**
	  * Picker positions of the current choices, used to highlight them when a picker reopens;
	  * position 0 is the "全部" entry whenever the list is non-empty.
	  */
	 private int textbookIndex, gradeIndex, subjectIndex;
	 /**
	  * Rebuilt on each grade pick and empty until then, which is why the subject picker refuses to
	  * open before a grade is chosen.
	  */
	 private List<String> subjectNames;
	 
	 @Override
	 protected void onCreate(Bundle savedInstanceState) {
	     super.onCreate(savedInstanceState);
	     setContentView(R.layout.activity_edit_weak);
	      
	     grades = new ArrayList<GradeSubject>();
	     textbooks = new ArrayList<Textbook>();
	     options = new ArrayList<String>();
	     inputParameter=new InputParameter();
	     
	     textbookIndex = 0;
	     gradeIndex = 0;
	     subjectIndex = 0;
	     pickerType = 0;
	     
	     idMap = new HashMap<String, Object>();
	     subjectNames= new ArrayList<String>();
	     initViews();
	 }
	 
	 private void initViews() {
	     activity = this;
	     
	     backButton = (ImageView) this.findViewById(R.id.back_button);
	     titleView = (TextView) this.findViewById(R.id.title);
	     textbookView = (TextView) this.findViewById(R.id.textbook_content);
	     gradeView = (TextView) this.findViewById(R.id.grade_content);
	     subjectView= (TextView) this.findViewById(R.id.subject_content);
	     nameInput=(EditText) this.findViewById(R.id.name_input);
	     contentInput=(EditText) this.findViewById(R.id.content_input);
	     
	     textbookLayout=(RelativeLayout) this.findViewById(R.id.textbook_layout);
	     gradeLayout=(RelativeLayout) this.findViewById(R.id.grade_layout);
	     subjectLayout=(RelativeLayout) this.findViewById(R.id.subject_layout);
	     submitLayout=(LinearLayout) this.findViewById(R.id.submit_layout);
	     
	     backButton.setVisibility(View.VISIBLE);
	     titleView.setText("手动输入弱点");
	     
	     backButton.setOnClickListener(this);
	     submitLayout.setOnClickListener(this);
	     gradeLayout.setOnClickListener(this);
	     textbookLayout.setOnClickListener(this);
	     subjectLayout.setOnClickListener(this);
	     
	     weakService=BaseInfoClient.getInstance();
	     userManager=WeaknessApiImpl.getInstance();
	     // The two loaders run concurrently on their own threads, and nothing here waits for them
	     // before the rows become clickable.
	     new Thread(loadGradesTask).start();
	     new Thread(loadTextbooksTask).start();
	   
	 }
	 
	 
	  Runnable loadGradesTask=new LoadWeakListRunnable(this);
	  
	  Runnable loadTextbooksTask=new LoadSecondListRunnable(this);
	  
	  Runnable submitTask=new SubmitWeakRunnable(this);
	 
	 
	 private void showPicker() {
			// A new popup is built on every tap; in the subject case it is dropped unshown when
			// there are no subjects.
			popupWindow = new OptionPopupWindow(activity);
			if (pickerType == 0) {
				options.clear();
				// The grade list gets its "全部" head only when grades is non-empty, whereas the
				// textbook list below always starts with it.
				if(grades != null && grades.size() > 0 ){
					options.add("全部");
					idMap.put("全部", -1);
					for (int i = 0; i < grades.size(); i++) {
						options.add(grades.get(i).getGrade_name());
						idMap.put(grades.get(i).getGrade_name(), grades.get(i).getGrade_id());
					}
				}
				
				popupAdapter = new DropDownAdapter(activity, options, 2);
				popupWindow.setAdapter(popupAdapter);
			} else if(pickerType == 1){
				// A size of 1 means only the "全部" head exists, for example after picking "全部" as
				// grade, which adds no subjects; size 0 means no grade was picked yet.
				if(subjectNames.size()<=1){
					Toast.makeText(activity, "请重新选择年级", Toast.LENGTH_SHORT).show();
					return;
				}
				popupAdapter = new DropDownAdapter(activity, subjectNames, 2);
				popupWindow.setAdapter(popupAdapter);
			}else if(pickerType == 2 ){
				options.clear();
				options.add("全部");
				idMap.put("全部", -1);
				if(textbooks != null && textbooks.size() > 0 ){
					for (int i = 0; i < textbooks.size(); i++) {
						options.add(textbooks.get(i).getTbv_name());
						idMap.put(textbooks.get(i).getTbv_name(), textbooks.get(i).getTbv_id());
					}
				}
				popupAdapter = new DropDownAdapter(activity, options, 2);
				popupWindow.setAdapter(popupAdapter);
			}
			
			// All three drop-downs take the textbook row's width.
			popupWindow.setWidth(textbookLayout.getWidth());
			popupWindow.setListener(this);
			
			if(pickerType == 0 ){
				popupWindow.showAsDropDown(gradeLayout);
				// The previous choice is highlighted after showing, e.g. reopening the grade
				// picker after choosing its third entry selects position 2.
				popupAdapter.setSelectedPosition(gradeIndex);
			}else if(pickerType == 1  ){
				popupWindow.showAsDropDown(subjectLayout);
				popupAdapter.setSelectedPosition(subjectIndex);
			}else if(pickerType == 2 ){
				popupWindow.showAsDropDown(textbookLayout);
				popupAdapter.setSelectedPosition(textbookIndex);
			}
		}
	 
	 
	 
	 @Override
	public void onItemPicked(int index) {
		if (pickerType == 0) {
			if (index >= 0 && index <= options.size()) {
				String gradeName = options.get(index);
				gradeView.setText(gradeName.toString());
				gradeIndex = index;
				// Changing grade invalidates the subject, so its index, text and id return to the
				// "全部" state, which submit rejects until a new subject is picked.
				subjectIndex = 0;
				subjectView.setText("全部");
				subjectId = -1;
				gradeId = (Integer) idMap.get(gradeName);
				
				subjectNames.clear();
				subjectNames.add("全部");
				idMap.put("全部", -1);
				if(index != 0 ){
					// Picker positions are offset by the "全部" head, so position 3 maps to
					// grades.get(2); position 0 adds no subjects.
					List<Subjects> subjects= grades.get(index - 1).getSubjects();
					if( subjects != null && subjects.size() > 0 ){
						for(int i = 0; i<subjects.size(); i++){
							subjectNames.add(subjects.get(i).getSubject_name());
							idMap.put(subjects.get(i).getSubject_name(), subjects.get(i).getSubject_id());
						}
					}
				}
				
			}
		}
		else if(pickerType == 1 ){
	    	 if(index >=0 && index <= subjectNames.size()){
	    		 String subject = subjectNames.get(index);
	    		 subjectView.setText(subject.toString());
	    		 subjectIndex = index;
	    		 subjectId = (Integer) idMap.get(subject);
	    	 }
	     }
	     else if(pickerType == 2 ){
	    	 if(index >=0 && index <= options.size()){
	    		 String textbookName = options.get(index);
	    		 textbookView.setText(textbookName.toString());
	    		 textbookIndex = index;
	    		 textbookId = (Integer) idMap.get(textbookName);
	    	 }
	     }
	}

	@Override
	public void onClick(View view) {
		int vid = view.getId();
		switch (vid) {		
		case R.id.back_button:
			finish();
			break;
		case R.id.grade_layout:
			pickerType = 0;
			showPicker();
			break;
		case R.id.subject_layout:
			pickerType = 1;
			showPicker();
			break;
		case R.id.textbook_layout:
			pickerType = 2;
			showPicker();
			break;
		case R.id.submit_layout:
			// The placeholder text is stripped before the empty check, so a field that still holds
			// only its placeholder counts as empty.
			String name = nameInput.getText().toString().replace("请输入名称", "");
			String content= contentInput.getText().toString().replace("请输入弱点内容", "");
			if(name==null ||name.equals("")){
				Toast.makeText(activity, "请输入名称", Toast.LENGTH_SHORT).show();
				return;
			}
			if(content==null ||content.equals("")){
				Toast.makeText(activity, "请输入合适的弱点内容", Toast.LENGTH_SHORT).show();
				return;
			}
			if(gradeId==0||gradeId==-1){
				Toast.makeText(activity, "请选择合适的年级", Toast.LENGTH_SHORT).show();
				return;
			}
			if(subjectId==0||subjectId==-1){
				Toast.makeText(activity, "请选择合适的科目", Toast.LENGTH_SHORT).show();
				return;
			}
			if(textbookId==0||textbookId==-1){
				Toast.makeText(activity, "请选择合适的教科书类型", Toast.LENGTH_SHORT).show();
				return;
			}
			// The loading indicator is shown on the UI thread before submitTask starts on its own
			// thread.
			LoadingUtil.show(activity);
			new Thread(submitTask).start();
			break;
		default:
			break;
		}
	}
 
}
