/*
 * Singleton implementation of ActivityApi covering withdrawals, record queries and bank cards, all
 * issued under the "/Activity" base path. Each method fills a MapParams with fixed keys and calls
 * the inherited postJson with a numeric request code and a callback that converts the reply into
 * the business result, which is code 0 with data or -1 with the raw content.
 */
package com.renlavan.buslogic.activity;

import com.renlavan.buslogic.bean.AddModifyCard;
import com.renlavan.buslogic.callback.ResultCallback;
import com.renlavan.data.net.BaseApi;
import com.renlavan.data.net.MapParams;
import com.renlavan.data.net.Params;

/**
 * 活动接口实现类
 */
public class ActivityService extends BaseApi implements ActivityApi {

    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static ActivityService instance = null;

    protected ActivityService() {
        super("/Activity");
    }

    /**
     * Same lazy-singleton scheme as AccountService; callers receive the ActivityApi interface.
     */
    public static ActivityApi getInstance() {
        if (instance == null) {
            instance = new ActivityService();
        }
        return instance;
    }

    /**
     * 提现
     */
    @Override
    public void withdraw(int userId, int bankCardId, float money, ResultCallback callback) {
        Params params = new MapParams();
        params.putInt("userId", userId);
        params.putInt("bankCardId", bankCardId);
        // The amount is the only float this service sends; every other value goes in as an int or
        // a string.
        params.putFloat("money", money);
        postJson(200005, params, new TransferCallback(this, callback));
    }

    /**
     * 提现和返点记录查询
     */
    @Override
    public void getActionList(int userId, int page, int pageSize, int type, ResultCallback callback) {
        Params params = new MapParams();
        params.putInt("userId", userId);
        params.putInt("page", page);
        params.putInt("pageSize", pageSize);
        params.putInt("type", type);
        postJson(200006, params, new ActionListCallback(this, callback));
    }

    /**
     * 返点记录查询
     */
    @Override
    public void getGiftRecords(int userId, int page, int pageSize, ResultCallback callback) {
        Params params = new MapParams();
        params.putInt("userId", userId);
        params.putInt("page", page);
        params.putInt("pageSize", pageSize);
        // Like the action list, this pages by page and pageSize, but it sends no type filter.
        postJson(200001, params, new GiftRecordListCallback(this, callback));
    }

    /**
     * 删除银行卡
     */
    @Override
    public void deleteBankCard(int userId, int bankCardId, ResultCallback callback) {
        Params params = new MapParams();
        params.putInt("userId", userId);
        params.putInt("bankCardId", bankCardId);
        postJson(200004, params, new DeleteCardCallback(this, callback));
    }

    /**
     * 绑定银行卡列表
     */
    @Override
    public void getBankCards(int userId, ResultCallback callback) {
        Params params = new MapParams();
        params.putInt("userId", userId);
        postJson(200003, params, new BankCardListCallback(this, callback));
    }

    /**
     * 新增、修改银行卡
     */
    @Override
    public void saveBankCard(AddModifyCard card, ResultCallback callback) {
        Params params = new MapParams();
        // Every field is read from the AddModifyCard bean, so card must be non-null; the operation
        // value goes along as an int with the card data.
        params.putInt("userId", card.getUserId());
        params.putString("bankCardNum", card.getBankCardNum());
        params.putString("bankUserName", card.getBankUserName());
        params.putString("bankCardName", card.getBankCardName());
        params.putInt("operation", card.getOperation());
        params.putString("telphoneNum", card.getTelphoneNum());
        // CardIdCallback parses the reply into a CardID.
        postJson(200002, params, new CardIdCallback(this, callback));
    }

}
