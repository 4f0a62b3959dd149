/*
 * Holds one int identifier for a menu, in the same constant-holder form as the layout table, and
 * its value is inlined into callers at compile time.
 */
package com.dravivia.module_mine;

public final class R$menu {
    /**
     * 2131689472 lies 130196 above the largest layout value (2131559276), so it matches no layout
     * constant in the module.
     */
    public static final int ucrop_menu_activity = 2131689472;

    /**
     * Private, so the class cannot be instantiated.
     */
    private R$menu() {
    }
}
