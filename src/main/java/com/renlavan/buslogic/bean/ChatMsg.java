/*
 * Holds a chat message as packed for transfer: message, source and destination ids, a type code,
 * the packing time, file size, duration and text content.
 */
package com.renlavan.buslogic.bean;

import com.renlavan.data.net.ParamValue;

import java.io.Serializable;

public class ChatMsg implements ParamValue, Serializable {

    /**
     * 消息ID
     */
    private int msgId;

    /**
     * 源id
     */
    private int srcid;

    /**
     * 目的id
     */
    private int dstid;

    /**
     * 消息类型：1：文字 2；语音 3图片
     */
    private int msgType;

    /**
     * 打包时间
     */
    private long createTime;

    /**
     * 图片 文件大小 以字节为单位
     */
    private int fileSize;

    /**
     * 语音 时间长度
     */
    private int timeLen;

    /**
     * 消息内容
     */
    private String content;

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getDstid() {
        return dstid;
    }

    /**
     * fileSize counts bytes for images, and timeLen is the voice length. Each defaults to 0 and is
     * stored without checks.
     */
    public int getFileSize() {
        return fileSize;
    }

    public int getMsgId() {
        return msgId;
    }

    /**
     * Per the field note, the types here are 1 text, 2 voice and 3 image, which differs from
     * ChatMessage, where image is 1, audio 2 and video 3. Copying msgType straight across would
     * turn an image, 3, into a video, 3.
     */
    public int getMsgType() {
        return msgType;
    }

    public int getSrcid() {
        return srcid;
    }

    public int getTimeLen() {
        return timeLen;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDstid(int dstid) {
        this.dstid = dstid;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setSrcid(int srcid) {
        this.srcid = srcid;
    }

    public void setTimeLen(int timeLen) {
        this.timeLen = timeLen;
    }

}
