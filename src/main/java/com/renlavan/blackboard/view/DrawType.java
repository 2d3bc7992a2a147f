/*
 * Single-value enum that SubBoardView.setDrawFlags takes and stores.
 */
package com.renlavan.blackboard.view;

/**
 * What a board view draws: DT_ALL draws lines, shapes, texts and pictures.
 */
public enum DrawType {
	DT_ALL
}
