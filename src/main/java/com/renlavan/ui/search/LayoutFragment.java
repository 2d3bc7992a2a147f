/*
 * Inflates a fixed layout and returns it with no further setup, keeping the view in rootView.
 */
package com.renlavan.ui.search;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renlavan.R;

public class LayoutFragment extends Fragment {

	private View rootView;


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.layout_fragment, null);
		return rootView;
	}
}
