package com.renlavan.blackboard.render;

import android.opengl.GLU;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * 拉伸渲染器
 */

public class TextureRenderer extends FrameRenderer {

    /** Surface上绘制的起始X坐标 */
    private float left = -1;
    /** Surface上绘制的起始Y坐标 */
    private float top = -1;
    /** Surface上的绘制宽度 */
    private float width = -1;
    /** Surface上的绘制高度 */
    private float height = -1;
    /** 绘制的纹理ID */
    private int textureId = 0;
    /** 需要绘制数据帧 */
    private FrameHolder frame = new FrameHolder();

    /**
     * 创建纹理
     * @param gl 渲染上下文
     */
    private void createTexture(GL10 gl) {
        int[] textures = new int[1];
        //创建纹理:创建一个纹理对象并返回其ID
        gl.glGenTextures(1, textures, 0);
        // GL never returns 0 from glGenTextures, so 0 serves as "no texture".
        textureId = textures[0];

        //绑定纹理:指定操作的纹理
        gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
        //纹理缩小的时候采用线性插值
        gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
        //纹理放大的时候采用线性插值
        gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
    }

    /**
     * 删除纹理
     * @param gl 渲染上下文
     */
    private void deleteTexture(GL10 gl) {
        if (textureId != 0) {
            int[] textures = new int[1];
            textures[0] = textureId;
            gl.glDeleteTextures(1, textures, 0);
            // Resetting to 0 makes a repeated delete do nothing.
            textureId = 0;
        }
    }

    @Override
    public void setFrame(byte[] data, int width, int height) {
        // Called from the frame producer's thread. FrameHolder guards the pixel swap against
        // drawing.
        frame.setFrame(data, width, height);
    }

    @Override
    public void setRegion(float x, float y, float width, float height) {
        this.left = x;
        this.top = y;
        this.width = width;
        this.height = height;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // A new context holds no textures, so any earlier id no longer applies.
        textureId = 0;
        //透视校正提示使用最快模式
        gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_FASTEST);
        //设置清屏颜色
        gl.glClearColor(0, 0, 0, 1);
        //启用阴影平滑
        gl.glShadeModel(GL10.GL_SMOOTH);

        //设置清屏的深度值
        gl.glClearDepthf(1);
        //启用深度测试
        gl.glEnable(GL10.GL_DEPTH_TEST);
        // LEQUAL lets the quad at z 0 pass the depth test against the cleared depth of 1 on every
        // frame.
        gl.glDepthFunc(GL10.GL_LEQUAL);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        // gluOrtho2D with bottom set to height and top to 0 puts the origin at the top left with y
        // pointing down. Regions are then in pixels: on a 640 by 480 surface, a region of 0, 0,
        // 640, 480 fills it.
        gl.glViewport(0, 0, width, height);
        //选择投影矩阵
        gl.glMatrixMode(GL10.GL_PROJECTION);
        //重置矩阵
        gl.glLoadIdentity();
        //正交投影
        GLU.gluOrtho2D(gl, 0, width, height, 0);
        //选择模型视图矩阵
        gl.glMatrixMode(GL10.GL_MODELVIEW);
        //重置矩阵
        gl.glLoadIdentity();

        // The texture is created once per context and kept across surface changes, so its storage
        // stays valid for the frame updates.
        if (textureId == 0) {
            createTexture(gl);
        }
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        //清空颜色缓冲区和深度缓冲区
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
        //重载单位矩阵
        gl.glLoadIdentity();

        if (frame != null) {
            // If any region field is still -1, the frame is drawn at its own pixel size from the
            // top-left corner.
            if (this.left == -1 || this.top == -1 || this.width == -1 || this.height == -1) {
                frame.draw(gl);
            }else if (this.width == -1 || this.height == -1) {
                frame.draw(gl, left, top);
            }else {
                frame.draw(gl, left, top, width, height);
            }
        }

    }
}
