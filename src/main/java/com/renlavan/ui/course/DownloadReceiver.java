/*
 * Applies download broadcasts to CourseWareFragment: ACTION_UPDATE sets a row's progress from the
 * finished and id extras, and ACTION_FINISHED sets it to 100 and toasts the period name.
 */
package com.renlavan.ui.course;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.renlavan.down.FileInfo2;

/**
 * 接收下载状态变更的广播接收器
 */
class DownloadReceiver extends BroadcastReceiver {
    final CourseWareFragment fragment;

    DownloadReceiver(CourseWareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        //传入进来的是广播发出的信息
        //根据信息的action执行业务
        if ("ACTION_UPDATE".equals(intent.getAction())) {
            System.out.println("gengxin");
            //更新进度条的
            int finished = intent.getIntExtra("finished", 0);
            // Both extras default to 0, so a broadcast without id updates the first row.
            int id = intent.getIntExtra("id", 0);
            System.out.println("progress" + finished);
            // The adapter exists only after the list has loaded, so earlier updates are dropped.
            if (fragment.adapter != null) {
                fragment.adapter.updateProgress(id, finished);
            }
            Log.i("mReceiver", id + "-finised = " + finished);

        } else if ("ACTION_FINISHED".equals(intent.getAction())) {
            //finish
            FileInfo2 fileInfo = (FileInfo2)intent.getSerializableExtra("fileInfo");
            System.out.println("id" + fileInfo.getFileId());
            fragment.adapter.updateProgress(fileInfo.getFileId(), 100);
            Toast.makeText(fragment.getActivity(),
                    fragment.downloads.get(fileInfo.getFileId()).getSavePath()+"下载完毕",
                    Toast.LENGTH_SHORT).show();
        }
    }
}
