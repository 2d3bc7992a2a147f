/*
 * Shows a teacher's profile. onCreateView reads crId and teacherId from the arguments, then
 * initViews looks up the views, shows the loading indicator and starts TeacherInfoLoader on a new
 * thread. The loader calls the classroom service, and TeacherInfoCallback stores the reply in
 * teacher. TeacherInfoHandler's message 0 then runs fillTeacherInfo, which copies the data into
 * the views.
 */
package com.renlavan.ui.course;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.renlavan.R;
import com.renlavan.buslogic.bean.TeacherInfo;
import com.renlavan.buslogic.classroom.ClassroomApi;
import com.renlavan.buslogic.classroom.PayService;
import com.renlavan.buslogic.util.AppGlobals;
import com.renlavan.buslogic.util.LoadingUtil;
import com.renlavan.buslogic.util.NoScrollListView;
import com.renlavan.buslogic.util.RenlavanApplication;
import com.renlavan.buslogic.util.XCRoundRectImageView;

public class TeacherInfoFragment extends Fragment {
	private View rootView;
	private TextView titleView;
	private TextView codeView;
	private TextView nameView;
	private TextView ageView;
	private TextView genderView;
	private TextView degreeView;
	private TextView strengthView;
	private TextView attitudeView;
	private TextView feedbackView;
	private TextView teachingTimeView;
	private TextView studentNumView;
	private TextView interactNumView;
	private TextView oftenTimeView;
	private TextView classTimeView;
	private TextView summaryView;
	private ProgressBar progressBar;
	private NoScrollListView courseListView;
	private TeaResumeAdapter courseAdapter;
	private XCRoundRectImageView headImage;
	private ImageView identifyIcon;//认证图标
	private ImageView certIcon;
	private ImageView degreeIcon;
	private TextView identifyView;//文字
	private TextView certView;
	private TextView degreeStatusView;
	/**
	 * Read from the arguments in onCreateView; the loader thread passes it to getTeacherInfo.
	 */
	long teacherId;
	long crId;
	/**
	 * Set by TeacherInfoCallback only on success, so after a failed request it stays null and
	 * fillTeacherInfo does nothing.
	 */
	TeacherInfo teacher;
    private Bundle arguments;
	private ScrollView scrollView;
    private RatingBar ratingBar;
    /**
     * Assigned in initViews before the loader thread starts, because TeacherInfoLoader reads it.
     */
    PayService teacherService;
    // 异步加载器
 	Runnable loadTask = new TeacherInfoLoader(this);
 	// 异步加载器调度handler
 	Handler handler = new TeacherInfoHandler(this);

