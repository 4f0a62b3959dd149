// Stand-in for MPAndroidChart (not served by Maven Central): only the members this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/**
 * A line chart view: draws each data set as a straight polyline against its left or right axis,
 * with the fill down to the fill formatter's y, the axis labels and a legend.
 */
public class LineChart extends Chart implements LineDataProvider {

    private LineData mData;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF content = new RectF();

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineData getData() {
        return mData;
    }

    public void setData(LineData data) {
        mData = data;
        invalidate();
    }

    @Override
    public LineData getLineData() {
        return mData;
    }

    @Override
    protected boolean hasData() {
        return mData != null && mData.getEntryCount() > 0;
    }

    @Override
    public void clear() {
        mData = null;
        invalidate();
    }

    /**
     * The automatic range ends exactly at the lowest and highest y of the axis's sets, with no
     * extra room above or below, unlike MPAndroidChart, which pads automatic ranges at the top and
     * bottom by default.
     */
    private float[] yRange(YAxis axis) {
        float min = axis.isAxisMinCustom() ? axis.getAxisMinimum() : Float.MAX_VALUE;
        float max = axis.isAxisMaxCustom() ? axis.getAxisMaximum() : -Float.MAX_VALUE;
        for (ILineDataSet set : mData.getDataSets()) {
            if (set.getAxisDependency() != axis.getAxisDependency()) continue;
            for (Entry e : set.getEntries()) {
                if (!axis.isAxisMinCustom()) min = Math.min(min, e.getY());
                if (!axis.isAxisMaxCustom()) max = Math.max(max, e.getY());
            }
        }
        if (min == Float.MAX_VALUE) min = 0f;
        if (max == -Float.MAX_VALUE) max = min + 1f;
        if (max <= min) max = min + 1f;
        return new float[]{min, max};
    }

    @Override
    protected void drawChart(Canvas canvas) {
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE;
        for (ILineDataSet set : mData.getDataSets()) {
            for (Entry e : set.getEntries()) {
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
            }
        }
        if (xMax <= xMin) xMax = xMin + 1f;
        float label = dp(Math.max(mAxisLeft.getTextSize(), mXAxis.getTextSize())) * 3;
        content.set(dp(mExtraLeftOffset) + label, dp(mExtraTopOffset) + label,
                getWidth() - dp(mExtraRightOffset) - label, getHeight() - dp(mExtraBottomOffset) - label);
        if (content.width() <= 0 || content.height() <= 0) return;

        float[] left = yRange(mAxisLeft);
        float[] right = yRange(mAxisRight);
        drawYAxis(canvas, mAxisLeft, left, content.left, Paint.Align.RIGHT);
        drawYAxis(canvas, mAxisRight, right, content.right, Paint.Align.LEFT);
        drawXAxis(canvas, xMin, xMax);

        // Each set is drawn as straight segments between its entries, with no circles and no
        // highlight, whatever its mode, circle and highlight settings; MPAndroidChart draws cubic
        // or stepped lines for those modes and circles at each entry by default.
        for (ILineDataSet set : mData.getDataSets()) {
            float[] range = set.getAxisDependency() == YAxis.AxisDependency.LEFT ? left : right;
            Path path = new Path();
            boolean first = true;
            float firstX = 0f, lastX = 0f;
            for (Entry e : set.getEntries()) {
                float px = px(e.getX(), xMin, xMax);
                float py = py(e.getY(), range);
                if (first) {
                    path.moveTo(px, py);
                    firstX = px;
                    first = false;
                } else {
                    path.lineTo(px, py);
                }
                lastX = px;
            }
            if (first) continue;
            if (set.isDrawFilledEnabled()) {
                float fillY = set.getFillFormatter() != null
                        ? set.getFillFormatter().getFillLinePosition(set, this) : range[0];
                Path fill = new Path(path);
                fill.lineTo(lastX, py(fillY, range));
                fill.lineTo(firstX, py(fillY, range));
                fill.close();
                linePaint.setStyle(Paint.Style.FILL);
                linePaint.setColor(set.getFillColor());
                linePaint.setAlpha(set.getFillAlpha());
                canvas.drawPath(fill, linePaint);
            }
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setColor(set.getColor());
            linePaint.setStrokeWidth(dp(set.getLineWidth()));
            canvas.drawPath(path, linePaint);
            if (set.isDrawValuesEnabled()) {
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                mTextPaint.setColor(set.getColor());
                mTextPaint.setTextSize(dp(mData.getValueTextSize()));
                for (Entry e : set.getEntries()) {
                    // Values are shown rounded to whole numbers and no value formatter is
                    // consulted, while MPAndroidChart formats them with the set's value formatter
                    // and can show decimals.
                    canvas.drawText(String.valueOf(Math.round(e.getY())), px(e.getX(), xMin, xMax),
                            py(e.getY(), range) - dp(4f), mTextPaint);
                }
            }
        }
        drawLegend(canvas);
    }

