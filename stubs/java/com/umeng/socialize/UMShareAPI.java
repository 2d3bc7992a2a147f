// Stand-in for Umeng share's UMShareAPI (com.umeng.socialize), which is not to be had: there is no
// share client, so a share never comes back from a platform and a result has nothing to hand on.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Activity activity) {
        return INSTANCE;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
