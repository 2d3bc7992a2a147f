/*
 * Serializable integer point, at the origin by default, that fills the line vectors passed to the
 * message handler.
 */
package com.quavovik.msg;

import java.io.Serializable;

public class CPoint implements Serializable{
	 
	public int x=0;//X坐标
	public int y=0;//Y坐标
	
	public CPoint(){
		this.x=0;
		this.y=0;
	}
    public CPoint(int x,int y){
     this.x=x;
     this.y=y;
   }
}
