// Stand-in for Umeng share's ShareAction (com.umeng.socialize), which is not to be had: the panel
// keeps what would be shared, shares nothing, and open() tells the listener that the share was
// cancelled on the first platform listed.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareAction {
    /** The last panel opened, for a test to look at. */
    public static ShareAction last;
    public SHARE_MEDIA[] platforms = {};
    public String title, text, targetUrl;
    public UMImage media;
    private UMShareListener listener;

    /**
     * The activity is ignored here; Umeng's ShareAction keeps it to show its panel and to start
     * the platform clients.
     */
    public ShareAction(Activity activity) {
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        this.platforms = platforms;
        return this;
    }

    public ShareAction withTitle(String title) {
        this.title = title;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMImage media) {
        this.media = media;
        return this;
    }

    public ShareAction withTargetUrl(String url) {
        this.targetUrl = url;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void open() {
        last = this;
        if (listener != null && platforms.length > 0) {
            listener.onCancel(platforms[0]);
        }
    }
}