    private float px(float x, float xMin, float xMax) {
        return content.left + (x - xMin) / (xMax - xMin) * content.width();
    }

    private float py(float y, float[] range) {
        return content.bottom - (y - range[0]) / (range[1] - range[0]) * content.height();
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float[] range, float x, Paint.Align align) {
        if (!axis.isEnabled()) return;
        mTextPaint.setTextAlign(align);
        mTextPaint.setColor(axis.getTextColor());
        mTextPaint.setTextSize(dp(axis.getTextSize()));
        gridPaint.setColor(0x33000000);
        gridPaint.setStrokeWidth(1f);
        gridPaint.setPathEffect(axis.getGridDash() == null ? null
                : new DashPathEffect(new float[]{axis.getGridDash()[0], axis.getGridDash()[1]}, axis.getGridDash()[2]));
        int count = axis.getLabelCount();
        for (int i = 0; i < count; i++) {
            // Labels sit at even steps from the range's minimum to its maximum, whereas
            // MPAndroidChart chooses rounded label intervals.
            float value = range[0] + (range[1] - range[0]) * i / (count - 1);
            float y = py(value, range);
            // Only the left axis draws horizontal grid lines and the x axis draws none, while
            // MPAndroidChart draws the grid of every enabled axis, vertical lines included.
            if (axis.isDrawGridLinesEnabled() && axis.getAxisDependency() == YAxis.AxisDependency.LEFT) {
                canvas.drawLine(content.left, y, content.right, y, gridPaint);
            }
            float offset = align == Paint.Align.RIGHT ? -dp(4f) : dp(4f);
            canvas.drawText(axis.getFormattedLabel(value), x + offset, y, mTextPaint);
        }
    }

    private void drawXAxis(Canvas canvas, float xMin, float xMax) {
        if (!mXAxis.isEnabled()) return;
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(mXAxis.getTextColor());
        mTextPaint.setTextSize(dp(mXAxis.getTextSize()));
        boolean bottom = mXAxis.getPosition() != XAxis.XAxisPosition.TOP;
        float y = bottom ? content.bottom + dp(mXAxis.getTextSize()) * 1.5f : content.top - dp(4f);
        int count = mXAxis.getLabelCount();
        for (int i = 0; i < count; i++) {
            float value = xMin + (xMax - xMin) * i / (count - 1);
            float x = px(value, xMin, xMax);
            canvas.save();
            canvas.rotate(mXAxis.getLabelRotationAngle(), x, y);
            canvas.drawText(mXAxis.getFormattedLabel(value), x, y, mTextPaint);
            canvas.restore();
        }
    }

    private void drawLegend(Canvas canvas) {
        if (!mLegend.isEnabled()) return;
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        mTextPaint.setColor(mLegend.getTextColor());
        mTextPaint.setTextSize(dp(mLegend.getTextSize()));
        float form = mLegend.getFormSize();
        float x = mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.LEFT ? dp(4f) : content.left;
        float y = mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP
                ? dp(mLegend.getTextSize()) + dp(2f) : getHeight() - dp(4f);
        for (ILineDataSet set : mData.getDataSets()) {
            linePaint.setStyle(Paint.Style.FILL);
            linePaint.setColor(set.getColor());
            canvas.drawRect(x, y - form, x + form, y, linePaint);
            x += form + dp(4f);
            String text = set.getLabel() == null ? "" : set.getLabel();
            canvas.drawText(text, x, y, mTextPaint);
            float step = mTextPaint.measureText(text) + dp(12f);
            if (mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL) {
                x = dp(4f);
                y += dp(mLegend.getTextSize()) * 1.5f;
            } else {
                x += step;
            }
        }
    }
}
