/*
 * Reports the outcome of a share started by ShareClickListener as short toasts on the activity.
 * Each toast names the target platform, followed by a cancelled, failed or succeeded message. The
 * throwable passed on error is not shown to the user.
 */
package com.renlavan.blackboard.presenter;

import android.widget.Toast;

import com.renlavan.ui.blackboard.BlackboardActivity;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

class ShareResultListener implements UMShareListener {
    final ShareClickListener shareClickListener;
    private final BlackboardActivity activity;

    ShareResultListener(ShareClickListener shareClickListener, BlackboardActivity activity) {
        this.shareClickListener = shareClickListener;
        this.activity = activity;
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        Toast.makeText(activity, share_media + " 分享取消了", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        Toast.makeText(activity, share_media + " 分享失败啦", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        Toast.makeText(activity, share_media + " 分享成功啦", Toast.LENGTH_SHORT).show();
    }
}
