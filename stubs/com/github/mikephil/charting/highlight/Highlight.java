// Stand-in for MPAndroidChart's Highlight (not served): the type OnChartValueSelectedListener receives.
package com.github.mikephil.charting.highlight;

public class Highlight {
}
