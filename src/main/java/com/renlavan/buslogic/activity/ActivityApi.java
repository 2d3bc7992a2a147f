package com.renlavan.buslogic.activity;

import com.renlavan.buslogic.bean.AddModifyCard;
import com.renlavan.buslogic.callback.ResultCallback;

/**
 * 表示活动接口
 */
public interface ActivityApi {

    /**
     * 提现
     */
    void withdraw(int userId, int bankCardId, float money, ResultCallback callback);

    /**
     * 提现和返点记录查询
     */
    void getActionList(int userId, int page, int pageSize, int type, ResultCallback callback);

    /**
     * 礼物记录列表
     */
    void getGiftRecords(int userId, int page, int pageSize, final ResultCallback callback);

    /**
     * 删除银行卡
     */
    void deleteBankCard(int userId, int bankCardId, final ResultCallback callback);

    /**
     * 绑定银行卡列表
     */
    void getBankCards(int userId, final ResultCallback callback);

    /**
     * 新增、修改银行卡
     */
    void saveBankCard(AddModifyCard card, final ResultCallback callback);

}
