/*
 * Holds one chat message with both local and server fields: content, source and destination ids
 * and types, a timestamp, a local id, a server message id, status, direction, sequence, sender
 * avatar and name, a thumbnail, a read flag, file size and duration. Class constants name the
 * message types, the status codes and the two directions.
 */
package com.renlavan.buslogic.bean;

import java.io.Serializable;

/**
 *
 * @ClassName: ChatMessage
 * @Description: 聊天消息
 */
public class ChatMessage implements Serializable {
    /**
     * The type codes are bytes, while msgtype is an int. For example, setMsgtype(MSG_TYPE_AUDIO)
     * widens the byte and stores 2.
     */
    public static byte MSG_TYPE_TEXT = 0x00; // 消息类型为文本
    public static byte MSG_TYPE_IMAGE = 0x01;// 消息类型为图片
    public static byte MSG_TYPE_AUDIO = 0x02;// 消息类型为音频
    public static byte MSG_TYPE_VIDEO = 0x03;// 消息类型为视频
    public static byte MSG_TYPE_NULL = 0x04;// 消息类型为空

    /**
     * Status codes 1 to 5 and direction codes 10 and 11 do not overlap, so a stored 10 or 11 can
     * only be a direction.
     */
    public static final int SEND_SUCCESS = 1; // 发送成功
    public static final int SEND_FAIL = 2; // 发送失败

    public static final int READ = 3;// 读取
    public static final int UNREAD = 4;// 未读取
    /**
     * RECEIVE_FAIL, 5, is a status beyond the four listed on the status field.
     */
    public static final int RECEIVE_FAIL = 5;// 接受失败


    public static final int DIR_SEND = 10;// 发送
    public static final int DIR_RECE = 11;// 接收

    private String content;
    /**
     * destType, srctype and chatType are public and also have accessors. Writing by either route
     * changes the same field.
     */
    public int destType;
    private int destUid;
    public int srctype;
    public int chatType;

    private long createDate;

    /**
     * The local Id and the server messageID are separate ints, each 0 until set.
     */
    private int Id;
    private int msgtype; // 消息类型(本地)
    private int sourceUid;
    private int messageID; // 消息id(服务器)
    private int status; // 消息状态 1成功 2失败 3已读 4未读
    private int direcTion; // 消息方向 DIR_SEND 发送，DIR_RECE 接收
    private int sequence;
    private String headportrait;
    private String userName; // 用户昵称
    private String thumb; // 缩略图(本地)
    /**
     * isread, 0 or 1, is separate from the status codes READ and UNREAD. Setting one does not
     * change the other.
     */
    private int isread; // 是否读取 0 未读取 1已经读取(每个用户独立)
    private int fileSize;
    private int timeLen;

    public String getContent() {
        return content;
    }

    public long getCreateDate() {
        return createDate;
    }

    public int getDestUid() {
        return destUid;
    }

    public int getDirecTion() {
        return direcTion;
    }

    public int getFileSize() {
        return fileSize;
    }

    public String getHeadportrait() {
        return headportrait;
    }

    public int getId() {
        return Id;
    }

    public int getIsread() {
        return isread;
    }

    public int getMessageID() {
        return messageID;
    }

    public int getMsgtype() {
        return msgtype;
    }

    /**
     * sequence is stored as given; nothing here orders or increments it.
     */
    public int getSequence() {
        return sequence;
    }

    public int getSourceUid() {
        return sourceUid;
    }

    public int getStatus() {
        return status;
    }

    public String getThumb() {
        return thumb;
    }

    public int getTimeLen() {
        return timeLen;
    }

    public String getUserName() {
        return userName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public void setDestUid(int destUid) {
        this.destUid = destUid;
    }

    public void setDirecTion(int direcTion) {
        this.direcTion = direcTion;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public void setHeadportrait(String headportrait) {
        this.headportrait = headportrait;
    }

    public void setId(int id) {
        // The field is Id and the parameter is id, which differ only in case, so the plain
        // assignment needs no this qualifier.
        Id = id;
    }

    public void setIsread(int isread) {
        this.isread = isread;
    }

    public void setMessageID(int messageID) {
        this.messageID = messageID;
    }

    public void setMsgtype(int msgtype) {
        this.msgtype = msgtype;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public void setSourceUid(int sourceUid) {
        this.sourceUid = sourceUid;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setTimeLen(int timeLen) {
        this.timeLen = timeLen;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getChatType() {
        return chatType;
    }

    public int getDestType() {
        return destType;
    }

    public int getSrctype() {
        return srctype;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public void setDestType(int destType) {
        this.destType = destType;
    }

    public void setSrctype(int srctype) {
        this.srctype = srctype;
    }

}
