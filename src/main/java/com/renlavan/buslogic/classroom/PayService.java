package com.renlavan.buslogic.classroom;

import com.renlavan.buslogic.bean.PayParameter;
import com.renlavan.buslogic.callback.ResultCallback;

/**
 * Contract for payment and refund requests; each call reports its outcome only through the
 * supplied callback, so callers must not expect a return value.
 */
public interface PayService {
    void createOrder(long userId, int shopOrderId, int payChannelId, int paysn, ResultCallback callback);
    void cancelOrder(long payBillId, long userId, ResultCallback callback);
    void confirmPayment(long payBillId, long userId, long shopOrderId, long toPayFees, ResultCallback callback);
    void queryRefund(int accountId, ResultCallback callback);
    void queryBalance(long userId, long schoolId, ResultCallback callback);
    void queryCoupons(long userId, long schoolId, ResultCallback callback);
    void refundOrder(long payBillId, long userId, ResultCallback callback);
    void queryPayResult(int result, int classId, ResultCallback callback);
    void queryPayChannels(int result, ResultCallback callback);
    void submitPay(PayParameter parameter, ResultCallback callback);
}
