/*
 * Callback that receives a sent message's id, error code, inout value and user id.
 */
package com.quavovik.msg;

public interface SendMsgListener {

    void onSendMsgResponse(int msg_id, int errcode, int inout, long uinfo);
}
