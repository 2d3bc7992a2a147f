// Stand-in for AChartEngine's CategorySeries (obfuscated name used by the app): a titled list of values,
// value k standing at x = k + 1 as in AChartEngine's toXYSeries().
package org.achartengine.b;

import java.util.ArrayList;
import java.util.List;

public class a {
    public final String title;
    public final List<Double> values = new ArrayList<Double>();

    public a(String title) {
        this.title = title;
    }

    /** add(value). */
    public void a(double value) {
        values.add(value);
    }

    /** toXYSeries(): a copy of this series; the chart puts value k at x = k + 1. */
    public a a() {
        // This returns a CategorySeries copy; AChartEngine's toXYSeries returns an XYSeries that
        // holds value k at x = k + 1.
        a copy = new a(title);
        copy.values.addAll(values);
        return copy;
    }
}
