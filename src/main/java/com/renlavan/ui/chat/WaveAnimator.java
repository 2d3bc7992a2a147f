/*
 * Repeats every 16 ms, setting baseY from progress (25 on a 200 px view gives 150), rebuilding the
 * wave paths and redrawing.
 */
package com.renlavan.ui.chat;

class WaveAnimator implements Runnable {
	final WaveView waveView;

	WaveAnimator(WaveView waveView) {
		this.waveView = waveView;
	}

	@Override
	public void run() {
		synchronized (waveView) {
			waveView.baseY = (int) (waveView.getHeight() * (1.0f - waveView.progress / 100.0f));
			waveView.updateWavePaths();
			waveView.invalidate();
			waveView.postDelayed(this, 16);
		}
	}
}
