/*
 * Bundles what a blackboard screen is opened with: course and teacher ids, a thumbnail path, a
 * room name, a zip address, a handout id and type, the current directory, screen width and height,
 * a jump type, and an optional screenshot Bitmap. Every field except the Bitmap is written by Java
 * serialization.
 */
package com.renlavan.buslogic.bean;

import android.graphics.Bitmap;

import java.io.Serializable;

/**
 *
 * @ClassName: BlackParam
 * @Description: 跳转黑板所传参数
 */
public class BlackParam implements Serializable {

    /**
     * 课程ID
     */
    private int crId;
    /**
     * 老师ID
     */
    private int teacherId;
    /**
     * 最后播放位图图片路径
     */
    private String thumb_url;
    /**
     * 课程名字
     */
    private String room_name;

    /**
     * zip地址
     */
    private String res_url;

    /**
     * 讲义ID
     */
    private int subid;

    /**
     * 表示 1=预约讲义，2=通用讲义
     */
    private int type;

    /**
     * 当前目录
     */
    private String cwd;


    /**
     * 屏幕 宽
     */
    private int width;


    /**
     * 屏幕 高
     */
    private int height;


    /**
     * 1为单向直播 2为单向点播 3为双向视频
     */
    private int jump_type;

    /**
     * 截图
     */
    private transient Bitmap bitmap;

    /**
     * Bitmap is not Serializable, so it is transient and dropped when this object is serialized; it
     * can only travel in memory.
     */
    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getCrId() {
        return crId;
    }

    public String getCwd() {
        return cwd;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Delivery form 1 to 3, the same codes as BeginInfo's nscType. Unset, it reads 0.
     */
    public int getJump_type() {
        return jump_type;
    }

    public String getRes_url() {
        return res_url;
    }

    public String getRoom_name() {
        return room_name;
    }

    public int getSubid() {
        return subid;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public String getThumb_url() {
        return thumb_url;
    }

    /**
     * Handout type is 1 or 2 per the field note. The default 0 is neither, so set it before use.
     */
    public int getType() {
        return type;
    }

    public int getWidth() {
        return width;
    }

    /**
     * Stores the reference itself, not a copy. The caller and this object share one Bitmap, so
     * recycling it elsewhere also affects what getBitmap returns.
     */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setCrId(int crId) {
        this.crId = crId;
    }

    public void setCwd(String cwd) {
        this.cwd = cwd;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setJump_type(int jump_type) {
        this.jump_type = jump_type;
    }

    public void setRes_url(String res_url) {
        this.res_url = res_url;
    }

    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }

    public void setSubid(int subid) {
        this.subid = subid;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public void setThumb_url(String thumb_url) {
        this.thumb_url = thumb_url;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Width and height are plain ints set separately. Nothing checks that they are positive or
     * that they match the device.
     */
    public void setWidth(int width) {
        this.width = width;
    }
}
