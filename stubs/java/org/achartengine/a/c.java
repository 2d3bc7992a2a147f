// Stand-in for AChartEngine's BarChart.Type (obfuscated name used by the app): the app asks only for
// DEFAULT, the series' bars side by side at each x.
package org.achartengine.a;

/**
 * Only DEFAULT is here; AChartEngine's BarChart.Type also has STACKED.
 */
public enum c {
    DEFAULT
}
