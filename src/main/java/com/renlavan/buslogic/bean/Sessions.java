/*
 * Holds one chat session row: the peer user's id, type, name, head portrait and sex, the latest
 * message's id, type, content and creation time, an offline count, and session and group
 * identifiers. It is filled either field by field through the setters after the no-argument
 * constructor, or all at once through the fourteen-argument constructor. No method reads one field
 * to derive another. Because it is Serializable with no declared serialVersionUID, the JVM derives
 * its stream version from the class shape, so adding, removing or retyping a field makes
 * previously serialized copies unreadable.
 */
package com.renlavan.buslogic.bean;

import com.renlavan.data.net.ParamValue;

import java.io.Serializable;

public class Sessions implements ParamValue, Serializable{
	private int id;
	private int sessionId;
	private int userId;
	private int uerType;
	private String userName;
	private String headPortrait;
	private int sex;
	private int msgId;
	private int msgType;
	private String content;
	private long createTime;
	private int offlinecount;
	private int sessiontype;
	private int groupid;
	/**
	 * Leaves every int and createTime at 0 and the three String fields null, for callers that fill
	 * the object through setters.
	 */
	public Sessions() {
		super();
	}
	/**
	 * Parameters follow field declaration order exactly, and ten of them are int, so swapping two
	 * int arguments still compiles and silently misassigns. An int passed in the createTime
	 * position also widens to long without complaint, so callers must match positions carefully.
	 */
	public Sessions(int id, int sessionId, int userId, int uerType,
			String userName, String headPortrait, int sex, int msgId,
			int msgType, String content, long createTime, int offlinecount,
			int sessiontype, int groupid) {
		super();
		this.id = id;
		this.sessionId = sessionId;
		this.userId = userId;
		this.uerType = uerType;
		this.userName = userName;
		this.headPortrait = headPortrait;
		this.sex = sex;
		this.msgId = msgId;
		this.msgType = msgType;
		this.content = content;
		this.createTime = createTime;
		this.offlinecount = offlinecount;
		this.sessiontype = sessiontype;
		this.groupid = groupid;
	}
	public String getContent() {
		return content;
	}
	public long getCreateTime() {
		return createTime;
	}
	public int getGroupid() {
		return groupid;
	}
	public String getHeadPortrait() {
		return headPortrait;
	}
	public int getId() {
		return id;
	}
	public int getMsgId() {
		return msgId;
	}
	public int getMsgType() {
		return msgType;
	}
	public int getOfflinecount() {
		return offlinecount;
	}
	public int getSessionId() {
		return sessionId;
	}
	public int getSessiontype() {
		return sessiontype;
	}
	public int getSex() {
		return sex;
	}
	public int getUerType() {
		return uerType;
	}
	public int getUserId() {
		return userId;
	}
	public String getUserName() {
		return userName;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}
	public void setGroupid(int groupid) {
		this.groupid = groupid;
	}
	public void setHeadPortrait(String headPortrait) {
		this.headPortrait = headPortrait;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setMsgId(int msgId) {
		this.msgId = msgId;
	}
	public void setMsgType(int msgType) {
		this.msgType = msgType;
	}
	public void setOfflinecount(int offlinecount) {
		this.offlinecount = offlinecount;
	}
	public void setSessionId(int sessionId) {
		this.sessionId = sessionId;
	}
	public void setSessiontype(int sessiontype) {
		this.sessiontype = sessiontype;
	}
	public void setSex(int sex) {
		this.sex = sex;
	}
	public void setUerType(int uerType) {
		this.uerType = uerType;
	}
	public void setUserId(int userId) {
		this.userId = userId;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
}
