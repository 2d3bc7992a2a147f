/*
 * Keeps two ordered lists and draws them on each onDraw: pageItems underneath, then elements over
 * them, later entries on top. The add methods all funnel into one private add that also empties
 * the redo stack, so undo and redo act only on elements, never on page pictures. Pictures are
 * matched by colorIndex, which updatePageItem and deleteElement use as the id, in both lists. No
 * method here calls invalidate, so changes appear on the next draw.
 */
package com.renlavan.blackboard.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.renlavan.blackboard.model.ImageItem2;
import com.renlavan.blackboard.model.PolyLine;
import com.renlavan.blackboard.model.ShapeItem;
import com.renlavan.blackboard.model.TextItem;
import com.renlavan.blackboard.model.Viewport;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the blackboard: the page pictures under the lines, shapes and texts that the
 * teacher draws, in the order they came; undo takes the last element off, redo puts it back.
 */
public class SubBoardView extends View {
	/**
	 * Drawn first, under everything in elements, and outside the undo stack.
	 */
	public final List<ImageItem2> pageItems = new ArrayList<ImageItem2>();
	/**
	 * Mixed types in arrival order; onDraw skips anything not a PolyLine, ShapeItem, TextItem or
	 * ImageItem2.
	 */
	public final List<Object> elements = new ArrayList<Object>();
	/**
	 * Redo stack, last undone at the end. Example: add A, B; undo twice gives elements [] and
	 * undone [B, A]; redo gives [A], then [A, B].
	 */
	private final List<Object> undone = new ArrayList<Object>();
	private final Viewport viewport = new Viewport();
	/**
	 * The one Paint handed to every item's draw; setPenStyle changes it.
	 */
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private DrawType drawType = DrawType.DT_ALL;
	/**
	 * Handed to each item's draw; only setScreenLayout sets them.
	 */
	private int offsetX, offsetY;

	public SubBoardView(Context context) {
		super(context);
		setBackgroundColor(Color.WHITE);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(2);
	}

	public void setScreenLayout(int width, int height, int x, int y) {
		offsetX = x;
		offsetY = y;
	}

	public void setDrawFlags(DrawType type) {
		drawType = type;
	}

	/** The pen of the next lines: width, red, green, blue and style (0 solid). */
	public void setPenStyle(int width, int r, int g, int b, int style) {
		paint.setStrokeWidth(width);
		paint.setColor(Color.rgb(r, g, b));
	}

	public void addLine(PolyLine line) {
		add(line);
	}

	public void addShape(ShapeItem shape) {
		add(shape);
	}

	public void addText(TextItem text) {
		add(text);
	}

	public void addImage(ImageItem2 item) {
		add(item);
	}

	public void addPageItem(ImageItem2 item) {
		pageItems.add(item);
	}

	/** Moves or resizes the picture with the item's id. */
	public void updatePageItem(ImageItem2 item) {
		for (List<?> list : new List<?>[] {pageItems, elements}) {
			for (Object o : list) {
				// Every match in both lists is changed in place, not just the first.
				if (o instanceof ImageItem2 && ((ImageItem2) o).colorIndex == item.colorIndex) {
					ImageItem2 old = (ImageItem2) o;
					old.left = item.left;
					old.top = item.top;
					old.width = item.width;
					old.height = item.height;
				}
			}
		}
	}

	/** Removes the picture with this id. */
	public void deleteElement(int id) {
		for (List<?> list : new List<?>[] {pageItems, elements}) {
			// Walks backward so a removal doesn't shift the entries still to check; every match
			// goes.
			for (int i = list.size() - 1; i >= 0; i--) {
				Object o = list.get(i);
				if (o instanceof ImageItem2 && ((ImageItem2) o).colorIndex == id) {
					list.remove(i);
				}
			}
		}
	}

	private void add(Object element) {
		elements.add(element);
		// Any new element ends the redo history.
		undone.clear();
	}

	public void undo() {
		if (!elements.isEmpty()) {
			// Does nothing on an empty list.
			undone.add(elements.remove(elements.size() - 1));
		}
	}

	public void redo() {
		if (!undone.isEmpty()) {
			elements.add(undone.remove(undone.size() - 1));
		}
	}

	public void clearAll() {
		// The redo stack goes too, so nothing cleared can be redone.
		pageItems.clear();
		elements.clear();
		undone.clear();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		for (ImageItem2 item : pageItems) {
			item.draw(canvas, viewport, paint, offsetX, offsetY);
		}
		for (Object o : elements) {
			if (o instanceof PolyLine) {
				((PolyLine) o).draw(canvas, viewport, paint, offsetX, offsetY);
			} else if (o instanceof ShapeItem) {
				((ShapeItem) o).draw(canvas, viewport, paint, offsetX, offsetY);
			} else if (o instanceof TextItem) {
				((TextItem) o).draw(canvas, viewport, paint, offsetX, offsetY);
			} else if (o instanceof ImageItem2) {
				((ImageItem2) o).draw(canvas, viewport, paint, offsetX, offsetY);
			}
		}
	}
}
