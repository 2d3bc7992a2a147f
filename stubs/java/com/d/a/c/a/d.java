// Stand-in for xUtils 2's RequestCallBack<T> (obfuscated name used by the app): HttpUtils calls it
// on the Android main thread.
package com.d.a.c.a;

import com.d.a.b.b;
import com.d.a.c.h;

/**
 * This class has no onStart or onCancelled; xUtils 2's RequestCallBack also gets those calls,
 * before a request runs and when it is cancelled.
 */
public abstract class d<T> {
    /** onLoading(total, current, isUploading): bytes sent (upload) or received (download); total is -1 when unknown. */
    public void a(long total, long current, boolean isUploading) {
    }

    /** onSuccess(responseInfo). */
    public abstract void a(h<T> responseInfo);

    /** onFailure(error, msg). */
    public abstract void a(b error, String msg);
}
