/*
 * Saves and restores the WaveView's progress across a state save, on top of the view's base state.
 */
package com.renlavan.ui.chat;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * WaveView's saved progress.
 */
class WaveViewSavedState extends View.BaseSavedState {
	int progress;

	WaveViewSavedState(Parcelable superState) {
		super(superState);
	}

	private WaveViewSavedState(Parcel in) {
		super(in);
		// Reads in the same order writeToParcel writes: the base state first, then progress.
		progress = in.readInt();
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		super.writeToParcel(out, flags);
		out.writeInt(progress);
	}

	/**
	 * Parcelable requires a public static CREATOR so the system can rebuild the state from a
	 * Parcel.
	 */
	public static final Parcelable.Creator<WaveViewSavedState> CREATOR = new Parcelable.Creator<WaveViewSavedState>() {
		public WaveViewSavedState createFromParcel(Parcel in) {
			return new WaveViewSavedState(in);
		}

		public WaveViewSavedState[] newArray(int size) {
			return new WaveViewSavedState[size];
		}
	};
}
