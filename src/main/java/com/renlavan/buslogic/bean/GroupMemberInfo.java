/*
 * Carries one group member's group id, avatar URL, sex code, display name and user id as a
 * serializable ParamValue with plain accessors.
 */
package com.renlavan.buslogic.bean;

import com.renlavan.data.net.ParamValue;

import java.io.Serializable;

public class GroupMemberInfo implements ParamValue, Serializable {
    private int groupid;//群id
    private String head_url;  //用户头像

    /**
     * The listed codes are not checked here; an unset field reads 0, which matches none of them.
     */
    private int sex;//性别3男4女5其他
    /**
     * Underscored field names carry into the accessor names, so the bean property is user_name,
     * not userName.
     */
    private String user_name;

    private int userid;

    public int getGroupid() {
        return groupid;
    }

    public String getHead_url() {
        return head_url;
    }

    public int getSex() {
        return sex;
    }

    public String getUser_name() {
        return user_name;
    }

    public int getUserid() {
        return userid;
    }

    public void setGroupid(int groupid) {
        this.groupid = groupid;
    }

    public void setHead_url(String head_url) {
        this.head_url = head_url;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }
}
