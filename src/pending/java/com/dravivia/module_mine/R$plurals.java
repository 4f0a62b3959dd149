/*
 * Int IDs of plural string resources; pass one with a count to Resources.getQuantityString to get
 * the matching form.
 */
package com.dravivia.module_mine;

public final class R$plurals {
  public static final int exo_controls_fastforward_by_amount_description = 2131820544;

  public static final int exo_controls_rewind_by_amount_description = 2131820545;

  public static final int mtrl_badge_content_description = 2131820546;

  private R$plurals() {
  }
}
