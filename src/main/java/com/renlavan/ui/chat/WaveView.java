/*
 * Draws two overlapping cosine waves filled with translucent paint and animates them by shifting
 * their phase. A WaveAnimator is posted when the view is attached and removed when it is detached.
 * updateWavePaths rebuilds both paths, while onDraw only paints what the paths currently hold. A
 * white even-odd shape made of an oval and a rectangle is drawn over the waves. Progress is read
 * from attributes, capped at 100, and kept across saved instance state.
 */
package com.renlavan.ui.chat;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.renlavan.R;

public class WaveView extends View {
	int progress;
	private int primaryColor;
	private int secondaryColor;
	private int strokeWidth;
	int baseY;
	private WaveAnimator waveRunnable;

	private Path primaryPath = new Path();
	private Path secondaryPath = new Path();
	private Paint primaryPaint = new Paint();
	private Paint secondaryPaint = new Paint();

	private final int primaryAlpha = 50;
	private final int secondaryAlpha = 30;
	private final int primaryDefaultColor = Color.WHITE;
	private final int secondaryDefaultColor = Color.WHITE;
	private final int defaultProgress = 80;
	private int wavePhase = 0;
	/**
	 * Horizontal pixels per radian of phase. With stepSize 0.5, points are 75 pixels apart, and a
	 * full 2π cycle spans about 942 pixels.
	 */
	private final int waveLength = 150;
	private final int waveAmplitude = 3;
	private final float stepSize = 0.5f;
	private final float overscanWidth = 75f; // width of oversize graph for the
												// smoother edges of animation
	private float primaryPhase = 0f;
	/**
	 * The secondary wave starts 4 radians ahead of the primary one, and both advance by the same
	 * phaseSpeed, so the offset between them stays fixed.
	 */
	private float secondaryPhase = 4f;
	private float phaseSpeed = 0.05f;

	public WaveView(Context context, AttributeSet attributeset) {
		// default style attribute
		this(context, attributeset, 2130772007);
	}

