/*
 * Holds Android attribute resource ids for the document view's styling options, such as alignment,
 * padding, text size and fade-in, so code refers to constants rather than literal ids. The 26
 * values run consecutively from 2130969050 to 2130969075. R$styleable.DocumentView lists the same
 * ids in the same order, so changing one here requires the matching change there.
 */
package com.bluejamesbond.text;

public final class R$attr {
   public static final int documentView_antialias = 2130969050;
   public static final int documentView_cacheConfig = 2130969051;
   public static final int documentView_disallowInterceptTouch = 2130969052;
   public static final int documentView_fadeInAnimationStepDelay = 2130969053;
   public static final int documentView_fadeInDuration = 2130969054;
   public static final int documentView_hyphen = 2130969055;
   public static final int documentView_insetPadding = 2130969056;
   public static final int documentView_insetPaddingBottom = 2130969057;
   public static final int documentView_insetPaddingLeft = 2130969058;
   public static final int documentView_insetPaddingRight = 2130969059;
   public static final int documentView_insetPaddingTop = 2130969060;
   public static final int documentView_lineHeightMultiplier = 2130969061;
   public static final int documentView_maxLines = 2130969062;
   public static final int documentView_offsetX = 2130969063;
   public static final int documentView_offsetY = 2130969064;
   public static final int documentView_progressBar = 2130969065;
   public static final int documentView_reverse = 2130969066;
   public static final int documentView_text = 2130969067;
   public static final int documentView_textAlignment = 2130969068;
   public static final int documentView_textColor = 2130969069;
   public static final int documentView_textFormat = 2130969070;
   public static final int documentView_textSize = 2130969071;
   public static final int documentView_textStyle = 2130969072;
   public static final int documentView_textSubPixel = 2130969073;
   public static final int documentView_textTypefacePath = 2130969074;
   public static final int documentView_wordSpacingMultiplier = 2130969075;

   /**
    * The private constructor keeps this constant holder from being instantiated.
    */
   private R$attr() {
   }
}
