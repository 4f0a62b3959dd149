// Stand-in for the XPopup library (not served by Maven Central): only the members this app calls.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupPosition;

/**
 * Popup placed next to its anchor (Builder.atView) or touch point (Builder.atPoint): below it
 * unless PopupPosition.Top is asked for or there is no room below; beside it for Left/Right.
 */
public class AttachPopupView extends BasePopupView {
    protected FrameLayout attachPopupContainer;
    private final int[] location = new int[2];

    public AttachPopupView(Context context) {
        super(context);
        attachPopupContainer = new ContentFrame(context);
        addView(attachPopupContainer);
    }

    @Override
    protected FrameLayout getContentContainer() {
        return attachPopupContainer;
    }

    @Override
    protected void placeContainer(FrameLayout container) {
        container.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.START));
    }

    /** The anchor's bounds in this overlay's coordinates, or null when there is no anchor. */
    protected Rect getAnchorRect() {
        getLocationOnScreen(location);
        int ox = location[0], oy = location[1];
        if (popupInfo.atView != null) {
            popupInfo.atView.getLocationOnScreen(location);
            return new Rect(location[0] - ox, location[1] - oy,
                    location[0] - ox + popupInfo.atView.getWidth(), location[1] - oy + popupInfo.atView.getHeight());
        }
        if (popupInfo.touchPoint != null) {
            int x = (int) popupInfo.touchPoint.x - ox, y = (int) popupInfo.touchPoint.y - oy;
            return new Rect(x, y, x, y);
        }
        return null;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        FrameLayout c = attachPopupContainer;
        Rect anchor = popupInfo == null ? null : getAnchorRect();
        if (anchor == null) return;
        int w = c.getWidth(), h = c.getHeight();
        int width = right - left, height = bottom - top;
        PopupPosition pos = popupInfo.popupPosition;
        float x, y;
        if (pos == PopupPosition.Left || pos == PopupPosition.Right) {
            x = pos == PopupPosition.Left ? anchor.left - w : anchor.right;
            y = anchor.top;
        } else {
            x = popupInfo.isCenterHorizontal ? anchor.centerX() - w / 2f : anchor.left;
            boolean above = pos == PopupPosition.Top || (pos == null && anchor.bottom + h > height && anchor.top - h >= 0);
            y = above ? anchor.top - h : anchor.bottom;
        }
        x += popupInfo.offsetX - c.getLeft();
        y += popupInfo.offsetY - c.getTop();
        x = Math.max(-c.getLeft(), Math.min(x, width - w - c.getLeft()));
        c.setTranslationX(x);
        c.setTranslationY(y);
    }
}
