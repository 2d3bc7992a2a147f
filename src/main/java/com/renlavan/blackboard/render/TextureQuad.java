/*
 * Draws one RGB565 frame as a textured rectangle with the GL 1.x fixed-function API. Texture
 * storage is rounded up to power-of-two sizes, so the constructor computes those sizes and the
 * fraction the frame fills, and bakes that fraction into the texture coordinates. Each draw
 * uploads the pixels into whichever texture is bound, rebuilds the vertex quad only when the
 * target rectangle changes, and draws a four-vertex triangle strip. A frame of another size needs
 * a new instance.
 */
package com.renlavan.blackboard.render;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * 纹理绘制器
 */

class TextureQuad {
    final FrameHolder frame;
    /** 数据帧数据的宽度 */
    private int textureWidth;
    /** 数据帧数据的高度 */
    private int textureHeight;

    private FloatBuffer vertexBuffer;
    private FloatBuffer texCoordBuffer;

    /** 数据帧宽度（换转为2的次方表示） */
    private int pow2Width;
    /** 数据帧高度（换转为2的次方表示） */
    private int pow2Height;
    /** 纹理宽度占比 */
    private float scaleX = 1.0f;
    /** 纹理高度占比 */
    private float scaleY = 1.0f;

    /**
     * The rectangle of the last built vertex buffer; the -1 start values make the first draw build
     * one.
     */
    private float lastX, lastY, lastWidth, lastHeight;
    /** 是否需要分配纹理内存 */
    private boolean needsAllocation = true;

    /**
     * 构造函数
     * @param frame 需要绘制的数据帧
     * @param width 最大宽度
     * @param height 最大高度
     */
    public TextureQuad(FrameHolder frame, int width, int height) {
        this.frame = frame;
        lastX = lastY = lastWidth = lastHeight = -1.0f;

        //计算空间
        textureWidth = width;
        textureHeight = height;
        pow2Height = nextPowerOfTwo(textureHeight);
        pow2Width = nextPowerOfTwo(textureWidth);

        //缩放比例
        if (textureWidth != pow2Width || textureHeight != pow2Height) {
            // For example, 320 by 240 gives 512 by 256 storage, so scaleX = 320/512 = 0.625 and
            // scaleY = 240/256 = 0.9375; exact powers of two keep 1.0.
            this.scaleX = (float)textureWidth / (float) pow2Width; //计算缩放度
            this.scaleY = (float)textureHeight / (float) pow2Height;
        }

        //初始化纹理坐标
        float[] texCoords = {
                0.0f, 0.0f,
                scaleX, 0.0f,
                0.0f, scaleY,
                scaleX, scaleY
        };
        //使用Java NIO的ByteBuffer
        ByteBuffer buffer = ByteBuffer.allocateDirect(texCoords.length * (Float.SIZE / Byte.SIZE));
        // GL reads client arrays from native memory, so the buffer is direct and in native byte
        // order. The four pairs match the vertex order built in drawRegion.
        buffer.order(ByteOrder.nativeOrder());
        texCoordBuffer = buffer.asFloatBuffer();
        texCoordBuffer.put(texCoords);
        //将缓冲区的当前位置重置为0
        ((Buffer) texCoordBuffer).position(0);
    }

    /**
     * 计算大于或者等于w的2的次方表示的整数
     * @param w 整数
     * @return 2的次方表示的整数
     */
    private int nextPowerOfTwo(int w) {
        // exp is floor(log2 w) from a floating-point ratio; if rounding leaves it one short on an
        // exact power, the else branch still reaches it. For example, w = 240 gives exp 7, and 128
        // < 240, so the result is 256.
        int exp = (int) (Math.log(w) / Math.log(2.0));
        int pow2;
        //向下取整的2的次方不够时取下一个
        if (1 << exp >= w) {
            pow2 = 1 << exp;
        }else {
            exp++;
            pow2 = 1 << exp;
        }
        return pow2;
    }

