/*
 * Shows one order's details and lets the user pay for it through Alipay. onCreate reads the order
 * id and list position from the intent. onResume runs initViews, which requests the order detail
 * from AccountService with an OrderDetailCallback, and fillData renders orderDetail. Paying builds
 * a signed order string from orderDetail and hands it to AlipayRunnable on a new thread.
 */
package com.renlavan.ui.account;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renlavan.R;
import com.renlavan.buslogic.account.AccountService;
import com.renlavan.buslogic.bean.OrderDetail;
import com.renlavan.buslogic.classroom.PayService;
import com.renlavan.buslogic.util.AppGlobals;
import com.renlavan.buslogic.util.DateUtil;
import com.renlavan.buslogic.util.LoadingUtil;
import com.renlavan.buslogic.util.RenlavanApplication;
import com.renlavan.data.net.BaseApi;
import com.renlavan.ui.user.BaseTitleActivity;
import com.renlavan.zfb.PayHelper;
import com.renlavan.zfb.PayOrder;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 订单详情
 *
 */
public class OrderDeActivity extends BaseTitleActivity implements
		OnClickListener {

	private ImageView backButton;
	private TextView titleText;
	private ImageView orderImage;
	private ImageView imageView2;
	private ImageView imageView3;
	private TextView numberText;
	private TextView statusText;
	private TextView dateText;
	private TextView periodText;
	private TextView eachMoneyText;
	private TextView totalText;
	private TextView nameText;
	private TextView amountText;
	LinearLayout payButton;
	private int orderId;
	OrderDetail orderDetail;
	PayService orderApi;
	/**
	 * Index of this order in the calling list. It defaults to 0 and is read from the "posi" extra
	 * in onCreate.
	 */
	int posi = 0;
	private String subject;
	private String body;
	private String orderMoney;
	Runnable payRunnable = new OrderPayRunnable(this);
	Handler dataHandler = new OrderDeDataHandler(this);
	Handler payResultHandler = new PayResultHandler(this);

	/**
	 * 初始化组件
	 */
	private void initViews() {
		backButton = (ImageView) findViewById(R.id.back_button);
		titleText = (TextView) findViewById(R.id.title_text);
		orderImage = (ImageView) findViewById(R.id.thumb_view2);
		imageView2 = (ImageView) findViewById(R.id.order_state_order_view);
		imageView3 = (ImageView) findViewById(R.id.order_state_pay_view);
		numberText = (TextView) findViewById(R.id.order_service);
		statusText = (TextView) findViewById(R.id.order_state_pay_text);
		dateText = (TextView) findViewById(R.id.state_right_date_value);
		periodText = (TextView) findViewById(R.id.period_num_text);
		eachMoneyText = (TextView) findViewById(R.id.per_money_text);
		totalText = (TextView) findViewById(R.id.all_price);
		nameText = (TextView) findViewById(R.id.name_text2);
		amountText = (TextView) findViewById(R.id.order_de_amount_value);
		payButton = (LinearLayout) findViewById(R.id.payButton);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		payButton.setOnClickListener(this);
		titleText.setText("订单详情");
		LoadingUtil.show(this);
		AccountService.getInstance().getOrderDetail(BaseApi.getUserId(), orderId,
				new OrderDetailCallback(this));
	}

	/**
	 * 初始化数据
	 */
	final void fillData() {
		// orderDetail must be non-null here, because every field is read from it without checks.
		RenlavanApplication.imageLoader.displayImage(
				AppGlobals.toFullImagePath(orderDetail.getOrder_url()),
				orderImage, RenlavanApplication.displayOptions);
		numberText.setText(orderDetail.getOrder_num());
		periodText.setText(orderDetail.getPeriod_num() + "课时");
		eachMoneyText.setText(orderDetail.getEach_money() + "");
		totalText.setText(orderDetail.getOrder_money() + "");
		dateText.setText(DateUtil.format("yyyy-MM-dd",
				orderDetail.getOrder_time()));

		// Statuses 0 and 2 show the pay button, while 1 and 3 hide it without freeing its space.
		// Any other value leaves both the label and the button as they were.
		if (orderDetail.getOrder_status() == 0) {
			statusText.setText("待支付");
			payButton.setVisibility(View.VISIBLE);
		} else if (orderDetail.getOrder_status() == 1) {
			statusText.setText("已支付");
			payButton.setVisibility(View.INVISIBLE);
		} else if (orderDetail.getOrder_status() == 2) {
			statusText.setText("支付失败");
			payButton.setVisibility(View.VISIBLE);
		} else if (orderDetail.getOrder_status() == 3) {
			statusText.setText("取消订单");
			payButton.setVisibility(View.INVISIBLE);
		}
		nameText.setText(orderDetail.getReal_name());

	}

	/**
	 * 支付宝支付
	 */
	private void payByAlipay() {
		// The order number is stored statically on PayOrder before the order string is built.
		// Subject and body are both the room name, and the amount is the order money as a string.
		PayOrder.setOrderNumber(orderDetail.getOrder_num());
		subject = orderDetail.getRoom_name();
		body = orderDetail.getRoom_name();
		orderMoney = String.valueOf(orderDetail.getOrder_money());
		String orderInfo = PayHelper.buildOrderInfo(subject, body, orderMoney);

		String sign = PayHelper.sign(orderInfo);
		// The signature is URL-encoded in UTF-8, an encoding every Java platform must support, so
		// the fallback of keeping the raw signature is not reached.
		try {
			sign = URLEncoder.encode(sign, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// The final string is the order info, then &sign= with the quoted encoded signature, then
		// & followed by the extra parameters.
		final String payInfo = orderInfo + "&sign=\"" + sign + "\"&"
				+ PayHelper.getExtraParams();
		AlipayRunnable alipayRunnable = new AlipayRunnable(this, payInfo);
		// The payment call runs on its own thread so the UI thread is not blocked while it waits.
		Thread payThread = new Thread(alipayRunnable);
		payThread.start();
	}

	/**
	 * 单击事件
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_button:
			finish();
			break;
		case R.id.payButton:
			payByAlipay();
			break;

		}
	}

	/**
	 * oncreate,view created
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_detail);
		orderId = getIntent().getExtras().getInt("orderId");
		posi = getIntent().getExtras().getInt("posi");
	}

	/**
	 * onresume,responded
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// initViews runs on every resume, so the detail is fetched again whenever the user comes
		// back to this screen, and the status shown is refreshed.
		initViews();
	}
}
