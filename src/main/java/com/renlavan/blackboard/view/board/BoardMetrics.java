/*
 * Static mutable values; the defaults are no margin and a scale of 1.
 */
package com.renlavan.blackboard.view.board;

/**
 * The board's margins on the screen (pixels) and its scale, screen pixels per board unit.
 */
public class BoardMetrics {
	public static int marginX = 0;
	public static int marginY = 0;
	public static double scale = 1.0;
}
