/*
 * Shows the user's challenge summary: a total bonus above an expandable list of PkSomeInfo
 * entries. initViews shows the loading indicator and starts ChallengeLoadTask on a new thread.
 * pkRecord and handler are package-visible so those helpers can fill pkRecord and trigger
 * updateList. updateList copies the main list into infos, shows the bonus and expands every group.
 * Tapping a group opens ChallengeRecordActivity for that entry instead of toggling it.
 */
package com.renlavan.ui.action;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renlavan.R;
import com.renlavan.buslogic.bean.PKRecord;
import com.renlavan.buslogic.bean.PkSomeInfo;
import com.renlavan.buslogic.champion.Champion;
import com.renlavan.buslogic.champion.ChampionApi;
import com.renlavan.buslogic.util.ActivityNavigator;
import com.renlavan.buslogic.util.LoadingUtil;
import com.renlavan.ui.user.BaseTitleActivity;

import java.util.ArrayList;
import java.util.List;

public class ChallenSomActivity extends BaseTitleActivity implements View.OnClickListener,
		ExpandableListView.OnGroupClickListener {

	private ImageView backButton;
	private TextView titleView;
	private TextView bonusView;
	private LinearLayout emptyView;
	private ExpandableListView expandableList;
	ChampionApi service;
	private ChallengeGroupAdapter adapter;
	private ChallenSomActivity activity;
	/**
	 * Created up front so the field holds an object from construction, before any data arrives.
	 */
	PKRecord pkRecord = new PKRecord();
	private List<PkSomeInfo> infos = new ArrayList<PkSomeInfo>();

	private void initViews() {
		activity = this;
		backButton = (ImageView) findViewById(R.id.header_left_img);
		titleView = (TextView) findViewById(R.id.header_title);
		emptyView = (LinearLayout) findViewById(R.id.empty_list_layout);
		bonusView = (TextView) findViewById(R.id.bonus_text);

		expandableList = (ExpandableListView) findViewById(R.id.challen_elist);

		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		titleView.setText("挑战记录");

		expandableList.setOnGroupClickListener(this);

		service = Champion.getInstance();
		LoadingUtil.show(this);
		new Thread(loadRunnable).start();
	}

	Runnable loadRunnable = new ChallengeLoadTask(this);

	final void updateList() {
		// infos is replaced with the record's list, so onGroupClick indexes the same list the
		// adapter displays.
		infos = pkRecord.getMainlist();
		bonusView.setText(pkRecord.getBonus() + "");
		if (infos == null || infos.size() <= 0) {
			emptyView.setVisibility(View.VISIBLE);
		} else {
			emptyView.setVisibility(View.GONE);
			adapter = new ChallengeGroupAdapter(this, infos);
			expandableList.setAdapter(adapter);
			// Every group is expanded after the adapter is attached, so child rows show without a
			// tap; expandGroup needs the adapter set first.
			if (adapter != null && infos.size() > 0) {
				for (int i = 0; i < infos.size(); i++)
					expandableList.expandGroup(i);
			}
		}
	}

	Handler handler = new ChallengeHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.challen_layout);

		initViews();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.header_left_img:
			finish();
			break;
		}

	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
		PkSomeInfo info = infos.get(groupPosition);
		if (info != null) {
			Bundle b = new Bundle();
			// The entry is passed as a Serializable under info, which ChallengeRecordActivity
			// reads in onCreate.
			b.putSerializable("info", info);
			ActivityNavigator.startActivity(activity, ChallengeRecordActivity.class, b);

		}
		// Returning true consumes the click, so the list does not toggle the group; the tap only
		// navigates.
		return true;
	}
}
