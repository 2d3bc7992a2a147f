// Stand-in for AChartEngine's XYMultipleSeriesRenderer (obfuscated name used by the app): axis range,
// labels, titles, colours, text sizes and margins, plus one series renderer per series.
package org.achartengine.c;

import android.graphics.Color;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class d {
    public final List<c> seriesRenderers = new ArrayList<c>();
    public final Map<Double, String> xTextLabels = new TreeMap<Double, String>();
    public String chartTitle = "", xTitle = "", yTitle = "";
    /** NaN means "fit the data". */
    public double xAxisMin = Double.NaN, xAxisMax = Double.NaN, yAxisMin = Double.NaN, yAxisMax = Double.NaN;
    public float chartTitleTextSize = 15, labelsTextSize = 10, legendTextSize = 12, axisTitleTextSize = 12;
    public int axesColor = Color.LTGRAY, labelsColor = Color.LTGRAY, xLabelsColor = Color.LTGRAY;
    public int yLabelsColor = Color.LTGRAY, backgroundColor = Color.BLACK, marginsColor = Color.TRANSPARENT;
    public int xLabels = 5, yLabels = 5;
    public Paint.Align xLabelsAlign = Paint.Align.CENTER, yLabelsAlign = Paint.Align.CENTER;
    /** top, left, bottom, right. */
    public int[] margins = {20, 30, 10, 20};
    public boolean applyBackgroundColor, showGrid, showLegend = true;

    public void a(c r) { seriesRenderers.add(r); }                   // addSeriesRenderer

    public c a(int index) { return seriesRenderers.get(index); }      // getSeriesRendererAt

    public void a(String title) { chartTitle = title; }               // setChartTitle

    public void b(String title) { xTitle = title; }                   // setXTitle

    public void c(String title) { yTitle = title; }                   // setYTitle

    public void a(double min) { xAxisMin = min; }                     // setXAxisMin

    public void b(double max) { xAxisMax = max; }                     // setXAxisMax

    public void c(double min) { yAxisMin = min; }                     // setYAxisMin

    public void d(double max) { yAxisMax = max; }                     // setYAxisMax

    public void a(float size) { chartTitleTextSize = size; }          // setChartTitleTextSize

    public void b(float size) { labelsTextSize = size; }              // setLabelsTextSize

    public void c(float size) { legendTextSize = size; }              // setLegendTextSize

    public void f(float size) { axisTitleTextSize = size; }           // setAxisTitleTextSize

    public void c(int color) { axesColor = color; }                   // setAxesColor

    public void d(int color) { labelsColor = color; }                 // setLabelsColor (titles)

    public void w(int color) { xLabelsColor = color; }                // setXLabelsColor

    public void a(int scale, int color) { yLabelsColor = color; }     // setYLabelsColor (one scale here)

    public void b(int color) { backgroundColor = color; }             // setBackgroundColor

    public void a(boolean apply) { applyBackgroundColor = apply; }    // setApplyBackgroundColor

    public void s(int color) { marginsColor = color; }                // setMarginsColor

    public void p(int count) { xLabels = count; }                     // setXLabels (numeric x labels)

    public void r(int count) { yLabels = count; }                     // setYLabels

    public void a(Paint.Align align) { xLabelsAlign = align; }        // setXLabelsAlign

    public void b(Paint.Align align) { yLabelsAlign = align; }        // setYLabelsAlign

    public void a(double x, String text) { xTextLabels.put(x, text); } // addXTextLabel

    public void a(int[] margins) { this.margins = margins; }          // setMargins

    public void b(boolean show) { showGrid = show; }                  // setShowGrid

    public void c(boolean show) { showLegend = show; }                // setShowLegend

    public void a(boolean x, boolean y) { }                           // setPanEnabled: the view has no touch

    public void b(boolean x, boolean y) { }                           // setZoomEnabled: the view has no touch

    public void e(float rate) { }                                     // setZoomRate: the view has no touch
}
