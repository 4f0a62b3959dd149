// Stand-in for MPAndroidChart (not served by Maven Central): only the members this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

/** A bar chart view; this app gives it no data, so it shows the no-data text. */
public class BarChart extends Chart {

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean hasData() {
        return false;
    }

    @Override
    public void clear() {
        invalidate();
    }

    @Override
    protected void drawChart(Canvas canvas) {
    }
}
