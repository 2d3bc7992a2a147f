/*
 * Holds one confirmation between a requester and a responder: record and operation ids, a result
 * code, a memo and a user type.
 */
package com.renlavan.buslogic.bean;

import com.renlavan.data.net.ParamValue;

import java.io.Serializable;

/**
 *
 * @ClassName: ApplyFriInfo
 * @Description: 发起人与被申请人确认信息
 */
public class ApplyFriInfo implements ParamValue, Serializable {

    /**
     * 记录ID
     */
    private int recordid;

    /**
     * 操作ID
     */
    private int operateid;

    /**
     * 操作结果 0 通过 1：拒绝
     */
    private int opreatestatus;

    /**
     * 备注信息
     */
    private String memo;

    /**
     * 用户类型:老师1：或家长2：
     */
    private int usertype;

    public String getMemo() {
        return memo;
    }

    public int getOperateid() {
        return operateid;
    }

    /**
     * An unset instance reads 0 here, which the field note maps to approval. A rejection must
     * therefore be set explicitly as 1.
     */
    public int getOpreatestatus() {
        return opreatestatus;
    }

    public int getRecordid() {
        return recordid;
    }

    /**
     * Also defaults to 0, which is neither the teacher value 1 nor the parent value 2.
     */
    public int getUsertype() {
        return usertype;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setOperateid(int operateid) {
        this.operateid = operateid;
    }

    public void setOpreatestatus(int opreatestatus) {
        this.opreatestatus = opreatestatus;
    }

    public void setRecordid(int recordid) {
        this.recordid = recordid;
    }

    public void setUsertype(int usertype) {
        this.usertype = usertype;
    }
}
