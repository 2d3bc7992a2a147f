/*
 * Parses the order-list reply. On a zero response code with content, the nested "ORDERLIST" value
 * is parsed into a list of OrderInfo and delivered with code 0; otherwise the caller receives -1
 * and the raw content.
 */
package com.renlavan.buslogic.account;

import com.json.util.JsonUtil;
import com.renlavan.buslogic.bean.OrderInfo;
import com.renlavan.data.net.ResultCallback;

import java.util.List;

class OrderListCallback implements ResultCallback {

    final AccountService owner;
    private final com.renlavan.buslogic.callback.ResultCallback callback;

    OrderListCallback(AccountService owner, com.renlavan.buslogic.callback.ResultCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResult(int stateCode, int responseCode, String message, String content) {
        if (responseCode == 0 && content != null) {
            // The outer object is parsed first so its "ORDERLIST" string can be handed to the list
            // parser.
            List<OrderInfo> orderInfo = JsonUtil.parseList(JsonUtil.parseObject(content).getString("ORDERLIST"), OrderInfo.class);
            //返回数据
            callback.onResult(0, message, orderInfo);
        } else {
            callback.onResult(-1, message, content);
        }
    }
}
