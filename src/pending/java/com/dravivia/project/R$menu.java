/*
 * Holds the single menu resource ID as a compile-time constant int.
 */
package com.dravivia.project;

import androidx.annotation.MenuRes;

public final class R$menu {
  @MenuRes
  public static final int ucrop_menu_activity = 2131689472;

  private R$menu() {}
}
