/*
 * Shows the account page. On each resume it finds every row of the account layout, registers
 * itself as their click listener, and shows either the logged-in panel or the login prompt
 * depending on BaseApi.getUserId(). onClick maps each row id to an activity and sends logged-out
 * users to LoginActivity for rows that need an account. The scan row uses request code 100, and
 * onActivityResult checks the returned codedContent before opening QrcodeActivity. Views are found
 * again on each resume, so the layout from onCreateView must exist before onResume runs.
 */
package com.renlavan.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renlavan.R;
import com.renlavan.buslogic.util.ActivityNavigator;
import com.renlavan.buslogic.util.CircleImageView;
import com.renlavan.buslogic.util.RenlavanApplication;
import com.renlavan.data.net.BaseApi;
import com.renlavan.ui.account.MyAttentionActivity;
import com.renlavan.ui.account.MyEvaluateActivity;
import com.renlavan.ui.account.MyOrderActivity;
import com.renlavan.ui.action.ActionActivity;
import com.renlavan.ui.action.AwardListActvity;
import com.renlavan.ui.action.ChallenSomActivity;
import com.renlavan.ui.action.MyActionActivity;
import com.renlavan.ui.action.MyWalletActivity;
import com.renlavan.ui.action.QrcodeActivity;
import com.renlavan.ui.guar.AddGuardianActivity;
import com.renlavan.ui.user.AccountInfoActivity;
import com.renlavan.ui.user.EducationActivity;
import com.renlavan.ui.user.LoginActivity;
import com.renlavan.ui.user.SettingActivity;
import com.renlavan.ui.user.UserInfoActivity;
import com.renlavan.zxing.android.CaptureActivity;

public class HomeFragment2 extends Fragment implements View.OnClickListener {

    /**
     * Root of the inflated account layout. initViews finds every other view inside it, so
     * onCreateView must set it first.
     */
    private View rootView;
    private LinearLayout loggedInLayout, loginLayout;
    private CircleImageView avatarImage;
    private TextView accountText, idText, infoText, realNameText;
    private ProgressBar progressBar;

