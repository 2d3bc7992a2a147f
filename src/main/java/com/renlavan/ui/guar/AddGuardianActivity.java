/*
 * Screen for editing the current user's guardian, which is a phone number plus a relation. On
 * creation it shows a loading dialog and asks GuardianService for the saved guardian.
 * GuardianLookupCallback then fills the phone field and the relation label. Tapping the relation
 * label or icon opens a drop-down of R.array.relation, and the pick comes back through
 * onItemPicked. Save checks both inputs and sends them with updateGuardian, and
 * GuardianSaveCallback handles the reply. The two callbacks work on the widget and value fields
 * that are left package-private.
 */
package com.renlavan.ui.guar;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renlavan.R;
import com.renlavan.buslogic.guardian.GuardianApi;
import com.renlavan.buslogic.guardian.GuardianService;
import com.renlavan.buslogic.util.DropDownAdapter;
import com.renlavan.buslogic.util.InputValidator;
import com.renlavan.buslogic.util.LoadingUtil;
import com.renlavan.buslogic.util.OnFilterSelectListener;
import com.renlavan.buslogic.util.OptionPopupWindow;
import com.renlavan.data.net.BaseApi;
import com.renlavan.ui.user.BaseTitleActivity;

import java.util.ArrayList;
import java.util.List;

public class AddGuardianActivity extends BaseTitleActivity implements View.OnClickListener, OnFilterSelectListener
{
	private ImageView relationIcon;
	/**
	 * Package-private so GuardianSaveCallback can turn the button back on when the request
	 * returns.
	 */
	TextView saveButton;	
	TextView relationText;
	EditText mobileInput;
	/**
	 * Set on each save tap; GuardianSaveCallback copies these two values into the cached current
	 * user when the update succeeds.
	 */
	String mobile;
	String relation;
	private EditText nameInput;
	private ImageView backButton;
	private TextView titleText;
	private DropDownAdapter relationAdapter;
	private EditText customRelationInput;
	private OptionPopupWindow relationPopup;
	private LinearLayout relationLayout;	
		
	private GuardianApi guardianService;
	private List<String> relationOptions = new ArrayList<String>();
 	
	private void initViews() 
	{
		backButton = (ImageView) this.findViewById(R.id.back_btn);		
		titleText = (TextView) this.findViewById(R.id.title_tv);
		relationIcon = (ImageView) findViewById(R.id.guar_detail_relation_icon);
		relationText = (TextView) findViewById(R.id.guar_detail_relation_text);
		nameInput = (EditText) findViewById(R.id.guar_detail_name);
		relationLayout = (LinearLayout) findViewById(R.id.guar_detail_relation_lay);
		mobileInput = (EditText) findViewById(R.id.guar_detail_mobile);
		saveButton = (TextView) findViewById(R.id.save_btn);
		customRelationInput = (EditText) findViewById(R.id.guar_detail_relation_edit);
		
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		relationLayout.setOnClickListener(this);
		saveButton.setOnClickListener(this);	
		relationText.setOnClickListener(this);
		relationIcon.setOnClickListener(this);
			
		titleText.setText("我的监护人");
		saveButton.setText("保存");
		
		// The loading dialog stays up until GuardianLookupCallback dismisses it.
		LoadingUtil.show(AddGuardianActivity.this);
		guardianService = GuardianService.getInstance();
		guardianService.getGuardian(BaseApi.getUserId(), new GuardianLookupCallback(this));
	}
	
	private void showRelationPopup() 
	{
		String[] relationList = this.getResources().getStringArray(R.array.relation);
		// The list is rebuilt on every open; without clear, each open would append the array again
		// and repeat the options.
		relationOptions.clear();
		for (int i = 0; i < relationList.length; i++)
		{
			relationOptions.add(relationList[i]);
		}

		relationAdapter = new DropDownAdapter(this, relationOptions, 1);		
		relationAdapter.replaceItems(relationOptions, 0);
 
		relationPopup = new OptionPopupWindow(this);
		// Matches the popup's width to the relation label it drops down from.
		relationPopup.setWidth(relationText.getWidth());
		relationPopup.setAdapter(relationAdapter);
		relationPopup.showAsDropDown(relationText);
		// Picks are routed to onItemPicked on this activity.
		relationPopup.setListener(this);
	}

	@Override
	public void onItemPicked(int position) 
	{
		// A negative position is ignored.
		if ((position < 0) || (position > relationOptions.size()))
		{
			return;
		}
		
		String relation = relationOptions.get(position);
		relationText.setText(relation.toString());
		
		// 选中第 3 项时显示自定义身份输入框
		if (position == 2)
		{
			customRelationInput.setVisibility(View.VISIBLE);
		}
		else
		{
			customRelationInput.setVisibility(View.GONE);
		}
	}
 
	@Override
	public void onClick(View v) 
	{
		switch (v.getId()) 
		{
			case R.id.guar_detail_relation_text:
			case R.id.guar_detail_relation_icon:
				showRelationPopup();		
				break;
			case R.id.back_btn:
				this.finish();
				break;
			case R.id.save_btn:	
				// Turned off so a second tap cannot send another update while one is pending. Each
				// validation failure below turns it back on, and so does GuardianSaveCallback when
				// the request returns.
				saveButton.setClickable(false);
				mobile = mobileInput.getText().toString();
				
				// With the 自定义 label chosen, the relation is taken from the free-text field
				// instead of the label.
				if(relationText.getText().toString().equals("自定义"))
				{
					relation = customRelationInput.getText().toString();					
				}
				else
				{
					// GuardianLookupCallback shows 请选择 when no relation is saved. Stripping it
					// turns an unpicked label into "" (for example 请选择 becomes ""), which the
					// empty check below rejects.
					relation = relationText.getText().toString().replace("请选择", "");	
				}
				
				if (!InputValidator.isValidPhone(mobile)) 
				{				
					Toast.makeText(this, "手机号输入不正确",	Toast.LENGTH_SHORT).show();
					saveButton.setClickable(true);
				} 
				else if(relation.equals("")) 
				{
					Toast.makeText(this, "监护人身份不能为空", Toast.LENGTH_SHORT).show();
					saveButton.setClickable(true);
				}
				else
				{				
					LoadingUtil.show(AddGuardianActivity.this);
					guardianService.updateGuardian(BaseApi.getUserId(), relation, mobile, new GuardianSaveCallback(AddGuardianActivity.this));
				}
			default:
				break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_guardian_layout);           
           
		initViews();          
	}
}
