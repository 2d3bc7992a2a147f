// Stand-in for AChartEngine's XYMultipleSeriesDataset (obfuscated name used by the app): the series
// to chart, in the order of the renderer's series renderers.
package org.achartengine.b;

import java.util.ArrayList;
import java.util.List;

public class d {
    public final List<a> series = new ArrayList<a>();

    /** addSeries(series). */
    public void a(a s) {
        series.add(s);
    }
}
