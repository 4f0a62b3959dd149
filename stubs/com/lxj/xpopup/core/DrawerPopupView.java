// Stand-in for the XPopup library (not served by Maven Central): only the members this app calls.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupPosition;

/** Popup whose content fills the screen height at the left edge, or the right one for PopupPosition.Right. */
public class DrawerPopupView extends BasePopupView {
    protected FrameLayout drawerContentContainer;

    public DrawerPopupView(Context context) {
        super(context);
        drawerContentContainer = new ContentFrame(context);
        addView(drawerContentContainer);
    }

    @Override
    protected FrameLayout getContentContainer() {
        return drawerContentContainer;
    }

    @Override
    protected void placeContainer(FrameLayout container) {
        boolean right = popupInfo.popupPosition == PopupPosition.Right;
        container.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                right ? Gravity.END : Gravity.START));
    }
}
