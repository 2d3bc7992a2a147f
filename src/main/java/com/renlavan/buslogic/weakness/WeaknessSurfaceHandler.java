package com.renlavan.buslogic.weakness;

import com.a.a.a_2;
import com.a.a.e;
import com.renlavan.buslogic.bean.WeaknessSurface;
import com.renlavan.buslogic.callback.ApiCallback;
import com.renlavan.data.net.ResultCallback;

import java.util.List;

class WeaknessSurfaceHandler implements ResultCallback {

    final WeaknessApiImpl api;

    private final ApiCallback callback;

    WeaknessSurfaceHandler(WeaknessApiImpl api, ApiCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onResult(int requestCode, int resultCode, String message, String data) {

        if (resultCode == 0 && data != null) {
            e o = a_2.b(data);

            List<WeaknessSurface> weaknessSurfaces = a_2.b(o.g("CONTENTLIST"), WeaknessSurface.class);
            callback.onResult(0, message, weaknessSurfaces);
        } else {
            callback.onResult(-1, message, data);
        }

    }
}
