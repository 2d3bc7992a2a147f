// Stand-in for AChartEngine's SimpleSeriesRenderer (obfuscated name used by the app): colour of one
// series' bars and whether and how its values are written above them.
package org.achartengine.c;

import android.graphics.Color;
import android.graphics.Paint;

public class c {
    public int color = Color.BLUE;
    public boolean displayChartValues;
    public float chartValuesTextSize = 10;
    public Paint.Align chartValuesTextAlign = Paint.Align.CENTER;

    /** setColor. */
    public void a(int color) {
        this.color = color;
    }

    /** setDisplayChartValues. */
    public void a(boolean display) {
        displayChartValues = display;
    }

    /** setChartValuesTextSize. */
    public void a(float size) {
        chartValuesTextSize = size;
    }

    /** setChartValuesTextAlign. */
    public void a(Paint.Align align) {
        chartValuesTextAlign = align;
    }
}
