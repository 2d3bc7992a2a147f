/*
 * Holds one group's id, name, owner id, member count and members as a serializable ParamValue,
 * with plain getters and setters and no checks. Because it is Serializable, the members list and
 * its GroupMemberInfo elements must stay serializable too.
 */
package com.renlavan.buslogic.bean;

import com.renlavan.data.net.ParamValue;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GroupInfo implements ParamValue, Serializable {
    private int groupId;//群组编号
    private String groupName;  //群组名称

    private int groupUserId;//群主用户编号
    /**
     * Stored apart from members; nothing keeps it equal to members.size().
     */
    private int userNum;  //群成员个数

    private int noExecuse;
    /**
     * Starts empty, not null; getMembers returns this same list, so edits by a caller change the
     * group.
     */
    private List<GroupMemberInfo> members = new ArrayList<>();//群成员

    public int getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public int getGroupUserId() {
        return groupUserId;
    }

    public List<GroupMemberInfo> getMembers() {
        return members;
    }

    public int getNoExecuse() {
        return noExecuse;
    }

    public int getUserNum() {
        return userNum;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setGroupUserId(int groupUserId) {
        this.groupUserId = groupUserId;
    }

    public void setMembers(List<GroupMemberInfo> members) {
        this.members = members;
    }

    public void setNoExecuse(int noExecuse) {
        this.noExecuse = noExecuse;
    }

    public void setUserNum(int userNum) {
        this.userNum = userNum;
    }
}
