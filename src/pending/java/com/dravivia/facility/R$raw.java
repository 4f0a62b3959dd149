/*
 * Holds integer identifiers for seven raw resources as compile-time constants, numbered
 * consecutively from 2131886080 to 2131886086. The private constructor blocks instantiation, so
 * only the static fields are used.
 */
package com.dravivia.facility;

public final class R$raw {
  public static final int keep_live_30s = 2131886080;

  public static final int ps_click_music = 2131886081;

  public static final int remind_cross_day = 2131886082;

  public static final int remind_still = 2131886083;

  public static final int remind_track_not_ended = 2131886084;

  public static final int slient = 2131886085;

  public static final int voice_correct = 2131886086;

  private R$raw() {
  }
}
