package com.renlavan.data.net;

import com.b.a.l;
import com.b.a.u;
import com.b.a.y;
import com.b.a.z;

class JsonErrorListener implements u {

    private final ResultCallback listener;

    private final int requestCode;

    JsonErrorListener(ResultCallback listener, int requestCode) {
        this.listener = listener;
        this.requestCode = requestCode;
    }

    @Override
    public void a(z error) {

        if (error instanceof y) {
            listener.onResult(requestCode, -4, error.getMessage(), null);
        } else if (error instanceof l) {
            listener.onResult(requestCode, -2, error.getMessage(), null);
        }
    }
}
