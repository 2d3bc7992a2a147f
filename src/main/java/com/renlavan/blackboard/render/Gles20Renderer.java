/*
 * ES 2.0 renderer that delegates to one YuvProgram. Frames handed in are stored in the program,
 * the program is compiled when the surface is created, and each drawn frame clears to opaque black
 * before the program draws.
 */
package com.renlavan.blackboard.render;

import android.opengl.GLES20;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class Gles20Renderer extends FrameRenderer {

    private YuvProgram yuvProgram = new YuvProgram();

    @Override
    public void setFrame(byte[] data, int width, int height) {
        //设置要绘制的数据帧到着色器程序中
        yuvProgram.setFrame(data, width, height);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        //设置清屏颜色
        GLES20.glClearColor(0, 0, 0, 1);
        //创建着色器程序
        yuvProgram.initProgram();
    }

    /**
     * The viewport spans the whole surface, while the projection loaded in initProgram stays fixed
     * at -1 to 1.
     */
    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {

        //设置视窗大小
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        //清空颜色缓冲区
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

        if (yuvProgram != null) {
            //着色器程序开始绘制
            yuvProgram.draw(gl);
        }
    }
}
