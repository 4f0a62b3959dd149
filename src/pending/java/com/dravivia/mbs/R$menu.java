/*
 * Holds the single menu resource identifier as a compile-time int constant.
 */
package com.dravivia.mbs;

public final class R$menu {
    public static final int ucrop_menu_activity = 2131689472;

    private R$menu() {
    }
}
