/*
 * Drives CommonVideoActivity through Robolectric with a launch intent built the same way for each
 * case. Each case then checks either the path the shadowed VideoView received or the toast shown
 * and whether the activity finished. The second test changes the application's
 * ConnectivityManager, so it puts the saved network back before its no-URL half; the order of
 * those two halves matters.
 */
package com.renlavan.ui.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.VideoView;

import com.renlavan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Watching a video: CommonVideoActivity as CourseWareFragment starts it, with "view_url". */
@RunWith(RobolectricTestRunner.class)
public class CommonVideoActivityTest {

    /**
     * Puts the path under the "view_url" extra, the same key CourseWareFragment's play intent
     * carries in MyCourseTest.
     */
    private Intent intent(String url) {
        return new Intent(RuntimeEnvironment.getApplication(), CommonVideoActivity.class).putExtra("view_url", url);
    }

    @Test
    public void playerGetsTheUrl() {
        CommonVideoActivity activity = Robolectric.buildActivity(CommonVideoActivity.class,
                intent("/sdcard/RENLAVAN/downloads/4001.mp4")).setup().get();
        VideoView video = (VideoView) activity.findViewById(R.id.videoView);
        // The VideoView shadow records the path it was handed, so the path is compared without
        // anything being played.
        assertEquals("/sdcard/RENLAVAN/downloads/4001.mp4", shadowOf(video).getVideoPath());
    }

    @Test
    public void noNetworkOrNoUrlShowsTheMessageAndCloses() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Keeps the current network info so it can be restored. Without that, the no-URL case
        // below would still see no network and would show the network toast instead of the
        // empty-address one.
        android.net.NetworkInfo up = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        CommonVideoActivity activity = Robolectric.buildActivity(CommonVideoActivity.class, intent("x.mp4")).setup().get();
        assertEquals("请检查网络连接", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());

        shadowOf(cm).setActiveNetworkInfo(up);
        // The intent carries an unrelated extra and no "view_url", so the activity gets no address
        // to play.
        Intent noUrl = new Intent(RuntimeEnvironment.getApplication(), CommonVideoActivity.class).putExtra("other", 1);
        activity = Robolectric.buildActivity(CommonVideoActivity.class, noUrl).setup().get();
        assertEquals("当前的播放地址为空,请重新选择", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
