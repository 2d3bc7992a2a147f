/*
 * Holds one refund-request record: its id and number, submit and operation times, amount, reason,
 * status code and request type, all plain fields behind accessors.
 */
package com.renlavan.buslogic.bean;

import com.renlavan.data.net.ParamValue;

import java.io.Serializable;

/**
 *
 * @ClassName: ApplyOrderInfo
 * @Description: 申请退款交易流水
 */
public class ApplyOrderInfo implements ParamValue, Serializable {

    /**
     * 申请id
     */
    private int applyid;

    /**
     * 申请单号
     */
    private String applyno;

    /**
     * 提交时间
     */
    private long com_time;

    /**
     * 退款金额
     */
    private float money;

    /**
     * 退款原因
     */
    private String refundcause;

    /**
     * 状态:1.待处理 2.处理中 3.已拒绝 4.已经处理
     */
    private int status;

    /**
     * 操作时间
     */
    private long time;

    /**
     * 申请类型：1.充值课程失败；2课程后申请，3平台活动赠送，4大学生礼包
     */
    private int type;

    public int getApplyid() {
        return applyid;
    }

    public String getApplyno() {
        return applyno;
    }

    /**
     * com_time and time are two separate longs for the submit time and the operation time. Neither
     * is derived from the other.
     */
    public long getCom_time() {
        return com_time;
    }

    public float getMoney() {
        return money;
    }

    public String getRefundcause() {
        return refundcause;
    }

    /**
     * The default 0 lies outside statuses 1 to 4, so a record whose status was never set reads 0
     * rather than 1, pending.
     */
    public int getStatus() {
        return status;
    }

    public long getTime() {
        return time;
    }

    /**
     * Type codes run from 1 to 4. As with status, 0 means the setter was never called.
     */
    public int getType() {
        return type;
    }

    public void setApplyid(int applyid) {
        this.applyid = applyid;
    }

    public void setApplyno(String applyno) {
        this.applyno = applyno;
    }

    public void setCom_time(long com_time) {
        this.com_time = com_time;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public void setRefundcause(String refundcause) {
        this.refundcause = refundcause;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }
}
