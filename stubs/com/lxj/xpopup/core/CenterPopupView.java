// Stand-in for the XPopup library (not served by Maven Central): only the members this app calls.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.lxj.xpopup.util.XPopupUtils;

/** Popup whose content sits in the middle of the screen. */
public class CenterPopupView extends BasePopupView {
    protected FrameLayout centerPopupContainer;

    public CenterPopupView(Context context) {
        super(context);
        centerPopupContainer = new ContentFrame(context);
        addView(centerPopupContainer);
    }

    @Override
    protected FrameLayout getContentContainer() {
        return centerPopupContainer;
    }

    @Override
    protected int getMaxWidth() {
        if (popupInfo != null && popupInfo.maxWidth > 0) return popupInfo.maxWidth;
        return (int) (XPopupUtils.getAppWidth(getContext()) * 0.8f);
    }

    @Override
    protected void placeContainer(FrameLayout container) {
        container.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
