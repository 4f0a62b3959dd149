/*
 * Draws one vertical line centred in the view, styled by an integer type: negative values draw
 * nothing, zero a dashed stroke and any positive value a solid one. Every constructor funnels into
 * the four-argument one, which creates both paints, sets type to 1 and then configures the paints,
 * so a new view shows a solid line until setType changes it.
 */
package com.dravivia.module_work.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ProcessStateLineView extends View {
    public final Paint dashedPaint;
    public final Paint solidPaint;

    // Negative: nothing drawn, 0: dashed line, otherwise solid line
    public int type;

    public ProcessStateLineView(Context context) {
        this(context, null);
    }

    public final void initPaints(Context context) {
        this.solidPaint.setColor(Color.parseColor("#01AD7C"));
        this.solidPaint.setStyle(Paint.Style.STROKE);
        this.solidPaint.setStrokeWidth(5.0f);
        this.dashedPaint.setColor(Color.parseColor("#1A000000"));
        this.dashedPaint.setStyle(Paint.Style.STROKE);
        this.dashedPaint.setStrokeWidth(5.0f);
        // Dash pattern of 10 px drawn, then a 10 px gap, starting at phase 0.
        this.dashedPaint.setPathEffect(new DashPathEffect(new float[]{10.0f, 10.0f}, 0.0f));
    }

    @Override // android.view.View
    public void onDraw(Canvas canvas) {
        if (this.type < 0) {
            return;
        }
        // Horizontal centre, e.g. a view 20 px wide draws at x = 10 from top to bottom.
        float width = getWidth() / 2.0f;
        canvas.drawLine(width, 0.0f, width, getHeight(), this.type == 0 ? this.dashedPaint : this.solidPaint);
    }

    public void setType(int type) {
        // Only stores the value; the new style appears on the next onDraw pass.
        this.type = type;
    }

    public ProcessStateLineView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ProcessStateLineView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        this(context, attributeSet, defStyleAttr, 0);
    }

    public ProcessStateLineView(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        this.solidPaint = new Paint();
        this.dashedPaint = new Paint();
        this.type = 1;
        // Must run after both Paint objects exist, since it configures them in place.
        initPaints(context);
    }
}
