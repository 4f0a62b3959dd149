/*
 * Holds Android resource IDs for raw files under type byte 0x12, which a caller opens as a stream
 * through Resources.openRawResource(id).
 */
package com.elranix.lib_base;

public final class R$raw {
  public static final int keep_live_30s = 0x7f120000;

  public static final int ps_click_music = 0x7f120001;

  public static final int remind_cross_day = 0x7f120002;

  public static final int remind_still = 0x7f120003;

  public static final int remind_track_not_ended = 0x7f120004;

  public static final int slient = 0x7f120005;

  private R$raw() {}
}
