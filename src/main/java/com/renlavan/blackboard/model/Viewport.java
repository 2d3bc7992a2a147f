/*
 * Holds the integer zoom and translation that the model items apply as translate + coordinate ×
 * zoom - offset; zoom starts at 1, so only whole-number scales exist and an untouched viewport
 * leaves coordinates unscaled.
 */
package com.renlavan.blackboard.model;

/**
 * 视口
 */
public class Viewport {

	public int translateX;// 位移x
	public int translateY;// 位移y
	public int padding;
	public int zoom = 1;// 缩放比
	public int originX = 0;// 横坐标
	public int originY = 0;// 纵坐标

	public int getOriginY() {
		return originY;
	}

	public void setOriginY(int originY) {
		this.originY = originY;
	}

	public int getOriginX() {
		return originX;
	}

	public void setZoom(int zoom) {
		this.zoom=zoom;
	}

	public void setTranslateX(int tranX) {
		this.translateX=tranX;
	}

	public void setTranslateY(int tranY) {
		this.translateY=tranY;
	}

	public void setPadding(int pading) {
		this.padding=pading;
	}

}
