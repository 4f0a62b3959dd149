// Stand-in for the XPopup library (not served by Maven Central): only the members this app calls.
package com.lxj.xpopup.core;

/**
 * Host of a shown popup. The popup is laid over the activity's decor view rather than a window
 * of its own, so dismissing the host dismisses the popup.
 */
public class FullScreenDialog {
    private final BasePopupView popup;

    public FullScreenDialog(BasePopupView popup) {
        this.popup = popup;
    }

    public void dismiss() {
        popup.dismiss();
    }

    public boolean isShowing() {
        return popup.isShow();
    }
}
