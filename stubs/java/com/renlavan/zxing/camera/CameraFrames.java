// Stand-in for the device camera behind the scanning screen (a camera is a device): each call hands the
// scanner one picture, the image file camera_frame.png in the app's cache folder, or null when there is none.
package com.renlavan.zxing.camera;

import android.content.Context;

import java.io.File;

public final class CameraFrames {

    private CameraFrames() {
    }

    public static File nextFrame(Context context) {
        File frame = new File(context.getCacheDir(), "camera_frame.png");
        return frame.exists() ? frame : null;
    }
}