    /**
     * Clickable rows of the account page. onClick tells them apart by view id, not by which field
     * holds them.
     */
    private RelativeLayout evaluateEntry, orderEntry, attentionEntry,
            hiddenEntry, userInfoEntry, educationEntry, accountEntry,
            actionEntry, settingEntry, guardianEntry, walletEntry,
            challengeEntry, awardEntry, scanEntry, myActionEntry;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                               Bundle savedInstanceState) {
        // Inflating with a null parent means the XML root's layout params are not resolved against
        // the container.
        rootView = inflater.inflate(R.layout.account_fragment, null);
        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent skips all handling. resultCode is never checked, so any returned Intent
        // for request code 100 is processed.
        if (data != null) {
            switch (requestCode) {
                // 100 pairs with the request code the scan case in onClick passes with
                // CaptureActivity.
                case 100:
                    Bundle bundle = new Bundle();
                    String result = data.getStringExtra("codedContent");
                    // Only codes whose content contains "RENLAVAN.html" open QrcodeActivity; any
                    // other code shows a toast. A missing "codedContent" extra would throw here.
                    if (result.contains("RENLAVAN.html")) {
                        // The full scanned text is forwarded under the key "code".
                        bundle.putString("code", result);
                        ActivityNavigator.startActivity(getActivity(),
                                QrcodeActivity.class, bundle);

                    } else {
                        Toast.makeText(getActivity(), "抱歉该二维码不是平台活动二维码,请重试",
                                Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because this runs on every resume, the page picks up the current BaseApi login state
        // after the user returns from another screen such as LoginActivity.
        initViews();
    }

    /**
     * Looks up views, attaches click listeners and fills in user details. Calling it again
     * replaces the listeners instead of stacking them, because a view holds only one
     * OnClickListener.
     */
    private void initViews() {
        loginLayout = (LinearLayout) rootView
                .findViewById(R.id.layout_login_in);
        loggedInLayout = (LinearLayout) rootView
                .findViewById(R.id.fragment_dis_persion);
        avatarImage = (CircleImageView) rootView
                .findViewById(R.id.account_people_icon);
        accountText = (TextView) rootView.findViewById(R.id.account_text);
        idText = (TextView) rootView.findViewById(R.id.fragment_ID);
        infoText = (TextView) rootView.findViewById(R.id.account_info_text);
        realNameText = (TextView) rootView.findViewById(R.id.account_true_name);
        progressBar = (ProgressBar) rootView
                .findViewById(R.id.account_progress_bar);
        evaluateEntry = (RelativeLayout) rootView
                .findViewById(R.id.layout_jump_evaluation);
        orderEntry = (RelativeLayout) rootView
                .findViewById(R.id.layout_jump_order);
        attentionEntry = (RelativeLayout) rootView
                .findViewById(R.id.layout_jump_attention);
        hiddenEntry = (RelativeLayout) rootView.findViewById(R.id.layout_jiami);
        userInfoEntry = (RelativeLayout) rootView
                .findViewById(R.id.layout_jump_user_info);
        educationEntry = (RelativeLayout) rootView
                .findViewById(R.id.layout_jump_account_details);
        accountEntry = (RelativeLayout) rootView
                .findViewById(R.id.account_protected);
        settingEntry = (RelativeLayout) rootView
                .findViewById(R.id.account_set_rela);
        guardianEntry = (RelativeLayout) rootView
                .findViewById(R.id.layout_jump_charge_of);
        walletEntry = (RelativeLayout) rootView
                .findViewById(R.id.layout_jump_purse);
        challengeEntry = (RelativeLayout) rootView
                .findViewById(R.id.layout_jump_continuous);
        awardEntry = (RelativeLayout) rootView.findViewById(R.id.layout_award);
        actionEntry = (RelativeLayout) rootView
                .findViewById(R.id.layout_action);
        scanEntry = (RelativeLayout) rootView.findViewById(R.id.layout_scan);
        myActionEntry = (RelativeLayout) rootView
                .findViewById(R.id.layout_my_action);

        myActionEntry.setOnClickListener(this);
        scanEntry.setOnClickListener(this);
        actionEntry.setOnClickListener(this);
        walletEntry.setOnClickListener(this);
        challengeEntry.setOnClickListener(this);
        awardEntry.setOnClickListener(this);

        loginLayout.setOnClickListener(this);
        evaluateEntry.setOnClickListener(this);
        orderEntry.setOnClickListener(this);
        attentionEntry.setOnClickListener(this);
        hiddenEntry.setOnClickListener(this);
        educationEntry.setOnClickListener(this);
        accountEntry.setOnClickListener(this);
        settingEntry.setOnClickListener(this);
        userInfoEntry.setOnClickListener(this);
        guardianEntry.setOnClickListener(this);
        avatarImage.setOnClickListener(this);

        // This row is hidden on each call, and onClick has no case for its id.
        hiddenEntry.setVisibility(View.GONE);

        // BaseApi.getUserId() returning 0 is treated as logged out throughout this fragment.
        if (BaseApi.getUserId() == 0) {
            loggedInLayout.setVisibility(View.GONE);
            // After this if/else exactly one of the two panels is visible.
            loginLayout.setVisibility(View.VISIBLE);
        } else {
            loggedInLayout.setVisibility(View.VISIBLE);
            loginLayout.setVisibility(View.GONE);
            // The same getUserId() value shown as the ID is used as the logged-out marker.
            idText.setText("ID:" + BaseApi.getUserId());
            // The account line shows the value returned by getUserToken().
            accountText.setText("账号: " + BaseApi.getUserToken());
            // Throws if getCurrentUser() is null while getUserId() is non-zero.
            realNameText.setText("真实姓名: " + BaseApi.getCurrentUser().getReal_name());

            // The avatar URL comes from getDeviceId(). A null value leaves whatever image the view
            // already shows.
            if (BaseApi.getDeviceId() != null) {
                RenlavanApplication.imageLoader.displayImage(
                        BaseApi.getDeviceId(), avatarImage,
                        RenlavanApplication.displayOptions);
            }
        }
    }

    /**
     * Switches on the clicked view's id. Rows that need an account first check getUserId() == 0
     * and open LoginActivity instead. Login, avatar, settings, wallet, streak list, scan, awards
     * and activities open without that check.
     */
    @Override
    public void onClick(View v) {
        Bundle bundle;
        switch (v.getId()) {
            case R.id.layout_login_in:// 登录
                ActivityNavigator.startActivity(getActivity(), LoginActivity.class);
                break;
            case R.id.layout_jump_user_info:// 基本资料
                // Logged-out users go to LoginActivity. Otherwise UserInfoActivity opens with the
                // extra type set to 0.
                if (BaseApi.getUserId() == 0) {
                    ActivityNavigator.startActivity(getActivity(), LoginActivity.class);
                } else {
                    bundle = new Bundle();
                    bundle.putInt("type", 0);
                    ActivityNavigator.startActivity(getActivity(), UserInfoActivity.class, bundle);
                }
                break;
            // The avatar opens UserInfoActivity with type 0 without the login check used by the
            // basic-info row.
            case R.id.account_people_icon:// 头像
                bundle = new Bundle();
                bundle.putInt("type", 0);
                ActivityNavigator.startActivity(getActivity(), UserInfoActivity.class, bundle);
                break;
            case R.id.layout_jump_evaluation:

                if (BaseApi.getUserId() == 0) {
                    ActivityNavigator.startActivity(getActivity(), LoginActivity.class);
                } else {
                    ActivityNavigator.startActivity(getActivity(), MyEvaluateActivity.class);
                }
                break;
            case R.id.layout_jump_order:// 订单

                if (BaseApi.getUserId() == 0) {
                    ActivityNavigator.startActivity(getActivity(), LoginActivity.class);
                } else {
                    ActivityNavigator.startActivity(getActivity(), MyOrderActivity.class);
                }
                break;
            case R.id.layout_jump_attention:// 关注

                if (BaseApi.getUserId() == 0) {
                    ActivityNavigator.startActivity(getActivity(), LoginActivity.class);
                } else {
                    ActivityNavigator.startActivity(getActivity(), MyAttentionActivity.class);
                }
                break;
            // This row's id ends in account_details, but it opens EducationActivity with type 0.
            case R.id.layout_jump_account_details:
                if (BaseApi.getUserId() == 0) {
                    ActivityNavigator.startActivity(getActivity(), LoginActivity.class);
                } else {
                    bundle = new Bundle();
                    bundle.putInt("type", 0);
                    ActivityNavigator.startActivity(getActivity(), EducationActivity.class, bundle);
                }
                break;
            case R.id.account_protected:// 账户设置
                if (BaseApi.getUserId() == 0) {
                    ActivityNavigator.startActivity(getActivity(), LoginActivity.class);
                } else {
                    ActivityNavigator.startActivity(getActivity(), AccountInfoActivity.class);
                }
                break;
            case R.id.account_set_rela:// 系统
                ActivityNavigator.startActivity(getActivity(), SettingActivity.class);
                break;

            case R.id.layout_jump_charge_of:// 家长

                if (BaseApi.getUserId() == 0) {
                    ActivityNavigator.startActivity(getActivity(), LoginActivity.class);
                } else {
                    ActivityNavigator.startActivity(getActivity(), AddGuardianActivity.class);
                }
                break;
            case R.id.layout_jump_purse:// 我的钱包
                // The wallet, streak list, award and activity rows open regardless of login state.
                ActivityNavigator.startActivity(getActivity(), MyWalletActivity.class);
                break;
            case R.id.layout_jump_continuous:// 连闯榜
                ActivityNavigator.startActivity(getActivity(), ChallenSomActivity.class);
                break;
            case R.id.layout_scan:// 扫一扫
                // The 100 here is the code matched by the case in onActivityResult, and the null
                // Bundle sends no extras.
                ActivityNavigator.startActivity(getActivity(),
                        CaptureActivity.class, null, 100);
                break;
            case R.id.layout_award:
                ActivityNavigator.startActivity(getActivity(), AwardListActvity.class);
                break;
            case R.id.layout_action:
                ActivityNavigator.startActivity(getActivity(), ActionActivity.class);
                break;
            case R.id.layout_my_action:
                // The my-activities row needs an account, like the order and attention rows.
                if (BaseApi.getUserId() == 0) {
                    ActivityNavigator.startActivity(getActivity(), LoginActivity.class);
                } else {
                    ActivityNavigator.startActivity(getActivity(), MyActionActivity.class);
                }
                break;
        }
    }
}
