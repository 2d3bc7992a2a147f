/*
 * Compiles a vertex and a fragment shader, attaches both to a new program, links it and returns
 * its handle. Like any GLES20 call, it needs a current GL context on the calling thread.
 */
package com.renlavan.blackboard.render;

import android.opengl.GLES20;

/**
 * Builds a GL program from a vertex and a fragment shader source.
 */
public class ShaderUtil {

	public static int createProgram(String vertexSrc, String fragmentSrc) {
		int program = GLES20.glCreateProgram();
		GLES20.glAttachShader(program, loadShader(GLES20.GL_VERTEX_SHADER, vertexSrc));
		GLES20.glAttachShader(program, loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentSrc));
		GLES20.glLinkProgram(program);
		return program;
	}

	private static int loadShader(int type, String src) {
		int shader = GLES20.glCreateShader(type);
		GLES20.glShaderSource(shader, src);
		GLES20.glCompileShader(shader);
		return shader;
	}
}
