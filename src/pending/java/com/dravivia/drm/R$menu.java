/*
 * Maps one menu name to its int identifier in a class that cannot be instantiated.
 */
package com.dravivia.drm;

public final class R$menu {
  public static final int ucrop_menu_activity = 0x7f0f0000;

  private R$menu() {}
}
