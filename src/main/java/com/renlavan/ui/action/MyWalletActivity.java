/*
 * Wallet screen that shows the available balance and the user's bank cards, and leads to
 * withdrawing, adding, editing and deleting cards. Each onResume shows the loading indicator and
 * starts two threads, one running the account load and one the card load; both runnables and
 * WalletHandler are built with this activity. accountInfo and cards start as empty objects, so
 * taps work before any load returns. onClick also serves the buttons of the add-card popup and the
 * delete confirmation dialog.
 */
package com.renlavan.ui.action;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renlavan.R;
import com.renlavan.buslogic.account.AccountApi;
import com.renlavan.buslogic.account.AccountService;
import com.renlavan.buslogic.activity.ActivityApi;
import com.renlavan.buslogic.activity.ActivityService;
import com.renlavan.buslogic.bean.AccountInfo;
import com.renlavan.buslogic.bean.BankCardList;
import com.renlavan.buslogic.util.ActivityNavigator;
import com.renlavan.buslogic.util.ConfirmDialog;
import com.renlavan.buslogic.util.LoadingUtil;
import com.renlavan.buslogic.util.NoScrollListView;
import com.renlavan.buslogic.util.PopupListDialog;
import com.renlavan.ui.user.BaseTitleActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyWalletActivity extends BaseTitleActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
	private ImageView backButton;
	private TextView titleText;
	private NoScrollListView cardListView;
	private TextView balanceText;
	private TextView actionText;
	private LinearLayout withdrawLayout;
	private RelativeLayout addBankLayout;
	/**
	 * Shown when withdraw is tapped with no cards; onClick handles its cancel_btn and add_btn.
	 */
	private PopupListDialog dialog;
	AccountApi accountService;
	ActivityApi bankCardService;
	BankCardAdapter cardAdapter;
	MyWalletActivity self;
	/**
	 * Set on long click to the list index and bank id of the card the delete dialog refers to.
	 */
	int selectedPosition, selectedBankId;

	/**
	 * Starts empty rather than null, so a withdraw tap before the cards load opens the add-card
	 * popup.
	 */
	List<BankCardList> cards = new ArrayList<BankCardList>();
	Runnable cardsTask = new WalletBankCardLoadTask(this);
	/**
	 * A blank AccountInfo lets getAvailable be read before the account load returns.
	 */
	AccountInfo accountInfo = new AccountInfo();
	Runnable accountTask = new WalletAccountLoadTask(this);

	Handler handler = new WalletHandler(this);
	ConfirmDialog deleteDialog;
	/**
	 * Started on its own thread when the delete dialog's shi button is tapped.
	 */
	Runnable deleteTask = new WalletCardDeleteTask(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wallet_layout);
		initView();
	}

	private void initView() {
		self = this;
		backButton = (ImageView) findViewById(R.id.back_btn);
		titleText = (TextView) findViewById(R.id.title_text);
		balanceText = (TextView) findViewById(R.id.balance_text);
		actionText = (TextView) findViewById(R.id.my_btn_text);
		withdrawLayout = (LinearLayout) findViewById(R.id.withdraw_btn_layout);
		addBankLayout = (RelativeLayout) findViewById(R.id.add_card_btn_layout);
		cardListView = (NoScrollListView) findViewById(R.id.listview);

		backButton.setVisibility(View.VISIBLE);
		titleText.setText("提现申请");
		backButton.setOnClickListener(this);
		withdrawLayout.setOnClickListener(this);
		addBankLayout.setOnClickListener(this);
		cardListView.setOnItemClickListener(this);
		cardListView.setOnItemLongClickListener(this);

		accountService = AccountService.getInstance();
		bankCardService = ActivityService.getInstance();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			finish();
			break;

		case R.id.withdraw_btn_layout:
			// With no cards, the user is offered to add one instead of withdrawing.
			if (cards == null || cards.size() <= 0) {
				dialog = new PopupListDialog(this, this, 1);
				dialog.show();
			} else {
				// Only a zero available balance blocks withdrawal with a toast; any other value
				// goes on to CashActivity.
				if (accountInfo.getAvailable() == 0) {
					Toast.makeText(this, "余额不足,不能提现", Toast.LENGTH_SHORT).show();
				} else {
					Bundle bundle = new Bundle();
					// If getAvailable returns a fractional amount, the cast drops the fraction,
					// e.g. 12.8 is sent as 12.
					int balance = (int) accountInfo.getAvailable();
					bundle.putInt("balance", balance);
					bundle.putSerializable("mList", (Serializable) cards);
					ActivityNavigator.startActivity(this, CashActivity.class, bundle);
				}
			}
			break;

		case R.id.add_card_btn_layout:
			Bundle bundle = new Bundle();
			// Sends type 0 with no card, unlike onItemClick, which sends type 1 and the tapped
			// card.
			bundle.putInt("type", 0);
			ActivityNavigator.startActivity(this, AddBankActivity.class, bundle);
			break;

		// cancel_btn and add_btn belong to the PopupListDialog, while fou and shi belong to the
		// delete ConfirmDialog.
		case R.id.cancel_btn:
			dialog.dismiss();
			break;

		case R.id.add_btn:
			dialog.dismiss();
			Bundle dialogbundle = new Bundle();
			dialogbundle.putInt("type", 0);
			ActivityNavigator.startActivity(this, AddBankActivity.class, dialogbundle);
			break;

		case R.id.fou:
			deleteDialog.dismiss();
			break;

		case R.id.shi:
			// Deletion runs off the UI thread; this branch does not dismiss deleteDialog.
			new Thread(deleteTask).start();
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Loading on every resume means that returning from AddBankActivity or CashActivity
		// reloads the balance and cards.
		LoadingUtil.show(this);
		// The two threads run in parallel and may finish in either order.
		new Thread(accountTask).start();
		new Thread(cardsTask).start();
	}

	final void refreshBalance() {
		balanceText.setText(accountInfo.getAvailable() + "");
	}

	/**
	 * Builds a new adapter over cards on each call rather than notifying the old one.
	 */
	final void bindCardList() {
		cardAdapter = new BankCardAdapter(this, cards);
		cardListView.setAdapter(cardAdapter);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Bundle bundle = new Bundle();
		bundle.putInt("type", 1);
		bundle.putSerializable("card", cards.get(position));
		ActivityNavigator.startActivity(this, AddBankActivity.class, bundle);
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		// Stored in fields because the delete confirmation arrives later through onClick.
		selectedPosition = position;
		selectedBankId = cards.get(position).getBank_id();
		deleteDialog = new ConfirmDialog(self, this, "提示", "是否删除该银行卡");
		deleteDialog.centerAndResize();
		deleteDialog.show();
		// Returning true consumes the long press, so no item click follows it.
		return true;
	}

}
