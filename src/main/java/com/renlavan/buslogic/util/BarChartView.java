/*
 * Builds a bar chart view with the achartengine library from up to two value series. Call setData
 * first, then buildView: buildView prepares the shared renderer field, gives it the title, axis
 * ranges and x labels, and hands it, together with a dataset from buildDataset, to a_2.a, which
 * returns the view. The skipLastSeries flag is fixed at construction and drops the second series,
 * its color and its renderer setup, so one series is drawn instead of two.
 */
package com.renlavan.buslogic.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.renlavan.R;

import java.util.ArrayList;
import java.util.List;

import org.achartengine.a_2;

public class BarChartView {
	private org.achartengine.c.d renderer;
	private Context context;
	/**
	 * Screen width in pixels, from which sizes are scaled; for a width of 1080, chartWidth / 30 is
	 * 36 and chartWidth / 10 is 108, because the integer division happens before the cast to
	 * float.
	 */
	private int chartWidth;

	private String title;
	private int xMax;
	private List<String> xLabels;
	private double yMax;
	/**
	 * Each setData call appends to this list, while buildDataset reads only the first one or two
	 * entries.
	 */
	private List<double[]> series = new ArrayList<double[]>();
	private boolean skipLastSeries = false;
	
	private static int[] margins = { 40, 80, 5, 20 };
	private static String[] defaultLabels = { "", "" };
	private static int[] seriesColors = { Color.RED, Color.GREEN };

	
	public BarChartView(Context context,boolean skipLastSeries) {
		this.context = context;
		this.skipLastSeries = skipLastSeries;
		renderer = new org.achartengine.c.d();
		chartWidth = this.context.getResources().getDisplayMetrics().widthPixels;
	}

	/**
	 * Pairs the i-th title with the i-th array in seriesValues, so seriesValues needs at least as
	 * many entries as the titles used; with the two default labels and skipLastSeries true, only
	 * index 0 is read.
	 */
	private org.achartengine.b.d buildDataset(String[] xTitles,
			List<double[]> seriesValues) {
		org.achartengine.b.d dataset = new org.achartengine.b.d();
		int len = skipLastSeries?xTitles.length-1:xTitles.length;
		for (int i=0;i<len;i++){
			org.achartengine.b.a adapter = new org.achartengine.b.a(xTitles[i]);
			double[] dArr = seriesValues.get(i);
			for (double d : dArr) {
				adapter.a(d);
			}
			dataset.a(adapter.a());
		}
		return dataset;
	}

	public View buildView() {
		configureRenderer();
		// The x axis runs from 0 to xMax and the y axis from 0 to yMax, as passed to setData.
		applyRenderer(renderer, title, "", "", 0, xMax, 0, yMax,
				Color.GRAY, Color.WHITE);
		renderer.a(0).a(true);
		if(!skipLastSeries){
			renderer.a(1).a(true);
		}
		// Only setData sets xLabels, so calling buildView before setData fails here; label i is
		// placed at x position i.
		for (int i = 0; i < xLabels.size(); i++) {
			renderer.a(i, xLabels.get(i));
		}
		renderer.a(margins);
		// The int 0xffffff has a zero alpha byte, so as an Android color it is fully transparent.
		renderer.s(0xffffff);
		renderer.a(false, false);
		renderer.b(false, false);
		renderer.e(1.0F);

		renderer.c(false);
		renderer.b(0xffffff);
		renderer.a(false);
		View chart = a_2.a(context, buildDataset(defaultLabels, series), renderer,
				org.achartengine.a.c.DEFAULT);
		chart.setBackgroundColor(0xffffff);

		return chart;
	}

	protected void applyRenderer(org.achartengine.c.d renderer, String title, String xTitle,
			String yTitle, double xMin, double xMax, double yMin, double yMax,
			int bgColor, int txtColor) {
		renderer.a("");
		renderer.b(xTitle);
		renderer.c(yTitle);
		renderer.a(xMin);
		renderer.b(xMax);
		renderer.c(yMin);
		renderer.d(yMax);
		renderer.c(RenlavanApplication.getInstance().getResources().getColor(R.color.home_bg));
		renderer.d(txtColor);
		renderer.p(0);
		renderer.r(10);
		renderer.b((float) (chartWidth / 30));
		renderer.b(Paint.Align.RIGHT);
		renderer.a(Paint.Align.CENTER);
		renderer.w(RenlavanApplication.getInstance().getResources().getColor(R.color.homework_tt));
		renderer.a(0, RenlavanApplication.getInstance().getResources().getColor(R.color.homework_tt));
		renderer.a(new int[] { 0, 0, 0, 0 });
		renderer.s(0x000000);
		renderer.b(false);

	}
	public void setData(double[] data1, double[] data2, double yMax, int xMax,
			List<String> xLabels, String title) {
		this.series.add(data1);
		if(!skipLastSeries){
			this.series.add(data2);
		}
		this.title = title;
		this.xLabels = xLabels;
		this.yMax = yMax;
		this.xMax = xMax;
	}
	
	/**
	 * Runs on every buildView call and adds a new set of series setups each time.
	 */
	protected void configureRenderer(){
		if (renderer != null) {
			System.out.println("------width--"+chartWidth);
			renderer.f((float) (chartWidth / 10));
			renderer.a((float) (chartWidth / 30));
			renderer.b((float) (chartWidth / 20));
			renderer.c((float) 15);
			// With skipLastSeries true this is 2 - 1 = 1, so only the red series setup is added.
			int len = skipLastSeries?seriesColors.length-1:seriesColors.length;
			for (int i=0;i<len;i++){
				org.achartengine.c.c r = new org.achartengine.c.c();
				r.a(Paint.Align.RIGHT);
				r.a((float) (chartWidth / 30));
				r.a(true);
				r.a(seriesColors[i]);
				renderer.a(r);
			}
		}
	}
	
}
