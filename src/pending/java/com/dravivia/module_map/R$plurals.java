/*
 * Holds three plural-string resource IDs as consecutive compile-time int constants, each marked
 * @PluralsRes so lint checks that they reach only parameters expecting plurals, such as
 * Resources.getQuantityString.
 */
package com.dravivia.module_map;

import androidx.annotation.PluralsRes;

public final class R$plurals {

      @PluralsRes
      public static final int exo_controls_fastforward_by_amount_description = 2131820544;

      @PluralsRes
      public static final int exo_controls_rewind_by_amount_description = 2131820545;

      @PluralsRes
      public static final int mtrl_badge_content_description = 2131820546;

      private R$plurals() {}
}
