/*
 * Holds one named int constant in a final class that cannot be instantiated.
 */
package com.dravivia.module_main;

public final class R$menu {
  public static final int ucrop_menu_activity = 2131689472;

  private R$menu() {}
}
