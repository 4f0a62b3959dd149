/*
 * Names the single menu resource ID as a compile-time constant.
 */
package com.dravivia.facility;

public final class R$menu {
    public static final int ucrop_menu_activity = 2131689472;

    private R$menu() {
    }
}
