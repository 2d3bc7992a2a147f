package com.renlavan.blackboard.render;

import javax.microedition.khronos.opengles.GL10;

/**
 * 数据帧
 */

public class FrameHolder {
    /** 矩形纹理绘制器 */
    private TextureQuad quad = null;
    /** RGB565位图格式的数据 */
    private byte[] pixels = null;
    /** 数据帧的宽度 */
    private int frameWidth = 0;
    /** 数据帧的高度 */
    private int frameHeight = 0;

    /** 锁对象 */
    private Object lock = new Object();

    /**
     * 绘制数据帧（拉伸）
     */
    public void draw(GL10 gl) {
        // pixels is set together with quad in setFrame, so a non-null pixels means a quad was
        // built for the current size.
        if (pixels != null) {
            synchronized (lock) {
                quad.drawImage(gl, pixels);

            }
        }
    }

    /**
     * 绘制数据帧（X和Y坐标）
     * @param x 绘制X坐标
     * @param y 绘制Y坐标
     */
    public void draw(GL10 gl, float x, float y) {
        if (pixels != null) {
            synchronized (lock) {
                quad.drawAt(gl, pixels, x, y);
            }
        }
    }

    /**
     * 绘制数据帧（指定绘制区域）
     * @param x 绘制X坐标
     * @param y 绘制Y坐标
     * @param width 绘制宽度
     * @param height 绘制高度
     */
    public void draw(GL10 gl, float x, float y, float width, float height) {
        if (pixels != null) {
            synchronized (lock) {
                quad.drawRegion(gl, pixels, x, y, width, height);
            }
        }
    }

    /**
     * 设置绘制数据帧数据
     * @param frame 数据帧数据
     * @param width 数据帧宽度
     * @param height 数据帧高度
     */
    public void setFrame(byte[] frame, int width, int height) {
        // While draw holds the lock it is uploading the old array with the old quad. Waiting here
        // means the quad and the array are swapped together, between draws.
        synchronized (lock) {
            // A new size replaces the quad, which sizes its texture from these dimensions. Frames
            // of the same size reuse it.
            if (width != frameWidth || height != frameHeight) {
                frameWidth = width;
                frameHeight = height;
                //根据数据帧大小创建纹理绘制器
                quad = new TextureQuad(this, frameWidth, frameHeight);
            }

            pixels = frame;
        }
    }
}
