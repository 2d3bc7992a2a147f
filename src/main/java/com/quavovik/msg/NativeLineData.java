/*
 * Serializable holder of a line's CPoint list, plus a package-private type field with teacher and
 * student codes.
 */
package com.quavovik.msg;

import java.io.Serializable;
import java.util.Vector;

public class NativeLineData implements Serializable{

	public final static int LINE_TEACHER = 0;
	public final static int LINE_STUDENT = 1;
	public Vector<CPoint> dataVector = new Vector<CPoint>();
	int type;
	public NativeLineData(){
		
	}
}