	public WaveView(Context context, AttributeSet attributeset, int defStyleAttr) {
		super(context, attributeset, defStyleAttr);

		// Attribute indices 0, 1 and 2 supply primary color, secondary color and progress, falling
		// back to white, white and 80.
		TypedArray typedarray = context.getTheme().obtainStyledAttributes(
				attributeset, R.styleable.WaveView, defStyleAttr, 0);
		// 5 dp converted to pixels, which gives 10 pixels at density 2.
		strokeWidth = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 5f, context.getResources()
						.getDisplayMetrics());
		primaryColor = typedarray.getColor(0, primaryDefaultColor);
		secondaryColor = typedarray.getColor(1, secondaryDefaultColor);
		progress = typedarray.getInt(2, defaultProgress);
		this.setProgress(progress);
		initPaints();
	}

	private int measureDimension(int measureSpec, boolean isWidth) {
		int mode = MeasureSpec.getMode(measureSpec);
		int size = MeasureSpec.getSize(measureSpec);
		int padding = 0;
		if (isWidth)
			padding = getPaddingLeft() + getPaddingRight();
		else
			padding = getPaddingTop() + getPaddingBottom();
		// 0x40000000 is MeasureSpec.EXACTLY, and the given size is used as is.
		if (mode == 0x40000000) {
			return size;
		}
		int result;
		if (isWidth)
			result = getSuggestedMinimumWidth() + padding;
		else
			result = getSuggestedMinimumHeight() + padding;
		// 0x80000000 is MeasureSpec.AT_MOST: width takes the larger of minimum-plus-padding and
		// the limit, height the smaller. In any other mode the minimum plus padding is used, so a
		// minimum height of 0 with 8 pixels of padding gives 8.
		if (mode == 0x80000000) {
			if (isWidth)
				result = Math.max(result, size);
			else
				result = Math.min(result, size);
		}
		return result;
	}

	private void initPaints() {
		this.primaryPaint.setColor(this.primaryColor);
		this.primaryPaint.setAlpha(primaryAlpha);
		this.primaryPaint.setStyle(Paint.Style.FILL);
		this.primaryPaint.setAntiAlias(true);

		this.secondaryPaint.setColor(this.secondaryColor);
		this.secondaryPaint.setAlpha(secondaryAlpha);
		this.secondaryPaint.setStyle(Paint.Style.FILL);
		this.secondaryPaint.setAntiAlias(true);
	}

	/**
	 * 推进两个余弦波的相位，并据此用折线重建两个波形 path
	 */
	final void updateWavePaths() {
		this.primaryPath.reset();
		this.secondaryPath.reset();
		getWaveOffset();
		// Each wave is a closed strip from the bottom-left, along the curve, to the bottom at
		// getRight, so filling it paints everything below the curve.
		this.primaryPath.moveTo(0, getHeight());
		// For a right edge of 300, i runs from 0 to 2.5 in steps of 0.5, giving six points at x =
		// 0, 75, 150, 225, 300 and 375.
		for (float i = 0.0F; waveLength * i <= getRight() + overscanWidth; i += stepSize) {
			this.primaryPath.lineTo(waveLength * i, (float) (Math.cos(primaryPhase + i)
					* waveAmplitude) + baseY);
		}
		this.primaryPath.lineTo(getRight(), getHeight());

		this.secondaryPath.moveTo(0, getHeight());
		for (float j = 0.0F; waveLength * j <= getRight() + overscanWidth; j += stepSize) {
			this.secondaryPath.lineTo(waveLength * j, (float) (Math.cos(secondaryPhase + j)
					* waveAmplitude) + this.baseY);
		}
		this.secondaryPath.lineTo(getRight(), getHeight());

	}

	/**
	 * Advances both phases by phaseSpeed, 0.05 radians per call, which moves each wave 7.5 pixels
	 * to the left because waveLength is 150.
	 */
	private void getWaveOffset() {
		if (this.secondaryPhase > Float.MAX_VALUE) {
			this.secondaryPhase = 0f;
		} else {
			this.secondaryPhase += phaseSpeed;
		}

		if (this.primaryPhase > Float.MAX_VALUE) {
			this.primaryPhase = 0f;
		} else {
			this.primaryPhase += phaseSpeed;
		}
	}

	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		waveRunnable = new WaveAnimator(this);
		this.post(waveRunnable);
	}

	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		removeCallbacks(waveRunnable);
	}

	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawPath(this.secondaryPath, this.secondaryPaint);
		canvas.drawPath(this.primaryPath, this.primaryPaint);

		Paint paint = new Paint();
		paint.setColor(Color.WHITE);
		paint.setAntiAlias(true);
		canvas.save();

		Path path = new Path();
		path.reset();
		// With EVEN_ODD fill, areas covered by both the oval and the rectangle stay unpainted, and
		// areas covered by only one are painted white.
		path.setFillType(Path.FillType.EVEN_ODD);
		paint.setStyle(Paint.Style.FILL);
		RectF rectf = new RectF();

		// 画圆
		rectf.set(0, 0, getWidth(), getHeight());
		path.addOval(rectf, Path.Direction.CCW);

		// 画矩形
		rectf.set(0, 0, getHeight(), getBottom());
		path.addRoundRect(rectf, 0, 0, Path.Direction.CW);

		canvas.drawPath(path, paint);
		canvas.restore();

		Paint paint1 = new Paint();
		paint1.setAntiAlias(true);
		paint1.setColor(Color.TRANSPARENT);
		paint1.setStrokeWidth(strokeWidth);
		paint1.setStyle(Paint.Style.STROKE);

		canvas.drawCircle(getWidth() >> 1, getHeight() >> 1,
				(getWidth() >> 1) - paint1.getStrokeWidth() / 2, paint1);
	}

	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(measureDimension(widthMeasureSpec, true),
				measureDimension(heightMeasureSpec, false));
	}

	public void onRestoreInstanceState(Parcelable parcelable) {
		// The cast expects state produced by onSaveInstanceState here. Progress passes back
		// through setProgress, so the 100 cap applies again.
		WaveViewSavedState waveviewsavedstate = (WaveViewSavedState) parcelable;
		super.onRestoreInstanceState(waveviewsavedstate.getSuperState());
		this.setProgress(waveviewsavedstate.progress);
	}

	public Parcelable onSaveInstanceState() {
		Parcelable parcelable = super.onSaveInstanceState();
		WaveViewSavedState waveviewsavedstate = new WaveViewSavedState(
				parcelable);
		waveviewsavedstate.progress = progress;
		return waveviewsavedstate;
	}

	public void setProgress(int value) {
		if (value > 100)
			value = 100;
		progress = value;
	}
}
