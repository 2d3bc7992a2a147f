/*
 * Video frame holder with a preallocated byte buffer, the valid length dataLen and the frame
 * dimensions.
 */
package com.quavovik.msg;

import java.io.Serializable;

public class NativeVideoData implements Serializable{

	// 视频数据长度
	public int dataLen;
	// 视频数据
	public byte[] videoData = null;
	private static final int MAXSIZE = 2359296; 
	// 视频宽
	public int videoWidth;
	// 视频高
	public int videoHeight;
	public NativeVideoData(){
		videoData = new byte[MAXSIZE];
	}
}
