// Stand-in for AChartEngine's GraphicalView showing a BarChart (built by ChartFactory, org.achartengine.a_2):
// a plain View drawing each series' values as bars scaled to the axis range, with labels and titles.
package org.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import org.achartengine.b.a;
import org.achartengine.c.c;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.Map;

public class GraphicalView extends View {
    /** Share of one x step that a group of bars covers. */
    private static final float GROUP_WIDTH = 0.6f;
    private final org.achartengine.b.d dataset;
    private final org.achartengine.c.d renderer;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * This constructor takes the dataset and renderer directly and is package-private, so only the
     * factory builds the view; AChartEngine's GraphicalView is public and takes a chart object.
     */
    GraphicalView(Context context, org.achartengine.b.d dataset, org.achartengine.c.d renderer) {
        super(context);
        this.dataset = dataset;
        this.renderer = renderer;
    }

    /**
     * There is no touch handling, no zoom buttons and no repaint here; AChartEngine's view also
     * pans and zooms on touch when the renderer allows it.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        org.achartengine.c.d r = renderer;
        int width = getWidth(), height = getHeight();
        if (r.applyBackgroundColor) {
            canvas.drawColor(r.backgroundColor);
        }
        // Plot area: the margins (top, left, bottom, right) plus room below for x labels, x title and legend.
        float below = r.labelsTextSize * 1.5f + (r.xTitle.isEmpty() ? 0 : r.axisTitleTextSize * 1.5f)
                + (r.showLegend ? r.legendTextSize * 1.5f : 0);
        float left = r.margins[1], top = r.margins[0];
        float right = width - r.margins[3], bottom = height - r.margins[2] - below;
        if (right <= left || bottom <= top) {
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(r.marginsColor);
        canvas.drawRect(0, 0, width, top, paint);
        canvas.drawRect(0, bottom, width, height, paint);
        canvas.drawRect(0, top, left, bottom, paint);
        canvas.drawRect(right, top, width, bottom, paint);

        // Axis range: the renderer's, or fitted to the data where unset.
        int count = 0;
        double maxValue = 0;
        for (a s : dataset.series) {
            count = Math.max(count, s.values.size());
            for (double v : s.values) {
                maxValue = Math.max(maxValue, v);
            }
        }
        double x0 = Double.isNaN(r.xAxisMin) ? 0 : r.xAxisMin;
        double x1 = Double.isNaN(r.xAxisMax) ? count + 1 : r.xAxisMax;
        double y0 = Double.isNaN(r.yAxisMin) ? 0 : r.yAxisMin;
        double y1 = Double.isNaN(r.yAxisMax) ? maxValue : r.yAxisMax;
        x1 = x1 > x0 ? x1 : x0 + 1;
        y1 = y1 > y0 ? y1 : y0 + 1;
        double sx = (right - left) / (x1 - x0), sy = (bottom - top) / (y1 - y0);

        // Y labels (and grid lines), numeric x labels, then the text x labels.
        paint.setTextSize(r.labelsTextSize);
        float labelBaseline = bottom + r.labelsTextSize * 1.2f;
        for (int i = 0; r.yLabels > 0 && i <= r.yLabels; i++) {
            double v = y0 + (y1 - y0) * i / r.yLabels;
            float y = (float) (bottom - (v - y0) * sy);
            if (r.showGrid && i > 0) {
                paint.setColor(r.axesColor);
                canvas.drawLine(left, y, right, y, paint);
            }
            paint.setColor(r.yLabelsColor);
            paint.setTextAlign(r.yLabelsAlign);
            canvas.drawText(format(v), left - 4, y + r.labelsTextSize / 3, paint);
        }
        paint.setColor(r.xLabelsColor);
        paint.setTextAlign(r.xLabelsAlign);
        for (int i = 0; r.xLabels > 0 && i <= r.xLabels; i++) {
            double x = x0 + (x1 - x0) * i / r.xLabels;
            canvas.drawText(format(x), (float) (left + (x - x0) * sx), labelBaseline, paint);
        }
        for (Map.Entry<Double, String> label : r.xTextLabels.entrySet()) {
            if (label.getKey() >= x0 && label.getKey() <= x1) {
                canvas.drawText(label.getValue(), (float) (left + (label.getKey() - x0) * sx), labelBaseline, paint);
            }
        }

        // Bars: value k of every series at x = k + 1, the series side by side in dataset order.
        List<a> series = dataset.series;
        float group = (float) sx * GROUP_WIDTH, barWidth = group / Math.max(1, series.size());
        for (int s = 0; s < series.size(); s++) {
            c sr = r.seriesRenderers.get(s);
            List<Double> values = series.get(s).values;
            for (int k = 0; k < values.size(); k++) {
                double v = values.get(k), x = k + 1;
                if (Double.isNaN(v) || x < x0 || x > x1) {
                    continue;
                }
                float barLeft = (float) (left + (x - x0) * sx) - group / 2 + s * barWidth;
                float barTop = (float) Math.max(top, Math.min(bottom, bottom - (v - y0) * sy));
                paint.setColor(sr.color);
                canvas.drawRect(barLeft, barTop, barLeft + barWidth, bottom, paint);
                if (sr.displayChartValues) {
                    paint.setTextSize(sr.chartValuesTextSize);
                    paint.setTextAlign(sr.chartValuesTextAlign);
                    canvas.drawText(format(v), barLeft + barWidth / 2, barTop - 4, paint);
                }
            }
        }

        paint.setColor(r.axesColor);
        canvas.drawLine(left, bottom, right, bottom, paint);
        canvas.drawLine(left, top, left, bottom, paint);

        // Titles and legend.
        paint.setColor(r.labelsColor);
        paint.setTextAlign(Paint.Align.CENTER);
        if (!r.chartTitle.isEmpty()) {
            paint.setTextSize(r.chartTitleTextSize);
            canvas.drawText(r.chartTitle, width / 2f, Math.max(r.chartTitleTextSize, top / 2f), paint);
        }
        paint.setTextSize(r.axisTitleTextSize);
        float under = labelBaseline + r.labelsTextSize * 0.3f;
        if (!r.xTitle.isEmpty()) {
            under += r.axisTitleTextSize * 1.2f;
            canvas.drawText(r.xTitle, (left + right) / 2, under, paint);
        }
        if (!r.yTitle.isEmpty()) {
            canvas.save();
            canvas.rotate(-90, r.axisTitleTextSize, (top + bottom) / 2);
            canvas.drawText(r.yTitle, r.axisTitleTextSize, (top + bottom) / 2, paint);
            canvas.restore();
        }
        if (r.showLegend) {
            float size = r.legendTextSize, x = left, y = under + size * 1.2f;
            paint.setTextSize(size);
            paint.setTextAlign(Paint.Align.LEFT);
            for (int s = 0; s < series.size(); s++) {
                paint.setColor(r.seriesRenderers.get(s).color);
                canvas.drawRect(x, y - size * 0.8f, x + size * 0.8f, y, paint);
                paint.setColor(r.labelsColor);
                canvas.drawText(series.get(s).title, x + size, y, paint);
                x += size * 2 + paint.measureText(series.get(s).title);
            }
        }
    }

    /** 78 for whole numbers, else at most two decimals: 78.46. */
    private static String format(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }
}
