/*
 * Describes the document view's styleable attribute group. DocumentView is the array of attribute
 * ids, in the form that obtainStyledAttributes takes. Each DocumentView_ constant is the position
 * of one attribute in that array and therefore in a TypedArray read with it.
 */
package com.bluejamesbond.text;

public final class R$styleable {
   /**
    * Indexes run from 0 to 25 in the array's order. DocumentView_documentView_antialias = 0
    * selects 2130969050, and DocumentView_documentView_wordSpacingMultiplier = 25 selects
    * 2130969075.
    */
   public static final int DocumentView_documentView_antialias = 0;
   public static final int DocumentView_documentView_cacheConfig = 1;
   public static final int DocumentView_documentView_disallowInterceptTouch = 2;
   public static final int DocumentView_documentView_fadeInAnimationStepDelay = 3;
   public static final int DocumentView_documentView_fadeInDuration = 4;
   public static final int DocumentView_documentView_hyphen = 5;
   public static final int DocumentView_documentView_insetPadding = 6;
   public static final int DocumentView_documentView_insetPaddingBottom = 7;
   public static final int DocumentView_documentView_insetPaddingLeft = 8;
   public static final int DocumentView_documentView_insetPaddingRight = 9;
   public static final int DocumentView_documentView_insetPaddingTop = 10;
   public static final int DocumentView_documentView_lineHeightMultiplier = 11;
   public static final int DocumentView_documentView_maxLines = 12;
   public static final int DocumentView_documentView_offsetX = 13;
   public static final int DocumentView_documentView_offsetY = 14;
   public static final int DocumentView_documentView_progressBar = 15;
   public static final int DocumentView_documentView_reverse = 16;
   public static final int DocumentView_documentView_text = 17;
   public static final int DocumentView_documentView_textAlignment = 18;
   public static final int DocumentView_documentView_textColor = 19;
   public static final int DocumentView_documentView_textFormat = 20;
   public static final int DocumentView_documentView_textSize = 21;
   public static final int DocumentView_documentView_textStyle = 22;
   public static final int DocumentView_documentView_textSubPixel = 23;
   public static final int DocumentView_documentView_textTypefacePath = 24;
   public static final int DocumentView_documentView_wordSpacingMultiplier = 25;
   /**
    * Holds the same 26 ids as R$attr, in the same order. Reordering this array without renumbering
    * the index constants would make each index read another attribute's value.
    */
   public static final int[] DocumentView = new int[]{2130969050, 2130969051, 2130969052, 2130969053, 2130969054, 2130969055, 2130969056, 2130969057, 2130969058, 2130969059, 2130969060, 2130969061, 2130969062, 2130969063, 2130969064, 2130969065, 2130969066, 2130969067, 2130969068, 2130969069, 2130969070, 2130969071, 2130969072, 2130969073, 2130969074, 2130969075};

   /**
    * Private so that this holder of constants is never instantiated.
    */
   private R$styleable() {
   }
}
