/*
 * Click handler that opens the social-sharing library's share panel, limited to four targets. The
 * panel carries a fixed title, the room name as text, the room parameter's bitmap as image and the
 * given URL as link. The outcome goes to a ShareResultListener, which reports it with toasts on
 * the same activity.
 */
package com.renlavan.blackboard.presenter;

import android.view.View;

import com.renlavan.ui.blackboard.BlackboardActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

class ShareClickListener implements View.OnClickListener {
    final BlackboardPresenter controller;
    private final BlackboardActivity activity;
    private final String shareUrl;

    ShareClickListener(BlackboardPresenter controller, BlackboardActivity activity, String shareUrl) {
        this.controller = controller;
        this.activity = activity;
        this.shareUrl = shareUrl;
    }

    @Override
    public void onClick(View v) {
        new ShareAction(activity)
                .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .withTitle("状元楼")
                .withText(controller.param.getRoom_name())
                .withMedia(new UMImage(activity, controller.param.getBitmap()))
                .withTargetUrl(shareUrl)
                .setCallback(new ShareResultListener(this, activity))
                .open();
    }
}
