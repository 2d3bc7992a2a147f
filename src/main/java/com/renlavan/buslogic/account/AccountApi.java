package com.renlavan.buslogic.account;

import com.renlavan.buslogic.callback.ResultCallback;
import com.renlavan.data.net.Params;

/**
 * 表示账户接口
 */
public interface AccountApi {

    /**
     * 课程，老师，机构的关注、取消、或者删除
     */
    void addAttention(int userId, int type, int attType, int attentionId, ResultCallback callback);

    /**
     * 获取我的订单列表
     */
    void getOrderList(int userId, int page, int pageSize, ResultCallback result);

    /**
     * 个人中心参数信息
     */
    void getAccountInfo(int userId, int userRole, ResultCallback accountInfo);

    /**
     * 上课提醒
     */
    void getPromptDetail(int userId, ResultCallback callback);

    /**
     * 用户需求提交
     */
    void request(Params params, ResultCallback result);

    /**
     * 我的关注列表
     */
    void getAttentionList(int page, int pageSize, int userId, int attType, ResultCallback attentionList);

    /**
     * 我的订单详情
     */
    void getOrderDetail(int userId, int orderId, ResultCallback orderDetail);

    /**
     * 获取用户点评类型
     */
    void getCommentType(int userId, int userRole, ResultCallback commentType);

    /**
     * 我的课表列表查询
     */
    void getTableList(int userId, int term, ResultCallback tableList);
}
