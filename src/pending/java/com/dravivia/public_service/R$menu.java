/*
 * Holds one int constant naming a menu resource; no instances exist.
 */
package com.dravivia.public_service;

public final class R$menu {

   public static final int ucrop_menu_activity = 2131689472;


   private R$menu() {
   }
}
