/*
 * Compiles and drives a GLES 2.0 shader pair that turns three planar Y, U and V textures into RGB.
 * initProgram needs a current GL context and must run before draw: it builds the program, caches
 * locations and loads a fixed projection. setFrame keeps the latest frame and creates a new
 * YuvTextureRenderer when the size changes. draw renders the kept frame through that renderer.
 * Both take dataLock, so a frame and its renderer are swapped together between draws.
 */
package com.renlavan.blackboard.render;

import android.opengl.GLES20;

import javax.microedition.khronos.opengles.GL10;

/**
 * YUV着色器程序
 */

public class YuvProgram {
    /** 着色器程序ID */
    static int program;
    /** 着色器程序的位置变量ID */
    static int positionAttr;
    /** 着色器程序的纹理坐标变量ID */
    static int texcoordAttr;
    /** 着色器程序的纹理变量ID */
    static int[] textureLocs = new int[3];
    /** 着色器程序的多边形模型变换和视图变换还有投影变换的合并变量ID */
    private int mvpLocation;

    /** 需要绘制的数据帧 */
    private byte[] pendingData = null;
    /** 数据帧宽度 */
    private int frameWidth = 0;
    /** 数据帧高度 */
    private int frameHeight = 0;

    private Object dataLock = new Object();
    /** 纹理渲染类 */
    private YuvTextureRenderer texture = null;
    /** 投影矩阵 */
    private float[] projMatrix = new float[16];

    /**
     * 正交投影
     * @param left 投影平面的左边界坐标
     * @param right 投影平面的右边界坐标
     * @param bottom 投影平面的下边界坐标
     * @param top 投影平面的上边界坐标
     * @param near 投影平面的近边距坐标
     * @param far 投影平面的远边距坐标
     * @param projMatrix 正交投影矩阵，是一个16维的一维数组
     */
    private static void ortho(float left, float right, float bottom, float top, float near, float far, float[] projMatrix) {
        float dx = right - left;
        float dy = top - bottom;
        float dz = far - near;

        float tx = -(right + left) / (right - left);
        float ty = -(top + bottom) / (top - bottom);
        float tz = -(far + near) / (far - near);

        // Column-major orthographic matrix with the translation in entries 12 to 14. With -1 to 1
        // on every axis, dx = dy = dz = 2 and the translation is zero, so the result is the
        // identity with z negated.
        projMatrix[0] = 2 / dx;
        projMatrix[1] = 0;
        projMatrix[2] = 0;
        projMatrix[3] = 0;

        projMatrix[4] = 0;
        projMatrix[5] = 2 / dy;
        projMatrix[6] = 0;
        projMatrix[7] = 0;

        projMatrix[8] = 0;
        projMatrix[9] = 0;
        projMatrix[10] = -2 / dz;
        projMatrix[11] = 0;

        projMatrix[12] = tx;
        projMatrix[13] = ty;
        projMatrix[14] = tz;
        projMatrix[15] = 1;
    }

    /**
     * 初始化着色器程序
     */
    public void initProgram() {
        String vertexShader =
                "attribute vec4 position;"
                        + "attribute vec2 texcoord;"
                        + "uniform mat4 modelViewProjectionMatrix;"
                        + "varying vec2 v_texcoord;"
                        + "void main()"
                        + "{"
                        + "   gl_Position = modelViewProjectionMatrix*position;"
                        + "   v_texcoord = texcoord.xy;"
                        + "}"
                ;

        // Each plane is read from its texture's red channel, and U and V are shifted by 0.5 to
        // centre them on zero before the full-range BT.601 conversion. For example, y = u = v =
        // 0.5 gives grey 0.5, 0.5, 0.5.
        String fragmentShader =
                "varying highp vec2 v_texcoord;"
                        + "uniform sampler2D s_texture_y;"
                        + "uniform sampler2D s_texture_u;"
                        + "uniform sampler2D s_texture_v;"
                        + "void main()"
                        + "{"
                        + "    highp float y = texture2D(s_texture_y, v_texcoord).r;"
                        + "    highp float u = texture2D(s_texture_u, v_texcoord).r - 0.5;"
                        + "    highp float v = texture2D(s_texture_v, v_texcoord).r - 0.5;"
                        + "    highp float r = y+1.402*v;"
                        + "    highp float g = y-0.344*u-0.714*v;"
                        + "    highp float b = y+1.772*u;"
                        + "    gl_FragColor = vec4(r,g,b,1.0);"
                        + "}"
                ;

        //创建着色器程序
        program = ShaderUtil.createProgram(vertexShader, fragmentShader);
        // The program must be in use before glUniformMatrix4fv, which writes to the current
        // program.
        GLES20.glUseProgram(program);
        //获取变量的位置
        mvpLocation = GLES20.glGetUniformLocation(program, "modelViewProjectionMatrix");
        // These locations go into static fields, so all instances share them and the latest
        // initProgram call sets their values.
        textureLocs[0] = GLES20.glGetUniformLocation(program, "s_texture_y");
        textureLocs[1] = GLES20.glGetUniformLocation(program, "s_texture_u");
        textureLocs[2] = GLES20.glGetUniformLocation(program, "s_texture_v");
        positionAttr = GLES20.glGetAttribLocation(program, "position");
        texcoordAttr = GLES20.glGetAttribLocation(program, "texcoord");

        //生成投影矩阵
        ortho(-1, 1, -1, 1, -1, 1, projMatrix);
        //给着色器程序中的矩阵变量赋值
        GLES20.glUniformMatrix4fv(mvpLocation, 1, false, projMatrix, 0);
    }

    /**
     * 着色器程序绘制
     * @param gl 渲染上下文
     */
    public void draw(GL10 gl) {
        // The null test runs before locking; inside the lock, the data and renderer come from the
        // same setFrame call, drawn at a fixed region of 0,0 and 320 by 240.
        if (pendingData != null) {
            synchronized (dataLock) {
                //纹理绘制
                texture.render(pendingData, 0, 0, 320, 240);
            }
        }
    }

    /**
     * 设置要绘制的数据帧
     * @param frame 数据帧数据
     * @param width 数据帧的宽度
     * @param height 数据帧的高度
     */
    public void setFrame(byte[] frame, int width, int height) {
        synchronized (dataLock) {
            // Sizes start at 0, so the first frame always creates a renderer. A run of 320 by 240
            // frames then reuses it, and a switch to 640 by 480 builds another.
            if (width != frameWidth || height != frameHeight) {
                frameWidth = width;
                frameHeight = height;
                texture = new YuvTextureRenderer(this, frameWidth, frameHeight);
            }
            pendingData = frame;
        }
    }
}
