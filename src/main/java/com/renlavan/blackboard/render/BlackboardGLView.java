/*
 * GL surface view that shows frames received through the audio-listener callback. They go to a
 * renderer chosen by the static useGles2 flag, which is built, sized to the view and attached on
 * the first surface creation.
 */
package com.renlavan.blackboard.render;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.renlavan.blackboard.callback.AudioListener;

public class BlackboardGLView extends GLSurfaceView implements AudioListener{
    private FrameRenderer renderer;

    /**
     * Read only when the renderer is first built, so it must be set before the first
     * surfaceCreated; it selects both the ES 2.0 context version and renderer.
     */
    public static boolean useGles2 = false;

    private boolean surfaceReady = false;

    public BlackboardGLView(Context context) {
        super(context);
    }

    private FrameRenderer createRenderer(float left, float top, float width, float height) {

        FrameRenderer yuvRenderer;
        if (useGles2) {
            //使用OpenGL ES 2.0
            setEGLContextClientVersion(2);
            yuvRenderer =  new Gles20Renderer();
        }else {
            //使用OpenGL ES 1.0
            yuvRenderer = new TextureRenderer();
        }

        //设置图片的显示区域
        yuvRenderer.setRegion(left, top, width, height);
        return yuvRenderer;
    }

    @Override
    public void onAudioData(byte[] data, int width, int height) {
        //将YUV数据设置到渲染器中
        if (renderer != null) {
            // Before the first surfaceCreated, renderer is null and incoming frames are dropped.
            renderer.setFrame(data, width, height);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (!surfaceReady) {
            // setEGLContextClientVersion, called in createRenderer, must precede setRenderer, and
            // setRenderer may run only once per view, hence the surfaceReady guard.
            renderer = createRenderer(0, 0, getWidth(), getHeight());
            setRenderer(renderer);
            surfaceReady = true;
        }
        // Super runs last because GLSurfaceView forwards surfaceCreated to the GL thread that
        // setRenderer starts.
        super.surfaceCreated(holder);
    }



}
