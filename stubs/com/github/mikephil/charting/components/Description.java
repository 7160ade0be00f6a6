// Stand-in for MPAndroidChart's Description (not served): the type PieChart.setDescription takes.
package com.github.mikephil.charting.components;

public class Description {
}
