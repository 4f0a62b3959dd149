/*
 * Holds one menu identifier, 2131689472 (0x7F0F0000), in a class that cannot be instantiated.
 */
package com.dravivia.scancode;

public final class R$menu {

    public static final int ucrop_menu_activity = 2131689472;

    private R$menu() {
    }
}
