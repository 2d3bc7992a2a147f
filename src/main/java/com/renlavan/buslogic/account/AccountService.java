/*
 * Singleton implementation of AccountApi that turns each account call into a JSON post. Every
 * method packs its arguments into a MapParams under fixed keys, then calls the inherited postJson
 * with a numeric request code and a dedicated callback object that parses the reply. Those
 * callbacks share one contract toward the caller: code 0 with a parsed value on success, -1 with
 * the raw content otherwise. All requests go out under the "/account" base given to BaseApi.
 */
package com.renlavan.buslogic.account;

import com.renlavan.buslogic.callback.ResultCallback;
import com.renlavan.data.net.BaseApi;
import com.renlavan.data.net.MapParams;
import com.renlavan.data.net.Params;

/**
 * 账户接口实现类
 */
public class AccountService extends BaseApi implements AccountApi {

    /**
     * Created lazily by getInstance and shared by every caller afterwards.
     */
    private static AccountService instance = null;

    protected AccountService() {
        // Base path handed to BaseApi for every request this service issues.
        super("/account");
    }

    /**
     * Creates the instance on the first call and returns that same object on later calls; callers
     * only see it through the AccountApi interface.
     */
    public static AccountApi getInstance() {
        if (instance == null) {
            instance = new AccountService();
        }
        return instance;
    }

    /**
     * 课程，老师，机构的关注、取消、或者删除
     */
    @Override
    public void addAttention(int userId, int type, int attType, int attentionId, ResultCallback callback) {
        Params params = new MapParams();
        params.putInt("userId", userId);
        params.putInt("type", type);
        params.putInt("attType", attType);
        params.putInt("attentionId", attentionId);
        postJson(130004, params, new AttentionCallback(this, callback));
    }

    /**
     * 获取我的订单列表
     */
    @Override
    public void getOrderList(int userId, int page, int pageSize, ResultCallback callback) {
        Params params = new MapParams();
        params.putInt("userId", userId);
        params.putInt("page", page);
        params.putInt("pageSize", pageSize);
        postJson(130002, params, new OrderListCallback(this, callback));
    }

    /**
     * 个人中心参数信息
     */
    @Override
    public void getAccountInfo(int userId, int userRole, ResultCallback callback) {
        Params params = new MapParams();
        params.putInt("userId", userId);
        // The role argument is sent under the key "userType", not "userRole".
        params.putInt("userType", userRole);
        postJson(130001, params, new AccountInfoCallback(this, callback));
    }

    @Override
    public void getPromptDetail(int userId, ResultCallback callback) {
        Params params = new MapParams();
        params.putInt("userId", userId);
        postJson(1300012, params, new PromptDetailCallback(this, callback));
    }

    /**
     * 用户需求提交
     */
    @Override
    public void request(Params params, ResultCallback callback) {
        // Caller-built params are posted as they are, with no keys added here.
        postJson(1300011, params, new RequestCommitCallback(this, callback));
    }

    /**
     * 我的关注列表
     */
    @Override
    public void getAttentionList(int page, int pageSize, int userId, int attention, ResultCallback callback) {
        Params params = new MapParams();
        params.putInt("page", page);
        params.putInt("pageSize", pageSize);
        params.putInt("userId", userId);
        // The last argument is sent as "attType", the same key addAttention uses.
        params.putInt("attType", attention);
        postJson(130005, params, new AttentionListCallback(this, callback));
    }

    /**
     * 我的订单详情
     */
    @Override
    public void getOrderDetail(int userId, int orderId, ResultCallback callback) {
        Params params = new MapParams();
        params.putInt("userId", userId);
        params.putInt("orderId", orderId);
        postJson(130003, params, new OrderDetailCallback(this, callback));
    }

    /**
     * 获取用户点评类型
     */
    @Override
    public void getCommentType(int userId, int userRole, ResultCallback callback) {
        Params params = new MapParams();
        params.putInt("userId", userId);
        // The role argument travels under the key "crId".
        params.putInt("crId", userRole);
        postJson(130009, params, new CommentTypeCallback(this, callback));
    }

    /**
     * 我的课表列表查询
     */
    @Override
    public void getTableList(int userId, int userRole, ResultCallback callback) {
        Params params = new MapParams();
        params.putInt("userId", userId);
        // The parameter named userRole is sent as the "term" key, matching the interface's term
        // parameter.
        params.putInt("term", userRole);
        postJson(1300010, params, new TableListCallback(this, callback));
    }
}
