/*
 * Holds one int constant in a final class with a private constructor.
 */
package com.dravivia.info;

public final class R$menu {
    public static final int ucrop_menu_activity = 2131689472;

    private R$menu() {
    }
}
