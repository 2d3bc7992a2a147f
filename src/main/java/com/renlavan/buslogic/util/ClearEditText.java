/*
 * A plain EditText with only the attribute-set constructor, so it can only be made from a layout
 * file.
 */
package com.renlavan.buslogic.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The search field of the school list.
 */
public class ClearEditText extends EditText {

	public ClearEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
