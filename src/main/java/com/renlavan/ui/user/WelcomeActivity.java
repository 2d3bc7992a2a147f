/*
 * Chooses the start screen from the userInfo preferences. With no saved account or password, a
 * first launch shows a three-page intro and clears the first-launch flag, while later launches set
 * an empty guest user and run initTask on a thread. With saved credentials, the skip button and a
 * round progress view appear; advanceProgress keeps scheduling message 10 on the handler every 300
 * ms until progress reaches 100, then starts finishTask. enterMain opens MainActivity only once,
 * however often it is called.
 */
package com.renlavan.ui.user;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renlavan.R;
import com.renlavan.buslogic.bean.UserInfo;
import com.renlavan.buslogic.util.ActivityNavigator;
import com.renlavan.buslogic.util.AppConfig;
import com.renlavan.buslogic.util.CacheManager;
import com.renlavan.buslogic.util.RoundProgressView;
import com.renlavan.data.net.BaseApi;
import com.renlavan.ui.home.MainActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class WelcomeActivity extends BaseTitleActivity implements View.OnClickListener {

    private ViewPager viewPager;
    private LinearLayout indicatorLayout;
    private TextView skipView;
    private RoundProgressView progressView;
    ImageView[] indicators;
    private boolean firstLaunch;
    private CacheManager cacheManager;
    /**
     * Runs on its own thread for users with no saved credentials who have already seen the intro.
     */
    private Runnable initTask = new WelcomeDelayTask(this);
    Handler handler = new WelcomeHandler(this);
    /**
     * Milliseconds between progress steps; at 25 per step, the bar reaches 100 after four steps.
     */
    private long delay = 300;
    private int maxProgress = 100;
    private int progress = 0;
    public static SharedPreferences prefs;
    String account;
    String password;
    private Runnable finishTask = new WelcomeLoginTask(this);
    /**
     * Counts enterMain calls so that only the first one starts MainActivity.
     */
    private int clickCount = 0;

    /**
     * 初始化主页面
     */
    private void initPages() {
        cacheManager = CacheManager.getInstance();
        // The cache directory is set up here, so this happens only on the intro path.
        cacheManager.init(new File(AppConfig.cacheDir));
        viewPager.setFocusable(true);
        viewPager.requestFocus();
        viewPager.setFocusableInTouchMode(true);

        List<View> listViews = new ArrayList<View>();
        View page1 = getLayoutInflater().inflate(R.layout.layout_intro1, null);
        View page2 = getLayoutInflater().inflate(R.layout.layout_intro3, null);
        View page3 = getLayoutInflater().inflate(R.layout.layout_intro4, null);

        final TextView enterView = (TextView) page3.findViewById(R.id.enter);

        listViews.add(page1);
        listViews.add(page2);
        listViews.add(page3);

        enterView.setOnClickListener(new WelcomeEnterClickListener(this));

        ViewPagerAdapter adapter = new ViewPagerAdapter(listViews);
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(new WelcomePageChangeListener(this));
    }

    /**
     * Each call adds 25, giving 25, 50, 75 and then 100 from a start of 0. At 100 it starts
     * finishTask instead of scheduling message 10 again. The check is an equality test, so
     * progress must stay a multiple of 25.
     */
    final void advanceProgress() {
        progress += 25;
        if (progress == maxProgress) {
            new Thread(finishTask).start();
        } else {
            handler.sendEmptyMessageDelayed(10, delay);
        }
        progressView.setProgress(progress);
    }

    final void enterMain() {
        clickCount++;
        if (clickCount == 1) {
            ActivityNavigator.startActivity(this, MainActivity.class);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.skip_view:
                // Skip sets progress to 75 and replaces any pending message 10 with an immediate
                // one, so the next advanceProgress call reaches 100 and starts finishTask.
                progress = 75;
                handler.removeMessages(10);
                handler.sendEmptyMessageDelayed(10, 0);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        prefs = getSharedPreferences("userInfo", MODE_PRIVATE);
        account = prefs.getString("account", null);
        password = prefs.getString("password", null);
        firstLaunch = prefs.getBoolean("isFirst", true);
        // The editor is only committed on the first-launch branch below.
        SharedPreferences.Editor editor = prefs.edit();
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        indicatorLayout = (LinearLayout) findViewById(R.id.indicator_layout);
        skipView = (TextView) findViewById(R.id.skip_view);
        progressView = (RoundProgressView) findViewById(R.id.progress_view);
        indicators = new ImageView[3];
        indicators[0] = (ImageView) findViewById(R.id.indicator1);
        indicators[1] = (ImageView) findViewById(R.id.indicator2);
        indicators[2] = (ImageView) findViewById(R.id.indicator3);

        // Missing either credential counts as logged out.
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
            if (firstLaunch) {
                // The flag is committed before the intro shows, so the intro appears only on the
                // first launch without credentials.
                editor.putBoolean("isFirst", false);
                editor.commit();
                viewPager.setVisibility(View.VISIBLE);
                indicatorLayout.setVisibility(View.VISIBLE);
                initPages();
            } else {
                viewPager.setVisibility(View.GONE);
                indicatorLayout.setVisibility(View.GONE);

                // A guest gets an empty UserInfo, an empty device id and a user id of 0.
                UserInfo user = new UserInfo();
                BaseApi.setCurrentUser(user);
                BaseApi.setDeviceId(user.getHead_url() == null ? "" : user.getHead_url());
                BaseApi.setUserId(0);
                new Thread(initTask).start();
            }
        } else {
            progressView.setVisibility(View.VISIBLE);
            skipView.setVisibility(View.VISIBLE);
            skipView.setOnClickListener(this);
            viewPager.setVisibility(View.GONE);
            indicatorLayout.setVisibility(View.GONE);
            // Starts the progress loop, with the first step 300 ms later.
            handler.sendEmptyMessageDelayed(10, delay);
        }
    }

}
