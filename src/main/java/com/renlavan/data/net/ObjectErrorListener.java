/*
 * Maps Volley failures for object-bodied requests to the network callback, with null data and the
 * error's message. Timeouts give -4; network errors and all other errors give -1.
 */
package com.renlavan.data.net;

import com.android.volley.NetworkError;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

class ObjectErrorListener implements Response.ErrorListener {

    private final ResultCallback listener;

    private final int requestCode;

    ObjectErrorListener(ResultCallback listener, int requestCode) {
        this.listener = listener;
        this.requestCode = requestCode;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        // Unlike JsonErrorListener, which reports -2, non-timeout errors here report -1.
        if (error instanceof TimeoutError) {
            listener.onResult(requestCode, -4, error.getMessage(), null);
        } else if (error instanceof NetworkError) {
            listener.onResult(requestCode, -1, error.getMessage(), null);
        } else {
            listener.onResult(requestCode, -1, error.getMessage(), null);
        }
    }
}
