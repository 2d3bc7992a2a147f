/*
 * Maps Volley failures for map-based requests to the network callback. Timeouts become result code
 * -4 and every other error -2, always with null data, the error's message and the echoed request
 * code.
 */
package com.renlavan.data.net;

import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

class JsonErrorListener implements Response.ErrorListener {

    private final ResultCallback listener;

    private final int requestCode;

    JsonErrorListener(ResultCallback listener, int requestCode) {
        this.listener = listener;
        this.requestCode = requestCode;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        if (error instanceof TimeoutError) {
            listener.onResult(requestCode, -4, error.getMessage(), null);
        } else {
            listener.onResult(requestCode, -2, error.getMessage(), null);
        }
    }
}
