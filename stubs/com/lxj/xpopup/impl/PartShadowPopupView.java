// Stand-in for the XPopup library (not served by Maven Central): only the members this app calls.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.lxj.xpopup.core.AttachPopupView;

/** Full-width popup dropped below its anchor; only the area below the anchor is dimmed. */
public class PartShadowPopupView extends AttachPopupView {
    public PartShadowPopupView(Context context) {
        super(context);
    }

    @Override
    protected void placeContainer(FrameLayout container) {
        container.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    @Override
    protected int getShadowTop() {
        Rect anchor = popupInfo == null ? null : getAnchorRect();
        return anchor == null ? 0 : anchor.bottom + popupInfo.offsetY;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        attachPopupContainer.setTranslationX(0);
        attachPopupContainer.setTranslationY(getShadowTop() - attachPopupContainer.getTop());
    }
}
