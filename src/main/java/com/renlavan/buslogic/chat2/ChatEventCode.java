/*
 * Event codes for sending chat messages and clicking chat controls, delivered to listeners through
 * ChatMenuListener.onMenuClick.
 */
package com.renlavan.buslogic.chat2;

/**
 *	消息发送及功能点击事件代码 EC: EventCode
 */

public enum ChatEventCode {
	EC_NO, EC_RIGHT,EC_LEFT,EC_TOP,EC_BUTTOM,EC_CALL,EC_DEL,EC_MSG,EC_LOC,EC_TAKEPIC, EC_HEADALBUM,
	EC_UYOALBUM, EC_PHONEALBUM, EC_CAMERA, EC_VIDEO
}
