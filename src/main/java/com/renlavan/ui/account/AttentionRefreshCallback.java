/*
 * Handles the first-page result for AttentionListFragment. On success it replaces attentionList
 * with the returned list, and only a pull refresh also shows a "refresh complete" toast and stamps
 * the refresh time. Every outcome ends with message 0, which rebuilds the adapter.
 */
package com.renlavan.ui.account;

import android.text.format.DateFormat;
import android.widget.Toast;

import com.renlavan.buslogic.bean.AttentionInfo;
import com.renlavan.buslogic.callback.ResultCallback;
import com.renlavan.buslogic.util.LoadingUtil;

import java.util.List;

class AttentionRefreshCallback implements ResultCallback {
    final AttentionRefreshRunnable task;

    AttentionRefreshCallback(AttentionRefreshRunnable task) {
        this.task = task;
    }

    @Override
    public void onResult(int status, String msg, Object data) {
        LoadingUtil.dismiss();
        task.fragment.listView.stopRefresh();
        if(status==0){
            // The list object is replaced rather than merged, which is why the adapter is rebuilt
            // afterwards instead of notified.
            task.fragment.attentionList = (List<AttentionInfo>) data;
            if(task.fragment.refreshing){
                Toast.makeText(task.fragment.getActivity(), "刷新完成", Toast.LENGTH_SHORT).show();
                task.fragment.listView.setRefreshTime(""+DateFormat.format("HH:mm", System.currentTimeMillis()));
                task.fragment.refreshing = false;
            }
        }else{
            Toast.makeText(task.fragment.getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
        // Sent on failure too, so the adapter is rebuilt over whatever attentionList currently
        // holds.
        task.fragment.handler.sendEmptyMessage(0);
    }
}
