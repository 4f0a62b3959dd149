package com.elranix.lib_base.util;

import java.util.Arrays;

public class StringPadUtils {

    /**
     * <p>Returns padding using the specified delimiter repeated
     * to a given length.</p>
     *
     * <pre>
     * StringPadUtils.repeatChar('e', 0)  = ""
     * StringPadUtils.repeatChar('e', 3)  = "eee"
     * StringPadUtils.repeatChar('e', -2) = ""
     * </pre>
     *
     * <p>Note: this method doesn't not support padding with
     * <a href="http://www.unicode.org/glossary/#supplementary_character">Unicode Supplementary Characters</a>
     * as they require a pair of {@code char}s to be represented.
     * </p>
     *
     * @param ch     character to repeat
     * @param repeat number of times to repeat char, negative treated as zero
     * @return String with repeated character
     */
    public static String repeatChar(char ch, int repeat) {
        // Checked before allocating, because a negative array size throws
        // NegativeArraySizeException.
        if (repeat <= 0) {
            return "";
        }
        char[] buf = new char[repeat];
        Arrays.fill(buf, ch);
        return new String(buf);
    }

    /**
     * <p>Checks if a CharSequence is empty ("") or null.</p>
     *
     * <pre>
     * StringPadUtils.isEmpty(null)      = true
     * StringPadUtils.isEmpty("")        = true
     * StringPadUtils.isEmpty(" ")       = false
     * StringPadUtils.isEmpty("bob")     = false
     * StringPadUtils.isEmpty("  bob  ") = false
     * </pre>
     *
     * @param cs the CharSequence to check, may be null
     * @return {@code true} if the CharSequence is empty or null
     */
    public static boolean isEmpty(final CharSequence cs) {
        return cs == null || cs.length() == 0;
    }

    /**
     * <p>Left pad a String with a specified character.</p>
     *
     * <p>Pad to a size of {@code size}.</p>
     *
     * <pre>
     * StringPadUtils.padLeft(null, *, *)     = null
     * StringPadUtils.padLeft("", 3, 'z')     = "zzz"
     * StringPadUtils.padLeft("bat", 3, 'z')  = "bat"
     * StringPadUtils.padLeft("bat", 5, 'z')  = "zzbat"
     * StringPadUtils.padLeft("bat", 1, 'z')  = "bat"
     * StringPadUtils.padLeft("bat", -1, 'z') = "bat"
     * </pre>
     *
     * @param str    the String to pad out, may be null
     * @param size   the size to pad to
     * @param padChar the character to pad with
     * @return left padded String or original String if no padding is necessary,
     * {@code null} if null String input
     */
    public static String padLeft(final String str, final int size, final char padChar) {
        if (str == null) {
            return null;
        }
        // Lengths count chars, so a supplementary character in str counts as two.
        final int pads = size - str.length();
        if (pads <= 0) {
            return str; // returns original String when possible
        }
        // Large pads go through padLeftWith, which comes back here only when pads <= 8192, so the
        // two methods never call each other in a loop.
        if (pads > 8192) {
            return padLeftWith(str, size, String.valueOf(padChar));
        }
        return repeatChar(padChar, pads).concat(str);
    }

    /**
     * <p>Left pad a String with a specified String.</p>
     *
     * <p>Pad to a size of {@code size}.</p>
     *
     * <pre>
     * StringPadUtils.padLeftWith(null, *, *)      = null
     * StringPadUtils.padLeftWith("", 3, "z")      = "zzz"
     * StringPadUtils.padLeftWith("bat", 3, "yz")  = "bat"
     * StringPadUtils.padLeftWith("bat", 5, "yz")  = "yzbat"
     * StringPadUtils.padLeftWith("bat", 8, "abc") = "abcabbat"
     * StringPadUtils.padLeftWith("bat", 1, "yz")  = "bat"
     * StringPadUtils.padLeftWith("bat", -1, "yz") = "bat"
     * StringPadUtils.padLeftWith("bat", 5, null)  = "  bat"
     * StringPadUtils.padLeftWith("bat", 5, "")    = "  bat"
     * </pre>
     *
     * @param str    the String to pad out, may be null
     * @param size   the size to pad to
     * @param padStr the String to pad with, null or empty treated as single space
     * @return left padded String or original String if no padding is necessary,
     * {@code null} if null String input
     */
    public static String padLeftWith(final String str, final int size, String padStr) {
        if (str == null) {
            return null;
        }
        if (isEmpty(padStr)) {
            padStr = " ";
        }
        final int padLen = padStr.length();
        final int strLen = str.length();
        final int pads = size - strLen;
        if (pads <= 0) {
            return str; // returns original String when possible
        }
        if (padLen == 1 && pads <= 8192) {
            return padLeft(str, size, padStr.charAt(0));
        }

        if (pads == padLen) {
            return padStr.concat(str);
        }
        if (pads < padLen) {
            // A pad string longer than needed is cut from its start: "bat", 5, "xyz" gives
            // "xybat".
            return padStr.substring(0, pads).concat(str);
        }
        final char[] padding = new char[pads];
        final char[] padChars = padStr.toCharArray();
        // The pad string repeats from its start: 5 pads of "ab" give "ababa".
        for (int i = 0; i < pads; i++) {
            padding[i] = padChars[i % padLen];
        }
        return new String(padding).concat(str);
    }

}
