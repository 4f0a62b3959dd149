/*
 * Holds raw resource IDs as @RawRes int constants for APIs such as Resources.openRawResource. The
 * values run consecutively from 2131886080 to 2131886086, above the plurals range, and the private
 * constructor blocks instances.
 */
package com.dravivia.module_map;

import androidx.annotation.RawRes;

public final class R$raw {

      @RawRes
      public static final int keep_live_30s = 2131886080;

      @RawRes
      public static final int ps_click_music = 2131886081;

      @RawRes
      public static final int remind_cross_day = 2131886082;

      @RawRes
      public static final int remind_still = 2131886083;

      @RawRes
      public static final int remind_track_not_ended = 2131886084;

      @RawRes
      public static final int slient = 2131886085;

      @RawRes
      public static final int voice_correct = 2131886086;

      private R$raw() {}
}
