/*
 * Holds one named int constant, 2131689472, in a class that cannot be instantiated.
 */
package com.dravivia.patrol;

public final class R$menu {
  public static final int ucrop_menu_activity = 2131689472;
  
  private R$menu() {}
}
