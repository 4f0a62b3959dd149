/*
 * Holds one menu resource ID as an uninstantiable compile-time int constant.
 */
package com.dravivia.video_ctrl;

public final class R$menu {
    public static final int ucrop_menu_activity = 2131689472;

    private R$menu() {
    }
}