	/**
	 * Must run after rootView is inflated, because it looks up every view from it and then starts
	 * the load.
	 */
	private void initViews() {
		titleView = (TextView) rootView.findViewById(R.id.teach_title);
		codeView = (TextView) rootView.findViewById(R.id.teach_code);
		nameView = (TextView) rootView.findViewById(R.id.mycourse_teacher);
		ageView = (TextView) rootView.findViewById(R.id.teach_age);
		genderView = (TextView) rootView.findViewById(R.id.teach_my_gender);
		degreeView = (TextView) rootView.findViewById(R.id.teach_degree);
		strengthView=(TextView) rootView.findViewById(R.id.teach_strength);
		attitudeView=(TextView) rootView.findViewById(R.id.teach_attitude);
		feedbackView=(TextView) rootView.findViewById(R.id.teach_feedback);
		teachingTimeView = (TextView) rootView.findViewById(R.id.teach_teaching_time);
		studentNumView = (TextView) rootView.findViewById(R.id.teach_student_num);
		interactNumView = (TextView) rootView.findViewById(R.id.teach_interact_num);
		oftenTimeView = (TextView) rootView.findViewById(R.id.teach_often_time);
		classTimeView = (TextView) rootView.findViewById(R.id.teach_class_time);
		progressBar =(ProgressBar) rootView.findViewById(R.id.ca_teach_pro_class_time);
         headImage = (XCRoundRectImageView) rootView.findViewById(R.id.teach_head_img);
         identifyIcon = (ImageView) rootView.findViewById(R.id.teach_identify_img);
         certIcon = (ImageView) rootView.findViewById(R.id.teach_cert_img);
         degreeIcon = (ImageView) rootView.findViewById(R.id.teach_degree_img);
         identifyView = (TextView) rootView.findViewById(R.id.teach_identify_txt);
         certView = (TextView) rootView.findViewById(R.id.teach_cert_txt);
         degreeStatusView = (TextView) rootView.findViewById(R.id.teach_degree_txt);
         courseListView = (NoScrollListView) rootView.findViewById(R.id.teach_resume_list);
         scrollView =(ScrollView) rootView.findViewById(R.id.ca_teach_scroll);
         summaryView =(TextView) rootView.findViewById(R.id.teach_summary);
		ratingBar = (RatingBar) rootView.findViewById(R.id.teach_rate);
		// Requests a smooth scroll to offset (10, 10), near the top-left of the content.
		scrollView.smoothScrollTo(10,10);
		// ClassroomApi's singleton serves as the PayService for getTeacherInfo.
		teacherService=ClassroomApi.getInstance();
		// TeacherInfoCallback dismisses this indicator after both success and failure.
		LoadingUtil.show(getActivity());
		// The request runs off the main thread. The handler was built with this fragment, so
		// fillTeacherInfo runs on that thread's looper.
		new Thread(loadTask).start();
	}

	
	/**
	 * 填充教师信息
	 */
	final void fillTeacherInfo(){
		// When the request failed, teacher is null and the views stay as inflated.
		if(this.teacher!=null){
			String url = AppGlobals.toFullImagePath(teacher.getHead_url());
			RenlavanApplication.imageLoader.displayImage(url, headImage, RenlavanApplication.displayOptions);
			// A null name shows only the label; otherwise a space separates the label and the
			// name.
			nameView.setText(teacher.getReal_name()==null?"姓名:":"姓名: "+teacher.getReal_name());
			codeView.setText("编码: "+teacher.getTeacher_id());
			ageView.setText("教龄: "+teacher.getSchool_age()+"年");
			// A null or empty degree text gets the "无" label.
			degreeView.setText(teacher.getDegree_txt()==null||teacher.getDegree_txt().equals("")?"学历: 无":"学历: "+teacher.getDegree_txt());
			teachingTimeView.setText(teacher.getTeaching_time()+"分钟");
			studentNumView.setText(teacher.getStudent_num()+"人");
			interactNumView.setText(teacher.getInteract_num()+"次/课时");
			oftenTimeView.setText(teacher.getOften_time()+"分钟/次");
		    // class_time serves as both the bar's progress and a percent label, e.g. 75 sets
		    // progress 75 and shows "75%".
		    progressBar.setProgress(teacher.getClass_time());
			classTimeView.setText(teacher.getClass_time()+"%");
			// Any sex value other than 1 is shown as female.
			if(teacher.getSex()==1) genderView.setText("性别: 男");
			else genderView.setText("性别: 女");
			 //认证图标
			if(teacher.getIs_identify()!=1){
				identifyView.setText("未认证");
				identifyIcon.setImageResource(R.drawable.ca_identified_not_v4);
			}
			if(teacher.getIs_cert()!=1){
				certView.setText("未认证");
				certIcon.setImageResource(R.drawable.ca_cert_not_v4);
			}
			if(teacher.getIs_degree()!=1){
				degreeStatusView.setText("未认证");
				degreeIcon.setImageResource(R.drawable.ca_degree_not_v4);
			}
			// Null rating texts fall back to "0"; an empty string is shown as is.
			strengthView.setText(teacher.getStength()==null?"0":teacher.getStength());
			attitudeView.setText(teacher.getAttitude()==null?"0":teacher.getAttitude());
			feedbackView.setText(teacher.getFeedback_speed()==null?"0":teacher.getFeedback_speed());
			// A null or empty list leaves the resume list without an adapter.
			if(teacher.getList()!=null&&teacher.getList().size()>0){
				courseAdapter = new TeaResumeAdapter(getActivity(), teacher.getList());
				courseListView.setAdapter(courseAdapter);
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.ca_teacher_info, null);
        arguments = getArguments();
        // getArguments must be non-null; a missing key reads as 0 from Bundle.getLong.
        crId=arguments.getLong("crId");
        teacherId=arguments.getLong("teacherId");
		// Both ids are assigned before this call, since initViews starts the load that reads them.
		initViews();
		return rootView;
	}
}
