/*
 * Applies color, size and style spans to SpannableString text, mainly to highlight keywords. The
 * single-color helpers all go through setColorSpanWithFlags, which skips any range that
 * isInvalidRange rejects and returns the same SpannableString it received, so calls can be
 * chained. highlightKeywords builds its own SpannableString and styles either only a keyword at
 * the very start or every occurrence of each keyword.
 */
package com.elranix.lib_base.util;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import java.util.List;

public class SpanUtils {

    public static boolean isInvalidRange(SpannableString ss, int start, int end) {
        // Empty, reversed and out-of-bounds ranges are invalid; an end equal to the length is
        // allowed because span ends are exclusive.
        return start >= end || start < 0 || end > ss.length();
    }

    /**
     * 设置SpannableString颜色
     *
     * @param ss    SpannableString对象
     * @param start 起始位置
     * @param end   结束位置
     * @param color 颜色值
     */
    public static SpannableString setColorSpan(SpannableString ss, int start, int end, int color) {
        // SPAN_EXCLUSIVE_EXCLUSIVE means text inserted later at either edge of the span stays
        // uncolored.
        return setColorSpanWithFlags(ss, start, end, color, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * 设置SpannableString颜色
     *
     * @param ss    SpannableString对象
     * @param start 起始位置
     * @param end   结束位置
     * @param color 颜色值
     * @param flags 标志
     */
    public static SpannableString setColorSpanWithFlags(SpannableString ss, int start, int end, int color, int flags) {
        // An invalid range leaves ss unchanged instead of letting setSpan throw an index error.
        if (isInvalidRange(ss, start, end)) {
            return ss;
        }
        ForegroundColorSpan span = new ForegroundColorSpan(color);
        ss.setSpan(span, start, end, flags);
        return ss;
    }

    /**
     * 对文本中第一次出现的keyword进行着色，未找到时对整段文本着色
     */
    public static SpannableString colorFirstMatch(SpannableString text, String keyword, int colorId) {
        int start = 0;
        // With no match the whole text is colored. An empty text gives the range 0..0, which is
        // rejected, and an empty keyword matches at 0 with length 0, so neither case gets a span.
        int end = text.toString().length();
        if (keyword != null) {
            int index = text.toString().indexOf(keyword);
            if (index > -1) {
                start = index;
                end = index + keyword.length();
            }
        }
        return SpanUtils.setColorSpanWithFlags(text, start, end, colorId, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * 将String 转换为 SpannableString 对 keyword 着色
     *
     * @param input   中间文本
     * @param keyword 关键词
     * @param colorId 颜色
     * @return 返回着色后的 SpannableString
     */
    public static SpannableString toColoredSpannable(String input, String keyword, int colorId) {
        return SpanUtils.colorFirstMatch(new SpannableString(input), keyword, colorId);
    }

    /**
     * 设置多个关键词文字色,可选加粗。fromHeader为true时仅设置前缀
     *
     * @param input      文本
     * @param keywords   关键词
     * @param color      关键词的颜色
     * @param size       关键词的字体大小
     * @param typeface   关键词的字体样式
     * @param fromHeader 是否仅设置前缀
     * @return SpannableString
     */
    public static SpannableString highlightKeywords(
            String input, List<String> keywords, Integer color, Integer size, Integer typeface, boolean fromHeader) {
        // A single SpannableString collects the spans for all keywords, so overlapping keywords
        // stack their styles.
        final SpannableString spanString = new SpannableString(input);
        StringBuilder sb = new StringBuilder(input);
        StringBuilder sb1 = new StringBuilder();
        for (int i = 0; i < keywords.size(); i++) {
            String key = keywords.get(i);
            int kLength = key.length();
            // sb is never changed, so start is always the first match in the original input.
            int start = sb.indexOf(key);
            // With fromHeader, a keyword is styled only when it begins the text, such as "Note" in
            // "Note: ..."; later occurrences are ignored.
            if (fromHeader) {
                if (start == 0) {
                    if (typeface != null) {
                        StyleSpan styleSpan = new StyleSpan(typeface);
                        spanString.setSpan(styleSpan, start, start + kLength,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    if (size != null) {
                        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(size, true);
                        spanString.setSpan(absoluteSizeSpan, start, start + kLength,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    if (color != null) {
                        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);// 需要改变的颜色
                        spanString.setSpan(colorSpan, start, start + kLength,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置指定位置文字颜色
                    }
                }
            } else {
                String rest = input;
                int index = 0;
                // kLength > 0 stops an empty keyword from looping forever. index is rest's offset
                // within input, so start + index maps a match in rest back to input. Example: for
                // input "abab" and key "ab", the spans cover 0..2 and then 2..4, after which rest
                // is empty and start becomes -1.
                while (start >= 0 && kLength > 0) {
                    if (typeface != null) {
                        StyleSpan styleSpan = new StyleSpan(typeface);
                        spanString.setSpan(styleSpan, start + index, start + index + kLength,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    if (size != null) {
                        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(size, true);
                        spanString.setSpan(absoluteSizeSpan, start + index, start + index + kLength,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    if (color != null) {
                        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);// 需要改变的颜色
                        spanString.setSpan(colorSpan, start + index, start + index + kLength,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置指定位置文字颜色
                    }
                    // sb1 is only used to search rest, and clearing it first keeps earlier text
                    // out of the next indexOf.
                    sb1.setLength(0);
                    index = index + start + kLength;
                    // 在剩余文本中继续查找下一处关键词
                    rest = rest.subSequence(start + kLength, rest.length()).toString();
                    sb1.append(rest);
                    start = sb1.indexOf(key);
                }
            }
        }
        return spanString;
    }

    /**
     * 对文本中第一个关键词着色
     */
    public static SpannableString colorFirstOccurrence(String text, String target, int colorId) {
        SpannableString spanString = new SpannableString(text);
        // When target is absent, start is -1 and the range is rejected, so the text comes back
        // uncolored, unlike colorFirstMatch, which then colors everything.
        int start = text.indexOf(target);
        int end = start + target.length();
        return SpanUtils.setColorSpan(spanString, start, end, colorId);
    }

}
