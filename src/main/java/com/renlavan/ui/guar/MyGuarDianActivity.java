/*
 * Lists the current user's guardians. onCreate only sets the layout; onResume runs initViews,
 * which wires the buttons and list, shows the loading dialog and starts GuardianLoadTask on a new
 * thread. RefreshHandler, built with the activity, calls refreshList when it receives message 0,
 * and refreshList attaches a fresh GuardianAdapter over the guardians list. The add button opens
 * AddGuardianActivity, and tapping a row opens GuarDetailActivity and shows a toast with the row
 * position.
 */
package com.renlavan.ui.guar;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.renlavan.R;
import com.renlavan.buslogic.bean.Guardian;
import com.renlavan.buslogic.guardian.GuardianApi;
import com.renlavan.buslogic.guardian.GuardianService;
import com.renlavan.buslogic.util.ActivityNavigator;
import com.renlavan.buslogic.util.LoadingUtil;
import com.renlavan.buslogic.util.XListView;
import com.renlavan.ui.user.BaseTitleActivity;

import java.util.List;

public class MyGuarDianActivity extends  BaseTitleActivity implements View.OnClickListener, AdapterView.OnItemClickListener
{
	private TextView addButton;
	private ImageView backButton;
	private TextView titleText;	
	private XListView guardianList;	
	private GuardianAdapter adapter;

	private GuardianApi guardianService;
		
	private List<Guardian> guardians;
	
	/**
	 * Package-private and handed the activity, so the task can reach it from its background
	 * thread.
	 */
	Runnable loadTask = new GuardianLoadTask(this);
	/**
	 * Created while the activity is being built, so it runs its messages on that thread's Looper,
	 * the main thread, where list views may be touched.
	 */
	private Handler refreshHandler = new RefreshHandler(this);
	
	private void initViews() 
	{
		backButton = (ImageView) this.findViewById(R.id.back_btn);
		titleText = (TextView) this.findViewById(R.id.title_tv);
		addButton = (TextView) findViewById(R.id.save_btn);
		guardianList = (XListView) findViewById(R.id.my_guardian_list);

		guardianList.setPullRefreshEnable(false);	
		guardianList.setPullLoadEnable(false);
		guardianList.resetFooter();
		guardianList.setOnItemClickListener(this);
		
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		addButton.setOnClickListener(this);
		
		titleText.setText("我的监护人");
		addButton.setText("添加");
		addButton.setTextColor(this.getResources().getColor(R.color.blue));
		guardianService = GuardianService.getInstance();
   
		LoadingUtil.show(this);			
		// Because initViews runs on every resume, each return to this screen starts a new thread
		// and shows the dialog again.
		new Thread(loadTask).start();
	}
	
	final void refreshList() 
	{		
		// An adapter is built only when there is at least one guardian; with an empty list the
		// adapter already attached, if any, stays in place.
		if (guardians.size() > 0) 
		{	
			adapter = new GuardianAdapter(this, guardians);
			guardianList.setAdapter(adapter); 
		}
	}
	
	@Override
	public void onClick(View v) 
	{		
		switch (v.getId())
		{
			case R.id.back_btn:
				this.finish();
				break;
			case R.id.save_btn:
				ActivityNavigator.startActivity(this, AddGuardianActivity.class);
				break;
			default:
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{	
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_guardian);		
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
	{
		ActivityNavigator.startActivity(this, GuarDetailActivity.class);
		Toast.makeText(this, "当前位置是-------"+position, Toast.LENGTH_SHORT).show();
	}
	
	@Override
	protected void onResume() 
	{
		super.onResume();
		// Placed in onResume rather than onCreate so the list reloads after AddGuardianActivity
		// finishes, for example.
		initViews();
	}
}
