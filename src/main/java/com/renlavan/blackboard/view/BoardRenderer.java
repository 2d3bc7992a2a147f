/*
 * Only create builds an instance, keeping a display size; bindView then ties a SubBoardView to it,
 * replacing any earlier one.
 */
package com.renlavan.blackboard.view;

/**
 * The board's renderer for a display size: the board view bound to it draws itself (onDraw),
 * so it only keeps the size and the view.
 */
public class BoardRenderer {
	private final int width, height;
	private SubBoardView view;

	/**
	 * Private, so create is the one way in.
	 */
	private BoardRenderer(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public static BoardRenderer create(int width, int height) {
		return new BoardRenderer(width, height);
	}

	public void bindView(SubBoardView view) {
		this.view = view;
	}
}
