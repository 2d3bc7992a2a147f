/*
 * Listener that receives a status code, a message and a result object; the callbacks here pass 0
 * with parsed data, or -1 with the raw reply.
 */
package com.renlavan.buslogic.callback;

public interface ResultCallback {

    void onResult(int code,String msg, Object data);
}
