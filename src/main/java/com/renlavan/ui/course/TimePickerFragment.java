/*
 * Shows a slider time picker and, whenever the picked time changes, stores it in AppGlobals and
 * replaces the child PlanListFragment in the foot container with a new one given that time. The
 * latest child is kept in timeFragment so activity results with code 100 can be passed on to it.
 */
package com.renlavan.ui.course;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renlavan.R;
import com.renlavan.buslogic.util.AppGlobals;
import com.renlavan.buslogic.util.view.SliderContainer;

import java.util.Calendar;

public class TimePickerFragment extends Fragment implements SliderContainer.OnTimeChangeListener {

    /**默认时间间隔*/
    private int minuteInterval = 1;

    private PlanListFragment timeFragment;

    /**当前时间显示*/
    protected Calendar currentTime;

    /**当前时间*/
    protected Calendar nowTime;

    /**最大时间*/
    protected Calendar maxTime;

    /**刻度尺时间选择器*/
    private SliderContainer sliderView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // rootView must be set before initPicker, which finds the slider inside it.
        rootView = inflater.inflate(R.layout.activity_classroom, null);
        initPicker();
        return rootView;
    }

    /**
     * 初始化日期时间选择器
     */
    private void initPicker() {
        // This local shadows the nowTime field until it is copied there below.
        Calendar nowTime = Calendar.getInstance();
        // 当前显示时间
        currentTime = Calendar.getInstance(nowTime.getTimeZone());
        currentTime.setTimeInMillis(nowTime.getTimeInMillis());
        sliderView = (SliderContainer) rootView.findViewById(R.id.minute_slider_container);
        sliderView.setMinuteInterval(minuteInterval);
        sliderView.setTime(currentTime);
        // 最大时间
        maxTime = Calendar.getInstance();
        maxTime.add(Calendar.DAY_OF_MONTH, Integer.MAX_VALUE);
        // 设置当前时间
        this.nowTime = nowTime;
        if (maxTime != null) {
            // 设置最大时间
            sliderView.setMaxTime(maxTime);
        }

        sliderView.setOnTimeChangeListener(this);
    }

    private View rootView;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The switch is on resultCode: 100 is what PlanSubmitCallback sets after a successful
        // update, and it is relayed only once a plan list has been shown.
        switch (resultCode) {
            case 100://更新计划
                if (timeFragment != null) {
                    timeFragment.onActivityResult(requestCode, resultCode, data);
                }
                break;
        }
    }

    @Override
    public void onTimeChange(Calendar calendar) {
        // 设置当前时间
        AppGlobals.setCalendar(calendar);
        System.out.println("--------------当前时间是-------"+calendar.getTimeInMillis());
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        // A fresh PlanListFragment is created per change and receives the Calendar under time;
        // replace drops the previous one.
        this.timeFragment = new PlanListFragment();
        Bundle data = new Bundle();
        data.putSerializable("time", calendar);
        this.timeFragment.setArguments(data);
        fragmentTransaction.replace(R.id.foot, timeFragment);
        fragmentTransaction.commit();
    }
}
