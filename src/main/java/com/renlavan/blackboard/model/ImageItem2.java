/*
 * Places an image, named by path, in board coordinates and paints it through the viewport
 * transform. Each draw call loads the bitmap from imagePath through ImageLoader, maps left, top,
 * width and height into screen space, paints it, then recycles it.
 */
package com.renlavan.blackboard.model;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.renlavan.blackboard.cache.ImageLoader;

import java.io.Serializable;

/**
 * 图片
 */
public class ImageItem2 implements Serializable{

	public int left;

	public int top;

	public int width;

	public int height;

	public int colorIndex;

	public ImageItem2() {
	}

	public ImageItem2(int colorIndex, int originX, int originY, int width,
			int height) {
		super();
		this.colorIndex = colorIndex;
		this.left = originX;
		this.top = originY;
		this.width = width;
		this.height = height;
	}
	
	/**
	 * Unlike the five-argument constructor, this one also sets imagePath; the other leaves it null
	 * until assigned.
	 */
	public ImageItem2(int colorIndex, int originX, int originY, int width,
			int height,String image2DCode) {
		super();
		this.colorIndex = colorIndex;
		this.left = originX;
		this.top = originY;
		this.width = width;
		this.height = height;
		this.imagePath=image2DCode;
	}
	public String imagePath;
	

	public int getLeft() {
		return left;
	}

	public void setLeft(int originX) {
		this.left = originX;
	}

	public void draw(Canvas canvas, Viewport viewport, Paint paint,
			int offsetX, int offsetY) {

		float zoom = (float) viewport.zoom;
		float translateX = viewport.translateX;
		float translateY = viewport.translateY;

		RectF target = new RectF();

		Bitmap bitmap = ImageLoader.load(imagePath);
		// With zoom 2, translateX 10, left 30 and offsetX 5, the left edge lands at 10 + 60 - 5 =
		// 65; right then adds width times zoom.
		target.left = translateX + left * zoom - offsetX;
		target.top = translateY + top * zoom - offsetY;
		target.right = target.left + width * zoom;
		target.bottom = target.top + height * zoom;
		// When no bitmap comes back, nothing is drawn for this item.
		if (bitmap != null) {
			canvas.drawBitmap(bitmap, null, target, paint);
		}
		if (bitmap != null) {
			bitmap.recycle();
		}

	}

	public int getTop() {
		return top;
	}

	public void setTop(int top) {
		this.top = top;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

}
