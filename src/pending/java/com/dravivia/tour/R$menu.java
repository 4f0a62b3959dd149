/*
 * Holds one compile-time int id for a menu; never instantiated.
 */
package com.dravivia.tour;

public final class R$menu {
  public static final int ucrop_menu_activity = 0x7f0f0000;

  private R$menu() {}
}
