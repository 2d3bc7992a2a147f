package com.renlavan.buslogic.activity;

import com.json.util.JsonUtil;
import com.renlavan.buslogic.bean.BankCardList;
import com.renlavan.data.net.ResultCallback;

import java.util.List;

/**
 * Parses the bound-card reply. With a zero response code and content present, the nested "LIST"
 * value becomes a list of BankCardList delivered with code 0; otherwise -1 goes back with the raw
 * content.
 */
class BankCardListCallback implements ResultCallback {

    final ActivityService owner;
    private final com.renlavan.buslogic.callback.ResultCallback callback;

    BankCardListCallback(ActivityService owner, com.renlavan.buslogic.callback.ResultCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResult(int stateCode, int responseCode, String message, String content) {
        if (responseCode == 0 && content != null) {
            // Outer object first, then its "LIST" string is parsed into BankCardList entries.
            List<BankCardList> bankCardList = JsonUtil.parseList(JsonUtil.parseObject(content).getString("LIST"), BankCardList.class);
            //返回数据
            callback.onResult(0, message, bankCardList);
        } else {
            callback.onResult(-1, message, content);
        }
    }
}
