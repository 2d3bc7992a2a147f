/*
 * Parses the timetable-list reply. With a zero response code and content present, the nested
 * "LIST" value becomes a list of TableInfo delivered with code 0; otherwise the caller gets -1 and
 * the raw content.
 */
package com.renlavan.buslogic.account;

import com.json.util.JsonUtil;
import com.renlavan.buslogic.bean.TableInfo;
import com.renlavan.data.net.ResultCallback;

import java.util.List;

class TableListCallback implements ResultCallback {

    final AccountService owner;
    private final com.renlavan.buslogic.callback.ResultCallback callback;

    TableListCallback(AccountService owner, com.renlavan.buslogic.callback.ResultCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResult(int stateCode, int responseCode, String message, String content) {
        if (responseCode == 0 && content != null) {
            // Outer object first, then its "LIST" string is parsed into TableInfo entries.
            List<TableInfo> tableInfo = JsonUtil.parseList(JsonUtil.parseObject(content).getString("LIST"), TableInfo.class);
            //返回数据
            callback.onResult(0, message, tableInfo);
        } else {
            callback.onResult(-1, message, content);
        }
    }
}
