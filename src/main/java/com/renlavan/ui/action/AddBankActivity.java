/*
 * Collects the cardholder name, card number, bank name and phone number to add or edit a bound
 * bank card, then submits them through ActivityService. The intent's type extra picks the mode. 1
 * reads a serialized card that prefills the fields. On submit, type 0 sends operation 0 and any
 * other type sends the card's bank id. onCreate must read type and card before initViews, because
 * the prefill uses both. Submit validates field by field and shows a toast for the first failure
 * only.
 */
package com.renlavan.ui.action;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renlavan.R;
import com.renlavan.buslogic.activity.ActivityApi;
import com.renlavan.buslogic.activity.ActivityService;
import com.renlavan.buslogic.bean.AddModifyCard;
import com.renlavan.buslogic.bean.BankCardList;
import com.renlavan.buslogic.util.InputValidator;
import com.renlavan.buslogic.util.LoadingUtil;
import com.renlavan.data.net.BaseApi;
import com.renlavan.ui.user.BaseTitleActivity;

public class AddBankActivity extends BaseTitleActivity implements View.OnClickListener {

	private ImageView backButton;
	private TextView titleView;
	private EditText nameEdit;
	private EditText cardNumEdit;
	private EditText bankNameEdit;
	private EditText phoneEdit;
	private ActivityApi bankCardService;
	AddBankActivity activity;
	private BankCardList card;
	/**
	 * A single request object serves every submit; each accepted submit overwrites all of its
	 * fields before the call.
	 */
	private AddModifyCard request = new AddModifyCard();
	LinearLayout submitLayout;
	/**
	 * Read from the intent in onCreate before the views are bound; 1 prefills the form from card.
	 */
	private int type;

	private void initViews() {

		activity = this;
		backButton = (ImageView) findViewById(R.id.header_left_img);
		titleView = (TextView) findViewById(R.id.header_title);
		nameEdit = (EditText) findViewById(R.id.name_edit);
		cardNumEdit = (EditText) findViewById(R.id.cardno_edit);
		bankNameEdit = (EditText) findViewById(R.id.bank_edit);
		phoneEdit = (EditText) findViewById(R.id.phone_edit);
		submitLayout = (LinearLayout) findViewById(R.id.submit_btn);

		if (type == 1) {

			nameEdit.setText(card.getBank_user_name());
			cardNumEdit.setText(card.getBank_card_num());
			bankNameEdit.setText(card.getBank_card_name());
			phoneEdit.setText(card.getTelphone_num());
		}

		backButton.setVisibility(View.VISIBLE);
		titleView.setText("绑定银行卡");
		backButton.setOnClickListener(this);
		submitLayout.setOnClickListener(this);

		bankCardService = ActivityService.getInstance();

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		type = getIntent().getExtras().getInt("type");
		if (type == 1) {
			card = (BankCardList) getIntent().getExtras().getSerializable("card");
		}
		setContentView(R.layout.add_bank_layout);

		initViews();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.header_left_img:
			finish();
			break;
		case R.id.submit_btn:
			// Each prompt string is removed from the field text, so a field that holds only its
			// prompt counts as empty and fails the checks below.
			String name = nameEdit.getText().toString().replace("请输入持卡人姓名", "");
			String cardNum = cardNumEdit.getText().toString().replace("请输入您的卡号", "");
			String bankName = bankNameEdit.getText().toString().replace("请输入你的开户银行", "");
			String phone = phoneEdit.getText().toString().replace("请输入您的预留手机号", "");
			
			if (name.equals("")){
				Toast.makeText(activity, "持卡人姓名不能为空", Toast.LENGTH_SHORT).show();
			}else if (cardNum.equals("") || cardNum.length() > 21 || cardNum.length() < 16){
				Toast.makeText(activity, "请输入16~21位的银行卡号", Toast.LENGTH_SHORT).show();
			}else if (bankName.equals("")){
				Toast.makeText(activity, "开户银行不能为空", Toast.LENGTH_SHORT).show();
			}else if (!InputValidator.isValidPhone(phone)){
				Toast.makeText(activity, "请输入正确格式的手机号", Toast.LENGTH_SHORT).show();
			}else {
					// The submit view is disabled before the asynchronous save, so further taps
					// cannot start a second request while this one runs.
					submitLayout.setClickable(false);
					LoadingUtil.show(this);
					request.setUserId(BaseApi.getUserId());
					request.setBankUserName(name);
					request.setBankCardNum(cardNum);
					request.setBankCardName(bankName);
					request.setTelphoneNum(phone);
					// The operation field carries the mode. 0 means a new card. When editing, the
					// existing card's bank id is sent, for example 42 for the card with bank id
					// 42.
					if (type==0){
						
						request.setOperation(0);
					}else{
						request.setOperation(card.getBank_id());
					}
					bankCardService.saveBankCard(request, new AddBankCallback(this));
			}
			break;

		}

	}
}
