/*
 * Runs the enrolment for the course in the "info" extra. Tapping pay sends an order request built
 * from the course fields; PayInfoCallback handles the reply, and the order it yields is paid
 * through Alipay by startAlipayPay on a worker thread. The radio group switches between the
 * student and guardian forms, and PayResultHandler reads the payment result.
 */
package com.renlavan.ui.search;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.renlavan.R;
import com.renlavan.buslogic.bean.MyCourseDetail;
import com.renlavan.buslogic.bean.PayInfo;
import com.renlavan.buslogic.bean.PayParameter;
import com.renlavan.buslogic.classroom.ClassroomApi;
import com.renlavan.buslogic.classroom.PayService;
import com.renlavan.data.net.BaseApi;
import com.renlavan.ui.user.BaseTitleActivity;
import com.renlavan.zfb.PayHelper;

/**
 * Enrolment in a paid course: creates the order (the course comes as the "info" extra) and pays
 * it through Alipay. Only Alipay's "9000" counts as paid; then the course list is reloaded and the
 * screen closes.
 */
public class EnrolActivity extends BaseTitleActivity implements View.OnClickListener {
	/**
	 * Read as soon as onCreate fills the screen, so the "info" extra must be present.
	 */
	private MyCourseDetail courseDetail;
	/**
	 * Must be set before startAlipayPay runs, which reads the order amount from it.
	 */
	PayInfo payInfo;
	PayService paymentService;
	/**
	 * 1 the student pays, 2 a guardian pays (shows the extra and guardian sections).
	 */
	int payType = 1;
	LinearLayout extraLayout;
	LinearLayout guardianLayout;
	LinearLayout payLayout;
	Handler handler = new PayResultHandler(this);
	/**
	 * EnrolRequestTask, kept here so the helper classes can post it.
	 */
	Runnable refreshTask = new EnrolRequestTask(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_enrol);
		courseDetail = (MyCourseDetail) getIntent().getSerializableExtra("info");
		((TextView) findViewById(R.id.top_title)).setText("报名");
		findViewById(R.id.top_img).setOnClickListener(this);
		extraLayout = (LinearLayout) findViewById(R.id.extra_layout);
		guardianLayout = (LinearLayout) findViewById(R.id.guardian_layout);
		payLayout = (LinearLayout) findViewById(R.id.pay);
		((RadioGroup) findViewById(R.id.rg_pay)).setOnCheckedChangeListener(new PayModeListener(this));
		((TextView) findViewById(R.id.course_name)).setText(courseDetail.getRoom_name());
		((TextView) findViewById(R.id.tv_price)).setText("￥" + courseDetail.getRoom_price());
		payLayout.setOnClickListener(this);
	}

	/**
	 * Pays the created order (payInfo) through Alipay on a worker thread.
	 */
	final void startAlipayPay() {
		// The room name is both the title and the description, and the amount comes from the
		// server's order, not the price shown on screen.
		String orderInfo = PayHelper.buildOrderInfo(courseDetail.getRoom_name(), courseDetail.getRoom_name(),
				String.valueOf(payInfo.getOrder_money()));
		// The signature covers orderInfo alone. It is appended as &sign="..." and then followed by
		// the extra parameters.
		String payString = orderInfo + "&sign=\"" + PayHelper.sign(orderInfo) + "\"&" + PayHelper.getExtraParams();
		new Thread(new AlipayRunnable(this, payString)).start();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.top_img:
			finish();
			break;
		case R.id.pay:
			// Disabled before the request, so a second tap cannot create a second order; this
			// method never enables it again.
			payLayout.setClickable(false);
			PayParameter param = new PayParameter();
			param.setUserId(BaseApi.getUserId());
			param.setCrId(courseDetail.getCr_id());
			// The order amount sent is the course's listed price; the server's reply supplies the
			// amount that is actually paid.
			param.setOrderMoney(courseDetail.getRoom_price());
			param.setCroomType(courseDetail.getCourse_type());
			param.setStartTime(courseDetail.getBegin_time());
			param.setEndTime(courseDetail.getEnd_time());
			// Fields are copied as named: sunDay from getWeek, classDay from getTime, totalPeriod
			// from getInterim.
			param.setSunDay(courseDetail.getWeek());
			param.setClassDay(courseDetail.getTime());
			param.setTotalPeriod(courseDetail.getInterim());
			// PayInfoCallback receives the created order.
			ClassroomApi.getInstance().submitPay(param, new PayInfoCallback(this));
			break;
		}
	}
}
