// Stand-in for the XPopup library (not served by Maven Central): only the members this app calls.
package com.lxj.xpopup.enums;

/** Where a drawer or attached popup is placed relative to the screen or its anchor. */
public enum PopupPosition {
    Left, Right, Top, Bottom
}
