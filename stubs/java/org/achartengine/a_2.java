// Stand-in for AChartEngine's ChartFactory (obfuscated name used by the app): builds the bar chart view.
package org.achartengine;

import android.content.Context;

public class a_2 {
    private a_2() {
    }

    /** getBarChartView(context, dataset, renderer, type): type DEFAULT, the only one, sets bars side by side. */
    public static GraphicalView a(Context context, org.achartengine.b.d dataset, org.achartengine.c.d renderer,
            org.achartengine.a.c type) {
        if (dataset == null || renderer == null
                || dataset.series.size() != renderer.seriesRenderers.size()) {
            throw new IllegalArgumentException("Dataset and renderer should be not null and should have the same number of series");
        }
        // The type is not passed on, so every chart draws its bars side by side; AChartEngine's
        // factory builds a BarChart of the type given.
        return new GraphicalView(context, dataset, renderer);
    }
}