    /**
     * 上传纹理
     * @param data RGB565位图格式的纹理数据
     */
    private void uploadTexture(GL10 gl, byte[] data) {
        // The first upload sizes the texture at pow2Width by pow2Height. Later uploads only
        // rewrite the textureWidth by textureHeight corner at 0,0. data must hold at least
        // textureWidth*textureHeight*2 bytes.
        if (needsAllocation) {
            needsAllocation = false;
            //分配内存
            ByteBuffer buffer = ByteBuffer.allocateDirect(pow2Height * pow2Width * (Short.SIZE / Byte.SIZE));
            buffer.order(ByteOrder.nativeOrder());

            int lineLength = textureWidth * 2;
            // Only the first lineLength bytes of the row buffer are ever written, so each row is
            // zero-padded to the power-of-two width, and rows past textureHeight keep the direct
            // buffer's zero fill. For example, 320 wide gives 640 data bytes, then 384 zero bytes
            // per row.
            byte[] line = new byte[pow2Width * 2];
            for (int i = 0; i < textureHeight; i++) {
                System.arraycopy(data, i * lineLength, line, 0, lineLength);
                buffer.put(line);
            }
            ((Buffer) buffer).position(0);
            //为OpenGL指定一块图片数据
            gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGB, pow2Width, pow2Height,
                    0, GL10.GL_RGB, GL10.GL_UNSIGNED_SHORT_5_6_5, buffer);
        }else {
            //更新OpenGL的纹理
            gl.glTexSubImage2D(GL10.GL_TEXTURE_2D, 0, 0, 0, textureWidth, textureHeight,
                    GL10.GL_RGB, GL10.GL_UNSIGNED_SHORT_5_6_5, ByteBuffer.wrap(data));
        }
    }

    /**
     * 绘制图片
     * @param data RGB565位图格式的数据
     */
    public void drawImage(GL10 gl, byte[] data) {
        drawAt(gl, data, 0, 0);
    }

    /**
     * Draws at the frame's own size; the units are set by the caller's projection, which is pixels
     * under TextureRenderer's gluOrtho2D.
     */
    public void drawAt(GL10 gl, byte[] data, float x, float y) {
        drawRegion(gl,data, x, y, textureWidth, textureHeight);
    }

    public void drawRegion(GL10 gl, byte[] data, float x, float y, float width, float height) {
        //启用材质贴图
        gl.glEnable(GL10.GL_TEXTURE_2D);
        //启动客户端的纹理能力，设置纹理图片的像素和图元的顶点
        gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        //启动客户端的顶点能力
        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);


        //传入纹理数据
        uploadTexture(gl, data);

        // Reallocating the direct vertex buffer only when the rectangle changes avoids a native
        // allocation on every frame.
        if  ((lastX != x) || (lastY != y) || (lastWidth != width) || (lastHeight != height)) {
            lastX = x;
            lastY = y;
            lastWidth = width;
            lastHeight = height;

            //每个顶点坐标有3个数据：x、y、z，第3个数据z已经提前填充为0了
            float[] vertices = {
                    lastX, lastY, 0,
                    lastX + lastWidth, lastY, 0,
                    lastX, lastY + lastHeight, 0,
                    lastX + lastWidth, lastY + lastHeight, 0
            };

            //使用Java NIO的ByteBuffer分配内存
            ByteBuffer buffer = ByteBuffer.allocateDirect(vertices.length * (Float.SIZE / Byte.SIZE));
            buffer.order(ByteOrder.nativeOrder());
            vertexBuffer = buffer.asFloatBuffer();
            vertexBuffer.put(vertices);
            ((Buffer) vertexBuffer).position(0);
        }

        //设置纹理坐标
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texCoordBuffer);
        //设置顶点坐标
        gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBuffer);

        /**
         * 以4个顶点为一个绘制单元绘制矩形图片，0表示从第一个顶点开始绘制，最终绘制4个顶，也即是一个矩形;
         * 包含三角形：0、1、2 和 1、2、3这两个三角形
         */
        gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
        //禁用客户端的顶点能力和纹理能力
        gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        //禁用材质贴图
        gl.glDisable(GL10.GL_TEXTURE_2D);
    }

}
