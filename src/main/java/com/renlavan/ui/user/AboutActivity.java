/*
 * Shows an about screen with a back button, a contact phone number, an entry to the service terms
 * and the installed app version. onCreate inflates the layout, then initViews binds the views and
 * sends every click to onClick. onClick finishes on back, opens the dialer with the number
 * currently shown in phoneText, or navigates to ServiceActivity. getVersionName is static and
 * needs only a Context.
 */
package com.renlavan.ui.user;

import com.renlavan.R;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renlavan.buslogic.util.ActivityNavigator;

public class AboutActivity extends BaseTitleActivity implements View.OnClickListener {

    private TextView titleText;
    private ImageView backButton;
    private TextView phoneText;
    private ImageView callButton;
    private LinearLayout serviceLayout;// 协议
    private TextView versionText;// 版本

    /**
     * Reads versionName of this package from the PackageManager. Returns an empty string when that
     * name is null or empty. If the lookup throws, the exception is logged and newName keeps its
     * initial empty value.
     */
    public static String getVersionName(Context context) {
        String newName = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            newName = packageInfo.versionName;
            int versionCode = packageInfo.versionCode;
            if (newName == null || newName.length() <= 0) {
                return "";
            }
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
        }
        return newName;
    }

    private void initViews() {
        titleText = (TextView) findViewById(R.id.setting_titlebar_title_text);
        backButton = (ImageView) findViewById(R.id.setting_titlebar_back_button);
        phoneText = (TextView) findViewById(R.id.about_phone_text);
        callButton = (ImageView) findViewById(R.id.about_call_button);
        serviceLayout = (LinearLayout) findViewById(R.id.about_service_layout);
        versionText = (TextView) findViewById(R.id.about_version_text);
        // The call icon and the phone text share one branch in onClick, so tapping either opens
        // the dialer.
        callButton.setOnClickListener(this);
        phoneText.setOnClickListener(this);
        serviceLayout.setOnClickListener(this);

        titleText.setText("关于状元楼");
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);
        // With a version name of 2.1 the text ends in v2.1. When getVersionName returns an empty
        // string, the text ends with a bare v.
        versionText.setText("当前版本: v" + getVersionName(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.setting_titlebar_back_button:
                finish();
                break;
            case R.id.about_call_button:
            case R.id.about_phone_text:
                // The number dialed is whatever text phoneText currently shows, so changing the
                // number in the layout changes what is dialed.
                String phoneNumber = (String) phoneText.getText();
                Intent i = new Intent();
                // ACTION_DIAL opens the dialer with the number filled in, so it needs no
                // call-phone permission granted at run time.
                i.setAction(Intent.ACTION_DIAL);
                // For the text 12345 the data URI becomes tel:12345.
                i.setData(Uri.parse("tel:" + phoneNumber));
                startActivity(i);
                break;
            case R.id.about_service_layout:
                ActivityNavigator.startActivity(this, ServiceActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        initViews();
    }
}
