/*
 * Android resource ids named for document view choices such as alignment (left, center, right,
 * justified), text styles and quality or cache options. Each name maps to one fixed integer used
 * to find the item.
 */
package com.bluejamesbond.text;

public final class R$id {
   public static final int auto_quality = 2131361925;
   public static final int bold = 2131361960;
   public static final int center = 2131362141;
   public static final int formatted = 2131362633;
   public static final int grayscale = 2131362650;
   public static final int high_quality = 2131362703;
   public static final int justified = 2131363002;
   public static final int left = 2131363013;
   public static final int low_quality = 2131363467;
   public static final int no_cache = 2131363637;
   public static final int plain = 2131363694;
   public static final int right = 2131363817;
   public static final int strikeThru = 2131364044;
   public static final int underline = 2131365675;

   private R$id() {
   }
}
