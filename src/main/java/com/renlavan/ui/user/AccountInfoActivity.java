/*
 * Account settings screen with entries for changing the password and for setting security
 * questions. onCreate binds the views. onResume reads the current user's type from BaseApi each
 * time the screen becomes visible, caches it in securityType and updates the status text. onClick
 * uses that cached value to decide whether the security entry opens SetSecurityActivity or only
 * shows a toast. Because the type is re-read in onResume, it is checked again whenever the user
 * comes back from SetSecurityActivity.
 */
package com.renlavan.ui.user;

import com.renlavan.R;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renlavan.buslogic.util.ActivityNavigator;
import com.renlavan.data.net.BaseApi;

public class AccountInfoActivity extends BaseTitleActivity implements View.OnClickListener {

    private TextView titleText;
    private ImageView backButton;
    private RelativeLayout passwordLayout;
    private RelativeLayout securityLayout;
    private TextView securityStatusText;
    /**
     * Cached user type: 1 means security questions are already set, and any other value means they
     * are not. It is 0 until onResume runs.
     */
    private int securityType;

    private void initViews() {
        titleText = (TextView) findViewById(R.id.setting_titlebar_title_text);
        backButton = (ImageView) findViewById(R.id.setting_titlebar_back_button);
        passwordLayout = (RelativeLayout) findViewById(R.id.account_password_layout);
        securityLayout = (RelativeLayout) findViewById(R.id.account_security_layout);
        securityStatusText = (TextView) findViewById(R.id.account_security_status_text);

        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);
        passwordLayout.setOnClickListener(this);
        securityLayout.setOnClickListener(this);

        titleText.setText("账号信息");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.account_password_layout:
                ActivityNavigator.startActivity(this, UpdatePassActivity.class);
                break;
            case R.id.account_security_layout:
                // Type 1 prevents a second setup; the user only gets a toast saying the questions
                // are set.
                if (securityType == 1) {
                    Toast.makeText(this, "密保问题已设置", Toast.LENGTH_SHORT).show();
                } else {
                    ActivityNavigator.startActivity(this, SetSecurityActivity.class);
                }
                break;
            case R.id.setting_titlebar_back_button:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);

        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Read here rather than in onCreate so the status follows changes made in screens opened
        // from this one.
        securityType = BaseApi.getCurrentUser().getType();
        // Only the set state changes the text and colour; otherwise the layout's defaults stay.
        if (securityType == 1) {
            securityStatusText.setText("已设置");
            securityStatusText.setTextColor(getResources().getColor(R.color.list_item_title));
        }
    }

}
