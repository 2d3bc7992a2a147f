/*
 * Opens the guardian detail screen by inflating my_guardian_detail; it holds no state or logic of
 * its own.
 */
package com.renlavan.ui.guar;

import android.os.Bundle;

import com.renlavan.R;
import com.renlavan.ui.user.BaseTitleActivity;

public class GuarDetailActivity extends BaseTitleActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_guardian_detail);
	}
}
