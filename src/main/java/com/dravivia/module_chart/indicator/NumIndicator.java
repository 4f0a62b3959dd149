/*
 * Draws a banner page counter such as "2/5" in white text on a translucent dark rounded rectangle
 * of fixed size. The constructor sets the paint and the dp-based dimensions once. onMeasure
 * reports that size and onDraw paints the label from the banner config's current position and page
 * count, and both skip their work when there is one page or fewer.
 */
package com.dravivia.module_chart.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.youth.banner.indicator.BaseIndicator;
import com.youth.banner.util.BannerUtils;

public class NumIndicator extends BaseIndicator {

    public int width;
    public int height;
    public int radius;

    public NumIndicator(Context context) {
        this(context, null);
    }

    public NumIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        mPaint.setTextSize(BannerUtils.dp2px(10));
        mPaint.setTextAlign(Paint.Align.CENTER);
        width = BannerUtils.dp2px(30);
        height = BannerUtils.dp2px(15);
        radius = BannerUtils.dp2px(20);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = config.getIndicatorSize();
        if (count <= 1) {
            return;
        }
        RectF rect = new RectF(0, 0, width, height);

        mPaint.setColor(Color.parseColor("#70000000"));
        canvas.drawRoundRect(rect, radius, radius, mPaint);
        int curIndex = config.getCurrentPosition();
        // The position is zero-based, so position 1 with 5 pages reads "2/5".
        String text = (curIndex + 1) + "/" + count;
        mPaint.setColor(Color.WHITE);
        // CENTER alignment at width/2 centres the text horizontally; the baseline at 70% of
        // height, e.g. 10.5dp of 15dp, places the glyphs near the vertical middle.
        canvas.drawText(text, width / 2, (float) (height * 0.7), mPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int count = config.getIndicatorSize();
        // With one page or none, the size measured by the superclass stays in place instead of the
        // fixed 30 by 15 dp box.
        if (count <= 1) {
            return;
        }
        setMeasuredDimension(width, height);
    }
}
