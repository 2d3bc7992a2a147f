// Stand-in for Umeng share's UMImage (com.umeng.socialize.media): the picture of a share.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {
    public final Bitmap bitmap;

    /**
     * The context is ignored here; Umeng's UMImage also has constructors that take a URL, a file
     * or a resource id.
     */
    public UMImage(Context context, Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
