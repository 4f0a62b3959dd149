// Stand-in for the XPopup library (not served by Maven Central): only the members this app calls.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

/** Popup whose content spans the bottom edge of the screen. */
public class BottomPopupView extends BasePopupView {
    protected FrameLayout bottomPopupContainer;

    public BottomPopupView(Context context) {
        super(context);
        bottomPopupContainer = new ContentFrame(context);
        addView(bottomPopupContainer);
    }

    @Override
    protected FrameLayout getContentContainer() {
        return bottomPopupContainer;
    }

    @Override
    protected void placeContainer(FrameLayout container) {
        container.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }
}
