// Stand-in for the device location SDK behind RenlavanApplication.locationClient (a device: no real
// location here). Once started, each requestLocation() reports one fixed place, on the main thread,
// to the listener given at construction.
package com.location;

import android.os.Handler;
import android.os.Looper;

public class LocationClient {

    /** Told the located province, city and district names. */
    public interface Listener {
        void onReceiveLocation(String province, String city, String district);
    }

    private final Listener listener;
    private boolean started;

    public LocationClient(Listener listener) {
        this.listener = listener;
    }

    public void start() {
        started = true;
    }

    public void requestLocation() {
        if (started) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onReceiveLocation("广东省", "广州市", "天河区"));
        }
    }
}
