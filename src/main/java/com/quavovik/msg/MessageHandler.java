/*
 * Decodes queued messages from JNICallBack into typed listener calls. handleMessage switches on
 * msg.what. Most codes parse msg.obj as a JSON string, build a value such as a Viewport, BoardItem
 * or BeginInfo or read ints, and call the matching RecvListener method. Codes 100 and 200 read
 * their payload from the message Bundle instead. Some codes set flags on AppGlobals before
 * notifying. A JSONException ends the handling of that message after printing the trace, and
 * unknown codes are ignored.
 */
package com.quavovik.msg;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.renlavan.blackboard.model.BoardItem;
import com.renlavan.blackboard.model.ShapeItem;
import com.renlavan.blackboard.model.TextItem;
import com.renlavan.blackboard.model.Viewport;
import com.renlavan.buslogic.bean.BeginInfo;
import com.renlavan.buslogic.util.AppGlobals;

import java.util.Vector;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageHandler extends Handler {

	/**
	 * setListener can replace this at any time; while it is null every case still parses and
	 * updates AppGlobals but notifies no one.
	 */
	private RecvListener listener;
	public void setListener(RecvListener listener) {
		this.listener = listener;
	}
	
	/**
	 * Overrides Handler.handleMessage without the annotation and runs on the Looper this Handler
	 * was created on.
	 */
	public void handleMessage(Message msg) {
		
		String jsonStr = "";
		JSONObject json;
		int value;
		
		// This is a cast, not a conversion; codes 100 and 200 leave obj null, which does no harm
		// because those cases never parse jsonStr.
		jsonStr = (String) msg.obj;
		try {
			
			
			// Serializes whole-message handling per instance, including any direct calls from
			// other threads; lock is set by its field initialiser before the constructor body
			// runs, so it is non-null here.
			synchronized (lock) {

				switch (msg.what) {

				case 1: // 线上颜色、粗细、风格

					// All five keys must be present, since a missing one throws and skips the
					// update.
					json = new JSONObject(jsonStr);
					int lw = json.getInt("width");
					int ls = json.getInt("style");
					
					int lr = json.getInt("cr");
					int lg = json.getInt("cg");
					int lb = json.getInt("cb");

					Viewport viewport=new Viewport();
					// The fields are packed into the Viewport as written: cb to padding, cg to
					// translateY, cr to translateX, width to zoom and style to originY, and the
					// receiver must read them back the same way.
					viewport.setPadding(lb);
					viewport.setTranslateY(lg);
					viewport.setTranslateX(lr);
					viewport.setZoom(lw);
					viewport.setOriginY(ls);
					
					if (listener != null) {
						listener.onUpdateLine(viewport);
					}
					break;
				
				case 2: // 黑板元素ID、类型、数据

					json = new JSONObject(jsonStr);
					
					// type 1 builds a text item and type 3 a shape; any other value still sends an
					// empty BoardItem.
					int type = json.getInt("type");

					BoardItem item = new BoardItem();
					
					if (type == 1) { // 文本
						String text = json.getString("text");
						int r = json.getInt("x");
						int c = json.getInt("y");
						int width = json.getInt("w");
						int heigt = json.getInt("h");
						int penWidth = json.getInt("size");
                        int fontSize = json.getInt("fontSize");
                        // Clamps the font size to at least 20, so 12 becomes 20 and 24 stays 24.
                        if(fontSize < 20) {
                            fontSize = 20;
                        }
						
						// r and c hold the values of the x and y keys.
						TextItem ti = new TextItem(text, r, c, width, heigt,
								penWidth,fontSize);
						item.setText(ti);
					} else if(type == 3){
						ShapeItem shape=new ShapeItem();
						int shapeType=json.getInt("shapeType");
						int left=json.getInt("left");
						// The top and bottom keys are read into top and bottom.
						int bottom=json.getInt("bottom");
						int right=json.getInt("right");
						int top=json.getInt("top");
						shape.setShapeType(shapeType);
						shape.setLeft(left);
						shape.setBottom(bottom);
						shape.setRight(right);
						shape.setTop(top);
						item.setShape(shape);
					}
					
					if (listener != null) {
						listener.OnBlackElement(item);
					}
					break;
					
				case 3: // 添加图片

					json = new JSONObject(jsonStr);
					int imageiD = json.getInt("imageId");
					int l = json.getInt("x");
					int t = json.getInt("y");
					int w = json.getInt("w");
					int h = json.getInt("h");
					String url = json.getString("url");
					// pi is the page index, passed as addImage's last argument.
					int pi = json.getInt("pi");
					
					if (listener != null) {
						listener.addImage(imageiD, l, t, w, h, url, pi);
					}
					
					break;
					
				case 4: // 缩放、移动图片

					json = new JSONObject(jsonStr);
					int imageId = json.getInt("imageId");
					int left = json.getInt("x");
					int top1 = json.getInt("y");
					int width1 = json.getInt("w");
					int height1 = json.getInt("h");

					if (listener != null) {
						listener.zoomOrMoveImage(imageId, left, top1,
								width1, height1);
					}

					break;

				
				case 5: // 删除图片

					json = new JSONObject(jsonStr);
					value = json.getInt("imageId");

					if (listener != null) {
						listener.delImage(value);
					}

					break;
				
				case 7: // 清空黑板

					// Cases 7, 8, 9, 15 and 2005 to 2007 carry no JSON fields and never parse
					// jsonStr.
					if (listener != null) {
						listener.onClsBlackbordByTeacher();
					}

					break;
					
				case 8: // 撤销擦笔动作

					if (listener != null) {
						listener.undoLineByTeacher();
					}

					break;
					
				case 9: // 恢复黑板元素

					if (listener != null) {
						listener.restoreElement();
					}

					break;
					
				case 10: // 切换黑板

					json = new JSONObject(jsonStr);
					value = json.getInt("value");

					if (listener != null) {
						listener.switchBlack(value);
					}

					break;
					
				case 11: // 更改白板尺寸

					json = new JSONObject(jsonStr);
					int cx = json.getInt("cx");
					int cy = json.getInt("cy");
					int pagecount = json.getInt("pagecount");

					if (listener != null) {
						listener.onBoardSize(cx, cy, pagecount);
					}

					break;
					
				case 14: // 播放时间总长度(回调)

					json = new JSONObject(jsonStr);
					value = json.getInt("value");

					if (listener != null) {
						listener.onPlayCwd(value);
					}

					break;
					
				case 15: // 播放结束

					if (listener != null) {
						listener.onPlayEnd();
					}

					break;
					
				case 16: // 当前播放时间(回调)

					json = new JSONObject(jsonStr);
					value = json.getInt("value");

					if (listener != null) {
									listener.onPlayChange(value);
					}

					break;
					
				case 100:// 画线数据

					Bundle bundle = msg.getData();

					// A raw Vector of CPoint, stored by JNICallBack.callBackLine under the same
					// key.
					Vector dataVector = (Vector) bundle
							.getSerializable("dataVector");

					BoardItem item1 = new BoardItem();
					item1.setPoints(dataVector);

					if (listener != null) {
						listener.OnBlackElement(item1);
					}

				break;
				
				case 200: // 视频数据

					Bundle videobundle = msg.getData();
					
					// getByteArray returns null and getInt returns 0 when a key is missing.
					byte[] videodata = videobundle.getByteArray("data");
					int videowidth = videobundle.getInt("videowidth");// 输出视频宽
					int videoheight = videobundle.getInt("videoheight");// 输出视频高

					if (listener != null) {
						listener.onVideoData(videodata,videowidth,videoheight);
					}

				break;
					
				case 2000: // 抢答，举手
					
					json = new JSONObject(jsonStr);
					value = json.getInt("value");
					// The flag is set only after value parses, so a bad payload leaves it
					// unchanged.
					AppGlobals.questionAsked = true;

					if (listener != null) {
						listener.onQuestion(value);
					}

					break;
					
				case 2001: // 音频控制

					json = new JSONObject(jsonStr);
					value = json.getInt("value");

					if (listener != null) {
						listener.OnAudioCon(value);
					}

					break;
					
				case 2002: // 文本聊天控制

					json = new JSONObject(jsonStr);
					value = json.getInt("value");

					if (listener != null) {
						listener.OnChatCon(value);
					}

					break;
					
				case 2003: // 播放

					json = new JSONObject(jsonStr);
					String videoUrl = json.getString("url");

					if (listener != null) {
						listener.onPlay(videoUrl);
					}

					break;
					
				case 2004: // 上课开始

					json = new JSONObject(jsonStr);
					BeginInfo info = new BeginInfo();
					
					// All nine keys must be present, with duration read as a long; one missing key
					// stops onStartClass from being called.
					info.setDuration(json.getLong("duration"));
					info.setSpeek(json.getInt("speek"));
					info.setWrite(json.getInt("write"));
					info.setUphand(json.getInt("uphand"));
					info.setPause(json.getInt("pause"));
					info.setPagecount(json.getInt("pagecount"));
					info.setCurrperiod(json.getInt("currperiod"));
					info.setCurrpage(json.getInt("currpage"));
					info.setNscType(json.getInt("nscType"));
					
					if (listener != null) {
						listener.onStartClass(info);
					}

					break;
					
				case 2005: // 下课
					// The flag is set before the listener call, and it is set even when no
					// listener is attached.
					AppGlobals.classEnded = true;
					if (listener != null) {
						listener.onEndClass();
					}

					break;
					
				case 2006:// 下课休息

					AppGlobals.classOnBreak = true;
					
					if (listener != null) {
						listener.onRestClass();
					}

					break;
					
				case 2007: // 上课

					AppGlobals.classResumed = true;
					
					if (listener != null) {
						listener.onRestoreClass();
					}

					break;
					
				case 2010: // 点名

					json = new JSONObject(jsonStr);
					long uid = json.getLong("uid");
					String uname = json.getString("uname");

					if (listener != null) {
						listener.onCheckStudent(uid, uname);
					}

					break;
			}
			}

		} catch (JSONException e) {
			// Failures are only printed, so the message is dropped and no listener is told.
			e.printStackTrace();
		}
	}
	
	private Object lock = new Object();
}
