// Stand-in for the XPopup library (not served by Maven Central): only the members this app calls.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

import com.lxj.xpopup.util.XPopupUtils;

/** Attached popup drawn as a rounded bubble with an arrow on its top edge pointing at the anchor. */
public class BubbleAttachPopupView extends AttachPopupView {
    private int bubbleBgColor = 0xFFFFFFFF;
    private int shadowColor = 0x33000000;
    private int shadowSize;
    private int arrowWidth;
    private int arrowHeight;
    private int arrowRadius;
    private float arrowCenterX = -1;

    public BubbleAttachPopupView(Context context) {
        super(context);
        shadowSize = XPopupUtils.dp2px(context, 4);
        arrowWidth = XPopupUtils.dp2px(context, 9);
        arrowHeight = XPopupUtils.dp2px(context, 6);
    }

    public BubbleAttachPopupView setBubbleBgColor(int color) {
        bubbleBgColor = color;
        return this;
    }

    public BubbleAttachPopupView setBubbleShadowSize(int size) {
        shadowSize = size;
        return this;
    }

    public BubbleAttachPopupView setBubbleShadowColor(int color) {
        shadowColor = color;
        return this;
    }

    public BubbleAttachPopupView setArrowWidth(int width) {
        arrowWidth = width;
        return this;
    }

    public BubbleAttachPopupView setArrowHeight(int height) {
        arrowHeight = height;
        return this;
    }

    public BubbleAttachPopupView setArrowRadius(int radius) {
        arrowRadius = radius;
        return this;
    }

    @Override
    protected void placeContainer(FrameLayout container) {
        super.placeContainer(container);
        container.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // This stub always puts the arrow on the top edge, padded here and drawn by
        // BubbleDrawable, whereas in XPopup the arrow moves to the bottom edge when the bubble
        // opens above its anchor.
        container.setPadding(shadowSize, shadowSize + arrowHeight, shadowSize, shadowSize);
        container.setBackground(new BubbleDrawable());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Rect anchor = popupInfo == null ? null : getAnchorRect();
        if (anchor != null) {
            arrowCenterX = anchor.centerX() - attachPopupContainer.getLeft() - attachPopupContainer.getTranslationX();
            attachPopupContainer.invalidate();
        }
    }

    private class BubbleDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            RectF body = new RectF(b.left + shadowSize, b.top + shadowSize + arrowHeight,
                    b.right - shadowSize, b.bottom - shadowSize);
            float radius = XPopupUtils.dp2px(attachPopupContainer.getContext(), 6);
            float cx = arrowCenterX < 0 ? body.centerX()
                    : Math.max(body.left + radius + arrowWidth / 2f, Math.min(arrowCenterX, body.right - radius - arrowWidth / 2f));
            path.reset();
            path.addRoundRect(body, radius, radius, Path.Direction.CW);
            if (arrowWidth > 0 && arrowHeight > 0) {
                Path arrow = new Path();
                arrow.moveTo(cx - arrowWidth / 2f, body.top + arrowRadius);
                arrow.lineTo(cx, body.top - arrowHeight);
                arrow.lineTo(cx + arrowWidth / 2f, body.top + arrowRadius);
                arrow.close();
                path.op(arrow, Path.Op.UNION);
            }
            paint.setColor(bubbleBgColor);
            if (shadowSize > 0) paint.setShadowLayer(shadowSize, 0, 0, shadowColor);
            canvas.drawPath(path, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
