// Stand-in for the XPopup library (not served by Maven Central): only the members this app calls.
package com.lxj.xpopup.core;

import android.graphics.PointF;
import android.view.View;

import com.lxj.xpopup.enums.PopupPosition;

/** Display options collected by XPopup.Builder and read by the popup when it is shown. */
public class PopupInfo {
    public View atView;
    public PointF touchPoint;
    public Boolean isDismissOnBackPressed = true;
    public Boolean isDismissOnTouchOutside = true;
    public Boolean autoDismiss = true;
    public Boolean hasShadowBg = true;
    public boolean hasBlurBg;
    public Boolean autoOpenSoftInput = false;
    public boolean autoFocusEditText = true;
    public Boolean isMoveUpToKeyboard = true;
    public PopupPosition popupPosition;
    public boolean hasStatusBarShadow;
    public boolean hasStatusBar = true;
    public boolean hasNavigationBar = true;
    public int offsetX;
    public int offsetY;
    public boolean enableDrag = true;
    public boolean isCenterHorizontal;
    public boolean isRequestFocus = true;
    public boolean isDarkTheme;
    public boolean isDestroyOnDismiss;
    public boolean isViewMode;
    public boolean isTouchThrough;
    public int shadowBgColor;
    public int popupWidth;
    public int popupHeight;
    public int maxWidth;
    public int maxHeight;
    public int animationDuration = -1;
}
