// Stand-in for the XPopup library (not served by Maven Central): only the members this app calls.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.widget.FrameLayout;

import com.lxj.xpopup.core.BasePopupView;

/** Popup whose content fills the whole screen. */
public class FullScreenPopupView extends BasePopupView {
    protected FrameLayout fullPopupContainer;

    public FullScreenPopupView(Context context) {
        super(context);
        fullPopupContainer = new ContentFrame(context);
        addView(fullPopupContainer);
    }

    @Override
    protected FrameLayout getContentContainer() {
        return fullPopupContainer;
    }

    @Override
    protected void placeContainer(FrameLayout container) {
        container.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
