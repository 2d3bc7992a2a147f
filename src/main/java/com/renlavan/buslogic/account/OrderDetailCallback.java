/*
 * Parses the order-detail reply. On a zero response code with content, the nested "ORDERDETAIL"
 * value is parsed into an OrderDetail bean and delivered with code 0; otherwise the raw content
 * goes back with -1.
 */
package com.renlavan.buslogic.account;

import com.json.util.JsonUtil;
import com.renlavan.buslogic.bean.OrderDetail;
import com.renlavan.data.net.ResultCallback;

class OrderDetailCallback implements ResultCallback {

    final AccountService owner;
    private final com.renlavan.buslogic.callback.ResultCallback callback;

    OrderDetailCallback(AccountService owner, com.renlavan.buslogic.callback.ResultCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResult(int stateCode, int responseCode, String message, String content) {
        if (responseCode == 0 && content != null) {
            // The bean comes from a nested field, not from the top-level content as in
            // AccountInfoCallback.
            OrderDetail orderDetail = JsonUtil.parseBean(JsonUtil.parseObject(content).getString("ORDERDETAIL"), OrderDetail.class);
            //返回数据
            callback.onResult(0, message, orderDetail);
        } else {
            callback.onResult(-1, message, content);
        }
    }
}
