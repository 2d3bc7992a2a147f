/*
 * Withdraws an amount from the user's balance to a chosen bound bank card. onCreate takes the card
 * list (mList) and the integer balance from the intent before initViews. initViews shows the
 * balance and preselects the first card. A popup card list lets the user pick another card, which
 * updates bankId, or open AddBankActivity to add one. The withdraw button checks the amount
 * against the balance and calls service.withdraw with bankId. Coming back from another screen with
 * result code 100 reruns CashLoadTask on a new thread.
 */
package com.renlavan.ui.action;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renlavan.R;
import com.renlavan.buslogic.activity.ActivityApi;
import com.renlavan.buslogic.activity.ActivityService;
import com.renlavan.buslogic.bean.BankCardList;
import com.renlavan.buslogic.util.ActivityNavigator;
import com.renlavan.buslogic.util.LoadingUtil;
import com.renlavan.buslogic.util.OnFilterSelectListener;
import com.renlavan.buslogic.util.PopupListDialog;
import com.renlavan.data.net.BaseApi;
import com.renlavan.ui.user.BaseTitleActivity;

import java.util.List;

public class CashActivity extends BaseTitleActivity implements View.OnClickListener, OnFilterSelectListener {

	private ImageView backButton;
	private ImageView headerIcon;
	private TextView titleView;
	private TextView cardNumView;
	private TextView bankNameView;
	private TextView balanceView;
	private EditText amountEdit;
	private LinearLayout withdrawButton;
	private RelativeLayout bankSelectLayout;
	private PopupListDialog popup;
	ActivityApi service;
	CashActivity activity;
	List<BankCardList> cards;
	private int balance;
	private BankCardAdapter popupAdapter;
	/**
	 * Bank id of the card on screen. initViews sets it from the first card and each pick replaces
	 * it. It is sent with the withdraw request and stays 0 when no cards were passed.
	 */
	private int bankId;

	private void initViews() {

		activity = this;
		backButton = (ImageView) findViewById(R.id.header_left_img);
		headerIcon = (ImageView) findViewById(R.id.bank_img);
		titleView = (TextView) findViewById(R.id.header_title);
		cardNumView = (TextView) findViewById(R.id.cardno_text);
		bankNameView = (TextView) findViewById(R.id.bank_text);
		balanceView = (TextView) findViewById(R.id.balance_text);
		amountEdit = (EditText) findViewById(R.id.cardno_edit);
		withdrawButton = (LinearLayout) findViewById(R.id.withdraw_btn);
		bankSelectLayout = (RelativeLayout) findViewById(R.id.set_level_press_area);

		backButton.setVisibility(View.VISIBLE);
		titleView.setText("提现");
		bankSelectLayout.setOnClickListener(this);
		backButton.setOnClickListener(this);
		withdrawButton.setOnClickListener(this);

		balanceView.setText(balance + "");

		// With no cards, the bank name and number views keep their layout text and bankId remains
		// 0.
		if (cards != null && cards.size() > 0) {
			BankCardList card = cards.get(0);
			bankId = card.getBank_id();
			bankNameView.setText(card.getBank_card_name());
			String cardNum = card.getBank_card_num();
			// Keeps the first four characters, adds two asterisks, then the last four:
			// 6222021234567890 becomes 6222**7890. A number of four characters or fewer leaves the
			// view unchanged.
			if (cardNum != null && cardNum.length() > 4) {
				// show only the first and last four digits
				cardNum = cardNum.substring(0, 4) + "**" + cardNum.substring(cardNum.length() - 4, cardNum.length());
				cardNumView.setText(cardNum);
			}
																		
		}

		service = ActivityService.getInstance();

	}

	@Override
	public void onItemPicked(int pos) {
		BankCardList card = cards.get(pos);
		bankId = card.getBank_id();
		bankNameView.setText(card.getBank_card_name());
		String cardNum = card.getBank_card_num();
		if (cardNum != null && cardNum.length() > 4) {
			cardNum = cardNum.substring(0, 4) + "**" + cardNum.substring(cardNum.length() - 4, cardNum.length());
			cardNumView.setText(cardNum);
		}
	}

	Runnable loadRunnable = new CashLoadTask(this);

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Switches on resultCode, not requestCode, so code 100 triggers a reload whichever screen
		// returned it.
		switch (resultCode) {
		case 100:
			new Thread(loadRunnable).start();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		cards = (List<BankCardList>) getIntent().getExtras().getSerializable("mList");
		balance = getIntent().getExtras().getInt("balance");
		setContentView(R.layout.cash_layout);

		initViews();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.withdraw_btn:
			String amount = amountEdit.getText().toString().replace("请输入提现金额", "");
			if (amount.equals("")) {
				Toast.makeText(activity, "提现金额不能为空", Toast.LENGTH_SHORT).show();
			} else if (Float.parseFloat(amount) > balance) {
				Toast.makeText(activity, "提现金额不能超过余额", Toast.LENGTH_SHORT).show();
			} else {
				LoadingUtil.show(activity);
				service.withdraw(BaseApi.getUserId(), bankId, Float.parseFloat(amount), new CashWithdrawCallback(
						this));
			}
			break;
		case R.id.header_left_img:
			finish();
			break;
		case R.id.set_level_press_area:
			// A new dialog and adapter are built on every tap, so the rows reflect the current
			// cards field; the dialog gets this activity as its listener.
			popup = new PopupListDialog(this, this, 2);

			popupAdapter = new BankCardAdapter(this, cards);
			popup.setAdapter(popupAdapter);
			popup.setOnItemPickListener(this);
			popup.show();
			break;

		case R.id.card_cancel_btn:
			popup.dismiss();
			break;
		// Opens AddBankActivity in add mode (type 0), which makes that screen send operation 0.
		case R.id.add_card_btn:
			popup.dismiss();
			Bundle b = new Bundle();
			b.putInt("type", 0);
			ActivityNavigator.startActivity(this, AddBankActivity.class, b, 0);

		}
	}

}
